package com.talnenia.db;

/**
 * Static lookup tables for motor stats, flame placement and sounds. The four bonus tables above
 * are 4 by 4, 4 by 4 by 4, 4 by 4 by 4 by 4 and 4 by 4, so every index in them runs 0 to 3. Most
 * tables below are indexed first by motor and then by level. The combined tables hold references
 * to the per-motor arrays, not copies. Writing an element through either name changes both.
 */
public class MLib
{
	 /** Bonus tables for each PART SET. (PISTON, CAM, CRANK, ROD)
	 * What is the bonus for a piston/valves(based on cam value)/
	 * <p>
	 * The valve bonus is looked up by cam value, see
	 * " VALVEBASEDONCAM".
	 * 
	 *  */

	public static final float[][] crankBonus_Motor = new float[][]{
				/* <MOTOR0> */						/* <MOTOR1> , <MOTOR2> */						
						
            /* c=0/r=0 */ /* c=0/r=1 */ /* c=0/r=2 */ /* c=0/r=3 */ 

      /* c=0/p=0 */{0.00f,            0.02f,       0.04f,            0.06f},
      /* c=0/p=1 */{0.04f,            0.02f,       0.06f,            0.01f},
      /* c=0/p=2 */{0.06f,            0.04f,       0.02f,            0.08f},
      /* c=0/p=3 */{0.02f,            0.02f,       0.10f,            0.04f},};		
					
	
/**[motorType (0-k)]------CRANKS----------RODS------------MOTOR STATUS*/
	public static final float[][][] rodBonus_Motor_Crank = new float[][][]{
		/* <MOTOR 0>*/
		/* ---------COMPRESSION/RPM/COMPRESSION_FAR----------- */
			/*c/r/cr = 0/0/1*/{// r0        r1          r2      r3     

		/*crank0 */{0.00f,        0.03f,      0.06f,      0.02f},     
		/*crank1 */{0.05f,        0.04f,      0.02f,      0.08f},    
		/*crank2 */{0.04f,        0.03f,      0.02f,      0.05f},    
		/*crank3 */{0.01f,        0.02f,      0.07f,      0.03f},      },	
		
		/* <MOTOR 1>*/
		/* ---------COMPRESSION/RPM/COMPRESSION_FAR----------- */
			/*c/r/cr(near) = 0/0/1*/{// r0        r1          r2      r3     

		/*crank0 */{0.00f,        0.03f,      0.06f,      0.02f},     
		/*crank1 */{0.05f,        0.04f,      0.02f,      0.08f},    
		/*crank2 */{0.04f,        0.03f,      0.02f,      0.05f},    
		/*crank3 */{0.01f,        0.02f,      0.07f,      0.03f},      },	
		
		/* <MOTOR 2>*/
		/* ---------COMPRESSION/RPM/COMPRESSION_NORMAL----------- */
			/*c/r/cr = 0/0/1*/{// r0        r1          r2      r3     

		/*crank0 */{0.00f,        0.03f,      0.06f,      0.02f},     
		/*crank1 */{0.05f,        0.04f,      0.02f,      0.08f},    
		/*crank2 */{0.04f,        0.03f,      0.02f,      0.05f},    
		/*crank3 */{0.01f,        0.02f,      0.07f,      0.03f},      },		

		/* <MOTOR 3>*/
		/* ---------COMPRESSION/RPM/COMPRESSION_NORMAL----------- */
			/*c/r/cr = 0/0/1*/{// r0        r1          r2      r3     

		/*crank0 */{0.00f,        0.03f,      0.06f,      0.02f},     
		/*crank1 */{0.05f,        0.04f,      0.02f,      0.08f},    
		/*crank2 */{0.04f,        0.03f,      0.02f,      0.05f},    
		/*crank3 */{0.01f,        0.02f,      0.07f,      0.03f},      },		
		
	};
	
	
	/**[motorType (0-k)]------CRANKS----------RODS------------------PISTONS-----------*/
	public static final float[][][][] pistonBonus_Motor_Crank_Rod = new float[][][][]{
		/* <MOTOR 0>*/
		/* ---------COMPRESSION/RPM_NEAR/COMPRESSION_FAR_NEAR----------- */
			/*c/r/(cr) = 0/0/1*/{// r0        r1          r2      r3     
				/*p0 */{	
				/*crank0 */{0.00f,        0.03f,      0.06f,      0.02f},     
				/*crank1 */{0.05f,        0.04f,      0.02f,      0.08f},    
				/*crank2 */{0.04f,        0.03f,      0.02f,      0.05f},    
				/*crank3 */{0.00f,        0.03f,      0.06f,      0.02f},},	

				/*p1 */{	
				/*crank0 */{0.05f,        0.04f,      0.02f,      0.08f},     
				/*crank1 */{0.05f,        0.04f,      0.02f,      0.08f},    
				/*crank2 */{0.05f,        0.04f,      0.02f,      0.08f},    
				/*crank3 */{0.05f,        0.04f,      0.02f,      0.08f},},		
				
				/*p2 */{	
				/*crank0 */{0.04f,        0.03f,      0.02f,      0.05f},     
				/*crank1 */{0.04f,        0.03f,      0.02f,      0.05f},    
				/*crank2 */{0.04f,        0.03f,      0.02f,      0.05f},    
				/*crank3 */{0.05f,        0.04f,      0.02f,      0.08f},},	
						
				/*p3 */{	
				/*crank0 */{0.01f,        0.02f,      0.07f,      0.03f},     
				/*crank1 */{0.04f,        0.03f,      0.02f,      0.05f},    
				/*crank2 */{0.00f,        0.03f,      0.06f,      0.02f},    
				/*crank3 */{0.05f,        0.04f,      0.02f,      0.08f},},			
									
			},
			
		/* <MOTOR 1>*/
		/* ---------COMPRESSION/RPM/COMPRESSION_FAR----------- */
			/*c/r/(cr) = 0/0/1*/{// r0        r1          r2      r3     
					/*p0 */{	
					/*crank0 */{0.00f,        0.03f,      0.06f,      0.02f},     
					/*crank1 */{0.05f,        0.04f,      0.02f,      0.08f},    
					/*crank2 */{0.04f,        0.03f,      0.02f,      0.05f},    
					/*crank3 */{0.00f,        0.03f,      0.06f,      0.02f},},	

					/*p1 */{	
					/*crank0 */{0.05f,        0.04f,      0.02f,      0.08f},     
					/*crank1 */{0.05f,        0.04f,      0.02f,      0.08f},    
					/*crank2 */{0.05f,        0.04f,      0.02f,      0.08f},    
					/*crank3 */{0.05f,        0.04f,      0.02f,      0.08f},},		
							
					/*p2 */{	
					/*crank0 */{0.04f,        0.03f,      0.02f,      0.05f},     
					/*crank1 */{0.04f,        0.03f,      0.02f,      0.05f},    
					/*crank2 */{0.04f,        0.03f,      0.02f,      0.05f},    
					/*crank3 */{0.05f,        0.04f,      0.02f,      0.08f},},	
								
					/*p3 */{	
					/*crank0 */{0.01f,        0.02f,      0.07f,      0.03f},     
					/*crank1 */{0.04f,        0.03f,      0.02f,      0.05f},    
					/*crank2 */{0.00f,        0.03f,      0.06f,      0.02f},    
					/*crank3 */{0.05f,        0.04f,      0.02f,      0.08f},},			
											
				},
				
		/* <MOTOR 2>*/
		/*  ---------COMPRESSION/RPM/COMPRESSION_FAR----------- */
			/*c/r/(cr) = 0/0/1*/{// r0        r1          r2      r3     
					/*p0 */{	
					/*crank0 */{0.00f,        0.03f,      0.06f,      0.02f},     
					/*crank1 */{0.05f,        0.04f,      0.02f,      0.08f},    
					/*crank2 */{0.04f,        0.03f,      0.02f,      0.05f},    
					/*crank3 */{0.00f,        0.03f,      0.06f,      0.02f},},	

					/*p1 */{	
					/*crank0 */{0.05f,        0.04f,      0.02f,      0.08f},     
					/*crank1 */{0.05f,        0.04f,      0.02f,      0.08f},    
					/*crank2 */{0.05f,        0.04f,      0.02f,      0.08f},    
					/*crank3 */{0.05f,        0.04f,      0.02f,      0.08f},},		
							
					/*p2 */{	
					/*crank0 */{0.04f,        0.03f,      0.02f,      0.05f},     
					/*crank1 */{0.04f,        0.03f,      0.02f,      0.05f},    
					/*crank2 */{0.04f,        0.03f,      0.02f,      0.05f},    
					/*crank3 */{0.05f,        0.04f,      0.02f,      0.08f},},	
								
					/*p3 */{	
					/*crank0 */{0.01f,        0.02f,      0.07f,      0.03f},     
					/*crank1 */{0.04f,        0.03f,      0.02f,      0.05f},    
					/*crank2 */{0.00f,        0.03f,      0.06f,      0.02f},    
					/*crank3 */{0.05f,        0.04f,      0.02f,      0.08f},},			
											
				},
				
		/* <MOTOR 3>*/
		/* ---------COMPRESSION/RPM/COMPRESSION_FAR----------- */
			/*c/r/(cr) = 0/0/1*/{// r0        r1          r2      r3     
					/*p0 */{	
					/*crank0 */{0.00f,        0.03f,      0.06f,      0.02f},     
					/*crank1 */{0.05f,        0.04f,      0.02f,      0.08f},    
					/*crank2 */{0.04f,        0.03f,      0.02f,      0.05f},    
					/*crank3 */{0.00f,        0.03f,      0.06f,      0.02f},},	

					/*p1 */{	
					/*crank0 */{0.05f,        0.04f,      0.02f,      0.08f},     
					/*crank1 */{0.05f,        0.04f,      0.02f,      0.08f},    
					/*crank2 */{0.05f,        0.04f,      0.02f,      0.08f},    
					/*crank3 */{0.05f,        0.04f,      0.02f,      0.08f},},		
							
					/*p2 */{	
					/*crank0 */{0.04f,        0.03f,      0.02f,      0.05f},     
					/*crank1 */{0.04f,        0.03f,      0.02f,      0.05f},    
					/*crank2 */{0.04f,        0.03f,      0.02f,      0.05f},    
					/*crank3 */{0.05f,        0.04f,      0.02f,      0.08f},},	
								
					/*p3 */{	
					/*crank0 */{0.01f,        0.02f,      0.07f,      0.03f},     
					/*crank1 */{0.04f,        0.03f,      0.02f,      0.05f},    
					/*crank2 */{0.00f,        0.03f,      0.06f,      0.02f},    
					/*crank3 */{0.05f,        0.04f,      0.02f,      0.08f},},			
											
			    },
		
		};																						
			
	
	
	
	
