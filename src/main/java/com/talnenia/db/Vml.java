/*
 * Holds fixed numeric tables for three versions that share an index with the three names in png.
 * Each entry is a four-float array declared once per version (suffix 0, 1, 2). The two-dimensional
 * arrays at the end collect those three arrays in version order, so a caller picks one index from
 * 0 to 2 and reads the matching row from each group.
 */
package com.talnenia.db;

public class Vml {

	/**
	 * Position in this array is the version index that also selects a row from every grouped table
	 * below, so adding a name needs a matching fourth row in each group.
	 */
	public static final String png[] = { "water.png", "greenwater.png",
			"brownwater.png" }; // 3 water files

	/**
	 * All three versions hold the same four numbers, so any version index currently reads
	 * identical values; changing one version means editing only its own numbered field.
	 */
	public static final float ws0[] = { 1f, 1f, 800f, 480f }; // 3 versions
	public static final float ws1[] = { 1f, 1f, 800f, 480f }; // 3 versions
	public static final float ws2[] = { 1f, 1f, 800f, 480f }; // 3 versions

	public static final float land0[] = { 1f, 496f, 800f, 187f };
	public static final float land1[] = { 1f, 496f, 800f, 187f };
	public static final float land2[] = { 1f, 496f, 800f, 187f };

	public static final float sky0[] = { 1f, 862f, 799f, 114f };
	public static final float sky1[] = { 1f, 862f, 799f, 114f };
	public static final float sky2[] = { 1f, 862f, 799f, 114f };

	public static final float ctrlpanelbg0[] = { 1f, 731f, 149f, 109f };
	public static final float ctrlpanelbg1[] = { 1f, 731f, 149f, 109f };
	public static final float ctrlpanelbg2[] = { 1f, 731f, 149f, 109f };

	public static final float blackwave0[] = { 178f, 722f, 143f, 19f };
	public static final float blackwave1[] = { 178f, 722f, 143f, 19f };
	public static final float blackwave2[] = { 178f, 722f, 143f, 19f };

	public static final float bluewave0[] = { 349f, 718f, 128f, 17f };
	public static final float bluewave1[] = { 349f, 718f, 128f, 17f };
	public static final float bluewave2[] = { 349f, 718f, 128f, 17f };
	
	public static final float bigbluewave0[] = { 487f, 719f, 159f, 21f };
	public static final float bigbluewave1[] = { 487f, 719f, 159f, 21f };
	public static final float bigbluewave2[] = { 487f, 719f, 159f, 21f };
	
	
	/**
	 * Each quadruple here, as in every table in this class, has exactly four floats, and the third
	 * and fourth are positive in all shown rows.
	 */
	public static final float wm20[] = { 816f, 180f, 200f, 189f };
	public static final float wm21[] = { 816f, 180f, 200f, 189f };
	public static final float wm22[] = { 816f, 180f, 200f, 189f };

	public static final float mist0[] = { 809f, 3f, 195f, 183f };
	public static final float mist1[] = { 809f, 3f, 195f, 183f };
	public static final float mist2[] = { 809f, 3f, 195f, 183f };
	
	public static final float glare0[] = { 997f, 368f, 20f, 17f };
	public static final float glare1[] = { 997f, 368f, 20f, 17f };
	public static final float glare2[] = { 997f, 368f, 20f, 17f };
	
	/**
	 * Same layout as the tables above: three identical copies, one per version suffix.
	 */
	public static final float bouy0[] = { 913f, 911f, 105f, 105f };
	public static final float bouy1[] = { 913f, 911f, 105f, 105f };
	public static final float bouy2[] = { 913f, 911f, 105f, 105f };
	
	public static final float bouyfinish0[] = { 897f, 776f, 122f, 123f };
	public static final float bouyfinish1[] = { 897f, 776f, 122f, 123f };
	public static final float bouyfinish2[] = { 897f, 776f, 122f, 123f };
	

	/**
	 * These rows are the same array objects as the numbered fields, not copies, so writing ws0[2]
	 * also changes ws[0][2]; an index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
	 */
	public static final float ws[][] = { ws0, ws1, ws2 }; // water segment images
	public static final float land[][] = { land0, land1, land2 };
	public static final float sky[][] = { sky0, sky1, sky2 };
	public static final float ctrlpanelbg[][] = { ctrlpanelbg0, ctrlpanelbg1, ctrlpanelbg2 };
	public static final float blackwave[][] = { blackwave0, blackwave1, blackwave2 };
	public static final float bluewave[][] = { bluewave0, bluewave1, bluewave2 };
	public static final float bigbluewave[][] = { bigbluewave0, bigbluewave1, bigbluewave2 };
	public static final float wm2[][] = { wm20, wm21, wm22 };
	public static final float mist[][] = { mist0, mist1, mist2 };
	public static final float glare[][] = { glare0, glare1, glare2 };
	public static final float bouy[][] = { bouy0, bouy1, bouy2};
	public static final float bouyfinish[][] = { bouyfinish0, bouyfinish1, bouyfinish2};

}
