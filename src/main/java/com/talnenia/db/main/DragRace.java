package com.talnenia.db.main;

import android.os.Message;

import com.talnenia.db.BLib;
import com.talnenia.db.Bml;
import com.talnenia.db.DynamicGameObject;
import com.talnenia.db.GLGame;
import com.talnenia.db.Lib;
import com.talnenia.db.Screen;

public class DragRace extends GLGame 
{
	
	public GameInstance.NDoRx ndor;
	public Thread ndorthread;
	public GameInstance.NDoTx ndot;
	public Thread ndotthread;
	boolean opSound = true; 
	float inflation = 0.65f;
	float [] trim = {11,11};
	float waverate = 0.1f,  
		waveheight = 5.0f;
	
	  
	int distance = 1370,  
		etSec,
		etSub;
	String distanceStr = ""; 
	int currentmC = -1,
		currentmI = -1;
	float accelMax = 22.0f;
	int toDamage = 0,
		toDamageSub = 0;
	boolean addingMoney = false;
	
	
	public void ChangeState (int state) {	
			
			// Only leaving state 6 or 9 updates lastState. Any other previous state leaves it as
			// it was.
			if(this.state == 6){
				lastState = 6;
			}
			else if(this.state == 9){
				lastState = 9;
			}
			
			this.state = state;
	}
	
	public void LaunchAd(){
		Message msg = new Message();
		 msg.what = 534;
		H.sendMessage(msg);
	}
	public void LaunchTwitterInRace(){
		Message msg = new Message();
		msg.what = 532;
		H.sendMessage(msg);
	}
	public void LaunchFacebookInRace(){
		Message msg = new Message();
		msg.what = 533;
		H.sendMessage(msg);
	}

	public void GoBuyMoneyInRace(int tmp){
		Message msg = new Message();
		msg.arg1 = tmp;
		msg.what = 562;
		H.sendMessage(msg);
	}

	public void GoBuyAdsInRace(){
		Message msg = new Message();
		msg.what = 563;
		H.sendMessage(msg);
	}
	
	public void ShowToast(int mode){
		Message msg = new Message();
		msg.arg1 = mode;
		msg.what = 566;
		H.sendMessage(msg);
	}

	public void UnlockClassInRace(int c){
		Message msg = new Message();
		msg.arg1 = c;
		msg.what = 564;
		H.sendMessage(msg);
	}
	public void ShowAddNameBox(){
		Message msg = new Message();
		msg.what = 565;
		H.sendMessage(msg);
	}
	
	public void SetReactionTime(int p){
		if(p == myD)
		{
			if((dr[myD].x + dr[myD].tXDelta) + dr[myD].locX > (startLine[myD])
					|| dr[myD].foulStart){	
				// Only the player's run past the start line, or a foul start, records a time.
				// Digits after the point are truncated to whole thousandths, so 1.5 gives rtsub
				// 500 and "1.500".
				rtsec = (int) reactionTime;
			   	rtsub = (int) ((reactionTime-rtsec)*1000);
			   	// Pads the fraction to three digits: rtsub 7 gives "x.007" and rtsub 45 gives
			   	// "x.045".
			   	if(rtsub < 10){
			    	rtMysubstring = rtsec + ".00" + rtsub;
			   	}else if(rtsub < 100){
			    	rtMysubstring = rtsec + ".0" + rtsub;
			   	}else{
			    	rtMysubstring = rtsec + "." + rtsub;
			    }

			   	myDrtsec = reactionTime;
			   	showMyDReactionTime = true;
			}
		}else if(!nrace && ((dr[opD].x + dr[opD].tXDelta) + dr[opD].locX > (startLine[opD]+7)
		   || dr[opD].foulStart)){
			
			rtsec = (int) reactionTime;
		   	rtsub = (int) ((reactionTime-rtsec)*1000);
		   	if(rtsub < 10){
		    	rtOpDsubstring = rtsec + ".00" + rtsub;
		   	}else if(rtsub < 100){
		    	rtOpDsubstring = rtsec + ".0" + rtsub;
		   	}else{
		    	rtOpDsubstring = rtsec + "." + rtsub;
		    }
		   	showOpDReactionTime = true;
		}
				
	}
	