	/**------CAMS----------VALVES----------*/
	public static final float[][] valveBasedOnCam = new float[][]{
		/* ---------COMPRESSION/RPM_TYPE/COMPRESSION_FAR_TYPE----------- */
		// v0        v1          v2      v3     

		/*cam0 */{0.00f,        0.03f,      0.06f,      0.02f},     
		/*cam1 */{0.05f,        0.04f,      0.02f,      0.08f},    
		/*cam2 */{0.04f,        0.03f,      0.02f,      0.05f},    
		/*cam3 */{0.01f,        0.02f,      0.07f,      0.03f},
			
	};
	
	
	/**MOTOR STATISTICS. These are the rev values of the motors(motor0, motor1). We put the revs
	 * for each motor below for each level.
	 **/ 
	
	public static final float[] m0Rev = new float[]{
		/*l0-l3*/1.1f, 1.1f, 1.1f, 1.1f, 
	};
	
	/**
	 * Acceleration per level for motor 0. It uses the same level index as m0Rev, with four entries
	 * for levels 0 to 3.
	 */
	public static final float[] m0Accel = new float[]{
			/*l0-l3*/1.1f, 1.3f, 1.4f, 1.2f, 
	};
	
	/**
	 * Part multiplier per level for motor 0. Every level currently uses 2.0.
	 */
	public static final float[] m0PartMult = new float[]{
			/*l0-l3*/2.00f, 2.00f, 2.00f, 2.00f, 
	};
	
	
	
	
	/**Standard motorCost*/
	public static final int[] m0motorCost = new int[]{
		/*l0-l3*/60000, 90000, 120000, 30000, 
	};
	
