package com.talnenia.db.main;

import android.content.Context;
import android.os.Message;

import com.talnenia.db.BLib;
import com.talnenia.db.DynamicGameObject;
import com.talnenia.db.GLGame;
import com.talnenia.db.GLGraphics;
import com.talnenia.db.Input;
import com.talnenia.db.MLib;
import com.talnenia.db.PLib;
import com.talnenia.db.Screen;
import com.talnenia.db.Texture;
import com.talnenia.db.TextureRegion;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class DragRace extends GLGame {
	float accelMax = 22;
	int toDamage = 0;
	int toDamageSub = 0;
	public void AccelDamage(int x, float d) {
        toDamage = rando.nextInt(8);
        if (toDamage == 6) {
        	toDamage = rando.nextInt(6);
        }
        toDamageSub = rando.nextInt(4);
        // toDamage is drawn from 0..7 and a 6 is re-drawn from 0..5, so part 6 is never hit. Parts
        // 0..5 each come up 7 times in 48 and part 7 comes up 6 times in 48.
        dr[x].accelTotal -= d / (dr[myD].motorPartL[toDamage] + 1);
        // Parts 0 and 1 share the health row picked by dr[x].bore, the same row AccelCalculate and
        // AccelSave use.
        if (toDamage == 0 || toDamage == 1) {
        	// part selected by bore
        	dr[x].motorPartHealth[dr[x].bore][toDamageSub] -= d / (dr[myD].motorPartL[toDamage] + 1);
        	if (dr[x].motorPartHealth[dr[x].bore][toDamageSub] <= 0) {
        		// partFailed is only ever set to true here, never cleared.
        		partFailed = true;
        		partThatFailed = toDamage;
        	}
        } else if (toDamage == 2 || toDamage == 3){
        	// crank / cam
        	dr[x].motorPartHealth[toDamage][0] -= d / (dr[myD].motorPartL[toDamage] + 1);
        	if (dr[x].motorPartHealth[toDamage][0] <= 0) {
        		partFailed = true;
        		partThatFailed = toDamage;
        	}
        	
        } else {
        	dr[x].motorPartHealth[toDamage][toDamageSub] -= d / (dr[myD].motorPartL[toDamage] + 1);
        	if (dr[x].motorPartHealth[toDamage][toDamageSub] <= 0) {
        		partFailed = true;
        		partThatFailed = toDamage;
        	}
        }
        if (x == myD) {
	        if (partFailed) {
	        	System.out.println("partFailed " + partThatFailed + " d is " + d + " " + dr[myD].motorPartL[toDamage]);
	        }
        }
        // toDamage and motorPartL[toDamage] are used directly as indices, so both must lie within
        // PLib.pitUpgradeCost.
        fixCost = PLib.pitUpgradeCost[toDamage][dr[myD].motorPartL[toDamage]];
        // accelTotal and the health cell drop by the same amount, so accelTotal stays the sum of
        // the health cells that AccelCalculate adds up.
        dr[x].accelMult = dr[x].accelTotal / accelMax;
	}
	
	public void AccelCalculate(int x) {
    	dr[x].accel = 0;
    	dr[x].accel += MLib.mAccel[dr[x].mC][dr[x].mI];
        // The flag is matched against an exact stored value, and an absent key reads as -1 so it
        // never matches.
        if (ObscuredSharedPreferences.getInt(this, "pB[" + dr[x].vC + "][" + dr[x].vI + "][0][" + 1 + "]", -1) == 12301) {
            dr[x].accel += 0.1f;
        }
        if (ObscuredSharedPreferences.getInt(this, "pB[" + dr[x].vC + "][" + dr[x].vI + "][0][" + 2 + "]", -1) == 12302) {
            dr[x].accel += 0.1f;
        }
    	if (dr[x].blower == 1) {
    		// blower
    		dr[x].accel += 0.1f;
    	}
    	if (dr[x].bore == 1 && dr[x].port == 1) {
    		dr[x].accel += 0.1f;
    	}
	System.out.println("addtl accels >" + MLib.crankBonus_Motor[dr[x].mI][dr[x].motorPart[2]] + "--" + dr[x].motorPartL[2] + "--" + MLib.crankBonus_Motor[dr[x].mI][dr[x].motorPart[2]]*(dr[x].motorPartL[2]/5.0f*2.0f)
		+ " >" + MLib.rodBonus_Motor_Crank[dr[x].mI][dr[x].motorPart[2]][dr[x].motorPart[7]] + "--" + dr[x].motorPartL[7] + "--" + MLib.rodBonus_Motor_Crank[dr[x].mI][dr[x].motorPart[2]][dr[x].motorPart[7]]*(dr[x].motorPartL[7]/5.0f*2.0f) 
		+ " >" + MLib.pistonBonus_Motor_Crank_Rod[dr[x].mI][dr[x].motorPart[2]][dr[x].motorPart[7]][dr[x].motorPart[dr[x].bore]] + "--" + dr[x].motorPartL[dr[x].bore] + "--" + MLib.pistonBonus_Motor_Crank_Rod[dr[x].mI][dr[x].motorPart[2]][dr[x].motorPart[7]][dr[x].motorPart[dr[x].bore]]*(dr[x].motorPartL[dr[x].bore]/5.0f*2.0f) 
		+ " >" + MLib.valveBasedOnCam[dr[x].motorPart[3]][dr[x].motorPart[4]] + "--" + dr[x].motorPartL[4] + "--" + MLib.valveBasedOnCam[dr[x].motorPart[3]][dr[x].motorPart[4]]*(dr[x].motorPartL[4]/5.0f*2.0f)
			);
    	
    	// Each part adds its table bonus plus 0.01 per level. For example, level 5 adds 5/5*0.05 =
    	// 0.05.
    	dr[x].accel += MLib.crankBonus_Motor[dr[x].mI][dr[x].motorPart[2]] + (dr[x].motorPartL[2]/5.0f) * .05f;   
    	dr[x].accel += MLib.rodBonus_Motor_Crank[dr[x].mI][dr[x].motorPart[2]][dr[x].motorPart[7]] + (dr[x].motorPartL[7]/5.0f) * .05f;   
    	dr[x].accel += MLib.pistonBonus_Motor_Crank_Rod[dr[x].mI][dr[x].motorPart[2]][dr[x].motorPart[7]][dr[x].motorPart[dr[x].bore]] + (dr[x].motorPartL[dr[x].bore]/5.0f) * .05f;   
    	dr[x].accel += MLib.valveBasedOnCam[dr[x].motorPart[3]][dr[x].motorPart[4]] + (dr[x].motorPartL[4]/5.0f) * .05f;   
    	dr[x].accel += (dr[x].motorPartL[3]/5.0f) * .05f;    	 
    	dr[x].accel += (dr[x].motorPartL[5]/5.0f) * .05f;    	 

    	dr[x].accel -= PLib.propAccelPenalty[dr[x].prop];
    	// This has to come after the prop penalty. For example, mass 500 and accel 1.0 give 2 -
    	// 0.5 = 1.5, while mass 1500 gives 0.5, which is raised to 1. An accel of exactly 0 gives
    	// 2 - infinity, so liftMult ends at 1.
    	dr[x].liftMult = 2.0f - (BLib.mass[dr[x].vC][dr[x].vI] / dr[x].accel / 1000.0f);
    	if (dr[x].liftMult < 1) {
    		dr[x].liftMult = 1;
    	}
    	System.out.println("dr[x].liftMult is " + dr[myD].liftMult + " blibmass " + BLib.mass[dr[x].vC][dr[x].vI] + " " + dr[x].accel);
    	dr[x].accelTotal = 0;
    	// These are 22 cells: 4 in the bore row, 1 each for rows 2 and 3, and 4 each for rows
    	// 4..7. With accelMax at 22, a health of 1.0 in every cell gives accelMult 1.0.
    	for (int k = 0; k < 4; k++) {
    		dr[x].accelTotal += dr[x].motorPartHealth[dr[x].bore][k];
    	}
    	dr[x].accelTotal += dr[x].motorPartHealth[2][0];
    	dr[x].accelTotal += dr[x].motorPartHealth[3][0];
    	for (int k = 4; k < 8; k++) {
    		for (int l = 0; l < 4; l++) {
    			dr[x].accelTotal += dr[x].motorPartHealth[k][l];
    		}
    	}

        dr[x].accelMult = dr[x].accelTotal / accelMax;
        
		System.out.println("dr[x].accel is " + dr[x].accel + " accellMult is " + dr[x].accelMult);
	}
	public void AccelSave(int x) {
        for (int k = 0; k < 4; k++) {             	
        	// The key includes the installed part type, so each type keeps its own saved health.
        	// Only the cells that AccelCalculate sums are written: the bore row, column 0 of rows
        	// 2 and 3, and rows 4..7.
        	ObscuredSharedPreferences.putFloat(this, "pC[" + dr[x].vC + "][" + dr[x].vI + "][" + dr[x].mI + "][" + dr[x].bore + "][" + dr[x].motorPart[dr[x].bore] + "][" + k + "]", dr[x].motorPartHealth[dr[x].bore][k]);
        }
        ObscuredSharedPreferences.putFloat(this, "pC[" + dr[x].vC + "][" + dr[x].vI + "][" + dr[x].mI + "][" + 2 + "][" + dr[x].motorPart[2] + "][" + 0 + "]", dr[x].motorPartHealth[2][0]);
        ObscuredSharedPreferences.putFloat(this, "pC[" + dr[x].vC + "][" + dr[x].vI + "][" + dr[x].mI + "][" + 3 + "][" + dr[x].motorPart[3] + "][" + 0 + "]", dr[x].motorPartHealth[3][0]);
    	for (int k = 4; k < 8; k++) {
            for (int j = 0; j < 4; j++) {    
            	ObscuredSharedPreferences.putFloat(this, "pC[" + dr[x].vC + "][" + dr[x].vI + "][" + dr[x].mI + "][" + k + "][" + dr[x].motorPart[k] + "][" + j + "]", dr[x].motorPartHealth[k][j]);
            }
    	}
	}
    public class OffloadThread implements Runnable {
    	/**
    	 * Set task and arg before running. The default of -1 and any unknown task do nothing.
    	 */
    	public int task = -1;
    	public int arg = 0;
    	public static final int OFFLOAD_ACCELCALCULATE = 0;
    	public static final int OFFLOAD_SETREACTIONTIME = 1;
		@Override
		public void run() {
			switch(task) {
				case OFFLOAD_ACCELCALCULATE:
					AccelCalculate(arg);
				break;
				case OFFLOAD_SETREACTIONTIME:
					SetReactionTime(arg);
				break;
				default:
				break;					
			}
		}
    }
    /**
     * Any failure is ignored, so the file may not exist afterwards. CheckForFile tests only for
     * its presence.
     */
    public void CreateFile(String file) {
    	try {
    		FileOutputStream fos = openFileOutput(file,Context.MODE_WORLD_READABLE);
    		OutputStreamWriter osw = new OutputStreamWriter(fos);
    	      
    		osw.write("removing or altering this file may cause undesired results, "+
    	                "but feel free it's your device");
    			      
    		osw.flush();
    		osw.close();
    		
    	}
    		catch (Exception e) {
    	}

    }
    @Override
    public Boolean CheckForFile(String file) {
    		// This is true whenever the file opens and one read of up to 15000 chars does not
    		// throw. An empty file still counts as present.
    		Boolean exists = true;
    	    try {
    	      FileInputStream fis = openFileInput(file);
    	      InputStreamReader isr = new InputStreamReader(fis);
    	      isr.read(new char[15000]);

    	      } catch (Exception e) {
    	    	  exists = false;
    	      }
    	    return exists;
    }
    public class GameInstance extends Screen {
    	public class TextureLoad implements Runnable {
    		int directive = 0;
    		int arg = 0;
    		@Override
    		public void run() {
    	    	// Only LOAD_STOREDRAGSTERS is acted on. Other directives return without work.
    	    	if(directive == LOAD_STOREDRAGSTERS) {
        			LoadStoreVehicles(0);
        		} 
    		}
    	}
		public static final int BUTTON_SEASON = 0;
		public static final int BUTTON_ATM = 1;
		public static final int BUTTON_RACE = 2;
		public static final int BUTTON_PIT = 3;
		public static final int BUTTON_STORE = 4;
		public static final int BUTTON_MENU = 5;
		public static final int BUTTON_GARAGE = 6;
		public static final int BUTTON_RANK = 7;
		public static final int BUTTON_LOAD = 8;
		public static final int BUTTON_SELL = 9;
		public static final int BUTTON_OK = 10;
		
		Input.TouchEvent event;
        DynamicGameObject moto;
        DynamicGameObject d;
        DynamicGameObject sm;
        List<Input.TouchEvent> touchEvents;
        public float smokeStartX = 0;
        public float smokeStartY = 0;
        boolean heatTireDoneBoth = false;
        float smokeLastS;
        float smokeLastD;
        boolean newFastest = false;
        static final int LOAD_STOREDRAGSTERS = 0;
        float startAt;
        float lastTrim = 11;
        /**
         * This is 100..349 inclusive.
         */
        int raceWait = rando.nextInt(250) + 100;
        /**
         * These bob arrays are parallel, one entry for each of three store vehicles.
         */
        boolean[] storeVehiclebobDir = {false, true, false};
        float[] storeVehiclebobY = {0, 2, 1};
        float[] storeVehiclebobRate = {.1f, .1f, .1f};
        float[] storeVehicleangle = {0, 0, 0};
        float storeItemGap = 60;
        float slideInPartTrackY = 0;
        int sP = 0;

        boolean engineDown = false;
        float setupHeadLocY = 500;
        float setupBlockLocY = 500;
        float motorSetupLocX = 0;
        float setupBoatLocX = 400;
        float setupBoatLocY = 150;
        float setupBoatSizeMult = 1.5f;
        float tractorDownAmt = 0;
        
        float[] typeSwitchX = {359, 401};
        float slideScreenAmtLast = 0;
        boolean isDown = false;
        int presentSubSetupType;

        boolean scrollDir;
        float engineDownAmt;
        boolean tractorTransitionDirection;
        boolean nextClass;
        int[] sPPC;
        float[] pitItemLocX = {100,320,525,100,320,525};
        float[] pitItemLocY = {80, 80, 80, 280, 280, 280};
        int[] sPCP;
        float partHealth = 0;
        int pC = 0;
        boolean didAFix;
        int sparkamt;
        float[] sparkX;
        float[] sparkY;
        float[] sparkvelocityX;
        float[] sparkvelocityY;
        boolean do_boat_audio;
        float vl;
        PlaySoundThread pst;
        Thread pstt;
        PlaySoundThread psst;
        Thread psstt;
        TextureLoad tl;
		int[] storePaintType;
		int movee;
		
		float propZoom; 
		float lastwakeWSize;
		float lastwakeHSize; 

        int[][][] dragsterRecord;
        public GLGraphics glGraphics;
        int length;
        long[] mhld;
        long[] mny;
        int monpos;
        int[] nstr;
        float progFinLoc;
        float progIndRate;
        String[] sVehicleMass;
        boolean showtreelight;
        float[][] storefrontWaterX;
        Thread tlt;
        int treelightcolor;
        float[] pitIconX = {1, 123, 255, 381, 380, 389};
        float[] pitIconY = {1, 1, 1, 94, 231, 357};
        float[] pitIconW = {121, 128, 130, 128, 131, 121};
        float[] pitIconH = {126, 135, 124, 136, 123, 126};
        /**
         * The level indicator rows step down by 23 (347, 324, ...), which is pitLevelIndH 22 plus
         * 1.
         */
        float[] pitLevelIndX = {363, 363, 363, 363, 363};
        float[] pitLevelIndY = {347, 324, 301, 278, 255};
        /**
         * These also step by 23 (476, 453, ...), matching the level indicator spacing.
         */
        float[] pitConvIndX = {316, 316, 316, 316, 316};
        float[] pitConvIndY = {476, 453, 430, 407, 384};
        float pitLevelIndW = 144;
        float pitLevelIndH = 22;
        float[] t0RX = {104, 120, 305, 374, 19, 13, 199, 223, 349};
        float[] t0RY = {329, 411, 328, 332, 308, 398, 342, 406, 403};
        float[] t0RW = {65, 84, 45, 64, 77, 88, 91, 86, 94};
        float[] t0RH = {69, 62, 64, 68, 86, 94, 56, 84, 91};
        float[] t1RX = {7, 97, 190, 291, 362, 1, 110, 212, 380};
        float[] t1RY = {295, 290, 284, 298, 289, 371, 370, 375, 387};
        float[] t1RW = {82, 86, 83, 58, 90, 106, 93, 141, 53};
        float[] t1RH = {73, 78, 79, 59, 80, 66, 68, 49, 29};
        /**
         * Each row is a full set of nine rects. t0R* and t1R* must stay the same length so that an
         * index is valid in both.
         */
        float[][] tRX = {t0RX, t1RX};
        float[][] tRY = {t0RY, t1RY};
        float[][] tRW = {t0RW, t1RW};
        float[][] tRH = {t0RH, t1RH};
        String[] seasonTexture = {"tournament.png", "arabian_tournament.png"};
        float[] seasonmlX = new float[0];
        float[] seasonmlY = new float[0];
        float[] seasonmlW = new float[0];
        float[] seasonmlH = new float[0];
        Texture[] motorT = new Texture[2];
        TextureRegion[][][][] motor;
        TextureRegion[][][] flame;
        Texture[] storeMotorT;
        TextureRegion[][][] storeMotor;
        ArrayList<Crowd> crwd;
        float[][] bp;
        float[] bpRelX;
        float[] bpRelY;
        float sBlockW;
        float sBlockH;
        float sHeadW;
        float sHeadH;
        float[] sSPW;
        float[] sSPH;
        float[] sSPM;
        float sCrankW;
        float sCrankH;
        float[] sPistonW;
        float[] sPistonH;
        float sCamW;
        float sCamH;
        float sValveW;
        float sValveH;
        float sPlugW;
        float sPlugH;
        float sInjectorW;
        float sInjectorH;
        float sRodW;
        float sRodH;
        float sCrankX;
        float sCrankY;
        float[][] sPistonX;
        float[][] sPistonY;
        float[] sRodX;
        float[] sRodY;
        float sCamX;
        float sCamY;
        float[] sValveX;
        float[] sValveY;
        float[] sPlugX;
        float[] sPlugY;
        float[] sInjectorX;
        float[] sInjectorY;
        float sHeadLocX;
        float sHeadLocY;
        float sBlockLocX;
        float sBlockLocY;
        float[][][][] pCond;
        float[] buttonW;
        float buttonH;
        float buttonDiv;
        float buttonHeight;
        float buttonYLoc;
        float[] sVehicleR;
        float[] sVehicleG;
        float[] sVehicleB;
        float[] sVehiclePR;
        float[] sVehiclePG;
        float[] sVehiclePB;
        int[] sVehicleSalePrice;
        int[] sVehiclePurchasePrice;
        int[] sMotorShow;
        int[] sMotorBlower;
        int[] sMotorType;
        float timetowaitcount;
        boolean timetowaitstop;
        OffloadThread olt;
        boolean newRecord;
        boolean rtRecord;
        float[] progIndLoc;
        boolean[] bouyFYDir;
        float[] bouyFAmtY;
        float[] bouyFLocX;
        float glareY;
        float glareX;
        float lastWSize;
        float lastHSize;
        int mistAmtToFling;
        int mistFlung;
        int maxMistFling;
        boolean playedSplash;
        ArrayList<DynamicGameObject> splash;
        ArrayList<DynamicGameObject> smoke;
        boolean slowMomentum;
        int wakeAmtToFling;
        int wakeFlung;
        int maxWakeFlung;
        float landTop;
        float wvsTop;
        float wvsStart;
        boolean[] treebobDir;
        float[] treebobAmt;
        int[] treelightT;
        float treelightX;
        float[] treelightY;
        int rotateTree;
        float rotateHold;
        float[] bouyLocX;
        boolean[] bouyYDir;
        float[] bouyAmtY;
        float[][] frontWaterX;
        float[][] frontWaterVX;
        float wvswlast;
        float wvshlast;
        float wind;
        int backwatertotal;
        float[] bwX;
        float[] bwXrate;
        float[] backWaterX;
        float[] backWaterVX;
        boolean[] backWaterGrow;
        float[] backWaterH;
        float[] backWaterY;
        boolean checkForWifiOn;
        int trynum;
        int colorToModify;
        int typeToModify;
        float[] adj;
        float[] opp;
        float[] ang;
        float[] angout;
        float[] anglast;
        int[] pointmod;
        float[] centerX;
        float centerY;
        boolean dialDirection;
        boolean switchingType;
        boolean showV;
        String[] motorPartTitle;
        int[][] motorPartCost;
        float overWaterMult;
        float bpRatio;
        float deltaTimeMultAmt;
        boolean sbStarted;
        int sparkCheck;
        int sparksout;
        int[] order;
        int[] nextUp;
        float[] exflameLocX;
        float[] idledelay;
        float[][][] delay;
        int flameType;
        boolean exit;
        float[] oo;
        boolean soundOn;
        float bgAdjustY;
        int clutchAmt;
        int gasAmt;
        float bgAdjustX;
        float zoomAmt;
        float textEnd;
        int suffix;
        float moneyStartLoc;
        int[] divisors;
        boolean removingFunds;
    }
    
	@Override
	public void receivedBroadcast() {
	}
	public void ShowAdInRace () {
		// Nothing is shown once ads are bought or one has been clicked. wantToShow is set before
		// the message is sent.
		if (boughtAds == false && clickedAd == false) {
			wantToShow = true;
			Message m = new Message();
	        m.what = 529;
	        H.sendMessage(m);	
		}
	}
	public void HideAdInRace () {
    	// This always sends the hide message, even if no ad was shown.
    	wantToShow = false;
		Message m = new Message();
		m.what = 530;
		H.sendMessage(m);				
	}
	public void GoShowIntAd() {
		if (boughtAds == false && clickedAd == false) {
			Message m = new Message();
			m.what = 545;
			H.sendMessage(m);				
		} else {
			// showingAd is cleared when the ad is skipped, so a caller waiting on it is not left
			// waiting.
			showingAd = false;
		}
	}
}
