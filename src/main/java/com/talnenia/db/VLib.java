package com.talnenia.db;

public class VLib {

	
	public static final float wvsTop[] = { 98f, 98f, 98f }; // water top 3 versions

	public static final float landTop[] = { 20f, 20f, 20f }; // land top


}