	/**
	 * Motor 1 has one level in this array and in its accel and part arrays, so only level index 0
	 * is valid for motor 1 there.
	 */
	public static final float[] m1Rev = new float[]{
		/*l0*/1.1f, 
	};
	
	public static final float[] m1Accel = new float[]{
			/*l0*/1.2f, 
	};
	
	public static final float[] m1PartMult = new float[]{
	/*l0*/2.00f, 
	};
	
	/**
	 * This row has four entries while the other motor 1 stat rows have one. A level valid for cost
	 * can still be out of range for rev, accel or part multiplier.
	 */
	public static final int[] m1motorCost = new int[]{
		/*l0-l3*/60000, 90000, 120000, 30000, 
	};
	
	
	/**This is to put it all together, and is accessed based on the motor being used.*/
	public static final float[][] mRev = new float[][]{
		/*motor0 revs*/ MLib.m0Rev,
		/*motor1 revs*/ MLib.m1Rev,
	};
	
	/**
	 * Indexed as mAccel[motor][level]. The rows are the m0Accel and m1Accel arrays themselves.
	 */
	public static final float[][] mAccel = new float[][]{
			/*motor0 acceleration*/ MLib.m0Accel,
			/*motor1 acceleration*/ MLib.m1Accel,
	};
	
	/**
	 * Indexed as mPartMult[motor][level]. The rows are the same arrays as m0PartMult and
	 * m1PartMult.
	 */
	public static final float[][] mPartMult = new float[][]{
			/*motor0 part multiplier*/ MLib.m0PartMult,
			/*motor1 part multiplier*/ MLib.m1PartMult,
	};
	
