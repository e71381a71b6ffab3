/*
 * Holds fixed lookup data only, with no methods: names and class labels for nine cars, price
 * tables, per-car and per-variant sizes, offsets, angles and flags, and screen positions for gauge
 * and marker graphics. Each car's values are first declared as three-element arrays, one slot per
 * variant. They are then gathered into two-dimensional tables whose first index is the car, in the
 * order className gives: dragster rows 0–2, funny_car rows 3–5, gasser rows 6–8. A lookup is
 * therefore table[car][variant]; for example, DW[4][2] reads F1W[2], which is 133. Fields are set
 * during class initialization in textual order, and nothing here computes values later.
 */
package com.talnenia.db;

/**
 * Every member is static, so callers read values as Lib.field and never need an instance.
 */
public class Lib {
	
	/**
	 * Fixed rectangles given as width, height and position: a damage box 53 by 13 at (296, 206),
	 * an explosion box 34 by 35.5, and a garage box 233 by 62 at (216, 76). The integer literals
	 * widen to float automatically.
	 */
	public static final float damageH = 13;
	public static final float damageW = 53;
	public static final float damageX = 296;
	public static final float damageY = 206;
	/**
	 * 35.5f needs the f suffix, because a plain 35.5 is a double literal and cannot initialize a
	 * float field without a cast.
	 */
	public static final float explosionH = 35.5f;
	public static final float explosionW = 34;
	public static final float garageH = 62;
	public static final float garagePX = 216;
	public static final float garagePY = 76;
	public static final float garageW = 233;
	
	/**
	 * This is the only static field in the class that is not final, so any code can assign it a
	 * new string at run time. No other field in this class refers to it.
	 */
	public static String kc1 = "49RWtL+nvbA3Y4o937lsrBGccky75iM8XyicbNq2GXH8pYUqnp6WNNR4Zog85Y014/wYdJ5rXjee9DLxCJz/SrbUEupvL8T3A3BK9wTnnS+gD857fQSx99Hiw5nQn6Ass4VFdRtYeROx+jGaUO4M9kv/xqP3G45wxuWxmWv5TjVTGMZq/LgGIvCmqeFnJvNorbuYvl+6jsXXj5zrsG0r0k3i34X3D01/hMO7CukyuUtaghcOIyZxxSh1Gf97iGOP";
	
	/**
	 * Each of these three counts is 2, and they are collected into tractorsInClass below. Because
	 * they are compile-time constants, their values are copied into that array when it is built.
	 */
	public static final int tractorsInClassC1 = 2;
	public static final int tractorsInClassC2 = 2;
	public static final int tractorsInClassCfarm2 = 2;
	/**
	 * Nine labels, one per car index 0–8, three to a class. The same index selects the row of
	 * nameD and of every by-car table further down, so index 4 is a funny_car whose names come
	 * from nameF1.
	 */
	public static final String[] className = new String[] {"dragster", "dragster", "dragster", "funny_car", "funny_car", "funny_car", "gasser", "gasser", "gasser"};
	/**
	 * Each name array holds three entries, one per variant, and is read as nameD[car][variant].
	 * For example, nameD[7][1] is nameG2[1], "60s vette".
	 */
	public static final String[] nameD0 = new String[]{"sludge oil", "sushi djin", "readylator"};
	public static final String[] nameD1 = new String[]{"argh cams", "bam filters", "antithesis"};
	public static final String[] nameD2 = new String[]{"whirlwind filters", "spitfire plugs", "snake charm plugs"};
	public static final String[] nameF0 = new String[]{"pain train", "force fury", "quaker shaker"};
	public static final String[] nameF1 = new String[]{"propane", "toledo torpedo", "show time"};
	public static final String[] nameF2 = new String[]{"sub shack", "shagwagon", "war horse"};
	/**
	 * The gasser name arrays are numbered 1–3, while the gasser layout arrays are numbered 0–2.
	 * nameD pairs nameG1 with row 6 (the G0 data), nameG2 with row 7 and nameG3 with row 8.
	 */
	public static final String[] nameG1 = new String[]{"50s chevy", "willys", "lunch box"};
	public static final String[] nameG2 = new String[]{"chevelle", "60s vette", "nova"};
	public static final String[] nameG3 = new String[]{"camaro", "death shark", "bootleg'n"};
	/**
	 * The row order here must stay the same as className and every by-car table, since one car
	 * index addresses all of them. Adding a car means appending to each of these lists in the same
	 * position.
	 */
	public static final String[][] nameD = new String[][]{nameD0, nameD1, nameD2, nameF0, nameF1, nameF2, nameG1, nameG2, nameG3};

	
	/**
	 * Length 3, matching the three rows of tractorCost; every entry is 2.
	 */
	public static final int[] tractorsInClass = new int[]{tractorsInClassC1, tractorsInClassC2, tractorsInClassCfarm2};
	
	/**
	 * Three price rows of three entries each, combined into tractorCost as rows 0–2. Row 1 matches
	 * row 0 only at index 0 (18000); at index 2 it is 26000, against 22000.
	 */
	public static final int[] tractorCost1 = new int[]{18000, 21000, 22000};
	public static final int[] tractorCost1x = new int[]{18000, 18000, 26000};
	public static final int[] tractorCost2 = new int[]{32000, 45000, 45000};

	/**
	 * Indexed as tractorCost[row][column]; for example, tractorCost[2][1] is 45000. The inner
	 * arrays are the same objects as the three named rows, so writing an element through either
	 * name changes both.
	 */
	public static final int[][] tractorCost = new int[][]{tractorCost1, tractorCost1x, tractorCost2};
	/**
	 * dW1 and dW2 both hold 0, 1, 2, and dW3 holds three zeros. dW[r][c] therefore returns c for
	 * rows 0 and 1, and 0 for row 2.
	 */
	public static final int[] dW1 = new int[]{0, 1, 2};
	public static final int[] dW2 = new int[]{0, 1, 2};
	public static final int[] dW3 = new int[]{0, 0, 0};
	public static final int[][] dW = new int[][]{dW1, dW2, dW3};

	// Per-car layout tables: one array of three variants for each car (D0..D2, F0..F2, G0..G2)
	public static final int[] D0T = {0,0,0};
	/**
	 * W, H, X and Y describe the body box for each variant. X is 50 in every car and variant
	 * except F2's variant 1, which uses 51.
	 */
	public static final float[] D0W = {209,210,205};
	public static final float[] D0H = {75,70,40};
	public static final float[] D0X = {50,50,50};
	public static final float[] D0Y = {0,0,30};
	
