/*
 * Plain data holder for one boat's state, with package-private fields and no methods, so other
 * code in this package reads and writes the fields directly. Only the Vector2 fields at 43 to 45,
 * the arrays at 54 to 56 and the fields with initializers start with set values; the rest take
 * Java defaults of zero, false or null.
 */
package com.talnenia.db.main;

import com.talnenia.db.DynamicGameObject;
import com.talnenia.db.Vector2;

/**
 * Class is the model for the boat
 * variables and relevant data structures.
 */
public class Boat {
	/**
	 * These two vectors are declared without instances, so they stay null until assigned, unlike
	 * the vectors created at 43 to 45.
	 */
	Vector2 position, vel;
	int mC, mI, vC, vI;
	int p;
	float height, width;
	float r;
	float a, b, d, g, h;
	float x, y, sX, sY, sW, sH, sw, sh;
	float nX, nY, nW, nH;
	float dr, fa, fd, fg, fn, fp, fwf, pb, pg, tl;
	float rWExtra, ssWExtra, ffw, mRev, mW, mH, mX, mY;
	float DISX, DISY, DISW, DISH, DISMW, DISMH, DISSX, DISSY, DISSW, DISSH;
	float DISMX, DISMY, DISNX, DISNY, DISNW, DISNH;
	float rWUp, fwA, cD, cL, srt;
	float damage, damageStart, et, hp, rwA, foDelay, tlStart;
	int tlevel;
	boolean fwd, didWaveHit, hooked, doIdleBg, turbo;
	int showMotor;
	boolean showCloseWheel, foulStart, addToSteer;
	boolean nos, jet, rearWheelSlip, bigWheelSlip, lift;
	float nfoDelay;
	float pr, vol, rvol;
	float angle, baseAngle, addAmt, anglefall;
	float angleRate;
	float wallHitDrift, momentum, damageRate;
	float w;
	float mass;
	float accelTotal, accel, tq;
	float steer, tXDelta;
	float tourque, accelMult, justifyFlameX, justifyFlameY;
	long damagecost;
	
	Vector2 velocity = new Vector2();
	Vector2 v = new Vector2();
	Vector2 frontwheelvelocity = new Vector2();
	float tireSticky, lastSkidX;
	boolean hitWall = false, showSparksTop = false, showSparksBot = false;
	/**
	 * Starts at 0.90, read as a fraction rather than a value out of 100.
	 */
	float steeringAccuracyPercentage = 0.90f;
	float lowestY, overWater, overWaterMax, yBelowWater;
	float locX;
	boolean stagingDir = true;

	DynamicGameObject[] piece;
	/**
	 * Eight slots, each starting at 3; the arrays at 55 and 56 also have eight rows, so one index
	 * covers all three.
	 */
	int motorPart[] = { 3, 3, 3, 3, 3, 3, 3, 3 };
	/**
	 * Eight rows of four floats each, all starting at 0.
	 */
	float[][] motorPartHealth = new float[8][4];
	int[] motorPartL = new int[8];
	float idleRPM = 3;
    boolean bobDir;
    float ybase,ytend, xbase,bobRate, bobTotal, bobY;
		
	/**
	 * All five counters start at 0.
	 */
	int block = 0,bore=0,port=0,blower=0,prop=0;
	
	String etDisplay;
	int flameRate;
	float noscharge, flameW, flameH;
	
	int deepstaged, splash;
	boolean showWallSmoke;

	float inAirAmt, inAirRate, liftMult, liftRate, liftAmt;
	boolean inAir, finishedStartLineJump;
	float tempMult;
	float tempRate;
	boolean brokeUp;
	/**
	 * The two float arrays are declared without storage, so they are null until something assigns
	 * them.
	 */
	float flameAngleF,flameAngleR,flameLocYF,flameLocYR,flameLocXF[],flameLocXR[];
	float smokeLocX,smokeLocY;
}