	/**
	 * Indexed as motorCost[motor][level]. Motor 0 level 3 is the cheapest entry at 30000.
	 */
	public static final int[][] motorCost = new int[][]{
		/*motor0 cost*/ MLib.m0motorCost,
		/*motor1 cost*/ MLib.m1motorCost,
			
	};
	
	/** High(worse) this is, lower speed gear you can get away with, likewise the lower, the higher speed gear */
	public static final float[] mDamageRate0 = new float[] {
		/*motor0 no upgrade*/300f,
		/*motor1 no upgrade*/250f,
		/*motor2 no upgrade*/150f,
		/*motor3 . nothing*/ 100f,
	};
	
	/**
	 * Both motor rows reference the one mDamageRate0 array. A change made through either row shows
	 * up in both.
	 */
	public static final float[][] mDamageRate = new float[][] {
		/*motor0 statistics*/MLib.mDamageRate0,
		/*motor1 statistics*/MLib.mDamageRate0,
	};

	/**M0 (MOTOR 0) */
	public static final float[] M0flameW = new float[] {
			/*motoron0*/  20f, 
			/*motoron1*/  20f, 
			/*motoron2*/  26f, 
			/*motoron3*/  26f,  
	};
	
	/**
	 * Holds the same values as M0flameW, so motor 0 flames are as tall as they are wide: 20 at
	 * levels 0 to 1 and 26 at levels 2 to 3.
	 */
	public static final float[] M0flameH = new float[] {
			/*motoron0*/  20f, 
			/*motoron1*/  20f, 
			/*motoron2*/  26f, 
			/*motoron3*/  26f,  
	};
	
/** Motor0 flame X location for front B(F-failed), normal E(no rev), medium S(significant NO rev), High X(moderate rev) */
	public static final float[][] M0flameLocXF = new float[][] {
		
		/*motor0 flameloc failed, no achieved RPM*/ {0.65f, /*motor1*/0.75f, /*motor2*/ 0.50f, /*motor3*/0.85f,},
		
		/*motor0 flameloc normal,no mods to change-> normal rev*/ {0.28f, /*motor1*/ 0.41f, /*motor2*/ 0.15f, /*motor3*/ 0.54f,},
		
		/*motor0 flameloc significant, bigger than normal, but not revving.*/ {0.15f, /*motor1*/ 0.15f, /*motor2*/ 0.15f, /*motor3*/ 0.15f,},
		
		{0.15f, /*motor1*/ 0.15f, /*motor2*/ 0.15f, /*motor3*/ 0.15f,},
	};
	
	
	/** Motor0 flame X location for rear B(F-failed), normal E(no rev), medium S(significant NO rev), High X(moderate rev) */
	public static final float[][] M0flameLocXR = new float[][] {
		
		/*motor0 flameloc failed, no achieved RPM*/ {0.65f, /*motor1*/ 0.90f, /*motor2*/ 0.80f, /*motor3*/0.95f,},
		
		/*motor0 flameloc normal,no mods to change-> normal rev*/ {0.35f, /*motor1*/ 0.55f, /*motor2*/ 0.45f, /*motor3*/ 0.65f,},
		
		/*motor0 flameloc significant, bigger than normal, but not revving.*/ {0.25f, /*motor1*/ 0.25f, /*motor2*/ 0.25f, /*motor3*/ 0.25f,},
		
		{0.25f, /*motor1*/ 0.25f, /*motor2*/ 0.25f, /*motor3*/ 0.25f,},
	};
	