	/**
	 * The S box has its own size and offsets and can be wider than the body box (220 against 205
	 * for variant 2 here). Its X offset may be negative, as with -12 here.
	 */
	public static final float[] D0SW = {209, 210, 220};
	public static final float[] D0SH = {27, 22, 27};
	public static final float[] D0SX = {0, 0, -12};
	public static final float[] D0SY = {53, 52, 21};
	
	/**
	 * MotorPNG is 0 for all three dragster cars and 1 for every funny_car and gasser car.
	 * MotorDefault equals the car's position within its class: 0, 1, 2 for D0, D1, D2, and the
	 * same for F0–F2 and G0–G2.
	 */
	public static final int[] D0MotorPNG = {0,0,0};
	public static final int[] D0MotorDefault = {0,0,0};
	public static final boolean[] D0showMotor = {true, true, true};
	/**
	 * The m box is square for every dragster variant (for example, 40 by 40 here). The funny_car
	 * and gasser m boxes are flat, such as 30 by 13.
	 */
	public static final float[] D0mW = {40, 37, 35};
	public static final float[] D0mH = {40, 37, 35};
	public static final float[] D0mX = {40, 45, 19};
	public static final float[] D0mY = {33, 26, 3};
	
	/**
	 * WheelPNG is 0 for dragster and funny_car rows and 1 for gasser rows. WheelDefault varies by
	 * variant; here variant 0 uses 1, and variants 1 and 2 use 2.
	 */
	public static final int[] D0WheelPNG = {0,0,0};
	public static final int[] D0WheelDefault = {1,2,2};
	/**
	 * Three wheel slots follow, prefixed r, f and x, each with X, Y, W, H and R. In every car and
	 * variant, W equals H, so each slot is square; for example, the r slot is 35 by 35 for D0
	 * variant 0.
	 */
	public static final float[] D0rWX = {-2,0,-12};
	public static final float[] D0rWY = {44, 37, 15};
	public static final float[] D0rWW = {35,37,33};
	public static final float[] D0rWH = {35,37,33};
	/**
	 * R is below 1 in every r and f entry (.6 to .8). The x slot uses 1.3 for variant 0 of every
	 * car except D1, which keeps .75.
	 */
	public static final float[] D0rWR = {.75f,.8f,.75f};
	public static final float[] D0fWX = {162,160,165};
	public static final float[] D0fWY = {58,53,28};
	public static final float[] D0fWW = {21,20,19};
	public static final float[] D0fWH = {21,20,19};
	public static final float[] D0fWR = {.8f,.75f,.75f};
	public static final float[] D0xWX = {63, 60, 60};
	public static final float[] D0xWY = {30, 33, 25};
	public static final float[] D0xWW = {49, 29, 33};
	public static final float[] D0xWH = {49, 29, 33};
	public static final float[] D0xWR = {1.3f, .75f, .75f};
	/**
	 * baseangle is 0 for most entries. The exceptions are -1 for D1 variant 0, D2 variants 0 and
	 * 1, and F0 variant 1, and 2 for G0 variant 0.
	 */
	public static final float[] D0baseangle = {0, 0, 0};
	/**
	 * inflateAll is false and rearWheels is 1 for every car and variant, so these tables give the
	 * same outcome throughout.
	 */
	public static final boolean[] D0inflateAll = {false, false, false};
	public static final int[] D0rearWheels = {1,1,1};
	
	/**
	 * angleX is .61 only for variant 0 of the three dragster cars and .41 everywhere else. angleY
	 * and smokeangleX use .1 and .21 for variant 0, except D1, which uses .2 and .41 for all
	 * variants.
	 */
	public static final float[] D0angleX = {.61f, .41f, .41f};
	public static final float[] D0angleY = {.1f, .2f, .2f};
	public static final float[] D0smokeangleX = {.21f, .41f, .41f};
	public static final float[] D0smokeangleY = {.2f, .2f, .2f};
	
	/**
	 * maxHeight is 4 for every car and variant. showCloseWheel is true for dragster and gasser
	 * rows and false for all funny_car rows.
	 */
	public static final float[] D0maxHeight = new float[]{4, 4, 4};
	public static final boolean[] D0showCloseWheel = new boolean[]{true,true,true};
	
	/**
	 * IS scale factors are .7 in every entry. ISY grows with the variant index in every car (20,
	 * 82, 160 here), while ISX stays fixed per car: 40 for dragsters and 50 for the rest.
	 */
	public static final float[] D0ISW = {.7f, .7f, .7f};
	public static final float[] D0ISH = {.7f, .7f, .7f};
	public static final float[] D0ISX = {40, 40, 40};
	public static final float[] D0ISY = {20, 82, 160};
	

	/**
	 * PF offsets may be zero or negative; D0 variant 0 has PFY -3.
	 */
	public static final float[] D0PFX = new float[] {0,0,0};
	public static final float[] D0PFY = new float[] {-3,2,10};

	
	/**
	 * Each car's T array repeats that car's own index in all three slots: D0T is 0, D1T is 1, and
	 * so on up to G2T at 8. So DT[car][variant] equals car for every entry.
	 */
	public static final int[] D1T = {1,1,1};
	public static final float[] D1W = {220,220,220};
	public static final float[] D1H = {58,70,75};
	public static final float[] D1X = {50,50,50};
	public static final float[] D1Y = {15,5,0};
	
	public static final float[] D1SW = {215, 215, 235};
	public static final float[] D1SH = {30, 22, 29};
	public static final float[] D1SX = {0, 0, -15};
	public static final float[] D1SY = {40, 55, 56};
	
	public static final int[] D1MotorPNG = {0,0,0};
	public static final int[] D1MotorDefault = {1,1,1};
	public static final boolean[] D1showMotor = {true, true, true};
	public static final float[] D1mW = {37, 37, 40};
	public static final float[] D1mH = {37, 37, 40};
	public static final float[] D1mX = {54, 45, 45};
	public static final float[] D1mY = {20, 25, 32};
	
	public static final int[] D1WheelPNG = {0,0,0};
	public static final int[] D1WheelDefault = {0,1,1};
	public static final float[] D1rWX = {4,5,-12};
	public static final float[] D1rWY = {25, 36,39};
	public static final float[] D1rWW = {40,37,40};
	public static final float[] D1rWH = {40,37,40};
	public static final float[] D1rWR = {.6f,.8f,.8f};
	public static final float[] D1fWX = {172,167,168};
	public static final float[] D1fWY = {41,52,56};
	public static final float[] D1fWW = {22,20,22};
	public static final float[] D1fWH = {22,20,22};
	public static final float[] D1fWR = {.8f,.75f,.75f};
	public static final float[] D1xWX = {60,60,60};
	public static final float[] D1xWY = {21, 25, 25};
	public static final float[] D1xWW = {33, 33, 33};
	public static final float[] D1xWH = {33, 33, 33};
	public static final float[] D1xWR = {.75f, .75f, .75f};
	/**
	 * D1 tilts only variant 0 (baseangle -1), while D0 keeps every variant at 0.
	 */
	public static final float[] D1baseangle = {-1, 0, 0};
	public static final boolean[] D1inflateAll = {false, false, false};
	public static final int[] D1rearWheels = {1,1,1};

