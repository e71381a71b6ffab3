package com.talnenia.db;

/**
 * Game stats and layout for the boats, the boat counterpart of {@link Lib}. Every table is indexed
 * [class][boat]: two classes (0 and 1) with three boats each (0 to 2). The tables are read by
 * position and must all keep two rows of three entries; a third class would also need a third
 * row in {@link Mml#motorMap} and {@link Mml#m}. Texture coordinates of the boats are in
 * {@link Bml}; the rectangles here are game units.
 */
public class BLib {

	/**
	 * Motor set per boat, the index into the MLib tables and into Mml.motorMap. Every boat uses
	 * motor set 0: the motor and flame region arrays hold one motor set only, and only motor 0
	 * has four levels. The row length (3) is also used as the number of AI motor levels.
	 */
	public static final int[][] MPng = {
		/*class0*/ {0, 0, 0},
		/*class1*/ {0, 0, 0},
	};

	/**
	 * Default motor level shown in the store for a boat with no saved level. It is 0 for every
	 * boat, matching the default that LoadVehicle uses for the same preference.
	 */
	public static final int[][] MDef = {
		/*class0*/ {0, 0, 0},
		/*class1*/ {0, 0, 0},
	};

	/**
	 * 0 draws the motor from motoronboat.png and shows the nos bottle, 1 draws it from
	 * motoronboat_noshow.png. It is an int because it indexes motorT and motor directly.
	 */
	public static final int[][] motorShow = {
		/*class0*/ {0, 0, 0},
		/*class1*/ {0, 0, 0},
	};

	/**
	 * Default body tint R, G, B (0 to 1) per boat; {1, 1, 1} leaves the hull untinted.
	 */
	public static final float[][][] c = {
		/*class0*/ {{1f, 1f, 1f}, {.9f, .2f, .15f}, {.2f, .4f, .9f}},
		/*class1*/ {{1f, .85f, .1f}, {.1f, .65f, .3f}, {.2f, .2f, .22f}},
	};

	/**
	 * Default paint-layer tint R, G, B (0 to 1) per boat.
	 */
	public static final float[][][] pc = {
		/*class0*/ {{.1f, .3f, .8f}, {1f, 1f, 1f}, {1f, .8f, .1f}},
		/*class1*/ {{.8f, .1f, .1f}, {1f, 1f, 1f}, {1f, .45f, 0f}},
	};

	/**
	 * Default paint design, an index into Bml.p[class][boat]; each boat has four designs (0 to 3).
	 */
	public static final int[][] p = {
		/*class0*/ {0, 0, 0},
		/*class1*/ {0, 0, 0},
	};

	/**
	 * Hull x. LoadVehicle replaces it at once with the lane start position.
	 */
	public static final float[][] vX = {
		/*class0*/ {50, 50, 50},
		/*class1*/ {50, 50, 50},
	};
	/**
	 * Hull width and height in game units, the size the boat is drawn at in the race. Both are
	 * divisors for the motor and nos rectangles, so neither may be 0. The ratio matches the hull
	 * region in Bml.
	 */
	public static final float[][] vW = {
		/*class0*/ {180, 190, 200},
		/*class1*/ {210, 220, 230},
	};
	public static final float[][] vH = {
		/*class0*/ {54, 56, 60},
		/*class1*/ {62, 66, 70},
	};
	/**
	 * Fraction of the hull width where the start and lane line reference point sits.
	 */
	public static final float[][] vLX = {
		/*class0*/ {.95f, .95f, .95f},
		/*class1*/ {.96f, .96f, .96f},
	};

	/**
	 * Display scale. The menu draws the hull at vW * (ISM - .2), the store at vW * ISM * .7, so
	 * ISM must stay above .2.
	 */
	public static final float[][] ISM = {
		/*class0*/ {1.1f, 1.1f, 1.05f},
		/*class1*/ {1f, 1f, .95f},
	};
	/**
	 * Store position of each boat. Rows are 60 apart; ISYG puts the bottom of the hull (ISYG +
	 * vH * ISM * .7) at about 58, 118 and 178, on the dock of its row.
	 */
	public static final float[][] ISXG = {
		/*class0*/ {45, 45, 45},
		/*class1*/ {40, 40, 40},
	};
	public static final float[][] ISYG = {
		/*class0*/ {16, 75, 134},
		/*class1*/ {15, 72, 131},
	};

	/**
	 * Main-menu offset added to the boat position (hull at DISX 2, DISY 130).
	 */
	public static final float[][] FMX = {
		/*class0*/ {20, 18, 15},
		/*class1*/ {10, 8, 5},
	};
	public static final float[][] FMY = {
		/*class0*/ {40, 40, 38},
		/*class1*/ {36, 34, 32},
	};

	/**
	 * Motor rectangle relative to the hull, in game units. The motor sits at the stern and
	 * stands above the deck, so mY is negative. mW and mH also scale the MLib flame positions,
	 * and keep about the 1.35 aspect of the Mml motor frames.
	 */
	public static final float[][] mX = {
		/*class0*/ {14, 15, 16},
		/*class1*/ {17, 18, 19},
	};
	public static final float[][] mY = {
		/*class0*/ {-14, -15, -16},
		/*class1*/ {-17, -18, -19},
	};
	public static final float[][] mW = {
		/*class0*/ {40, 42, 44},
		/*class1*/ {46, 48, 50},
	};
	public static final float[][] mH = {
		/*class0*/ {30, 31, 33},
		/*class1*/ {34, 36, 37},
	};

	/**
	 * Nos bottle rectangle relative to the hull, in game units, about the 2.16 aspect of
	 * Assets.nosbottle. It is drawn only when motorShow is 0.
	 */
	public static final float[][] nX = {
		/*class0*/ {62, 66, 70},
		/*class1*/ {74, 77, 80},
	};
	public static final float[][] nY = {
		/*class0*/ {6, 6, 7},
		/*class1*/ {7, 8, 8},
	};
	public static final float[][] nW = {
		/*class0*/ {32, 34, 36},
		/*class1*/ {38, 40, 42},
	};
	public static final float[][] nH = {
		/*class0*/ {15, 16, 17},
		/*class1*/ {18, 18, 19},
	};

	/**
	 * Boat weight in lb, shown in the store. Physics uses liftMult = 2 - mass / accel / 1000
	 * (at least 1), so heavier boats lift less.
	 */
	public static final int[][] mass = {
		/*class0*/ {800, 850, 900},
		/*class1*/ {1050, 1100, 1150},
	};

	/**
	 * Purchase price before inflation; the sale price is 80% of it plus parts. Boat [0][0] is
	 * the free starter boat.
	 */
	public static final int[][] cost = {
		/*class0*/ {18000, 26000, 34000},
		/*class1*/ {48000, 62000, 80000},
	};
	/**
	 * Damage basis: repair and salvage are a tenth of it.
	 */
	public static final int[][] costD = {
		/*class0*/ {18000, 26000, 34000},
		/*class1*/ {48000, 62000, 80000},
	};
}