	/**
	 * Vertical position of the front flame, one value per level for levels 0 to 3.
	 */
	public static final float[] M0flameLocYF = new float[] {
			/*m0 flamelocY front*/ 0.75f, /*m0 flamelocY front*/ 0.45f, /*m0 flamelocY front*/ 0.30f, /*m0 flamelocY front*/ 0.40f,
	};
	
	public static final float[] M0flameLocYR = new float[] {
			/*m0 flamelocY rear*/ 0.35f, /*m0 flamelocY rear*/ 0.25f, /*m0 flamelocY rear*/ 0.10f, /*m0 flamelocY rear*/ 0.20f,
	};
	
	/** Flame angle, front */
	public static final float[] M0flameAngleF = new float[] {
			/*m0 failed*/ 0.00f, /*m0 flameangle front*/ 15.00f, /*m0 flameangle front*/ 30.0f, /*m0 flameangle front*/ 40.0f,
		};
	
	/**
	 * The same values as M0flameAngleF. Index 0, labelled failed, has angle 0.
	 */
	public static final float[] M0flameAngleR = new float[] {
			/*m0 failed*/ 0.00f, /*m0 flameangle rear*/ 15.00f, /*m0 flameangle rear*/ 30.0f, /*m0 flameangle rear*/ 40.0f,
		};
	
	/**Justify Flame X */
	public static final float[] M0justifyX = new float[] {
			1f, 1f, 1f, 1f,
			};
	
	/**Justify Flame Y */
	public static final float[] M0justifyY = new float[] {
		1f, 1f, 0.5f, 0.5f,
	};
	
	/**
	 * One negative value per level for motor 0, read through mAnglefall.
	 */
	public static final float[] M0angleFall = new float[] {
			-0.8f, -0.7f, -0.7f, -0.7f,
		};
	
	/**
	 * Motor 1 flame arrays have three entries, so flame indexes 0 to 2 are valid for motor 1.
	 * Motor 1 stat arrays have only one.
	 */
	public static final float[] M1flameW = new float[] {
		/*motor1 statistics*/  30f, 30f, 30f,  
	};
	
	public static final float[] M1flameH = new float[] {
			/*motor1 statistics*/  30f, 30f, 30f,  
	};
	
	/**
	 * Three rows of four columns. All rows hold the same values.
	 */
	public static final float[][] M1flameLocXF = new float[][] {
		/*l0-l3*/{0.3f, 0.9f, 0.5f, 0.7f,},
		/*l0-l3*/{0.3f, 0.9f, 0.5f, 0.7f,},
		/*l0-l3*/{0.3f, 0.9f, 0.5f, 0.7f,},
	};
	