	public void CreatePlayers(boolean makeNew){
		if(makeNew){//if this is a new season and we're supposed to create all new players
			for(int i=0; i<8;i++){
				// Spread around the player's accel is -0.05 to +0.05 in league 0 and -0.02 to
				// +0.08 in any other league.
				if(league == 0){
					plrPower[i] = dr[myD].accel + ((rando.nextInt(11)/100f)-.05f);
				}else{
					plrPower[i] = dr[myD].accel + ((rando.nextInt(11)/100f)-.02f);
				}
				plrCRate[i] = .25f+(rando.nextInt(20)/100f); //cRate is between .25 and .44
				// Stronger opponents wait longer: power 1.2 gives a line wait of 1.5 to 1.69.
				plrLineWait[i] = 1.4f+(rando.nextInt(20)/100f)+(plrPower[i]-1.1f);
				
				plrRed[i] = rando.nextInt(100)/100f;
				plrGreen[i] = rando.nextInt(100)/100f;
				plrBlue[i] = rando.nextInt(100)/100f;
				
				// The ride class is 0 or 1 and the index is 0 to 2, so motor and paint picks below
				// stay inside those tables.
				plrRideClass[i] = rando.nextInt(2);
				plrRideIndex[i] = rando.nextInt(3);
				plrMotor[i] = rando.nextInt(BLib.MPng[plrRideClass[i]].length);

				plrRidePaint[i] = rando.nextInt(Bml.p[plrRideClass[i]][plrRideIndex[i]].length);
				
				ObscuredSharedPreferences.putFloat (this, "pP["+i+"]", plrPower[i]);
				ObscuredSharedPreferences.putFloat (this, "pCR["+i+"]", plrCRate[i]);
				ObscuredSharedPreferences.putFloat (this, "pLW["+i+"]", plrLineWait[i]);
				
				ObscuredSharedPreferences.putFloat (this, "pR["+i+"]", plrRed[i]);
				ObscuredSharedPreferences.putFloat (this, "pG["+i+"]", plrGreen[i]);
				ObscuredSharedPreferences.putFloat (this, "pB["+i+"]", plrBlue[i]);
				
				ObscuredSharedPreferences.putInt (this, "pC["+i+"]", plrRideClass[i]);
				ObscuredSharedPreferences.putInt (this, "pI["+i+"]", plrRideIndex[i]);
				
				ObscuredSharedPreferences.putInt (this, "pPnt["+i+"]", plrRidePaint[i]);
				plrET[i] = "-.--";
				
				System.out.println("Createplayer new "+i+" c="+plrRideClass[i]+" i="+plrRideIndex[i]+" pP is "+plrPower[i]
				                   +" reaction is "+plrLineWait[i]);
				racePoints[1][i] = 0;
			}
		}else{//else load from preferences
			for(int i=0; i<8;i++){
				plrPower[i] = ObscuredSharedPreferences.getFloat (this, "pP["+i+"]", 0.5f);
				plrCRate[i] = ObscuredSharedPreferences.getFloat (this, "pCR["+i+"]", 0.15f);
				plrLineWait[i] = ObscuredSharedPreferences.getFloat (this, "pLW["+i+"]", 0.5f);
				
				plrRed[i] = ObscuredSharedPreferences.getFloat (this, "pR["+i+"]", rando.nextInt(100)/100f);
				plrGreen[i] = ObscuredSharedPreferences.getFloat (this, "pG["+i+"]", rando.nextInt(100)/100f);
				plrBlue[i] = ObscuredSharedPreferences.getFloat (this, "pB["+i+"]", rando.nextInt(100)/100f);
				
				// A missing class falls back to 0, which keeps the motor lookup on the next lines
				// in range.
				plrRideClass[i] = ObscuredSharedPreferences.getInt (this, "pC["+i+"]", 0);
				plrRideIndex[i] = ObscuredSharedPreferences.getInt (this, "pI["+i+"]", rando.nextInt(3));
				plrMotor[i] = ObscuredSharedPreferences.getInt (this, "pM["+i+"]", rando.nextInt(BLib.MPng[plrRideClass[i]].length));

				plrRidePaint[i] = ObscuredSharedPreferences.getInt (this, "pPnt["+i+"]", 0);
				plrET[i] = ObscuredSharedPreferences.getString (this, "pET["+i+"]", "");
				System.out.println("Createplayer load "+i+" c="+plrRideClass[i]+" i="+plrRideIndex[i]+" paint="+plrRidePaint[i]
			            +" power="+plrPower[i]+" cRate="+plrCRate[i]+" linewait="+plrLineWait[i]);
			}
		}
	}
	
	
	
