/*
 * Loads and holds, in static fields, the image regions and sound effects the game uses. load
 * builds one texture from an asset image and cuts named rectangles out of it by x, y, width and
 * height, then frees and recreates the fixed set of effect sounds. loadSound swaps the seven
 * engine sounds of one of two slots. Both release what they replace before creating anew, so they
 * can be called more than once. reload refreshes the shared texture and needs load to have run
 * first, because tp starts out null.
 */
package com.talnenia.db.main;

import android.content.res.AssetManager;

import com.talnenia.db.GLGame;
import com.talnenia.db.Sound;
import com.talnenia.db.Texture;
import com.talnenia.db.TextureRegion;

public class Assets {
	/**
	 * The single texture that load cuts its regions from; each call to load replaces it.
	 */
	static Texture tp;
	/**
	 * Regions built in load from tp, each a rectangle given as x, y, width, height on that
	 * texture.
	 */
	static TextureRegion bg, fg, mg,bk,fwd,boostgg,installed,skid,treeimg,ropepole,
	smoke, bear, exflame , treepopup,beta,season,atm, wifion,wifioff,starfill,starempty,resultbbl,damage,raceoverbox,
	accelpic,clutchpic,tires, buster,atmbk,chute,equip, equipped,locked,
	dot,comma ,apostrophe ,questionmark,at,cu,au,hyphen,of,colon,exclamation,
	logo,dollar, blank,plussign, accel,clutch,gauge, needleb,needles,explosionfire,explosionsmoke, ttgauge,div,
	upgradepill,flamesquare,progfin,result,williebar,williebartire,
	nitrous,spark,sell,googleplay,store,menu,garage,races,quit,explosion,percent,startline,line,board;
	
	/**
	 * Digit j is cut at (numberX[j], numberY[j]) as a 63x63 square, so for example digit 3 comes
	 * from (960, 576) and digit 8 from (960, 512).
	 */
	public static final float[] numberX = { 832, 896, 960, 960, 960, 832, 896, 960, 960, 960};
	public static final float[] numberY = { 896, 896, 896, 576, 768, 960, 960, 960, 512, 704};
	
	// gauge and needle positions and sizes on the texture
	public static final float[] gaugePX = {109f};
	public static final float[] gaugePY = {489f};
	
	public static final float[] gaugeW={672f,672f,672f};
	public static final float[] gaugeH={117f,117f,117f};
	
	/**
	 * load reads only index 0 of these needle arrays, giving the small needle the rectangle (0,
	 * 53, 22, 84) and the big needle (25, 53, 22, 124).
	 */
	public static final float[] needsPX={0f,0f,0f};
	public static final float[] needsPY={53f,53f,53f};
	public static final float[] needsW={22f,22f,22f};
	public static final float[] needsH={84f,84f,84f};
	public static final float[] needbPX={25f,25f,25f};
	public static final float[] needbPY={53f,53f,53f};
	public static final float[] needbW={22f,22f,22f};
	public static final float[] needbH={124f,124f,124f};
	AssetManager am; 
	
	static TextureRegion[] garagepartcondition=new TextureRegion[3];
	/**
	 * load fills row 0: glyph k sits at x = 64*(k mod 13), with y = 896 for k below 13 and y = 960
	 * from 13 on, so k = 14 gives (64, 960).
	 */
	static TextureRegion[][] text= new TextureRegion[2][26];
	static TextureRegion[] num = new TextureRegion[10];
	static TextureRegion blacktext;
	/**
	 * The three states of each button are stacked 30 pixels apart vertically, for example
	 * race[0..2] at y = 703, 733 and 763.
	 */
	static TextureRegion[] buy=new TextureRegion[3],race=new TextureRegion[3];
	static TextureRegion[] character=new TextureRegion[3];
	static TextureRegion toolcabinet,setupmenublock,tutorialind,bgindLarge,bgind;
	/**
	 * Filled by the loop in load, whose bound of 8 matches this length.
	 */
	static TextureRegion[] playerIcon=new TextureRegion[8];
	static TextureRegion[] tree=new TextureRegion[2],dragster=new TextureRegion[2], dragstershadow=new TextureRegion[2], smallwheel=new TextureRegion[2], bigwheel=new TextureRegion[2], treelight=new TextureRegion[2];
	static TextureRegion rope, ropeshadow, progbar, progind,bgm,bgslice,leadbubble;
	static TextureRegion treeshadow, thrashing,nosbottle,stopads,rarrow,larrow;
	static TextureRegion standings,measurearrow;
	static TextureRegion[]puddle=new TextureRegion[2];
	static TextureRegion[]leagues=new TextureRegion[2];
	static Sound blip,count,decount,explode,partbuy,bendingmetal,splash,cheers,click;
	/**
	 * Four 2x10 slivers spaced 3 pixels apart in x; index 3 is the leftmost at x = 214, then
	 * indexes 0, 1 and 2 at 217, 220 and 223.
	 */
	static TextureRegion[] ttneedle=new TextureRegion[4];
	static TextureRegion[] sponsor=new TextureRegion[5];
	static TextureRegion ttgaugebg;
	