	public static final float[] D1angleX = {.61f, .41f, .41f};
	public static final float[] D1angleY = {.2f, .2f, .2f};
	public static final float[] D1smokeangleX = {.41f, .41f, .41f};
	public static final float[] D1smokeangleY = {.2f, .2f, .2f};
	
	public static final float[] D1maxHeight = new float[]{4, 4, 4};
	public static final boolean[] D1showCloseWheel = new boolean[]{true,true,true};
	
	public static final float[] D1ISW = {.7f, .7f, .7f};
	public static final float[] D1ISH = {.7f, .7f, .7f};
	public static final float[] D1ISX = {40, 40, 40};
	/**
	 * D1's ISY steps are 32, 80, 135, a smaller final value than D0's 160.
	 */
	public static final float[] D1ISY = {32, 80, 135};
	
	/**
	 * D1 shifts PF left for variants 0 and 1 (-2 and -4); the -4 is the lowest PFX in any car.
	 */
	public static final float[] D1PFX = new float[] {-2,-4,0};
	public static final float[] D1PFY = new float[] {0,-3,-3};
	
	public static final int[] D2T = {2,2,2};
	public static final float[] D2W = {205,220,220};
	public static final float[] D2H = {40,45,75};
	public static final float[] D2X = {50,50,50};
	public static final float[] D2Y = {30,20,0};
	
	public static final float[] D2SW = {220, 220, 235};
	public static final float[] D2SH = {27, 30, 29};
	public static final float[] D2SX = {-12, -3, -15};
	public static final float[] D2SY = {21, 22, 53};

	public static final int[] D2MotorPNG = {0,0,0};
	/**
	 * MotorDefault 2 for every D2 variant follows the position-in-class pattern: D2 is the third
	 * dragster.
	 */
	public static final int[] D2MotorDefault = {2,2,2};
	public static final boolean[] D2showMotor = {true, true, true};
	public static final float[] D2mW = {35, 37, 40};
	public static final float[] D2mH = {35, 37, 40};
	public static final float[] D2mX = {19, 25, 40};
	public static final float[] D2mY = {-5, 0, 30};
	
	public static final int[] D2WheelPNG = {0,0,0};
	public static final int[] D2WheelDefault = {0,0,0};
	public static final float[] D2rWX = {-12,-5,-12};
	public static final float[] D2rWY = {16, 18, 42};
	public static final float[] D2rWW = {33,33,40};
	public static final float[] D2rWH = {33,33,40};
	public static final float[] D2rWR = {.75f,.6f,.8f};
	public static final float[] D2fWX = {162,175,165};
	public static final float[] D2fWY = {27,30,59};
	public static final float[] D2fWW = {20,20,22};
	public static final float[] D2fWH = {20,20,22};
	public static final float[] D2fWR = {.8f,.75f,.75f};
	/**
	 * D2's x-slot values repeat D0's exactly except xWY for variant 0, which is 28 instead of 30.
	 */
	public static final float[] D2xWX = {63,60,60};
	public static final float[] D2xWY = {28, 33, 25};
	public static final float[] D2xWW = {49, 29, 33};
	public static final float[] D2xWH = {49, 29, 33};
	public static final float[] D2xWR = {1.3f, .75f, .75f};
	/**
	 * D2 tilts two variants (baseangle -1 for variants 0 and 1), the only car to do so.
	 */
	public static final float[] D2baseangle = {-1, -1, 0};
	public static final boolean[] D2inflateAll = {false, false, false};
	public static final int[] D2rearWheels = {1,1,1};
	
	public static final float[] D2angleX = {.61f, .41f, .41f};
	public static final float[] D2angleY = {.1f, .2f, .2f};
	public static final float[] D2smokeangleX = {.21f, .41f, .41f};
	public static final float[] D2smokeangleY = {.2f, .2f, .2f};
	
	public static final float[] D2maxHeight = new float[]{4, 4, 4};
	public static final boolean[] D2showCloseWheel = new boolean[]{true,true,true};

	public static final float[] D2ISW = {.7f, .7f, .7f};
	public static final float[] D2ISH = {.7f, .7f, .7f};
	public static final float[] D2ISX = {40, 40, 40};
	public static final float[] D2ISY = {50, 110, 145};
	
	public static final float[] D2PFX = {2,-2,0};
	public static final float[] D2PFY = {8,5,-2};
	
	/**
	 * F0T begins the funny_car rows at car index 3, matching className[3].
	 */
	public static final int[] F0T = {3,3,3};
	public static final float[] F0W = {150,150,150};
	public static final float[] F0H = {40,40,40};
	public static final float[] F0X = {50,50,50};
	public static final float[] F0Y = {30,35,30};
	
	public static final float[] F0SW = {147, 140, 140};
	public static final float[] F0SH = {27, 17, 22};
	public static final float[] F0SX = {5, 10, 5};
	public static final float[] F0SY = {26, 38, 29};
	
	public static final int[] F0MotorPNG = {1,1,1};
	public static final int[] F0MotorDefault = {0,0,0};
	public static final boolean[] F0showMotor = {true,true,true};
	public static final float[] F0mW = {20, 30, 30};
	public static final float[] F0mH = {11, 13, 13};
	public static final float[] F0mX = {80, 70, 65};
	public static final float[] F0mY = {34, 32, 30};
	
	public static final int[] F0WheelPNG = {0,0,0};
	/**
	 * F0's WheelDefault reaches 5, the highest value in any car.
	 */
	public static final int[] F0WheelDefault = {4,5,2};
	public static final float[] F0rWX = {18,12,12};
	public static final float[] F0rWY = {16, 16, 13};
	public static final float[] F0rWW = {37,40,38};
	public static final float[] F0rWH = {37,40,38};
	public static final float[] F0rWR = {.75f,.6f,.8f};
	public static final float[] F0fWX = {104,105,104};
	public static final float[] F0fWY = {29,30,27};
	public static final float[] F0fWW = {24,24,24};
	public static final float[] F0fWH = {24,24,24};
	public static final float[] F0fWR = {.8f,.75f,.75f};
	/**
	 * F0 and F1 share identical x-slot values. F2, G0, G1 and G2 differ from them only in xWX for
	 * variant 0 (62 instead of 63).
	 */
	public static final float[] F0xWX = {63,60,60};
	public static final float[] F0xWY = {30, 33, 25};
	public static final float[] F0xWW = {49, 29, 33};
	public static final float[] F0xWH = {49, 29, 33};
	public static final float[] F0xWR = {1.3f, .75f, .75f};
	public static final float[] F0baseangle = {0, -1, 0};
	public static final boolean[] F0inflateAll = {false, false, false};
	public static final int[] F0rearWheels = {1,1,1};
	