	@Override
    public Screen getStartScreen() {
		// A new lane pick is drawn on every call, not only the first.
		lanePicker = rando.nextInt(99999999);
		
		if(firstGetStartScreen){
			firstGetStartScreen = false;
			money = ObscuredSharedPreferences.getLong (this, "license", 50000l); 
			// Any stored balance other than the default counts as not a first open.
			if(money != 50000l){
				ObscuredSharedPreferences.putBoolean (this, "firstOpen", false);
			}
			if(ObscuredSharedPreferences.getBoolean (this, "firstOpen", true)){
				
				ObscuredSharedPreferences.putBoolean (this, "firstOpen", false);//after we first install, set the firstopen to false
				
				// First open in preferences but with the "fst" file already there: the balance is
				// saved under "lbk" and 2121 is stored, so SetupGame sets moneyProblem on later
				// launches too.
				if(!CheckForFile("fst")){//if no "first time" file(which we'll make this time
					
					setLanguage = true;//first time run, so choose language
					ObscuredSharedPreferences.putInt (this, "b[0][0]", 2000); //first bike
					ObscuredSharedPreferences.putInt (this, "myVC", 0);//set the first bike as vehicle 0, 0
					ObscuredSharedPreferences.putInt (this, "myVI", 0);
					
					ObscuredSharedPreferences.putInt (this, "c0i0L0", 0);
					ObscuredSharedPreferences.putInt (this, "c0i0L1", 0);
					ObscuredSharedPreferences.putInt (this, "c0i0L2", 0);
					ObscuredSharedPreferences.putInt (this, "c0i0L3", 0);
					ObscuredSharedPreferences.putInt (this, "c0i0L4", 0);
					ObscuredSharedPreferences.putInt (this, "c0i0L5", 0);
					
					ObscuredSharedPreferences.putFloat (this, "c0i0C0", 1.0f);
					ObscuredSharedPreferences.putFloat (this, "c0i0C1", 1.0f);
					ObscuredSharedPreferences.putFloat (this, "c0i0C2", 1.0f);
					ObscuredSharedPreferences.putFloat (this, "c0i0C3", 1.0f);
					ObscuredSharedPreferences.putFloat (this, "c0i0C4", 0.0f);
					ObscuredSharedPreferences.putFloat (this, "c0i0C5", 1.0f);
					ObscuredSharedPreferences.putBoolean (this, "tractorPartBought[0][0][1][0]", true);
					ObscuredSharedPreferences.putBoolean (this, "tractorPartBought[4][0]", true);
					CreateFile("fst");//created the first time opening the game now.

					// Setup is skipped on a true first run. State 11 is also what SetupGame uses
					// when me is negative.
					state = 11;  
				}else {	
					
					moneyProblem = true;
					ObscuredSharedPreferences.putLong (this, "lbk", money); 
					ObscuredSharedPreferences.putInt (this, "mnyprblm", 2121);
					SetupGame();
					
				}
			}else{
				SetupGame();	
			}
			// Pool sizes come from preferences, with the current field values as defaults. They
			// are allocated only on the first call.
			mistBits = ObscuredSharedPreferences.getInt (this, "mB", mistBits); 
					        wakeBits = ObscuredSharedPreferences.getInt (this, "wB", wakeBits);
					        wvsBits = ObscuredSharedPreferences.getInt (this, "wvB", wvsBits);
					        wakeBit = new DynamicGameObject [2][wakeBits];
							mistBit = new DynamicGameObject [2][mistBits];
							wvs = new Wave[wvsBits];
					        System.out.println("wakeBits is "+wakeBit[0].length+" mistBits is "+mistBit[0].length+" wvs is "+wvs.length);
		}
		
        return new GameInstance(this);
        
    }
	
