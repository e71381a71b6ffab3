/*
 * Plain data holder for one crowd member's position, size and state.
 */
package com.talnenia.db.main;

public class Crowd {
	float x, y;
	float h;
	int type;
	int state;
	boolean jumps;
	float yh;
	float yvel;
	float statehold;
	int moviness;
	float w;
}