	public static final float[] F0angleX = {.41f, .41f, .41f};
	public static final float[] F0angleY = {.1f, .2f, .2f};
	public static final float[] F0smokeangleX = {.21f, .41f, .41f};
	public static final float[] F0smokeangleY = {.2f, .2f, .2f};
	
	/**
	 * dirtLoc and smokeLoc appear only in funny_car and gasser rows, and all six cars hold the
	 * same values, for example dirt at (14, 156) and smoke at (64, 98) for variant 0. None of
	 * these arrays is gathered into a by-car table in this class.
	 */
	public static final float[] F0dirtLocX = new float[]{14, 13, 10};
	public static final float[] F0dirtLocY = new float[]{156, 156, 153};	
	public static final float[] F0smokeLocX = new float[]{64, 62, 57};
	public static final float[] F0smokeLocY = new float[]{98, 100, 89};
	
	public static final float[] F0maxHeight = new float[]{4, 4, 4};
	public static final boolean[] F0showCloseWheel = new boolean[]{false,false,false};
	
	public static final float[] F0ISW = {.7f, .7f, .7f};
	public static final float[] F0ISH = {.7f, .7f, .7f};
	public static final float[] F0ISX = {50, 50, 50};
	public static final float[] F0ISY = {40, 100, 160};
	
	public static final float[] F0PFX = {10,14,14};
	public static final float[] F0PFY = {10,10,10};
	
	public static final int[] F1T = {4,4,4};
	/**
	 * F1's body width shrinks across variants (149, 142, 133), while its height stays at 40.
	 */
	public static final float[] F1W = {149,142,133};
	public static final float[] F1H = {40,40,40};
	public static final float[] F1X = {50,50,50};
	public static final float[] F1Y = {30,30,30};
	
	public static final float[] F1SW = {154, 153, 136};
	public static final float[] F1SH = {27, 20, 22};
	public static final float[] F1SX = {0, -3, -5};
	public static final float[] F1SY = {23, 30, 23};
	
	public static final int[] F1MotorPNG = {1,1,1};
	public static final int[] F1MotorDefault = {1,1,1};
	public static final boolean[] F1showMotor = {true,true,true};
	public static final float[] F1mW = {20, 30, 30};
	public static final float[] F1mH = {11, 13, 13};
	public static final float[] F1mX = {80, 70, 65};
	public static final float[] F1mY = {34, 32, 30};
	
	public static final int[] F1WheelPNG = {0,0,0};
	public static final int[] F1WheelDefault = {0,2,3};
	public static final float[] F1rWX = {3,16,5};
	public static final float[] F1rWY = {18, 18, 19};
	public static final float[] F1rWW = {35,35,30};
	public static final float[] F1rWH = {35,35,30};
	public static final float[] F1rWR = {.75f,.6f,.8f};
	public static final float[] F1fWX = {94,100,90};
	public static final float[] F1fWY = {32,27,29};
	public static final float[] F1fWW = {22,24,20};
	public static final float[] F1fWH = {22,24,20};
	public static final float[] F1fWR = {.8f,.75f,.75f};
	public static final float[] F1xWX = {63,60,60};
	public static final float[] F1xWY = {30, 33, 25};
	public static final float[] F1xWW = {49, 29, 33};
	public static final float[] F1xWH = {49, 29, 33};
	public static final float[] F1xWR = {1.3f, .75f, .75f};
	public static final float[] F1baseangle = {0, 0, 0};
	public static final boolean[] F1inflateAll = {false, false, false};
	public static final int[] F1rearWheels = {1,1,1};
	
	public static final float[] F1angleX = {.41f, .41f, .41f};
	public static final float[] F1angleY = {.1f, .2f, .2f};
	public static final float[] F1smokeangleX = {.21f, .41f, .41f};
	public static final float[] F1smokeangleY = {.2f, .2f, .2f};
	
	public static final float[] F1dirtLocX = new float[]{14, 13, 10};
	public static final float[] F1dirtLocY = new float[]{156, 156, 153};	
	public static final float[] F1smokeLocX = new float[]{64, 62, 57};
	public static final float[] F1smokeLocY = new float[]{98, 100, 89};
	
	public static final float[] F1maxHeight = new float[]{4, 4, 4};
	public static final boolean[] F1showCloseWheel = new boolean[]{false,false,false};

	public static final float[] F1ISW = {.7f, .7f, .7f};
	public static final float[] F1ISH = {.7f, .7f, .7f};
	public static final float[] F1ISX = {50, 50, 50};
	public static final float[] F1ISY = {40, 100, 160};
	
	public static final float[] F1PFX = {15,15,20};
	public static final float[] F1PFY = {10,10,10};
	
	public static final int[] F2T = {5,5,5};
	public static final float[] F2W = {143,132,143};
	public static final float[] F2H = {47,48,47};
	/**
	 * F2's variant 1 uses X 51, the only body X that is not 50.
	 */
	public static final float[] F2X = {50,51,50};
	public static final float[] F2Y = {30,30,25};
	
	public static final float[] F2SW = {140, 132, 143};
	public static final float[] F2SH = {27, 25, 20};
	public static final float[] F2SX = {0, -3, 0};
	public static final float[] F2SY = {31, 32, 35};
	
	public static final int[] F2MotorPNG = {1,1,1};
	public static final int[] F2MotorDefault = {2,2,2};
	public static final boolean[] F2showMotor = {true,true,true};
	public static final float[] F2mW = {30, 30, 30};
	public static final float[] F2mH = {13, 13, 13};
	public static final float[] F2mX = {60, 60, 60};
	public static final float[] F2mY = {35, 35, 35};
	
	public static final int[] F2WheelPNG = {0,0,0};
	public static final int[] F2WheelDefault = {2,4,2};
	public static final float[] F2rWX = {8,7,11};
	public static final float[] F2rWY = {23, 23, 23};
	public static final float[] F2rWW = {32,32,32};
	public static final float[] F2rWH = {32,32,32};
	public static final float[] F2rWR = {.75f,.6f,.8f};
	/**
	 * F2's f slot moves left for variant 1 (76 against 97 and 93).
	 */
	public static final float[] F2fWX = {97,76,93};
	public static final float[] F2fWY = {33,32,33};
	public static final float[] F2fWW = {22,24,22};
	public static final float[] F2fWH = {22,24,22};
	public static final float[] F2fWR = {.8f,.75f,.75f};
	public static final float[] F2xWX = {62,60,60};
	public static final float[] F2xWY = {30, 33, 25};
	public static final float[] F2xWW = {49, 29, 33};
	public static final float[] F2xWH = {49, 29, 33};
	public static final float[] F2xWR = {1.3f, .75f, .75f};
	public static final float[] F2baseangle = {0, 0, 0};
	public static final boolean[] F2inflateAll = {false, false, false};
	public static final int[] F2rearWheels = {1,1,1};
	