	public void SetupGame(){
		money = ObscuredSharedPreferences.getLong (this, "license", 25000l);
		// Each call adds 0.00 to 0.24 to inflation.
		inflation += ((float)rando.nextInt(25)/100f);
		me = ObscuredSharedPreferences.getInt (this, "me", 0);  
		// With a negative me, no vehicle is loaded and the game goes to state 11.
		if(me < 0){ 
			state = 11;
		}else{
			if(difficulty[me] > 2){
				proTree = true;
			}
			
			LoadVehicle(myD, me, "setupGame(1)", false);
		}
		
		if(ObscuredSharedPreferences.getInt (this, "mnyprblm", 0) == 2121){
			
			moneyProblem = true;
			
		}
		lang = ObscuredSharedPreferences.getInt (this, "lng", 0);
		seasonNumber = ObscuredSharedPreferences.getInt (this, "seasonNumber", 0);
		nextRace = ObscuredSharedPreferences.getInt (this, "nextRace", 0);
		lifetimePoints = ObscuredSharedPreferences.getInt (this, "ltp", 0);
		// Values above 8 wrap to 0. When nextRace is 0, no players are loaded here.
		if(nextRace>8){
			nextRace = 0;
		}
		if(nextRace>0){  //if we've already finished a race, load the players.
			CreatePlayers(false);
		}
		if(ObscuredSharedPreferences.getInt (this, "ba", 0) == 7312003){
			boughtAds = true;
		}
		for(int g=0; g<8; g++){     
					difficulty[g] = ObscuredSharedPreferences.getInt (this, "difficulty["+g+"]", 0);
		} 

		inARace = ObscuredSharedPreferences.getBoolean (this, "inARace", false);
		for(int j=0; j<9; j++){
			myRaceRecord[j] = ObscuredSharedPreferences.getInt (this, "myRaceRecord["+j+"]", -1);
		}
		sponsorLevel = ObscuredSharedPreferences.getInt (this, "spl", -1);
		for(int j=0; j<8; j++){//all players racePoints
			racePoints[1][j] = ObscuredSharedPreferences.getInt (this, "racePoints[1]["+j+"]", 0);
		}
							seasonYScroll = 0;
							if(nextRace > 1){
								// For example, nextRace 3 scrolls to 132, that is 66 per finished
								// race.
								seasonYScrollStop = (nextRace-1)*66f;
								seasonYScrollDir = true;
								seasonYScrollAuto = true;
							}
		
		if(inARace){
			round = ObscuredSharedPreferences.getInt (this, "round", 1);
			for(int j=0; j<8; j++){//loadracepoints
				racePoints[0][j] = ObscuredSharedPreferences.getInt (this, "racePoints[0]["+j+"]", 0);
			}
			
			
			for(int t=0; t<round-1; t++){
				for(int b=0; b<tourn[t].length; b++){
					ObscuredSharedPreferences.putInt(this, "tourn["+(round-1)+"]["+b+"]", nextRace);
				}
			}
			
						
		}

		shownbulbdef = (ObscuredSharedPreferences.getBoolean (this, "snbd", false));
		tutorialon = (ObscuredSharedPreferences.getBoolean (this, "tut", true)); 
		// This runs once, then doxon is stored false. Class j in slot k matches 1130 + 3k + j, so
		// k=2, j=1 needs 1137.
		if(ObscuredSharedPreferences.getBoolean (this, "doxon", true)){
			//one-time check that unlocks classes 1 and 2 from their stored codes
			int tmp = -1;
			for(int j=1; j<3; j++){
				for(int k=0; k<3; k++){
						tmp = ObscuredSharedPreferences.getInt (this, "l["+k+"]["+j+"]", 0);
					if(tmp == (1130+(k*3)+j)){
						
						if(j==1){
							// Writes the 1100 + j form that the loop below checks.
							ObscuredSharedPreferences.putInt (this, "cl["+j+"]", 1101);
							classLocked[1] = false;
						}else if(j==2){
							ObscuredSharedPreferences.putInt (this, "cl["+j+"]", 1102);
							classLocked[2] = false;
						}
						
					}
				}
			}
			ObscuredSharedPreferences.putBoolean (this, "doxon", false); 
			
		}
		// Classes 0, 3 and 6 are always open. The others open only when cl[j] equals 1100 + j,
		// such as 1104 for class 4. No entry is locked here.
		for(int j=0; j<9; j++){
			int tmp = ObscuredSharedPreferences.getInt (this, "cl["+j+"]", 0);
			if(j == 0 || j == 3 || j == 6){
				classLocked[j] = false; //open classes.
			}else if(tmp == 1100 + j){
				classLocked[j] = false;
			}
		}
		league = ObscuredSharedPreferences.getInt (this, "league", 0);
		// Set to the last valid index of Lib.DW.
		uS_hDC = (Lib.DW.length-1);
		
	}
	
	
	
	
	
	public void Reset(){
		// Replaces the current screen with a new GameInstance.
		setScreen(new GameInstance(this)); 
    }    

}