	/**
	 * Engine sound sets, one per slot, filled and replaced by loadSound for the slot it is given.
	 */
	static Sound[] afostart = new Sound[2];
	static Sound[] afo= new Sound[2];
	static Sound[] afodoppler= new Sound[2];
	static Sound[] afostop = new Sound[2];
	static Sound[] anfo= new Sound[2];
	static Sound[] anfobg= new Sound[2];
	static Sound[] alcohol= new Sound[2];
	
	/**
	 * Textures come first, then sounds; every region takes tp as its source, so tp must be built
	 * before any region is created.
	 */
	public static void load(AssetManager am,GLGame game){
		try{
			// On the first call tp is null, and the resulting exception is swallowed. On later
			// calls this frees the previous texture before a new one takes its place, which this
			// method would otherwise never release.
			tp.dispose();
		}catch(Exception e){
			
		}
		
		// The image asset is opened through the given AssetManager; game is passed through to the
		// Texture constructor.
		tp = new Texture(game,"db_small.png",am);
		nosbottle = new TextureRegion(tp, 713, 274, 134,62);
		setupmenublock=new TextureRegion(tp, 652, 306, 202,61);
		
		blacktext = new TextureRegion(tp, 64, 833, 63, 63);
		
		rope = new TextureRegion(tp, 399, 501, 16, 257);
		ropeshadow = new TextureRegion(tp, 418, 501, 2, 255);
		ropepole= new TextureRegion(tp, 429, 494, 12, 96);
		
		progbar= new TextureRegion(tp, 228, 187, 560, 26);
		progind = new TextureRegion(tp, 214, 145, 21, 10);
		progfin= new TextureRegion(tp, 160, 142, 12, 24);

		tree[0] = new TextureRegion(tp, 399, 69, 66, 99);
		tree[1] = new TextureRegion(tp, 331, 46, 66, 99);
		

		treelight[0] = new TextureRegion(tp, 281, 42, 37, 31);
		treelight[1] = new TextureRegion(tp, 281, 72, 37, 31);
		sponsor[0]= new TextureRegion(tp, 884, 439, 64, 38);
		sponsor[1]= new TextureRegion(tp, 878, 388, 76, 47);
		sponsor[2]= new TextureRegion(tp, 663, 412, 67, 41);
		sponsor[3]= new TextureRegion(tp, 666, 371, 35, 32);
		sponsor[4]= new TextureRegion(tp, 801, 391, 68, 31);
		
		boostgg = new TextureRegion(tp, 336, 704, 47, 16);
		nitrous = new TextureRegion(tp, 547, 29, 122, 142);
		tires= new TextureRegion(tp, 122, 732, 123, 126);
		williebartire= new TextureRegion(tp, 282, 41, 77, 77);
		installed= new TextureRegion(tp, 610,1, 127, 20);
		ttgauge = new TextureRegion(tp, 214, 705, 120, 10);
		ttneedle[0] = new TextureRegion(tp, 217, 716, 2, 10);
		ttneedle[3] = new TextureRegion(tp, 214, 716, 2, 10);
		ttneedle[1] = new TextureRegion(tp, 220, 716, 2, 10);
		ttneedle[2] = new TextureRegion(tp, 223, 716, 2, 10);
		bgm=new TextureRegion(tp, 612, 706, 344, 41);
		bgslice=new TextureRegion(tp, 452, 171, 207, 16);
		chute=new TextureRegion(tp, 212, 78, 66, 119);
		williebar=new TextureRegion(tp, 84, 143, 113, 42);
		beta=new TextureRegion(tp, 232, 44, 48, 33);
		wifion=new TextureRegion(tp, 78, 455, 24, 24);
		wifioff=new TextureRegion(tp, 78, 430, 24, 24);
		starempty=new TextureRegion(tp, 106, 449, 17, 16);
		starfill=new TextureRegion(tp, 107, 432, 17, 16);
		
		leagues[0]=new TextureRegion(tp, 458, 223, 102, 102);
		leagues[1]=new TextureRegion(tp, 561, 220, 102, 102);
		spark=new TextureRegion(tp, 199, 42, 31, 28);
		sell=new TextureRegion(tp, 119, 708, 51, 22);
		googleplay=new TextureRegion(tp, 479, 65, 64, 64);
		measurearrow=new TextureRegion(tp, 347, 448, 85, 22);
		div=new TextureRegion(tp, 661, 593, 5, 33);
		store=new TextureRegion(tp, 248, 708, 60, 22);
	
		menu=new TextureRegion(tp, 310, 708, 57, 22);
		garage=new TextureRegion(tp, 171, 708, 73, 22);
		races=new TextureRegion(tp, 238, 737, 50, 22);
		stopads=new TextureRegion(tp, 171, 768, 69, 22);
		quit=new TextureRegion(tp, 445, 708, 50, 22);
		
		standings=new TextureRegion(tp, 290, 737, 103, 22);
		atm=new TextureRegion(tp, 750, 68, 37, 55);
		
		season=new TextureRegion(tp, 370, 708, 70, 22);
		atmbk = new TextureRegion(tp, 584, 570, 75, 65);
		
		// Icon i is a 63x63 square at x = 448 + 64*i on row y = 640, so i = 7 lands at x = 896.
		for (int i=0; i<8; i++){
			playerIcon[i]=new TextureRegion(tp, 448+(64*i), 640, 63, 63);}
		
		resultbbl= new TextureRegion(tp, 548, 468, 224, 98);
		upgradepill= new TextureRegion(tp, 1, 275, 60, 21);

		logo=new TextureRegion(tp, 87, 331, 133, 84);
		explosionfire= new TextureRegion(tp, 293, 0, 34, 36);
		explosionsmoke= new TextureRegion(tp, 258, 0, 34, 36);
		skid = new TextureRegion(tp, 859, 254, 37, 12);
		puddle[0] = new TextureRegion(tp, 842, 133, 85, 60);
		puddle[1] = new TextureRegion(tp, 862, 196, 96, 56);
		
		thrashing = new TextureRegion(tp, 400, 641, 283, 98);
		raceoverbox= new TextureRegion(tp, 110, 498, 280, 204);
		
		character[0]=new TextureRegion(tp, 0, 0, 0, 0);
		character[1]=new TextureRegion(tp, 0, 0, 0, 0);
		character[2]=new TextureRegion(tp, 0, 0, 0, 0); 
		
		race[0]=new TextureRegion(tp, 3, 703, 58, 29);
		race[1]=new TextureRegion(tp, 3, 733, 58, 29);
		race[2]=new TextureRegion(tp, 3, 763, 58, 29);
		
		buy[0]=new TextureRegion(tp, 64, 704, 51, 29);
		buy[1]=new TextureRegion(tp, 64, 734, 51, 29);
		buy[2]=new TextureRegion(tp, 64, 764, 51, 29);
		
		locked=new TextureRegion(tp, 117, 706, 51, 26);
		equipped=new TextureRegion(tp, 117, 735, 51, 26);
		equip=new TextureRegion(tp, 117, 766, 51, 26);
		buster=new TextureRegion(tp, 208, 311, 17, 17);
		
		tutorialind=new TextureRegion(tp,826,469,44,50);
		treepopup=new TextureRegion(tp,858,55,70,204);
		
		bgindLarge=new TextureRegion(tp,672,589,288,41);
		
		bgind=new TextureRegion(tp,110,473,288,23);
		
		garagepartcondition[0]=new TextureRegion(tp, 929, 55, 22, 22);
		garagepartcondition[1]=new TextureRegion(tp, 929, 78, 22, 22);
		garagepartcondition[2]=new TextureRegion(tp, 929, 101, 22, 22);
		
		damage=new TextureRegion(tp,729,159,104,24);
		
		bear=new TextureRegion(tp,343,236,103,198);
		
		toolcabinet=new TextureRegion(tp,3,686,130,144);
		colon=new TextureRegion(tp,960,256,63,63);
		comma=new TextureRegion(tp,0,832,63,63);
		cu=new TextureRegion(tp,0,0,64,483);
		au=new TextureRegion(tp,65,0,64,483);
		treeimg=new TextureRegion(tp,211,770,27,81);
		treeshadow=new TextureRegion(tp,214,74,64,42);
		exflame=new TextureRegion(tp,211,853,25,27);
		explosion=new TextureRegion(tp,619,0,35,35);
		accel=new TextureRegion(tp,1194,0,91,91);
		clutch=new TextureRegion(tp,1100,0,91,91);
		
		gauge=new TextureRegion(tp,286,771,672,123);
		// Built from the needle arrays above instead of literals, so editing index 0 of those
		// arrays moves these regions.
		needles=new TextureRegion(tp,needsPX[0],needsPY[0],needsW[0],needsH[0]);
		needleb=new TextureRegion(tp,needbPX[0],needbPY[0],needbW[0],needbH[0]);
		smoke=new TextureRegion(tp,329,12,11,11);
		
		// letters: two rows of 13 glyphs, 64px apart
		text[0][0] = new  TextureRegion(tp,0,896,63,63);
		text[0][1] = new  TextureRegion(tp,64,896,63,63);
		text[0][2] = new  TextureRegion(tp,128,896,63,63);
		text[0][3] = new  TextureRegion(tp,192,896,63,63);
		text[0][4] = new  TextureRegion(tp,256,896,63,63);
		text[0][5] = new  TextureRegion(tp,320,896,63,63);
		text[0][6] = new  TextureRegion(tp,384,896,63,63);
		text[0][7] = new  TextureRegion(tp,448,896,63,63);
		text[0][8] = new  TextureRegion(tp,512,896,63,63);
		text[0][9] = new  TextureRegion(tp,576,896,63,63);
		text[0][10] = new TextureRegion(tp,640,896,63,63);
		text[0][11] = new TextureRegion(tp,704,896,63,63);
		text[0][12] = new TextureRegion(tp,768,896,63,63);
		text[0][13] = new TextureRegion(tp,0,960,63,63);
		text[0][14] = new TextureRegion(tp,64,960,63,63);
		text[0][15] = new TextureRegion(tp,128,960,63,63);
		text[0][16] = new TextureRegion(tp,192,960,63,63);
		text[0][17] = new TextureRegion(tp,256,960,63,63);
		text[0][18] = new TextureRegion(tp,320,960,63,63);
		text[0][19] = new TextureRegion(tp,384,960,63,63);
		text[0][20] = new TextureRegion(tp,448,960,63,63);
		text[0][21] = new TextureRegion(tp,512,960,63,63);
		text[0][22] = new TextureRegion(tp,576,960,63,63);
		text[0][23] = new TextureRegion(tp,640,960,63,63);
		text[0][24] = new TextureRegion(tp,704,960,63,63);
		text[0][25] = new TextureRegion(tp,768,960,63,63);
		
		dollar=new TextureRegion(tp,960,832,63,63);
		plussign=new TextureRegion(tp,960,320,63,63);
		
		// The bound of 10 matches num and both coordinate arrays.
		for (int j = 0; j < 10; j++) {
				num[j]=new TextureRegion(tp,numberX[j],numberY[j],63,63);
		}
		
blank=new TextureRegion(tp,1984,1984,64,64);
leadbubble=new TextureRegion(tp,1,233,98,41);

accel=new TextureRegion(tp,556,325,90,120);
clutch=new TextureRegion(tp,458,325,90,120);
cu=new TextureRegion(tp,0,0,32,241);
au=new TextureRegion(tp,32,0,32,241);

hyphen=new TextureRegion(tp,230,311,63,63);
at=new TextureRegion(tp,960,448,63,63);
dot=new TextureRegion(tp,960,640,63,63);
percent=new TextureRegion(tp,960,384,63,63);
questionmark=new TextureRegion(tp,896,511,63,63);
apostrophe=new TextureRegion(tp,130,1,64,64);
of=new TextureRegion(tp,222,376,64,64);
exclamation=new TextureRegion(tp,831,318,63,63);
flamesquare=new TextureRegion(tp,794,207,63,63);
larrow=new TextureRegion(tp,128,832,63,63);
rarrow=new TextureRegion(tp,192,832,63,63);
bk=new TextureRegion(tp,112,240,46,90);
fwd=new TextureRegion(tp,159,240,46,90);
		
		// A later call frees the previous sounds first; on the first call blip is null and the
		// exception is ignored.
		try{
			// The dispose calls run in sequence, so the first null field throws and every call
			// after it in the block is skipped.
			blip.dispose(); count.dispose(); decount.dispose(); explode.dispose(); partbuy.dispose();
			bendingmetal.dispose(); splash.dispose(); cheers.dispose(); click.dispose();
		}catch(Exception e){
		}
		// Each sound is created through the game's audio object, and only after the old ones are
		// freed, so a repeated load swaps the set rather than adding to it.
		blip=game.getAudio().newSound("blip.ogg");
		count=game.getAudio().newSound("countlife.ogg");
		decount=game.getAudio().newSound("removelife.ogg");
		explode=game.getAudio().newSound("explode.ogg");
		partbuy=game.getAudio().newSound("partbuy.ogg");
		bendingmetal=game.getAudio().newSound("bendingmetal.ogg");
		splash=game.getAudio().newSound("watersplash.ogg");
		cheers=game.getAudio().newSound("cheers.ogg");
		click=game.getAudio().newSound("click.ogg");
		
	}