	/**
	 * Rows 1 and 2 are row 0 with 0.2 added to each column, for example 0.3 becomes 0.5.
	 */
	public static final float[][] M1flameLocXR = new float[][] {
		/*l0-l3*/{0.3f, 0.9f, 0.5f, 0.7f,},
		/*l0-l3*/{0.5f, 1.1f, 0.7f, 0.9f,},
		/*l0-l3*/{0.5f, 1.1f, 0.7f, 0.9f,},
	};
	
	public static final float[] M1flameLocYF = new float[] {
			/*l0-l2*/0.1f, 0.1f, 0.1f
	};
	
	public static final float[] M1flameLocYR = new float[] {
			/*l0-l2*/0.2f, 0.2f, 0.2f,
	};
	
	/** Flame angle, front */
	public static final float[] M1flameAngleF = new float[] {
			/*m1 flameangle front*/ -10f, -10f, -10f
		};
	
	public static final float[] M1flameAngleR = new float[] {
			/*m1 flameangle rear*/ -10f, -10f, -10f
		};
	
	/**Justify Flame X */
	public static final float[] M1justifyX = new float[] {
			1f, 1f, 1f,
			};
	
	/**Justify Flame Y */
	public static final float[] M1justifyY = new float[] {
		1f, 1f, 1f,
	};
	
	public static final float[] M1angleFall = new float[] {
			-0.8f, -0.7f, -0.6f,
		};

	
	/**
	 * Indexed as flameW[motor][level]. The motor 0 row has four entries and the motor 1 row has
	 * three.
	 */
	public static final float[][] flameW = new float[][] {
		
		/*motor0 statistics*/ MLib.M0flameW,
		/*motor1 statistics*/ MLib.M1flameW,
	};
	
	public static final float[][] flameH = new float[][] {
			
			/*motor0 statistics*/ MLib.M0flameH,
			/*motor1 statistics*/ MLib.M1flameH,
		};
	
	/**
	 * Indexed as [motor][row][column]. Motor 0 is 4 by 4 and motor 1 is 3 by 4, so the row bound
	 * depends on the motor.
	 */
	public static final float[][][] flameLocXF = new float[][][] {
			/*motor0 statistics*/MLib.M0flameLocXF,
			/*motor1 statistics*/ MLib.M1flameLocXF,
			};
	
	/**
	 * Same shape as flameLocXF: 4 by 4 for motor 0 and 3 by 4 for motor 1.
	 */
	public static final float[][][] flameLocXR = new float[][][] {
		/*motor0 statistics*/MLib.M0flameLocXR,
		/*motor1 statistics*/ MLib.M1flameLocXR,
		};
	
	/**
	 * Indexed as [motor][level]. Levels 0 to 3 for motor 0, levels 0 to 2 for motor 1.
	 */
	public static final float[][] flameLocYF = new float[][] {
			
			/*motor0 statistics*/ MLib.M0flameLocYF,
			/*motor1 statistics*/ MLib.M1flameLocYF,
			};
		
	public static final float[][] flameLocYR = new float[][] {
			
			/*motor0 statistics*/ MLib.M0flameLocYR,
			/*motor1 statistics*/ MLib.M1flameLocYR,
			};
	
	/**
	 * Motor 0 angles are non-negative, while every motor 1 entry is -10.
	 */
	public static final float[][] flameAngleF = new float[][] {
			
			/*motor0 statistics*/ MLib.M0flameAngleF,
			/*motor1 statistics*/ MLib.M1flameAngleF,
			};
		
	public static final float[][] flameAngleR = new float[][] {
			
			/*motor0 statistics*/ MLib.M0flameAngleR,
			/*motor1 statistics*/ MLib.M1flameAngleR,
			};
		
	public static final float[][] flameJustifyX = new float[][] {
		
		/*motor0 statistics*/ MLib.M0justifyX,
		/*motor1 statistics*/ MLib.M1justifyX,
		};
		
