package com.talnenia.db;

/**
 * Sprite names and frame rectangles per motor. Motor 0 and motor 1 list the same file names.
 */
public class Mml {

	/**
	 * This contains all motor information (which is frames). This is much like our
	 * {@link MLib} (the game stats) but contains things that make it look good. Largely the frames for
	 * the sprites and such.
	 * */
	public static String[] motor0 = {
		//MOTOR IN BOAT
		/*frame1*/"motoronboat.png",
		/*frame2*/"motoronboat_noshow.png",
	};
	
	public static String[] motor1 = {
			//MOTOR IN BOAT
			/*frame1*/"motoronboat.png",
			/*frame2*/"motoronboat_noshow.png",
		};

	/**
	 * Indexed as motorMap[motor][frame]. The rows reference the motor0 and motor1 arrays, not
	 * copies.
	 */
	public static String[][] motorMap = {
		/*motor0*/ Mml.motor0,
		/*motor1*/ Mml.motor1,
		};
	
	/**This is associated with all motors*/
	public static String[] motorMapS = {
		/*all motors , index map*/"motors.png", "motors.png", "motor.png",
	};
	
	/**Frame 0 of the motor and index location
	 *   Xfrom+Yfrom+Width+Height*/
	public static float[] m00 = {
		/*X*/1,/*Y*/1, /*W*/340,/*H*/252,
	};
	
	/**
	 * The back frame shares Y, width and height with m00 and differs only in X. Each m and mb pair
	 * below follows the same rule.
	 */
	public static float[] mb00 = {
		/*X*/356,/*Y*/1, /*W*/340, /*H*/252,
	};
	
	
	/**Frame 1 of the motor and index location
	 *   Xfrom+Yfrom+Width+Height*/
	public static float[] m01 = {
		/*X*/13,/*Y*/258, /*W*/337,/*H*/268,
	};
	
	public static float[] mb01 = {
		/*X*/351,/*Y*/258, /*W*/337, /*H*/268,
	};
	
	
	/**Frame 2 of the motor and index location
	 *   Xfrom+Yfrom+Width+Height*/
	public static float[] m02 = {
		/*X*/11,/*Y*/526, /*W*/378,/*H*/220,
	};
	
	public static float[] mb02 = {
		/*X*/394,/*Y*/526, /*W*/378, /*H*/220,
	};
	
	
	/**Frame 3 of the motor and index location
	 *   Xfrom+Yfrom+Width+Height*/
	public static float[] m03 = {
		/*X*/40,/*Y*/761, /*W*/326,/*H*/229,
	};
	
	public static float[] mb03 = {
		/*X*/382,/*Y*/761, /*W*/326, /*H*/229,
	};

	/**The m frames are the front frames of the motor,
	 * the mb frames are the back frames.*/
	public static float[][][] m0 = {
		/**Front Frames*/{Mml.m00,Mml.m01,Mml.m02,Mml.m03},
		/**Back Frames*/{Mml.mb00,Mml.mb01,Mml.mb02,Mml.mb03},
	};
	
	/**
	 * Indexed as m[motor][0 front, 1 back][frame 0 to 3][X, Y, W, H]. Both motors reference
	 * Mml.m0, so motor 1 draws motor 0's frames, and a change through either index changes both.
	 */
	public static float[][][][] m = {
			/*motor0*/Mml.m0,
			/*motor1*/Mml.m0,
	};

}