	/**
	 * pos selects slot 0 or 1; every array here has length 2.
	 */
	public static void loadSound(GLGame game,int pos,String anfobgFile,String anfoFile,String afostartFile,String afoFile,String afodopplerFile,String afostopFile,String alcoholFile){
		// If a slot has never been filled, anfobg[pos] is null, the first call throws, and none of
		// the seven disposes run. The exception is caught and loading goes on.
		try{
			anfobg[pos].dispose();
			anfo[pos].dispose();
			afostart[pos].dispose();
			afo[pos].dispose();
			afodoppler[pos].dispose();
			afostop[pos].dispose();
			alcohol[pos].dispose();
		}catch(Exception e){
			
		}
		// Writes the seven file names, joined by hyphens, to standard output.
		System.out.println(anfobgFile+"-"+anfoFile+"-"+afostartFile+"-"+afoFile+"-"+afodopplerFile+"-"+afostopFile+"-"+alcoholFile);
		
		// Unlike the dispose block, these lines are not guarded, so a pos outside 0 and 1 throws
		// ArrayIndexOutOfBoundsException from here to the caller.
		anfobg[pos]=game.getAudio().newSound(anfobgFile);
		anfo[pos]=game.getAudio().newSound(anfoFile);
		afostart[pos]=game.getAudio().newSound(afostartFile);
		afo[pos]=game.getAudio().newSound(afoFile);
		afodoppler[pos]=game.getAudio().newSound(afodopplerFile);
		afostop[pos]=game.getAudio().newSound(afostopFile);
		alcohol[pos]=game.getAudio().newSound(alcoholFile);
	}
	
	/**
	 * Delegates to the shared texture, so it throws a NullPointerException if load has never run.
	 */
	public static void reload() {
        tp.reload();
    }

}
