package com.talnenia.db;

/**
 * Crowd texture map: the spectator frames cut from "crowd.png". All five tables are indexed by
 * spectator type and must keep the same length (the type count, read from cW.length). Type 2 is
 * never picked for the initial crowd but can appear when a spectator is respawned, so there must
 * be at least three types.
 *
 * crowd.png also holds the shared shadow at (482, 1, 29, 13), so the frames stay left of x 482.
 */
public class Cml {

	/**
	 * X of frame 0 (standing) and frame 1 (cheering) per type. Each type takes a 120 pixel
	 * column with frame 1 60 pixels right of frame 0.
	 */
	public static final float[][] cX = {
		/*type0*/ {1, 61},
		/*type1*/ {121, 181},
		/*type2*/ {241, 301},
		/*type3*/ {361, 421},
	};
	/**
	 * Y of frame 0 and frame 1 per type; both frames sit on the top row.
	 */
	public static final float[][] cY = {
		/*type0*/ {1, 1},
		/*type1*/ {1, 1},
		/*type2*/ {1, 1},
		/*type3*/ {1, 1},
	};
	/**
	 * Width and height per type, shared by both frames. The crowd draws them at .425 to .5 of
	 * this size.
	 */
	public static final float[] cW = {
		/*type0*/ 44,
		/*type1*/ 50,
		/*type2*/ 56,
		/*type3*/ 42,
	};
	public static final float[] cH = {
		/*type0*/ 100,
		/*type1*/ 96,
		/*type2*/ 110,
		/*type3*/ 90,
	};

	/**
	 * true for spectators that jump when they cheer, false for those that only wobble.
	 */
	public static final boolean[] jumps = {
		/*type0*/ true,
		/*type1*/ false,
		/*type2*/ false,
		/*type3*/ true,
	};
}