	/**
	 * Motor 0 uses 0.5 at levels 2 and 3. Motor 1 uses 1 throughout.
	 */
	public static final float[][] flameJustifyY = new float[][] {
			
			/*motor0 statistics*/ MLib.M0justifyY,
			/*motor1 statistics*/ MLib.M1justifyY,
	};
	
	/**
	 * Indexed as [motor][level]. The rows are the M0angleFall and M1angleFall arrays themselves.
	 */
	public static final float[][] mAnglefall = new float[][] {
		
		/*motor0 statistics*/ MLib.M0angleFall,
		/*motor1 statistics*/ MLib.M1angleFall,
		};


	/**
	 * Sound file names per level for motor 0, in the same level order as the other M0 sound
	 * arrays.
	 */
	public static final String[] M0anfobg = new String[] {
		/*m0 rev0-Normal*/"anfobg.ogg",
		/*m0 rev1-Long*/"anfobg2.ogg",
		/*m0 rev2-Long-Dualpipe*/"anfobg3.ogg",
		/*m0 rev3-High-Long-Dualpipe*/"anfobg4.ogg",
	};

	/** This is the rpm running sound. */
	public static final String[] M0anfo = new String[] {
		/*m0 rev0-Normal*/"anfo.ogg",
		/*m0 rev1-Long*/"anfo2.ogg",
		/*m0 rev2-Long-Dualpipe*/"anfo3.ogg",
		/*m0 rev3-High-Long-Dualpipe*/"anfo4.ogg",
	};
	
	public static final String[] M0afostart = new String[] {
		/*m0 rev0-Normal*/"afostart.ogg",
		/*m0 rev1-Long*/"afostart2.ogg",
		/*m0 rev2-Long-Dualpipe*/"afostart3.ogg",
		/*m0 rev3-High-Long-Dualpipe*/"afostart4.ogg",
	};
	
	/** The idle sound set, played after the starter noise. */
	public static final String[] M0afo = new String[] {
		/*m0 rev0-Normal*/"afo.ogg",
		/*m0 rev1-Long*/"afo2.ogg",
		/*m0 rev2-Long-Dualpipe*/"afo3.ogg",
		/*m0 rev3-High-Long-Dualpipe*/"afo4.ogg",
	};
	
	public static final String[] M0afodoppler = new String[] {
		/*m0 rev0-Normal*/"afodoppler.ogg",
		/*m0 rev1-Long*/"afodoppler2.ogg",
		/*m0 rev2-Long-Dualpipe*/"afodoppler3.ogg",
		/*m0 rev3-High-Long-Dualpipe*/"afodoppler4.ogg",
	};
	
	/**
	 * Level n uses the file with suffix n+1, and level 0 has no suffix.
	 */
	public static final String[] M0afostop = new String[] {
		/*m0 rev0-Normal*/"afostop.ogg",
		/*m0 rev1-Long*/"afostop2.ogg",
		/*m0 rev2-Long-Dualpipe*/"afostop3.ogg",
		/*m0 rev3-High-Long-Dualpipe*/"afostop4.ogg",
	};
//========--------------========
	public static final String[] M0aforev = new String[] {
		/*m0 rev0-Normal*/"alcohol.ogg",
		/*m0 rev1-Long*/"anfobg2.ogg",
		/*m0 rev2-Long-Dualpipe*/"anfobg3.ogg",
		/*m0 rev3-High-Long-Dualpipe*/"anfobg4.ogg",
	};
	
//	============MOTOR 1
	
	public static final String[] M1anfobg = new String[] {
			/*m1 rev0-Normal*/"anfobg3.ogg",
	};

		/** This is the rpm running sound. */
		public static final String[] M1anfo = new String[] {
			/*m1 rev0-Normal*/"anfo3.ogg",
		};
		
		/**
		 * Each motor 1 sound array has one entry and reuses the motor 0 level 2 file name.
		 */
		public static final String[] M1afostart = new String[] {
			/*m1 rev0-Normal*/"afostart3.ogg",
	
		};
		
		/** The idle sound set, played after the starter noise. */
		public static final String[] M1afo = new String[] {
			/*m1 rev0-Normal*/"afo3.ogg",
		};
		