	public static final float[] F2angleX = {.41f, .41f, .41f};
	public static final float[] F2angleY = {.1f, .2f, .2f};
	public static final float[] F2smokeangleX = {.21f, .41f, .41f};
	public static final float[] F2smokeangleY = {.2f, .2f, .2f};
	
	public static final float[] F2dirtLocX = new float[]{14, 13, 10};
	public static final float[] F2dirtLocY = new float[]{156, 156, 153};	
	public static final float[] F2smokeLocX = new float[]{64, 62, 57};
	public static final float[] F2smokeLocY = new float[]{98, 100, 89};
	
	public static final float[] F2maxHeight = new float[]{4, 4, 4};
	public static final boolean[] F2showCloseWheel = new boolean[]{false,false,false};

	public static final float[] F2ISW = {.7f, .7f, .7f};
	public static final float[] F2ISH = {.7f, .7f, .7f};
	public static final float[] F2ISX = {50, 50, 50};
	public static final float[] F2ISY = {40, 100, 160};

	public static final float[] F2PFX = {15,20,15};
	public static final float[] F2PFY = {10,10,10};
	
	/**
	 * G0 repeats F2's W, H, SW and SH values exactly but has its own Y offsets (20, 30, 13) and
	 * SX.
	 */
	public static final int[] G0T = {6,6,6};
	public static final float[] G0W = {143,132,143};
	public static final float[] G0H = {47,48,47};
	public static final float[] G0X = {50,50,50};
	public static final float[] G0Y = {20,30,13};
	
	public static final float[] G0SW = {140, 132, 143};
	public static final float[] G0SH = {27, 25, 20};
	public static final float[] G0SX = {5, -3, 0};
	public static final float[] G0SY = {36, 33, 45};
	
	public static final int[] G0MotorPNG = {1,1,1};
	public static final int[] G0MotorDefault = {0,0,0};
	public static final boolean[] G0showMotor = {true,true,true};
	public static final float[] G0mW = {30, 30, 30};
	public static final float[] G0mH = {13, 13, 13};
	public static final float[] G0mX = {60, 60, 60};
	public static final float[] G0mY = {35, 35, 35};
	
	/**
	 * The gasser rows G0–G2 are the only cars with WheelPNG 1.
	 */
	public static final int[] G0WheelPNG = {1,1,1};
	public static final int[] G0WheelDefault = {0,0,0};
	public static final float[] G0rWX = {22,11, 9};
	public static final float[] G0rWY = {33, 28, 35};
	public static final float[] G0rWW = {29,29,29};
	public static final float[] G0rWH = {29,29,29};
	public static final float[] G0rWR = {.75f,.6f,.8f};
	public static final float[] G0fWX = {100, 88, 94};
	public static final float[] G0fWY = {39, 33, 35};
	public static final float[] G0fWW = {23, 24, 27};
	public static final float[] G0fWH = {23, 24, 27};
	public static final float[] G0fWR = {.8f,.75f,.75f};
	public static final float[] G0xWX = {62,60,60};
	public static final float[] G0xWY = {30, 33, 25};
	public static final float[] G0xWW = {49, 29, 33};
	public static final float[] G0xWH = {49, 29, 33};
	public static final float[] G0xWR = {1.3f, .75f, .75f};
	/**
	 * G0 variant 0 has baseangle 2, the only positive base angle in any car.
	 */
	public static final float[] G0baseangle = {2, 0, 0};
	public static final boolean[] G0inflateAll = {false, false, false};
	public static final int[] G0rearWheels = {1,1,1};
	
	public static final float[] G0angleX = {.41f, .41f, .41f};
	public static final float[] G0angleY = {.1f, .2f, .2f};
	public static final float[] G0smokeangleX = {.21f, .41f, .41f};
	public static final float[] G0smokeangleY = {.2f, .2f, .2f};
	
	public static final float[] G0dirtLocX = new float[]{14, 13, 10};
	public static final float[] G0dirtLocY = new float[]{156, 156, 153};	
	public static final float[] G0smokeLocX = new float[]{64, 62, 57};
	public static final float[] G0smokeLocY = new float[]{98, 100, 89};
	
	public static final float[] G0maxHeight = new float[]{4, 4, 4};
	public static final boolean[] G0showCloseWheel = new boolean[]{true,true,true};
	
	public static final float[] G0ISW = {.7f, .7f, .7f};
	public static final float[] G0ISH = {.7f, .7f, .7f};
	public static final float[] G0ISX = {50, 50, 50};
	public static final float[] G0ISY = {40, 100, 160};

	public static final float[] G0PFX = {15,20,15};
	public static final float[] G0PFY = {10,10,10};

	/**
	 * G1T is 7, so gasser row G1 sits at car index 7 and takes its names from nameG2.
	 */
	public static final int[] G1T = {7,7,7};
	public static final float[] G1W = {153,142,153};
	public static final float[] G1H = {42,42,47};
	public static final float[] G1X = {50,50,50};
	public static final float[] G1Y = {20,30,13};
	
	public static final float[] G1SW = {140, 132, 143};
	public static final float[] G1SH = {27, 25, 20};
	public static final float[] G1SX = {5, -3, 0};
	public static final float[] G1SY = {36, 32, 45};
	
	public static final int[] G1MotorPNG = {1,1,1};
	public static final int[] G1MotorDefault = {1,1,1};
	public static final boolean[] G1showMotor = {true,true,true};
	public static final float[] G1mW = {30, 30, 30};
	public static final float[] G1mH = {13, 13, 13};
	public static final float[] G1mX = {60, 60, 60};
	public static final float[] G1mY = {31, 31, 35};
	
	public static final int[] G1WheelPNG = {1,1,1};
	public static final int[] G1WheelDefault = {0,1,1};
	public static final float[] G1rWX = {22,18, 17};
	public static final float[] G1rWY = {33, 26, 35};
	public static final float[] G1rWW = {29,29,29};
	public static final float[] G1rWH = {29,29,29};
	public static final float[] G1rWR = {.75f,.6f,.8f};
	public static final float[] G1fWX = {101, 96, 96};
	public static final float[] G1fWY = {33, 32, 35};
	public static final float[] G1fWW = {29, 24, 29};
	public static final float[] G1fWH = {29, 24, 29};
	public static final float[] G1fWR = {.8f,.75f,.75f};
	public static final float[] G1xWX = {62,60,60};
	public static final float[] G1xWY = {30, 33, 25};
	public static final float[] G1xWW = {49, 29, 33};
	public static final float[] G1xWH = {49, 29, 33};
	public static final float[] G1xWR = {1.3f, .75f, .75f};
	public static final float[] G1baseangle = {0, 0, 0};
	public static final boolean[] G1inflateAll = {false, false, false};
	public static final int[] G1rearWheels = {1,1,1};
	
