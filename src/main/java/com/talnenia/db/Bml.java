package com.talnenia.db;

/**
 * Boat texture map: the png per boat and the frame rectangles cut from it, the boat counterpart
 * of {@link Mml}. Every table is indexed [class][boat] like {@link BLib}, with two classes of
 * three boats. Rectangles are X, Y, W, H in texture pixels.
 *
 * The hull (v), the letters layer (l) and every paint mask (p) are drawn at the same destination
 * rectangle, so they share one width and height per boat, equal to BLib.vW and BLib.vH.
 */
public class Bml {

	/**
	 * The png holding each boat's layers. All six boats share one sheet, 1024x1024; each boat
	 * takes a band 144 pixels high, starting at y = 1 + 144 * (class * 3 + boat).
	 */
	public static final String[][] t = {
		/*class0*/ {"boats.png", "boats.png", "boats.png"},
		/*class1*/ {"boats.png", "boats.png", "boats.png"},
	};

	/**
	 * Hull region, tinted with BLib.c.
	 */
	public static final float[][] vX = {
		/*class0*/ {1, 1, 1},
		/*class1*/ {1, 1, 1},
	};
	public static final float[][] vY = {
		/*class0*/ {1, 145, 289},
		/*class1*/ {433, 577, 721},
	};
	public static final float[][] vW = {
		/*class0*/ {180, 190, 200},
		/*class1*/ {210, 220, 230},
	};
	public static final float[][] vH = {
		/*class0*/ {54, 56, 60},
		/*class1*/ {62, 66, 70},
	};

	/**
	 * Letters layer, drawn untinted over the hull and paint. It sits right of the hull in the
	 * same band.
	 */
	public static final float[][] lX = {
		/*class0*/ {233, 233, 233},
		/*class1*/ {233, 233, 233},
	};
	public static final float[][] lY = {
		/*class0*/ {1, 145, 289},
		/*class1*/ {433, 577, 721},
	};
	public static final float[][] lW = {
		/*class0*/ {180, 190, 200},
		/*class1*/ {210, 220, 230},
	};
	public static final float[][] lH = {
		/*class0*/ {54, 56, 60},
		/*class1*/ {62, 66, 70},
	};

	/**
	 * Indexed p[class][boat][design][X, Y, W, H], tinted with BLib.pc. The number of designs per
	 * boat (4) is the number of paint options, so BLib.p and every saved paint index must stay
	 * below it. Designs 0 and 1 continue the first row of the boat's band, designs 2 and 3 fill
	 * its second row, 72 pixels lower.
	 */
	public static final float[][][][] p = {
		/*class0*/ {
			/*boat0*/ {{465, 1, 180, 54}, {697, 1, 180, 54}, {1, 73, 180, 54}, {233, 73, 180, 54}},
			/*boat1*/ {{465, 145, 190, 56}, {697, 145, 190, 56}, {1, 217, 190, 56}, {233, 217, 190, 56}},
			/*boat2*/ {{465, 289, 200, 60}, {697, 289, 200, 60}, {1, 361, 200, 60}, {233, 361, 200, 60}},
		},
		/*class1*/ {
			/*boat0*/ {{465, 433, 210, 62}, {697, 433, 210, 62}, {1, 505, 210, 62}, {233, 505, 210, 62}},
			/*boat1*/ {{465, 577, 220, 66}, {697, 577, 220, 66}, {1, 649, 220, 66}, {233, 649, 220, 66}},
			/*boat2*/ {{465, 721, 230, 70}, {697, 721, 230, 70}, {1, 793, 230, 70}, {233, 793, 230, 70}},
		},
	};
}
