/*
 * Holds permission name constants grouped as nested static classes.
 */
package com.talnenia.db.main;

public final class Manifest {
	 public static final class permission {
		    /**
		     * Full permission name, built from this package's name.
		     */
		    public static final String C2D_MESSAGE="com.talnenia.db.main.permission.C2D_MESSAGE";    	
	 }
}
