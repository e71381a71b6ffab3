/*
 * Plain data holder with two preallocated Vector2 fields and three floats.
 */
package com.talnenia.db.main;

import com.talnenia.db.Vector2;

public class Water {
	Vector2 v = new Vector2();
	Vector2 p = new Vector2();
	float w;
	float h, a;
}