	public static final float[] G1angleX = {.41f, .41f, .41f};
	public static final float[] G1angleY = {.1f, .2f, .2f};
	public static final float[] G1smokeangleX = {.21f, .41f, .41f};
	public static final float[] G1smokeangleY = {.2f, .2f, .2f};
	
	public static final float[] G1dirtLocX = new float[]{14, 13, 10};
	public static final float[] G1dirtLocY = new float[]{156, 156, 153};	
	public static final float[] G1smokeLocX = new float[]{64, 62, 57};
	public static final float[] G1smokeLocY = new float[]{98, 100, 89};
	
	public static final float[] G1maxHeight = new float[]{4, 4, 4};
	public static final boolean[] G1showCloseWheel = new boolean[]{true,true,true};

	public static final float[] G1ISW = {.7f, .7f, .7f};
	public static final float[] G1ISH = {.7f, .7f, .7f};
	public static final float[] G1ISX = {50, 50, 50};
	public static final float[] G1ISY = {40, 100, 160};
	
	public static final float[] G1PFX = {15,20,15};
	public static final float[] G1PFY = {10,10,10};
	
	/**
	 * G2T is 8, the last car index; every by-car table must have nine rows so that index 8 is
	 * valid.
	 */
	public static final int[] G2T = {8,8,8};
	public static final float[] G2W = {143,142,142};
	public static final float[] G2H = {37,40,37};
	public static final float[] G2X = {50,50,50};
	public static final float[] G2Y = {20,30,13};
	
	public static final float[] G2SW = {140, 132, 143};
	public static final float[] G2SH = {22, 25, 20};
	public static final float[] G2SX = {0, -3, 0};
	public static final float[] G2SY = {34, 30, 40};
	
	public static final int[] G2MotorPNG = {1,1,1};
	public static final int[] G2MotorDefault = {2,2,2};
	public static final boolean[] G2showMotor = {true,true,true};
	public static final float[] G2mW = {30, 30, 30};
	public static final float[] G2mH = {13, 13, 13};
	public static final float[] G2mX = {60, 60, 60};
	/**
	 * G2's variant 2 lowers m Y to 30, while variants 0 and 1 keep 35.
	 */
	public static final float[] G2mY = {35, 35, 30};
	
	public static final int[] G2WheelPNG = {1,1,1};
	public static final int[] G2WheelDefault = {0,1,1};
	public static final float[] G2rWX = {18,17,19};
	public static final float[] G2rWY = {25, 25, 30};
	public static final float[] G2rWW = {29,29,29};
	public static final float[] G2rWH = {29,29,29};
	public static final float[] G2rWR = {.75f,.6f,.8f};
	public static final float[] G2fWX = {94, 92, 94};
	public static final float[] G2fWY = {30, 32, 30};
	public static final float[] G2fWW = {23, 22, 29};
	public static final float[] G2fWH = {23, 22, 29};
	public static final float[] G2fWR = {.8f,.75f,.75f};
	public static final float[] G2xWX = {62,60,60};
	public static final float[] G2xWY = {30, 33, 25};
	public static final float[] G2xWW = {49, 29, 33};
	public static final float[] G2xWH = {49, 29, 33};
	public static final float[] G2xWR = {1.3f, .75f, .75f};
	public static final float[] G2baseangle = {0, 0, 0};
	public static final boolean[] G2inflateAll = {false, false, false};
	public static final int[] G2rearWheels = {1,1,1};
	
	public static final float[] G2angleX = {.41f, .41f, .41f};
	public static final float[] G2angleY = {.1f, .2f, .2f};
	public static final float[] G2smokeangleX = {.21f, .41f, .41f};
	public static final float[] G2smokeangleY = {.2f, .2f, .2f};
	
	public static final float[] G2dirtLocX = new float[]{14, 13, 10};
	public static final float[] G2dirtLocY = new float[]{156, 156, 153};	
	public static final float[] G2smokeLocX = new float[]{64, 62, 57};
	public static final float[] G2smokeLocY = new float[]{98, 100, 89};
	
	public static final float[] G2maxHeight = new float[]{4, 4, 4};
	public static final boolean[] G2showCloseWheel = new boolean[]{true,true,true};

	public static final float[] G2ISW = {.7f, .7f, .7f};
	public static final float[] G2ISH = {.7f, .7f, .7f};
	public static final float[] G2ISX = {50, 50, 50};
	public static final float[] G2ISY = {40, 100, 160};
	
	public static final float[] G2PFX = {15,20,15};
	public static final float[] G2PFY = {10,10,10};

	// Tables indexed by car (same order as nameD), then by variant
	public static final int[][] DT = {D0T, D1T, D2T, F0T, F1T, F2T, G0T, G1T, G2T};
	
	/**
	 * These tables hold references to the per-car arrays, not copies, so an element written
	 * through DW[car][v] is also seen through the per-car name. The initializers name the per-car
	 * fields directly, so those fields must stay declared above: Java rejects a simple-name
	 * forward reference in a static initializer.
	 */
	public static final float[][] DW = {D0W, D1W, D2W, F0W, F1W, F2W, G0W, G1W, G2W};
	public static final float[][] DH = {D0H, D1H, D2H, F0H, F1H, F2H, G0H, G1H, G2H};
	public static final float[][] DX = {D0X, D1X, D2X, F0X, F1X, F2X, G0X, G1X, G2X};
	public static final float[][] DY = {D0Y, D1Y, D2Y, F0Y, F1Y, F2Y, G0Y, G1Y, G2Y};
	public static final float[][] DSW = {D0SW, D1SW, D2SW, F0SW, F1SW, F2SW, G0SW, G1SW, G2SW};
	public static final float[][] DSH = {D0SH, D1SH, D2SH, F0SH, F1SH, F2SH, G0SH, G1SH, G2SH};
	public static final float[][] DSX = {D0SX, D1SX, D2SX, F0SX, F1SX, F2SX, G0SX, G1SX, G2SX};
	public static final float[][] DSY = {D0SY, D1SY, D2SY, F0SY, F1SY, F2SY, G0SY, G1SY, G2SY};

