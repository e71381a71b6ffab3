/*
 * Plain data holder with per-instance position, velocity, rate and flag fields.
 */
package com.talnenia.db.main;

public class Wave {
	int type;
	float vx;
	float vy;
	float x;
	float y;
	float wrate;
	float angle;
	float h;
	boolean increase;
	float a;
	float arate;
	float w;
	boolean grow;
	float xmult;
}
