package com.talnenia.db.main;

import com.talnenia.db.BLib;
import com.talnenia.db.DynamicGameObject;
import com.talnenia.db.GLGame;
import com.talnenia.db.Lib;
import com.talnenia.db.MLib;
import com.talnenia.db.Vector2;

public class DragRace extends GLGame {
	int etSec;
	int etSub;
	float waverate = .1f;
		
	// Runs one of the heavier calculations on a separate thread.
	public class OffloadThread implements Runnable {
		
		/**
		 * Task codes for run(). The default task of -1 matches neither, so run() then does
		 * nothing.
		 */
		public static final int OFFLOAD_ACCELCALCULATE = 0;
		public static final int OFFLOAD_SETREACTIONTIME = 1;

		/**
		 * Set task and arg before handing the object to Thread.start.
		 */
		public int task = -1;
		public int arg = 0;

		@Override
		public void run () {
			// An unknown task returns silently without any work.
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
	 * Rebuilds slot from a fresh Boat. Player p == me reads stored settings, p == -1 (while me !=
	 * -1) takes the nC/nI/nmass values, and any other p copies the plr* arrays at index p.
	 */
	public void LoadVehicle(int slot, int p, String lang, boolean soundOff) {
		// On the first load dr[slot] is still null, so these accesses throw and the empty catch
		// lets loading go on to create the Boat.
		try {
			dr[slot].velocity = null;
			dr[slot].position = null;
			dr[slot].v = null;
			dr[slot].vel = null;
			dr[slot] = null;
		} catch(Exception p_Exception) {
		}
		dr[slot] = new Boat();
		if (p == me) {
			// vC + vI is summed as ints before the string join, so vC=1, vI=2 reads key "3et".
			float tmpET = ObscuredSharedPreferences.getFloat(this, (dr[myD].vC + dr[myD].vI) + "et", 0);
			
			// A stored time of 0 means no time is saved, which leaves myET empty.
			if (tmpET==0) {
				myET = "";
			} else {
				myET = "et:"+Float.toString(tmpET);	
			}
			dr[slot].vC = ObscuredSharedPreferences.getInt(this, "myVC", 0);
			dr[slot].vI = ObscuredSharedPreferences.getInt(this, "myVI", 0);
			dr[slot].mC = ObscuredSharedPreferences.getInt(this, (dr[slot].vC + dr[slot].vI) + "mC", BLib.MPng[dr[slot].vC][dr[slot].vI]);
			// Stored values are offset by 12310, so the default 12310 yields index 0. The same
			// scheme applies to 12320 for prop and 45600 for motor parts.
			dr[slot].mI = ObscuredSharedPreferences.getInt(this, "mL["+dr[myD].vC+"]["+dr[myD].vI+"]", 12310)-12310;

			uS_dSC = dr[slot].vC;
			uS_dSI = dr[slot].vI;	

			dr[slot].r = ObscuredSharedPreferences.getFloat(this, "vR["+dr[slot].vC+"]["+dr[slot].vI+"]", BLib.c[dr[slot].vC][dr[slot].vI][0]);
			dr[slot].g = ObscuredSharedPreferences.getFloat(this, "vG["+dr[slot].vC+"]["+dr[slot].vI+"]", BLib.c[dr[slot].vC][dr[slot].vI][1]);
			dr[slot].b = ObscuredSharedPreferences.getFloat(this, "vB["+dr[slot].vC+"]["+dr[slot].vI+"]", BLib.c[dr[slot].vC][dr[slot].vI][2]);
			dr[slot].p = ObscuredSharedPreferences.getInt(this, "vPnt["+dr[slot].vC+"]["+dr[slot].vI+"]", BLib.p[dr[slot].vC][dr[slot].vI]);
			dr[slot].pr = ObscuredSharedPreferences.getFloat(this, "vPR["+dr[myD].vC+"]["+dr[myD].vI+"]", BLib.pc[dr[slot].vC][dr[slot].vI][0]);
			dr[slot].pg = ObscuredSharedPreferences.getFloat(this, "vPG["+dr[myD].vC+"]["+dr[myD].vI+"]", BLib.pc[dr[slot].vC][dr[slot].vI][1]);
			dr[slot].pb = ObscuredSharedPreferences.getFloat(this, "vPB["+dr[myD].vC+"]["+dr[myD].vI+"]", BLib.pc[dr[slot].vC][dr[slot].vI][2]);	
			
			
			// storeClass is left untouched while state is 7.
			if (state != 7) storeClass = dr[slot].vC;
		}
		else if (p==-1&&me!=-1) {		
			dr[slot].vC = nC;
			dr[slot].vI = nI;
			
			System.out.println("load p = -1 && me -1");
			dr[slot].mass = nmass;
			dr[slot].r = ObscuredSharedPreferences.getFloat(this, "pR[0]", 0);
			dr[slot].g = ObscuredSharedPreferences.getFloat(this, "pG[0]", 0);
			dr[slot].b = ObscuredSharedPreferences.getFloat(this, "pB[0]", 0);
			dr[slot].p = ObscuredSharedPreferences.getInt(this, "pPnt[0]", 0);
			

		} else {
			dr[slot].vC = plrRideClass[p];
			dr[slot].vI = plrRideIndex[p];
			dr[slot].mC = ObscuredSharedPreferences.getInt(this, (dr[slot].vC + dr[slot].vI) + "mC", BLib.MPng[dr[slot].vC][dr[slot].vI]);
			dr[slot].mI = plrMotor[p];
			dr[slot].accel = plrPower[p];

			dr[slot].accelMult = 1.0f;
			dr[slot].r = plrRed[p];
			dr[slot].g = plrGreen[p];
			dr[slot].b = plrBlue[p];
			dr[slot].p = plrRidePaint[p];
			dr[slot].pr = BLib.pc[dr[slot].vC][dr[slot].vI][0];
			dr[slot].pg = BLib.pc[dr[slot].vC][dr[slot].vI][1];
			dr[slot].pb = BLib.pc[dr[slot].vC][dr[slot].vI][2];
			System.out.println("load season player c="+plrRideClass[slot]+" - i="+plrRideIndex[slot]+" - p="+p+" paint="+dr[slot].p);
		}
		
		// Everything from here to the end runs for every branch, resetting the per-run state.
		doBurnout[slot] = true;
		autoStage[slot] = true;
		dr[slot].angle = 0.0f;
		dr[slot].a = 0.0f;
		
		dr[slot].momentum = 0.0f;
		
		dr[slot].overWaterMax = 3.0f;
		
		dr[slot].inAir = false;
		dr[slot].inAirAmt = 0.0f;
		dr[slot].inAirRate = 0.0f;
		dr[slot].lift = false;
		dr[slot].liftAmt = 0.0f;
		dr[slot].liftRate = 0.0f;
		dr[slot].jet = false;

		
		dr[slot].cD = 0.0f;
		dr[slot].cL = 0.0f;
		partFailed = ObscuredSharedPreferences.getBoolean(this, "partFailed", false);
		partThatFailed = ObscuredSharedPreferences.getInt(this, "partThatFailed", -1);
		
		dr[slot].angleRate = .01f;
		
		dr[slot].d = 1;
		dr[slot].dr = .05f;
		if (ObscuredSharedPreferences.getBoolean(this, "ns["+dr[slot].vC+"]["+dr[slot].vI+"]", false)) dr[slot].nos = true;
		else dr[slot].nos = false;
		dr[slot].mRev = MLib.mRev[dr[slot].mC][dr[slot].mI];
		dr[slot].showMotor = BLib.motorShow[dr[slot].vC][dr[slot].vI];
		dr[slot].anglefall = MLib.mAnglefall[dr[slot].mC][dr[slot].mI];

		// A failure in vehicleLoad is only printed, and the rest of the setup still runs.
		try {
			screen.vehicleLoad(slot);
		} catch(Exception p_Exception){
			p_Exception.printStackTrace();
		}
		//////////////////
		// Boat & Motors
		//////////////////
		
		dr[slot].mX = BLib.mX[dr[slot].vC][dr[slot].vI];
		dr[slot].mY = BLib.mY[dr[slot].vC][dr[slot].vI];
		dr[slot].mW = BLib.mW[dr[slot].vC][dr[slot].vI];
		dr[slot].mH = BLib.mH[dr[slot].vC][dr[slot].vI];
		
		dr[slot].nX = BLib.nX[dr[slot].vC][dr[slot].vI];
		dr[slot].nY = BLib.nY[dr[slot].vC][dr[slot].vI];
		dr[slot].nW = BLib.nW[dr[slot].vC][dr[slot].vI];
		dr[slot].nH = BLib.nH[dr[slot].vC][dr[slot].vI];
		
		
		// Engine sounds are loaded only for slot myD, and only when soundOff is true.
		if (soundOff&&slot==myD) {
			Assets.loadSound(this, slot, MLib.nfobg[dr[slot].mC][dr[slot].mI], MLib.nfo[dr[slot].mC][dr[slot].mI], MLib.fostart[dr[slot].mC][dr[slot].mI], MLib.fo[dr[slot].mC][dr[slot].mI],
					MLib.fodoppler[dr[slot].mC][dr[slot].mI], MLib.fostop[dr[slot].mC][dr[slot].mI], MLib.forev[dr[slot].mC][dr[slot].mI]);

		}
		
		dr[slot].x = BLib.vX[dr[slot].vC][dr[slot].vI];
		dr[slot].w = BLib.vW[dr[slot].vC][dr[slot].vI];
		dr[slot].h = BLib.vH[dr[slot].vC][dr[slot].vI];
		dr[slot].locX = dr[slot].w * BLib.vLX[dr[slot].vC][dr[slot].vI];
		
		// This replaces the x set just above. For example, slot 0 with w=100 starts at x=200, and
		// other slots with w=100 start at x=140.
		if (slot == 0){
			dr[slot].x = 300-dr[slot].w;
			dr[slot].y = 200-dr[slot].h;
		} else {
			dr[slot].x = 240-dr[slot].w;
			dr[slot].y = 320-dr[slot].h;
		}
		
		// Stores the start position that later movement is measured from.
		dr[slot].xbase = dr[slot].x;
		dr[slot].ybase = dr[slot].y;
		
		dr[slot].baseAngle = Lib.baseangle[dr[slot].vC][dr[slot].vI];
		
		dr[slot].DISX =  2;
		dr[slot].DISY =  130;
		
		// Display size is the native size scaled by ISM - 0.2. For example, vW=100 with ISM=1.2
		// gives DISW=100.
		dr[slot].DISW = BLib.vW[dr[slot].vC][dr[slot].vI]*(BLib.ISM[dr[slot].vC][dr[slot].vI]-.2f);
		dr[slot].DISH = BLib.vH[dr[slot].vC][dr[slot].vI]*(BLib.ISM[dr[slot].vC][dr[slot].vI]-.2f);
		
		// Every sub-rectangle is scaled by the same DISW/vW and DISH/vH ratio, so vW and vH must
		// be non-zero.
		dr[slot].DISSX=dr[slot].DISW*(Lib.DSX[dr[slot].vC][dr[slot].vI]/BLib.vW[dr[slot].vC][dr[slot].vI]);
		dr[slot].DISSY=dr[slot].DISH*(Lib.DSY[dr[slot].vC][dr[slot].vI]/BLib.vH[dr[slot].vC][dr[slot].vI]);
    	dr[slot].DISSW=dr[slot].DISW*(Lib.DSW[dr[slot].vC][dr[slot].vI]/BLib.vW[dr[slot].vC][dr[slot].vI]);
		dr[slot].DISSH=dr[slot].DISH*(Lib.DSH[dr[slot].vC][dr[slot].vI]/BLib.vH[dr[slot].vC][dr[slot].vI]);
		
    	dr[slot].DISMX=dr[slot].DISW*(BLib.mX[dr[slot].vC][dr[slot].vI]/BLib.vW[dr[slot].vC][dr[slot].vI]);
		dr[slot].DISMY=dr[slot].DISH*(BLib.mY[dr[slot].vC][dr[slot].vI]/BLib.vH[dr[slot].vC][dr[slot].vI]);
    	dr[slot].DISMW=dr[slot].DISW*(BLib.mW[dr[slot].vC][dr[slot].vI]/BLib.vW[dr[slot].vC][dr[slot].vI]);
		dr[slot].DISMH=dr[slot].DISH*(BLib.mH[dr[slot].vC][dr[slot].vI]/BLib.vH[dr[slot].vC][dr[slot].vI]);
		
    	dr[slot].DISNX=dr[slot].DISW*(BLib.nX[dr[slot].vC][dr[slot].vI]/BLib.vW[dr[slot].vC][dr[slot].vI]);
		dr[slot].DISNY=dr[slot].DISH*(BLib.nY[dr[slot].vC][dr[slot].vI]/BLib.vH[dr[slot].vC][dr[slot].vI]);
    	dr[slot].DISNW=dr[slot].DISW*(BLib.nW[dr[slot].vC][dr[slot].vI]/BLib.vW[dr[slot].vC][dr[slot].vI]);
		dr[slot].DISNH=dr[slot].DISH*(BLib.nH[dr[slot].vC][dr[slot].vI]/BLib.vH[dr[slot].vC][dr[slot].vI]);
		
		
		dr[slot].v.set(0,0);
		dr[slot].tXDelta = 0;
		dr[slot].fwd = true;
		dr[slot].velocity = new Vector2();
		dr[slot].frontwheelvelocity = new Vector2();

		dr[slot].vol = 1f;
		dr[slot].flameW = MLib.flameW[dr[slot].mC][dr[slot].mI];
		dr[slot].flameH = MLib.flameH[dr[slot].mC][dr[slot].mI];
	
		// The offsets are scaled by mW and mH, so those must already be assigned above.
		dr[slot].flameLocXF = new float[4];
		dr[slot].flameLocXR = new float[4];
		for (int num=0; num<4; num++) {
			dr[slot].flameLocXF[num] = MLib.flameLocXF[dr[slot].mC][dr[slot].mI][num]*dr[slot].mW;
			dr[slot].flameLocXR[num] = MLib.flameLocXR[dr[slot].mC][dr[slot].mI][num]*dr[slot].mW;
		}
		dr[slot].flameLocYF = MLib.flameLocYF[dr[slot].mC][dr[slot].mI] * dr[slot].mH;
		dr[slot].flameAngleF = MLib.flameAngleF[dr[slot].mC][dr[slot].mI];
		dr[slot].flameLocYR = MLib.flameLocYR[dr[slot].mC][dr[slot].mI] * dr[slot].mH;
		dr[slot].flameAngleR = MLib.flameAngleR[dr[slot].mC][dr[slot].mI];
		dr[slot].flameRate = 7;
		dr[slot].justifyFlameX = MLib.flameJustifyX[dr[slot].mC][dr[slot].mI];
		dr[slot].justifyFlameY = MLib.flameJustifyY[dr[slot].mC][dr[slot].mI];


		// etSec is the whole seconds and etSub the truncated thousandths, padded to three digits.
		// For example, 9.045 gives etSec 9 and etSub 45, shown as "9.045". A value of 0 or less
		// shows "-.---".
		dr[slot].et = ObscuredSharedPreferences.getFloat(this, (dr[slot].vC + dr[slot].vI) + "et",0);
		if (dr[slot].et > 0) {
		etSec = (int) (dr[slot].et/1);
		etSub = (int) ((dr[slot].et - etSec)*1000);
		if (etSub < 10)
			dr[slot].etDisplay = (""+etSec)+".00"+(""+etSub);
		else if (etSub < 100)
			dr[slot].etDisplay = (""+etSec)+".0"+(""+etSub);
		else
			dr[slot].etDisplay = (""+etSec)+"."+(""+etSub);
		} else {
			dr[slot].etDisplay = "-.---";
		}
		
		dr[slot].damageStart = 40f;
		dr[slot].damageRate = MLib.mDamageRate[dr[slot].mC][dr[slot].mI];
		dr[slot].showCloseWheel = Lib.showCloseWheel[dr[slot].vC][dr[slot].vI];

		dr[slot].foulStart = false;
		dr[slot].doIdleBg = MLib.doIdleBg[dr[slot].mC][dr[slot].mI];
		dr[slot].nfoDelay = MLib.nfoDelay[dr[slot].mC][dr[slot].mI];
		dr[slot].foDelay = MLib.foDelay[dr[slot].mC][dr[slot].mI];
		
		dr[slot].rWUp = 0;
		dr[slot].vel = new Vector2();
		dr[slot].position = new Vector2();
		dr[slot].position.set(0,0);
		
		// nLoaded is set only under the same condition as the second branch above.
		if(p==-1&&me!=-1) nLoaded = true;
		
		dr[slot].prop = ObscuredSharedPreferences.getInt(this, "prop["+dr[slot].vC+"]["+dr[slot].vI+"]", 12320)-12320;
		
		// A missing key returns -1, which never equals the marker value, so the part is absent
		// unless it was stored.
		if (ObscuredSharedPreferences.getInt(this, "mpB["+dr[myD].vC+"]["+dr[myD].vI+"]["+dr[myD].mI+"][0][3]", -1) == 12303) dr[slot].blower =1;
		else dr[slot].blower = 0;

		if (ObscuredSharedPreferences.getInt(this, "mpB["+dr[myD].vC+"]["+dr[myD].vI+"]["+dr[myD].mI+"][0][0]", -1) == 12300) dr[slot].turbo = true;
		else dr[slot].turbo = false;

		// This overwrites the nos value set earlier from the "ns[...]" key.
		if (ObscuredSharedPreferences.getInt(this, "pB["+dr[myD].vC+"]["+dr[myD].vI+"][0][4]", -1) == 12304) dr[slot].nos = true;
		else dr[slot].nos = false;

		dr[slot].bore = ObscuredSharedPreferences.getInt(this,"bore["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"]", 0);
		dr[slot].port = ObscuredSharedPreferences.getInt(this, "port["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"]", 0);	
		
		dr[slot].motorPart[0] = ObscuredSharedPreferences.getInt(this, "mspL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][0]",45600)-45600;
		dr[slot].motorPart[1] = ObscuredSharedPreferences.getInt(this, "mspL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][1]",45600)-45600;
		dr[slot].motorPart[2] = ObscuredSharedPreferences.getInt(this, "mspL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][2]",45600)-45600;
		dr[slot].motorPart[3] = ObscuredSharedPreferences.getInt(this, "mspL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][3]",45600)-45600;
		dr[slot].motorPart[4] = ObscuredSharedPreferences.getInt(this, "mspL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][4]",45600)-45600;
		dr[slot].motorPart[5] = ObscuredSharedPreferences.getInt(this, "mspL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][5]",45600)-45600;
		dr[slot].motorPart[6] = ObscuredSharedPreferences.getInt(this, "mspL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][6]",45600)-45600;
		dr[slot].motorPart[7] = ObscuredSharedPreferences.getInt(this, "mspL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][7]",45600)-45600;
				
		// Each key embeds the selected part index from motorPart, so motorPart must be filled
		// first.
		dr[slot].motorPartL[0]	= ObscuredSharedPreferences.getInt(this, "pL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][0]["+dr[slot].motorPart[0]+"]",0);
		dr[slot].motorPartL[1]	= ObscuredSharedPreferences.getInt(this, "pL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][1]["+dr[slot].motorPart[1]+"]",0);
		dr[slot].motorPartL[2]	= ObscuredSharedPreferences.getInt(this, "pL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][2]["+dr[slot].motorPart[2]+"]",0);
		dr[slot].motorPartL[3]	= ObscuredSharedPreferences.getInt(this, "pL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][3]["+dr[slot].motorPart[3]+"]",0);
		dr[slot].motorPartL[4]	= ObscuredSharedPreferences.getInt(this, "pL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][4]["+dr[slot].motorPart[4]+"]",0);
		dr[slot].motorPartL[5]	= ObscuredSharedPreferences.getInt(this, "pL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][5]["+dr[slot].motorPart[5]+"]",0);
		dr[slot].motorPartL[6]	= ObscuredSharedPreferences.getInt(this, "pL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][6]["+dr[slot].motorPart[6]+"]",0);
		dr[slot].motorPartL[7]	= ObscuredSharedPreferences.getInt(this, "pL["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][7]["+dr[slot].motorPart[7]+"]",0);
		
		// Health defaults to 1.0 when not stored. Groups 0 and 1 are keyed without a part index.
		// Groups 2 and 3 keep only entry 0, keyed by part. Groups 4 to 7 hold four entries keyed
		// by part.
		for (int i=0;i<4;i++){
			dr[slot].motorPartHealth[0][i] = ObscuredSharedPreferences.getFloat(this,"pC["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][0]["+i+"]", 1.0f);
			dr[slot].motorPartHealth[1][i] = ObscuredSharedPreferences.getFloat(this,"pC["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][1]["+i+"]", 1.0f);
		}
		
		dr[slot].motorPartHealth[2][0] = ObscuredSharedPreferences.getFloat(this,"pC["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][2]["+dr[slot].motorPart[2]+"][0]", 1.0f);
		dr[slot].motorPartHealth[3][0] = ObscuredSharedPreferences.getFloat(this,"pC["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][3]["+dr[slot].motorPart[3]+"][0]", 1.0f);
		
		for (int i=4;i<8;i++){
			for (int j=0;j<4;j++){
				dr[slot].motorPartHealth[i][j]= ObscuredSharedPreferences.getFloat(this,"pC["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"]["+i+"]["+dr[slot].motorPart[i]+"]["+j+"]",1.0f);
			}
		}
		
		// The acceleration calculation for the player's boat runs on its own thread, and this
		// method returns without waiting for it. task and arg are set before start(), so the new
		// thread sees them.
		if (slot==myD){
			OffloadThread objOffloadThreadFirstValue = new OffloadThread();
			Thread offloadThread = new Thread(objOffloadThreadFirstValue);
			objOffloadThreadFirstValue.task = objOffloadThreadFirstValue.OFFLOAD_ACCELCALCULATE;
			objOffloadThreadFirstValue.arg = myD;
			offloadThread.start();
		} else {
			// For slot myD, liftMult is not set in this method.
			dr[slot].liftMult = 1.0f;
		}
		
		if (slot==0)
		dr[slot].bobRate = waverate;
		else
		dr[slot].bobRate = waverate;
		// Slot 0 starts at bobY 1 moving one way, and other slots start at 2 moving the other way.
		if (slot==0){
		dr[slot].bobDir = true;
		dr[slot].bobY = 1f;
		} else {
		dr[slot].bobDir = false;
		dr[slot].bobY = 2f;
		}
		dr[slot].bobTotal = 3f;
		
		// Five pieces are created at the origin with zero size.
		dr[slot].piece = new DynamicGameObject[5];
		for (int num=0;num<5;num++) {
			dr[slot].piece[num] = new DynamicGameObject(0,0,0,0);
		}
	}
}