	/**
	 * DMotorDefault[5][0] resolves to F2MotorDefault[0], which is 2. showMotor is true in every
	 * row.
	 */
	public static final int[][] DMotorPNG = {D0MotorPNG, D1MotorPNG, D2MotorPNG, F0MotorPNG, F1MotorPNG, F2MotorPNG, G0MotorPNG, G1MotorPNG, G2MotorPNG};
	public static final int[][] DMotorDefault = {D0MotorDefault, D1MotorDefault, D2MotorDefault, F0MotorDefault, F1MotorDefault, F2MotorDefault, G0MotorDefault, G1MotorDefault, G2MotorDefault};
	public static final boolean[][] showMotor = {D0showMotor, D1showMotor, D2showMotor, F0showMotor, F1showMotor, F2showMotor, G0showMotor, G1showMotor, G2showMotor};
	public static final float[][] DMW = {D0mW, D1mW, D2mW, F0mW, F1mW, F2mW, G0mW, G1mW, G2mW};
	public static final float[][] DMH = {D0mH, D1mH, D2mH, F0mH, F1mH, F2mH, G0mH, G1mH, G2mH};
	public static final float[][] DMX = {D0mX, D1mX, D2mX, F0mX, F1mX, F2mX, G0mX, G1mX, G2mX};
	public static final float[][] DMY = {D0mY, D1mY, D2mY, F0mY, F1mY, F2mY, G0mY, G1mY, G2mY};

	/**
	 * DrWX, DrWY, DrWW, DrWH and DrWR together describe the r slot. Because W equals H everywhere,
	 * changing only one of DrWW or DrWH makes that slot non-square.
	 */
	public static final int[][] DWheelPNG = {D0WheelPNG, D1WheelPNG, D2WheelPNG, F0WheelPNG, F1WheelPNG, F2WheelPNG, G0WheelPNG, G1WheelPNG, G2WheelPNG};
	public static final int[][] DWheelDefault = {D0WheelDefault, D1WheelDefault, D2WheelDefault, F0WheelDefault, F1WheelDefault, F2WheelDefault, G0WheelDefault, G1WheelDefault, G2WheelDefault};
	public static final float[][] DrWX = {D0rWX, D1rWX, D2rWX, F0rWX, F1rWX, F2rWX, G0rWX, G1rWX, G2rWX};
	public static final float[][] DrWY = {D0rWY, D1rWY, D2rWY, F0rWY, F1rWY, F2rWY, G0rWY, G1rWY, G2rWY};
	public static final float[][] DrWW = {D0rWW, D1rWW, D2rWW, F0rWW, F1rWW, F2rWW, G0rWW, G1rWW, G2rWW};
	public static final float[][] DrWH = {D0rWH, D1rWH, D2rWH, F0rWH, F1rWH, F2rWH, G0rWH, G1rWH, G2rWH};
	public static final float[][] DrWR = {D0rWR, D1rWR, D2rWR, F0rWR, F1rWR, F2rWR, G0rWR, G1rWR, G2rWR};
	public static final float[][] DfWX = {D0fWX, D1fWX, D2fWX, F0fWX, F1fWX, F2fWX, G0fWX, G1fWX, G2fWX};
	public static final float[][] DfWY = {D0fWY, D1fWY, D2fWY, F0fWY, F1fWY, F2fWY, G0fWY, G1fWY, G2fWY};
	public static final float[][] DfWW = {D0fWW, D1fWW, D2fWW, F0fWW, F1fWW, F2fWW, G0fWW, G1fWW, G2fWW};
	public static final float[][] DfWH = {D0fWH, D1fWH, D2fWH, F0fWH, F1fWH, F2fWH, G0fWH, G1fWH, G2fWH};
	public static final float[][] DfWR = {D0fWR, D1fWR, D2fWR, F0fWR, F1fWR, F2fWR, G0fWR, G1fWR, G2fWR};
	public static final float[][] DxWX = {D0xWX, D1xWX, D2xWX, F0xWX, F1xWX, F2xWX, G0xWX, G1xWX, G2xWX};
	public static final float[][] DxWY = {D0xWY, D1xWY, D2xWY, F0xWY, F1xWY, F2xWY, G0xWY, G1xWY, G2xWY};
	public static final float[][] DxWW = {D0xWW, D1xWW, D2xWW, F0xWW, F1xWW, F2xWW, G0xWW, G1xWW, G2xWW};
	public static final float[][] DxWH = {D0xWH, D1xWH, D2xWH, F0xWH, F1xWH, F2xWH, G0xWH, G1xWH, G2xWH};
	public static final float[][] DxWR = {D0xWR, D1xWR, D2xWR, F0xWR, F1xWR, F2xWR, G0xWR, G1xWR, G2xWR};	
	/**
	 * baseangle[6][0] is G0baseangle[0], which is 2.
	 */
	public static final float[][] baseangle = {D0baseangle, D1baseangle, D2baseangle, F0baseangle, F1baseangle, F2baseangle, G0baseangle, G1baseangle, G2baseangle};	

	public static final boolean[][] inflateAll = {D0inflateAll, D1inflateAll, D2inflateAll, F0inflateAll, F1inflateAll, F2inflateAll, G0inflateAll, G1inflateAll, G2inflateAll};	

	/**
	 * This table is named rearWheel while its rows are the per-car rearWheels arrays; it is
	 * indexed the same way as the others.
	 */
	public static final int[][] rearWheel = {D0rearWheels, D1rearWheels, D2rearWheels, F0rearWheels, F1rearWheels, F2rearWheels, G0rearWheels, G1rearWheels, G2rearWheels};	
	
	/**
	 * For example, angleX[2][0] is D2angleX[0], which is .61, and smokeangleX[4][0] is
	 * F1smokeangleX[0], which is .21.
	 */
	public static final float[][] angleX = {D0angleX, D1angleX, D2angleX, F0angleX, F1angleX, F2angleX, G0angleX, G1angleX, G2angleX};
	public static final float[][] angleY = {D0angleY, D1angleY, D2angleY, F0angleY, F1angleY, F2angleY, G0angleY, G1angleY, G2angleY};
	public static final float[][] smokeangleX = {D0smokeangleX, D1smokeangleX, D2smokeangleX, F0smokeangleX, F1smokeangleX, F2smokeangleX, G0smokeangleX, G1smokeangleX, G2smokeangleX};
	public static final float[][] smokeangleY = {D0smokeangleY, D1smokeangleY, D2smokeangleY, F0smokeangleY, F1smokeangleY, F2smokeangleY, G0smokeangleY, G1smokeangleY, G2smokeangleY};
	public static final float[][] maxHeight = {D0maxHeight, D1maxHeight, D2maxHeight, F0maxHeight, F1maxHeight, F2maxHeight, G0maxHeight, G1maxHeight, G2maxHeight};
	public static final boolean[][] showCloseWheel = {D0showCloseWheel, D1showCloseWheel, D2showCloseWheel, F0showCloseWheel, F1showCloseWheel, F2showCloseWheel, G0showCloseWheel, G1showCloseWheel, G2showCloseWheel};
	