		public static final String[] M1afodoppler = new String[] {
			/*m1 rev0-Normal*/"afodoppler3.ogg",
		};
		
		public static final String[] M1afostop = new String[] {
			/*m1 rev0-Normal*/"afostop3.ogg",
		};
	//========--------------========
		public static final String[] M1aforev = new String[] {
			/*m1 rev0-Normal*/"anfobg3.ogg",
		};
		
	/**
	 * Sound tables are indexed as [motor][level]. For motor 1 only level 0 exists.
	 */
	public static final String[][] nfobg = new String[][] {
		/*m0 rev0-Normal*/MLib.M0anfobg,
		/*m1 rev0-Normal*/MLib.M1anfobg,
	};
	
	public static final String[][] nfo = new String[][] {
		/*m0 rev0-Normal*/MLib.M0anfo,
		/*m1 rev0-Normal*/MLib.M1anfo,
	};
	
	public static final String[][] fostart = new String[][] {
		/*m0 rev0-Normal*/MLib.M0afostart,
		/*m1 rev0-Normal*/MLib.M1afostart,
	};
	
	public static final String[][] fo = new String[][] {
		/*m0 rev0-Normal*/MLib.M0afo,
		/*m1 rev0-Normal*/MLib.M1afo,
	};
	
	public static final String[][] fodoppler = new String[][] {
		/*m0 rev0-Normal*/MLib.M0afodoppler,
		/*m1 rev0-Normal*/MLib.M1afodoppler,
	};
	
	public static final String[][] fostop = new String[][] {
		/*m0 rev0-Normal*/MLib.M0afostop,
		/*m1 rev0-Normal*/MLib.M1afostop,
	};
	
	/**
	 * Motor 0 level 0 here differs from nfobg, while motor 0 levels 1 to 3 and motor 1 match
	 * nfobg.
	 */
	public static final String[][] forev = new String[][] {
		/*m0 rev0-Normal*/MLib.M0aforev,
		/*m1 rev0-Normal*/MLib.M1aforev,
	};
			
	/**WE provide some extra time for the nfobg to be played before the 
	 * timer actually starts.*/
	public static final float[] nfoDelay0 = new float[] {
		/* l0-3 */0.80f,0.50f,0.50f,0.50f,
	};
	
	/**
	 * A single entry, so motor 1 only has a delay for level 0.
	 */
	public static final float[] nfoDelay1 = new float[] {
		/* l0 */0.80f,
	};

	/**
	 * Indexed as nfoDelay[motor][level]. The row lengths are 4 and 1.
	 */
	public static final float[][] nfoDelay = new float[][] {
		/* m0-1 */MLib.nfoDelay0, MLib.nfoDelay1,
	};
		
	/**WE provide some extra time for the nfo to run before it's time to be switched from
	 * nfo to fo*/
	public static final float[] foDelay0 = new float[] {
		
		/* l0 */ 0.15f,/*l1*/ 0.24f,/*l2*/ 0.24f,/*l3*/ 0.24f,
	};
	
	/**
	 * A single entry, so motor 1 only has a delay for level 0.
	 */
	public static final float[] foDelay1 = new float[] {
		/* l0 */ 0.15f,
	};
	
	/**
	 * Indexed as foDelay[motor][level]. Motor 0 level 0 is shorter, 0.15 against 0.24 for levels 1
	 * to 3.
	 */
	public static final float[][] foDelay  = new float[][] {
		/* m0-1 */MLib.foDelay0, MLib.foDelay1,
	};

	/**This is to determine if the idle should be played in BG. */
	public static final boolean[] doIdleBg0 = new boolean[] {
		/* l0-3 */ true, true, true, true,
	};
	
	public static final boolean[] doIdleBg1 = new boolean[] {
		/* l0 */ true,
	};
	
	/**
	 * Indexed as doIdleBg[motor][level]. Every listed level is true.
	 */
	public static final boolean[][] doIdleBg = new boolean[][] {
		/* m0-1 */MLib.doIdleBg0, MLib.doIdleBg1,
	};


	
}