	/**
	 * For example, DISY[3][1] is F0ISY[1], which is 100.
	 */
	public static final float[][] DISW = {D0ISW, D1ISW, D2ISW, F0ISW, F1ISW, F2ISW, G0ISW, G1ISW, G2ISW};
	public static final float[][] DISH = {D0ISH, D1ISH, D2ISH, F0ISH, F1ISH, F2ISH, G0ISH, G1ISH, G2ISH};
	public static final float[][] DISX = {D0ISX, D1ISX, D2ISX, F0ISX, F1ISX, F2ISX, G0ISX, G1ISX, G2ISX};
	public static final float[][] DISY = {D0ISY, D1ISY, D2ISY, F0ISY, F1ISY, F2ISY, G0ISY, G1ISY, G2ISY};
	
	/**
	 * For example, DPFX[1][1] is D1PFX[1], which is -4.
	 */
	public static final float[][] DPFX = {D0PFX, D1PFX, D2PFX, F0PFX, F1PFX, F2PFX, G0PFX, G1PFX, G2PFX};
	public static final float[][] DPFY = {D0PFY, D1PFY, D2PFY, F0PFY, F1PFY, F2PFY, G0PFY, G1PFY, G2PFY};	
	
	/**
	 * Twelve rev-speed arrays, each holding 1.07, 1.1, 1.13, rising by about .03 per slot. They
	 * are separate array objects, so editing one leaves the others unchanged.
	 */
	public static final float[] tractorrevSpeedc1 = {1.07f, 1.1f, 1.13f};
	public static final float[] tractorrevSpeedFarm2 = {1.07f, 1.1f, 1.13f};
	
	public static final float[] tractorrevSpeedc2 = {1.07f, 1.1f, 1.13f};
	public static final float[] tractorrevSpeedc3 = {1.07f, 1.1f, 1.13f};
	public static final float[] tractorrevSpeedc4 = {1.07f, 1.1f, 1.13f};
	public static final float[] tractorrevSpeedc5 = {1.07f, 1.1f, 1.13f};
	
	public static final float[] tractorrevSpeedUv = {1.07f, 1.1f, 1.13f};
	public static final float[] tractorrevSpeedErv = {1.07f, 1.1f, 1.13f};
	public static final float[] tractorrevSpeedLawn = {1.07f, 1.1f, 1.13f};
	
	public static final float[] tractorrevSpeedFarm3 = {1.07f, 1.1f, 1.13f};
	public static final float[] tractorrevSpeedTruck2 = {1.07f, 1.1f, 1.13f};
	
	public static final float[] tractorrevSpeedCrazy = {1.07f, 1.1f, 1.13f};
	
	/**
	 * Twelve gas-off arrays, each .95 in all three slots. Neither these nor the rev-speed arrays
	 * are gathered into a combined table in this class.
	 */
	public static final float[] tractorgasOffSpeedc1 = {.95f, .95f, .95f};
	public static final float[] tractorgasOffSpeedFarm2 = {.95f, .95f, .95f};
	
	public static final float[] tractorgasOffSpeedc2 = {.95f, .95f, .95f};
	public static final float[] tractorgasOffSpeedc3 = {.95f, .95f, .95f};
	public static final float[] tractorgasOffSpeedc4 = {.95f, .95f, .95f};
	public static final float[] tractorgasOffSpeedc5 = {.95f, .95f, .95f};
	
	public static final float[] tractorgasOffSpeedUv = {.95f, .95f, .95f};
	public static final float[] tractorgasOffSpeedErv = {.95f, .95f, .95f};
	public static final float[] tractorgasOffSpeedLawn = {.95f, .95f, .95f};
	
	public static final float[] tractorgasOffSpeedFarm3 = {.95f, .95f, .95f};
	public static final float[] tractorgasOffSpeedTruck2 = {.95f, .95f, .95f};
	
	public static final float[] tractorgasOffSpeedCrazy = {.95f, .95f, .95f};
	
	/**
	 * gaugePX and gaugePY hold one entry, so only index 0 is valid, while gaugeW and gaugeH hold
	 * three. Reading gaugePX[1] would throw ArrayIndexOutOfBoundsException.
	 */
	public static final float gaugePX[] = {109};
	public static final float gaugePY[] = {489};
	public static final float gaugeW[] = {672,672,672};
	public static final float gaugeH[] = {117,117,117};
	/**
	 * The needs and needb groups are 25 apart in X (0 and 25) and share Y 53 and width 22. They
	 * differ only in height, 84 against 124.
	 */
	public static final float needsPX[] = {0,0,0};
	public static final float needsPY[] = {53,53,53};
	public static final float needsW[] = {22,22,22};
	public static final float needsH[] = {84,84,84};
	public static final float needbPX[] = {25,25,25};
	public static final float needbPY[] = {53,53,53};
	public static final float needbW[] = {22,22,22};
	public static final float needbH[] = {124,124,124};
	/**
	 * cflap and fflap are single-entry arrays of equal size, 14 by 26 at Y 43. fflap starts at
	 * 715, which is cflap's 699 plus its width 14 plus 2, leaving a 2-unit gap.
	 */
	public static final float cflapPX[] = {699};
	public static final float cflapPY[] = {43};
	public static final float cflapW[] = {14};
	public static final float cflapH[] = {26};
	public static final float fflapPX[] = {715};
	public static final float fflapPY[] = {43};
	public static final float fflapW[] = {14};
	public static final float fflapH[] = {26};

	/**
	 * gaugeX, gaugeY and the four need positions are indexed by variant. Variants 1 and 2 are
	 * identical and only variant 0 differs, for example need1X 68 against 90.
	 */
	public static final float gaugeX[] = {35,35,35};
	public static final float gaugeY[] = {183,183,183};
	public static final float need1X[] = {68,90,90};
	public static final float need2X[] = {154,162,162};
	public static final float need3X[] = {239,235,235};
	public static final float need4X[] = {323,310,310};
	/**
	 * For variant 0, the Y values of the four points are 215, 203, 203, 215, so points 1 and 4 sit
	 * level, as do 2 and 3. Variants 1 and 2 use 210, 202.5, 202.5, 209.5.
	 */
	public static final float need1Y[] = {215,210,210};
	/**
	 * 202.5f needs its f suffix for the same reason as explosionH: a double literal cannot fill a
	 * float array element.
	 */
	public static final float need2Y[] = {203,202.5f,202.5f};
	public static final float need3Y[] = {203,202.5f,202.5f};
	public static final float need4Y[] = {215,209.5f,209.5f};
	
	
}
