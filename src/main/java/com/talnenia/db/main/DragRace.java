package com.talnenia.db.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.Toast;

import com.talnenia.db.BLib;
import com.talnenia.db.Bml;
import com.talnenia.db.Camera2D;
import com.talnenia.db.Cml;
import com.talnenia.db.DynamicGameObject;
import com.talnenia.db.GLGame;
import com.talnenia.db.GLGraphics;
import com.talnenia.db.Game;
import com.talnenia.db.Input;
import com.talnenia.db.Lib;
import com.talnenia.db.MLib;
import com.talnenia.db.Mml;
import com.talnenia.db.PLib;
import com.talnenia.db.Pml;
import com.talnenia.db.Screen;
import com.talnenia.db.Sound;
import com.talnenia.db.SpriteBatcher;
import com.talnenia.db.Texture;
import com.talnenia.db.TextureRegion;
import com.talnenia.db.VLib;
import com.talnenia.db.Vector2;
import com.talnenia.db.Vml;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import ads.Ads;
import billing.Billing;

public class DragRace extends GLGame 
{
	
	public GameInstance.NDoRx ndor;
	public Thread ndorthread;
	public GameInstance.NDoTx ndot;
	public Thread ndotthread;
	
	//Options
	boolean opSound = true; //play the opponent's sounds
	//end Options
	
	// price multiplier applied to part costs
	/**
	 * Scales both store purchase prices and sale prices, e.g. a cost of 10000 is offered at 6500.
	 */
	float inflation = 0.65f;
	float [] trim = {11,11};
	float waverate = 0.1f;
	/**
	 * Upper limit of bobY in vehiclePresentMenu. The lower limit is 0.
	 */
	float waveheight = 5.0f;
	
	  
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

	Texture first; // "firstmenubig.png", made by LoadFirstTexture, which disposes the old one inside try
	TextureRegion[] firstmenuTextureRegion = new TextureRegion[10]; // LoadFirstTexture fills 0..9 without allocating
	// Menu item x, [item 0..9] (index firstMenuOrder[i], i < 10): each slides 10 a frame until it passes
	// firstMenuItemLeft; start = firstMenuItemLeft - 400 where firstMenuDirection is true, + 400 where false.
	float[] firstMenuLoc = {-378f, -308f, 614f, 702f, -378f, 614f, 614f, 614f, -374f, 753f};
	boolean loadFirstFirst = true; // resume() sets it too; presentFirst clears it (resets wvsTop once)
	boolean loadFirstSetup = true; // resume() sets it too; presentSetup/presentDesign clear it
	// Part "load" animation in setup
	boolean loadPart = false, loadPartUp = false, loadPartRight = false;
	float loadPartX, loadPartY, loadPartW, loadPartH;

	SpriteBatcher sb; // built in GameInstance.resume
	String[] players = {"racer_1", "racer_2", "racer_3", "racer_4", "racer_5", "racer_6", "racer_7", "racer_8"}; // driver names, index me / tourn[][] 0..7; placeholder text
	String[] quitThe = {"quit_the", "abandonar_la"}; // [lang]; first line of the quit warning, followed by currentSeason[lang]; placeholder text
	int presentSetupType = -1; // -1 = garage overview; 0..4 would draw the part list before SelectSetupCategory allocates it
	float presentSubSetupScrlAmt;
	int partSetupCategoryTotal;
	float[] partX, partXAddtl, partYGap, partW, partH, partMult; // allocated by SelectSetupCategory / SelectDesignCategory
	int[] partCost;
	String[] partTitle;
	boolean[] partBought, partEquipped;
	Texture ptm; // part texture map, LoadPartTextureMap
	TextureRegion[] parts; // allocated by LoadPartTextureMap
	Texture partTrackT;
	TextureRegion partTrack;
	Texture sMotorT; // "smotor.png", LoadSetupMotor
	TextureRegion[][] sSP = new TextureRegion[8][4]; // rows: piston, piston 2, crank, cam, valve, plug, injector, rod; 4 variants (LoadSetupMotor fills [0..7][0..3])
	Texture[] sVehicleT = new Texture[3]; // one per boat of a class; LoadStoreVehicles disposes t<3 and fills [v] without allocating
	TextureRegion[] sVehicle, sVehicleL; // allocated by LoadStoreVehicles
	TextureRegion[][] sVehicleP; // allocated by LoadStoreVehicles

	// Handler for the UI messages (529/530/532-534/545/562-566), on the main looper. Ads and purchases
	// go through the stand-ins ads.Ads and billing.Billing; adIsShowing, addATMMoney, handle and
	// okShowNet are fields of the current screen.
	Handler H = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			final GameInstance g = (GameInstance) screen;
			switch (msg.what) {
			case 529: // race banner
				g.adIsShowing = Ads.showBanner();
				break;
			case 530:
				Ads.hideBanner();
				g.adIsShowing = false;
				break;
			case 545: // interstitial at a bracket exit, showingAd until it closes
				showingAd = true;
				Ads.showInterstitial(new Runnable() {
					public void run() {
						showingAd = false;
					}
				});
				break;
			case 534: // the menu logo's promo
				Ads.showPromo();
				break;
			case 532: // the code names no page: the service's home page
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/")));
				break;
			case 533:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/")));
				break;
			case 562: // arg1 game money; present() hands it to MoneyAd, which adds and saves it
				if (Billing.buy()) {
					g.addATMMoneyAmt = msg.arg1;
					g.addATMMoney = true;
				}
				break;
			case 563: // ad removal, read back by SetupGame
				if (Billing.buy()) {
					ObscuredSharedPreferences.putInt(DragRace.this, "ba", 7312003);
					boughtAds = true;
				}
				break;
			case 564: // class arg1, read back by SetupGame
				if (Billing.buy()) {
					ObscuredSharedPreferences.putInt(DragRace.this, "cl[" + msg.arg1 + "]", 1100 + msg.arg1);
					classLocked[msg.arg1] = false;
				}
				break;
			case 565: // name box; presentNet shows the lobby again once okShowNet is set
				final EditText name = new EditText(DragRace.this);
				name.setText(g.handle);
				new AlertDialog.Builder(DragRace.this).setTitle(nameT[lang]).setView(name).setCancelable(false)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								g.handle = name.getText().toString();
								g.okShowNet = true;
							}
						}).show();
				break;
			case 566: // arg1 0: no Wi-Fi found, 1: the other player left
				Toast.makeText(DragRace.this, toastT[msg.arg1][lang], Toast.LENGTH_LONG).show();
				break;
			}
		}
	};
	String[][] toastT = {{"No Wi-Fi found", "No se encontró Wi-Fi"}, {"The other player left", "El otro jugador se fue"}}; // [mode][lang]
	String[] nameT = {"Your name", "Tu nombre"}; // [lang], title of the name box
	Random rando = new Random();
	boolean firstGetStartScreen = true;
	int state = 6; // main menu; getStartScreen/SetupGame set 11 on a first run or when me < 0
	int lastState = 6; // back buttons do state = lastState, so never the blank state 0
	int lang = 0; // 0 english, 1 espanol (pref "lng")
	int league = 0; // 0 or 1 (tables have two rows)

	// Race lanes: indices into dr and every per-lane [2] array. GoToRace/GoToPractice/the LAN lane pick
	// swap them; they must differ at start-up because resume() loads both slots.
	int myD = 0, opD = 1;
	Boat[] dr = new Boat[2]; // elements made by LoadVehicle; SetupGame and resume() call it for both slots before any use
	float[] startLine = {2300, 2300}; // never assigned; 610 past laneLine. At the green a CPU boat drawn against the starter boat, having left at most 0.75 s early, is up to about 510 past laneLine, and a boat that left 1 s early about 900; more than 7 past startLine is a foul

	// Player (driver) and season progress
	int me = -1; // -1 = no driver chosen yet: presentPlayers shows the pick prompt; SetupGame loads "me"
	long money;
	boolean moneyProblem = false;
	boolean setLanguage = false;
	boolean proTree = false;
	int[] difficulty = new int[8]; // one per driver, loop g<8 in SetupGame
	int seasonNumber;
	int nextRace; // 0..8, 0 = no season yet
	int lifetimePoints;
	int sponsorLevel = -1; // -1 = no sponsor yet, as the "spl" default
	int[] myRaceRecord = {-1, -1, -1, -1, -1, -1, -1, -1, -1}; // 9 races, loop j<9; -1 as the SetupGame default
	int[][] racePoints = new int[2][8]; // [0] this race, [1] season; 8 drivers
	boolean inARace = false;
	int round = 1; // tournament round 1..4; ExitTournament and the "round" pref default are 1
	int[][] tourn = {new int[8], new int[4], new int[2], new int[1]}; // bracket column r holds 8>>r slots
	boolean tutorialon = true; // pref "tut" default; a first run skips SetupGame
	boolean shownbulbdef = false;
	float seasonYScroll, seasonYScrollStop;
	boolean seasonYScrollDir, seasonYScrollAuto;

	// Store / garage
	int storeClass;
	// 9 classes (SetupGame loops j<9). SetupGame only ever unlocks, so all start locked except the
	// always-open classes 0, 3 and 6; a first run never reaches SetupGame.
	boolean[] classLocked = {false, true, true, false, true, true, false, true, true};
	int uS_dSC, uS_dSI;
	int uS_hDC = Lib.DW.length - 1; // same as SetupGame sets it; a first run skips SetupGame

	// Ads
	boolean boughtAds = false, clickedAd = false, showingAd = false, wantToShow = false;

	// Season opponents (CreatePlayers fills slots 0..7)
	float[] plrPower = new float[8];
	float[] plrCRate = new float[8];
	float[] plrLineWait = new float[8];
	float[] plrRed = new float[8], plrGreen = new float[8], plrBlue = new float[8];
	int[] plrRideClass = new int[8];
	int[] plrRideIndex = new int[8];
	int[] plrMotor = new int[8];
	int[] plrRidePaint = new int[8];
	// "" as ResetSeason and the "pET" default; ShowTextBlackBG(plrET[..]) would throw on null,
	// e.g. after a restart with inARace and nextRace 0, when SetupGame loads no players.
	String[] plrET = {"", "", "", "", "", "", "", ""};

	// Per-lane race state
	boolean[] doBurnout = new boolean[2];
	boolean[] autoStage = new boolean[2];
	String myET;
	float reactionTime;
	float myDrtsec;
	int rtsec, rtsub;
	String rtMysubstring, rtOpDsubstring;
	boolean showMyDReactionTime = false, showOpDReactionTime = false;
	boolean partFailed = false;
	int partThatFailed = -1; // none; LoadVehicle's "partThatFailed" default
	long fixCost;

	// LAN race
	boolean nrace = false;
	boolean nLoaded = false;
	int lanePicker;
	int nC, nI;
	float nmass;

	// Water effect pools: getStartScreen reads the sizes from prefs "mB"/"wB"/"wvB" with these values as
	// defaults, then allocates the arrays before the first GameInstance exists.
	int mistBits = 100;
	int wakeBits = 90; // must be a multiple of 3
	int wvsBits = 20;
	DynamicGameObject[][] mistBit;
	DynamicGameObject[][] wakeBit;
	Wave[] wvs;

	float cx = 0; // camera x; every present* resets it to 0, updateMove adds the boat's speed

	// Store rows (one entry per boat of storeClass); LoadStoreVehicles allocates them with count =
	// BLib.vW[class].length before the store draws (TextureLoad calls LoadStoreVehicles(0)).
	boolean[] bought;
	float[] DISX, DISY, DISW, DISH;
	float[] DISMY, DISMW, DISMH;

	// Player boat textures, one per lane (vehicleLoad(iD) with iD = slot 0/1, presentNet loops i<2).
	Texture[] boattex = new Texture[2]; // vehicleLoad disposes the old one inside try
	TextureRegion[] boat = new TextureRegion[2];
	TextureRegion[] boatL = new TextureRegion[2];
	TextureRegion[][] boatP = new TextureRegion[2][]; // row made by vehicleLoad, one region per paint design

	// Bracket screen
	Texture bracketbg, bracket;
	TextureRegion bracketbgo, bracketbgt, bracketo, brackett;

	// Bottom button bar
	Texture buttons;
	TextureRegion[] button = new TextureRegion[11];

	boolean[] doNitrous = new boolean[2]; // per lane; read by PlaySoundThread as DragRace.this.doNitrous[index]

	// Menu text, [lang] 0 english / 1 espanol (glyphs: lowercase, digits, some symbols; no accents).
	String[] backT = {"back", "atras"};
	float[] backS = {32f, 28f}; // glyph size; drawn from x 240 in a 400-wide view: 5 x (28 + 2) ends at 390
	String[] currentSeason = {"current season?", "temporada actual?"}; // second line after quitThe[lang]

	Texture setup;	// "store.png", loaded in LoadPit
	TextureRegion setupbg;
	Texture water;	// venue texture, loaded in LoadWater
	TextureRegion ws;	// water segment, cut in LoadWater
	float setupPartY = 500f;	// never assigned; 500 = the parts track's base (toCart(0, 500 - slideInPartTrackY,...)), with partYGap = 175 - h the items sit at y 450
	float setupTextSize = 32f;	// shrinks 0.6 per frame to 20, snaps back to 32
	boolean snapToPart = false;
	int snappingTo = -1;	// -1 = no option targeted, as ResetSetup sets it
	boolean showSponsor = false;
	boolean sponsorWarning = false;
	long[] sponsorPayout = {5000, 10000, 25000, 50000, 100000};	// sponsorLevel 0..4 (CheckForPoints); -> MoneyAd.moneyAdded
	boolean warnAboutQuittingSeason = false;

	Camera2D camera; // made in GameInstance.resume() (new Camera2D(glGraphics, 800, 480)) before any present*

	// Store rows: LoadStoreVehicles allocates them with count = BLib.vW[class].length, like DISX..DISMH.
	float[] DISMX;
	float[] DIP; // = the int pref "DIP[c][v]"; written, never read
	float storeAdjust; // LoadStoreVehicles sets 0.7f before every read (store thumbnails at 70% of ISM)

	TextureRegion cash; // cut in LoadButtons (buttons, 199, 46, 27, 44); nothing draws it

	// ---- Main menu (state 6, presentFirst). Draw space 400 x 240, y down (touch x = 2 * x, touch y-up = 480 - 2 * y).
	// Ten items, index = firstmenuTextureRegion index, each resting over its touch region:
	//  0 season ("race")  x 22..198, y 60..95   (touch 40..400 x 290..360)
	//  1 store            x 92..198, y 100..165 (touch 180..400 x 150..280)
	//  2 practice         x 214..348, y 186..230 (touch 424..700 x 20..110)
	//  3 driver           x 302..398, y 125..180 (touch 600..800 x 120..230)
	//  4 garage           x 22..198, y 180..225 (touch 40..400 x 30..120)
	//  5 sponsors / pts   x 214..398, y 66..124 (the unwired touch band 424..800 x 240..340; 58 high for the
	//                     "pts:" line at Y + 49, size 8)
	//  6 league           x 214..298, y 125..180 (touch 424..600 x 120..230)
	//  7 atm              x 214..364, y 30..62  (touch 424..800 x 360..420; 150 x 32 = half its 300 x 63 region,
	//                     centred on the "atm" label that presentFirst draws at firstMenuLoc[2] + 75, y 38)
	//  8 twitter icon     x 26..84, y 103..162  (touch 40..180 x 150..280)
	//  9 facebook icon    x 353..397, y 186..230 (touch 700..800 x 20..110)
	float[] firstMenuItemLeft = {22f, 92f, 214f, 302f, 22f, 214f, 214f, 214f, 26f, 353f}; // resting x (firstMenuLoc stops here)
	float[] firstMenuItemY = {60f, 100f, 186f, 125f, 180f, 66f, 125f, 30f, 103f, 186f};
	float[] firstMenuItemW = {176f, 106f, 134f, 96f, 176f, 184f, 84f, 150f, 58f, 44f};
	float[] firstMenuItemH = {35f, 65f, 44f, 55f, 45f, 58f, 55f, 32f, 59f, 44f};
	// true = slides right (+10 a frame) into place from the left; the left column (0, 1, 4, 8) comes from
	// the left, the right column from the right.
	boolean[] firstMenuDirection = {true, true, false, false, true, false, false, false, true, false};
	boolean[] firstMenuThere = new boolean[10]; // all false: every item slides in on the first menu frames; nothing resets it
	// Draw order (loop i < 10). The boat is drawn before item firstMenuOrder[5]: garage, season, twitter,
	// store and atm lie under it, so the boat sits on the garage panel; practice, league, driver, sponsors
	// and facebook are drawn over it.
	int[] firstMenuOrder = {4, 0, 8, 1, 7, 2, 6, 3, 5, 9};
	// League icon (51 x 51) offset from item 6, [league]: centred in the 84 x 55 panel (y = Y + off + 4 .. + 55).
	float[] leagueFirstOffX = {16f, 16f};
	float[] leagueFirstOffY = {0f, 0f};
	// Sponsor badges, [0..4] (sponsorLevel; menu loop i < 5). Half the Assets.sponsor region sizes, so the
	// five fit side by side in item 5 (x + 222..394), centred on the line Y + 25; the popup draws one at 100, 110.
	float[] sponsorW = {32f, 38f, 33.5f, 17.5f, 34f};
	float[] sponsorH = {19f, 23.5f, 20.5f, 16f, 15.5f};
	float[] sponsorX = {8f, 44f, 86f, 124f, 146f}; // offset from firstMenuLoc[5], 4 apart
	float[] sponsorY = {10.5f, 8.25f, 9.75f, 12f, 12.25f}; // = 20 - sponsorH / 2
	// Popup name, [sponsorLevel]; ShowText size 28 at zoom 0.5 (16 a glyph) from x (20 + sponsorW) / 2, i.e.
	// 19..29, so 4 glyphs end before the badge at x 100.
	String[] sponsorName = {"tide", "reef", "surf", "wake", "aqua"};

	// Menu labels, [lang] 0 english / 1 espanol. ShowMenuText: glyph = size, advance size + 2, left-aligned at
	// firstMenuLoc[k] + dx; sizes keep the longer word inside its item.
	String[] raceT = {"race", "carrera"};
	float[] raceS = {24f, 20f}; // from x 42, y 68: 4 x 26 and 7 x 22 end by 196, item 0 ends at 198
	String[] storeT = {"store", "tienda"};
	float[] storeS = {16f, 14f}; // from x 102: 5 x 18 and 6 x 16 end by 198
	String[] garageT = {"garage", "garaje"};
	float[] garageS = {24f, 24f}; // from x 30, y 194: 6 x 26 ends at 186, glyphs end at y 218
	String[] practiceT = {"practice", "practica"};
	float[] practiceS = {12f, 12f}; // from x 234, y 216 (under etDisplay at y 194..214): 8 x 14 ends at 346, y at 228

	// Sponsor popup (box x 66..354, y 70..174). ShowText at zoom 0.5: glyph = size / 2, advance size / 2 + 2.
	String[] sponsorsT = {"sponsors are", "patrocinadores"}; // with interestedT: the warning 1000 points below a level
	float[] sponsorsS = {32f, 32f}; // centred at 200: 14 x 18 = 252 wide, x 74..326
	String[] interestedT = {"interested!", "interesados!"};
	float[] interestedS = {32f, 32f};
	String[] yougotasponsorT = {"you got a sponsor!", "nuevo patrocinador!"};
	float[] yougotasponsorS = {24f, 22f}; // left at x 76: 18 x 14 = 252 and 19 x 13 = 247, end by 328

	// Setup (state 2) column labels, ShowText at zoom 1 with size setupTextSize (32 in the overview, 20 with a
	// category open). Left column from x 2 at y 95 / 159 / 223, right column right-aligned at 798.
	String[] partsT = {"parts", "piezas"};
	String[] engineT = {"motor", "motor"}; // 5 glyphs fit the 172-wide panel at size 32 ("engine" would run to 206)
	String[] propT = {"prop", "helice"};
	String[] headT = {"head", "culata"};
	String[] blockT = {"block", "bloque"};
	
	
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
				ObscuredSharedPreferences.putInt (this, "pM["+i+"]", plrMotor[i]);
				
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
					ObscuredSharedPreferences.putLong (this, "license", money);
					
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
			if(ObscuredSharedPreferences.getInt (this, "difficulty["+me+"]", 0) > 2){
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
					tourn[t][b] = ObscuredSharedPreferences.getInt(this, "tourn["+t+"]["+b+"]", tourn[t][b]);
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
	public void LoadVehicle(int slot, int p, String caller, boolean withSound) {
		// On the first load dr[slot] is still null, so these accesses throw and the empty catch
		// lets loading go on to create the Boat.
		try {
			dr[slot].velocity = null;
			dr[slot].position = null;
			dr[slot].v = null;
			dr[slot].vel = null;
			dr[slot] = null;
		} catch(Exception e) {
		}
		dr[slot] = new Boat();
		if (p == me) {
			dr[slot].vC = ObscuredSharedPreferences.getInt(this, "myVC", 0);
			dr[slot].vI = ObscuredSharedPreferences.getInt(this, "myVI", 0);
			// The best time is kept per boat, e.g. "et[1][2]" for class 1, index 2.
			float tmpET = ObscuredSharedPreferences.getFloat(this, "et["+dr[slot].vC+"]["+dr[slot].vI+"]", 0);
			
			// A stored time of 0 means no time is saved, which leaves myET empty.
			if (tmpET==0) {
				myET = "";
			} else {
				myET = "et:"+Float.toString(tmpET);	
			}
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
		} catch(Exception e){
			e.printStackTrace();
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
		
		
		// Engine sounds are loaded only for slot myD, and only when withSound is true.
		if (withSound&&slot==myD) {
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
		dr[slot].et = ObscuredSharedPreferences.getFloat(this, "et["+dr[slot].vC+"]["+dr[slot].vI+"]",0);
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
		if (ObscuredSharedPreferences.getInt(this, "mpB["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][0][3]", -1) == 12303) dr[slot].blower =1;
		else dr[slot].blower = 0;

		if (ObscuredSharedPreferences.getInt(this, "mpB["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][0][0]", -1) == 12300) dr[slot].turbo = true;
		else dr[slot].turbo = false;

		// This overwrites the nos value set earlier from the "ns[...]" key.
		if (ObscuredSharedPreferences.getInt(this, "pB["+dr[slot].vC+"]["+dr[slot].vI+"][0][4]", -1) == 12304) dr[slot].nos = true;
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
		
		// Health defaults to 1.0 when not stored. Each group is keyed by its part, as AccelSave and
		// the pit write it. Groups 2 and 3 keep only entry 0.
		for (int i=0;i<4;i++){
			dr[slot].motorPartHealth[0][i] = ObscuredSharedPreferences.getFloat(this,"pC["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][0]["+dr[slot].motorPart[0]+"]["+i+"]", 1.0f);
			dr[slot].motorPartHealth[1][i] = ObscuredSharedPreferences.getFloat(this,"pC["+dr[slot].vC+"]["+dr[slot].vI+"]["+dr[slot].mI+"][1]["+dr[slot].motorPart[1]+"]["+i+"]", 1.0f);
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
			OffloadThread offload = new OffloadThread();
			Thread offloadThread = new Thread(offload);
			offload.task = OffloadThread.OFFLOAD_ACCELCALCULATE;
			offload.arg = myD;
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
	int len; // touchEvents.size() in every update*

	// ---- Race (state 1), per lane [0..1] where an array
	float[] fp = new float[2]; // throttle force: 0..60, negative backs up
	float gasTouchY = 48f; // accel pedal y (480 - touch y, clamped 48..452); 48 = released, where noGas puts it back
	boolean[] heatTire = new boolean[2]; // ResetDragVariables sets true before each race
	float[] heatTimer = new float[2]; // burnout seconds, stops at 5
	float heatTextX; // only set (ResetDragVariables: 0)
	float heatTireWaitAmt; // only set (ResetDragVariables: 3)
	float[] laneLine = {1690f, 1690f}; // staging line for x + locX; never assigned
	boolean[] movingToLine = new boolean[2];
	boolean myBurnOutStarted = false;
	float[] idleHold = new float[2]; // seconds of idle sound hold, counts down
	float[] idledelayf = new float[2]; // copy of idledelay[i], written only
	float idleCount; // only reset to 0 by touches
	boolean inNitrousTouch = false; // written only
	float holdForReset; // results delay: set to 3 when a run ends, counted down by deltaTime
	int myDWon; // 1 my boat won, -1 lost, 0 not decided
	boolean[] gotAFoul = new boolean[2];
	int nextTachNeedle; // ring index into tachNeedleLast
	float hf, haf; // flame height and its justify offset
	int leftMostFg, leftMostMg, leftMostAg; // first background tile drawn per layer; ResetDragVariables sets 0
	int mgd; // x of a middle-ground tile (i * 800 - i), like fgd
	float fixer; // LAN race: seconds since the opponent's x / v.x were last overwritten

	// Player cards sliding in at the race start
	boolean introduce = false;
	float introduceWait;
	float[] introduceX = new float[2], introduceY = new float[2];
	float[] introduceXStop = new float[2], introduceYStop = new float[2];
	// Never assigned, so it needs a value: 0 would keep introduceY above its stop for ever (the cards never
	// finish, introduce stays true). X takes 25 frames (310 -> 10 by 12); these make Y arrive on the same
	// frame: 150 -> 6 = 25 * 6 * 0.96, 254 -> 56 = 25 * 6 * 1.32.
	float[] introduceYRate = {0.96f, 1.32f};
	int[] introduceInfo = new int[2]; // player index shown on card [lane]
	boolean[] introduceDone = new boolean[2], introduceOneMoving = new boolean[2];
	ArrayList<Float> mySkidX = new ArrayList<Float>(); // only clear() is called (startScreen), as opSkidX
	ArrayList<Float> mySkidY = new ArrayList<Float>();
	ArrayList<Float> mySkidW = new ArrayList<Float>();

	// Text, [lang] 0 english / 1 espanol (glyphs: lowercase, digits, some symbols; no accents)
	String[] foulT = {"foul", "falta"}; // race result heading, size 48
	String[] menuT = {"menu", "menu"}; // results button left of againT
	String[] newT = {"new", "nuevo"}; // before the ET when newFastest, in place of bestT ("best"); ET drawn at x 208
	String[] makesomerepairsT = {"make some repairs", "haz reparaciones"}; // first line, beforeyouraceT below it (size 12)

	// ---- Season / bracket (states 8, 9)
	boolean newRace = true; // a season event must draw its bracket and charge the fee on the first tap; ExitTournament sets it again
	boolean newSeason = false; // never set
	boolean intoGarageFromTournament = false;
	int myOpponent; // player index 0..7
	int myLastBracket; // pair index of my slot in the current column, -1 once out
	int myTournamentPosition; // written only
	int myDToSetInGoToRace; // lane for GoToRace: 0 or 1
	ArrayList<Integer> holder = new ArrayList<Integer>(); // player indices already ranked (contains/add/clear)
	int[][] leaders = new int[2][8]; // [0 race / 1 season][place] = player
	String[][] leadersShow = new String[2][8]; // points as text, or "dnf"; BuildStandingsArray fills it before showing
	int maxSeasonPoints; // 300 per remaining race, worked out again on each BuildStandingsArray
	boolean nameGrow = true; // the first pulse grows
	float nameSize;
	int namePulse; // pulses done (stops at 5); presentBracket resets it to 0
	// Venue line under the event name, [league][race 0..8] (ShowMenuText size 8 from x 80, before the
	// distance label at x 280: at most 20 glyphs).
	String[][] locs = {
			{"north lake", "river bend", "blue bay", "clear lake", "sun valley",
					"delta marsh", "port harbor", "pine river", "grand lake"},
			{"oasis lake", "palm bay", "gulf coast", "dune lake", "falcon bay",
					"pearl harbor", "sand river", "crescent bay", "grand marina"}};
	// Load-once flags; resume() sets all of them true before the first frame.
	boolean loadFirstBracket = true, loadFirstSeason = true, loadFirstStore = true, loadFirstGarage = true,
			loadFirstPit = true;
	boolean firstLoadPlayers = true; // nothing else sets it: presentPlayers loads the pit art on its first frame

	// ---- Bracket touch
	float lastX; // drag x in the bracket (dragX = lastX - x)

	// ---- Pit (state 10)
	boolean fixingPart = false, fixingBrokenPart = false;
	boolean maxUpgrade = false;
	float lastY; // pit drag y

	// ---- Setup / design (states 2, 3)
	float lastDown, lastUp, lastDrag; // touch x of the last down / up / drag
	int highestsnappingTo; // last index of the part list, written only
	float hld; // next part x (0, -300, -600, ...) while laying out partX
	float multNorm = 1; // set to 1 (2 for the motor list), written only
	float minY; // written only (-1000000)
	int newme; // driver picked in state 11 (0..7)

	// ---- Store (state 7), per row [v < 3]: the "buy" flag animation
	int[] flagDelay = new int[3]; // frame counter
	int[] flagDelayTotal = {5, 5, 5}; // never assigned; frames per flag frame, as the lobby's seasonflagDelayTotal
	int[] flagon = new int[3]; // Assets.buy[0..2] frame

	// ---- Textures / regions
	TextureRegion glare, land, mist; // LoadWater
	TextureRegion greendial, greendialbg; // LoadExtra, design dials

	// ---- LAN (state 12 lobby, NDoRx / NDoTx)
	String host; // ResetNet(0/1) sets the group address
	boolean multicastListen = true; // lobby listening is the start mode
	InetAddress mgroup;
	MulticastSocket msocket;
	byte[] message; // datagram payload
	android.net.wifi.WifiManager.MulticastLock lock; // only released / nulled here
	android.net.NetworkInfo mWifi; //.isConnected(); never assigned
	String handle = ""; // player name sent in the lobby packet; set by the name dialog (msg 565)
	String ipAddress = ""; // sent in the lobby packet (index 11), never read back; never assigned
	boolean goStartMulticasting = false; // never set true
	boolean gotGameInvite = false, inviteAccepted = false, inviteDenied = false;
	String gotGameInviteHost = ""; // .equals() is called on it; ResetNet sets ""
	String invitedBy = ""; // drawn with ShowText; ResetNet sets ""
	int gotInviteFrom; // lanePicker of the inviter
	long mywager; // MoneyAd.moneyAdded / MoneyRm.moneyRemoved, Long.parseLong via nwager
	boolean iLeft = false, iReady = false, iWent = false;
	boolean loadopD = false;
	boolean nMineAtLine = false, nYersAtLine = false;
	boolean nPlayerLeft = false, nPlayerReady = false, nPlayerWent = false;
	boolean nSent = false, nExploded = false;
	// Lobby slots [0..2]; NDoRx writes them through nextnRaceSlot, and only ResetNet(0/1) reallocates them,
	// so they must exist for the ResetNet(2) start.
	String[] nRaceSlot = new String[3], nRaceSlotHost = new String[3];
	int[] nRaceSlotLanePicker = new int[3];
	boolean[] nRaceSlotFilled = new boolean[3], nRaceSlotShow = new boolean[3];
	int nextnRaceSlot;
	int lasttxreason; // ResetNet sets 2 before the threads start
	int lastPacketReceived; // compared with packetReceived
	float holdDown = 20f; // counts down 0.1 per tx cycle without a packet; < 0 means the opponent left (0 would flag it on the first quiet cycle)
	boolean indrfinished = false;
	float indrx, indrvx; // opponent x / v.x from telemetry
	float netDTop; // lobby: y of the boats' top; never assigned
	// season screen / race tables, [league 0..1][race 0..8]
	String[] nexttournamentT = {"next_tournament", "proximo_torneo"}; // [lang]; placeholder text
	float[] nexttournamentS = {14f, 14f}; // [lang] text size (ShowMenuText size), fits the 322-wide bubble at x 39
	int[][] raceDistance = { // feet; presentSeason labels 660 "1/8", 1000 "1k", 1370 "1/4", others "1/2"
		{660, 660, 1000, 1000, 1370, 1000, 1370, 1370, 1370},
		{660, 1000, 1000, 1370, 1000, 1370, 1370, 1370, 1370}};
	int[][] raceEntry = { // entry fee; a round-2 loss refunds it, a round-3 loss pays it twice
		{1000, 1000, 1500, 1500, 2000, 2500, 3000, 4000, 5000},
		{2500, 2500, 3000, 4000, 5000, 6000, 7500, 9000, 10000}};
	int[][] racePayout = { // win payout (round-1 loss pays 1/6); 4x the entry fee
		{4000, 4000, 6000, 6000, 8000, 10000, 12000, 16000, 20000},
		{10000, 10000, 12000, 16000, 20000, 24000, 30000, 36000, 40000}};
	int[][] seasonPayout = { // [league][place 0..2]
		{25000, 15000, 7500},
		{50000, 30000, 15000}};
	int[] roundPoints = {50, 100, 200, 300}; // [round-2] loser / [round-1] winner; [2]=200 and [3]=300 match the hard-coded final points
	int[] seasonflagDelay = new int[9]; // [nextRace 0..8] and [slot 0..2] in presentNet
	int[] seasonflagDelayTotal = {5, 5, 5, 5, 5, 5, 5, 5, 5}; // with 5 the flag frame advances every 6 frames
	int[] seasonflagon = new int[9]; // flag frame 0..2 -> Assets.race[]
	boolean seasonOver;
	boolean seasonWinner;
	int[] seasonWinners = new int[3]; // top three season places
	long seasonWinnings;
	int opDToSetInGoToRace = 1; // GoToRace: opD = this; 1 so opD != myD when a tournament resumed from prefs reaches GoToRace without a new bracket draw
	// network (LAN lobby / race)
	int port = 9815; // ResetNet(2) starts the rx/tx threads without setting it (only reasons 0/1 set 9815)
	DatagramPacket packet;
	int packetReceived;
	boolean[] noGas = new boolean[2]; // per lane
	float npartCT;
	float ntireSticky;
	boolean nraceFinished;
	long nwager; // Long.parseLong, assigned to/from mywager
	boolean nwagerHeld;
	boolean[] nwagerSet = new boolean[3]; // per lobby slot
	long[] nwagers = new long[3]; // per lobby slot; mywager = nwagers[i]
	int nwon; // 1 won, -1 lost, 0 both foul
	boolean okShowNet = true; // cleared only while the add-name box is up; the box sets it back (msg 565)
	boolean runFirstNet = true; // first lobby entry comes through ResetNet(2), which does not set it
	float presentNetCarGapY = 120f; // y step between the two boats in the lobby
	// race
	boolean practice;
	int practicePay;
	boolean raceOver;
	float raceOverShowWait;
	boolean resultCalced;
	float resultSlide;
	float[] r = new float[2]; // revs per lane [myD]/[opD]
	float[] rate = new float[2]; // engine sound rate per lane
	boolean[] playedDoppler = new boolean[2];
	int[] oppRun = new int[5]; // startScreen fills 5 values
	float nitrousAdd;
	boolean okNitrous;
	boolean okRestart;
	boolean okExplodeRestart;
	float opDReactionTime;
	float reactionMyDHoldTime;
	float reactionOpDHoldTime;
	float rrate; // 480 / totalForce, set in startScreen
	int sec; // whole seconds of the race clock
	float oldSmokeH;
	float radians;
	int partToDamage;
	ArrayList<Float> opSkidX = new ArrayList<Float>(); // only clear() is called; element type mirrors mySkidX
	ArrayList<Float> opSkidY = new ArrayList<Float>();
	ArrayList<Float> opSkidW = new ArrayList<Float>();
	boolean resizeTreeGrow;
	float resizeTreeX, resizeTreeY, resizeTreeW, resizeTreeH;
	float resizeTreeMult = 1f; // startScreen resets it to 1
	int selectedVenue;
	// bracket / results box
	boolean payoutPopupOn;
	float payoutPopupTime;
	boolean scrollRaceOver = true; // first results box slides in like later ones; values as re-armed in updateBracket
	boolean scrollRaceOverBounce;
	boolean scrollRaceOverFinished;
	float scrollXRaceOver = 1f;
	float scrollXRaceOverRate = 20f;
	float scrollXRaceOverMult = 0.99f;
	int[] plrPoints = new int[8]; // only .length is read: one standings row per player
	String[] pitT = {"pit", "pits"}; // [lang] pit button label in the bracket; placeholder text
	String[] realRaceT = {"race", "carrera"}; // [lang] race button label; placeholder text
	String[] resultT = {"results", "resultados"}; // [lang] heading; placeholder text
	String[] seasonT = {"season", "temporada"}; // [lang] heading; placeholder text
	// driver select
	String[] pickADriver = {"pick_a_driver", "elige_piloto"}; // [lang]; placeholder text
	float[] pickADriverS = {20f, 20f}; // [lang] text size
	float[] playersStateX = {10, 10, 10, 10, 210, 210, 210, 210}; // 400x240 y-down; left column 0..3, right 4..7 (touch x<400 / >=400)
	float[] playersStateY = {36, 91, 141, 194, 36, 91, 141, 194}; // inside the touch bands 330..420, 230..300, 130..200, <100 (y-up 800x480)
	// setup / design
	float origX, origY;
	float presentSetupScrlAmt;
	boolean presentSetupScrl;
	String[] paintT = {"paint", "pintura"}; // [lang]; placeholder text
	Texture pit; // "pit.png", LoadPit
	TextureRegion pitbg, pitbutton, pitfix, pitind, pitupgrade;
	TextureRegion[] pitLevelInd = new TextureRegion[5]; // LoadPit fills 0..4
	TextureRegion[] pitCondInd = new TextureRegion[5];
	Texture[] pitIconT = new Texture[2]; // part maps 3 and 4
	TextureRegion[] pitparts = new TextureRegion[6]; // one icon per pit slot
	float pitIconSize = 56f; // icon square between the name row (y-14) and the fix/upgrade icons (y+57)
	float[] pitIconAddtl = {0, 0, 0, 0, 0, 0}; // per-slot x nudge of the icon
	float pitPartNameGapY = -2f; // with pitLevelY: five 11-high bars at y+2..y+57
	float[] pitLevelY = {44, 33, 22, 11, 0}; // bar o (0 = first 20% / level 1) lowest
	String[][] pitPartName = { // [lang][slot]; sPPC = {cam, valve, plug, crank, rod, piston}; placeholder text
		{"cam", "valve", "plug", "crank", "rod", "piston"},
		{"leva", "valvula", "bujia", "ciguenal", "biela", "piston"}};
	String[][] pitJPartName = { // [lang][slot] for dr.jet; placeholder text
		{"cam", "valve", "injector", "crank", "rod", "piston"},
		{"leva", "valvula", "inyector", "ciguenal", "biela", "piston"}};
	int selectedPitPart;
	boolean okToUpgrade;
	float pitYScroll;
	TextureRegion reddial, reddialbg;
	TextureRegion[] sBlock = new TextureRegion[2]; // [dr.bore 0/1]
	TextureRegion sHead;
	// text / money helpers
	int[] ret; // StringToInt result, allocated there
	boolean rmATMMoney;
	long rmATMMoneyAmt;
	// Start-up / ads
	int adDelay = 0; // startScreen shows an ad once it passes 4
	float adGap; // never set: 0 = no room left for an ad above the race clock
	boolean adIsShowing = false;
	boolean addATMMoney = false;
	long addATMMoneyAmt; // goes to MoneyAd.moneyAdded
	boolean UNLOAD_GAME_STORE = false;

	// Race flow
	boolean atLineBothDone = false;
	boolean dragStarted = false, dragDone = false;
	float dragStartWait; // seconds before the tree starts; ResetDragVariables sets 2..5
	boolean done = false;
	boolean countSteps = false;
	boolean burnOutClutchDown = false, burnOutTouchedUp = false;
	boolean doingPracticePit = false;
	float christmasTreeCounter;
	int christmasTreeLight; // copied into treelighton; startScreen sets -1 before each race
	boolean[] drAtLine = new boolean[2];
	boolean[] drBurnOutDone = new boolean[2];
	boolean[] drFinished = new boolean[2];
	boolean[] doIdle = new boolean[2];
	boolean[] doSmoke = new boolean[2]; // never set; only sent in the LAN packet
	boolean[] didafostart = new boolean[2];
	boolean[] chuteOpened = new boolean[2];
	boolean[] exploded = new boolean[2];
	float[] drFinishLine = new float[2]; // startScreen: distance * 12 + startLine[i]
	float[] drTime = new float[2]; // 200000 means no result
	String[] drTimeDisplay = new String[2], drSpeedDisplay = new String[2]; // ResetDragVariables sets "" before any race
	float[] c = new float[2]; // clutch 0..1 per lane
	float[] f = new float[2]; // drive force per lane (updatePower)
	float[] clutchLast = new float[2];
	float clutchTouchY;
	float[] chuteW = new float[2], chuteH = new float[2];
	float[] chuteR = new float[2], chuteG = new float[2], chuteB = new float[2];
	boolean damageon = false;
	float damage;
	int damageHold;
	float damageToApply; // passed to AccelDamage(int, float)
	float damageToleranceDelay;
	boolean doneExplodin = false;
	boolean explosioncomplete = false;
	int explosiontotal = 2; // one per boat
	boolean[] explosiondone = new boolean[2], explosionFirst = new boolean[2]; // explosiontotal entries (CreateExplosion loops i < explosiontotal)
	float skyShiftX; // sky x shift in presentVenueFront, at most 20
	float boostNeedle; // never set: rest angle of the boost needle
	float boostNeedlePlus;
	float drDeltaPct; // FindCPUWinner

	// Engine sound timers, per lane
	float[] afoT = new float[2], afoTimer = new float[2];
	float[] alcoholbg = new float[2], alcoholbgTimer = new float[2];
	float[] alcoholpop = new float[2], alcoholpopTimer = new float[2];
	int[] engSndHld = new int[2]; // rev hold counter, compared with tractorEngineSoundRate

	// Venue drawing
	int doAmt; // loop bound for the background tiles
	int fgd; // x of a foreground tile (i * 800)

	// Textures and regions
	Texture drnext; // "dr_next.png", LoadExtra (old one disposed inside try)
	TextureRegion dock, explosionFire, explosionSmoke, bluedial, bluedialbg;
	TextureRegion[] boatPieces = new TextureRegion[5]; // LoadExtra i<5, boatPiecePresent i<5
	TextureRegion ctrlpanelbg, blackwave, bluewave, bigbluewave, bouy, bouyfinish; // LoadWater from Vml
	Texture crowdT; // "crowd.png", LoadCrowd (old one disposed inside try)
	TextureRegion[][] crowd; // LoadCrowd allocates [Cml.cX.length][2]
	TextureRegion crowdshadow;

	// Setup / design screens
	boolean dragged = false;
	boolean checkIfUpIsForClick = false;
	boolean changedSetupTractor = false;
	boolean doingSetupOption = false; // never set true
	float angleAmt; // assigned with upAmt (angleAmt = upAmt = 20)

	// Store
	// Buy flag / "ok" button x (draw space 400 wide): the purchase price ends at 317 and the sale price at
	// 170 (right-aligned at -83 and -230), so the flag starts at 320 and the sell button (buyLocX - 140)
	// at 180, over the sell band touch x 400..600 (draw 200..300).
	float buyLocX = 320f;
	String[] classcost = {"", "$0.99"}; // Play price shown beside the store-unlock icon, per class (BLib has 2; class 0 is never locked)

	// Season / bracket
	boolean backFromPit = false;
	boolean canStillWinSeason = false;
	boolean checkForWarning = false;
	boolean countBracketTime = false;
	float bracketTime; // seconds left on the bracket countdown
	boolean doPayout = false;
	boolean didUp = true; // no finger down at start, so the first press in the bracket sets startX
	float dragX;
	float bracketCameraScroll = -46f; // start position and left limit
	float bracketScrollSpeed;
	boolean bracketScrollDone = false, bracketScrollPast = false;
	// Camera stop per round 1..3 (index 0 unused). The bracket art spans draw x -56..968 and the view is
	// 400 wide, so the scroll lies in -46..568; each stop shows the newest column and the next one.
	float[] bracketScrollStop = {-46f, -46f, 210f, 466f};
	// Name slots, [column r][slot t]: columns of 8, 4, 2 and 1 as tourn; draw space 400 x 240, y down.
	// Column r at x -36 + 256r; each later slot sits midway between the two slots that feed it.
	float[][] bracketNameLocX = {
			{-36f, -36f, -36f, -36f, -36f, -36f, -36f, -36f},
			{220f, 220f, 220f, 220f},
			{476f, 476f},
			{732f}};
	float[][] bracketNameLocY = {
			{8f, 33f, 58f, 83f, 108f, 133f, 158f, 183f},
			{20.5f, 70.5f, 120.5f, 170.5f},
			{45.5f, 145.5f},
			{95.5f}};
	// Standings rows (pl < plrPoints.length, 8 drivers), offsets inside the results box (draw x
	// bracketCameraScroll + 60..340, y 28..232).
	float[] bracketPlrPointX = {20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f};
	float[] bracketPlrPointY = {36f, 60f, 84f, 108f, 132f, 156f, 180f, 204f};
	// Event names, [league][race 0..8] (9 races a season).
	String[][] evts = {
			{"season opener", "spring nationals", "river run", "lake classic", "summer shootout",
					"bayou blast", "harbor heat", "fall nationals", "world finals"},
			{"desert opener", "oasis cup", "gulf classic", "dune dash", "falcon cup",
					"pearl nationals", "sands shootout", "crescent cup", "grand finals"}};

	// Text, [lang] 0 english / 1 espanol
	String[] againT = {"again", "otra"};
	String[] bestT = {"best", "mejor"};
	String[] beforeyouraceT = {"before you race", "antes de correr"}; // second line after makesomerepairsT
	String[] finalT = {"final", "final"}; // heading, left of the money at the top right
	String[] decalT = {"decal", "calca"}; // left column (x < 110) of the design screen
	String[] changeDriver = {"change driver", "cambiar piloto"};
	float[] changeDriverS = {24f, 22f}; // centred at 200: 13 x 26 = 338 and 14 x 24 = 336 fit the 400-wide view
	String cstr; // one character in StringToInt

	// LAN
	InetAddress address;
	DatagramSocket dsocket;
	float deltaTimer;
	// touch / setup scrolling
	Vector2 touchPos = new Vector2();	// x/y written by every update* before reading; no outer method uses it
	float startX;	// bracket: x of the first down after an up
	float slideScreenAmt = 0;
	float snapY;
	boolean showPartName = false;
	boolean tractorDown = false;
	boolean tractorSetupTransition = false;
	boolean updatesetup_tractorAngleIncreasing = false;
	int upAmt;	// set with angleAmt (angleAmt = upAmt = 20)
	float updateSetupAccel;
	int uS_hDI;	// = Lib.DX[uS_dSC].length - 1
	TextureRegion typeswitch, typeswitchbg;	// cut in LoadExtra
	// menu / store / season / bracket
	boolean showATM = false;
	boolean showSeasonResetWarning = false;
	String[] unlockT = {"unlock", "abrir"};	// [lang]
	float[] unlockS = {16f, 16f};	// [lang] glyph size: 6 glyphs x (16+2) = 108 fits from x 237 to the popup edge at 352
	long[] unlockCost = {0, 50000, 100000, 0, 150000, 200000, 0, 250000, 300000};	// [storeClass]; 9 like classLocked; -> MoneyRm.moneyRemoved / ShowMoney
	int thisRace;	// = nextRace (0..8)
	int[] venues = {0, 1, 2, 0, 1, 2, 0, 1, 2};	// [thisRace] -> selectedVenue (Vml/VLib index 0..2); 0 = the practice venue
	float[][] waveHt = {{3f, 3f, 3f, 3f, 3f, 3f, 3f, 3f, 3f}, {3f, 3f, 3f, 3f, 3f, 3f, 3f, 3f, 3f}};	// [league][thisRace] -> waveheight; a wave lifts a boat by up to 2 * this * liftMult, and at 3 a CPU boat, which holds full throttle in the air, lands steeper than the 25 degrees that break it up in about one heat in 25
	float[][] waveRt = {{.2f, .2f, .2f, .2f, .2f, .2f, .2f, .2f, .2f}, {.2f, .2f, .2f, .2f, .2f, .2f, .2f, .2f, .2f}};	// [league][thisRace] -> waverate; a wave can come on one frame in (int) (100 * waverate), 20 here, so it must stay at least .01; also the bob step per frame
	Texture tournament;	// loaded in LoadSeason
	TextureRegion tournamentBubble, tournamentSmallBubble;
	TextureRegion[] tournamentRaces = new TextureRegion[9];	// LoadSeason fills i < 9
	float[][] tournamentLocX = {{20, 20, 20, 20, 20, 20, 20, 20, 20}, {20, 20, 20, 20, 20, 20, 20, 20, 20}};	// [league][race] map position of each event
	float[][] tournamentLocY = {{200, 266, 332, 398, 464, 530, 596, 662, 728}, {200, 266, 332, 398, 464, 530, 596, 662, 728}};	// 66 apart, as seasonYScrollStop scrolls
	float[][] tRM = {{1, 1, 1, 1, 1, 1, 1, 1, 1}, {1, 1, 1, 1, 1, 1, 1, 1, 1}};	// [league][race] icon scale, multiplies tRW/tRH; 0 would hide the icons
	float[] timeToNextRace = {30, 30, 30, 30};	// [round - 1], round 1..4 (FinishRace runs CalculateRaceResults until round is 4)
	boolean showBracket = false;
	boolean showBracketRepairWarningBeforeRace = false;
	boolean showingStandings = false;
	boolean showSeasonFinal = false;
	boolean warnAboutQuittingTournament = false;
	boolean warnAboutRepairs = false;
	boolean wentToPit = false;
	long winAmt;	// -> MoneyAd.moneyAdded; assigned racePayout/raceEntry values
	boolean wifion = false;
	TextureRegion vsfirstmenuTextureRegion;	// cut in LoadFirstTexture
	// pit
	int upgradeCost;	// = PLib.pitUpgradeCost[..][..]
	TextureRegion timeind;	// cut in LoadPit
	// race: start, tree, timing, results
	boolean[] showDr = new boolean[2];
	boolean[] showFoulStart = new boolean[2];
	boolean[] stillHeat = new boolean[2];
	boolean showHeatTireText = false;
	boolean showRepair = false;
	boolean showResults = false;
	boolean slideInResults = false;
	boolean slidPast = false;
	boolean startReactionTimer = false;
	boolean startopDReactionTime = false;
	boolean touchedGas = false;
	boolean treeon = false;
	int treelighton = -1;	// -1 = tree off, as ResetDragVariables sets it; indexes treelightY when 0..4
	float time = 0;	// race clock, seconds
	float sub;	// milliseconds part of time; the display shows (int) sub
	String substring = "";
	String[] winT = {"win", "gana"};	// [lang]
	float xbg;
	float ybase;	// = game.getInput().getAccelX()
	float yoffspread;	// -> dr[].ytend
	// race: tutorial
	boolean showingTutorial = false;
	boolean showTutorialClutch = false;
	boolean showTutorialGas = false;
	boolean showTutorialWait = false;
	int tutorialstep;
	float tutorialwait;
	// race: power, gauges, sound
	float totalForce = 60;	// startScreen sets 60; divisor
	float[] t = new float[2];	// turbo boost per lane, t[i] for i < 2 (updatePower)
	float[] tm = new float[2];
	float[] tractorEngineSoundRate = new float[2];	// [myD] / [opD]
	float tachNeedle, speedNeedle, tempNeedle;	// rest angles of the gauge needles; never assigned
	float tachNeedlePlus, speedNeedlePlus, tempNeedlePlus;
	float[] tachNeedleLast = new float[3];	// 3-sample ring, averaged each frame (wraps at length)
	int tireTempNeedleColor;
	float world_ratio = 1f;	// divisor of the needle sizes; 1 keeps them at the same x2 scale as their Lib positions
	float waf, wf;	// flame width (and its justify offset), vehiclePresentFlameBack/Front
	float willieX, willieY, willieW, willieH;	// startScreen sets 0, 0, 66, 20
	float williespeed, willieheight, willierotate, willieangle;
	boolean williebarbroke = false;
	// venue textures
	TextureRegion sky;	// cut in LoadWater
	TextureRegion wm2;	// cut in LoadWater
	// smoke puffs and sparks (keep the counts above the arrays sized from them)
	int smokeTotal = 10, smokeTotalGrp = 3;	// SmokeCreate fills [2][smokeTotal][smokeTotalGrp]
	int smokeToDo;
	DynamicGameObject[][][] smokePuff = new DynamicGameObject[2][smokeTotal][smokeTotalGrp];	// elements constructed in SmokeCreate
	float[][][] smokeRate = new float[2][smokeTotal][smokeTotalGrp];	// extra growth per frame on top of 1.05
	float smokeMaxW = 60f;	// a puff wider than this is recycled; 0 would recycle every puff at once
	float smokeChgH;
	float tractorBigTireBottomX, tractorBigTireBottomY;	// spawn point of puffs and sparks; never assigned
	int sparktotal = 10;	// 10, the low end of the other spark set
	DynamicGameObject[] spark;	// allocated and filled in SetSparks
	boolean[] sparkdone = new boolean[sparktotal];	// SetSparks needs sparktotal entries
	boolean[] sparkFirst = new boolean[sparktotal];
	float[] sparklife = new float[sparktotal];	// also the spark's alpha (0..2)
	// LAN
	boolean sentInvite = false;
	String sentInviteToHost = "";	// ResetNet's value; NDoRx calls .equals on it
	int sentInviteToLanePicker;	// = nRaceSlotLanePicker[k]
	boolean swapLanes = false;
	boolean showAddName = false;
	boolean showPlayerLeftWarning = false;
	boolean updateWager = false;
	int updateWagerNumber;	// nwagers slot 0..2
	boolean yourBurnOutStarted = false;
	DatagramSocket serverSocket;	// java.net; unicast receive socket
	int txreason;	// ResetNet sets 2 before the threads start
	int sleep = 100;	// ms between NDoTx sends; 0 would make the lobby loop send (new socket each time) without pause; 100 = the value set after the type-3 handshake
	int waitCount;	// ResetNet waits 100 ms only while waitCount > 0; nothing sets it
	android.net.wifi.WifiManager wifi;	// only ever set to null; the MulticastLock `lock` comes from a WifiManager
    	public class TextureLoad implements Runnable {
    		/**
    		 * Both default to 0, so running this without setting directive loads the store
    		 * vehicles.
    		 */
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

		// motor
		DynamicGameObject moto;

		// boat pieces
		DynamicGameObject d;
        DynamicGameObject sm;
        List<Input.TouchEvent> touchEvents;
        public float smokeStartX = 0;
        public float smokeStartY = 0;
        boolean heatTireDoneBoth = false;
		float smokeLastS; // smokeLastSize
		float smokeLastD; // smokeDecPos
        boolean newFastest = false;
        static final int LOAD_STOREDRAGSTERS = 0;

		/**
		 * X of the first glyph cell, before cx is added. It keeps the previous call's value when
		 * no alignment branch matches.
		 */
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

        int presentSubSetupType = -1;
        boolean scrollDir = false;
        float engineDownAmt = 0;
        boolean tractorTransitionDirection = false, nextClass = false;
        /**
         * Maps a pit slot 0 to 5 to the part index used with motorPartL, motorPartHealth,
         * motorPart and pitUpgradeCost.
         */
        int sPPC[] = {3, 4, 5, 2, 7, 0};
        // Item corners in the pit's half-scale 400x240 drawing, one item in each third and row
        // where updatePit picks its slot. A name sits 14 above its item, so the top row's names
        // (y 22 to 36) clear the header's texts (y 2 to 22), and its fix and upgrade icons (to
        // y 115) end above the bottom row's names.
        float[] pitItemX = {6, 139, 272, 6, 139, 272};
        float[] pitItemY = {36, 36, 36, 130, 130, 130};
        int sPCP[] = {4, 4, 3, 0, 1, 2, -1, 5};
        float partHealth = 0;
        int pC = 0;

        /**
         * Set when a four-entry repair pays for at least one entry in the current step; reset at
         * the start of each repair step.
         */
        boolean didAFix = false;
        /**
         * Field initializers run in textual order, so sparkamt must stay above the spark arrays;
         * nextInt(10)+10 gives 10 to 19 sparks, fixed for the life of this instance.
         */
        int sparkamt = rando.nextInt(10) + 10;
        /**
         * All four spark arrays share the length sparkamt, so one index addresses one spark's
         * position and velocity.
         */
        float sparkX[] = new float[sparkamt], sparkY[] = new float[sparkamt], sparkvelocityX[] = new float[sparkamt], sparkvelocityY[] = new float[sparkamt];
          //AUDIO
        boolean do_boat_audio = true;
        float vl = 0;
    /* Player Sound Vars */
    PlaySoundThread pst = new PlaySoundThread();
        /**
         * Created here but not started; a Thread can be started only once.
         */
        Thread pstt = new Thread(pst);
        /* Opponent Sound Vars */
        PlaySoundThread psst = new PlaySoundThread();
        Thread psstt = new Thread(psst);
        TextureLoad tl = new TextureLoad();
		int[] storePaintType;
		int movee;
		
		float propZoom; 

    float lastwakeWSize = 0, lastwakeHSize = 0;

        int[][][] dragsterRecord;
		/**
		 ************************** VARIABLES FOR THE GAME INSTANCE CLASS *****************
		 */
		public GLGraphics glGraphics;
        int length;
        long[] mhld;

		// Digits of the money value being drawn
		long[] mny;
        int monpos;

		// Glyph indices of the string being drawn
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
         * Level and condition indicator rows step 23 px in Y but are 22 px tall (pitLevelIndH),
         * leaving a 1 px gap. For example, 347 - 324 = 23. Each array needs at least 5 entries
         * because LoadPit reads indices 0 to 4.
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

		/**
		 * These tables have one row per league, so league must be 0 or 1 here.
		 */
		float[][] tRW = {t0RW, t1RW};
        float[][] tRH = {t0RH, t1RH};
        String[] seasonTexture = {"tournament.png", "arabian_tournament.png"};
        float[] seasonmlX = new float[0];
        float[] seasonmlY = new float[0];
        float[] seasonmlW = new float[0];
        float[] seasonmlH = new float[0];
        Texture[] motorT = new Texture[2];
    TextureRegion motor[][][][] = new TextureRegion[1][2][2][4]; //dynamic
    TextureRegion flame[][][] = new TextureRegion[1][2][2]; //dynamic
    Texture storeMotorT[] = new Texture[2];
    TextureRegion storeMotor[][][] = new TextureRegion[2][2][4]; //store
    ArrayList<Crowd> crwd = new ArrayList<Crowd>();

    //Boat piece regions: x, y, width, height
    /**
     * Five rows, one for each entry of bpRelX and bpRelY; the three arrays must keep the same
     * length.
     */
    float bp[][] = {{1, 79, 100, 75},
            {1, 154, 127, 88},
            {1, 242, 146, 80},
            {1, 323, 113, 40},
            {1, 369, 165, 103}};
    float bpRelX[] = {-12f, 81f, -7f, 209f, 142f};
    float bpRelY[] = {-32f, -75f, 8f, -102f, -63f};
    //Variables for sprite sizes and positions
    float sBlockW = 438, sBlockH = 317, sHeadW = 438, sHeadH = 186;
    /**
     * Indexed like motorPartTitle: piston, piston, crank, cam, valve, plug, port, rod. The sizes
     * repeat the per-part fields below (sPistonW, sCrankW and so on), so a size change must be
     * made in both places.
     */
    float sSPW[] = {90, 94, 438, 438, 46, 26, 25, 24};
    float sSPH[] = {76, 79, 117, 43, 112, 84, 50, 154};
    float sSPM[] = {2, 2, .5f, .5f, 2, 2, 2, 1.2f};
    float sCrankW = 438, sCrankH = 117;
    float sPistonW[] = {90, 94}, sPistonH[] = {76, 79};
    float sCamW = 438, sCamH = 43;
    float sValveW = 46, sValveH = 112;
    float sPlugW = 26, sPlugH = 84;
    float sInjectorW = 25, sInjectorH = 50;
    float sRodW = 24, sRodH = 154;
    float sCrankX = 0, sCrankY = 124;
    /**
     * Two piston variants of four cylinders each; cylinders sit 103 apart in x (19, 122, 225,
     * 328).
     */
    float sPistonX[][] = {{19, 122, 225, 328}, {16, 119, 222, 325}};
    float sPistonY[][] = {{11, 75, 75, 11}, {11, 74, 74, 11}};
    /**
     * Same 103 spacing as the pistons, so each rod lines up under its cylinder.
     */
    float sRodX[] = {53, 156, 259, 362};
    float sRodY[] = {31, 95, 95, 31};
    float sCamX = 0, sCamY = 24;
    /**
     * Eight valves, two per cylinder.
     */
    float sValveX[] = {17, 63, 122, 168, 226, 273, 331, 377};
    float sValveY[] = {56, 56, 65, 56, 56, 56, 56, 65};
    float sPlugX[] = {51, 155, 260, 364};
    float sPlugY[] = {69, 69, 69, 69};
    float sInjectorX[] = {6, 111, 216, 320};
    float sInjectorY[] = {88, 88, 88, 88};
    float sHeadLocX = 180, sHeadLocY = 0, sBlockLocX = 180, sBlockLocY = 0;
    //Part conditions, indexed by mI, part type, part model and slot
    float pCond[][][][] = new float[4][8][4][4];
    float buttonW[] = {260, 260, 260, 260, 260, 260, 260, 260, 176, 176, 96}, buttonH = 44, buttonDiv = 1.5f, buttonHeight = 26, buttonYLoc = 210;
    //store setup variables
    float sVehicleR[] = {0, 0, 0}, sVehicleG[] = {0, 0, 0}, sVehicleB[] = {0, 0, 0};
    float sVehiclePR[] = {1, 1, 1}, sVehiclePG[] = {1, 1, 1}, sVehiclePB[] = {1, 1, 1};
    int sVehicleSalePrice[] = {0, 0, 0}, sVehiclePurchasePrice[] = {0, 0, 0};
    //vehicle data setup
    int sMotorShow[] = {0, 0, 0}, sMotorBlower[] = {0, 0, 0}, sMotorType[] = {0, 0, 0};
    float timetowaitcount = 0;
    boolean timetowaitstop = false;
        OffloadThread olt = new OffloadThread();
    boolean newRecord = false;
    boolean rtRecord = false;

    float progIndLoc[] = new float[2];
    boolean bouyFYDir[] = new boolean[2];
    float bouyFAmtY[] = new float[2];
    float bouyFLocX[] = new float[2];
    float glareY = 0, glareX = 0;
    float lastWSize = 0, lastHSize = 0; // lastWaterSize
    int mistAmtToFling = 0, mistFlung = 0, maxMistFling = 20;
    boolean playedSplash = false;
    ArrayList<DynamicGameObject> splash = new ArrayList<DynamicGameObject>(); // water splash pieces
    ArrayList<DynamicGameObject> smoke = new ArrayList<DynamicGameObject>();//smoke puff
    boolean slowMomentum = true;
    int wakeAmtToFling = 0, wakeFlung = 0, maxWakeFlung = 0;
    float landTop = 20f, wvsTop = 0, wvsStart = -300;
    //tree object related
    boolean treebobDir[] = {true, true};
    float treebobAmt[] = {0, 1};
    int treelightT[] = {0, 0, 0, 0, 1};
    float treelightX = 13;
    float treelightY[] = {12, 26, 39, 53, 68};
    int rotateTree = 0;
    float rotateHold = 2f;
    //Bouys related
    float bouyLocX[] = {2400, 4800, 7200, 9600};
    boolean bouyYDir[] = {true, false, true, false};
    float bouyAmtY[] = {0, 0, 0, 0};
    //waves
    float frontWaterX[][] = {{-20f, 30f, 80f, 130f, 180f}, {-20f, 30f, 80f, 130f, 180f}}, frontWaterVX[][] = {{2f, 1f, -1f, -.5f, 1f}, {1f, .5f, 1f, -1f, 2f}};
    float wvswlast = 0;
    float wvshlast = 0;
    float wind = 20f;
    //Backwaterpeaks

    int backwatertotal = 12;
    float bwX[] = {10, 90, 170, 250, 330, 410, 490, 570, 650, 730};
    float bwXrate[] = {-1, 1, -.5f, .5f, -2, 2, -1, 1, -.5f, .5f};

    /**
     * Sized from backwatertotal (12), which must be declared above for the same reason as
     * sparkamt.
     */
    float backWaterX[] = new float[backwatertotal],
            backWaterVX[] = new float[backwatertotal]; // (-1.99 to 1.99)
        boolean backWaterGrow[] = new boolean[backwatertotal]; // true while the streak is still growing
        float backWaterH[] = new float[backwatertotal]; // (0 - 21)
        float backWaterY[] = new float[backwatertotal]; // (120 - 319)

        boolean checkForWifiOn = false;
        int trynum = 0;
        int colorToModify = -1, typeToModify = 0;
        float adj[] = new float[3], opp[] = new float[3], ang[] = new float[3], angout[] = new float[3], anglast[] = new float[3];
        int pointmod[] = {-1, -1, -1};
        float centerX[] = new float[3], centerY = 360f;
        boolean dialDirection = true;
        boolean switchingType = false;
        boolean showV = false;
        String motorPartTitle[] = {"piston", "piston", "crank", "cam", "valve", "plug", "port", "rod"};


        /**
         * One row per motorPartTitle entry, eight in all, each with four prices; row 6 ("port")
         * costs 0 throughout.
         */
        int motorPartCost[][] = {{6000, 7000, 5000, 5000}, {6000, 7000, 5000, 5000}, {8000, 10000, 12000, 15000}, {7000, 8000, 5000, 4000}, {8000, 5000, 6000, 4000}, {200, 300, 0, 8000}, {0, 0, 0, 0}, {8000, 12000, 7000, 14000}};
        float overWaterMult = 0, bpRatio = 0, deltaTimeMultAmt = 0;
        boolean sbStarted = false;
        int sparkCheck = 0, sparksout = 9;
        int order[] = {0, 1, 3, 2};
        int nextUp[] = {0, 0};
        //FLAMES
        float exflameLocX[] = {35, 39, 46, 42}, idledelay[] = {6, 6};
        float delay[][][] = {{{-1, 0.14f, 0.1f, 0.04f}, {0.02f, 0.08f, 0.12f, .06f}},
            {{-1, 0.14f, 0.1f, 0.04f}, {0.02f, 0.08f, 0.12f, .06f}}};
        int flameType = 0;
        boolean exit = false;


        // Screen position written by toCart()
        float oo[] = new float[2];

        boolean soundOn = true;
        float bgAdjustY = 0;
        int clutchAmt = 0, gasAmt = 0;
        float bgAdjustX = 0, zoomAmt = 1f, moneyStartLoc = 0;
        /**
         * Width of the glyphs handled so far, measured from startAt. For example, 5 glyphs at size
         * 10 give 5 * 12 = 60.
         */
        float textEnd = 0;
        /**
         * divisors[i] is 10 to the power i, for example divisors[3] = 1000; the largest,
         * 100000000, still fits in an int.
         */
        int suffix = 0, divisors[] = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000};
        boolean removingFunds = false;
        public GameInstance(Game game) {
            super(game);
        }

            /**
             * Restores per-race state for both lanes, indices 0 and 1, so dr and every per-lane
             * array need at least two entries.
             */
            public void ResetDragVariables() {
                showHeatTireText = true;
                heatTextX = 0;
                heatTireWaitAmt = 3;

            myBurnOutStarted = false;
            chuteW[0] = 20;
            chuteH[0] = 40;
            chuteW[1] = 20;
            chuteH[1] = 40;
            // Each racer goes back to its own base x before the next race.
            dr[0].x = dr[0].xbase;
            dr[1].x = dr[1].xbase;
            for (int i = 0; i < 2; i++) {
                heatTire[i] = true;
                heatTimer[i] = 0;
                chuteOpened[i] = false;//dragchute
                dr[i].rWUp = 0;
                dr[i].hitWall = false;
                fp[i] = 0;
                c[i] = 0;
                dr[i].cD = 0;
                dr[i].cL = 0;
            }
            dr[0].vol = 1;
            dr[1].vol = 1;
            dr[0].d = 0;
            dr[1].d = 0;
            fp[0] = 0;
            fp[1] = 0;
            c[0] = 0;
            c[1] = 0;
            noGas[0] = true;
            noGas[1] = true;
            doIdle[0] = true;
            doIdle[1] = true;
            dragStarted = false;
            movingToLine[0] = true;
            movingToLine[1] = true;
            drAtLine[0] = false;
            drAtLine[1] = false;
            drBurnOutDone[0] = false;
            drBurnOutDone[1] = false;
            dragDone = false;
            drFinished[0] = false;
            drFinished[1] = false;
            drTimeDisplay[0] = "";
            drTimeDisplay[1] = "";
            drSpeedDisplay[0] = "";
            drSpeedDisplay[1] = "";
            drTime[0] = 0;
            drTime[1] = 0;
            treeon = false;
            treelighton = -1;
            // Draws a start delay of 2 to 5 for each race.
            dragStartWait = rando.nextInt(4) + 2;
            leftMostFg = 0;
            leftMostMg = 0;
            leftMostAg = 0;
            clutchLast[0] = .01f;
            clutchLast[1] = .01f;
            dr[0].foulStart = false;
            dr[1].foulStart = false;
        }
        public void startScreen() {

            // The four buoys are spaced 2400 apart.
            bouyLocX[0] = 2400;
            bouyLocX[1] = 4800;
            bouyLocX[2] = 7200;
            bouyLocX[3] = 9600;

            dr[0].finishedStartLineJump = false;
            dr[1].finishedStartLineJump = false;

            // Each lane's finish sits distance * 12 past its own start line, so 1370 gives 16440
            // for both lanes even if their start lines differ.
            drFinishLine[0] = distance * 12 + startLine[0];
            drFinishLine[1] = distance * 12 + startLine[1];

            // Progress bar rate is the finish-to-start span over 640 steps; with distance 1370 the
            // span is 16440, giving 25.6875 per step.
            progIndRate = (drFinishLine[myD] - startLine[myD]) / 640.0f;
            progFinLoc = 750;

            // The lane 0 buoy sits 5 past its finish line. The lane 1 buoy sits exactly on its
            // finish line.
            bouyFLocX[0] = drFinishLine[0] + 5;
            bouyFLocX[1] = drFinishLine[1];

            williespeed = 0;
            willieheight = 0;
            willierotate = 0;
            willieangle = 0;
            williebarbroke = false;
            willieX = 0;
            willieY = 0;
            willieW = 66;
            willieH = 20;

            // The opponent always uses a trim of 22. The player's trim comes back from lastTrim,
            // which starts at 11.
            trim[opD] = 22;
            trim[myD] = lastTrim;

            partToDamage = rando.nextInt(4);

            tireTempNeedleColor = 2;
            touchedGas = false;

            backFromPit = false;

            chuteW[0] = 5;
            chuteH[0] = 10;
            chuteW[1] = 5;
            chuteH[1] = 10;
            // Each chute colour channel is a random value from 0.00 to 0.99, in steps of 0.01.
            chuteR[0] = rando.nextInt(100) / 100.0f;
            chuteR[1] = rando.nextInt(100) / 100.0f;
            chuteG[0] = rando.nextInt(100) / 100.0f;
            chuteG[1] = rando.nextInt(100) / 100.0f;
            chuteB[0] = rando.nextInt(100) / 100.0f;
            chuteB[1] = rando.nextInt(100) / 100.0f;

            // While adDelay is 4 or less it goes up by one per race start. Once it passes 4, every
            // later start shows an ad, because this method never lowers it.
            if(adDelay > 4) {
                ShowAdInRace();
            } else {
                adDelay++;
            }

            // Only drivers that have nos get their charge refilled to 1.
            if(dr[0].nos) {
                dr[0].noscharge = 1;
            }
            if(dr[1].nos) {
                dr[1].noscharge = 1;
            }

            reactionMyDHoldTime = 0;
            reactionOpDHoldTime = 0;

            gotAFoul[0]= false;
            gotAFoul[1]= false;

            stillHeat[0] = true;
            stillHeat[1] = true;

            nPlayerLeft = false;
            iLeft = false;

            indrfinished = false;
            nraceFinished = false;


            christmasTreeCounter = 0;
            christmasTreeLight = -1;

            nMineAtLine = false;
            nYersAtLine = false;

            startReactionTimer = false;
            reactionTime = 0;
            showMyDReactionTime = false;
            showOpDReactionTime = false;

            newFastest = false;

            slideInResults = true;
            slidPast = false;

            resultSlide = 0;

            introduce = true;
            introduceWait = 3.0f;
            introduceX[0] = 310;
            introduceX[1] = 270;
            introduceXStop[0] = 10;
            introduceXStop[1] = 10;

            introduceY[0] = 150;
            introduceY[1] = 254;
            introduceYStop[0] = 6;
            introduceYStop[1] = 56;

            introduceDone[0] = false;
            introduceDone[1] = false;

            introduceOneMoving[0] = false;
            introduceOneMoving[1] = false;

            introduceInfo[0] = 0;
            introduceInfo[1] = 0;

            showRepair = false;

            exploded[myD] = false;
            exploded[opD] = false;

            mySkidX.clear();
            mySkidY.clear();
            mySkidW.clear();

            opSkidX.clear();
            opSkidY.clear();
            opSkidW.clear();

            startopDReactionTime = false;
            resizeTreeMult = 1;
            resizeTreeGrow = true;
            resizeTreeX = 0;
            resizeTreeY = 0;
            resizeTreeW = 0;
            resizeTreeH = 0;

            dragDone = false;
            heatTireDoneBoth = false;
            atLineBothDone = false;
            ResetDragVariables();

            playedDoppler[0] = false;
            playedDoppler[1] = false;

            resultCalced = false;
            showResults = false;

            exit = false;
            done = false;
            raceOver = false;

            cx = 0;
            // Five opponent run values, each from 250 to 319.
            for(int i = 0; i < 5; i++) {
                oppRun[i] = rando.nextInt(70)+250;
            }

            watermistCreate();
            wakeCreate();
            crowdCreate();

            totalForce = 60;
            // With a total force of 60 this gives 480 / 60 = 8.
            rrate = 480.0f / totalForce;

            dr[opD].v.x = 0;
            dr[myD].v.x = 1.0f;

            dr[opD].y = dr[opD].ybase;
            dr[myD].y = dr[myD].ybase;

            showFoulStart[opD] = false;
            showFoulStart[myD] = false;

            done = false;

            time = 0;

            damageToleranceDelay = 1;

            dr[myD].ytend = yoffspread / 2;
            dr[myD].ytend = 0.0f;

            dr[opD].ytend = yoffspread / 2;

            // Keeps the accelerometer X reading taken at race start in ybase.
            ybase = game.getInput().getAccelX();
        }
        /**
         * Plays only when sound is on. Any exception from playing is swallowed, so a sound failure
         * cannot interrupt the caller.
         */
        public void playMoneyAd() {
            if(soundOn) {
                try {
                    Assets.count.play(0.1f);
                } catch (Exception e) {

                }
            }
        }
        public void playMoneyRm() {
            if(soundOn) {
                try {
                    Assets.decount.play(0.1f);
                } catch (Exception e) {

                }
            }
        }




        @Override
        public void present(float deltaTime) {

            GL10 gl = glGraphics.getGL();
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);


            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

            gl.glEnable(GL10.GL_TEXTURE_2D);

            // The flag is cleared before the thread starts, so the next frame does not launch
            // another money update for the same amount.
            if(addATMMoney) {
                // add money from the ad and play the sound...
                addATMMoney = false;
                MoneyAd t = new MoneyAd();
                t.moneyAdded = addATMMoneyAmt;
                new Thread(t).start();
            }
            // Removal runs on its own thread, the same way as the money added from the ad.
            if(rmATMMoney) {
                rmATMMoney = false;
                MoneyRm t = new MoneyRm();
                t.moneyRemoved = rmATMMoneyAmt;
                new Thread(t).start();
            }

            if(addATMMoney) {
                MoneyAd t = new MoneyAd();
                t.moneyAdded = addATMMoneyAmt;
                new Thread(t).start();
                addATMMoney = false;
            }

            // Any state not listed here draws nothing this frame, but the screen has still been
            // cleared.
            switch(state) {
                default:
                    break;
                case 6:
                    presentFirst(deltaTime);
                    break;
                case 7:
                    presentStore(deltaTime);
                    // The store texture is unloaded only after the store has drawn this frame.
                    if(UNLOAD_GAME_STORE) {
                        UNLOAD_GAME_STORE = false;
                        UnloadStoreTexture();
                    }
                    break;

                case 2:
                    presentSetup(deltaTime);
                    break;

                case 3:
                    presentDesign(deltaTime);
                    break;
                case 8:
                    presentBracket(deltaTime);
                    break;
                case 9:
                    presentSeason(deltaTime);
                    break;
                case 10:
                    presentPit(deltaTime);
                    break;

                case 1:
                    presentPlay(deltaTime);
                    break;

                case 11:
                    presentPlayers(deltaTime);
                    break;

                case 12:
                    presentNet(deltaTime);
                    break;
            }
            // Blending is turned off again here, but 2D textures stay enabled.
            gl.glDisable(GL10.GL_BLEND);

        }

        public void ChangeToState(int s) {
            ChangeState(s);
            cx = 0;
            zoomAmt = 0.5f;
            camera.zoom = zoomAmt;
            camera.position.x = -200;
            camera.position.y = 120;
            camera.setViewportAndMatrices();
        }

        /**
         * The camera is reset on every frame. The pit assets are loaded only on the first frame
         * after firstLoadPlayers is set.
         */
        public void presentPlayers(float deltaTime) {
            cx = 0;
            zoomAmt = 0.5f;
            camera.zoom = zoomAmt;
            camera.position.x = -200;
            camera.position.y = 120;
            camera.setViewportAndMatrices();

            if(firstLoadPlayers) {
                firstLoadPlayers = false;
                LoadPit();
            }

            sb.beginBatch(pit);
            // drawSprite takes its position from oo, so each draw has to follow its own toCart
            // call.
            toCart(0, 0, 400, 240, 800, 480);
            sb.drawSprite(oo[0], oo[1], 400, 240, pitbg);

            sb.endBatch();

            sb.beginBatch(Assets.tp);

            // When me is -1 the screen shows the pick prompt; any other value shows the change
            // prompt.
            if(me == -1) {
                ShowMenuText(pickADriver[lang], pickADriverS[lang], 200, 2, 0);
            } else {
                ShowMenuText(changeDriver[lang], changeDriverS[lang], 200, 2, 0);
            }
            if(showSeasonResetWarning) {
                ShowMenuText(quitThe[lang], 20, 200, 78, 0);

                ShowMenuText(currentSeason[lang], 20, 200, 100, 0);
                // 400*2/5 evaluates to 160.
                ShowMenuText("okay", 32, 50, 400*2/5, 1);
                ShowMenuText(backT[lang], backS[lang], 240, 400*2/5, 1);

            } else {
                for (int i = 0; i < 8; i++) {
                    toCart(playersStateX[i], playersStateY[i], 32, 32, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 32, 32, Assets.playerIcon[i]);

                    ShowMenuText(players[i], 16, playersStateX[i] + 34, playersStateY[i], 1);
                    ShowMenuText("level " + (difficulty[i] + 1), 10, playersStateX[i] + 34, playersStateY[i] + 18, 1);
                }
            }
            // The language box is drawn last in the batch, so it covers the player list and the
            // warning.
            if(setLanguage) {
                toCart(-20, -20, 440, 280, 800, 480);
                sb.drawSprite(oo[0], oo[1], 440, 280, Assets.raceoverbox);
                ShowMenuText("english", 24, 200, 50, 0);
                ShowMenuText("espanol", 24, 200, 170, 0);
            }
            sb.endBatch();

        }

        /**
         * Draws one frame of the first menu. Water comes first, then either the quit warning or
         * the sliding items with their labels, the boat and the sponsor popup.
         */
        public void presentFirst(float deltaTime) {
            // The camera is set on every call, so a zoom or position left by another screen is
            // overwritten before anything is drawn.
            DragRace.this.cx = 0.0F;
            zoomAmt = 0.5F;
            DragRace.this.camera.zoom = zoomAmt;
            DragRace.this.camera.position.x = -200.0F;
            DragRace.this.camera.position.y = 120.0F;
            DragRace.this.camera.setViewportAndMatrices();
            // wvsTop is reset only on the first call. The flag stays false afterwards.
            if (DragRace.this.loadFirstFirst) {
                wvsTop = 0.0F;
                DragRace.this.loadFirstFirst = false;
            }
            DragRace.this.sb.beginBatch(DragRace.this.water);
            toCart(-25.0F, -25.0F, 450.0F, 290.0F, 800.0F, 480.0F);
            // Every toCart call overwrites oo, so each drawSprite has to follow its own toCart
            // directly.
            DragRace.this.sb.drawSprite(oo[0], oo[1], 450.0F, 290.0F, DragRace.this.ws);
            DragRace.this.sb.endBatch();
            waterMenuUpdate();
            waterMenuPresent();
            DragRace.this.sb.endBatch();
            // While the quit warning is up, the menu items neither slide nor draw. Their positions
            // are kept for when it closes.
            if (DragRace.this.warnAboutQuittingSeason) {
                DragRace.this.sb.beginBatch(Assets.tp);
                ShowMenuText(DragRace.this.quitThe[DragRace.this.lang], 20.0F, 200.0F, 78.0F, 0);
                ShowMenuText(DragRace.this.currentSeason[DragRace.this.lang], 20.0F, 200.0F, 100.0F, 0);
                ShowMenuText("okay", 32.0F, 50.0F, 160.0F, 1);
                ShowMenuText(DragRace.this.backT[DragRace.this.lang], DragRace.this.backS[DragRace.this.lang], 240.0F,
                        160.0F, 1);
                toCart(2.0F, 2.0F, 25.0F, 25.0F, 800.0F, 480.0F);
                DragRace.this.sb.drawSprite(oo[0], oo[1], 25.0F, 25.0F, Assets.leagues[DragRace.this.league]);
                ShowMenuText(GLGame.leaguename0[DragRace.this.league], 10.0F, 30.0F, 2.0F, 1);
                ShowMenuText(GLGame.leaguename1[DragRace.this.league], 10.0F, 30.0F, 14.0F, 1);
                ShowMenuMoney(DragRace.this.money, 32.0F, -2.0F, 2.0F, -1);
                DragRace.this.sb.endBatch();
            } else {
                // slide each menu item toward its resting position
                for (int i = 0; i < 10; i++) {
                    if (!DragRace.this.firstMenuThere[DragRace.this.firstMenuOrder[i]]) {
                        if (DragRace.this.firstMenuDirection[DragRace.this.firstMenuOrder[i]]) {
                            DragRace.this.firstMenuLoc[DragRace.this.firstMenuOrder[i]] += 10.0F;
                            if (DragRace.this.firstMenuLoc[DragRace.this.firstMenuOrder[i]]
                                    > DragRace.this.firstMenuItemLeft[DragRace.this.firstMenuOrder[i]]) {
                                DragRace.this.firstMenuThere[DragRace.this.firstMenuOrder[i]] = true;
                                DragRace.this.firstMenuLoc[DragRace.this.firstMenuOrder[i]] = DragRace.this.firstMenuItemLeft[DragRace.this.firstMenuOrder[i]];
                            }
                        } else {
                            DragRace.this.firstMenuLoc[DragRace.this.firstMenuOrder[i]] -= 10.0F;
                            if (DragRace.this.firstMenuLoc[DragRace.this.firstMenuOrder[i]]
                                    < DragRace.this.firstMenuItemLeft[DragRace.this.firstMenuOrder[i]]) {
                                DragRace.this.firstMenuThere[DragRace.this.firstMenuOrder[i]] = true;
                                DragRace.this.firstMenuLoc[DragRace.this.firstMenuOrder[i]] = DragRace.this.firstMenuItemLeft[DragRace.this.firstMenuOrder[i]];
                            }
                        }
                    }
                    // The boat is drawn just before the item at firstMenuOrder[5]. The five items
                    // before it lie under the boat and the rest cover it. It follows
                    // firstMenuLoc[1] whatever item i refers to.
                    if (i == 5) {
                        vehiclePresentMenu(DragRace.this.firstMenuLoc[1]
                                + BLib.FMX[DragRace.this.dr[DragRace.this.myD].vC][DragRace.this.dr[DragRace.this.myD].vI],
                                BLib.FMY[DragRace.this.dr[DragRace.this.myD].vC][DragRace.this.dr[DragRace.this.myD].vI],
                                1.0F);
                    }
                    DragRace.this.sb.beginBatch(DragRace.this.first);
                    toCart(DragRace.this.firstMenuLoc[DragRace.this.firstMenuOrder[i]],
                            DragRace.this.firstMenuItemY[DragRace.this.firstMenuOrder[i]],
                            DragRace.this.firstMenuItemW[DragRace.this.firstMenuOrder[i]],
                            DragRace.this.firstMenuItemH[DragRace.this.firstMenuOrder[i]], 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(oo[0], oo[1],
                            DragRace.this.firstMenuItemW[DragRace.this.firstMenuOrder[i]],
                            DragRace.this.firstMenuItemH[DragRace.this.firstMenuOrder[i]],
                            DragRace.this.firstmenuTextureRegion[DragRace.this.firstMenuOrder[i]]);
                    DragRace.this.sb.endBatch();
                }
                DragRace.this.sb.beginBatch(Assets.tp);
                // Label positions are offsets from firstMenuLoc, so each label slides with its
                // item.
                ShowMenuText(DragRace.this.raceT[DragRace.this.lang], DragRace.this.raceS[DragRace.this.lang],
                        DragRace.this.firstMenuLoc[0] + 20.0F, DragRace.this.firstMenuItemY[0] + 8.0F, 1);
                ShowMenuText(DragRace.this.storeT[DragRace.this.lang], DragRace.this.storeS[DragRace.this.lang],
                        DragRace.this.firstMenuLoc[1] + 10.0F, DragRace.this.firstMenuItemY[1] + 11.0F, 1);
                ShowMenuText(DragRace.this.garageT[DragRace.this.lang], DragRace.this.garageS[DragRace.this.lang],
                        DragRace.this.firstMenuLoc[4] + 8.0F, DragRace.this.firstMenuItemY[4] + 14.0F, 1);
                ShowMenuText(DragRace.this.dr[DragRace.this.myD].etDisplay, 20.0F,
                        DragRace.this.firstMenuLoc[2] + 11.0F, DragRace.this.firstMenuItemY[2] + 8.0F, 1);
                ShowMenuText(DragRace.this.practiceT[DragRace.this.lang], DragRace.this.practiceS[DragRace.this.lang],
                        DragRace.this.firstMenuLoc[2] + 20.0F, 30.0F + DragRace.this.firstMenuItemY[2], 1);
                toCart(DragRace.this.leagueFirstOffX[DragRace.this.league] + DragRace.this.firstMenuLoc[6],
                        DragRace.this.firstMenuItemY[6] + DragRace.this.leagueFirstOffY[DragRace.this.league] + 4.0F,
                        51.0F, 51.0F, 800.0F, 480.0F);
                DragRace.this.sb.drawSprite(oo[0], oo[1], 51.0F, 51.0F, Assets.leagues[DragRace.this.league]);
                if (DragRace.this.sponsorLevel > -1) {
                    // Draws badges 0 through sponsorLevel, capped at five; -1 draws none. Level 2
                    // draws badges 0, 1 and 2, and level 7 would still draw only 0 to 4.
                    for (int i = 0; i < 5 && DragRace.this.sponsorLevel >= i; i++) {
                        toCart(DragRace.this.sponsorX[i] + DragRace.this.firstMenuLoc[5],
                                5.0F + (DragRace.this.firstMenuItemY[5] + DragRace.this.sponsorY[i]),
                                DragRace.this.sponsorW[i], DragRace.this.sponsorH[i], 800.0F, 480.0F);
                        DragRace.this.sb.drawSprite(oo[0], oo[1], DragRace.this.sponsorW[i], DragRace.this.sponsorH[i],
                                Assets.sponsor[i]);
                    }
                }
                ShowMenuText("pts:" + DragRace.this.lifetimePoints, 8.0F, DragRace.this.firstMenuLoc[5] + 10.0F,
                        49.0F + DragRace.this.firstMenuItemY[5], 1);
                toCart(38.0F + DragRace.this.firstMenuLoc[3], DragRace.this.firstMenuItemY[3] + 7.0F, 32.0F, 32.0F,
                        800.0F, 480.0F);
                DragRace.this.sb.drawSprite(oo[0], oo[1], 32.0F, 32.0F, Assets.playerIcon[DragRace.this.me]);
                ShowMenuText("lvl", 10.0F, DragRace.this.firstMenuLoc[3] + 2.0F,
                        DragRace.this.firstMenuItemY[3] + 14.0F, 1);
                // difficulty is stored from 0 and shown from 1.
                ShowMenuText("" + (DragRace.this.difficulty[DragRace.this.me] + 1), 13.0F,
                        DragRace.this.firstMenuLoc[3] + 20.0F, 25.0F + DragRace.this.firstMenuItemY[3], 0);
                // x is the middle of item 3, half its width from its left edge.
                ShowMenuText(DragRace.this.players[DragRace.this.me], 8.0F, DragRace.this.firstMenuItemW[3] / 2.0F + DragRace.this.firstMenuLoc[3],
                        40.0F + DragRace.this.firstMenuItemY[3], 0);
                toCart(5.0F, 5.0F, 70.0F, 49.0F, 800.0F, 480.0F);
                DragRace.this.sb.drawSprite(oo[0], oo[1], 70.0F, 49.0F, Assets.logo);
                ShowMenuText("atm", 24.0F, 75.0F + DragRace.this.firstMenuLoc[2], 38.0F, 0);
                ShowMenuText("$" + DragRace.this.money, 16.0F, -2.0F, 2.0F, -1);
                // Any lang other than 0 shows "sp".
                if (DragRace.this.lang == 0) {
                    ShowMenuText("en", 12.0F, -2.0F, 20.0F, -1);
                } else {
                    ShowMenuText("sp", 12.0F, -2.0F, 20.0F, -1);
                }
                if (DragRace.this.showSponsor) {
                    // If sponsorLevel is -1 while sponsorWarning is false, the sponsor arrays
                    // throw below. The catch skips the rest of the popup, including "ok", but
                    // still reaches the endBatch after it.
                    try {
                        toCart(66.0F, 70.0F, 288.0F, 104.0F, 800.0F, 480.0F);
                        DragRace.this.sb.drawSprite(oo[0], oo[1], 288.0F, 104.0F, Assets.raceoverbox);
                        if (DragRace.this.sponsorWarning) {
                            ShowText(DragRace.this.sponsorsT[DragRace.this.lang],
                                    DragRace.this.sponsorsS[DragRace.this.lang], 200.0F, 80.0F, 0);
                            ShowText(DragRace.this.interestedT[DragRace.this.lang],
                                    DragRace.this.interestedS[DragRace.this.lang], 200.0F, 105.0F, 0);
                        } else {
                            ShowText(DragRace.this.yougotasponsorT[DragRace.this.lang],
                                    DragRace.this.yougotasponsorS[DragRace.this.lang], 152.0F, 80.0F, 1);
                            toCart(100.0F, 110.0F, DragRace.this.sponsorW[DragRace.this.sponsorLevel],
                                    DragRace.this.sponsorH[DragRace.this.sponsorLevel], 800.0F, 480.0F);
                            DragRace.this.sb.drawSprite(oo[0], oo[1],
                                    DragRace.this.sponsorW[DragRace.this.sponsorLevel],
                                    DragRace.this.sponsorH[DragRace.this.sponsorLevel],
                                    Assets.sponsor[DragRace.this.sponsorLevel]);
                            // y is half the badge height minus 7, added to the badge's y of 110. A
                            // badge 40 high gives 40 / 2 - 7 + 110 = 123.
                            ShowText(DragRace.this.sponsorName[DragRace.this.sponsorLevel], 28.0F,
                                    20.0F + DragRace.this.sponsorW[DragRace.this.sponsorLevel],
                                    DragRace.this.sponsorH[DragRace.this.sponsorLevel] / 2.0F - 7.0F + 110.0F, 1);
                            ShowText("+ $" + DragRace.this.sponsorPayout[DragRace.this.sponsorLevel], 32.0F, 80.0F,
                                    148.0F, 1);
                        }
                        ShowText("ok", 40.0F, 600.0F, 148.0F, 1);
                    } catch (Exception e) {}
                }
                DragRace.this.sb.endBatch();
            }
        }

        /**
         * Draws the boat dr[myD] at x,y and advances its bob by one step, so it is meant to be
         * called once per frame.
         */
        public void vehiclePresentMenu(float x, float y, float scale) {
            // Any exception here stops the remaining layers, including the front water, and is
            // discarded. A bad index shows up as a partly drawn boat instead of a crash.
            try {
                // bob the boat up and down on the water
                if (DragRace.this.dr[DragRace.this.myD].bobDir) {
                    DragRace.this.dr[DragRace.this.myD].bobY += DragRace.this.dr[DragRace.this.myD].bobRate
                            * BLib.ISM[DragRace.this.dr[DragRace.this.myD].vC][DragRace.this.dr[DragRace.this.myD].vI];
                    if (DragRace.this.dr[DragRace.this.myD].bobY > DragRace.this.waveheight) {
                        DragRace.this.dr[DragRace.this.myD].bobDir = false;
                    }
                } else {
                    DragRace.this.dr[DragRace.this.myD].bobY -= DragRace.this.dr[DragRace.this.myD].bobRate
                            * BLib.ISM[DragRace.this.dr[DragRace.this.myD].vC][DragRace.this.dr[DragRace.this.myD].vI];
                    if (DragRace.this.dr[DragRace.this.myD].bobY < 0.0F) {
                        DragRace.this.dr[DragRace.this.myD].bobDir = true;
                    }
                }
                // darkened, half-transparent hull as a shadow
                DragRace.this.sb.beginBatch(DragRace.this.boattex[DragRace.this.myD],
                        DragRace.this.dr[DragRace.this.myD].r * 0.8F, DragRace.this.dr[DragRace.this.myD].g * 0.8F,
                        DragRace.this.dr[DragRace.this.myD].b * 0.8F, 0.5F);
                // The shadow leaves out bobY, so it sits at a fixed offset of 3 in y while the
                // hull bobs.
                toCart(DragRace.this.dr[DragRace.this.myD].DISX + x,
                        3.0F + (DragRace.this.dr[DragRace.this.myD].DISY + y),
                        DragRace.this.dr[DragRace.this.myD].DISW * scale, DragRace.this.dr[DragRace.this.myD].DISH * scale,
                        800.0F, 480.0F);
                DragRace.this.sb.drawSprite(this, 0, 0, oo[0], oo[1], DragRace.this.dr[DragRace.this.myD].DISW * scale,
                        DragRace.this.dr[DragRace.this.myD].DISH * scale, DragRace.this.dr[DragRace.this.myD].baseAngle,
                        0.0F, 0, DragRace.this.boat[DragRace.this.myD]);
                DragRace.this.sb.endBatch();
                DragRace.this.sb.beginBatch(DragRace.this.boattex[DragRace.this.myD],
                        DragRace.this.dr[DragRace.this.myD].r, DragRace.this.dr[DragRace.this.myD].g,
                        DragRace.this.dr[DragRace.this.myD].b, 1.0F);
                float hullX = x + DragRace.this.dr[DragRace.this.myD].DISX;
                float hullY = DragRace.this.dr[DragRace.this.myD].DISY + y;
                toCart(hullX, DragRace.this.dr[DragRace.this.myD].bobY * 0.5F + hullY,
                        DragRace.this.dr[DragRace.this.myD].DISW * scale, DragRace.this.dr[DragRace.this.myD].DISH * scale,
                        800.0F, 480.0F);
                DragRace.this.sb.drawSprite(this, 0, 0, oo[0], oo[1], DragRace.this.dr[DragRace.this.myD].DISW * scale,
                        DragRace.this.dr[DragRace.this.myD].DISH * scale, DragRace.this.dr[DragRace.this.myD].baseAngle,
                        0.0F, 0, DragRace.this.boat[DragRace.this.myD]);
                DragRace.this.sb.endBatch();
                DragRace.this.sb.beginBatch(DragRace.this.boattex[DragRace.this.myD],
                        DragRace.this.dr[DragRace.this.myD].pr, DragRace.this.dr[DragRace.this.myD].pg,
                        DragRace.this.dr[DragRace.this.myD].pb, 1.0F);
                float paintX = x + DragRace.this.dr[DragRace.this.myD].DISX;
                float paintY = DragRace.this.dr[DragRace.this.myD].DISY + y;
                toCart(paintX, DragRace.this.dr[DragRace.this.myD].bobY * 0.5F + paintY,
                        DragRace.this.dr[DragRace.this.myD].DISW * scale, DragRace.this.dr[DragRace.this.myD].DISH * scale,
                        800.0F, 480.0F);
                DragRace.this.sb.drawSprite(this, 0, 0, oo[0], oo[1], DragRace.this.dr[DragRace.this.myD].DISW * scale,
                        DragRace.this.dr[DragRace.this.myD].DISH * scale, DragRace.this.dr[DragRace.this.myD].baseAngle,
                        0.0F, 0, DragRace.this.boatP[DragRace.this.myD][DragRace.this.dr[DragRace.this.myD].p]);
                DragRace.this.sb.endBatch();
                DragRace.this.sb.beginBatch(DragRace.this.boattex[DragRace.this.myD]);
                float lettersX = x + DragRace.this.dr[DragRace.this.myD].DISX;
                float lettersY = DragRace.this.dr[DragRace.this.myD].DISY + y;
                toCart(lettersX, DragRace.this.dr[DragRace.this.myD].bobY * 0.5F + lettersY,
                        DragRace.this.dr[DragRace.this.myD].DISW * scale, DragRace.this.dr[DragRace.this.myD].DISH * scale,
                        800.0F, 480.0F);
                DragRace.this.sb.drawSprite(this, 0, 0, oo[0], oo[1], DragRace.this.dr[DragRace.this.myD].DISW * scale,
                        DragRace.this.dr[DragRace.this.myD].DISH * scale, DragRace.this.dr[DragRace.this.myD].baseAngle,
                        0.0F, 0, DragRace.this.boatL[DragRace.this.myD]);
                DragRace.this.sb.endBatch();
                // showMotor picks both the texture from motorT and an index into motor. It must
                // therefore be 0 or 1, since motorT holds two textures.
                DragRace.this.sb.beginBatch(motorT[DragRace.this.dr[DragRace.this.myD].showMotor]);
                float motorBaseX = x + DragRace.this.dr[DragRace.this.myD].DISX;
                // Only the motor's offset is multiplied by scale. Its width and height are used as
                // given, so they keep their proportion to the hull only at scale 1.
                float motorX = DragRace.this.dr[DragRace.this.myD].DISMX * scale + motorBaseX;
                float motorY = DragRace.this.dr[DragRace.this.myD].DISY + DragRace.this.dr[DragRace.this.myD].DISMY * scale
                        + y;
                toCart(motorX, DragRace.this.dr[DragRace.this.myD].bobY * 0.5F + motorY,
                        DragRace.this.dr[DragRace.this.myD].DISMW, DragRace.this.dr[DragRace.this.myD].DISMH, 800.0F,
                        480.0F);
                DragRace.this.sb.drawSprite(oo[0], oo[1], DragRace.this.dr[DragRace.this.myD].DISMW,
                        DragRace.this.dr[DragRace.this.myD].DISMH,
                        motor[DragRace.this.dr[DragRace.this.myD].mC][DragRace.this.dr[DragRace.this.myD].showMotor][DragRace.this.dr[DragRace.this.myD].blower][DragRace.this.dr[DragRace.this.myD].mI]);
                DragRace.this.sb.endBatch();
                // The bottle is shown only with motor variant 0 and when nos is set.
                if (DragRace.this.dr[DragRace.this.myD].showMotor == 0 && DragRace.this.dr[DragRace.this.myD].nos) {
                    DragRace.this.sb.beginBatch(Assets.tp);
                    float nosBaseX = x + DragRace.this.dr[DragRace.this.myD].DISX;
                    float nosX = DragRace.this.dr[DragRace.this.myD].DISNX * scale + nosBaseX;
                    float nosY = DragRace.this.dr[DragRace.this.myD].DISY + y
                            + DragRace.this.dr[DragRace.this.myD].bobY * 0.5F;
                    toCart(nosX, DragRace.this.dr[DragRace.this.myD].DISNY * scale + nosY,
                            DragRace.this.dr[DragRace.this.myD].DISNW * scale,
                            DragRace.this.dr[DragRace.this.myD].DISNH * scale, 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(oo[0], oo[1], DragRace.this.dr[DragRace.this.myD].DISNW * scale,
                            DragRace.this.dr[DragRace.this.myD].DISNH * scale, Assets.nosbottle);
                    DragRace.this.sb.endBatch();
                }
                // The front water is drawn last so it overlaps the hull, motor and bottle. Drawing
                // it earlier would put the whole boat in front of the water.
                waterMenuPresentFront();
            } catch (Exception e) {}
        }

		// reason 0 tears the network down, 2 starts the rx/tx threads, 1 does both
		public void ResetNet(int reason) {
			// Teardown ends with every network field back at its idle default; reason 1 then
			// rebuilds the rx/tx threads below.
			if (reason == 0 || reason == 1) {
				iLeft = true;
				// While the opponent is still present, one 100 ms pause is spent from waitCount,
				// so each reset waits at most once; iLeft is cleared again before teardown
				// returns.
				if (!nPlayerLeft) {
					if (waitCount > 0) {
						waitCount--;
						try {
							Thread.sleep(100);
						} catch (Exception e) {
						}
					}
				}
				iReady = false;
				iWent = false;
				runFirstNet = true;
				try {
					// The catch also absorbs a null ndot or ndotthread when the tx side is already
					// gone; the rx side below is guarded the same way.
					ndot.stillRunning = false;
					ndotthread.interrupt();
				} catch (Exception e) {
				}
				try {
					ndor.stillRunning = false;
				} catch (Exception e) {
				}
				try {
					serverSocket.close();
				} catch (Exception e) {
				}
				try {
					msocket.leaveGroup(mgroup);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
				}
				try {
					lock.release();
				} catch (Exception e) {
				}
				mgroup = null;
				try {
					msocket.disconnect();
				} catch (Exception e) {
				}
				msocket = null;
				try {
					ndorthread.interrupt();
				} catch (Exception e) {
				}
				serverSocket = null;
				msocket = null;
				ndot = null;
				ndor = null;
				ndotthread = null;
				ndorthread = null;
				indrfinished = false;
				invitedBy = "";
				sentInvite = false;
				sentInviteToLanePicker = 0;
				inviteAccepted = false;
				sentInviteToHost = "";
				gotGameInvite = false;
				gotGameInviteHost = "";
				gotInviteFrom = 0;
				host = "239.255.123.45";
				multicastListen = true;
				port = 9815;
				nwager = 0;
				nwon = 0;
				nRaceSlotShow = new boolean[3];
				nRaceSlotLanePicker = new int[3];
				// Cleared in place rather than reallocated, unlike the neighbouring slot arrays.
				nRaceSlotFilled[0] = false;
				nRaceSlotFilled[1] = false;
				nRaceSlotFilled[2] = false;
				nRaceSlot = new String[3];
				nRaceSlotHost = new String[3];
				nwagerSet[0] = false;
				nwagerSet[1] = false;
				nwagerSet[2] = false;
				nwagers[0] = 0;
				nwagers[1] = 0;
				nwagers[2] = 0;
				nextnRaceSlot = 0;
				nLoaded = false;
				iLeft = false;
				nPlayerLeft = false;
				nExploded = false;
				nSent = false;
				swapLanes = false;
				loadopD = false;
				nMineAtLine = false;
				nYersAtLine = false;
				inviteDenied = false;
			}
			if (reason == 1 || reason == 2) {
				// Both fields start at 2 so the new tx thread does not see a change of reason from
				// before the reset.
				lasttxreason = 2;
				txreason = 2;
				ndor = new NDoRx();
				ndorthread = new Thread(ndor);
				ndorthread.setPriority(Thread.MIN_PRIORITY);
				ndorthread.start();
				ndorthread.setName("Rx Thread");
				ndot = new NDoTx();
				ndotthread = new Thread(ndot);
				ndotthread.setPriority(Thread.MIN_PRIORITY);
				ndotthread.start();
				ndotthread.setName("Tx Thread");
				nLoaded = false;
			}
		}

		public void presentNet(float deltaTime) {
			// ResetNet sets runFirstNet, so this runs once on the first frame after each reset;
			// the name box suppresses the network view until okShowNet is set again.
			if (runFirstNet) {
				cx = 0;
				runFirstNet = false;
				if (showAddName) {
					okShowNet = false;
					ShowAddNameBox();
				}
			}
			if (showPlayerLeftWarning) {
				showPlayerLeftWarning = false;
				ShowToast(1);
			}
			sb.beginBatch(pit);
			toCart(-10, 0, 450, 480, 800, 480);
			sb.drawSprite(oo[0], oo[1], 450, 480, pitbg);
			sb.endBatch();
			if (okShowNet) {
				if (loadopD) {
					loadopD = false;
					// Lanes are 0 and 1, and opD is always set to the lane myD does not hold; both
					// vehicles are reloaded before iReady is raised.
					if (swapLanes) {
						swapLanes = false;
						if (myD == 1) {
							myD = 0;
							opD = 1;
						} else {
							myD = 1;
							opD = 0;
						}
						LoadVehicle(myD, me, "presentNet(1)", false);
						LoadVehicle(opD, -1, "presentNet(2)", false);
					} else {
						if (myD == 1) {
							opD = 0;
						} else {
							opD = 1;
						}
						LoadVehicle(myD, me, "presentNet(3)", false);
						LoadVehicle(opD, -1, "presentNet(4)", false);
					}
					iReady = true;
				}
				for (int i = 0; i < 2; i++) {
					// Reads as (i == opD && nLoaded) || i == myD: the player's own car is always
					// drawn, the opponent's only after nLoaded.
					if (i == opD && nLoaded || i == myD) {
						// Each car is drawn in three layers, each row lowered by presentNetCarGapY
						// * i; a failure skips that car without ending the frame.
						try {
							sb.beginBatch(boattex[i]);
							toCart(
									firstMenuLoc[1] + dr[i].DISX + dr[i].DISSX
											+ Lib.DPFX[dr[i].vC][dr[i].vI],
									netDTop + dr[i].DISSY
											+ Lib.DPFY[dr[i].vC][dr[i].vI]
											+ presentNetCarGapY * i,
									dr[i].DISSW, dr[i].DISSH, 800, 480);
							sb.drawSprite(oo[0], oo[1], dr[i].DISSW,
									dr[i].DISSH, boat[i]);
							sb.endBatch();
							sb.beginBatch(boattex[i]);
							toCart(firstMenuLoc[1] + dr[i].DISX
									+ Lib.DPFX[dr[i].vC][dr[i].vI],
									netDTop + Lib.DPFY[dr[i].vC][dr[i].vI]
											+ presentNetCarGapY * i,
									dr[i].DISW, dr[i].DISH, 800, 480);
							sb.drawSprite(this, 0, 0, oo[0], oo[1],
									dr[i].DISW, dr[i].DISH, dr[i].baseAngle, 0, 0,
									boat[i]);
							sb.endBatch();
							sb.beginBatch(boattex[i]);
							toCart(
									firstMenuLoc[1] + dr[i].DISX + dr[i].DISMX
											+ Lib.DPFX[dr[i].vC][dr[i].vI],
									netDTop + dr[i].DISMY
											+ Lib.DPFY[dr[i].vC][dr[i].vI]
											+ presentNetCarGapY * i,
									dr[i].DISMW, dr[i].DISMH, 800, 480);
							sb.drawSprite(oo[0], oo[1], dr[i].DISMW,
									dr[i].DISMH, boat[i]);
							sb.endBatch();
						} catch (Exception e) {
						}
					}
				}
				sb.beginBatch(Assets.tp);
				// Only one panel shows: ready, then a pending invite, then the open race slots.
				if (nLoaded && nPlayerReady) {
					toCart(10, 85, 380, 55, 800, 480);
					sb.drawSprite(oo[0], oo[1], 350, 55,
							Assets.bgindLarge);
					ShowText("delay may effect", 12f, 150, 90, 0);
					ShowText("car locations", 12f, 150, 90 + 12, 0);
					ShowText("go", 16f, 110 + 220, 90, 0);
					ShowText("race", 16f, 110 + 220, 108, 0);
				} else if (gotGameInvite && !sentInvite) {
					toCart(78, 83, 244, 108, 800, 480);
					sb.drawSprite(oo[0], oo[1], 244, 108,
							Assets.resultbbl);
					ShowText("new challenge", 16f, 200, 90, 0);
					ShowText("from:", 14f, 92, 108, 1);
					ShowText(invitedBy, 10f, 210, 112, 1);
					ShowText("no", 24f, 120, 160, 1);
					ShowText("ok", 24f, 235, 160, 1);
				} else if (!sentInvite && !inviteAccepted) {
					int vd = 0;
					for (int si = 0; si < 3; si++) {
						if (nRaceSlotFilled[si]) {
							vd = 1;
							toCart(15, 85 + si * 40, 288, 41, 800, 480);
							sb.drawSprite(oo[0], oo[1], 288, 41,
									Assets.bgindLarge);
							ShowText(nRaceSlot[si], 16f, 20, 87 + si * 40, 1);
							seasonflagDelay[si]++;
							toCart(252, 100 + si * 40, 51, 27, 800, 480);
							sb.drawSprite(oo[0], oo[1], 51, 27,
									Assets.race[seasonflagon[si]]);
							// The flag frame cycles 0, 1, 2 and back; with seasonflagDelayTotal 5
							// it advances every 6 frames.
							if (seasonflagDelay[si] > seasonflagDelayTotal[si]) {
								if (seasonflagon[si] < 2) {
									seasonflagon[si]++;
								} else {
									seasonflagon[si] = 0;
								}
								seasonflagDelay[si] = 0;
							}
						}
					}
					if (vd == 0) {
						ShowText("waiting for wifi players", 12f, 200, 90, 0);
					}
				}
				// Seven or more digits switch to the smaller font.
				if (money > 999999) {
					ShowText("$" + money, 10f, -2, 2, -1);
				} else {
					ShowText("$" + money, 16f, -2, 2, -1);
				}
				ShowText("atm", 18f, 210, 214, 0);
				toCart(164, 208, 18, 30, 800, 480);
				sb.drawSprite(oo[0], oo[1], 18, 30, Assets.atm);
				sb.endBatch();
			}
		}

		public void ResetSeason() {
			// The new season number is stored before any totals are cleared.
			seasonNumber++;
			ObscuredSharedPreferences.putInt(DragRace.this, "seasonNumber",
					seasonNumber);
			nextRace = 0;
			ObscuredSharedPreferences.putInt(DragRace.this, "nextRace", nextRace);
			for (int i = 0; i < 8; i++) {
				racePoints[0][i] = 0;
				racePoints[1][i] = 0;
				plrET[i] = "";
				// Times are deleted rather than stored as empty strings.
				ObscuredSharedPreferences.deleteKey(DragRace.this, "pET["
						+ i + "]");
				ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[0]["
						+ i + "]", racePoints[0][i]);
				ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[1]["
						+ i + "]", racePoints[1][i]);
			}
			seasonYScroll = 0;
			seasonYScrollStop = 0;
			seasonYScrollDir = true;
			seasonYScrollAuto = false;
			for (int i = 0; i < 9; i++) {
				myRaceRecord[i] = 0;
				ObscuredSharedPreferences.putInt(DragRace.this, "myRaceRecord["
						+ i + "]", 0);
			}
		}

		public void CreateSeason() {
			CreatePlayers(true);
			seasonOver = false;
		}

public void presentSeason(float deltaTime) {
	cx = 0;
	zoomAmt = .5f;
	camera.zoom = zoomAmt;
	camera.position.x = -200;
	camera.position.y = 120;
	camera.setViewportAndMatrices();
	
	// Each texture gets its own batch, so the current batch is ended before another texture's
	// batch begins.
	sb.beginBatch(water);
	
		// oo holds the result of the last toCart call, so each toCart must run right before the
		// drawSprite that reads oo[0] and oo[1].
		toCart(0, 0, 450, 250, 800, 480);
		sb.drawSprite(oo[0], oo[1], 450, 250, ws);
		sb.endBatch();

		waterMenuUpdate();
		waterMenuPresent();
		
		sb.beginBatch(tournament);
		
		if (warnAboutQuittingSeason) {
			sb.endBatch();
			
			sb.beginBatch(Assets.tp);		
			
			ShowMenuText(quitThe[lang],20,200,78,0);
			ShowMenuText(currentSeason[lang],20,200,100,0);
			
			ShowMenuText("okay",32,50,160,1);
			ShowMenuText(backT[lang],backS[lang],240,160,1);

			toCart(2, 2, 25, 25, 800, 480);
			sb.drawSprite(oo[0], oo[1], 20, 20, Assets.leagues[league]);
			

			ShowMenuText(leaguename0[league],10,30,2,1);
			ShowMenuText(leaguename1[league],10,30,14,1);
			ShowMoney(money,16,-2,2,-1);

			sb.endBatch();
		} else {
		
		// Icons on the map are drawn at half the size of the next-race icon below.
		for (int i = 0; i < 9; i++) {
			///small bubbles
			toCart(tournamentLocX[league][i],tournamentLocY[league][i]+30,101,23, 800, 480);
			sb.drawSprite(oo[0], oo[1], 101,23, tournamentSmallBubble);
			
			///event icons
			toCart(tournamentLocX[league][i]-2,tournamentLocY[league][i]+30,
					tRW[league][i]*tRM[league][i] /2,tRH[league][i]*tRM[league][i] /2, 800, 480);
			sb.drawSprite(oo[0], oo[1], tRW[league][i]*tRM[league][i] /2,
					tRH[league][i]*tRM[league][i] /2, tournamentRaces[i]);
		}

		toCart(39,143,322,54, 800, 480);
		sb.drawSprite(oo[0], oo[1], 322,54, tournamentBubble);
		
		
		sb.endBatch();
		sb.beginBatch(Assets.tp);

		ShowMenuText(evts[league][nextRace],12, 80, 148, 1);
		ShowMenuText(locs[league][nextRace],8, 80, 162, 1);

		// The " 1k" label has a leading space so every distance label is three characters wide;
		// any distance not listed shows as "1/2".
		if (raceDistance[league][nextRace] == 660){
		ShowMenuText("1/8",8,280,162,1);}
		else if (raceDistance[league][nextRace] == 1000){
			ShowMenuText(" 1k",8,280,162,1);
		}
		else if (raceDistance[league][nextRace] == 1370){
			ShowMenuText("1/4",8,280,162,1);}
		else {ShowMenuText("1/2",8,280,162,1);}
		
		ShowMenuText("fee",8,80,186,1);
		ShowMoney(raceEntry[league][nextRace],14,114,180,2);

		ShowMenuText("win",8,200,186,1);
		ShowMoney(racePayout[league][nextRace],14,234,180,2);

		
		sb.endBatch();
		sb.beginBatch(tournament);


		toCart(30,153,tRW[league][nextRace]*tRM[league][nextRace]
				,tRH[league][nextRace]*tRM[league][nextRace], 800, 480);
		sb.drawSprite(oo[0], oo[1], tRW[league][nextRace]*tRM[league][nextRace]
				,tRH[league][nextRace]*tRM[league][nextRace], tournamentRaces[nextRace]);

		
		sb.endBatch();
		sb.beginBatch(Assets.tp);
		
		seasonflagDelay[nextRace]++;
		
		toCart(313, 170, 51, 27, 800, 480);
		sb.drawSprite(oo[0], oo[1], 51, 27, Assets.race[seasonflagon[nextRace]]);		

		// cycle the flag animation frame once its delay has run out
		if(seasonflagDelay[nextRace]>seasonflagDelayTotal[nextRace]){
			if (seasonflagon[nextRace] < 2 ) 
				{seasonflagon[nextRace]++;}
			else 
				{seasonflagon[nextRace] = 0;}
			seasonflagDelay[nextRace] = 0;
		}	

		ShowMenuText(nexttournamentT[lang],nexttournamentS[lang],39,135,1);
		ShowMenuText("" + racePoints[1][me],12,-75,130,-1);
		ShowMenuText("pts",10,-39,132,-1);
		ShowMoney(money,16,-2,2,-1);

		for (int i = 0; i < 9; i++) {
			// Only races already run have a points record to show.
			if (i < nextRace){
				ShowMenuText("" + myRaceRecord[i],12,65 - 400 +tournamentLocX[league][i],tournamentLocY[league][i]+5+30,-1);
				ShowMenuText("pts",8,67 +tournamentLocX[league][i],tournamentLocY[league][i]+9+30,1);
			}
		}

		///league logo
		toCart(2, 2, 25, 25, 800, 480);
		sb.drawSprite(oo[0], oo[1], 20, 20, Assets.leagues[league]);


		ShowMenuText(leaguename0[league],10,30,2,1);
		ShowMenuText(leaguename1[league],10,30,14,1);

		// Seven or more digits get the smaller size 10 text.
		if(money>999999)
			{ShowMenuText("$"+money,10,-2,2,-1);}
		else
			{ShowMenuText("$"+money,16,-2,2,-1);}
		
		sb.endBatch();
		sb.beginBatch(buttons);

		toCart(3,216,130,22, 800, 480);
		sb.drawSprite(oo[0], oo[1], 130, 22, button[5]);
		toCart(135,216,130,22, 800, 480);
		sb.drawSprite(oo[0], oo[1], 130, 22, button[7]);
		toCart(267,216,130,22, 800, 480);
		sb.drawSprite(oo[0], oo[1], 130, 22, button[3]);

		sb.endBatch();
		}
	}

		public void presentStore(float deltaTime) {
		    
			// The camera is reset every frame to zoom 0.5 at (-200, 120).
			cx = 0;
	        zoomAmt = 0.5f;
	        camera.zoom = zoomAmt;
	        camera.position.x = -200;
	        camera.position.y = 120;
	        camera.setViewportAndMatrices();
			
			if (loadFirstStore){
				// The flag is cleared first, so the class's vehicles load only once.
				loadFirstStore=false;
				LoadStoreVehicles(storeClass);
			}
			
			sb.beginBatch(water);
			// toCart writes its result into oo, so it must run before each drawSprite that reads
			// oo[0] and oo[1].
			toCart(0, 0, 450, 250, 800, 480);
			sb.drawSprite(oo[0], oo[1], 450, 250, ws);		
			sb.endBatch();
		
			waterMenuUpdate();
			waterMenuPresent();
					
			sb.endBatch();

			for (int v=0; v<3; v++){
				// bob each vehicle up and down on the water
				if (storeVehiclebobDir[v]) {
					// Each offset moves by its rate times BLib.ISM for the player's current
					// vehicle, turning at 0 and at waveheight*0.5 (2.5). It can overshoot by one
					// step before it turns. The uneven start values 0, 2, 1 keep the three
					// vehicles out of step.
					storeVehiclebobY[v] += storeVehiclebobRate[v] * BLib.ISM[dr[myD].vC][dr[myD].vI];
					if (storeVehiclebobY[v] > waveheight * 0.5f)
						storeVehiclebobDir[v] = false;
				} else {
					storeVehiclebobY[v] -= storeVehiclebobRate[v] * BLib.ISM[dr[myD].vC][dr[myD].vI];
					if (storeVehiclebobY[v] < 0)
						storeVehiclebobDir[v] = true;
				}
		
				if (classLocked[storeClass]==false){
					sb.beginBatch(Assets.tp);
					// Rows are storeItemGap (60) apart: y = 30, 90 and 150.
					toCart(175-v*15,storeItemGap*v+30, 245, 55,800, 480);
					sb.drawSprite(oo[0],oo[1],245,55,Assets.bgm); 
					sb.endBatch();
				}
				
				
	        	// This tinted copy (80% colour, half alpha) stays at the unbobbed DISY, so it
	        	// stays put while the layers drawn over it move. The body, paint, L layer and
	        	// motor below all subtract the same bob offset so they stay aligned.
	        	sb.beginBatch(sVehicleT[v],sVehicleR[v]*0.8f,sVehicleG[v]*0.8f,sVehicleB[v]*0.8f,0.5f);
	        	toCart(DISX[v],DISY[v],DISW[v], DISH[v], 800, 480);
	        	sb.drawSprite(oo[0], oo[1], DISW[v], DISH[v], sVehicle[v]);
	        	sb.endBatch();
	        	
	        	sb.beginBatch(sVehicleT[v],sVehicleR[v],sVehicleG[v],sVehicleB[v],1);
	        	toCart(DISX[v],DISY[v]-storeVehiclebobY[v],DISW[v], DISH[v], 800, 480);
	        	sb.drawSprite(oo[0], oo[1], DISW[v], DISH[v], sVehicle[v]);
	        	sb.endBatch();
	        	
	        	sb.beginBatch(sVehicleT[v],sVehiclePR[v],sVehiclePG[v],sVehiclePB[v],1);
	        	toCart(DISX[v],DISY[v]-storeVehiclebobY[v],DISW[v], DISH[v], 800, 480);
	        	sb.drawSprite(oo[0], oo[1], DISW[v], DISH[v], sVehicleP[v][storePaintType[v]]);
	        	sb.endBatch();
	    	
	        	sb.beginBatch(sVehicleT[v]);
	        	toCart(DISX[v],DISY[v]-storeVehiclebobY[v],DISW[v], DISH[v], 800, 480);
	        	sb.drawSprite(oo[0], oo[1], DISW[v], DISH[v], sVehicleL[v]);
	        	sb.endBatch();
	        	
	        	sb.beginBatch(storeMotorT[sMotorShow[v]]);
	    			// The motor's x offset comes from the player's current vehicle for every slot,
	    			// while its y offset is per slot.
	    			toCart(DISX[v]+dr[myD].DISMX,DISY[v]+DISMY[v]-storeVehiclebobY[v],DISMW[v], DISMH[v], 800, 480);
	        	sb.drawSprite(oo[0], oo[1], DISMW[v], DISMH[v], storeMotor[sMotorShow[v]][sMotorBlower[v]][sMotorType[v]]);
	        	sb.endBatch();

	        	waterStorePresentFront(storeClass,v);
	        	
	        	if (classLocked[storeClass]==false){
					sb.beginBatch(drnext);
					toCart(155-v*15,storeItemGap*v+39, 300, 20,800, 480);
					sb.drawSprite(oo[0],oo[1],300,20,dock); 
					sb.endBatch();
				
		        	
		        	sb.beginBatch(Assets.tp);
		        	ShowMenuTextBlackBG(sVehicleMass[v],8,110+DISX[v],38+(storeItemGap*v),2);
		        	sb.endBatch();
	        	}
	        	
				if (classLocked[storeClass]==false){
					sb.beginBatch(Assets.tp);
		   			String sd = Lib.nameD[storeClass][v];
		   			ShowText(sd, 14, -31, 43+(storeItemGap*v), -1);
					sb.endBatch();

					if (bought[v] == false) {
						sb.beginBatch(Assets.tp);
	    					ShowMenuText("$" + sVehiclePurchasePrice[v], 12, -83, 64+(storeItemGap*v), -1);
						flagDelay[v]++;
						toCart(buyLocX, storeItemGap*v+54, 51, 30, 800, 480);
						sb.drawSprite(oo[0],oo[1],51,30,Assets.buy[flagon[v]]);
						// flagDelay counts frames. When it passes flagDelayTotal, flagon steps
						// through 0, 1, 2 and back to 0, which picks the frame from Assets.buy.
						if (flagDelay[v]>flagDelayTotal[v]){
							if(flagon[v]<2){
								flagon[v]++;
							} else {
								flagon[v]=0;
							}
							flagDelay[v]=0;
						}
						// The buster mark appears only when the player cannot afford this vehicle.
						if (money< sVehiclePurchasePrice[v]){
		    				toCart(buyLocX+15, 5+(56+(storeItemGap*v)), 17, 17, 800, 480);
							sb.drawSprite(oo[0],oo[1],17,17,Assets.buster);
						}
		        		sb.endBatch();
					} else {
						// The vehicle currently in use gets button[10] instead of the
						// owned-vehicle buttons.
						if (storeClass == dr[myD].vC && v == dr[myD].vI) {
							sb.beginBatch(buttons);
							toCart(buyLocX, 59+(storeItemGap*v), 48, 22, 800, 480);
							sb.drawSprite(oo[0],oo[1],48,22,button[10]);
							sb.endBatch();
						} else if (bought[v] == true) {
							sb.beginBatch(buttons);
			            		toCart(buyLocX-37, 59+(storeItemGap*v), 88, 22, 800, 480);
		        					sb.drawSprite(oo[0],oo[1],88,22,button[8]);
		        				sb.endBatch();
	        					// No sale button or sale price is drawn for vehicle 0 of class 0.
	        					if (storeClass != 0 || v!=0){
	        						sb.beginBatch(buttons);
	        						toCart(buyLocX-140, 59+(storeItemGap*v), 88, 22, 800, 480);
	        						sb.drawSprite(oo[0],oo[1],88,22,button[9]);
	        						sb.endBatch();
		        					sb.beginBatch(Assets.tp);
							 	   	ShowMenuText("$" + sVehicleSalePrice[v], 12, -230, 64+(storeItemGap*v), -1);	
							 	   	sb.endBatch();
	        					}
						}
					}
	        	}
			}
			
			if (classLocked[storeClass]){
				sb.beginBatch(Assets.tp);
				toCart(180, 36, 172, 170, 800, 480);
				sb.drawSprite(oo[0],oo[1],172,170,Assets.raceoverbox); 
			    toCart(186, 45, 44, 44, 800, 480);
			    sb.drawSprite(oo[0],oo[1],44,44,Assets.googleplay);
			    ShowMenuText("$", 44, 186, 140, 1);
	        	ShowMenuText(unlockT[lang], unlockS[lang], 237, 45, 1);
	        	ShowMenuText(classcost[storeClass], 20, 237, 67, 1);
	        	ShowMenuText("or", 12, 260, 110, 1);
	        	ShowMenuText(unlockT[lang], unlockS[lang], 237, 140, 1);
	        	ShowMoney(unlockCost[storeClass], 20, 238, 164, 1);
				sb.endBatch();
			}
			
			sb.beginBatch(Assets.tp);
			toCart(373, 75, 25, 46,800, 480);
			sb.drawSprite(oo[0],oo[1],25,46,Assets.fwd); 
			toCart(4f/world_ratio, 75, 25, 46,800, 480);
			sb.drawSprite(oo[0],oo[1],25,46,Assets.bk); 
        	ShowMenuText("$"+money, 16, -2, 2, -1);
			sb.endBatch();
	
					
			if (lastState == 9){
		    	sb.beginBatch(buttons);
				toCart(3, 216, 130, 22, 800, 480);
				sb.drawSprite(oo[0],oo[1],130,22,button[0]);
				toCart(135, 216, 130, 22, 800, 480);
				sb.drawSprite(oo[0],oo[1],130,22,button[1]);
			} else if (lastState == 6){
		    	sb.beginBatch(buttons);			
				toCart(3, 216, 130, 22, 800, 480);
				sb.drawSprite(oo[0],oo[1],130,22,button[5]);
				toCart(135, 216, 130, 22, 800, 480);
				sb.drawSprite(oo[0],oo[1],130,22,button[1]);
			}
			// button[6] is drawn whatever lastState is.
			toCart(267, 216, 130, 22, 800, 480);
		    sb.drawSprite(oo[0],oo[1],130,22,button[6]);
		    sb.endBatch();	
		}	
		
		public void presentATM() {
			sb.beginBatch(Assets.tp);
			toCart(-20, -20, 440, 280, 800, 480);
			sb.drawSprite(oo[0],oo[1],440,280,Assets.raceoverbox); 
			toCart(337, 25, 37, 32, 800, 480);
			sb.drawSprite(oo[0],oo[1],37,32,Assets.atmbk); 
			toCart(6, 197, 388, 41, 800, 480);
			sb.drawSprite(oo[0],oo[1],388,41,Assets.bgind); 
			toCart(131, 201, 5, 33, 800, 480);
			sb.drawSprite(oo[0],oo[1],5,33,Assets.div); 
			toCart(264, 201, 5, 33, 800, 480);
			sb.drawSprite(oo[0],oo[1],5,33,Assets.div); 
			
			ShowText("$25k", 18, 24, 203, 1);
	        ShowText("$1.50", 10, 34, 222, 1);
	        ShowText("$100k", 18, 150, 203, 1);
	        ShowText("$2.99", 10, 175, 222, 1);
	        ShowText("$500k", 18, 280, 203, 1);
	        ShowText("$4.99", 10, 305, 222, 1);
	        sb.endBatch();
		}

		public void updateATM() {
			// The ATM closes on any touch, including one outside the price strip.
			showATM=false;
			// The price strip covers y below 50. It is split at x 133 and 266 into three columns,
			// matching the $25k, $100k and $500k labels in presentATM.
			if (touchPos.y < 50) {
				if (touchPos.x < 133) {
					GoBuyMoneyInRace(25000);
				} else if (touchPos.x < 266) {
					GoBuyMoneyInRace(100000);
				} else {
					GoBuyMoneyInRace(500000);
				}		
			}
			playSound(Assets.blip);
		}

    public void presentSetupPartScroll() {
        // The track slides up 15 per frame and stops at 225 after 15 frames. Its top then moves
        // from 500 to 275.
        if (slideInPartTrackY < 225) {
            slideInPartTrackY += 15;
        }

        sb.beginBatch(partTrackT);
        toCart(0, 500 - slideInPartTrackY, 800, 205, 800, 480);
        sb.drawSprite(oo[0], oo[1], 800, 275, partTrack);
        sb.endBatch();

        for (int i = 0; i < partSetupCategoryTotal; i++) {
            if (loadPart && snappingTo == i) {
                // The part is committed only while it falls past setupBoatLocY; during the rise
                // (loadPartUp) it is never committed, even if it is below that line.
                if (!loadPartUp && loadPartY > setupBoatLocY) {
                    loadPart = false;
                    tractorDown = true;
                    if (presentSetupType == 0) {
                        if (snappingTo == 0) {
                            // Turbo and blower keys include mI, so they are stored separately for
                            // each mI. The other parts use pB keys without mI.
                            ObscuredSharedPreferences.putInt(DragRace.this, "mpB[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][0][0]", 12300);
                            dr[myD].turbo = true;
                            partEquipped[snappingTo] = true;
                        } else if (snappingTo == 3) {
                            ObscuredSharedPreferences.putInt(DragRace.this, "mpB[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][0][3]", 12303);
                            dr[myD].blower = 1;
                            partEquipped[snappingTo] = true;
                        } else if (snappingTo == 4) {
                            ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].vC + "][" + dr[myD].vI + "][0][4]", 12304);
                            // This part also writes the nsc and ns entries, besides its pB flag.
                            ObscuredSharedPreferences.putFloat(DragRace.this, "nsc[" + dr[myD].vC + "][" + dr[myD].vI + "]", 1);
                            ObscuredSharedPreferences.putBoolean(DragRace.this, "ns[" + dr[myD].vC + "][" + dr[myD].vI + "]", true);
                            partEquipped[snappingTo] = true;
                            dr[myD].nos = true;
                        } else {
                            // The stored value is 12300 plus the index, e.g. index 2 stores 12302.
                            ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].vC + "][" + dr[myD].vI + "][0][" + snappingTo + "]", 12300 + snappingTo);
                            partEquipped[snappingTo] = true;
                        }
                        LoadVehicle(myD,me, "presentSetupPartScroll()", false);
                    } else if (presentSetupType == 1) {
                        // Selecting an mI stores 12310 plus the index in both its own key and mL,
                        // e.g. index 1 stores 12311.
                        ObscuredSharedPreferences.putInt(DragRace.this, "mB[" + dr[myD].vC + "][" + dr[myD].vI + "][" + snappingTo + "]", (snappingTo + 12310));
                        ObscuredSharedPreferences.putInt(DragRace.this, "mL[" + dr[myD].vC + "][" + dr[myD].vI + "]", 12310 + snappingTo);
                        // partEquipped must have at least partW.length entries. Only one entry in
                        // this category stays equipped.
                        for (int j = 0; j < partW.length; j++) {
                            partEquipped[j] = false;
                        }
                        partEquipped[snappingTo] = true;
                        dr[myD].mI = snappingTo;
                        // Turbo and blower are re-derived for the newly chosen mI. A missing key
                        // returns -1, which clears the flag.
                        if (ObscuredSharedPreferences.getInt(DragRace.this, "mpB[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][0][0]", -1) > -1) {
                            dr[myD].turbo = true;
                        }else{
                            dr[myD].turbo = false;
                        }
                        if (ObscuredSharedPreferences.getInt(DragRace.this, "mpB[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][0][3]", -1) > -1) {
                            dr[myD].blower = 1;
                        }else{
                            dr[myD].blower = 0;
                        }
                        // Only this branch passes true as the last argument to LoadVehicle.
                        LoadVehicle(myD,me, "presentSetupPartScroll()", true);
                    } else if (presentSetupType == 2) {
                        // The stored value is 12320 plus the index, e.g. index 3 stores 12323.
                        ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].vC + "][" + dr[myD].vI + "][2][" + snappingTo + "]", (snappingTo + 12320));
                        ObscuredSharedPreferences.putInt(DragRace.this, "prop[" + dr[myD].vC + "][" + dr[myD].vI + "]", 12320 + snappingTo);
                        dr[myD].prop = snappingTo;
                        for (int j = 0; j < partW.length; j++) {
                            partEquipped[j] = false;
                        }
                        partEquipped[snappingTo] = true;
                        LoadVehicle(myD,me, "presentSetupPartScroll()", false);
                    }
                    // The part is marked bought whatever presentSetupType is, once its load
                    // finishes.
                    partBought[snappingTo] = true;
                } else {
                    if (loadPartUp) {
                        // The part rises 50 per frame until it is above 100, then falls 10 per
                        // frame. With setupBoatLocY at 150, the fall takes at least six frames
                        // before the commit.
                        loadPartY -= 50;
                        if (loadPartY < 100) {
                            loadPartUp = false;
                        }
                    } else {
                        loadPartY += 10;
                    }
                    if (loadPartRight) {
                        // The part drifts right 5 per frame until x passes 450, then left 10 per
                        // frame.
                        loadPartX += 5;
                        if (loadPartX > 450) {
                            loadPartRight = false;
                        }
                    } else {
                        loadPartX -= 10;
                    }
                    // The part shrinks 15% per frame, so after 10 frames it is about 0.85^10 ≈
                    // 0.20 of its starting size.
                    loadPartW *= .85f;
                    loadPartH *= .85f;
                    sb.beginBatch(ptm);
                    toCart(loadPartX, loadPartY, loadPartW, loadPartH, 800, 480);
                    sb.drawSprite(oo[0], oo[1], loadPartW, loadPartH, parts[i]);
                    sb.endBatch();
                }
            } else {
                sb.beginBatch(ptm);
                float partX = (presentSetupScrlAmt + DragRace.this.partX[i]) + DragRace.this.partXAddtl[i];
                float partY = (setupPartY - slideInPartTrackY);
                float partW = (DragRace.this.partW[i] * DragRace.this.partMult[i]);
                float partH = (DragRace.this.partH[i] * DragRace.this.partMult[i]);
                toCart(partX, partY, partW, partH, 800, 480);
                sb.drawSprite(oo[0], oo[1], DragRace.this.partW[i] * DragRace.this.partMult[i], DragRace.this.partH[i] * DragRace.this.partMult[i], parts[i]);
                sb.endBatch();

                // faded, vertically flipped reflection below the part
                sb.beginBatch(ptm, 1, 1, 1, .4f);
                partX = presentSetupScrlAmt + DragRace.this.partX[i] + DragRace.this.partXAddtl[i];
                partY = (setupPartY - slideInPartTrackY) + DragRace.this.partH[i] * DragRace.this.partMult[i];
                partH =  ((DragRace.this.partH[i] * DragRace.this.partMult[i]) / 2);
                // The origin is shifted down by partH so the flipped sprite hangs below the part.
                toCart(partX, partY + partH, DragRace.this.partW[i] * DragRace.this.partMult[i], -partH, 800, 480);
                sb.drawSprite(oo[0], oo[1], DragRace.this.partW[i] * DragRace.this.partMult[i], -partH, parts[i]);
                sb.endBatch();
            }
        }

        // Labels are hidden while snapping to a part or while isDown is set.
        if (snapToPart == false && isDown == false) {
            sb.beginBatch(Assets.tp);
            // The label sits 10 to the right of the snapped part's scaled right edge. The title is
            // at y 366 and the status at 394.
            ShowTextBlackBG(partTitle[snappingTo], 24, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 366, 1);
            if (presentSetupType < 3) {
                if (partBought[snappingTo]) {
                    if (partEquipped[snappingTo]) {
                        ShowTextBlackBG("equipped", 20, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 394, 1);
                    }else{
                        ShowTextBlackBG("load", 20, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 394, 1);
                    }
                } else {
                    ShowTextBlackBG("$" + partCost[snappingTo], 20, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 394, 1);
                }
            } else if(presentSetupType == 4){
                if(snappingTo == 3){
                    if(dr[myD].bore == 0) {
                        ShowTextBlackBG("$8000", 22, 500, 394, 1);
                    }else{
                        ShowTextBlackBG("done", 22, 500, 394, 1);
                    }
                }else{
                    ShowTextBlackBG("select", 22, 500, 394, 1);
                }
            } else if(presentSetupType == 3){
                if(snappingTo == 3){
                    if(dr[myD].port == 0) {
                        ShowTextBlackBG("$8000", 22, 500, 394, 1);
                    }else{
                        ShowTextBlackBG("done", 22, 500, 394, 1);
                    }
                }else{
                    ShowTextBlackBG("select", 22, 500, 394, 1);
                }
            } else {
                ShowTextBlackBG("select", 22, 500, 394, 1);
            }
            sb.endBatch();
        }
    }
    /**
     * This mirrors presentSetupPartScroll for design choices. Items are drawn through
     * vehiclePresentDesign, and resting items are offset down by partYGap * partMult.
     */
    public void presentDesignScroll() {
        if (slideInPartTrackY < 225) {
            slideInPartTrackY += 15;
        }

        sb.beginBatch(partTrackT);
        toCart(0, 500 - slideInPartTrackY, 800, 205, 800, 480);
        sb.drawSprite(oo[0], oo[1], 800, 275, partTrack);
        sb.endBatch();

        for (int i = 0; i < partSetupCategoryTotal; i++) {
            if (loadPart && snappingTo == i) {
                if (!loadPartUp && loadPartY > setupBoatLocY) {
                    loadPart = false;
                    tractorDown = true;
                    // nextInt(300) stores a value from 0 to 299. vPnt records the chosen index.
                    ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].vC + "][" + dr[myD].vI + "][" + snappingTo + "]",rando.nextInt(300));
                    ObscuredSharedPreferences.putInt(DragRace.this, "vPnt[" + dr[myD].vC + "][" + dr[myD].vI + "]", snappingTo);
                    LoadVehicle(myD,me, "presentSetup(7)", false);
                } else {
                    if (loadPartUp) {
                        loadPartY -= 50;
                        if (loadPartY < 100) {
                            loadPartUp = false;
                        }
                    } else {
                        loadPartY += 10;
                    }
                    if (loadPartRight) {
                        loadPartX += 5;
                        if (loadPartX > 450) {
                            loadPartRight = false;
                        }
                    } else {
                        loadPartX -= 10;
                    }
                    loadPartW *= .85f;
                    loadPartH *= .85f;

                    vehiclePresentDesign(i, loadPartX, loadPartY, loadPartW, loadPartH);
                }
            } else {
                vehiclePresentDesign(i,  (presentSetupScrlAmt + DragRace.this.partX[i]) + DragRace.this.partXAddtl[i], (setupPartY - slideInPartTrackY) + DragRace.this.partYGap[i] * DragRace.this.partMult[i], DragRace.this.partW[i] * DragRace.this.partMult[i], DragRace.this.partH[i] * DragRace.this.partMult[i]);
            }
        }

        // Design choices never set partBought or partEquipped here, so the price or load label
        // depends on state left by an earlier setup screen.
        if (snapToPart == false && isDown == false) {
            sb.beginBatch(Assets.tp);
            ShowTextBlackBG(partTitle[snappingTo], 24, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 366, 1);
            if (presentSetupType < 3) {
                if (partBought[snappingTo]) {
                    if (partEquipped[snappingTo]) {
                        ShowTextBlackBG("equipped", 20, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 394, 1);
                    }else{
                        ShowTextBlackBG("load", 20, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 394, 1);
                    }
                } else {
                    ShowTextBlackBG("$" + partCost[snappingTo], 20, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 394, 1);
                }
            } else {
                ShowTextBlackBG("select", 22, 500, 394, 1);
            }
            sb.endBatch();
        }
    }

        /**
         * Draws the part track for a head or block sub-setup, runs the drop-in animation of a part
         * being loaded, and labels the part at snappingTo. It runs once per frame, so every step
         * below is per frame.
         */
        public void presentSubSetupPartScroll() {
            // The track slides in 15 per frame and stops at 225, reached after 15 frames from 0.
            // presentSetup slides it back out by the same 15 while showV is false.
            if(this.slideInPartTrackY < 225.0F) {
                this.slideInPartTrackY += 15.0F;
            }

            DragRace.this.sb.beginBatch(DragRace.this.partTrackT);
            // At full slide-in the track sits at y = 500 - 225 = 275.
            this.toCart(0.0F, 500.0F - this.slideInPartTrackY, 800.0F, 205.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 800.0F, 275.0F, DragRace.this.partTrack);
            DragRace.this.sb.endBatch();

            // Each category index is drawn with the sprite sSP[sP][index], so sSP[sP] needs at
            // least partSetupCategoryTotal entries.
            for(int setupcategoryindex = 0; setupcategoryindex < DragRace.this.partSetupCategoryTotal; ++setupcategoryindex) {
                if(DragRace.this.loadPart && DragRace.this.snappingTo == setupcategoryindex) {
                    // The load animation ends only on a downward frame, once loadPartY has passed
                    // setupBoatLocY. The part is then committed and this index is not drawn this
                    // frame.
                    if(!DragRace.this.loadPartUp && DragRace.this.loadPartY > this.setupBoatLocY) {
                        DragRace.this.loadPart = false;
                        this.engineDown = true;
                        // For sP 0 or 1, both slots 0 and 1 get the same part, and one key is
                        // written for each slot. Any other sP writes only its own slot.
                        if(this.sP != 0 && this.sP != 1) {
                            DragRace.this.dr[DragRace.this.myD].motorPart[this.sP] = DragRace.this.snappingTo;
                            // The stored value is sP * 10 + snappingTo + 45600. For example, sP 3
                            // with snappingTo 2 stores 45632.
                            ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + DragRace.this.dr[DragRace.this.myD].vC + "][" + DragRace.this.dr[DragRace.this.myD].vI + "][" + DragRace.this.dr[DragRace.this.myD].mI + "][" + this.sP + "][" + DragRace.this.snappingTo + "]", this.sP * 10 + DragRace.this.snappingTo + 45600);
                        } else {
                            DragRace.this.dr[DragRace.this.myD].motorPart[0] = DragRace.this.snappingTo;
                            DragRace.this.dr[DragRace.this.myD].motorPart[1] = DragRace.this.snappingTo;
                            // These values follow the same sP * 10 + snappingTo + 45600 form, with
                            // sP 0 here and sP 1 in the next call.
                            ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + DragRace.this.dr[DragRace.this.myD].vC + "][" + DragRace.this.dr[DragRace.this.myD].vI + "][" + DragRace.this.dr[DragRace.this.myD].mI + "][0][" + DragRace.this.snappingTo + "]", DragRace.this.snappingTo + 45600);
                            // 45610 + snappingTo is the sP = 1 case of the formula above.
                            ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + DragRace.this.dr[DragRace.this.myD].vC + "][" + DragRace.this.dr[DragRace.this.myD].vI + "][" + DragRace.this.dr[DragRace.this.myD].mI + "][1][" + DragRace.this.snappingTo + "]", 45610 + DragRace.this.snappingTo);
                        }

                        // The mspL key is written for every sP, including 0 and 1. Its value has
                        // no sP * 10 term, so for snappingTo 2 it is always 45602.
                        ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + DragRace.this.dr[DragRace.this.myD].vC + "][" + DragRace.this.dr[DragRace.this.myD].vI + "][" + DragRace.this.dr[DragRace.this.myD].mI + "][" + this.sP + "]", 45600 + DragRace.this.snappingTo);
                        DragRace.this.partBought[DragRace.this.snappingTo] = true;
                        DragRace.this.partEquipped[DragRace.this.snappingTo] = true;
                        // LoadVehicle runs after the motorPart slots and preferences are updated,
                        // so it sees the new part.
                        DragRace.this.LoadVehicle(DragRace.this.myD, DragRace.this.me, "presentSetup(7)", false);
                    } else {
                        // On the way up the part rises 50 per frame until it is above y 100. After
                        // that it falls 10 per frame until it passes setupBoatLocY.
                        if(DragRace.this.loadPartUp) {
                            DragRace.this.loadPartY -= 50.0F;
                            if(DragRace.this.loadPartY < 100.0F) {
                                DragRace.this.loadPartUp = false;
                            }
                        } else {
                            DragRace.this.loadPartY += 10.0F;
                        }

                        // The part drifts right 5 per frame until x passes 450, then moves left 10
                        // per frame until the commit.
                        if(DragRace.this.loadPartRight) {
                            DragRace.this.loadPartX += 5.0F;
                            if(DragRace.this.loadPartX > 450.0F) {
                                DragRace.this.loadPartRight = false;
                            }
                        } else {
                            DragRace.this.loadPartX -= 10.0F;
                        }

                        // Width and height shrink 15% per frame. After 10 frames the part is about
                        // 0.85^10 ≈ 0.20 of its starting size.
                        DragRace.this.loadPartW *= 0.85F;
                        DragRace.this.loadPartH *= 0.85F;
                        DragRace.this.sb.beginBatch(DragRace.this.sMotorT);
                        this.toCart(DragRace.this.loadPartX, DragRace.this.loadPartY, DragRace.this.loadPartW, DragRace.this.loadPartH, 800.0F, 480.0F);
                        DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], DragRace.this.loadPartW, DragRace.this.loadPartH, DragRace.this.sSP[this.sP][setupcategoryindex]);
                        DragRace.this.sb.endBatch();
                    }
                } else if(ObscuredSharedPreferences.getBoolean(DragRace.this, "tractorPartBought[" + DragRace.this.dr[DragRace.this.myD].vC + "][" + DragRace.this.dr[DragRace.this.myD].vI + "][" + DragRace.this.presentSetupType + "][" + setupcategoryindex + "]", false)) {
                    DragRace.this.sb.beginBatch(DragRace.this.sMotorT);
                    this.toCart(DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[setupcategoryindex] + DragRace.this.partXAddtl[setupcategoryindex], DragRace.this.setupPartY - this.slideInPartTrackY, DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.sSP[this.sP][setupcategoryindex]);
                    DragRace.this.sb.endBatch();
                    // The second pass draws a mirrored reflection. Its height is -0.5 × the part
                    // height, it uses alpha 0.4, and it is placed 1.5 part heights plus the scaled
                    // gap below the part's top.
                    DragRace.this.sb.beginBatch(DragRace.this.sMotorT, 1.0F, 1.0F, 1.0F, 0.4F);
                    this.toCart(DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[setupcategoryindex] + DragRace.this.partXAddtl[setupcategoryindex], DragRace.this.setupPartY - this.slideInPartTrackY + DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] + DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] * 0.5F + DragRace.this.partYGap[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] * -0.5F, 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] * -0.5F, DragRace.this.sSP[this.sP][setupcategoryindex]);
                    DragRace.this.sb.endBatch();
                } else {
                    DragRace.this.sb.beginBatch(DragRace.this.sMotorT);
                    this.toCart(DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[setupcategoryindex] + DragRace.this.partXAddtl[setupcategoryindex], DragRace.this.setupPartY - this.slideInPartTrackY + DragRace.this.partYGap[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.sSP[this.sP][setupcategoryindex]);
                    DragRace.this.sb.endBatch();
                    DragRace.this.sb.beginBatch(DragRace.this.sMotorT, 1.0F, 1.0F, 1.0F, 0.4F);
                    this.toCart(DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[setupcategoryindex] + DragRace.this.partXAddtl[setupcategoryindex], DragRace.this.setupPartY - this.slideInPartTrackY + DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] + DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] * 0.5F + DragRace.this.partYGap[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] * -0.5F, 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] * -0.5F, DragRace.this.sSP[this.sP][setupcategoryindex]);
                    DragRace.this.sb.endBatch();
                }
            }
            // The title and the price or state label are shown only while no snap is running and
            // isDown is false. They sit 10 to the right of the selected part's right edge.
            if(!DragRace.this.snapToPart && !this.isDown) {
                DragRace.this.sb.beginBatch(Assets.tp);
                this.ShowTextBlackBG(DragRace.this.partTitle[DragRace.this.snappingTo], 24.0F, DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[DragRace.this.snappingTo] + DragRace.this.partXAddtl[DragRace.this.snappingTo] + DragRace.this.partW[DragRace.this.snappingTo] * DragRace.this.partMult[DragRace.this.snappingTo] + 10.0F, 366.0F, 1);
                // A part that is bought but not equipped shows "load". A part that is not bought
                // shows its cost.
                if(DragRace.this.partBought[DragRace.this.snappingTo]) {
                    if(DragRace.this.partEquipped[DragRace.this.snappingTo]) {
                        this.ShowTextBlackBG("equipped", 20.0F, DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[DragRace.this.snappingTo] + DragRace.this.partXAddtl[DragRace.this.snappingTo] + DragRace.this.partW[DragRace.this.snappingTo] * DragRace.this.partMult[DragRace.this.snappingTo] + 10.0F, 394.0F, 1);
                    } else {
                        this.ShowTextBlackBG("load", 20.0F, DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[DragRace.this.snappingTo] + DragRace.this.partXAddtl[DragRace.this.snappingTo] + DragRace.this.partW[DragRace.this.snappingTo] * DragRace.this.partMult[DragRace.this.snappingTo] + 10.0F, 394.0F, 1);
                    }
                } else {
                    this.ShowTextBlackBG("$" + DragRace.this.partCost[DragRace.this.snappingTo], 20.0F, DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[DragRace.this.snappingTo] + DragRace.this.partXAddtl[DragRace.this.snappingTo] + DragRace.this.partW[DragRace.this.snappingTo] * DragRace.this.partMult[DragRace.this.snappingTo] + 10.0F, 394.0F, 1);
                }

                DragRace.this.sb.endBatch();
            }

        }

        /**
         * Per-frame setup screen. It resets the camera, animates the boat, head and block between
         * the overview and the head or block views, then draws the side panels, labels and
         * buttons.
         */
        public void presentSetup(float deltaTime) {
            DragRace.this.cx = 0.0F;
            this.zoomAmt = 1.0F;
            // With zoomAmt fixed at 1, both adjustments are 0. A zoom of 1.5 would give 120 for Y
            // and 200 for X.
            this.bgAdjustY = (480.0F * zoomAmt - 480.0F) / 2.0F;
            this.bgAdjustX = (800.0F * zoomAmt - 800.0F) / 2.0F;
            DragRace.this.camera.zoom = zoomAmt;
            DragRace.this.camera.position.x = 0.0F;
            DragRace.this.camera.position.y = 0.0F;
            DragRace.this.camera.setViewportAndMatrices();


            // This loads the setup motor once. The flag is cleared first, so a later frame does
            // not reload it.
            if(DragRace.this.loadFirstSetup) {
                DragRace.this.loadFirstSetup = false;
                this.LoadSetupMotor();
            }

            if(!this.showV && this.slideInPartTrackY > 0.0F) {
                this.slideInPartTrackY -= 15.0F;
            }

            DragRace.this.sb.beginBatch(DragRace.this.setup);
            // The background is drawn 810 wide inside the 800 by 480 frame that every toCart call
            // here uses.
            this.toCart(0.0F, 0.0F, 810.0F, 480.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 810.0F, 480.0F, DragRace.this.setupbg);
            DragRace.this.sb.endBatch();
            if(DragRace.this.presentSetupType == 3) {
                // X and size change together: 10 frames take the boat from 400 to 300 and the size
                // multiplier from 1.5 to 0.7. The return path undoes this with the same steps.
                if(this.setupBoatLocX > 300.0F) {
                    this.setupBoatSizeMult -= 0.08F;
                    this.setupBoatLocX -= 10.0F;
                } else {
                    this.setupBoatLocX = 300.0F;
                }

                // Y moves in steps of 8, so from 150 it reaches 6 for one frame before it is
                // clamped to 10.
                if(this.setupBoatLocY > 10.0F) {
                    this.setupBoatLocY -= 8.0F;
                } else {
                    this.setupBoatLocY = 10.0F;
                }

                // In the head view the block first slides off to 500, and only then does the head
                // come down. The head goes from 500 to 80 in 21 steps of 20.
                if(this.setupBlockLocY < 500.0F) {
                    this.setupBlockLocY += 20.0F;
                    this.presentBlock(230.0F, this.setupBlockLocY, 0.75F);
                } else {
                    this.setupBlockLocY = 500.0F;
                    if(this.setupHeadLocY > 80.0F) {
                        this.setupHeadLocY -= 20.0F;
                    } else {
                        this.setupHeadLocY = 80.0F;
                    }
                }
            } else if(DragRace.this.presentSetupType == 4) {
                if(this.setupBoatLocX > 300.0F) {
                    this.setupBoatSizeMult -= 0.08F;
                    this.setupBoatLocX -= 10.0F;
                } else {
                    this.setupBoatLocX = 300.0F;
                }

                if(this.setupBoatLocY > 10.0F) {
                    this.setupBoatLocY -= 8.0F;
                } else {
                    this.setupBoatLocY = 10.0F;
                }

                // The block view mirrors the head view: the head leaves first, then the block
                // comes down to 80.
                if(this.setupHeadLocY < 500.0F) {
                    this.setupHeadLocY += 20.0F;
                    this.presentHead(180.0F, this.setupHeadLocY, 1.0F);
                } else {
                    this.setupHeadLocY = 500.0F;
                    if(this.setupBlockLocY > 80.0F) {
                        this.setupBlockLocY -= 20.0F;
                    } else {
                        this.setupBlockLocY = 80.0F;
                    }
                }
            } else {
                // Any other type, including -1, returns the boat to 400, 150 and puts both the
                // head and the block back at 500.
                if(this.setupBoatLocX < 400.0F) {
                    this.setupBoatSizeMult += 0.08F;
                    this.setupBoatLocX += 10.0F;
                } else {
                    this.setupBoatLocX = 400.0F;
                }

                // Steps of 13 from 10 overshoot to 153 for one frame before clamping to 150.
                if(this.setupBoatLocY < 150.0F) {
                    this.setupBoatLocY += 13.0F;
                } else {
                    this.setupBoatLocY = 150.0F;
                }

                // Here the head and block are drawn before they are stepped, so the last frame
                // drawn is at 480. The head and block views step first and then draw.
                if(this.setupHeadLocY < 500.0F) {
                    this.presentHead(180.0F, this.setupHeadLocY, 1.0F);
                    this.setupHeadLocY += 20.0F;
                } else {
                    this.setupHeadLocY = 500.0F;
                }

                if(this.setupBlockLocY < 500.0F) {
                    this.presentBlock(230.0F, this.setupBlockLocY, 0.75F);
                    this.setupBlockLocY += 20.0F;
                } else {
                    this.setupBlockLocY = 500.0F;
                }
            }

            this.vehiclePresentSetup();
            if(DragRace.this.presentSetupType != -1) {
                // Types below 3 use the main part scroll. Types 3 and 4 switch to the sub scroll
                // only while presentSubSetupType is above -1.
                if(DragRace.this.presentSetupType < 3) {
                    this.updateSetupScroll();
                    this.presentSetupPartScroll();
                } else if(DragRace.this.presentSetupType == 3) {
                    this.presentHeadSetup(180.0F, this.setupHeadLocY, 1.0F);
                    if(this.presentSubSetupType > -1) {
                        this.updateSubSetupScroll();
                        this.presentSubSetupPartScroll();
                    } else {
                        this.updateSetupScroll();
                        this.presentSetupPartScroll();
                    }
                } else if(DragRace.this.presentSetupType == 4) {
                    this.presentBlockSetup(230.0F, this.setupBlockLocY, 0.75F);
                    if(this.presentSubSetupType > -1) {
                        this.updateSubSetupScroll();
                        this.presentSubSetupPartScroll();
                    } else {
                        this.updateSetupScroll();
                        this.presentSetupPartScroll();
                    }
                }
            }

            DragRace.this.sb.beginBatch(Assets.tp);
            // The left panels use a negative width to mirror the bgm sprite. Both columns move
            // toward the edges as setupTextSize shrinks.
            this.toCart(140.0F + DragRace.this.setupTextSize, 80.0F, -202.0F, 61.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], -202.0F, 61.0F, Assets.bgm);
            this.toCart(140.0F + DragRace.this.setupTextSize, 144.0F, -202.0F, 61.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], -202.0F, 61.0F, Assets.bgm);
            this.toCart(140.0F + DragRace.this.setupTextSize, 208.0F, -202.0F, 61.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], -202.0F, 61.0F, Assets.bgm);
            this.toCart(660.0F - DragRace.this.setupTextSize, 80.0F, 202.0F, 61.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 202.0F, 61.0F, Assets.bgm);
            this.toCart(660.0F - DragRace.this.setupTextSize, 144.0F, 202.0F, 61.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 202.0F, 61.0F, Assets.bgm);
            this.toCart(660.0F - DragRace.this.setupTextSize, 208.0F, 202.0F, 61.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 202.0F, 61.0F, Assets.bgm);
            if(DragRace.this.presentSetupType != -1) {
                // While a setup type is open, the text shrinks 0.6 per frame from 32 down to 20,
                // about 20 frames. Returning to -1 snaps it back to 32.
                if(DragRace.this.setupTextSize > 20.0F) {
                    DragRace.this.setupTextSize -= 0.6F;
                }
            } else {
                DragRace.this.setupTextSize = 32.0F;
            }

            // Label y values sit 15 above their panel rows at 80, 144 and 208.
            this.ShowText(DragRace.this.partsT[DragRace.this.lang], DragRace.this.setupTextSize, 2.0F, 95.0F, 1);
            this.ShowText(DragRace.this.engineT[DragRace.this.lang], DragRace.this.setupTextSize, 2.0F, 159.0F, 1);
            this.ShowText(DragRace.this.propT[DragRace.this.lang], DragRace.this.setupTextSize, 2.0F, 223.0F, 1);
            this.ShowText(DragRace.this.headT[DragRace.this.lang], DragRace.this.setupTextSize, -2.0F, 95.0F, -1);
            this.ShowText(DragRace.this.blockT[DragRace.this.lang], DragRace.this.setupTextSize, -2.0F, 159.0F, -1);
            this.ShowText(">>>", DragRace.this.setupTextSize, -2.0F, 223.0F, -1);
            if(DragRace.this.moneyProblem) {
                this.ShowText("fix", DragRace.this.setupTextSize, -2.0F, 174.0F, -1);
            }

            this.ShowText("$" + Long.toString(DragRace.this.money), 36.0F, -2.0F, 2.0F, -1);
            DragRace.this.sb.endBatch();

            // The first button depends on lastState: button[0] for 9 and button[5] for 6. The
            // second button, button[1], appears only in the overview, type -1.
            if(DragRace.this.lastState == 9) {
                DragRace.this.sb.beginBatch(DragRace.this.buttons);
                this.toCart(3.0F, 432.0F, 260.0F, 44.0F, 800.0F, 480.0F);
                DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 260.0F, 44.0F, DragRace.this.button[0]);
                if(DragRace.this.presentSetupType == -1) {
                    this.toCart(268.0F, 432.0F, 260.0F, 44.0F, 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 260.0F, 44.0F, DragRace.this.button[1]);
                }
            } else if(DragRace.this.lastState == 6) {
                DragRace.this.sb.beginBatch(DragRace.this.buttons);
                this.toCart(3.0F, 432.0F, 260.0F, 44.0F, 800.0F, 480.0F);
                DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 260.0F, 44.0F, DragRace.this.button[5]);
                if(DragRace.this.presentSetupType == -1) {
                    this.toCart(268.0F, 432.0F, 260.0F, 44.0F, 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 260.0F, 44.0F, DragRace.this.button[1]);
                }
            }

            // button[4] is drawn in the batch begun above it, then the batch is closed.
            this.toCart(534.0F, 432.0F, 260.0F, 44.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 260.0F, 44.0F, DragRace.this.button[4]);
            DragRace.this.sb.endBatch();
        }

		public void presentDesign(float deltaTime) {
			cx = 0;
			zoomAmt = 1f;
			// Half the extra height from zooming; at zoom 1.2 this is (576 - 480) / 2 = 48, at
			// zoom 1 it is 0.
			bgAdjustY = ((480f * zoomAmt) - 480f) / 2f;
			bgAdjustX = ((800f * zoomAmt) - 800f) / 2f;
			camera.zoom = zoomAmt;
			camera.position.x = 0;
			camera.position.y = 0;
			camera.setViewportAndMatrices();
			if (loadFirstSetup) {
				loadFirstSetup = false;
				LoadSetupMotor();
			}
			// Slides down by 15 per frame and may stop below 0, e.g. 20, 5, -10.
			if (!showV && slideInPartTrackY > 0f) {
				slideInPartTrackY = slideInPartTrackY - 15f;
			}
			// //////////////////////////////////////////////DRAWING THE BACKGROUND IMAGE

			sb.beginBatch(setup);
			toCart(0f, 0f, 810f, 480f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], 810f, 480f, setupbg);
			sb.endBatch();
			vehiclePresentSetup();// Draw Vehicle
			if (presentSetupType != -1) {
				if (presentSetupType == 0) {
					sb.beginBatch(drnext);// The colour dials of the paint
					toCart(80f, 280f, 160f, 160f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], 160f, 160f, reddialbg);
					toCart(320f, 280f, 160f, 160f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], 160f, 160f, greendialbg);
					toCart(560f, 280f, 160f, 160f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], 160f, 160f, bluedialbg);
					sb.endBatch();
					sb.beginBatch(drnext);
					// typeToModify 0 shows the body colour on the dials, any other value the decal
					// colour.
					if (typeToModify == 0) {
						// The 128 dial sits 16 units inside its 160 background, so both share a
						// centre.
						toCart(96f, 296f, 128f, 128f, 800f, 480f);
						// A channel value of 0.25 turns the dial -90 degrees.
						sb.drawSprite(oo[0], oo[1], 128f, 128f, -360f * dr[myD].r, reddial);
						toCart(336f, 296f, 128f, 128f, 800f, 480f);
						sb.drawSprite(oo[0], oo[1], 128f, 128f, -360f * dr[myD].g, greendial);
						toCart(576f, 296f, 128f, 128f, 800f, 480f);
						sb.drawSprite(oo[0], oo[1], 128f, 128f, -360f * dr[myD].b, bluedial);
					} else {
						toCart(96f, 296f, 128f, 128f, 800f, 480f);
						sb.drawSprite(oo[0], oo[1], 128f, 128f, -360f * dr[myD].pr, reddial);
						toCart(336f, 296f, 128f, 128f, 800f, 480f);
						sb.drawSprite(oo[0], oo[1], 128f, 128f, -360f * dr[myD].pg, greendial);
						toCart(576f, 296f, 128f, 128f, 800f, 480f);
						sb.drawSprite(oo[0], oo[1], 128f, 128f, -360f * dr[myD].pb, bluedial);
					}
					sb.endBatch();
					sb.beginBatch(drnext);// The switch between body and decal
					toCart(356f, 80f, 88f, 46f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], 88f, 46f, typeswitchbg);
					// typeToModify indexes typeSwitchX, so it must be 0 or 1; the knob then has a
					// 3 unit margin at either end of the 88 wide track.
					toCart(typeSwitchX[typeToModify], 83f, 40f, 40f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], 40f, 40f, typeswitch);
					sb.endBatch();
					sb.beginBatch(Assets.tp);// The labels of the switch
					ShowText("body", 20f, -446f, 80f, -1);
					ShowText("decal", 20f, 446f, 80f, 1);
					sb.endBatch();
				} else if (presentSetupType == 1) {
					updateSetupScroll();
					presentDesignScroll();
				}
			}
			sb.beginBatch(Assets.tp); // Choice Background
			// The negative width mirrors the left column. With setupTextSize at 32 its x is 172,
			// at 20 it is 160.
			toCart(140f + setupTextSize, 80f, -202f, 61f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], -202f, 61f, Assets.bgm);
			toCart(140f + setupTextSize, 144f, -202f, 61f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], -202f, 61f, Assets.bgm);
			toCart(140f + setupTextSize, 208f, -202f, 61f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], -202f, 61f, Assets.bgm);
			toCart(660f - setupTextSize, 80f, 202f, 61f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], 202f, 61f, Assets.bgm);
			toCart(660f - setupTextSize, 144f, 202f, 61f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], 202f, 61f, Assets.bgm);
			toCart(660f - setupTextSize, 208f, 202f, 61f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], 202f, 61f, Assets.bgm);

			// The text shrinks by 0.6 per frame from 32 to about 20 once a setup type is chosen,
			// which takes about 20 frames.
			if (presentSetupType == -1) {
				setupTextSize = 32f;
			} else if (setupTextSize > 20f) {
				setupTextSize = setupTextSize - .6f;
			}
			ShowText(paintT[lang], setupTextSize, 2f, 95f, 1);
			ShowText(decalT[lang], setupTextSize, 2f, 159f, 1);
			ShowText("<<<", setupTextSize, 2f, 223f, 1);

			if (moneyProblem) {
				ShowText("fix", setupTextSize, -2f, 174f, -1);
			}
			ShowText("$" + Long.toString(money), 36f, -2f, 2f, -1);
			sb.endBatch();
			if (lastState == 9) {
				sb.beginBatch(buttons);
				toCart(3f, 432f, 260f, 44f, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], 260f, 44f, button[0]);
				if (presentSetupType == -1) {
					toCart(268f, 432f, 260f, 44f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], 260f, 44f, button[1]);
				}
			} else if (lastState == 6) {
				sb.beginBatch(buttons);
				toCart(3f, 432f, 260f, 44f, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], 260f, 44f, button[5]);
				if (presentSetupType == -1) {
					toCart(268f, 432f, 260f, 44f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], 260f, 44f, button[1]);
				}
			}

			toCart(534f, 432f, 260f, 44f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], 260f, 44f, button[4]);
			sb.endBatch();
		}

		public void vehiclePresentSetup() {
			try {
				// tractorDown lifts the vehicle 10 units for one frame only, because the next
				// frame resets tractorDownAmt to 0.
				if (tractorDown) {
					playSound(Assets.partbuy);
					tractorDownAmt = 10f;
					tractorDown = false;
				} else if (tractorDownAmt > 0f){
					tractorDownAmt = 0f;
				}
				// Layer order matters: a half-alpha black shadow first, then the body tinted
				// r,g,b, the decal tinted pr,pg,pb, the untinted boatL, the motor and the NOS
				// bottle, each covering the last.
				sb.beginBatch(boattex[myD], 0f, 0f, 0f, .5f);
				// Centres the scaled vehicle on setupBoatLocX; a w of 200 at 1.5x is 300 wide, so
				// x is 400 - 150 = 250. The shadow sits 4 units above the other layers.
				toCart(setupBoatLocX - (dr[myD].w * setupBoatSizeMult) / 2f, setupBoatLocY
						+ 4f + tractorDownAmt, dr[myD].w * setupBoatSizeMult, dr[myD].h * setupBoatSizeMult, 800f, 480f);
				sb.drawSprite(this, 0, 0, oo[0], oo[1], (dr[myD].w * setupBoatSizeMult),
						(dr[myD].h * setupBoatSizeMult), dr[myD].baseAngle, 0f, 0, boat[myD]);
				sb.endBatch();
				sb.beginBatch(boattex[myD], dr[myD].r, dr[myD].g, dr[myD].b,
						1f);
				toCart(setupBoatLocX - (dr[myD].w * setupBoatSizeMult) / 2f,
						setupBoatLocY +tractorDownAmt, dr[myD].w * setupBoatSizeMult, dr[myD].h * setupBoatSizeMult, 800f, 480f);
				sb.drawSprite(this, 0, 0, oo[0], oo[1], (dr[myD].w * setupBoatSizeMult),
						(dr[myD].h * setupBoatSizeMult), dr[myD].baseAngle, 0f, 0, boat[myD]);
				sb.endBatch();
				sb.beginBatch(boattex[myD], dr[myD].pr,
						dr[myD].pg, dr[myD].pb, 1f);
				toCart(setupBoatLocX - (dr[myD].w * setupBoatSizeMult) / 2f,
						setupBoatLocY +tractorDownAmt, dr[myD].w * setupBoatSizeMult, dr[myD].h * setupBoatSizeMult, 800f, 480f);
				sb.drawSprite(this, 0, 0, oo[0], oo[1], (dr[myD].w * setupBoatSizeMult),
						(dr[myD].h * setupBoatSizeMult), dr[myD].baseAngle, 0f, 0, boatP[myD][dr[myD].p]);
				sb.endBatch();
				sb.beginBatch(boattex[myD]);
				toCart(setupBoatLocX - (dr[myD].w * setupBoatSizeMult) / 2f,
						setupBoatLocY +tractorDownAmt, dr[myD].w * setupBoatSizeMult, dr[myD].h * setupBoatSizeMult, 800f, 480f);
				sb.drawSprite(this, 0, 0, oo[0], oo[1], (dr[myD].w * setupBoatSizeMult),
						(dr[myD].h * setupBoatSizeMult), dr[myD].baseAngle, 0f, 0, boatL[myD]);
				sb.endBatch();
				// showMotor indexes the two-entry motorT, so it must be 0 or 1. The motor offset
				// DISMX/DISMY is not scaled by setupBoatSizeMult, unlike the NOS offset below.
				sb.beginBatch(motorT[dr[myD].showMotor]);
				toCart(setupBoatLocX - (dr[myD].w * setupBoatSizeMult) / 2f
						+ dr[myD].DISMX, setupBoatLocY
						+ (dr[myD].DISMY) + tractorDownAmt, dr[myD].mW
						* setupBoatSizeMult, dr[myD].mH * setupBoatSizeMult, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], dr[myD].mW
						* setupBoatSizeMult, dr[myD].mH * setupBoatSizeMult,
						motor[dr[myD].mC][dr[myD].showMotor][dr[myD].blower][dr[myD].mI]);
				sb.endBatch();
				// The NOS bottle is shown only with showMotor 0.
				if (dr[myD].showMotor == 0 && dr[myD].nos) {
					sb.beginBatch(Assets.tp);
					toCart(
							setupBoatLocX - (dr[myD].w * setupBoatSizeMult) / 2f
							+ dr[myD].nX * setupBoatSizeMult,
							setupBoatLocY + (dr[myD].nY)
									* setupBoatSizeMult +tractorDownAmt, dr[myD].nW
									* setupBoatSizeMult, dr[myD].nH
									* setupBoatSizeMult, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], dr[myD].nW
							* setupBoatSizeMult, dr[myD].nH * setupBoatSizeMult,
							Assets.nosbottle);
					sb.endBatch();
				}
			} catch (Exception e) {
				// Ends the batch a throwing draw may have left open before the next beginBatch.
				e.printStackTrace();
				sb.endBatch();
			}
		}

		/**
		 * Same layering as the setup view without the shadow offset; the decal is drawn untinted
		 * and design picks its frame.
		 */
		public void vehiclePresentDesign(int design, float dx, float dy,
				float dw, float dh) {
			try {
				sb.beginBatch(boattex[myD], 0f, 0f, 0f,
						.5f);
				toCart(dx, dy,
						dw, dh, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], dw, dh, boat[myD]);
				sb.endBatch();

				sb.beginBatch(boattex[myD], dr[myD].r, dr[myD].g, dr[myD].b,
						1f);
				toCart(dx, dy,
						dw, dh, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], dw, dh,
						boat[myD]);
				sb.endBatch();
				sb.beginBatch(boattex[myD], 1f, 1f, 1f, 1f);
				toCart(dx, dy,
						dw, dh, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], dw, dh,
						boatP[myD][design]);
				sb.endBatch();
				sb.beginBatch(boattex[myD]);
				toCart(dx, dy,
						dw, dh, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], dw, dh, boatL[myD]);
				sb.endBatch();
			} catch (Exception e) {
				e.printStackTrace();
				sb.endBatch();
			}
		}

		public void presentDesignPaint(int i, float px, float py, float wmult) {

			// Layers are drawn back to front, each in its own batch so each can take its own tint:
			// this half-alpha black shadow 4 units lower, then base colour, pattern, line art and
			// motor. Reordering them changes what covers what.
			sb.beginBatch(boattex[myD], 0, 0, 0, .5f); // Shadow
			toCart(px, py + 4, dr[myD].w * wmult, dr[myD].h * wmult, 800, 480);
			sb.drawSprite(oo[0], oo[1], dr[myD].w * wmult, dr[myD].h
					* wmult, boat[myD]);
			sb.endBatch();

			sb.beginBatch(boattex[myD], dr[myD].r, dr[myD].g, dr[myD].b, 1f); // Base paint
			toCart(px, py, dr[myD].w * wmult, dr[myD].h * wmult, 800, 480);
			sb.drawSprite(oo[0], oo[1], dr[myD].w * wmult, dr[myD].h
					* wmult, boat[myD]);
			sb.endBatch();

			sb.beginBatch(boattex[myD], dr[myD].pr, dr[myD].pg, dr[myD].pb, 1f); // Paint pattern
			toCart(px, py, dr[myD].w * wmult, dr[myD].h * wmult, 800, 480);
			sb.drawSprite(oo[0], oo[1], dr[myD].w * wmult, dr[myD].h
					* wmult, boatP[myD][i]);
			sb.endBatch();

			sb.beginBatch(boattex[myD]); // Line art
			toCart(px, py, dr[myD].w * wmult, dr[myD].h * wmult, 800, 480);
			sb.drawSprite(oo[0], oo[1], dr[myD].w * wmult, dr[myD].h
					* wmult, boatL[myD]);
			sb.endBatch();

			// Now the motor
			sb.beginBatch(motorT[dr[myD].showMotor]); // Load motor
			// The motor is placed relative to the car, so px and py are shifted only after all car
			// layers are drawn.
			px += dr[myD].DISMX * wmult;
			py += dr[myD].DISMY;
			toCart(px, py + tractorDownAmt, dr[myD].mW * wmult,
					dr[myD].mH * wmult, 800, 480);
			sb.drawSprite(oo[0], oo[1], dr[myD].mW * wmult, dr[myD].mH
					* wmult, motor[dr[myD].mC][dr[myD].showMotor][dr[myD].blower][dr[myD].mI]);
			sb.endBatch();
		}

		public void updateSetupScroll() {
			presentSetupScrlAmt += slideScreenAmt;
			slideScreenAmtLast += slideScreenAmt;
			// An out-of-range snappingTo throws on the part arrays; it is then reset to 0.
			try {
				if (snapToPart) {
					// The drift slows only while it is above 5 in either direction. Below that, it
					// still moves the scroll each frame.
					if (slideScreenAmt > 5 || slideScreenAmt < -5) {
						slideScreenAmt *= .8f;
					}
					// The snap target is a 20-unit window for the part's left edge. Steps of 10
					// cannot jump past it. With w=100, the edge settles between 330 and 350.
					if (presentSetupScrlAmt + partX[snappingTo] > 400
							- (partW[snappingTo] / 2)) {
						presentSetupScrlAmt -= 10;
					} else if (presentSetupScrlAmt + partX[snappingTo] < 380
							- (partW[snappingTo] / 2)) {
						presentSetupScrlAmt += 10;
					} else {
						slideScreenAmt = 0;
						slideScreenAmtLast = 0;
						snapToPart = false;
						presentSetupScrl = false;
						showPartName = true;
					}
				}
			} catch (Exception e) {
				snappingTo = 0;
			}
			// partMult grows from 0 to 1 as a part's right edge nears the centre, then falls back
			// toward 0 at the right edge of the screen. With w=100 and a right edge at 225:
			// 225/450 = 0.5, and partXAddtl = 50. A left edge at 575 gives 1 - 225/450 = 0.5.
			for (int i = 0; i < partSetupCategoryTotal; i++) {
				if (presentSetupScrlAmt + partX[i] + partW[i] < 0) { // Fully off left of screen
					partMult[i] = 0;
				} else if ((presentSetupScrlAmt + partX[i] + partW[i]) > 0
						&& (presentSetupScrlAmt + partX[i] + partW[i]) < (400 + (partW[i] / 2))) {// Gaining strength as moving to front of screen
					partMult[i] = (presentSetupScrlAmt + partX[i] + partW[i])
							/ (400 + (partW[i] / 2));
					partXAddtl[i] = partW[i] - (partW[i] * partMult[i]);
				} else if ((presentSetupScrlAmt + partX[i]) >= (400 - (partW[i] / 2))
						&& (presentSetupScrlAmt + partX[i]) < 800) {// Losing strength as moving off edge of screen
					partMult[i] = 1 - ((presentSetupScrlAmt + partX[i]) - (400 - (partW[i] / 2)))
							/ (800 - (400 - (partW[i] / 2)));
					if (partMult[i] < 0) {
						partMult[i] = 0;
					}
					partXAddtl[i] = 0;
				} else {
					partMult[i] = 0;
				}
			}
		}

		public void updateSubSetupScroll() {
			presentSubSetupScrlAmt += slideScreenAmt;
			slideScreenAmtLast += slideScreenAmt;

			if (snapToPart) {
				if (slideScreenAmt > 5 || slideScreenAmt < -5) {
					slideScreenAmt *= .8f;
				}
				if (presentSubSetupScrlAmt + partX[snappingTo] > 400
						- (partW[snappingTo] / 2)) {
					presentSubSetupScrlAmt -= 10;
				} else if (presentSubSetupScrlAmt + partX[snappingTo] < 380
						- (partW[snappingTo] / 2)) {
					presentSubSetupScrlAmt += 10;
				} else {
					slideScreenAmt = 0;
					slideScreenAmtLast = 0;
					snapToPart = false;
					presentSetupScrl = false;
					showPartName = true;
				}
			}
			for (int i = 0; i < partSetupCategoryTotal; i++) {
				if (presentSubSetupScrlAmt + partX[i] + partW[i] < 0) { // Fully off left of screen
					partMult[i] = 0;
				} else if ((presentSubSetupScrlAmt + partX[i] + partW[i]) > 0
						&& (presentSubSetupScrlAmt + partX[i] + partW[i]) < (400 + (partW[i] / 2))) {// Gaining strength as moving to front of screen
					partMult[i] = (presentSubSetupScrlAmt + partX[i] + partW[i])
							/ (400 + (partW[i] / 2));
					if (partMult[i] < 0) {
						partMult[i] = 0;
					}
					partXAddtl[i] = partW[i] - (partW[i] * partMult[i]);
				} else if ((presentSubSetupScrlAmt + partX[i]) >= (400 - (partW[i] / 2))
						&& (presentSubSetupScrlAmt + partX[i]) < 800) {// Losing strength as moving off edge of screen
					partMult[i] = 1 - ((presentSubSetupScrlAmt + partX[i]) - (400 - (partW[i] / 2)))
							/ (800 - (400 - (partW[i] / 2)));
					if (partMult[i] < 0) {
						partMult[i] = 0;
					}
					partXAddtl[i] = 0;
				} else {
					partMult[i] = 0;
				}
			}
		}

		public void presentPit(float dt) {
			cx = 0;
			zoomAmt = .5f;
			camera.zoom = zoomAmt;
			camera.position.x = -200;
			camera.position.y = 120;
			camera.setViewportAndMatrices();
			// Runs once per pit visit. It selects part 0 and prices its next level before loading.
			if (loadFirstPit) {
				selectedPitPart = 0;
				upgradeCost = PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]];
				loadFirstPit = false;
				LoadPit();
				LoadSetupMotor();
			}
			cx = 0;
			// Background
			sb.beginBatch(pit);
			toCart(0, 0, 800, 480, 800, 480);
			sb.drawSprite(oo[0], oo[1], 800, 480, pitbg);
			sb.endBatch();

			// Part Items

			for (int i = 0; i < 6; i++) {
				sb.beginBatch(pit); // Base
				if (selectedPitPart == i) {
					toCart(pitItemX[i] - 2, pitItemY[i] - 18,
							124, 99, 800, 480);
					sb.drawSprite(oo[0], oo[1], 124,
							99, pitind);
				}

				for (int o = 0; o < dr[myD].motorPartL[sPPC[i]]; o++) {
					toCart(pitItemX[i] + 48, pitPartNameGapY + pitItemY[i]
							+ pitLevelY[o] + 4, 72, 11, 800, 480); // Level indicators
					sb.drawSprite(oo[0], oo[1], 72, 11, pitLevelInd[o]);
				}

				for (int o = 0; o < 5; o++) {
					// Rows 1, 2, 4 and 5 have four health values. The other rows use only the
					// first one.
					if (i != 1 && i != 2 && i != 4 && i != 5) { // Normal part health
						// Each of the five bars stands for 20% health. Bar o is lit only when
						// health is above o*20%.
						if (dr[myD].motorPartHealth[sPPC[i]][0] * 100 > (o * 20)) {
							toCart(pitItemX[i], pitPartNameGapY + pitItemY[i]
									+ pitLevelY[o] + 4, 72, 11, 800, 480); // Condition indicators
							sb.drawSprite(oo[0], oo[1], 72, 11,
									pitCondInd[o]);
						}
						// pC is left from the last pass and is read below for this row's repair
						// icon and text.
						pC = (int) (dr[myD].motorPartHealth[sPPC[i]][0] * 100);
					} else { // Compound part health
						partHealth = 0;
						for (int z = 0; z < 4; z++) {
							partHealth += dr[myD].motorPartHealth[sPPC[i]][z];
						}
						// The four values sum to at most 4, so each bar is 80 of 400. Since >= is
						// used, bar 0 is always lit. Example: 0.5 each gives 200, three bars, and
						// pC 50.
						if (partHealth * 100 >= (o * 80)) {
							toCart(pitItemX[i], pitPartNameGapY + pitItemY[i]
									+ pitLevelY[o] + 4, 72, 11, 800, 480); // Condition indicators
							sb.drawSprite(oo[0], oo[1], 72, 11,
									pitCondInd[o]);
						}
						pC = (int) (((partHealth / 4) * 100));
					}
				}

				sb.endBatch();

				sb.beginBatch(pit);

				if (selectedPitPart == i) {
					if (pC < 100) { // Pit stop repair
						toCart(pitItemX[i], pitItemY[i] + 57, 30, 22, 800, 480);
						sb.drawSprite(oo[0], oo[1], 30, 22, pitfix);
					}
					if (dr[myD].motorPartL[sPPC[i]] < 5) { // Upgrade this part
						toCart(pitItemX[i] + 90, pitItemY[i] + 57, 30, 22,
								800, 480);
						sb.drawSprite(oo[0], oo[1], 30, 22, pitupgrade);
						// maxUpgrade is set only for the selected row and is read after the loop.
						maxUpgrade = false;
					} else {
						maxUpgrade = true;
					}
				}
				sb.endBatch();

				sb.beginBatch(Assets.tp);

				if (dr[myD].jet) {
					ShowMenuText(pitJPartName[lang][i], 14, pitItemX[i] + 55,
							pitItemY[i] - 14, 0);
				} else {
					ShowMenuText(pitPartName[lang][i], 14, pitItemX[i] + 55,
							pitItemY[i] - 14, 0);
				}
				if (pC > 99) {
					ShowMenuText("ok", 8, pitItemX[i] + 13, pitItemY[i] + 3, 1);
				} else {
					ShowMenuText(pC + "%", 8, pitItemX[i] + 8,
							pitItemY[i] + 3, 1);
				}

				if (dr[myD].motorPartL[sPPC[i]] > 4) {
					ShowMenuText("max", 8, pitItemX[i] + 85, pitItemY[i] + 3,
							1);
				} else {
					ShowMenuText("l" + dr[myD].motorPartL[sPPC[i]],
							8, pitItemX[i] + 92, pitItemY[i] + 3, 1);
				}

				sb.endBatch();

				if (i < 3) {
					sb.beginBatch(pitIconT[0]);
					toCart(pitItemX[i] + 20 + pitIconAddtl[i], pitItemY[i],
							pitIconSize, pitIconSize, 800, 480); // Part
					sb.drawSprite(oo[0], oo[1], pitIconSize,
							pitIconSize, pitparts[i]);
					sb.endBatch();
				} else {
					sb.beginBatch(pitIconT[1]);
					toCart(pitItemX[i] + 20 + pitIconAddtl[i], pitItemY[i],
							pitIconSize, pitIconSize, 800, 480); // Part
					sb.drawSprite(oo[0], oo[1], pitIconSize,
							pitIconSize, pitparts[i]);
					sb.endBatch();
				}

			}
			// Total upgrade cost
			if (!maxUpgrade) {
				sb.beginBatch(Assets.tp);
				ShowMoney(upgradeCost, 16, 26, 2, 1);
				sb.endBatch();

				sb.beginBatch(pit);
				toCart(2, 2, 22, 16, 800, 480);
				sb.drawSprite(oo[0], oo[1], 22, 16, pitupgrade);
				sb.endBatch();
			}
			sb.beginBatch(Assets.tp);
			// A smaller font is used once money reaches seven digits.
			if (money > 999999) {
				ShowMenuText("$" + money, 10, -2, 2, -1);
			} else {
				ShowMenuText("$" + money, 16, -2, 2, -1);
			}
			if (countBracketTime) {
				if ((int) bracketTime > 9) {
					ShowMenuText(":" + (int) bracketTime, 20, 200, 2, 0);
				} else {
					// Zero-pads to two digits, so 7 shows as ":07".
					ShowMenuText(":0" + (int) bracketTime, 20, 200, 2, 0);
				}
			}
			sb.endBatch();
			// Buttons
			sb.beginBatch(buttons);
			if (!doingPracticePit) {
				// Only the third button changes: button[2] when coming from a tournament,
				// button[4] otherwise.
				if (intoGarageFromTournament) {
					toCart(3, 216, 130, 22, 800, 480);
					sb.drawSprite(oo[0], oo[1], 130, 22, button[0]);
					toCart(135, 216, 130, 22, 800, 480);
					sb.drawSprite(oo[0], oo[1], 130, 22, button[1]);
					toCart(267, 216, 130, 22, 800, 480);
					sb.drawSprite(oo[0], oo[1], 130, 22, button[2]);
				} else {
					toCart(3, 216, 130, 22, 800, 480);
					sb.drawSprite(oo[0], oo[1], 130, 22, button[0]);
					toCart(135, 216, 130, 22, 800, 480);
					sb.drawSprite(oo[0], oo[1], 130, 22, button[1]);
					toCart(267, 216, 130, 22, 800, 480);
					sb.drawSprite(oo[0], oo[1], 130, 22, button[4]);
				}
			}
			sb.endBatch();
		}
		
		// Draws the tournament bracket, the race-over popup and the standings, and scrolls the bracket camera.
		public void presentBracket(float deltaTime){
			zoomAmt=.5f;
			camera.zoom=zoomAmt;			
			camera.position.x=-200f+bracketCameraScroll;
			camera.position.y=120f;
			camera.setViewportAndMatrices();
			if(loadFirstBracket==true){
				loadFirstBracket=false;
				bracketScrollPast=true;
				// Later rounds start faster: round 2 gives 2*5+3 = 13 per frame.
				bracketScrollSpeed=round*5+3f;
				bracketScrollDone=false;
				bracketCameraScroll=-46f;
				cx=0f;
				namePulse=0;
			}
			sb.beginBatch(bracketbg);
			{				
				toCart( 0, 0.0f, 400.0f, 240.0f, 800f, 480f );
				sb.drawSprite( oo[0], oo[1] ,512f,240f, bracketbgo );
				toCart( 512.0f, 0.0f, 400.0f, 240.0f, 800f, 480f );
				sb.drawSprite( oo[0], oo[1] ,512f,240f, bracketbgt );
			}
			sb.endBatch();
			// Only one overlay is drawn. The quit prompt wins over the tutorial warning, which
			// wins over the results, which win over the bracket itself.
			if(warnAboutQuittingTournament==true){
				sb.beginBatch(Assets.tp);
				{	
					ShowMenuText("quit the",18f,205+bracketCameraScroll,50f,0);
					ShowMenuText("tournament?",18f,200+bracketCameraScroll,70f,0);
					ShowMenuText("yes",30f,80+bracketCameraScroll,100f,1);
					ShowMenuText("no",30f,260+bracketCameraScroll,100f,1);
				}
				sb.endBatch();
			}else if(tutorialon==true && showBracketRepairWarningBeforeRace==true && backFromPit==false){
				sb.beginBatch(Assets.tp);
				{	
					toCart( 20+bracketCameraScroll, 50, 288, 41, 800f, 480f );
					sb.drawSprite( oo[0], oo[1] ,288f,41f, Assets.bgindLarge );
				
					toCart( 300+bracketCameraScroll, 70, 51, 99, 800f, 480f );
					sb.drawSprite( oo[0], oo[1] ,51f,99f, Assets.bear );
				
					ShowMenuText(makesomerepairsT[lang],12f,40f+bracketCameraScroll,55,1);
					ShowMenuText(beforeyouraceT[lang],12f,40f+bracketCameraScroll,70,1);
				}
				sb.endBatch();
			}else if(raceOver==true){
				sb.beginBatch(Assets.tp);
				if(payoutPopupOn==true){
					// doPayout is cleared right after the thread starts, so the win is paid once
					// even though this runs every frame.
					if(doPayout){
						MoneyAd ma=new MoneyAd();
						ma.moneyAdded=winAmt;
						(new Thread(ma)).start();
						doPayout=false;
					}
					toCart( 5+bracketCameraScroll, 28, 390, 41, 800f, 480f );
					sb.drawSprite( oo[0], oo[1] ,390f,41f, Assets.bgindLarge );
					ShowMenuText("won $"+winAmt,32f,bracketCameraScroll+200,33,0);
				}else{
					// Held at 4 on every frame the payout popup is off.
					payoutPopupTime=4f;
					if(scrollRaceOver==true){
						// slide the results box in, then let it bounce back a little
						if(scrollRaceOverFinished==false){
							// Out phase: the rate is multiplied by scrollXRaceOverMult each frame
							// until 380 is reached. Back phase: the rate restarts at 1 and grows
							// by 1.2 (1.2, 1.44, 1.73...). After about ten frames it passes 355
							// and snaps to 350.
							if(scrollRaceOverBounce==false){
								if(scrollXRaceOver<380f){
									scrollXRaceOverRate = scrollXRaceOverRate*scrollXRaceOverMult;
									scrollXRaceOver+=scrollXRaceOverRate;
								}else{
									scrollXRaceOverRate=1f;
									scrollRaceOverBounce=true;
								}
							}else{
								if(scrollXRaceOver>355f){
									scrollXRaceOverMult=1.2f;
									scrollXRaceOverRate = scrollXRaceOverRate*scrollXRaceOverMult;
									scrollXRaceOver-=scrollXRaceOverRate;
								}else{
									scrollRaceOverFinished=true;
									scrollXRaceOver=350;
									scrollRaceOver=false;
								}
							}
						}
					}else{
						// The heading appears only after the slide-in has finished.
						if(showingStandings==true){
							if(showSeasonFinal){
								ShowMenuText(finalT[lang],22f,bracketCameraScroll+2f,2f,1);
							}else{
								ShowMenuText(seasonT[lang],22f,bracketCameraScroll+2f,2f,1);
							}
						}else{
							ShowMenuText(resultT[lang],22f,bracketCameraScroll+2f,2f,1);
						}
					}
				
					// At rest scrollXRaceOver is 350, so the box sits 60 to the right of the
					// scroll offset.
					toCart( bracketCameraScroll+410-scrollXRaceOver, 28, 280, 204, 800f, 480f );
					sb.drawSprite( oo[0], oo[1] ,280f,204f, Assets.raceoverbox);
				}
				ShowMenuText("$"+money,16f,bracketCameraScroll-2f,2f,-1);
				sb.endBatch();
				sb.beginBatch(buttons);
				{
					toCart( 350+bracketCameraScroll, 216, 48f, 22f, 800f, 480f );
					sb.drawSprite( oo[0], oo[1] ,48f,22f, button[10] );
				}
				sb.endBatch();
			}else{
				sb.beginBatch(Assets.tp);
				// First pass, drawn beneath the bracket image. It also advances the pulse, so the
				// second pass must use the same conditions to draw at the same size.
				for(int r=0;r<round;r++){
					for(int t=0;t<bracketNameLocX[r].length;t++){
						// Only the current round's entry pulses, and only for five grow-shrink
						// cycles. Each cycle steps 0.2 up past 3 and back below 0, roughly 33
						// frames.
						if(tourn[r][t]==me && namePulse<5){
							if(r==round-1){
								// pulse the player's own entry in the current round
								if(nameGrow){
									nameSize+=.2f;
									if(nameSize>3f){
										nameGrow=false;
									}
								}else{
									nameSize-=.2f;
									if(nameSize<0f){
										nameSize=0f;
										nameGrow=true;
										namePulse++;
									}
								}
								toCart( bracketNameLocX[r][t]-nameSize, 13+(bracketNameLocY[r][t]-nameSize), 20+nameSize, 20+nameSize, 800f, 480f );
								sb.drawSprite( oo[0], oo[1] ,20+nameSize,20+nameSize, Assets.blacktext);
								ShowBracketText(""+myET,nameSize+10,bracketNameLocX[r][t]-nameSize+22f,bracketNameLocY[r][t]-nameSize,1,true);
								ShowBracketText(players[tourn[r][t]],nameSize+8,bracketNameLocX[r][t]+22f-nameSize,bracketNameLocY[r][t]-nameSize+12f,1,true);
							}else{
								toCart( bracketNameLocX[r][t], 13+bracketNameLocY[r][t], 20, 20, 800f, 480f );
								sb.drawSprite( oo[0], oo[1] ,20f,20f, Assets.blacktext);
								// The player's own time comes from myET, everyone else's from
								// plrET.
								if(tourn[r][t]==me){
									ShowBracketText(""+myET,10,bracketNameLocX[r][t]+22f,bracketNameLocY[r][t],1,true);
								}else{
									ShowBracketText(""+plrET[tourn[r][t]],10,bracketNameLocX[r][t]+22f,bracketNameLocY[r][t],1,true);
								}
								ShowBracketText(players[tourn[r][t]],8,bracketNameLocX[r][t]+22f,bracketNameLocY[r][t]+12f,1,true);
							}
						}else{
							toCart( bracketNameLocX[r][t], 13+bracketNameLocY[r][t], 20, 20, 800f, 480f );
							sb.drawSprite( oo[0], oo[1] ,20f,20f, Assets.blacktext);
							if(tourn[r][t]==me){
								ShowBracketText(""+myET,10,bracketNameLocX[r][t]+22f,bracketNameLocY[r][t],1,true);
							}else{
								ShowBracketText(""+plrET[tourn[r][t]],10,bracketNameLocX[r][t]+22f,bracketNameLocY[r][t],1,true);
							}
							ShowBracketText(players[tourn[r][t]],8,bracketNameLocX[r][t]+22f,bracketNameLocY[r][t]+12f,1,true);
						}
					}
				}
				sb.endBatch();
				sb.beginBatch(bracket);
				{				
					toCart( 0, 0.0f, 400.0f, 240.0f, 800f, 480f );
					sb.drawSprite( oo[0], oo[1] ,512f,240f, bracketo );
					toCart( 512.0f, 0.0f, 400.0f, 240.0f, 800f, 480f );
					sb.drawSprite( oo[0], oo[1] ,512f,240f, brackett );
				}
				sb.endBatch();
				if(bracketScrollDone==false){
					// ease the camera toward the current round's stop, overshooting and coming back
					if(bracketScrollPast){
						bracketScrollSpeed*=.97f;
						if(bracketCameraScroll<bracketScrollStop[round]+20){
							bracketCameraScroll+=bracketScrollSpeed;
						}else{
							bracketScrollSpeed=6f;
							bracketScrollPast=false;
						}
					}else{
						if(bracketCameraScroll>bracketScrollStop[round]-20){
							bracketScrollSpeed*=.97f;
							if(bracketCameraScroll>bracketScrollStop[round]){
								bracketCameraScroll-=bracketScrollSpeed;
							}else{
								bracketScrollSpeed=6f;
								bracketScrollPast=true;
							}
						}
					}
					// Settling needs a speed below 6, so at least one decay after a turn, and a
					// position within 3 of the stop. The position is then snapped exactly onto the
					// stop.
					if(bracketScrollSpeed<6f && bracketCameraScroll<bracketScrollStop[round]+3 && bracketCameraScroll>bracketScrollStop[round]-3){
						bracketScrollDone=true;
						bracketCameraScroll=bracketScrollStop[round];
					}
					// Keeps the camera from scrolling left of its starting position of -46.
					if(bracketCameraScroll<-46){
						bracketCameraScroll=-46;
					}
				}
				sb.beginBatch(Assets.tp);
				// Second pass, over the bracket image. It draws icons at the size set by the first
				// pass and does not change nameSize.
				for(int r=0;r<round;r++){
					for(int t=0;t<bracketNameLocX[r].length;t++){
						if(tourn[r][t]==me && namePulse<5){
							if(r==round-1){
								toCart( bracketNameLocX[r][t]-nameSize, bracketNameLocY[r][t]-nameSize, 20+nameSize, 20+nameSize, 800f, 480f );
								sb.drawSprite( oo[0], oo[1] ,20+nameSize,20+nameSize, Assets.playerIcon[tourn[r][t]]);
								ShowBracketText(""+myET,nameSize+10,bracketNameLocX[r][t]-nameSize+22f,bracketNameLocY[r][t]-nameSize,1,false);
								ShowBracketText(players[tourn[r][t]],nameSize+8,bracketNameLocX[r][t]+22f-nameSize,bracketNameLocY[r][t]-nameSize+12f,1,false);
							}else{
								toCart( bracketNameLocX[r][t], bracketNameLocY[r][t], 20, 20, 800f, 480f );
								sb.drawSprite( oo[0], oo[1] ,20f,20f, Assets.playerIcon[tourn[r][t]]);
								if(tourn[r][t]==me){
									ShowBracketText(""+myET,10,bracketNameLocX[r][t]+22f,bracketNameLocY[r][t],1,false);
								}else{
									ShowBracketText(""+plrET[tourn[r][t]],10,bracketNameLocX[r][t]+22f,bracketNameLocY[r][t],1,false);
								}
								ShowBracketText(players[tourn[r][t]],8,bracketNameLocX[r][t]+22f,bracketNameLocY[r][t]+12f,1,false);
							}
						}else{
							toCart( bracketNameLocX[r][t], bracketNameLocY[r][t], 20, 20, 800f, 480f );
							sb.drawSprite( oo[0], oo[1] ,20f,20f, Assets.playerIcon[tourn[r][t]]);
							if(tourn[r][t]==me){
								ShowBracketText(""+myET,10,bracketNameLocX[r][t]+22f,bracketNameLocY[r][t],1,false);
							}else{
								ShowBracketText(""+plrET[tourn[r][t]],10,bracketNameLocX[r][t]+22f,bracketNameLocY[r][t],1,false);
							}
							ShowBracketText(players[tourn[r][t]],8,bracketNameLocX[r][t]+22f,bracketNameLocY[r][t]+12f,1,false);
						}
					}
				}
				// Above six digits the smaller size keeps the amount in its space.
				if(money>999999){
                    ShowMenuText("$"+money,10f,bracketCameraScroll-2f,2f,-1);
                }else{
                    ShowMenuText("$"+money,16f,bracketCameraScroll-2f,2f,-1);
                }
				sb.endBatch();
			}
			sb.beginBatch(Assets.tp);
			if(countBracketTime==true){
				// Times under 10 get a leading zero: 7.9 shows as ":07".
				if(((int)bracketTime)>9){
					ShowMenuText(":"+((int)bracketTime),20f,180+bracketCameraScroll,218f,1);				
				}else{
					ShowMenuText(":0"+((int)bracketTime),20f,180+bracketCameraScroll,218f,1);				
				}
			}
			
			if(raceOver==true){
				if(showingStandings==true){
					if(showSeasonFinal==true){
						// Season final: the top three rows at y 35, 102 and 170, each with place,
						// icon, name and that league's payout.
						String[] winnersPlace={"1","2","3"};
						String[] end={"st","nd","rd"};
						float[] plX={473f,473f,473f};
						float[] plY={35f,102f,170f};
						for(int w=0;w<3;w++){
							ShowMenuText(winnersPlace[w],20f,bracketCameraScroll+418-scrollXRaceOver,17+plY[w],1);
							ShowMenuText(end[w],12f,bracketCameraScroll+440-scrollXRaceOver,25+plY[w],1);
							ShowMenuText(players[seasonWinners[w]],20f,bracketCameraScroll+plX[w]-scrollXRaceOver,plY[w],1);
							toCart( bracketCameraScroll+plX[w]-scrollXRaceOver, 26+plY[w], 32f,32f, 800f, 480f );
							sb.drawSprite( oo[0], oo[1] ,32f,32f, Assets.playerIcon[seasonWinners[w]]);
							ShowMenuText(players[seasonWinners[w]],20f,bracketCameraScroll+plX[w]-scrollXRaceOver,plY[w],1);
							ShowMenuText("$"+seasonPayout[league][w],16f,bracketCameraScroll+plX[w]+34-scrollXRaceOver,26+plY[w],1);
						}							
					}else{
						for(int pl=0;pl<plrPoints.length;pl++){
							toCart( bracketCameraScroll+398f+bracketPlrPointX[pl]-scrollXRaceOver, bracketPlrPointY[pl]-2f, 22f,22f, 800f, 480f );
							sb.drawSprite( oo[0], oo[1] ,22f,22f, Assets.playerIcon[leaders[1][pl]]);
							ShowMenuText(players[leaders[1][pl]],16f,bracketCameraScroll+423f+bracketPlrPointX[pl]-scrollXRaceOver,bracketPlrPointY[pl],1);
							// Points are right-aligned by digit count: each extra digit moves the
							// text 18 to the left, from 637 down to 583. Every entry must parse as
							// an integer or parseInt throws.
							if(Integer.parseInt(leadersShow[1][pl])<10){
								ShowMenuText(leadersShow[1][pl],16f,bracketCameraScroll+637+bracketPlrPointX[pl]-scrollXRaceOver,bracketPlrPointY[pl],1);
							}else if(Integer.parseInt(leadersShow[1][pl])<100){
								ShowMenuText(leadersShow[1][pl],16f,bracketCameraScroll+619+bracketPlrPointX[pl]-scrollXRaceOver,bracketPlrPointY[pl],1);
							}else if(Integer.parseInt(leadersShow[1][pl])<1000){
								ShowMenuText(leadersShow[1][pl],16f,bracketCameraScroll+601+bracketPlrPointX[pl]-scrollXRaceOver,bracketPlrPointY[pl],1);
							}else{
								ShowMenuText(leadersShow[1][pl],16f,bracketCameraScroll+583+bracketPlrPointX[pl]-scrollXRaceOver,bracketPlrPointY[pl],1);
							}
						}
					}						
				}else{
					for(int pl=0;pl<plrPoints.length;pl++){
						toCart( bracketCameraScroll+398f+bracketPlrPointX[pl]-scrollXRaceOver, bracketPlrPointY[pl]-2f, 22f,22f, 800f, 480f );
						sb.drawSprite( oo[0], oo[1] ,22f,22f, Assets.playerIcon[leaders[0][pl]]);
						ShowMenuText(players[leaders[0][pl]],16f,bracketCameraScroll+423f+bracketPlrPointX[pl]-scrollXRaceOver,bracketPlrPointY[pl],1);
						// "dnf" is checked before any parsing because it is not a number.
						if(leadersShow[0][pl].equals("dnf")){
							ShowMenuText(leadersShow[0][pl],16f,bracketCameraScroll+601+bracketPlrPointX[pl]-scrollXRaceOver,bracketPlrPointY[pl],1);
						}else if(Integer.parseInt(leadersShow[0][pl])<100){
							ShowMenuText(leadersShow[0][pl],16f,bracketCameraScroll+619+bracketPlrPointX[pl]-scrollXRaceOver,bracketPlrPointY[pl],1);
						}else if(Integer.parseInt(leadersShow[0][pl])<1000){
							ShowMenuText(leadersShow[0][pl],16f,bracketCameraScroll+601+bracketPlrPointX[pl]-scrollXRaceOver,bracketPlrPointY[pl],1);
						}else{
							ShowMenuText(leadersShow[0][pl],16f,bracketCameraScroll+583+bracketPlrPointX[pl]-scrollXRaceOver,bracketPlrPointY[pl],1);
						}
					}
				}
				sb.endBatch();
			}else{
				// The pit and race labels are hidden while the quit prompt is up. The batch begun
				// above is ended on both branches.
				if(warnAboutQuittingTournament==false){
					ShowMenuText(pitT[lang],18f,bracketCameraScroll+2f,218f,1);
					ShowMenuText(realRaceT[lang],18f, bracketCameraScroll-2f,218f, -1);
				}
				sb.endBatch();
			}

		}

		/*
		 * Screen that loads texture atlases and cuts them into regions. Each Load method first
		 * disposes the texture it is about to replace, so it can be called again to swap sets. The
		 * empty catch absorbs the failure when nothing has been loaded yet.
		 */
		
		public void LoadPit(){
			try{
				setup.dispose();
				pit.dispose();
				pitIconT[0].dispose();
				pitIconT[1].dispose();
			} catch (Exception e){}
			
			setup = new Texture((GLGame)this.game, "store.png", am);
			setupbg = new TextureRegion(setup, 238f, 332f, 268f, 176f);
			
			pit = new Texture((GLGame)this.game, "pit.png", am);
			
			pitbg = new TextureRegion(pit, 2f, 280f, 305f, 201f);
			
			timeind = new TextureRegion(pit, 1f, 483f, 46f, 20f);
			pitind = new TextureRegion(pit, 210f, 142f, 120f, 80f);
			pitbutton = new TextureRegion(pit, 80f, 160f, 37f, 37f);
			pitfix = new TextureRegion(pit, 177f, 142f, 30f, 22f);
			pitupgrade = new TextureRegion(pit, 177f, 165f, 30f, 22f);
			
			for(int i = 0; i < 5; i++){
				pitLevelInd[i] = new TextureRegion(pit, pitLevelIndX[i], pitLevelIndY[i], pitLevelIndW, pitLevelIndH);
				pitCondInd[i] = new TextureRegion(pit, pitConvIndX[i], pitConvIndY[i], pitLevelIndW, pitLevelIndH);
			}
			
			// Pit icons come from part maps 3 and 4. pitparts 0 to 2 use the first three
			// rectangles of map 3, and pitparts 3 to 5 use those of map 4.
			pitIconT[0] = new Texture((GLGame)this.game, Pml.partMapName[3], am);
			pitIconT[1] = new Texture((GLGame)this.game, Pml.partMapName[4], am);
			
			pitparts[0] = new TextureRegion(pitIconT[0], Pml.partTmX[3][0], Pml.partTmY[3][0], Pml.partTmW[3][0], Pml.partTmH[3][0]);
			pitparts[1] = new TextureRegion(pitIconT[0], Pml.partTmX[3][1], Pml.partTmY[3][1], Pml.partTmW[3][1], Pml.partTmH[3][1]);
			pitparts[2] = new TextureRegion(pitIconT[0], Pml.partTmX[3][2], Pml.partTmY[3][2], Pml.partTmW[3][2], Pml.partTmH[3][2]);
			
			pitparts[3] = new TextureRegion(pitIconT[1], Pml.partTmX[4][0], Pml.partTmY[4][0], Pml.partTmW[4][0], Pml.partTmH[4][0]);
			pitparts[4] = new TextureRegion(pitIconT[1], Pml.partTmX[4][1], Pml.partTmY[4][1], Pml.partTmW[4][1], Pml.partTmH[4][1]);
			pitparts[5] = new TextureRegion(pitIconT[1], Pml.partTmX[4][2], Pml.partTmY[4][2], Pml.partTmW[4][2], Pml.partTmH[4][2]);
		}
		
		/**
		 * j picks both the season file and the region tables, which each hold two entries, so j
		 * must be 0 or 1. t0RX through t1RH need at least 9 entries each.
		 */
		public void LoadSeason(int j){
			try {
				tournament.dispose();
			} catch (Exception e) {}
			
			tournament = new Texture((GLGame)this.game, seasonTexture[j], am);
			tournamentBubble = new TextureRegion(tournament, 1f, 206f, 322f, 50f);
			tournamentSmallBubble = new TextureRegion(tournament, 1f, 257f, 101f, 23f);
			
			for(int i = 0; i < 9; i++){
				tournamentRaces[i] = new TextureRegion(tournament, tRX[j][i], tRY[j][i], tRW[j][i], tRH[j][i]);
			}
		}
		
		/**
		 * loadFirstFirst is set when the previous texture cannot be disposed (as on the first
		 * call, before first exists) and also when loading or cutting the new texture throws.
		 */
		public void LoadFirstTexture(){
			try {
				first.dispose();
			}catch (Exception e) {
				loadFirstFirst = true;
			}
			try{
				first = new Texture((GLGame)this.game, "firstmenubig.png", am);
				firstmenuTextureRegion[0] = new TextureRegion(first, 2f, 6f, 344f, 86f);
				firstmenuTextureRegion[1] = new TextureRegion(first, 296f, 374f, 216f, 70f);
				firstmenuTextureRegion[2] = new TextureRegion(first, 225f, 100f, 268f, 68f);
				firstmenuTextureRegion[3] = new TextureRegion(first, 2f, 98f, 178f, 96f);
				firstmenuTextureRegion[4] = new TextureRegion(first, 2f, 270f, 344f, 97f);
				
				firstmenuTextureRegion[5] = new TextureRegion(first, 2f, 382f, 292f, 109f);
				firstmenuTextureRegion[6] = new TextureRegion(first, 348f, 174f, 164f, 110f);
				firstmenuTextureRegion[7] = new TextureRegion(first, 2f, 200f, 300f, 63f);
				firstmenuTextureRegion[8] = new TextureRegion(first, 347f, 3f, 82f, 84f);
				
				firstmenuTextureRegion[9] = new TextureRegion(first, 430f, 3f, 82f, 82f);
				
				vsfirstmenuTextureRegion = new TextureRegion(first, 187f, 146f, 66f, 27f);
			} catch(Exception e){
				loadFirstFirst = true;
			}
		}
		
		/**
		 * m selects the motor set in Mml. Both textures are cut with the same Mml.m[m] rectangles
		 * (x, y, width, height), so both image files must share one layout. motor and flame must
		 * already be allocated, because only their first index, 0, is filled here.
		 */
		public void LoadMotors(int m){
			try{
				motorT[0].dispose();
				motorT[1].dispose();
			} catch (Exception e) {}
			
			motorT[0] = new Texture((GLGame)this.game, Mml.motorMap[m][0], am);
			motorT[1] = new Texture((GLGame)this.game, Mml.motorMap[m][1], am);
			
			for(int k = 0; k < 2; k++){
				motor[0][k][0][0] = new TextureRegion(motorT[k], Mml.m[m][0][0][0], Mml.m[m][0][0][1], Mml.m[m][0][0][2], Mml.m[m][0][0][3]);
				motor[0][k][0][1] = new TextureRegion(motorT[k], Mml.m[m][0][1][0], Mml.m[m][0][1][1], Mml.m[m][0][1][2], Mml.m[m][0][1][3]);
				motor[0][k][0][2] = new TextureRegion(motorT[k], Mml.m[m][0][2][0], Mml.m[m][0][2][1], Mml.m[m][0][2][2], Mml.m[m][0][2][3]);
				motor[0][k][0][3] = new TextureRegion(motorT[k], Mml.m[m][0][3][0], Mml.m[m][0][3][1], Mml.m[m][0][3][2], Mml.m[m][0][3][3]);
				
				motor[0][k][1][0] = new TextureRegion(motorT[k], Mml.m[m][1][0][0], Mml.m[m][1][0][1], Mml.m[m][1][0][2], Mml.m[m][1][0][3]);
				motor[0][k][1][1] = new TextureRegion(motorT[k], Mml.m[m][1][1][0], Mml.m[m][1][1][1], Mml.m[m][1][1][2], Mml.m[m][1][1][3]);
				motor[0][k][1][2] = new TextureRegion(motorT[k], Mml.m[m][1][2][0], Mml.m[m][1][2][1], Mml.m[m][1][2][2], Mml.m[m][1][2][3]);
				motor[0][k][1][3] = new TextureRegion(motorT[k], Mml.m[m][1][3][0], Mml.m[m][1][3][1], Mml.m[m][1][3][2], Mml.m[m][1][3][3]);
				
				// Flame frames sit at fixed coordinates on both motor textures, whatever m is.
				flame[0][k][0] = new TextureRegion(motorT[k], 949f, 995f, 33f, 26f);
				flame[0][k][1] = new TextureRegion(motorT[k], 987f, 995f, 33f, 26f);
			}
		}
		
		/**
		 * Uses the same cut as LoadMotors, but into separate textures so the store view can show a
		 * different motor. storeMotorT and storeMotor must be allocated before the call.
		 */
		public void LoadStoreMotors(int m){
			try{
				storeMotorT[0].dispose();
				storeMotorT[1].dispose();
			} catch (Exception e) {}
			
			storeMotorT[0] = new Texture((GLGame)this.game, Mml.motorMap[m][0], am);
			storeMotorT[1] = new Texture((GLGame)this.game, Mml.motorMap[m][1], am);
			
			for(int k = 0; k < 2; k++){
				storeMotor[k][0][0] = new TextureRegion(storeMotorT[k], Mml.m[m][0][0][0], Mml.m[m][0][0][1], Mml.m[m][0][0][2], Mml.m[m][0][0][3]);
				storeMotor[k][0][1] = new TextureRegion(storeMotorT[k], Mml.m[m][0][1][0], Mml.m[m][0][1][1], Mml.m[m][0][1][2], Mml.m[m][0][1][3]);
				storeMotor[k][0][2] = new TextureRegion(storeMotorT[k], Mml.m[m][0][2][0], Mml.m[m][0][2][1], Mml.m[m][0][2][2], Mml.m[m][0][2][3]);
				storeMotor[k][0][3] = new TextureRegion(storeMotorT[k], Mml.m[m][0][3][0], Mml.m[m][0][3][1], Mml.m[m][0][3][2], Mml.m[m][0][3][3]);
				
				storeMotor[k][1][0] = new TextureRegion(storeMotorT[k], Mml.m[m][1][0][0], Mml.m[m][1][0][1], Mml.m[m][1][0][2], Mml.m[m][1][0][3]);
				storeMotor[k][1][1] = new TextureRegion(storeMotorT[k], Mml.m[m][1][1][0], Mml.m[m][1][1][1], Mml.m[m][1][1][2], Mml.m[m][1][1][3]);
				storeMotor[k][1][2] = new TextureRegion(storeMotorT[k], Mml.m[m][1][2][0], Mml.m[m][1][2][1], Mml.m[m][1][2][2], Mml.m[m][1][2][3]);
				storeMotor[k][1][3] = new TextureRegion(storeMotorT[k], Mml.m[m][1][3][0], Mml.m[m][1][3][1], Mml.m[m][1][3][2], Mml.m[m][1][3][3]);
			}
		}
		
		public void LoadCrowd(){
			
			// The array is rebuilt on every call and sized from Cml.cX. Each figure has two frames
			// that share one width and height.
			crowd = new TextureRegion[Cml.cX.length][2];
			
			try{
				crowdT.dispose();
			} catch (Exception e) {}
			
			crowdT = new Texture((GLGame)this.game, "crowd.png", am);
			for(int i = 0; i < Cml.cX.length; i++){
				crowd[i][0] = new TextureRegion(crowdT, Cml.cX[i][0], Cml.cY[i][0], Cml.cW[i], Cml.cH[i]);
				crowd[i][1] = new TextureRegion(crowdT, Cml.cX[i][1], Cml.cY[i][1], Cml.cW[i], Cml.cH[i]);
			}
			crowdshadow = new TextureRegion(crowdT, 482f, 1f, 29f, 13f);
		}
		
		public void LoadExtra(){
			try{
				drnext.dispose();
			} catch (Exception e){}
			drnext = new Texture((GLGame)this.game, "dr_next.png", am);
			
			dock = new TextureRegion(drnext, 1f, 1f, 1010f, 75f);
			
			explosionFire = new TextureRegion(drnext, 179f, 90f, 164f, 157f);
			explosionSmoke = new TextureRegion(drnext, 359f, 95f, 143f, 149f);
			
			// bp must hold at least 5 rows of x, y, width and height.
			for(int i = 0; i < 5; i++){
				boatPieces[i] = new TextureRegion(drnext, bp[i][0], bp[i][1], bp[i][2], bp[i][3]);
			}
			
			// Dial faces are 128 px and sit 134 px apart. Their backgrounds are 160 px and sit 164
			// px apart.
			reddial = new TextureRegion(drnext, 222f, 443f, 128f, 128f);
			greendial = new TextureRegion(drnext, 356f, 443f, 128f, 128f);
			bluedial = new TextureRegion(drnext, 490f, 443f, 128f, 128f);
			
			reddialbg = new TextureRegion(drnext, 206f, 269f, 160f, 160f);
			greendialbg = new TextureRegion(drnext, 370f, 269f, 160f, 160f);
			bluedialbg = new TextureRegion(drnext, 534f, 269f, 160f, 160f);
			typeswitch = new TextureRegion(drnext, 505f, 134f, 40f, 40f);
			typeswitchbg = new TextureRegion(drnext, 505f, 85f, 88f, 46f);
		}
		
		/**
		 * sPistonW and sPistonH need at least two entries, and every size field must be set before
		 * this runs. Rows 0 to 7 of sSP are piston, second piston, crank, cam, valve, plug,
		 * injector and rod, with four variants in each row.
		 */
		public void LoadSetupMotor(){
			try{
				partTrackT.dispose();
				sMotorT.dispose();
			} catch (Exception e){}
			
			sMotorT = new Texture((GLGame)this.game, "smotor.png", am);
			sBlock[0] = new TextureRegion(sMotorT, 8f, 7f, 438f, 317f);
			sBlock[1] = new TextureRegion(sMotorT, 450f, 7f, 438f, 317f);
			
			sHead = new TextureRegion(sMotorT, 8f, 330f, 438f, 186f);
			
			sSP[0][0] = new TextureRegion(sMotorT, 452f, 862f, sPistonW[0], sPistonH[0]);
			sSP[0][1] = new TextureRegion(sMotorT, 638f, 862f, sPistonW[0], sPistonH[0]);
			sSP[0][2] = new TextureRegion(sMotorT, 452f, 942f, sPistonW[0], sPistonH[0]);
			sSP[0][3] = new TextureRegion(sMotorT, 638f, 942f, sPistonW[0], sPistonH[0]);
			
			sSP[1][0] = new TextureRegion(sMotorT, 542f, 862f, sPistonW[1], sPistonH[1]);
			sSP[1][1] = new TextureRegion(sMotorT, 728f, 862f, sPistonW[1], sPistonH[1]);
			sSP[1][2] = new TextureRegion(sMotorT, 542f, 942f, sPistonW[1], sPistonH[1]);
			sSP[1][3] = new TextureRegion(sMotorT, 728f, 942f, sPistonW[1], sPistonH[1]);
			
			sSP[2][0] = new TextureRegion(sMotorT, 5f, 548f, sCrankW, sCrankH); //CRANK 1
			sSP[2][1] = new TextureRegion(sMotorT, 5f, 666f, sCrankW, sCrankH); //CRANK 2
			sSP[2][2] = new TextureRegion(sMotorT, 5f, 784f, sCrankW, sCrankH); //CRANK 3
			sSP[2][3] = new TextureRegion(sMotorT, 5f, 902f, sCrankW, sCrankH); //CRANK 4
			
			sSP[3][0] = new TextureRegion(sMotorT, 547f, 331f, sCamW, sCamH); //CAM
			sSP[3][1] = new TextureRegion(sMotorT, 547f, 378f, sCamW, sCamH);
			sSP[3][2] = new TextureRegion(sMotorT, 547f, 473f, sCamW, sCamH);
			sSP[3][3] = new TextureRegion(sMotorT, 547f, 520f, sCamW, sCamH);
			
			sSP[4][0] = new TextureRegion(sMotorT, 830f, 567f, sValveW, sValveH); //VALVE
			sSP[4][1] = new TextureRegion(sMotorT, 877f, 567f, sValveW, sValveH);
			sSP[4][2] = new TextureRegion(sMotorT, 925f, 567f, sValveW, sValveH);
			sSP[4][3] = new TextureRegion(sMotorT, 972f, 567f, sValveW, sValveH);
			
			sSP[5][0] = new TextureRegion(sMotorT, 901f, 744f, sPlugW, sPlugH); //PLUG
			sSP[5][1] = new TextureRegion(sMotorT, 928f, 744f, sPlugW, sPlugH);
			sSP[5][2] = new TextureRegion(sMotorT, 954f, 744f, sPlugW, sPlugH);
			sSP[5][3] = new TextureRegion(sMotorT, 981f, 744f, sPlugW, sPlugH);
			
			sSP[6][0] = new TextureRegion(sMotorT, 895f, 684f, sInjectorW, sInjectorH); //INJECTOR
			sSP[6][1] = new TextureRegion(sMotorT, 922f, 684f, sInjectorW, sInjectorH);
			sSP[6][2] = new TextureRegion(sMotorT, 950f, 684f, sInjectorW, sInjectorH);
			sSP[6][3] = new TextureRegion(sMotorT, 979f, 684f, sInjectorW, sInjectorH);
			
			sSP[7][0] = new TextureRegion(sMotorT, 906f, 835f, sRodW, sRodH); //ROD
			sSP[7][1] = new TextureRegion(sMotorT, 932f, 835f, sRodW, sRodH);
			sSP[7][2] = new TextureRegion(sMotorT, 957f, 835f, sRodW, sRodH);
			sSP[7][3] = new TextureRegion(sMotorT, 982f, 835f, sRodW, sRodH);
			
			//PartTrack
			partTrackT = new Texture((GLGame)this.game, "parttrack.png", am);
			partTrack = new TextureRegion(partTrackT, 1f, 1f, 800f, 205f);
			// Called only after every region and the part track exist.
			SetupPartConditions();
		}

		public void SetupPartConditions()
		{
			for (int part=0; part<4; part++)
			{
				// The saved bore index picks which stored condition set is copied into the slot
				// for the currently fitted bore; an unsaved bore reads set 0.
				int savedBore = ObscuredSharedPreferences.getInt(DragRace.this,
						"mb[" + DragRace.this.dr[DragRace.this.myD].vC + "][" + DragRace.this.dr[DragRace.this.myD].vI
						+ "][" + DragRace.this.dr[DragRace.this.myD].mI + "][" + part + "]", 0);
				for (int row=0; row<4; row++)
				{
					for (int col=0; col<4; col++)
					{
						// Every condition missing from preferences starts at 1.0.
						pCond[part][DragRace.this.dr[DragRace.this.myD].bore][row][col] = ObscuredSharedPreferences.getFloat(DragRace.this,
								"pC[" + DragRace.this.dr[DragRace.this.myD].vC + "]["
								+ DragRace.this.dr[DragRace.this.myD].vI + "][" + part + "][" + savedBore + "][" + row + "][" + col
								+ "]", 1.0f);
					}
				}
				// Slots 2 and 3 keep only column 0 per row.
				for (int row=0; row<4; row++)
				{
					pCond[part][2][row][0] = ObscuredSharedPreferences.getFloat(DragRace.this,
							"pC[" + DragRace.this.dr[DragRace.this.myD].vC + "]["
							+ DragRace.this.dr[DragRace.this.myD].vI + "][" + part + "][2][" + row + "][0]", 1.0f);
					pCond[part][3][row][0] = ObscuredSharedPreferences.getFloat(DragRace.this,
							"pC[" + DragRace.this.dr[DragRace.this.myD].vC + "]["
							+ DragRace.this.dr[DragRace.this.myD].vI + "][" + part + "][3][" + row + "][0]", 1.0f);
				}
				for (int slot=4; slot<8; slot++)
				{
					for (int row=0; row<4; row++)
					{
						for (int col=0; col<4; col++)
						{
							pCond[part][slot][row][col] = ObscuredSharedPreferences.getFloat(DragRace.this,
									"pC[" + DragRace.this.dr[DragRace.this.myD].vC + "]["
									+ DragRace.this.dr[DragRace.this.myD].vI + "][" + part + "][" + slot + "][" + row + "][" + col + "]",
									1.0f);
						}
					}
				}
			}
		}

		public void LoadBracket()
		{
			// If no texture has been loaded yet, the exception from dispose is swallowed so the
			// first load still runs.
			try {DragRace.this.bracketbg.dispose(); DragRace.this.bracket.dispose();} catch (Exception e){}
			DragRace.this.bracketbg = new Texture((GLGame) game, "bracketbg.png", DragRace.this.am);
			// Both sheets hold two stacked regions; the background halves start at y 0 and 240 and
			// are 235 high, the bracket halves start at y 0 and 248 and are 240 high.
			DragRace.this.bracketbgo = new TextureRegion(DragRace.this.bracketbg, 0, 0, 512, 235);
			DragRace.this.bracketbgt = new TextureRegion(DragRace.this.bracketbg, 0, 240, 512, 235);
			DragRace.this.bracket = new Texture((GLGame) game, "bracket.png", DragRace.this.am);
			DragRace.this.bracketo = new TextureRegion(DragRace.this.bracket, 0, 0, 512, 240);
			DragRace.this.brackett = new TextureRegion(DragRace.this.bracket, 0, 248, 512, 240);
		}

		public void LoadButtons()
		{
			try {DragRace.this.buttons.dispose();} catch (Exception e){}
			DragRace.this.buttons = new Texture((GLGame) game, "buttonsnew.png", DragRace.this.am);
			DragRace.this.cash = new TextureRegion(DragRace.this.buttons, 199, 46, 27, 44);
			float x[] = { 2, 2, 2, 2,2,264,264,264,526,526,787};
			float y [] = {2,47, 92, 138, 183,2, 47, 92, 2, 47, 2};
			// Eleven regions: x and y hold 11 entries, so buttonW and button need at least 11
			// each.
			for (int i=0; i<=10; i++)
			{ DragRace.this.button[i] = new TextureRegion(DragRace.this.buttons, x[i], y[i], buttonW[i], buttonH);}
		}

		public void LoadPartTextureMap(int mapType)
		{
			try {DragRace.this.ptm.dispose();} catch (Exception e){}
			// Only map types 0 to 4 reload; any other value leaves ptm disposed and parts
			// unchanged.
			if (mapType == 1)
			{
				//motor map: region set depends on whether a blower is fitted
				DragRace.this.parts = new TextureRegion[4];
				DragRace.this.ptm = new Texture((GLGame) game, Mml.motorMapS[DragRace.this.dr[DragRace.this.myD].vC],
						DragRace.this.am);
				for (int part=0; part<4; part++)
				{
					int blower;
					// A part uses the blower region set only when its key holds 12303.
					if (ObscuredSharedPreferences.getInt(DragRace.this,
							"mpB[" + DragRace.this.dr[DragRace.this.myD].vC + "]["
							+ DragRace.this.dr[DragRace.this.myD].vI + "][" + part + "][0][3]", -1) == 12303)
					{
						blower = 1;
					}
					else
					{
						blower = 0;
					}
					DragRace.this.parts[part] = new TextureRegion(DragRace.this.ptm,
							Mml.m[DragRace.this.dr[DragRace.this.myD].vC][blower][part][0],
							Mml.m[DragRace.this.dr[DragRace.this.myD].vC][blower][part][1],
							Mml.m[DragRace.this.dr[DragRace.this.myD].vC][blower][part][2],
							Mml.m[DragRace.this.dr[DragRace.this.myD].vC][blower][part][3]);
				}
			}
			else if (mapType == 0 || mapType == 2 || mapType == 3 || mapType == 4)
			{
				DragRace.this.parts = new TextureRegion[Pml.partTmX[mapType].length];
				DragRace.this.ptm = new Texture((GLGame) game, Pml.partMapName[mapType], DragRace.this.am);
				for (int part=0; part<Pml.partTmX[mapType].length; part++)
				{
					DragRace.this.parts[part] = new TextureRegion(DragRace.this.ptm, Pml.partTmX[mapType][part],
							Pml.partTmY[mapType][part], Pml.partTmW[mapType][part], Pml.partTmH[mapType][part]);
				}
			}
		}

		public void LoadStoreVehicles(int vehicleClass)
		{
			LoadStoreMotors(vehicleClass);
			//stop disposing at the first texture that fails
			for (int t=0; t<3; t++)
			{
				try {DragRace.this.sVehicleT[t].dispose();} catch (Exception e){break;}
			}
			// sVehicleT, the colour arrays, the price arrays and the motor arrays are reused, not
			// resized, so each must already hold at least count entries.
			int count = BLib.vW[vehicleClass].length;
			DragRace.this.bought = new boolean[count];
			DragRace.this.sVehicle = new TextureRegion[count];
			DragRace.this.sVehicleL = new TextureRegion[count];
			DragRace.this.sVehicleP = new TextureRegion[count][];
			sVehicleMass = new String[count];
			storePaintType = new int[count];
			DragRace.this.DISX = new float[count];
			DragRace.this.DISY = new float[count];
			DragRace.this.DISW = new float[count];
			DragRace.this.DISH = new float[count];
			DragRace.this.DISMX = new float[count];
			DragRace.this.DISMY = new float[count];
			DragRace.this.DISMW = new float[count];
			DragRace.this.DISMH = new float[count];
			DragRace.this.DIP = new float[count];
			storefrontWaterX = new float[count][5];
			for (int v=0; v<BLib.vW[vehicleClass].length; v++)
			{
				DragRace.this.sVehicleT[v] = new Texture((GLGame) game, Bml.t[vehicleClass][v], DragRace.this.am);
				sVehicleMass[v] = Integer.toString(BLib.mass[vehicleClass][v]) + "lb";
				// Store thumbnails are drawn at 70% of ISM size.
				DragRace.this.storeAdjust = 0.7f;
				sMotorShow[v] = BLib.motorShow[vehicleClass][v];
				DragRace.this.sVehicle[v] = new TextureRegion(DragRace.this.sVehicleT[v], Bml.vX[vehicleClass][v],
						Bml.vY[vehicleClass][v], Bml.vW[vehicleClass][v], Bml.vH[vehicleClass][v]);
				DragRace.this.sVehicleL[v] = new TextureRegion(DragRace.this.sVehicleT[v], Bml.lX[vehicleClass][v],
						Bml.lY[vehicleClass][v], Bml.lW[vehicleClass][v], Bml.lH[vehicleClass][v]);
				DragRace.this.sVehicleP[v] = new TextureRegion[Bml.p[vehicleClass][v].length];
				//owned vehicles use their saved colours and motor setup
				if (ObscuredSharedPreferences.getInt(DragRace.this, "b[" + vehicleClass + "][" + v + "]", -1) >= 2000)
				{
					sVehicleR[v] = ObscuredSharedPreferences.getFloat(DragRace.this, "vR[" + vehicleClass + "][" + v + "]",
							BLib.c[vehicleClass][v][0]);
					sVehicleG[v] = ObscuredSharedPreferences.getFloat(DragRace.this, "vG[" + vehicleClass + "][" + v + "]",
							BLib.c[vehicleClass][v][1]);
					sVehicleB[v] = ObscuredSharedPreferences.getFloat(DragRace.this, "vB[" + vehicleClass + "][" + v + "]",
							BLib.c[vehicleClass][v][2]);
					storePaintType[v] = ObscuredSharedPreferences.getInt(DragRace.this, "vPnt[" + vehicleClass + "][" + v + "]",
							BLib.p[vehicleClass][v]);
					// Motor choice is stored offset by 12310, e.g. 12312 means motor 2; the
					// default adds the offset so an unsaved vehicle comes back as its MDef motor.
					sMotorType[v] = ObscuredSharedPreferences.getInt(DragRace.this, "mL[" + vehicleClass + "][" + v + "]",
							BLib.MDef[vehicleClass][v] + 12310) - 12310;
					if (ObscuredSharedPreferences.getInt(DragRace.this,
							"mpB[" + vehicleClass + "][" + v + "][" + sMotorType[v] + "][0][3]", -1) == 12303)
					{
						sMotorBlower[v] = 1;
					}
					else
					{
						sMotorBlower[v] = 0;
					}
					sVehiclePR[v] = ObscuredSharedPreferences.getFloat(DragRace.this, "vPR[" + vehicleClass + "][" + v + "]",
							BLib.pc[vehicleClass][v][0]);
					sVehiclePG[v] = ObscuredSharedPreferences.getFloat(DragRace.this, "vPG[" + vehicleClass + "][" + v + "]",
							BLib.pc[vehicleClass][v][1]);
					sVehiclePB[v] = ObscuredSharedPreferences.getFloat(DragRace.this, "vPB[" + vehicleClass + "][" + v + "]",
							BLib.pc[vehicleClass][v][2]);
				}
				else
				{
					sVehicleR[v] = BLib.c[vehicleClass][v][0];
					sVehicleG[v] = BLib.c[vehicleClass][v][1];
					sVehicleB[v] = BLib.c[vehicleClass][v][2];
					storePaintType[v] = BLib.p[vehicleClass][v];
					sVehiclePR[v] = BLib.pc[vehicleClass][v][0];
					sVehiclePG[v] = BLib.pc[vehicleClass][v][1];
					sVehiclePB[v] = BLib.pc[vehicleClass][v][2];
				}
				for (int p=0; p<Bml.p[vehicleClass][v].length; p++)
				{
					DragRace.this.sVehicleP[v][p] = new TextureRegion(DragRace.this.sVehicleT[v],
							Bml.p[vehicleClass][v][p][0], Bml.p[vehicleClass][v][p][1], Bml.p[vehicleClass][v][p][2], Bml.p[vehicleClass][v][p][3]);
				}
				DragRace.this.DISX[v] = BLib.ISXG[vehicleClass][v];
				DragRace.this.DISY[v] = BLib.ISYG[vehicleClass][v];
				// Example: width 200, ISM 1.5 gives 200 * 1.5 * 0.7 = 210.
				DragRace.this.DISW[v] = BLib.vW[vehicleClass][v] * BLib.ISM[vehicleClass][v] * DragRace.this.storeAdjust;
				DragRace.this.DISH[v] = BLib.vH[vehicleClass][v] * BLib.ISM[vehicleClass][v] * DragRace.this.storeAdjust;
				// The motor box keeps the same proportion of the drawn vehicle as it has of the
				// full one.
				DragRace.this.DISMX[v] = DragRace.this.DISW[v] * (BLib.mX[vehicleClass][v] / BLib.vW[vehicleClass][v]);
				DragRace.this.DISMY[v] = DragRace.this.DISH[v] * (BLib.mY[vehicleClass][v] / BLib.vH[vehicleClass][v]);
				DragRace.this.DISMW[v] = DragRace.this.DISW[v] * (BLib.mW[vehicleClass][v] / BLib.vW[vehicleClass][v]);
				DragRace.this.DISMH[v] = DragRace.this.DISH[v] * (BLib.mH[vehicleClass][v] / BLib.vH[vehicleClass][v]);
				DragRace.this.DIP[v] = ObscuredSharedPreferences.getInt(DragRace.this, "DIP[" + vehicleClass + "][" + v + "]", 0);
				if (2000 + vehicleClass * 3 + v == ObscuredSharedPreferences.getInt(DragRace.this, "b[" + vehicleClass + "][" + v + "]", 0))
				{
					DragRace.this.bought[v] = true;
					sVehicleSalePrice[v] = CalculateVehicleSalePrice(vehicleClass, v);
				}
				else
				{
					DragRace.this.bought[v] = false;
					sVehicleSalePrice[v] = 0;
				}
				sVehiclePurchasePrice[v] = (int) (BLib.cost[vehicleClass][v] * DragRace.this.inflation);
			}
		}

		public void NewVehicle(int vehicleClass, int vehicleIndex, int price)
		{
			if (!DragRace.this.bought[vehicleIndex])
			{
				// The money is removed on its own thread, so it runs alongside the saves and
				// reloads below.
				MoneyRm rm = new MoneyRm();
				rm.moneyRemoved = price;
				new Thread(rm).start();
				DragRace.this.bought[vehicleIndex] = true;
				System.out.println("New Vehicle c=" + vehicleClass + " i=" + vehicleIndex);
				// The purchase marker is 2000 + class * 3 + index, e.g. class 1, index 2 stores
				// 2005; LoadStoreVehicles only marks a vehicle bought when the stored value
				// matches this exactly.
				ObscuredSharedPreferences.putInt(DragRace.this, "b[" + vehicleClass + "][" + vehicleIndex + "]", 2000 + vehicleClass * 3 + vehicleIndex);
				ObscuredSharedPreferences.putInt(DragRace.this, "myVC", vehicleClass);
				ObscuredSharedPreferences.putInt(DragRace.this, "myVI", vehicleIndex);
				DragRace.this.LoadVehicle(DragRace.this.myD, DragRace.this.me, "NewDragster()", false);
				// The store is refreshed for the class of dr[myD] after the reload, which is not
				// necessarily vehicleClass.
				LoadStoreVehicles(DragRace.this.dr[DragRace.this.myD].vC);
			}
		}

		public void SellDragster(int vehicleClass, int vehicleIndex, int price)
		{
			if (DragRace.this.bought[vehicleIndex])
			{
				MoneyAd ad = new MoneyAd();
				ad.moneyAdded = price;
				new Thread(ad).start();
				DragRace.this.bought[vehicleIndex] = false;
				ObscuredSharedPreferences.deleteKey(DragRace.this, "b[" + vehicleClass + "][" + vehicleIndex + "]");
				// The selection is reset to class 0, index 0 before the reload and before the sold
				// vehicle's data is deleted.
				ObscuredSharedPreferences.putInt(DragRace.this, "myVC", 0);
				ObscuredSharedPreferences.putInt(DragRace.this, "myVI", 0);
				DragRace.this.LoadVehicle(DragRace.this.myD, DragRace.this.me, "SellDragster()", false);
				DeleteVehicleData(vehicleClass, vehicleIndex);
				LoadStoreVehicles(vehicleClass);
			}
		}

		//80% of vehicle and bought parts, scaled by inflation
		public int CalculateVehicleSalePrice(int vehicleClass, int vehicleIndex)
		{
			// Every addition is truncated to int, so each part adds its 80% rounded down before
			// the next one is counted.
			int price = (int) (0 + BLib.cost[vehicleClass][vehicleIndex] * 0.8f);
			for (int part=0; part<5; part++)
			{
				// Parts 0 to 4 count only when their key holds 12300 + part; parts 0 and 3 are
				// read from mpB keys, the rest from pB keys.
				if (part == 0 && ObscuredSharedPreferences.getInt(DragRace.this,
						"mpB[" + vehicleClass + "][" + vehicleIndex + "][" + part + "][0][0]", -1) == 12300)
				{
					price = (int) (price + PLib.partCost[0][0] * 0.8f);
				}
				else if (part == 1 && ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + vehicleClass + "][" + vehicleIndex + "][0][1]",
						-1) == 12301)
				{
					price = (int) (price + PLib.partCost[0][1] * 0.8f);
				}
				else if (part == 2 && ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + vehicleClass + "][" + vehicleIndex + "][0][2]",
						-1) == 12302)
				{
					price = (int) (price + PLib.partCost[0][2] * 0.8f);
				}
				else if (part == 3 && ObscuredSharedPreferences.getInt(DragRace.this,
						"mpB[" + vehicleClass + "][" + vehicleIndex + "][" + part + "][0][3]", -1) == 12303)
				{
					price = (int) (price + PLib.partCost[0][3] * 0.8f);
				}
				else if (part == 4 && ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + vehicleClass + "][" + vehicleIndex + "][0][4]", -1)
						== 12304)
				{
					price = (int) (price + PLib.partCost[0][4] * 0.8f);
				}
			}
			for (int motor=0; motor<MLib.mAccel[BLib.MPng[vehicleClass][vehicleIndex]].length; motor++)
			{
				// A motor counts only when its key holds 12310 + its index.
				if (ObscuredSharedPreferences.getInt(DragRace.this, "mB[" + vehicleClass + "][" + vehicleIndex + "][" + motor + "]", -1)
						== 12310 + motor)
				{
					price = (int) (price + MLib.motorCost[BLib.MPng[vehicleClass][vehicleIndex]][motor] * 0.8f);
				}
			}
			for (int part=0; part<4; part++)
			{
				// Group 2 parts use the marker 12320 + part.
				if (ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + vehicleClass + "][" + vehicleIndex + "][2][" + part + "]", -1)
						== 12320 + part)
				{
					price = (int) (price + PLib.partCost[2][part] * 0.8f);
				}
			}
			for (int motor=0; motor<4; motor++)
			{
				for (int slot=0; slot<8; slot++)
				{
					for (int level=0; level<4; level++)
					{
						// Each motor part is recorded per motor, slot and level with the marker
						// 45600 + motor * 10 + slot, e.g. motor 2, slot 5 must read 45625 at every
						// level it was bought.
						if (ObscuredSharedPreferences.getInt(DragRace.this,
								"mspB[" + vehicleClass + "][" + vehicleIndex + "][" + motor + "][" + slot + "][" + level + "]", -1)
								== 45600 + motor * 10 + slot)
						{
							// motorPartCost must have at least 8 rows of at least 4 levels.
							price = (int) (price + motorPartCost[slot][level] * 0.8f);
						}
					}
				}
			}
			// Example: a 10000 vehicle with no parts sells for 8000 * 0.65 = 5200.
			return (int) (price * DragRace.this.inflation);
		}
		// Removes every saved preference key belonging to vehicle slot [vC][vI]
		public void DeleteVehicleData(int vC, int vI){
			
			// Keys are plain strings built from vC and vI, so for vC=2, vI=5 this removes
			// "mL[2][5]". Each format must match the save side exactly, or the old key stays
			// behind.
			ObscuredSharedPreferences.deleteKey(DragRace.this, "mL["+vC+"]["+vI+"]");
			ObscuredSharedPreferences.deleteKey(DragRace.this, "vR["+vC+"]["+vI+"]");
			ObscuredSharedPreferences.deleteKey(DragRace.this, "vG["+vC+"]["+vI+"]");
			ObscuredSharedPreferences.deleteKey(DragRace.this, "vB["+vC+"]["+vI+"]");
			ObscuredSharedPreferences.deleteKey(DragRace.this, "vPnt["+vC+"]["+vI+"]");
			ObscuredSharedPreferences.deleteKey(DragRace.this, "vPR["+vC+"]["+vI+"]");
			ObscuredSharedPreferences.deleteKey(DragRace.this, "vPG["+vC+"]["+vI+"]");
			ObscuredSharedPreferences.deleteKey(DragRace.this, "vPB["+vC+"]["+vI+"]");
			ObscuredSharedPreferences.deleteKey(DragRace.this, "prop["+vC+"]["+vI+"]");
			ObscuredSharedPreferences.deleteKey(DragRace.this, "ns["+vC+"]["+vI+"]");
			// Only indices 1, 2 and 4 under pB[vC][vI][0] are removed here. Any other index keeps
			// its value.
			ObscuredSharedPreferences.deleteKey(DragRace.this, "pB["+vC+"]["+vI+"][0][1]");
			ObscuredSharedPreferences.deleteKey(DragRace.this, "pB["+vC+"]["+vI+"][0][2]");
			ObscuredSharedPreferences.deleteKey(DragRace.this, "pB["+vC+"]["+vI+"][0][4]");
			// Always four entries, whatever the vehicle.
			for(int j=0;j<4;j++){
				ObscuredSharedPreferences.deleteKey(DragRace.this, "pB["+vC+"]["+vI+"][2]["+j+"]");
				ObscuredSharedPreferences.deleteKey(DragRace.this, "mB["+vC+"]["+vI+"]["+j+"]");
			}
			ObscuredSharedPreferences.deleteKey(DragRace.this, "nsc["+vC+"]["+vI+"]");
			// The inner key count depends on the vehicle: one pass per entry of MLib.mAccel for
			// the index BLib.MPng[vC][vI]. Keys saved with j at or past that length are left in
			// place.
			for(int j=0;j<MLib.mAccel[BLib.MPng[vC][vI]].length;j++){
				ObscuredSharedPreferences.deleteKey(DragRace.this, "mB["+vC+"]["+vI+"]["+j+"]");
				
				
				// Only the [0][0] and [0][3] slots of mpB are cleared.
				ObscuredSharedPreferences.deleteKey(DragRace.this, "mpB["+vC+"]["+vI+"]["+j+"][0][0]");
				ObscuredSharedPreferences.deleteKey(DragRace.this, "mpB["+vC+"]["+vI+"]["+j+"][0][3]");
				
				ObscuredSharedPreferences.deleteKey(DragRace.this, "bore["+vC+"]["+vI+"]["+j+"]");
				ObscuredSharedPreferences.deleteKey(DragRace.this, "port["+vC+"]["+vI+"]["+j+"]");
				
				ObscuredSharedPreferences.deleteKey(DragRace.this, "mspL["+vC+"]["+vI+"]["+j+"][0]");
				ObscuredSharedPreferences.deleteKey(DragRace.this, "mspL["+vC+"]["+vI+"]["+j+"][1]");
				ObscuredSharedPreferences.deleteKey(DragRace.this, "mspL["+vC+"]["+vI+"]["+j+"][2]");
				ObscuredSharedPreferences.deleteKey(DragRace.this, "mspL["+vC+"]["+vI+"]["+j+"][3]");
				ObscuredSharedPreferences.deleteKey(DragRace.this, "mspL["+vC+"]["+vI+"]["+j+"][4]");
				ObscuredSharedPreferences.deleteKey(DragRace.this, "mspL["+vC+"]["+vI+"]["+j+"][5]");
				ObscuredSharedPreferences.deleteKey(DragRace.this, "mspL["+vC+"]["+vI+"]["+j+"][6]");
				ObscuredSharedPreferences.deleteKey(DragRace.this, "mspL["+vC+"]["+vI+"]["+j+"][7]");

				for(int m=0;m<4;m++){
					ObscuredSharedPreferences.deleteKey(DragRace.this, "pL["+vC+"]["+vI+"]["+j+"][0]["+m+"]");
					ObscuredSharedPreferences.deleteKey(DragRace.this, "pL["+vC+"]["+vI+"]["+j+"][1]["+m+"]");
					ObscuredSharedPreferences.deleteKey(DragRace.this, "pL["+vC+"]["+vI+"]["+j+"][2]["+m+"]");
					ObscuredSharedPreferences.deleteKey(DragRace.this, "pL["+vC+"]["+vI+"]["+j+"][3]["+m+"]");
					ObscuredSharedPreferences.deleteKey(DragRace.this, "pL["+vC+"]["+vI+"]["+j+"][4]["+m+"]");
					ObscuredSharedPreferences.deleteKey(DragRace.this, "pL["+vC+"]["+vI+"]["+j+"][5]["+m+"]");
					ObscuredSharedPreferences.deleteKey(DragRace.this, "pL["+vC+"]["+vI+"]["+j+"][6]["+m+"]");
					ObscuredSharedPreferences.deleteKey(DragRace.this, "pL["+vC+"]["+vI+"]["+j+"][7]["+m+"]");
				}
				
				// This is an 8 by 4 grid, so each j clears 32 mspB keys and 32 pC keys.
				for(int k=0;k<8;k++){
					for(int l=0;l<4;l++){
						ObscuredSharedPreferences.deleteKey(DragRace.this, "mspB["+vC+"]["+vI+"]["+j+"]["+k+"]["+l+"]");
						ObscuredSharedPreferences.deleteKey(DragRace.this, "pC["+vC+"]["+vI+"]["+j+"]["+k+"]["+l+"]");
					}
				}
			}
		}
        
        
        public void manageRun(float deltaTime) {
            if(atLineBothDone == false){
            	for(int i=0;i<2;i++){
            		// This is counted only on the player's pass, so once per frame.
            		if(tutorialon == true && i==(myD)){ 
            			tutorialwait -= deltaTime;
            		}
            		   		
            		
            		if(heatTire[i] == true){
	            		if(doBurnout[i] == true){
	            			if(i == opD && nrace == false){
	            				
	            				// The opponent's burnout sound is queued only while fp[opD] is
	            				// still 0. The same pass sets fp[opD] to totalForce, so later
	            				// frames skip the sound unless totalForce is 0.
	            				if(fp[opD] == 0 && opSound==true){
	            					this.psst.purpose=PlaySoundThread.PLAY;
									this.psst.toPlay=PlaySoundThread.SOUND_AFOSTART;
	            				}
	            				
	            				noGas[opD] = false;
		            			doIdle[opD] = false;
		            			fp[opD] = totalForce;
		            			c[opD] = 1;
		            			
	            			}
	            			// The lane's heat timer runs only while its car is behind the lane
	            			// line, and stops at 5. The player's lane counts only after its
	            			// burnout has started. A networked opponent counts only after its
	            			// burnout has started. A local opponent always counts.
	            			if(heatTimer[i] < 5 && (dr[i].x+dr[i].locX+dr[i].tXDelta) < laneLine[i]){
			            		if(i==myD){
			            			if(myBurnOutStarted == true){
			            				heatTimer[i] += deltaTime;
			            			}
			            		}else{
			            			if(nrace == true){
			            				if(yourBurnOutStarted == true){
			            					heatTimer[i] += deltaTime;
			            				}
			            			}else{
			            				heatTimer[i] += deltaTime;
			            			}
			            		}
	            			}else{
	            				if(i == myD){
	            					if((dr[myD].x+dr[myD].locX+dr[myD].tXDelta) > laneLine[myD]){
		            					dr[myD].stagingDir = false;
		            				}else{
		            					dr[myD].stagingDir = true;
		            				}
	            					showHeatTireText = false;
			            			idleHold[myD] = 1.3F;
			            			noGas[myD] = true;
			            			doIdle[myD] = true;
			            			fp[myD] = 0;
			            			c[myD] = 0;
			            			// The sound request fields are written before the interrupt.
			            			// Keep that order.
			            			if(burnOutTouchedUp == false){
			            				this.pst.purpose=PlaySoundThread.PLAY;
										this.pst.toPlay=PlaySoundThread.SOUND_AFOSTOP;
				            			idleHold[myD] = 0.5F;
				            			pstt.interrupt();
			            			}
			            			didafostart[myD] = false;
			            			afoTimer[myD] = 0;
			            			afoT[myD]=0.5F;
		            				tutorialwait =1F; 
				            		tutorialstep = 1;
	            				}else{
	            					this.psst.purpose=PlaySoundThread.PLAY;
									this.psst.toPlay=PlaySoundThread.SOUND_AFOSTOP;
									idleHold[opD] = 1.3F;
            						psstt.interrupt();
	            					didafostart[opD] = false;
			            			afoTimer[opD] = 0;
			            			afoT[opD]=0.5F;
			            			fp[opD] = 0;
			            			c[opD] = 0;	
			            			dr[opD].cL = 0;
				            		doIdle[opD] = true;
				            		noGas[opD] = true;
	            				}
	            				
		            			heatTire[i] = false;
	            			}
	            		}else{//doburnOut == false
		            		if(i == myD){
		            			dr[myD].stagingDir = true;
		            			showHeatTireText = false;
			            		idleHold[myD] = 1.3F;
			            		noGas[myD] = true;
			            		doIdle[myD] = true;
			            		
			            		if(burnOutTouchedUp == false){
			            			this.pst.purpose=PlaySoundThread.PLAY;
		            				this.pst.toPlay=PlaySoundThread.SOUND_AFOSTOP;
			            			pstt.interrupt();
			            		}
		            			didafostart[myD] = false;
		            			afoTimer[myD] = 0;
		            			afoT[myD]=0.5F;
	            				tutorialwait = 1F; 
		            			tutorialstep = 1;
		            		}else if(nrace == false){
		            			this.psst.purpose=PlaySoundThread.PLAY;
								this.psst.toPlay=PlaySoundThread.SOUND_AFOSTOP;
								idleHold[opD] = 1.3F;
	            				psstt.interrupt();
			            		fp[opD] = 0;
		            			c[opD] = 0;	
		            			dr[opD].cL = 0;
		            			
			            		doIdle[opD] = true;
			            		noGas[opD] = true;
			            		didafostart[opD] = false;
		            			afoTimer[opD] = 0;
		            			afoT[opD]=0.5F;
		            			
		            		}
		            		heatTire[i] = false;
	            		}
	            	}else if(i == myD && drAtLine[myD] == false && autoStage[myD] == false){
	            		dr[i].stagingDir = true;
	            		fp[i] = 0;
	            		c[i] = 0;
	            		dr[i].cL = 0;
	            		dr[i].v.x = 0;
	            		drAtLine[i] = true;
	            		noGas[i] = true;
	            	}else if(movingToLine[i] == true){
	            		// This is set as soon as either lane reaches staging.
	            		heatTireDoneBoth = true;
	            		if(drBurnOutDone[i] == false){
	            			drAtLine[i] = false;
	            			// A lane counts as burned out only after its speed drops below 0.13.
	            			// Until then drAtLine is forced false.
	            			if(dr[i].v.x < 0.13F){
	            				drBurnOutDone[i] = true;
	            			}
	            		}else if(drAtLine[i] == false){
	            			noGas[i] = false;
	            			// A networked opponent is snapped to the line at once instead of being
	            			// driven there.
	            			if(nrace == true && i != myD){
	            				if(nrace == true){
	            					fp[i] = 0;
	            					c[i] = 0;
	            					dr[i].cL = 0;
	            					dr[i].v.x = 0;
	            					drAtLine[i] = true;
	            					noGas[i] = true;
	            				}
	            			}else if((dr[i].x+dr[i].locX) < laneLine[i]-10){
	            				//short of the line: creep forward
	            				if(dr[i].jet == true){
	            					fp[i] = totalForce;
	            				}else{
	            					fp[i] = 1;
	            				}
	            				c[i] = 1;
	            				dr[i].cL = 1;
	            			}else if((dr[i].x+dr[i].locX) > laneLine[i]+10){
	            				//past the line: back up
	            				if((dr[i].x+dr[i].locX) < laneLine[i]+20){
	            					fp[i] = -0.5F;
	            				}else{
	            					fp[i] = -1;
	            				}
	            				c[i] = 1;
	            				dr[i].cL = 1;
	            			}else{
	            				fp[i] = 0;
	            				c[i] = 0;
	            				dr[i].cL = 0;
	            				dr[i].momentum = 0;
	            				dr[i].v.x = 0;
	            				drAtLine[i] = true;
	            				noGas[i] = true;
	            			}
	            		}
	            		if(nrace == true && drAtLine[0] == true && drAtLine[1] == true){
	            			nMineAtLine = true;
	            		}
	            		// Practice needs only the player's lane at the line. A networked race also
	            		// needs nYersAtLine.
	            		if((nrace == false && drAtLine[0] == true && drAtLine[1] == true)
	            				|| (nrace == false && practice == true && drAtLine[myD] == true)
	            				|| (nrace == true && nMineAtLine == true && nYersAtLine == true)){
	            			atLineBothDone = true;
	            			System.out.println("Both At The Line");
	            			movingToLine[myD] = false;
	            			treeon = true;
	            			if(nrace == false){
	            				noGas[opD] = false;
	            				doIdle[opD] = false;
	            				fp[opD] = totalForce;
	            				didafostart[opD] = false;
	            			}
	            			// nextInt(4) yields 0 to 3, so the wait before the tree starts is 2.0
	            			// to 5.0.
	            			dragStartWait = rando.nextInt(4)+2F;
	            			dragStarted = false;
	            			clutchLast[0] = 0.01F;
	            			clutchLast[1] = 0.01F;
	            			engSndHld[0] = 0;
	            			engSndHld[1] = 0;
	            			c[0] = 0;
	            			c[1] = 0;
	            			dr[opD].cL = 0;
	            			tutorialwait = 1F;
	            			tutorialstep = 2;
	            			showTutorialGas = true;
	            			showTutorialClutch = true;
	            			timetowaitcount = 0;
	            			timetowaitstop = false;
	            		}
	            	}
	            	
            	}
            }else{//atLineBothDone == true
            	if(dragStarted == false){
        			fp[opD] = totalForce;
        			
        			//resize the tree
        			if(resizeTreeGrow == true){
        				if(resizeTreeH > 38){
        					resizeTreeGrow = false;
        				}
        				resizeTreeMult += 0.03F;
        				
        				resizeTreeW+=0.64F*resizeTreeMult;
    					resizeTreeH+=2;
        				resizeTreeX-=0.32F*resizeTreeMult;
    					resizeTreeY-=2;
        			}else{
        				// Shrinking runs twice as fast and stops once H is 28 or less.
        				if(resizeTreeH>(38-10)){
        					resizeTreeW-=(0.64F*2);
        					resizeTreeH-=(2*2);
        					resizeTreeX+=0.64F;
        					resizeTreeY+=(2*2);
        				}
        			}
 
            		if(tutorialon == true){ 
            			tutorialwait -= deltaTime;
        			}
            		
            		if(nrace == true){
            			// A car more than 7 past its start line before the drag starts is a foul.
            			if((dr[0].x+dr[0].tXDelta+dr[0].locX) > startLine[0]+7){ 
	            			olt = new OffloadThread(); // one per lane, so two fouls in a frame keep their own lane
	            			Thread t3 = new Thread(olt);
	        				olt.task = OffloadThread.OFFLOAD_SETREACTIONTIME;
	        				olt.arg = 0;
	        				t3.start();
	            			gotAFoul[0]=true;
	            		}
            			if((dr[1].x+dr[1].tXDelta+dr[1].locX) > startLine[1]+7){ 
	            			olt = new OffloadThread();
	            			Thread t3 = new Thread(olt);
	        				olt.task = OffloadThread.OFFLOAD_SETREACTIONTIME;
	        				olt.arg = 1;
	        				t3.start();	
	            			gotAFoul[1]=true;
            			}
            		}else{
            			// In practice only the player's own lane can foul.
            			if(((dr[0].x+dr[0].tXDelta+dr[0].locX) > (startLine[0]+7)) && ((practice == true && myD==0) || practice == false)){ 
            				
            				dr[0].foulStart = true;
            				olt = new OffloadThread();
            				Thread t3 = new Thread(olt);
            				olt.task = OffloadThread.OFFLOAD_SETREACTIONTIME;
            				olt.arg = 0;
            				t3.start();
	            			showResults = true;
	            			showFoulStart[1] = true;
	            			
	            			if(myD == 1){
		            			// When the opponent's lane fouls, that opponent's stored line wait
		            			// grows by 0.1 and is saved under "pLW[n]". From then on it waits
		            			// longer after the tree before launching.
		            			plrLineWait[myOpponent] += 0.1F;
		            			ObscuredSharedPreferences.putFloat(DragRace.this, "pLW["+myOpponent+"]", plrLineWait[myOpponent]);
		            		}
	            			
	            			dragStarted=true;
	            			dragDone=true;
	            		}
            			if((dr[1].x+dr[1].tXDelta+dr[1].locX) > (startLine[1]+7) && ((practice == true && myD==1) || practice == false)){ 
            				
            				dr[1].foulStart = true;
            				olt = new OffloadThread();
            				Thread t3 = new Thread(olt);
            				olt.task = OffloadThread.OFFLOAD_SETREACTIONTIME;
            				olt.arg = 1;
            				t3.start();		
	            			showFoulStart[0] = true;
	            			showResults=true;
	            			
	            			if(myD == 0){
		            			plrLineWait[myOpponent] += 0.1F;
		            			ObscuredSharedPreferences.putFloat(DragRace.this, "pLW["+myOpponent+"]", plrLineWait[myOpponent]);
		            		}
	            			
	            			dragStarted=true;
	            			dragDone=true;
	            		}
            		}
	    			// The tree advances only while no counted lane has fouled.
	    			if(  (practice == false && (dr[myD].foulStart == false && dr[opD].foulStart == false)) || (practice == true && dr[myD].foulStart == false)  ){
		    			dragStartWait -= deltaTime;
		    			if(dragStartWait > 0){
		    				
		    			}else{
		    				christmasTreeCounter -= deltaTime;
		    				if(christmasTreeCounter < 0){
		    					
		    					if(proTree == true){
		    						// The pro tree steps every 0.4, the normal tree every 0.5.
		    						christmasTreeCounter = 0.4F;
		    					}else{
		    						christmasTreeCounter = 0.5F;
		    					}
		    					christmasTreeLight++;
		    					treelighton = christmasTreeLight;
		    					// The opponent's reaction countdown starts only when the light
		    					// index becomes exactly 0. It starts once, guarded by
		    					// startopDReactionTime.
		    					if(treelighton == 0 && startopDReactionTime == false){
		    						startopDReactionTime=true;
		    						// The opponent's reaction delay is that stored line wait.
		    						opDReactionTime = plrLineWait[myOpponent];
		    					}
		    					// Light index 4 starts the drag and the player's reaction timer.
		    					if(treelighton==4){
		    						startReactionTimer = true;
		    						dragStarted = true;
		    					}
		    				}
		    			}
		    			if(nrace == false && startopDReactionTime==true){
		    				
		    				opDReactionTime -= deltaTime;
		    				if(opDReactionTime < 0){
		    					fp[opD] = totalForce;
		    					countSteps = true;
		    					// Clutch rises by plrCRate each frame, clamped to 1.
		    					c[opD] += plrCRate[myOpponent];
		    					if(c[opD] > 1){
		    						c[opD] = 1;
		    					}
		    					doIdle[opD] = false;
		    					noGas[opD] = false;
		    				}
		    			}
	    			}else{
	    				System.out.println("there was a foul start");
	    				
	    				if(dr[myD].foulStart == true){
	    					// 5 is the foul state of the tree, beyond the start light 4.
	    					treelighton = 5;
	    				}
	    				
	    				// A foul ends the run: both lanes lose force and clutch and fall back to
	    				// idle.
	    				done = true;
	    				fp[0] = 0;
	    				fp[1] = 0;
	    				c[0] = 0;
	    				dr[opD].cL = 0;
	    				c[1] = 0;
	    				noGas[0] = true;
	    				noGas[1] = true;
	    				doIdle[0] = true;
	    				doIdle[1] = true;
	    			}
            	}else{
            		if(dragDone == false){
            			if(nrace == false){
	            			doIdle[opD] = false;
	            			fp[opD] = totalForce;
	            			countSteps = true;
	            			c[opD] += plrCRate[myOpponent];
			    			if(c[opD] > 1){
			    				c[opD] = 1;
			    			}
            			}
            		}
            	}
			}
        }

		public void presentPlay(float deltaTime) {
			if (drAtLine[myD]) {
				if (!drFinished[myD] && !dr[myD].brokeUp) {
					// The zoom only ever grows while this racer is at the line and still running,
					// and it drops back to 1 once they leave the line. For example, accel 0.5 at
					// v.x 40 gives 1 + 0.5 * 0.4 = 1.2.
					propZoom = 1 + dr[myD].accel * (dr[myD].v.x / 100);
					if (propZoom > zoomAmt)
						zoomAmt = propZoom;
				}
			} else {
				zoomAmt = 1;
			}

			// These are half the extra height and width the zoom adds. At zoom 1.2 they come to
			// (576 - 480) / 2 = 48 and (960 - 800) / 2 = 80. Subtracting them pins HUD items to
			// the same screen spot at any zoom.
			bgAdjustY = (480 * zoomAmt - 480) / 2;
			bgAdjustX = (800 * zoomAmt - 800) / 2;

			camera.zoom = zoomAmt;
			camera.position.set(cx, 0);
			camera.setViewportAndMatrices();
			// Draw order sets the layering, back to front. In practice only the player's wake and
			// boat are drawn. Vehicle 0 goes under the front water and vehicle 1 goes over the
			// middle layer.
			if (practice) {
				presentVenueBack();
				waterPresent();
				wakeFling(deltaTime, myD);
				presentVenueFront();
				presentFinishBouyBack(0);
				if (myD == 0)
					vehiclePresent(deltaTime, 0);
				waterPresentFront();
				presentMiddle(deltaTime);
				if (myD == 1)
					vehiclePresent(deltaTime, 1);
				presentFinishBouyFront(1);
			} else {
				presentVenueBack();
				waterPresent();
				wakeFling(deltaTime, 0);wakeFling(deltaTime, 1);
				presentVenueFront();
				presentFinishBouyBack(0);
				vehiclePresent(deltaTime, 0);
				waterPresentFront();
				presentMiddle(deltaTime);
				vehiclePresent(deltaTime, 1);
				presentFinishBouyFront(1);
			}
			sb.beginBatch(Assets.tp);
			presentTimes(deltaTime);
			// The start rope is drawn only while the camera is still near the start.
			if (cx < 3000) {
				sb.beginBatch(Assets.tp);
				toCart(1270, 52, 6 * zoomAmt, 48 * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 6 * zoomAmt, 48 * zoomAmt, 0, Assets.ropepole);
				toCart(1200, 80, 2 * zoomAmt, 320 * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 2 * zoomAmt, 320 * zoomAmt, -27, Assets.ropeshadow);
				toCart(1200, 40, 16 * zoomAmt, 320 * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 16 * zoomAmt, 320 * zoomAmt, -27, Assets.rope);
				sb.endBatch();
			}

			// The tach needle uses the absolute value of r, times 3 and capped at 110. It is then
			// averaged with the earlier samples kept in a ring that nextTachNeedle walks, which
			// smooths out jitter.
			if (r[myD] < 0)
				tachNeedleLast[nextTachNeedle] = 3.0f * -r[myD];
			else
				tachNeedleLast[nextTachNeedle] = 3.0f * r[myD];

			if (tachNeedleLast[nextTachNeedle] > 110)
				tachNeedleLast[nextTachNeedle] = 110;

			float tachSum = 0.0f;
			for (int i = 0; i < tachNeedleLast.length; i++) {
				tachSum = tachSum + tachNeedleLast[i];
			}
			tachNeedlePlus = tachSum / tachNeedleLast.length;

			nextTachNeedle++;

			if (nextTachNeedle == tachNeedleLast.length)
				nextTachNeedle = 0;

			if (tachNeedlePlus > 110)
				tachNeedlePlus = 110;

			speedNeedlePlus = dr[myD].v.x * 0.5f;

			tempNeedlePlus = dr[myD].d * 1.5f;

			// Every frame the temperature reading sits at its 84 cap, damageToleranceDelay shrinks
			// by 1%. This is per frame, not per second, so 100 frames over the cap leave about
			// 0.37 of it.
			if (tempNeedlePlus > 84) {
				tempNeedlePlus = 84;
				damageToleranceDelay *= 0.99f;
			}

			// Each drawSprite reads the oo position set by the toCart just before it, so keep
			// every toCart and drawSprite pair together and in order.
			toCart(cx + 64 * zoomAmt - bgAdjustX, 364 * zoomAmt - bgAdjustY, 672 * zoomAmt, 116 * zoomAmt, 800, 480);
			sb.drawSprite(oo[0], oo[1], 672 * zoomAmt, 116 * zoomAmt, Assets.gauge);

			if (dr[myD].turbo) {
				if (dr[myD].turbo)
					boostNeedlePlus = t[myD] * 1.20f;
				else
					boostNeedlePlus = 0;

				toCart(cx + 120 * zoomAmt - bgAdjustX, 440 * zoomAmt - bgAdjustY, 48 * zoomAmt, 16 * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 48 * zoomAmt, 16 * zoomAmt, Assets.boostgg);

				toCart(cx + 136 * zoomAmt - bgAdjustX, 430 * zoomAmt - bgAdjustY, 44 / world_ratio * zoomAmt, 168 / world_ratio * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 44 / world_ratio * zoomAmt, 168 / world_ratio * zoomAmt, boostNeedle - boostNeedlePlus, Assets.needles);
			}

			toCart(cx + Lib.need2X[0] * 2 * zoomAmt - bgAdjustX, Lib.need2Y[0] * 2 * zoomAmt - bgAdjustY, Lib.needbW[0] * 2 / world_ratio * zoomAmt, Lib.needbH[0] * 2 / world_ratio * zoomAmt, 800, 480);
			sb.drawSprite(oo[0], oo[1], Lib.needbW[0] * 2 / world_ratio * zoomAmt, Lib.needbH[0] * 2 / world_ratio * zoomAmt, tachNeedle - tachNeedlePlus, Assets.needleb);

			toCart(cx + Lib.need3X[0] * 2 * zoomAmt - bgAdjustX, Lib.need3Y[0] * 2 * zoomAmt - bgAdjustY, Lib.needbW[0] * 2 / world_ratio * zoomAmt, Lib.needbH[0] * 2 / world_ratio * zoomAmt, 800, 480);
			sb.drawSprite(oo[0], oo[1], Lib.needbW[0] * 2 / world_ratio * zoomAmt, Lib.needbH[0] * 2 / world_ratio * zoomAmt, speedNeedle - speedNeedlePlus, Assets.needleb);

			toCart(cx + Lib.need4X[0] * 2 * zoomAmt - bgAdjustX, Lib.need4Y[0] * 2 * zoomAmt - bgAdjustY, Lib.needsW[0] * 2 / world_ratio * zoomAmt, Lib.needsH[0] * 2 / world_ratio * zoomAmt, 800, 480);
			sb.drawSprite(oo[0], oo[1], Lib.needsW[0] * 2 / world_ratio * zoomAmt, Lib.needsH[0] * 2 / world_ratio * zoomAmt, tempNeedle - tempNeedlePlus, Assets.needles);

			toCart(cx + 200 * zoomAmt - bgAdjustX, 2 - bgAdjustY + adGap * zoomAmt, 560 * zoomAmt, 26 * zoomAmt, 800, 480);
			sb.drawSprite(oo[0], oo[1], 560 * zoomAmt, 26 * zoomAmt, Assets.progbar);

			// Before the start line the marker sits at 1. After that it tracks distance divided by
			// progIndRate until a frame reaches 535, and then it latches at 537 and stops
			// updating. The test reads last frame's value, so one frame can land past 535 before
			// the latch.
			if (dr[0].x < startLine[0])
				progIndLoc[0] = 1;
			else if (progIndLoc[0] < 535)
				progIndLoc[0] = (dr[0].x + dr[0].tXDelta - startLine[0]) / progIndRate;
			else
				progIndLoc[0] = 537;

			if (dr[1].x < startLine[1])
				progIndLoc[1] = 1;
			else if (progIndLoc[1] < 535)
				progIndLoc[1] = (dr[1].x + dr[1].tXDelta - startLine[1]) / progIndRate;
			else
				progIndLoc[1] = 537;

			ShowText(distanceStr, 20, 430, 4 * zoomAmt + adGap * zoomAmt-bgAdjustY, 1);
			if (dr[myD].nos) {
				// Nitrous is offered only after the start, with the tach above 60, c[myD] equal to
				// 1 and charge left. Otherwise doNitrous is cleared, so it cannot stay on once a
				// condition lapses.
				if (dragStarted && tachNeedlePlus > 60 && c[myD] == 1 && dr[myD].noscharge > 0) {
					okNitrous = true;
					toCart(cx + 10 * zoomAmt - bgAdjustX, 375 * zoomAmt - bgAdjustY, 100 * zoomAmt, 116 * zoomAmt, 800, 480);
					sb.drawSprite(oo[0], oo[1], 100 * zoomAmt, 116 * zoomAmt, Assets.nitrous);
				} else {
					doNitrous[myD] = false;
					okNitrous = false;
				}
			}
			// The progress markers are tinted with each racer's colour, so each one needs its own
			// batch.
			sb.endBatch();
			// batch up progress indicator
			if (!practice || practice && myD == 0) {
				sb.beginBatch(Assets.tp, dr[0].r, dr[0].g, dr[0].b, 1);
				toCart(cx + 200 * zoomAmt - bgAdjustX + progIndLoc[0] * zoomAmt, 3 * zoomAmt - bgAdjustY + adGap * zoomAmt, 21 * zoomAmt, 10 * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 21 * zoomAmt, 10 * zoomAmt, Assets.progind);
				sb.endBatch();
			}

			if (!practice || practice && myD == 1) {
				sb.beginBatch(Assets.tp, dr[1].r, dr[1].g, dr[1].b, 1);
				toCart(cx + 200 * zoomAmt - bgAdjustX + progIndLoc[1] * zoomAmt, 16 * zoomAmt - bgAdjustY + adGap * zoomAmt, 21 * zoomAmt, 10 * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 21 * zoomAmt, 10 * zoomAmt, Assets.progind);
				sb.endBatch();
			}
			sb.beginBatch(Assets.tp);
			toCart(cx + 10 - bgAdjustX + progFinLoc * zoomAmt, 4 - bgAdjustY + adGap * zoomAmt, 12 * zoomAmt, 24 * zoomAmt, 800, 480);
			sb.drawSprite(oo[0], oo[1], 12 * zoomAmt, 24 * zoomAmt, Assets.progfin);

			if (damageon) {
				toCart(cx + 600 * zoomAmt - bgAdjustX, 365 * zoomAmt - bgAdjustY, 100 * zoomAmt, 24 * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 100 * zoomAmt, 24 * zoomAmt, Assets.damage);
			}

			// Each results panel slides a fixed 80 per frame, not scaled by deltaTime. It
			// overshoots past 660, then steps back until it falls below 640 and snaps to 646. For
			// example, from 720 it steps to 640, then 560, which snaps to 646. The panel then sits
			// at x = 1000 - 646 = 354.
			if (showResults) {
				if (dr[myD].brokeUp) {
					if (slideInResults) {
						if (!slidPast) {
							resultSlide += (20 * 4f);
							if (resultSlide > 660)
								slidPast = true;
						} else {
							resultSlide -= (20 * 4f);
							if (resultSlide < 640) {
								resultSlide = 646f;
								slideInResults = false;
							}
						}
					}

					drawResultBBL();
					sb.endBatch();
					vehiclePresentMenu(cx + 1000-resultSlide+10*zoomAmt,110+2*zoomAmt,2);
					sb.endBatch();
					sb.beginBatch(Assets.tp);
					ShowText("salvage", 32, 1000 - resultSlide + 150*zoomAmt, 110 + 10*zoomAmt, 2);
					// The salvage amount shown is one tenth of the vehicle's listed cost.
					ShowMoney(BLib.costD[dr[myD].vC][dr[myD].vI] / 10, 40*zoomAmt,1000 - resultSlide + 190*zoomAmt, 110 + 50*zoomAmt, 2);
					ShowText("ok", 40, 1000 - resultSlide + 310*zoomAmt, 110 + 130*zoomAmt, 2);
				} else if (showRepair) {
					if (slideInResults) {
						if (!slidPast) {
							resultSlide += (20 * 4f);
							if (resultSlide > 660)
								slidPast = true;
						} else {
							resultSlide -= (20 * 4f);
							if (resultSlide < 640) {
								resultSlide = 646f;
								slideInResults = false;
							}
						}
					}
					drawResultBBL();
					sb.endBatch();
					// Part indexes below 3 take their icons from the first pit texture and the
					// rest from the second. The same index picks the sprite from pitparts.
					if(sPCP[partThatFailed]<3)
					{sb.beginBatch(pitIconT[0]);
					toCart(cx + 1000-resultSlide+10*zoomAmt,110+10*zoomAmt,160*zoomAmt,160*zoomAmt,800,480);   
					sb.drawSprite(oo[0], oo[1], 160*zoomAmt, 160*zoomAmt, pitparts[sPCP[partThatFailed]]);
					}
					else{sb.beginBatch(pitIconT[1]);
					toCart(cx + 1000-resultSlide+10*zoomAmt,110+10*zoomAmt,160*zoomAmt,160*zoomAmt,800,480);   
					sb.drawSprite(oo[0], oo[1], 160*zoomAmt, 160*zoomAmt, pitparts[sPCP[partThatFailed]]);		
					}
					sb.endBatch();
					sb.beginBatch(Assets.tp);
					adIsShowing = adIsShowing ? true : false;
					if (dr[myD].jet)
						ShowText(pitJPartName[lang][sPCP[partThatFailed]], 32, 1000 - resultSlide + 190*zoomAmt, 110 + 10*zoomAmt, 2);
					else
						ShowText(pitPartName[lang][sPCP[partThatFailed]], 32, 1000 - resultSlide + 190*zoomAmt, 110 + 10*zoomAmt, 2);
					ShowMoney(fixCost, 40*zoomAmt, 1000 - resultSlide + 190*zoomAmt, 110 + 50*zoomAmt, 2);
					ShowText("ok", 40, 1000 - resultSlide + 310*zoomAmt, 110  + 130*zoomAmt, 2);
				} else if (dr[myD].foulStart) {
					if (practice) {
						if (slideInResults) {
							if (!slidPast) {
								resultSlide += (20 * 4f);
								if (resultSlide > 660)
									slidPast = true;
							} else {
								resultSlide -= (20 * 4f);
								if (resultSlide < 640) {
									resultSlide = 646f;
									slideInResults = false;
								}
							}
						}
						drawResultBBL();
						ShowText("foul", 48, 1000 - resultSlide+10, 131 - 10, 2);
						ShowText("too early", 24, 1000 - resultSlide+10, 131 + 48*zoomAmt, 2);
							ShowText(againT[lang], 32, 1000 - resultSlide + 222*zoomAmt, 110 + 134*zoomAmt, 2);
							ShowText(menuT[lang], 32, 1000 - resultSlide + 14*zoomAmt, 110 + 134*zoomAmt, 2);
					} else {
						if (slideInResults) {
							if (!slidPast) {
								resultSlide += (20 * 4f);
								if (resultSlide > 660)
									slidPast = true;
							} else {
								resultSlide -= (20 * 4f);
								if (resultSlide < 640) {
									resultSlide = 646f;
									slideInResults = false;
								}
							}
						}
						drawResultBBL();
						ShowText(foulT[lang], 48, 1000 - resultSlide+10, 131 - 10, 2);
						ShowText("too early", 24, 1000 - resultSlide+10, 131 + 48*zoomAmt, 2);
						// The lane number shown is myD + 1.
						if (myD == 0) {
							ShowText("1", 48, 1000 - resultSlide+10+136*zoomAmt, 110 + 180*zoomAmt - (48*zoomAmt+10), 2);
						} else {
							ShowText("2", 48, 1000 - resultSlide+10+136*zoomAmt, 110 + 180*zoomAmt - (48*zoomAmt+10), 2);
						}
						ShowText("lane", 32, 1000 - resultSlide+10, 110 + 180*zoomAmt - (32*zoomAmt+10), 2);
						ShowText("ok", 40, 1000 - resultSlide + 310*zoomAmt, 110 + 130*zoomAmt, 2);
					}
				} else if (dr[opD].foulStart && !nrace) {
					if (slideInResults) {
						if (!slidPast) {
							resultSlide += (20 * 4f);
							if (resultSlide > 660)
								slidPast = true;
						} else {
							resultSlide -= (20 * 4f);
							if (resultSlide < 640) {
								resultSlide = 646f;
								slideInResults = false;
							}
						}
					}
					drawResultBBL();
					ShowText(foulT[lang], 48, 1000 - resultSlide +10, 131 - 10, 2);
					ShowText("you win", 24, 1000 - resultSlide+10, 131 + 48*zoomAmt, 2);
					if (myD == 0) {
						ShowText("2", 48, 1000 - resultSlide+20+136*zoomAmt, 110 + 180*zoomAmt - (48*zoomAmt+10), 2);
					} else {
						ShowText("1", 48, 1000 - resultSlide+20+136*zoomAmt, 110 + 180*zoomAmt - (48*zoomAmt+10), 2);
					}
					ShowText("lane", 32, 1000 - resultSlide +10, 110 + 180*zoomAmt - (32*zoomAmt+10), 2);
					ShowText("ok", 40, 1000 - resultSlide + 310*zoomAmt, 110 + 130*zoomAmt, 2);
				} else if (nrace) {
					if (slideInResults) {
						if (!slidPast) {
							resultSlide += (20 * 4f);
							if (resultSlide > 660)
								slidPast = true;
						} else {
							resultSlide -= (20 * 4f);
							if (resultSlide < 640) {
								resultSlide = 646f;
								slideInResults = false;
							}
						}
					}
					drawResultBBL();
					// nwon is 1 for a win, -1 for a loss and 0 when both fouled.
					if (nwon == 1) {
						ShowText("you won", 32, 112 + (1000 - resultSlide), 184, 0);
						ShowText("$5000", 44, 112 + (1000 - resultSlide), 234, 0);
					} else if (nwon == -1)
						ShowText("you lost", 32, 112 + (1000 - resultSlide), 196, 0);
					else if (nwon == 0)
						ShowText("both foul", 32, 112 + (1000 - resultSlide), 196, 0);

					ShowText("again", 32, 112 + 56 + (1000 - resultSlide), 298, 0);
					ShowText("menu", 32, 1000 - resultSlide + 56, 298, 0);
				} else if (practice) {
					if (slideInResults) {
						if (!slidPast) {
							resultSlide += (20 * 4f);
							if (resultSlide > 660)
								slidPast = true;
						} else {
							resultSlide -= (20 * 4f);
							if (resultSlide < 640) {
								resultSlide = 646f;
								slideInResults = false;
							}
						}
					}
					drawResultBBL();
					if (newFastest == true)
						ShowText(newT[lang], 28, 1000 - resultSlide + 14*zoomAmt, 110 + 60*zoomAmt, 2);
					else
						ShowText(bestT[lang], 28, 1000 - resultSlide + 14*zoomAmt, 110 + 60*zoomAmt, 2);
					ShowText(dr[myD].etDisplay, 36, 1000 - resultSlide + 208*zoomAmt, 110 + 60*zoomAmt, 2);
					if (practicePay > 0) {
						ShowText("won", 28, 1000 - resultSlide + 14*zoomAmt, 110 + 10*zoomAmt, 2);
						ShowText("$" + practicePay, 36, 1000 - resultSlide + 208*zoomAmt, 110 + 10*zoomAmt, 2);
					}
					ShowText(againT[lang], 32, 1000 - resultSlide + 222*zoomAmt, 110 + 134*zoomAmt, 2);
					ShowText(menuT[lang], 32, 1000 - resultSlide + 14*zoomAmt, 110 + 134*zoomAmt, 2);
				} else {
					// round results
					if (slideInResults) {
						if (!slidPast) {
							resultSlide += (20 * 4f);
							if (resultSlide > 660)
								slidPast = true;
						} else {
							resultSlide -= (20 * 4f);
							if (resultSlide < 640) {
								resultSlide = 646f;
								slideInResults = false;
							}
						}
					}
					drawResultBBL();

					// player icons, with the win label next to the round winner
					if (myD == 0) {
						toCart(cx + 1000-resultSlide+15,121,60*zoomAmt,60*zoomAmt,800,480);
						sb.drawSprite(oo[0], oo[1], 60*zoomAmt, 60*zoomAmt, Assets.playerIcon[me]);
						toCart(cx + 1000-resultSlide+15,135+60*zoomAmt,60*zoomAmt,60*zoomAmt,800,480);   
						sb.drawSprite(oo[0], oo[1], 60*zoomAmt, 60*zoomAmt, Assets.playerIcon[myOpponent]);	
						if (myDWon == 1) {
							ShowText(winT[lang], 40, 1000 - resultSlide + 72*zoomAmt, 121, 2);
						} else {
							ShowText(winT[lang], 40, 1000 - resultSlide + 72*zoomAmt, 135 + 60*zoomAmt, 2);
						}

					} else {
						toCart(cx + 1000-resultSlide+15,121,60*zoomAmt,60*zoomAmt,800,480);
						sb.drawSprite(oo[0], oo[1], 60*zoomAmt, 60*zoomAmt, Assets.playerIcon[myOpponent]);
						toCart(cx + 1000-resultSlide+15,135+60*zoomAmt,60*zoomAmt,60*zoomAmt,800,480);   
						sb.drawSprite(oo[0], oo[1], 60*zoomAmt, 60*zoomAmt, Assets.playerIcon[me]);
							if (myDWon == 1) {
								ShowText(winT[lang], 40, 1000 - resultSlide + 72*zoomAmt, 135 + 60*zoomAmt, 2);
							} else {
								ShowText(winT[lang], 40, 1000 - resultSlide + 72*zoomAmt, 121, 2);
							}
					}
					ShowText("ok", 40, 1000 - resultSlide + 310*zoomAmt, 110 + 130*zoomAmt, 2);
				}
			} 
			else if (dragStarted) {
				// The race clock is seconds plus milliseconds padded to three digits. For example,
				// 3.047 s gives sec 3, sub 47, shown as "3.047". It stops showing once the drag is
				// done or after 20 s.
				time += deltaTime;
				sec = (int) time;
				sub = (int) ((time - sec) * 1000);
				if (sub < 10f)
					substring = "00" + (int) sub;
				else if (sub < 100f)
					substring = "0" + (int) sub;
				else
					substring = "" + (int) sub;
				if (!dragDone && time < 20) {
					// adGap pushes the clock down to leave room when an ad is showing.
					if (adGap > 0) {
						ShowText(sec + "." + substring, 42, 200, 40 * zoomAmt + adGap * zoomAmt-bgAdjustY, 1);
					} else {
						ShowText(sec + "." + substring, 42f, 200, 46 * zoomAmt - bgAdjustY, 1);
					}
				}
			}
			presentIntroduce(deltaTime);
			// Seven or more digits switch to the smaller font so the amount still fits.
			if (money > 999999)
				ShowTextBlackBG("$" + money, 20, 500 * zoomAmt - bgAdjustX, 28 * zoomAmt + adGap * zoomAmt-bgAdjustY, 2);
			else
				ShowTextBlackBG("$" + money, 32, 500 * zoomAmt - bgAdjustX, 28 * zoomAmt + adGap * zoomAmt-bgAdjustY, 2);
			sb.endBatch();
			DrawClutchAndAccel();
		}

		/*
		 * Screen state for one race. toCart writes its converted sprite position into oo, and each
		 * drawSprite call reads it straight after.
		 */
		
		/**
		 * Draws both player cards. Slot 0 of introduceInfo always holds the player in lane 0, so
		 * the cards keep lane order whichever lane is mine.
		 */
		public void presentIntroduce(float deltaTime){
			if(introduce){ //slide the player cards in
				if(!practice){
					if(myD == 0){
						introduceInfo[0] = me;
						introduceInfo[1] = myOpponent;
					}else{
						introduceInfo[0] = myOpponent;
						introduceInfo[1] = me;
					}
					// Until introduceWait drops below zero, the cards are drawn still and only the
					// wait counts down. The slide begins on the frame after that.
					if(introduceWait < 0){
						for(int t=0; t<2; t++){
							if(!introduceDone[t]){
								toCart(cx + (introduceX[t] + 4) * zoomAmt - bgAdjustX,(introduceY[t]+2) * zoomAmt + adGap*zoomAmt - bgAdjustY,40*zoomAmt,40*zoomAmt,800,480);
								sb.drawSprite(oo[0], oo[1], 40*zoomAmt,40*zoomAmt, Assets.playerIcon[introduceInfo[t]]);
								ShowTextBlackBG(players[introduceInfo[t]], 18, (introduceX[t] + 44) * zoomAmt-bgAdjustX, (introduceY[t]+3) * zoomAmt + adGap*zoomAmt - bgAdjustY, 2);
								if(t == myD){
									ShowTextBlackBG(myET, 16,  (introduceX[t] + 44) * zoomAmt-bgAdjustX, (introduceY[t]+3) * zoomAmt + adGap*zoomAmt + zoomAmt*20 - bgAdjustY, 2);
								}else{
									ShowTextBlackBG(plrET[introduceInfo[t]], 16,  (introduceX[t] + 44) * zoomAmt-bgAdjustX, (introduceY[t]+3) * zoomAmt + adGap*zoomAmt + zoomAmt*20 - bgAdjustY, 2);
								}
								introduceOneMoving[t] = false;
								
								// Each card moves 12 units left and 6*introduceYRate up per frame,
								// not per second. Slide speed therefore follows the frame rate.
								if(introduceX[t] > introduceXStop[t]){
									introduceX[t] =introduceX[t] - 12;
									introduceOneMoving[t] = true;
								}
								
								if(introduceY[t] > introduceYStop[t]){
									introduceY[t] -= 6 * introduceYRate[t];
									introduceOneMoving[t] = true;
								}
								// A card counts as done on the first frame in which neither axis
								// moved.
								if(!introduceOneMoving[t]){
									introduceDone[t] = true;
								}
							}else{
								//if avatar are already there, just draw the avatar and text
								toCart(cx + (introduceX[t] + 4) * zoomAmt - bgAdjustX,(introduceY[t]+2) * zoomAmt + adGap*zoomAmt - bgAdjustY,40*zoomAmt,40*zoomAmt,800,480);
								sb.drawSprite(oo[0], oo[1], 40*zoomAmt,40*zoomAmt, Assets.playerIcon[introduceInfo[t]]);
								ShowTextBlackBG(players[introduceInfo[t]], 18, (introduceX[t] + 44) * zoomAmt-bgAdjustX, (introduceY[t]+3) * zoomAmt + adGap*zoomAmt - bgAdjustY, 2);
								if(t == myD){
									ShowTextBlackBG(myET, 16,  (introduceX[t] + 44) * zoomAmt-bgAdjustX, (introduceY[t]+3) * zoomAmt + adGap*zoomAmt + zoomAmt*20 - bgAdjustY, 2);
								}else{
									ShowTextBlackBG(plrET[introduceInfo[t]], 16,  (introduceX[t] + 44) * zoomAmt-bgAdjustX, (introduceY[t]+3) * zoomAmt + adGap*zoomAmt + zoomAmt*20 - bgAdjustY, 2);
								}

								// This check only runs for a card that was already done when the
								// frame began. So introduce is cleared one frame after both cards
								// stop.
								if(introduceDone[0] && introduceDone[1]){
									introduce = false;
								}
							}
						}
					}else{
						for(int t=0; t<2; t++){
							toCart(cx + (introduceX[t] + 4) * zoomAmt - bgAdjustX,(introduceY[t]+2) * zoomAmt + adGap*zoomAmt - bgAdjustY,40*zoomAmt,40*zoomAmt,800,480);
							sb.drawSprite(oo[0], oo[1], 40*zoomAmt,40*zoomAmt, Assets.playerIcon[introduceInfo[t]]);
							ShowTextBlackBG(players[introduceInfo[t]], 18, (introduceX[t] + 44) * zoomAmt-bgAdjustX, (introduceY[t]+3) * zoomAmt + adGap*zoomAmt - bgAdjustY, 2);
							if(t == myD){
								ShowTextBlackBG(myET, 16,  (introduceX[t] + 44) * zoomAmt-bgAdjustX, (introduceY[t]+3) * zoomAmt + adGap*zoomAmt + zoomAmt*20 - bgAdjustY, 2);
							}else{
								ShowTextBlackBG(plrET[introduceInfo[t]], 16,  (introduceX[t] + 44) * zoomAmt-bgAdjustX, (introduceY[t]+3) * zoomAmt + adGap*zoomAmt + zoomAmt*20 - bgAdjustY, 2);
							}
						}
						introduceWait = introduceWait - deltaTime;
					}
				}
			}else{
				// Once the intro has ended, the cards stay drawn at their stop positions. This
				// relies on introduceInfo having been filled while introduce was set.
				if(!practice){  //show the player information always
					for(int t=0; t<2; t++){
						toCart(cx + (introduceX[t] + 4) * zoomAmt - bgAdjustX,(introduceY[t]+2) * zoomAmt + adGap*zoomAmt - bgAdjustY,40*zoomAmt,40*zoomAmt,800,480);
						sb.drawSprite(oo[0], oo[1], 40*zoomAmt,40*zoomAmt, Assets.playerIcon[introduceInfo[t]]);
						ShowTextBlackBG(players[introduceInfo[t]], 18, (introduceX[t] + 44) * zoomAmt-bgAdjustX, (introduceY[t]+3) * zoomAmt + adGap*zoomAmt - bgAdjustY, 2);
						if(t == myD){
							ShowTextBlackBG(myET, 16,  (introduceX[t] + 44) * zoomAmt-bgAdjustX, (introduceY[t]+3) * zoomAmt + adGap*zoomAmt + zoomAmt*20 - bgAdjustY, 2);
						}else{
							ShowTextBlackBG(plrET[introduceInfo[t]], 16,  (introduceX[t] + 44) * zoomAmt-bgAdjustX, (introduceY[t]+3) * zoomAmt + adGap*zoomAmt + zoomAmt*20 - bgAdjustY, 2);
						}
					}
				}
			}
		}
		
		public void drawResultBBL(){
			toCart(cx + 1000 - resultSlide,110,400*zoomAmt,180*zoomAmt,800,480);
			sb.drawSprite(oo[0], oo[1],400*zoomAmt,180*zoomAmt, Assets.resultbbl);
		}
		
		public void presentTimes(float deltaTime) {
		    if(drFinished[myD]){
		    	// Fades the engine volume by 4% each frame after finishing. After 60 frames it is
		    	// about 0.96^60 ≈ 0.086 of the start.
		    	dr[myD].vol *= 0.96f;
		    	// Lane 0 results go at the upper position and lane 1 results lower down. The
		    	// opponent block below uses the same layout.
		    	if(myD == 0){
			    	if(drTime[myD] != 200000){ //200000 means no result
			    		ShowTextBlackBG(drTimeDisplay[myD], 36, 36, 108, 1);
			    		ShowTextBlackBG(drSpeedDisplay[myD], 44, 36, 118 + zoomAmt*36, 1);
			    	}else{
			    		ShowTextBlackBG("dnf", 36, 36, 108, 1);
			    		ShowTextBlackBG("---", 44, 36, 118 + zoomAmt*36, 1);
			    	}				
			    }else{
			    	if(drTime[myD] != 200000){ //200000 means no result
				    	ShowTextBlackBG(drTimeDisplay[myD], 36, 22, 138 + zoomAmt*80, 1);
				    	ShowTextBlackBG(drSpeedDisplay[myD], 44, 22, 148 + zoomAmt*116, 1);
				   }else{
				    	ShowTextBlackBG("dnf", 36, 22, 138 + zoomAmt*80, 1);
				    	ShowTextBlackBG("---", 44, 22, 148 + zoomAmt*116, 1);
				    }
		    	}
		    }
		    if(drFinished[opD] && !practice){
		    	if(opD == 0){
			    	if(drTime[opD] != 200000){ //200000 means no result
			    		ShowTextBlackBG(drTimeDisplay[opD], 36, 36, 108, 1);
			    		ShowTextBlackBG(drSpeedDisplay[opD], 44, 36, 118 + 36*zoomAmt, 1);
			    	}else{
			    		ShowTextBlackBG("dnf", 36, 36, 108, 1);
			    		ShowTextBlackBG("---", 44, 36, 118 + 36*zoomAmt, 1);
			    	}				
			    }else{
			    	if(drTime[opD] != 200000){ //200000 means no result
				    	ShowTextBlackBG(drTimeDisplay[opD], 36, 22, 138 + 80*zoomAmt, 1);
				    	ShowTextBlackBG(drSpeedDisplay[opD], 44, 22, 148 + 116*zoomAmt, 1);
				   }else{
				    	ShowTextBlackBG("dnf", 36, 22, 138 + 80*zoomAmt, 1);
				    	ShowTextBlackBG("---", 44, 22, 148 + 116*zoomAmt, 1);
				    }
		    	}
		    }
		    
		    // The reaction time stays on screen until 2 seconds of deltaTime have built up.
		    if(showMyDReactionTime && reactionMyDHoldTime < 2 ){
		    	reactionMyDHoldTime += deltaTime;
		    	if(!dr[myD].foulStart){
		    		if(myD == 0){
		    			ShowText("rt:" + rtMysubstring, 20, -2, 158*zoomAmt-bgAdjustY, -1);
				    	// Rating bands: under 0.525 is great, under 0.55 is nice, under 0.575 is
				    	// good, and anything slower gets no label.
				    	if(myDrtsec < 0.525){
				    		ShowText("great!", 20, -2,  182*zoomAmt-bgAdjustY, -1);
				    	}else if(myDrtsec < 0.55){
				    		ShowText("nice!", 20, -2,  182*zoomAmt-bgAdjustY, -1);
				    	}else if(myDrtsec < 0.575){
				    		ShowText("good!", 20, -2,  182*zoomAmt-bgAdjustY, -1);
				    	}
		    		}else{
		    			ShowText("rt:" + rtMysubstring, 20, -2, 262*zoomAmt-bgAdjustY, -1);
				    	if(myDrtsec < 0.525){
				    		ShowText("great!", 20, -2,  286*zoomAmt-bgAdjustY, -1);
				    	}else if(myDrtsec < 0.55){
				    		ShowText("nice!", 20, -2,  286*zoomAmt-bgAdjustY, -1);
				    	}else if(myDrtsec < 0.575){
				    		ShowText("good!", 20, -2,  286*zoomAmt-bgAdjustY, -1);
				    	}
		    		}

			    	// store a new best reaction time
			    	if((dr[myD].srt == 0 || myDrtsec < dr[myD].srt) && myDrtsec < 2 && !dr[myD].foulStart){
				    	newRecord = true;
				    	rtRecord = true;
				    	dr[myD].srt = myDrtsec;
				    	// String concatenation runs left to right, so vC and vI are joined as text
				    	// and not summed. For example, vC 1 and vI 2 give "stn12rt".
				    	ObscuredSharedPreferences.putFloat(DragRace.this,"stn" + dr[myD].vC+dr[myD].vI+"rt",dr[myD].srt);
			    	}
		    	}
		    }
		    if(!practice){
			    if(showOpDReactionTime && reactionOpDHoldTime < 2 && !dr[opD].foulStart){		    	
			    	reactionOpDHoldTime += deltaTime;
			    	if(opD == 0){
			    		ShowText("rt:" + rtOpDsubstring, 20, -2, 158*zoomAmt-bgAdjustY, -1);
			    	}else{
			    		ShowText("rt:" + rtOpDsubstring, 20, -2, 262*zoomAmt-bgAdjustY, -1);
			    	}
			    }
		    }
		    DragRace.this.sb.endBatch();
	    }
		
		/**
		 * bouyFAmtY moves by 0.25 per call between -5 and 5, so one full bob takes 80 calls. The
		 * front method steps the same value, so calling both for one t speeds up the bob.
		 */
		public void presentFinishBouyBack(int t){
			if(bouyFYDir[t]){
				if(bouyFAmtY[t] < 5){
					bouyFAmtY[t] += 0.25f;
				}else{
					bouyFYDir[t] = false;
				}
			}else{
				if(bouyFAmtY[t] > -5){
					bouyFAmtY[t] -= 0.25f;
				}else{
					bouyFYDir[t] = true;
				}			
			}
			// The first draw uses a negative height and 0.4 alpha to give a faint flipped copy.
			// The solid buoy is drawn after it.
			sb.beginBatch(water, 1, 1, 1, 0.4f);
			toCart(bouyFLocX[t],  145+bouyFAmtY[t], 25,  -25, 800,480);
			sb.drawSprite(oo[0], oo[1], 25, - 25, bouyfinish);
			sb.endBatch();
			sb.beginBatch(water);
			toCart(bouyFLocX[t], 105+bouyFAmtY[t], 25,  25, 800,480);
			sb.drawSprite(oo[0], oo[1], 25, 25, bouyfinish);
			sb.endBatch();	
		}
		
		public void presentFinishBouyFront(int t){
			if(bouyFYDir[t]){
				if(bouyFAmtY[t] < 5){
					bouyFAmtY[t] += 0.25f;
				}else{
					bouyFYDir[t] = false;
				}
			}else{
				if(bouyFAmtY[t] > -5){
					bouyFAmtY[t] -= 0.25f;
				}else{
					bouyFYDir[t] = true;
				}			
			}
			sb.beginBatch(water, 1, 1, 1, 0.4f);
			toCart(bouyFLocX[t]-50,  370+bouyFAmtY[t], 25,  -25, 800,480);
			sb.drawSprite(oo[0], oo[1], 25, - 25, bouyfinish);
			sb.endBatch();
			sb.beginBatch(water);
			toCart(bouyFLocX[t]-50, 330+bouyFAmtY[t], 25,  25, 800,480);
			sb.drawSprite(oo[0], oo[1], 25, 25, bouyfinish);
			sb.endBatch();
		}
		
	    public void waterMenuPresent(){
			// Each wave needs its own batch because the alpha is set per batch.
			for(int l=0; l<wvs.length; l++){
				  sb.beginBatch(water, 1, 1, 1, wvs[l].a);
				  // Menu water is drawn at half the size and position of race water. 86 is 173/2
				  // rounded down.
				  toCart(wvs[l].x/2, wvs[l].y/2, wvs[l].w/2, wvs[l].h/2, 800,480);
				  sb.drawSprite(oo[0], oo[1], wvs[l].w/2, wvs[l].h/2, wvs[l].angle, wm2);
				  sb.endBatch();
			}
			
			sb.beginBatch(water);
			for(int l=0; l<backwatertotal; l++){
				toCart(backWaterX[l]/2, backWaterY[l]/2, 86, backWaterH[l]/2, 800,480);
				sb.drawSprite(oo[0], oo[1], 86, backWaterH[l]/2, bigbluewave);
			}
			sb.endBatch();
			
	    }
	    
	    public void waterPresent(){
	    	for(int l=0; l<wvs.length; l++){
				  sb.beginBatch(water, 1, 1, 1, wvs[l].a);
				  toCart(wvs[l].x, wvs[l].y, wvs[l].w, wvs[l].h, 800,480);
				  sb.drawSprite(oo[0], oo[1], wvs[l].w, wvs[l].h, wvs[l].angle, wm2);
				  sb.endBatch();
			}
			for(int l=0; l<backwatertotal; l++){
				sb.beginBatch(water);
				toCart(backWaterX[l], backWaterY[l], 173, backWaterH[l], 800,480);
				sb.drawSprite(oo[0], oo[1], 173, backWaterH[l], bigbluewave);
				sb.endBatch();
			}
	    }

		@Override
		public void vehicleLoad(int iD){
			// The first load has no old texture to release. Any failure here is ignored so a new
			// texture is always created.
			try{
				boattex[iD].dispose();
			}
			catch (Exception e) {
			}
			boattex[iD] = new Texture((GLGame)game, Bml.t[dr[iD].vC][dr[iD].vI], am);
			boat[iD] = new TextureRegion(boattex[iD], Bml.vX[dr[iD].vC][dr[iD].vI], 
					Bml.vY[dr[iD].vC][dr[iD].vI], Bml.vW[dr[iD].vC][dr[iD].vI], Bml.vH[dr[iD].vC][dr[iD].vI]);
			boatL[iD]= new TextureRegion(boattex[iD], Bml.lX[dr[iD].vC][dr[iD].vI], 
					Bml.lY[dr[iD].vC][dr[iD].vI], Bml.lW[dr[iD].vC][dr[iD].vI], Bml.lH[dr[iD].vC][dr[iD].vI]);
			boatP[iD]= new TextureRegion[Bml.p[dr[iD].vC][dr[iD].vI].length];
			for(int z=0; z < Bml.p[dr[iD].vC][dr[iD].vI].length; z++){
				boatP[iD][z]= new TextureRegion(boattex[iD], Bml.p[dr[iD].vC][dr[iD].vI][z][0], 
						Bml.p[dr[iD].vC][dr[iD].vI][z][1], 
						Bml.p[dr[iD].vC][dr[iD].vI][z][2], 
						Bml.p[dr[iD].vC][dr[iD].vI][z][3]);
			}
		}

		public void vehicleUpdate(int iD){
			if (dr[iD].bobDir) {
				dr[iD].bobY += dr[iD].bobRate;
				if (dr[iD].bobY > waveheight) {
					dr[iD].bobDir = false;
				}
			}
			else {
				dr[iD].bobY -= dr[iD].bobRate;
				// Direction reverses once bobY goes below zero, so the bob climbs again.
				if (dr[iD].bobY < 0) {
					dr[iD].bobDir = true;
				}
			}
			// Each of the five waves leaving one side restarts at the other, so they cycle between
			// -150 and the vehicle width.
			for(int z=0; z < 5; z++){ //wrap the front waves around the vehicle's width
				frontWaterX[iD][z] += frontWaterVX[iD][z];
				if(frontWaterX[iD][z] < -150){
					frontWaterX[iD][z]=dr[iD].w;
				}
				else if(frontWaterX[iD][z] > dr[iD].w){
					frontWaterX[iD][z]=-150;						
				}
			}
		}

		public void LoadWater(int Lvname) {

			try{
				water.dispose();
			}
			catch (Exception e) {
			}

			water= new Texture((GLGame)game, Vml.png[Lvname], am);
			ws = new TextureRegion(water, Vml.ws[Lvname][0], Vml.ws[Lvname][1], Vml.ws[Lvname][2], Vml.ws[Lvname][3]);	
			land=new TextureRegion(water, Vml.land[Lvname][0], Vml.land[Lvname][1], Vml.land[Lvname][2], Vml.land[Lvname][3]);
			sky=new TextureRegion(water, Vml.sky[Lvname][0], Vml.sky[Lvname][1], Vml.sky[Lvname][2], Vml.sky[Lvname][3]);
			ctrlpanelbg=new TextureRegion(water, Vml.ctrlpanelbg[Lvname][0], Vml.ctrlpanelbg[Lvname][1], Vml.ctrlpanelbg[Lvname][2], Vml.ctrlpanelbg[Lvname][3]);
			blackwave=new TextureRegion(water, Vml.blackwave[Lvname][0], Vml.blackwave[Lvname][1], Vml.blackwave[Lvname][2], Vml.blackwave[Lvname][3]);
			bluewave=new TextureRegion(water, Vml.bluewave[Lvname][0], Vml.bluewave[Lvname][1], Vml.bluewave[Lvname][2], Vml.bluewave[Lvname][3]);
			bigbluewave=new TextureRegion(water, Vml.bigbluewave[Lvname][0], Vml.bigbluewave[Lvname][1], Vml.bigbluewave[Lvname][2], Vml.bigbluewave[Lvname][3]);
			wm2=new TextureRegion(water, Vml.wm2[Lvname][0], Vml.wm2[Lvname][1], Vml.wm2[Lvname][2], Vml.wm2[Lvname][3]);
			mist=new TextureRegion(water, Vml.mist[Lvname][0], Vml.mist[Lvname][1], Vml.mist[Lvname][2], Vml.mist[Lvname][3]);
			glare=new TextureRegion(water, Vml.glare[Lvname][0], Vml.glare[Lvname][1], Vml.glare[Lvname][2], Vml.glare[Lvname][3]);
			bouy=new TextureRegion(water, Vml.bouy[Lvname][0], Vml.bouy[Lvname][1], Vml.bouy[Lvname][2], Vml.bouy[Lvname][3]);
			bouyfinish=new TextureRegion(water, Vml.bouyfinish[Lvname][0], Vml.bouyfinish[Lvname][1], Vml.bouyfinish[Lvname][2], Vml.bouyfinish[Lvname][3]);
			
			//reset the waves:
			for(int z=0; z < wvs.length; z++){
				wvs[z]=new Wave();
				wvs[z].a=0;
			}
		}

		public void waterCreate(){
			for(int z=0; z < backwatertotal; z++){
				// X starts in 0..799, Y in 112..311, and speed magnitude in 0..1.99.
				backWaterX[z]=rando.nextInt(800);
				backWaterH[z]=0;
				backWaterY[z]=rando.nextInt(200)+112;
				backWaterGrow[z]=true;
				backWaterVX[z]=rando.nextInt(200)/100f;
				if(rando.nextInt(2)==0) backWaterVX[z]*=-1;
				if(rando.nextInt(2)==0) backWaterVX[z]*=-1;
			}
		}
		
		public void watermistCreate(){	
			// Rows 0 and 1 are both rebuilt, so mistBit must have at least two rows. Every bit
			// starts hidden and idle.
			for(int z=0; z < 2; z++){
				for(int y=0; y < mistBit[z].length; y++){
					mistBit[z][y]=new DynamicGameObject(0, 0, 0, 0);
					mistBit[z][y].draw=false;
					mistBit[z][y].playedSplash=false;
				}
			}
		}

		public void waterRoosterFling(float dt, int iD){
			// Reset every call, so at most one splash sound is played per call across all bits.
			playedSplash=false;
			// mistFlung counts down while the check allows values 0 and above, so at most
			// maxMistFling+1 bits start per call.
			mistFlung=maxMistFling;
			// The number of bits to launch scales with speed. With 40 bits, speed*deltaTimeMultAmt
			// of 150 and c[iD] of 1, the first 20 indices may launch.
			mistAmtToFling=(int)((mistBit[iD].length*(((dr[iD].v.x*deltaTimeMultAmt)/300f)))*c[iD]);
			for(int z=0; z < mistBit[iD].length; z++){
				// Once the vehicle has finished, every idle bit may launch, whatever
				// mistAmtToFling is.
				if((z < mistAmtToFling || drFinished[iD]) && !mistBit[iD][z].moving && !noGas[iD] && mistFlung > -1 && !dr[iD].brokeUp){
					mistBit[iD][z].playedSplash=false;
					mistFlung--;

					//start a new mist bit; it is only drawn when the vehicle is near the water
					if(dr[iD].inAirAmt<10) mistBit[iD][z].draw=true;
					else mistBit[iD][z].draw=false;
					mistBit[iD][z].moving=true;
					// Launch size is 32 to 51 and square. The later branch for vehicles not at the
					// line shrinks it to 20 to 29.
					mistBit[iD][z].w=32+rando.nextInt(20);
					mistBit[iD][z].h=mistBit[iD][z].w;
					mistBit[iD][z].a=0.5f;
					mistBit[iD][z].arate=(rando.nextInt(5))/100f;
					try{
						if(drFinished[iD] && dr[iD].v.x > 1){
							// A finished vehicle scatters spray behind it, up to its current speed
							// back, with a constant leftward drift.
							mistBit[iD][z].position.x=dr[iD].x+dr[iD].tXDelta-rando.nextInt((int)(dr[iD].v.x*deltaTimeMultAmt )+1);
							mistBit[iD][z].position.y=dr[iD].y 
									+ dr[iD].h * 0.5f 
									- dr[iD].overWater 
									- mistBit[iD][z].h;
							mistBit[iD][z].velocity.x=-40;
							mistBit[iD][z].velocity.y=((fp[iD]/3f)*dr[iD].accel+rando.nextInt(7))*-1;
							// Height grows by the upward speed, so faster launches give taller
							// spray.
							mistBit[iD][z].h+=mistBit[iD][z].velocity.y*-1;
						}
						else{
							if(drAtLine[iD]){
								mistBit[iD][z].position.x=dr[iD].x 
										+ dr[iD].tXDelta
										- mistBit[iD][z].w
										+ rando.nextInt(20);
								mistBit[iD][z].position.y=dr[iD].y 
										+ dr[iD].h * 0.5f 
										- dr[iD].overWater 
										- mistBit[iD][z].h;
								mistBit[iD][z].velocity.x=(PLib.propVel[dr[iD].prop]+rando.nextInt(20)-10f)*(fp[iD]/60f);
								mistBit[iD][z].velocity.y=(20f*dr[iD].accel+rando.nextInt(7))*-1*(fp[iD]/60f);
							}
							else{
								mistBit[iD][z].w=rando.nextInt(10) + 20;
								mistBit[iD][z].h=mistBit[iD][z].w;
								mistBit[iD][z].position.x=dr[iD].x + dr[iD].tXDelta - mistBit[iD][z].w + rando.nextInt(20);
								mistBit[iD][z].position.y=dr[iD].y + dr[iD].h * 0.5f - dr[iD].overWater - mistBit[iD][z].h;
								mistBit[iD][z].velocity.x=-2*(fp[iD]/60f);
								mistBit[iD][z].velocity.y=dr[iD].accel*2*-1;
							}
							mistBit[iD][z].h+=mistBit[iD][z].velocity.y*-1;
						}
						// The launch height is kept so the rising phase runs until gravity brings
						// the bit back down to it.
						mistBit[iD][z].yFinish=mistBit[iD][z].position.y;
						mistBit[iD][z].yFinished=false;
						if(mistBit[iD][z].draw){
							sb.beginBatch(water, 1, 1, 1, mistBit[iD][z].a);
							toCart(mistBit[iD][z].position.x, 
									mistBit[iD][z].position.y,
									mistBit[iD][z].w,
									mistBit[iD][z].h, 
									800f, 
									480f);
							sb.drawSprite(oo[0], oo[1], mistBit[iD][z].w, mistBit[iD][z].h, 0, mist);
							sb.endBatch();
							sb.beginBatch(water, 1, 1, 1, mistBit[iD][z].a*2);
							toCart(mistBit[iD][z].position.x + rando.nextInt(30)-15, 
									mistBit[iD][z].position.y, 
									mistBit[iD][z].w, 
									mistBit[iD][z].w, 
									800f, 
									480f);
							sb.drawSprite(oo[0], oo[1], mistBit[iD][z].w, mistBit[iD][z].w, 0, mist);
							sb.endBatch();
						}
					}
					catch (Exception e) {
						mistBit[iD][z].moving=false;
					}
				}
				else if(mistBit[iD][z].moving){
					//still rising: grow, spin and move along with the vehicle
					if(!mistBit[iD][z].yFinished && (mistBit[iD][z].velocity.y < 0 || mistBit[iD][z].position.y < mistBit[iD][z].yFinish)){
						mistBit[iD][z].h+=mistBit[iD][z].velocity.y*-1;
						lastWSize=mistBit[iD][z].w;
						mistBit[iD][z].w+=3+dr[iD].accel;
						// Shifting left by half the growth keeps the bit centred as it widens.
						mistBit[iD][z].position.x-=(mistBit[iD][z].w-lastWSize)/2;
						mistBit[iD][z].angle+=180;
						mistBit[iD][z].angleNudge=rando.nextInt(6)-3;
						mistBit[iD][z].velocity.add(0, 55*dt);
						if(drFinished[iD]){
							mistBit[iD][z].velocity.x=0.95f;
							mistBit[iD][z].position.add(mistBit[iD][z].velocity.x, mistBit[iD][z].velocity.y);
						}
						else mistBit[iD][z].position.add(dr[iD].v.x*deltaTimeMultAmt+mistBit[iD][z].velocity.x, mistBit[iD][z].velocity.y);
						if(mistBit[iD][z].position.y >= mistBit[iD][z].yFinish && drFinished[iD] && !playedSplash && !mistBit[iD][z].playedSplash && !showResults){
							playedSplash=true;
							mistBit[iD][z].playedSplash=true;
							// The sound plays only once the player's vehicle has finished. Pitch
							// varies from 0.5 to 0.99.
							if(drFinished[myD]) playSound(Assets.splash, 1f, 0.5f+(rando.nextInt(50)/100f));
						}
					}
					else{
						//landed: spread out in place
						mistBit[iD][z].yFinished=true;
						lastWSize=mistBit[iD][z].w;
						lastHSize=mistBit[iD][z].h;
						mistBit[iD][z].w*=1.01f;
						mistBit[iD][z].h*=1.01f;
						mistBit[iD][z].position.x-=(mistBit[iD][z].w-lastWSize)/2;
						mistBit[iD][z].position.y-=(mistBit[iD][z].h-lastHSize)/2;
						mistBit[iD][z].angle=30;
						mistBit[iD][z].angleNudge=0;
						mistBit[iD][z].velocity.x=0;
						mistBit[iD][z].velocity.y=0;
						mistBit[iD][z].position.add(mistBit[iD][z].velocity.x, mistBit[iD][z].velocity.y);
					}
					
					// Each frame alpha is multiplied by 0.91 to 0.95, since arate is 0 to 0.04.
					// Starting from 0.5 it drops below the 0.01 cutoff after about 41 frames at
					// the fastest rate and about 76 at the slowest.
					mistBit[iD][z].a*=(0.91f+mistBit[iD][z].arate);
					if(mistBit[iD][z].draw){
						
						if(mistBit[iD][z].yFinished || (!(mistBit[iD][z].velocity.y < 0 || mistBit[iD][z].position.y < mistBit[iD][z].yFinish))){
							sb.beginBatch(water, 1, 1, 1, mistBit[iD][z].a);
							toCart(mistBit[iD][z].position.x, 
									mistBit[iD][z].position.y,
									mistBit[iD][z].w,
									mistBit[iD][z].h, 
									800f, 
									480f);
							sb.drawSprite(oo[0], oo[1], mistBit[iD][z].w, mistBit[iD][z].h, mistBit[iD][z].angle+mistBit[iD][z].angleNudge, mist);
							sb.endBatch();
						}
						else{
							sb.beginBatch(water, 1, 1, 1, mistBit[iD][z].a);
							toCart(mistBit[iD][z].position.x, 
									mistBit[iD][z].position.y,
									mistBit[iD][z].w,
									mistBit[iD][z].h, 
									800f, 
									480f);
							sb.drawSprite(oo[0], oo[1], mistBit[iD][z].w, mistBit[iD][z].h, mistBit[iD][z].angle+mistBit[iD][z].angleNudge, mist);
							sb.endBatch();
							sb.beginBatch(water, 1, 1, 1, mistBit[iD][z].a*2);
							toCart(mistBit[iD][z].position.x + rando.nextInt(30)-15, 
									mistBit[iD][z].position.y, 
									mistBit[iD][z].w, 
									mistBit[iD][z].w, 
									800f, 
									480f);
							sb.drawSprite(oo[0], oo[1], mistBit[iD][z].w, mistBit[iD][z].w, mistBit[iD][z].angle+mistBit[iD][z].angleNudge, mist);
							sb.endBatch();
						}
					}

					//stop once faded out or scrolled off the left edge
					if(mistBit[iD][z].a < 0.01f || mistBit[iD][z].position.x < cx-((800*zoomAmt)-800)/2-mistBit[iD][z].w ){
						mistBit[iD][z].moving=false;
					}
				}
			}
		}

        // Throws up and animates the water mist behind boat bn, drawing each moving bit.
        public void waterRoosterFlingGood(float deltaTime, int bn) {
            playedSplash = false;
            // Per-call launch budget. The check is mistFlung > -1 and the decrement comes
            // after it, so up to maxMistFling+1 bits launch per call.
            mistFlung = maxMistFling;
            // Number of bits allowed to launch this frame scales with speed. For example, 40 bits,
            // v.x*deltaTimeMultAmt of 150 and c[bn] of 1 give 40*0.5*1 = 20, so only indices 0..19
            // may launch. A finished boat ignores this cap.
            mistAmtToFling = (int) (mistBit[bn].length * (dr[myD].v.x * deltaTimeMultAmt / 300) * c[bn]);
            for (int i = 0; i < mistBit[bn].length; i++) {
                if ((!mistBit[bn][i].moving) && ((i < mistAmtToFling) || drFinished[bn]) && !noGas[bn] && mistFlung > -1 && !dr[bn].brokeUp) {
                    mistBit[bn][i].playedSplash = false;
                    mistFlung--;
                    // Bits launched while the boat is airborne still move and fade but are never
                    // drawn.
                    if (dr[bn].inAirAmt < 10) {
                        mistBit[bn][i].draw = true;
                    } else {
                        mistBit[bn][i].draw = false;
                    }
                    mistBit[bn][i].moving = true;
                    mistBit[bn][i].w = (32 + rando.nextInt(20));
                    mistBit[bn][i].h = mistBit[bn][i].w;
                    mistBit[bn][i].a = .5f;
                    mistBit[bn][i].arate = (rando.nextInt(5) / 100f);
                    try {
                        if (drFinished[bn]) {
                            maxMistFling = 10;
                            // The +1 keeps the nextInt bound positive when the speed truncates to
                            // 0.
                            mistBit[bn][i].position.x = dr[bn].x + dr[bn].tXDelta - rando.nextInt((int) (dr[myD].v.x * deltaTimeMultAmt) + 1);
                            mistBit[bn][i].position.y = dr[bn].y + dr[bn].h * .5f - dr[bn].overWater - mistBit[bn][i].h;
                            mistBit[bn][i].velocity.x = -40;
                            mistBit[bn][i].velocity.y = ((((fp[bn] / 3f) * dr[bn].accel) + rando.nextInt(7)) * -1);
                            // Height grows by the upward speed, so the bit starts as a tall streak
                            // instead of a square.
                            mistBit[bn][i].h += mistBit[bn][i].velocity.y * (-1);
                        } else {
                            maxMistFling = 10;
                            mistBit[bn][i].position.x = dr[bn].x + dr[bn].tXDelta - mistBit[bn][i].w + rando.nextInt(20);
                            mistBit[bn][i].position.y = dr[bn].y + dr[bn].h * .5f - dr[bn].overWater - mistBit[bn][i].h;
                            mistBit[bn][i].velocity.x = -40;
                            mistBit[bn][i].velocity.y = (((20f * dr[bn].accel) + rando.nextInt(7)) * -1);
                            mistBit[bn][i].h += mistBit[bn][i].velocity.y * (-1);
                        }
                        mistBit[bn][i].yFinish = dr[bn].y + dr[bn].h * .5f - rando.nextInt(30);
                        mistBit[bn][i].yFinished = false;
                        if (mistBit[bn][i].draw) {
                            sb.beginBatch(water, 1f, 1f, 1f, mistBit[bn][i].a);
                            toCart(mistBit[bn][i].position.x, mistBit[bn][i].position.y, mistBit[bn][i].w, mistBit[bn][i].h, 800, 480);
                            sb.drawSprite(oo[0], oo[1], mistBit[bn][i].w, mistBit[bn][i].h, 0, mist);
                            sb.endBatch();
                            sb.beginBatch(water, 1f, 1f, 1f, mistBit[bn][i].a * 2);
                            toCart(mistBit[bn][i].position.x + rando.nextInt(30) - 15, mistBit[bn][i].position.y, mistBit[bn][i].w, mistBit[bn][i].w, 800, 480);
                            sb.drawSprite(oo[0], oo[1], mistBit[bn][i].w, mistBit[bn][i].w, 0, mist);
                            sb.endBatch();
                        }
                    } catch (Exception e) {
                        mistBit[bn][i].moving = false;
                    }
                } else if (mistBit[bn][i].moving) {
                    // yFinished latches, so once a bit reaches yFinish it keeps spreading even if
                    // it moves back above yFinish.
                    if ((!(mistBit[bn][i].position.y < mistBit[bn][i].yFinish) || mistBit[bn][i].yFinished)) {
                        mistBit[bn][i].yFinished = true;
                        lastWSize = mistBit[bn][i].w;
                        lastHSize = mistBit[bn][i].h;
                        // Grows 1% per frame, shifted by half the growth to stay centred. For
                        // example, w 40 becomes 40.4 and x moves left by 0.2.
                        mistBit[bn][i].w *= 1.01f;
                        mistBit[bn][i].h *= 1.01f;
                        mistBit[bn][i].position.x -= (mistBit[bn][i].w - lastWSize) / 2;
                        mistBit[bn][i].position.y -= (mistBit[bn][i].h - lastHSize) / 2;
                        mistBit[bn][i].angleNudge = 0;
                        mistBit[bn][i].velocity.x = 0;
                        mistBit[bn][i].velocity.y = 0;
                        // Velocity was just zeroed, so this leaves the position unchanged.
                        mistBit[bn][i].position.add(mistBit[bn][i].velocity.x, mistBit[bn][i].velocity.y);
                    } else {
                        mistBit[bn][i].h += mistBit[bn][i].velocity.y * (-1);
                        lastWSize = mistBit[bn][i].w;
                        mistBit[bn][i].w += (3 + dr[bn].accel);
                        mistBit[bn][i].position.x -= (mistBit[bn][i].w - lastWSize) / 2;
                        // The angle flips 180 degrees every frame, plus a random -3..2 nudge,
                        // which makes the mist flicker.
                        mistBit[bn][i].angle += 180;
                        mistBit[bn][i].angleNudge = rando.nextInt(6) - 3;
                        // Gravity of 55 units per second squared pulls the negative (upward)
                        // launch speed back down.
                        mistBit[bn][i].velocity.add(0, 55 * deltaTime);
                        if (drFinished[bn]) {
                            mistBit[bn][i].velocity.x = .95f;
                            mistBit[bn][i].position.add(mistBit[bn][i].velocity.x, mistBit[bn][i].velocity.y);
                        } else {
                            // Adds the player's scroll speed so unfinished bits keep pace with the
                            // view.
                            mistBit[bn][i].position.add(dr[myD].v.x * deltaTimeMultAmt + mistBit[bn][i].velocity.x, mistBit[bn][i].velocity.y);
                        }
                        if ((mistBit[bn][i].position.y >= mistBit[bn][i].yFinish) && drFinished[bn]) {
                            // playedSplash is reset at the start of each call, so at most one
                            // splash sound plays per call, and each bit plays it at most once per
                            // launch.
                            if (!playedSplash && !mistBit[bn][i].playedSplash && !showResults) {
                                playedSplash = true;
                                mistBit[bn][i].playedSplash = true;
                                playSound(Assets.splash, 1, rando.nextInt(50) / 100f + .5f);
                            }
                        }
                    }
                    // Alpha decays by a factor of 0.91 to 0.95 per frame. Starting from 0.5, it
                    // drops below 0.01 after about 42 frames at 0.91 or about 76 at 0.95.
                    mistBit[bn][i].a *= (.91f + mistBit[bn][i].arate);
                    if (mistBit[bn][i].draw) {
                        if ((!(mistBit[bn][i].position.y < mistBit[bn][i].yFinish) || mistBit[bn][i].yFinished)) {
                            sb.beginBatch(water, 1f, 1f, 1f, mistBit[bn][i].a);
                            // drawSprite reads the result of toCart from oo, so each toCart must
                            // stay directly before its draw.
                            toCart(mistBit[bn][i].position.x, mistBit[bn][i].position.y, mistBit[bn][i].w, mistBit[bn][i].h, 800, 480);
                            sb.drawSprite(oo[0], oo[1], mistBit[bn][i].w, mistBit[bn][i].h, mistBit[bn][i].angle + mistBit[bn][i].angleNudge, mist);
                            sb.endBatch();
                        } else {
                            sb.beginBatch(water, 1f, 1f, 1f, mistBit[bn][i].a);
                            toCart(mistBit[bn][i].position.x, mistBit[bn][i].position.y, mistBit[bn][i].w, mistBit[bn][i].h, 800, 480);
                            sb.drawSprite(oo[0], oo[1], mistBit[bn][i].w, mistBit[bn][i].h, mistBit[bn][i].angle + mistBit[bn][i].angleNudge, mist);
                            sb.endBatch();
                            sb.beginBatch(water, 1f, 1f, 1f, mistBit[bn][i].a * 2);
                            toCart(mistBit[bn][i].position.x + rando.nextInt(30) - 15, mistBit[bn][i].position.y, mistBit[bn][i].w, mistBit[bn][i].w, 800, 480);
                            sb.drawSprite(oo[0], oo[1], mistBit[bn][i].w, mistBit[bn][i].w, mistBit[bn][i].angle + mistBit[bn][i].angleNudge, mist);
                            sb.endBatch();
                        }
                    }
                    // Culls bits past the left edge of the zoomed view. At zoomAmt 1.5 the limit
                    // is cx - 200 - w.
                    if (mistBit[bn][i].a < .01f || mistBit[bn][i].position.x < cx - ((800 * zoomAmt) - 800) / 2 - mistBit[bn][i].w) {
                        mistBit[bn][i].moving = false;
                    }
                }
            }
        }

        // Breaks boat bn apart: spawns its pieces, smoke, the flying motor and a water splash.
        public void boatPieceCreate(int bn) {
            // The crash cuts both the boat's momentum and the player's speed by 20%.
            dr[bn].momentum *= .8f;
            dr[myD].v.x *= .8f;
            slowMomentum = true;
            playSound(Assets.explode);
            // Relies on piece, bp, bpRelX and bpRelY each holding at least 5 entries. bp[i][2] and
            // bp[i][3] are the piece's width and height.
            for (int i = 0; i < 5; i++) {
                dr[bn].piece[i].w = bp[i][2];
                dr[bn].piece[i].h = bp[i][3];
                dr[bn].piece[i].position.x = dr[bn].x + dr[bn].tXDelta + bpRelX[i];
                dr[bn].piece[i].position.y = dr[bn].y + bpRelY[i] - dr[bn].piece[i].h;
                // Landing height is the boat's bottom plus -15..14.
                dr[bn].piece[i].yFinish = dr[bn].y + dr[bn].h + rando.nextInt(30) - 15;
                dr[bn].piece[i].yFinished = false;
                dr[bn].piece[i].velocity.x = dr[myD].v.x * deltaTimeMultAmt + rando.nextInt(10);
                dr[bn].piece[i].velocity.y = rando.nextInt(20) + 10;
                dr[bn].piece[i].hitWater = false;
                // Spin rate is -90..89.
                dr[bn].piece[i].arate = (rando.nextInt(180) - 90);
                dr[bn].piece[i].draw = true;
                dr[bn].piece[i].speed = 20;
                // About half the pieces smoke, and each smoking piece adds 3 puffs at its centre.
                if (rando.nextInt(2) == 0) {
                    dr[bn].piece[i].smoking = true;
                    for (int i2 = 0; i2 < 3; i2++) {
                        sm = new DynamicGameObject(0, 0, 0, 0);
                        sm.w = rando.nextInt(30) + 30;
                        sm.h = sm.w;
                        sm.position.x = dr[bn].piece[i].position.x + dr[bn].piece[i].w / 2;
                        sm.position.y = dr[bn].piece[i].position.y + dr[bn].piece[i].h / 2;
                        sm.velocity.y = (rando.nextInt(10) + 5) * (-1);
                        sm.velocity.x = rando.nextInt(8) - 4;
                        sm.a = rando.nextInt(360);
                        sm.done = false;
                        smoke.add(sm);
                    }
                } else {
                    dr[bn].piece[i].smoking = false;
                }
            }
            // Replaces any earlier motor object, so only the latest break-up's motor is kept here.
            moto = new DynamicGameObject(0, 0, 0, 0);
            moto.w = dr[bn].mW * 1.5f;
            moto.h = dr[bn].mH * 1.5f;
            moto.position.x = dr[bn].x + dr[bn].tXDelta + dr[bn].mX;
            moto.position.y = dr[bn].y + dr[bn].mY;
            moto.yFinish = moto.position.y + 20;
            moto.yFinished = false;
            moto.velocity.x = dr[myD].v.x * deltaTimeMultAmt + rando.nextInt(10);
            moto.velocity.y = rando.nextInt(10) + 20;
            // a is 30..54 and is copied into arate.
            moto.a = rando.nextInt(25) + 30;
            moto.arate = moto.a;
            // Appends 20 droplets per break-up. This method never removes anything from splash.
            for (int i = 0; i < 20; i++) {
                d = new DynamicGameObject(0, 0, 0, 0);
                d.w = 50;
                d.h = 50;
                d.position.x = dr[bn].x + dr[bn].tXDelta + rando.nextInt(30);
                d.position.y = dr[bn].y;
                d.velocity.x = dr[myD].v.x * deltaTimeMultAmt + rando.nextInt(10);
                d.velocity.y = rando.nextInt(20) + 5;
                d.yFinish = d.position.y + 20;
                d.yFinished = false;
                d.a = 1;
                d.arate = rando.nextInt(5) / 100f;
                d.angle = rando.nextInt(360);
                d.angleNudge = rando.nextInt(180) - 90;
                d.playedSplash = false;
                splash.add(d);
            }
        }

		/**
		 * Advances smoke, the five pieces of a broken-up boat and its motor for one frame.
		 * Position.y is subtracted by velocity.y, so a positive velocity.y moves a piece up the
		 * screen and gravity reduces it.
		 */
		public void boatPieceFling(float deltaTime, int boat) {

			// boatPiece smoke
			for (int i = 0; i < smoke.size(); i++) {
				// Each frame a fresh puff has a one-in-five chance to become done, which switches
				// its drawing from the fire texture to the translucent smoke texture.
				if (!smoke.get(i).done && rando.nextInt(5) == 0) {
					smoke.get(i).done = true;
				}
				smoke.get(i).a = rando.nextInt(90);
				smokeLastS = smoke.get(i).w;
				smoke.get(i).w *= 1.01f;
				smoke.get(i).h *= 1.01f;
				// Half of the width gained is subtracted from x and y so the puff grows around its
				// centre. For example, w=100 grows to 101, so smokeLastD is 0.5.
				smokeLastD = (smoke.get(i).w - smokeLastS) / 2f;
				smoke.get(i).position.y += smoke.get(i).velocity.y - smokeLastD;
				smoke.get(i).velocity.x *= .8f;
				smoke.get(i).position.x -= smokeLastD + rando.nextInt(6) - 3f
						+ smoke.get(i).velocity.x;
				// The threshold is the extra height the zoom reveals above the screen. For
				// example, zoomAmt 1.5 gives 480*1.5-480=240, halved to 120, so a puff is removed
				// once its bottom is above y=-120.
				if (smoke.get(i).position.y + smoke.get(i).h < 0
						- (((480f * zoomAmt) - 480f) / 2f)) {
					smoke.remove(smoke.get(i));
					i--;
				}
			}

			// boatPiece physics
			for (int i = 0; i < 5; i++) {
				// A settled piece is pinned flat at -22.5 degrees while speed counts down to zero.
				if (dr[boat].piece[i].yFinished) {

					// settled piece
					if (dr[boat].piece[i].speed > 0) {
						dr[boat].piece[i].velocity.y = 0;
						dr[boat].piece[i].velocity.x = 0;
						dr[boat].piece[i].arate = 0;
						dr[boat].piece[i].a = -22.5f;
						dr[boat].piece[i].speed -= 1;
					}
				} else {

					// still flying
					if ((dr[boat].piece[i].velocity.y > 0)
							|| (dr[boat].piece[i].position.y
									+ dr[boat].piece[i].h < dr[boat].piece[i].yFinish)) {

						dr[boat].piece[i].a += dr[boat].piece[i].arate;

						dr[boat].piece[i].velocity.y += -55f * deltaTime;
						dr[boat].piece[i].velocity.x *= .99f;
						dr[boat].piece[i].position.x += dr[boat].piece[i].velocity.x;
						dr[boat].piece[i].position.y -= dr[boat].piece[i].velocity.y;
					} else {

						// splash
						if (dr[boat].piece[i].speed == 20) {
							if (rando.nextInt(3) == 0) {
								dr[boat].piece[i].arate = rando.nextInt(90) - 45;
								dr[boat].piece[i].velocity.y = rando
										.nextInt(15) + 10;
								dr[boat].piece[i].velocity.x *= .6f;
								dr[boat].v.x *= .4f;

								// This nets to position.y = yFinish + 5. For example, y=300 and
								// yFinish=290 gives 295, which lifts the piece back to just above
								// its water line.
								dr[boat].piece[i].position.y -= dr[boat].piece[i].position.y
										- dr[boat].piece[i].yFinish - 5f;
							} else {
								dr[boat].piece[i].speed -= 1;
								dr[boat].piece[i].yFinished = true;
							}
						}

						// Ten splash droplets are spawned on every frame the piece sits at or
						// below its water line without having settled, including the frame it
						// settles.
						for (int k = 0; k < 10; k++) {
							d = new DynamicGameObject(0, 0, 0, 0);
							d.w = 35f;
							d.h = 35f;
							d.position.y = dr[boat].piece[i].position.y
									+ dr[boat].piece[i].w;
							d.position.x = dr[boat].piece[i].position.x;
							d.velocity.y = rando.nextInt(20) + 25;
							d.velocity.x = dr[boat].piece[i].velocity.x
									+ rando.nextInt(10);
							d.yFinish = d.position.y + 20f;
							d.yFinished = false;
							d.a = 1f;
							d.arate = (float) rando.nextInt(5) / 100f;
							d.angle = rando.nextInt(360);
							d.angleNudge = rando.nextInt(180) - 90;
							d.playedSplash = false;
							splash.add(d);
						}
					}

				}

				// smoke
				if (dr[boat].piece[i].smoking) {
					// A smoking piece emits three puffs per frame, each 30 to 59 units square.
					// Smoke velocity.y is added rather than subtracted, so -14 to -5 moves the
					// puff upward.
					for (int j = 0; j < 3; j++) {
						sm = new DynamicGameObject(0, 0, 0, 0);
						sm.w = 30 + rando.nextInt(30);
						sm.h = sm.w;
						sm.position.x = dr[boat].piece[i].position.x
								+ dr[boat].piece[i].w / 2
								+ (rando.nextInt(15) - 8);
						sm.position.y = dr[boat].piece[i].position.y;
						sm.velocity.y = (rando.nextInt(10) + 5) * -1;
						sm.velocity.x = rando.nextInt(8) - 4;
						sm.a = rando.nextInt(360);
						sm.done = false;
						smoke.add(sm);
					}
				}
			}
			// ///////////
			// motor //
			// ///////////
			if (!moto.yFinished) {

				moto.velocity.y += -40f * deltaTime;
				moto.velocity.x *= .99f;
				moto.position.x += moto.velocity.x;
				moto.position.y -= moto.velocity.y;
				moto.a += moto.arate;

				// Setting yFinished here makes the motor splash spawn only once, on the frame the
				// motor drops past its water line.
				if (moto.position.y > moto.yFinish && !moto.yFinished) {
					moto.yFinished = true;

					// create splash
					for (int i = 0; i < 10; i++) {
						DynamicGameObject motorSplash = new DynamicGameObject(0, 0, 0, 0);
						motorSplash.w = 50f;
						motorSplash.h = 50f;
						motorSplash.position.y = moto.position.y + moto.w;
						motorSplash.position.x = moto.position.x;
						motorSplash.velocity.x = moto.velocity.x
								+ rando.nextInt(5);
						motorSplash.velocity.y = rando.nextInt(20) + 25;
						motorSplash.yFinish = motorSplash.position.y + 20f;
						motorSplash.yFinished = false;
						motorSplash.a = 1f;
						motorSplash.arate = (float) rando.nextInt(5) / 100f;
						motorSplash.angle = rando.nextInt(360);
						motorSplash.angleNudge = rando.nextInt(180) - 90;
						motorSplash.playedSplash = false;
						splash.add(motorSplash);
					}
				}
			}

		}

		/**
		 * Draws the tinted boat pieces, the smoke, and the motor until it lands. Piece i uses
		 * boatPieces[i], so both need five entries.
		 */
		public void boatPiecePresent(int boat) {
			// boat
			sb.beginBatch(drnext, dr[boat].r, dr[boat].g, dr[boat].b, 1);
			for (int i = 0; i < 5; i++) {
				if (dr[boat].piece[i].draw) {
					// toCart writes the screen coordinates into oo, which is read on the next
					// call. No other toCart call may come between the two.
					toCart(dr[boat].v.x + dr[boat].piece[i].position.x,
							dr[boat].piece[i].position.y + dr[boat].bobY,
							dr[boat].piece[i].w, dr[boat].piece[i].h,
							800f, 480f);
					sb.drawSprite(oo[0], oo[1],
							dr[boat].piece[i].w, dr[boat].piece[i].h,
							dr[boat].piece[i].a, boatPieces[i]);
				}
			}
			sb.endBatch();

			// smoke
			for (int i = 0; i < smoke.size(); i++) {
				if (!smoke.get(i).done) {
					sb.beginBatch(drnext);
					toCart(smoke.get(i).position.x, smoke.get(i).position.y,
							smoke.get(i).w, smoke.get(i).h, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], smoke.get(i).w,
							smoke.get(i).h, smoke.get(i).a,
							explosionFire);
					sb.endBatch();
				} else {
					sb.beginBatch(drnext, 1f, 1f, 1f, 0.7f);
					toCart(smoke.get(i).position.x, smoke.get(i).position.y,
							smoke.get(i).w, smoke.get(i).h, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], smoke.get(i).w,
							smoke.get(i).h, smoke.get(i).a,
							explosionSmoke);
					sb.endBatch();
				}
			}

			// motor
			if (moto.position.y < moto.yFinish
					&& !moto.yFinished) {
				sb.beginBatch(motorT[0]);
				toCart(dr[boat].v.x + moto.position.x, moto.position.y,
						moto.w, moto.h, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], moto.w, moto.h,
						moto.a, motor[dr[boat].mC][0][dr[boat].blower][dr[boat].mI]);
				sb.endBatch();
			}

		}

		public void waterSplashFling(float deltaTime, int boat) {

			// A droplet grows 8% per frame while rising or above its water line. After landing it
			// is drawn flat at 20% of its height with no rotation.
			for (int i = 0; i < splash.size(); i++) {
				if (((splash.get(i).velocity.y > 0) || (splash.get(i).position.y
						+ splash.get(i).h < splash.get(i).yFinish))
						&& !splash.get(i).yFinished) {

					// //////////
					// Physics //
					// //////////
					splash.get(i).angle += splash.get(i).angleNudge;

					lastWSize = splash.get(i).w;
					lastHSize = splash.get(i).h;
					splash.get(i).h *= 1.08f;
					splash.get(i).w *= 1.08f;
					splash.get(i).position.x -= (splash.get(i).w - lastWSize) / 2f;

					splash.get(i).velocity.x *= .9f;

					splash.get(i).velocity.y += -40f * deltaTime;
					splash.get(i).position.x += splash.get(i).velocity.x;
					splash.get(i).position.y -= splash.get(i).velocity.y;

					// Alpha shrinks by a factor of 0.91 to 0.95 per frame. At 0.91, it falls below
					// the 0.05 removal cutoff after 32 frames.
					splash.get(i).a *= 0.91f + splash.get(i).arate;
					sb.beginBatch(water, 1f, 1f, 1f, splash.get(i).a);
					toCart(splash.get(i).position.x + dr[boat].v.x,
							splash.get(i).position.y, splash.get(i).w,
							splash.get(i).h, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], splash.get(i).w,
							splash.get(i).h, splash.get(i).angle
									+ splash.get(i).angleNudge, mist);
					sb.endBatch();
				} else {
					splash.get(i).yFinished = true;
					splash.get(i).a *= 0.85f + splash.get(i).arate;

					// Each droplet may trigger the sound at most once, with a one-in-eight chance.
					// The extra arguments range from 0.2 to 0.6 and from 0.5 to 0.99.
					if (drFinished[boat] && !playedSplash
							&& !splash.get(i).playedSplash && !showResults) {
						splash.get(i).playedSplash = true;
						if (rando.nextInt(8) == 0) {
							playSound(Assets.splash,
									((float) rando.nextInt(5) / 10f) + .20f,
									((float) rando.nextInt(50) / 100f) + .50f);
						}
					}

					sb.beginBatch(water, 1f, 1f, 1f, splash.get(i).a);
					toCart(splash.get(i).position.x + dr[boat].v.x,
							splash.get(i).position.y, splash.get(i).w,
							splash.get(i).h * 0.2f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], splash.get(i).w,
							splash.get(i).h * 0.2f, (float) 0, mist);
					sb.endBatch();

				}
				// The left cutoff is cx minus half the extra width the zoom reveals. For example,
				// zoomAmt 1.5 gives (1200-800)/2=200.
				if ((splash.get(i).a < .05f)
						|| (splash.get(i).position.x < cx
								- (((zoomAmt * 800f) - 800f) / 2f)
								- splash.get(i).w)) {
					splash.remove(splash.get(i));
					i--;
				}
			}
		}

		/**
		 * Both boats' arrays must be filled here before wakeFling runs, since wakeFling reads
		 * every slot.
		 */
		public void wakeCreate() {
			for (int boat = 0; boat < 2; boat++) {
				for (int i = 0; i < wakeBit[boat].length; i++) {
					wakeBit[boat][i] = new DynamicGameObject(0, 0, 0, 0);
					wakeBit[boat][i].draw = false;
				}
			}
		}

		public void wakeFling(float deltaTime, int boat) {

			// The activation budget is maxWakeFlung plus the boat's accumulated splash, which is
			// consumed here. The wakeFlung > -1 test allows one activation beyond the budget.
			wakeFlung = maxWakeFlung + dr[boat].splash;
			dr[boat].splash = 0;

			// Wake bits come in triples and only the head slot i holds draw, alpha and arate for
			// the group. The array length must be a multiple of 3 so that i+2 stays in range.
			for (int i = 0; i < wakeBit[boat].length; i += 3) {
				if (!wakeBit[boat][i].draw && dr[boat].v.y < 1 && wakeFlung > -1
						&& !dr[boat].brokeUp && dr[boat].inAirAmt < 5) {
					wakeFlung -= 1;
					// physics
					wakeBit[boat][i].draw = true;
					wakeBit[boat][i].a = 0.8f + (float) rando.nextInt(5)
							/ 100f;
					wakeBit[boat][i].arate = (float) rando.nextInt(5) / 100f;
					for (int j = 0; j < 3; j++) {
						// Width
						wakeBit[boat][i + j].w = dr[boat].v.x
								+ (rando.nextInt(68));
						if (j == 0) {
							// X
							try {
								wakeBit[boat][i + j].position.x = (dr[boat].x
										+ dr[boat].tXDelta + dr[boat].v.x)
										+ (int) (dr[boat].w * 0.7f)
										- wakeBit[boat][i + j].w
										- rando.nextInt(120);
							} catch (Exception e1) {
								// If placement throws, the whole triple stays hidden through its
								// head flag.
								wakeBit[boat][i].draw = false;
							}
							// Height
							wakeBit[boat][i + j].h = 1;
							// Y
							wakeBit[boat][i + j].position.y = dr[boat].y
									+ (dr[boat].h * 0.3f) - dr[boat].overWater;
							// velY
							wakeBit[boat][i + j].velocity.y = -0.82f;
							wakeBit[boat][i + j].angle = -2;
						} else if (j == 1) {
							try {
								wakeBit[boat][i + j].position.x = (dr[boat].x
										+ dr[boat].tXDelta + dr[boat].v.x)
										+ (int) (dr[boat].w * 0.6f)
										- wakeBit[boat][i + j].w
										- rando.nextInt(120);
							} catch (Exception e1) {
								wakeBit[boat][i].draw = false;
							}
							wakeBit[boat][i + j].h = 6;
							wakeBit[boat][i + j].position.y = dr[boat].y
									+ (dr[boat].h / 2f) + 5;
							wakeBit[boat][i + j].velocity.y = 0;
						} else {
							try {
								wakeBit[boat][i + j].position.x = (dr[boat].x
										+ dr[boat].tXDelta + dr[boat].v.x)
										+ (int) (dr[boat].w * 0.5f)
										- wakeBit[boat][i + j].w
										+ rando.nextInt(120);
							} catch (Exception e) {
								wakeBit[boat][i].draw = false;
							}
							wakeBit[boat][i + j].h = 1;
							wakeBit[boat][i + j].position.y = dr[boat].y
									+ (dr[boat].h * .9f);
							wakeBit[boat][i + j].velocity.y = .82f;
							wakeBit[boat][i + j].angle = 2;
						}
						// The horizontal drift is 1/32 of the boat speed. For example, v.x=64
						// gives 2 units per frame.
						wakeBit[boat][i + j].velocity.x = dr[boat].v.x / 32;
						sb.beginBatch(water, 1f, 1f, 1f,
								wakeBit[boat][i].a);
						toCart(wakeBit[boat][i + j].position.x,
								wakeBit[boat][i + j].position.y,
								wakeBit[boat][i + j].w,
								wakeBit[boat][i + j].h, 800f, 480f);
						sb.drawSprite(oo[0], oo[1],
								wakeBit[boat][i + j].w,
								wakeBit[boat][i + j].h,
								wakeBit[boat][i + j].angle + 180f, mist);
						sb.endBatch();
					}
				} else {
					if (wakeBit[boat][i].draw) {
						wakeBit[boat][i].a *= 0.92f + wakeBit[boat][i].arate;
						for (int j = 0; j < 3; j++) {
							lastwakeWSize = wakeBit[boat][i + j].w;
							lastwakeHSize = wakeBit[boat][i + j].h;

							if (drFinished[boat]) {
								wakeBit[boat][i + j].velocity.x *= 0.92f
										+ wakeBit[boat][i].arate;
							}

							// Width grows 1% per frame, height is kept at 6% of width, and both
							// are recentred. For example, w=100 becomes 101 with h=6.06.
							wakeBit[boat][i + j].w *= 1.01f;
							wakeBit[boat][i + j].position.add(
									wakeBit[boat][i + j].velocity.x,
									wakeBit[boat][i + j].velocity.y);
							wakeBit[boat][i + j].h = wakeBit[boat][i + j].w * 0.06f;
							wakeBit[boat][i + j].position.x -= (wakeBit[boat][i
									+ j].w - lastwakeWSize) / 2f;
							wakeBit[boat][i + j].position.y -= (wakeBit[boat][i
									+ j].h - lastwakeHSize) / 2f;
							// Adding 180 every frame flips each strip's drawn orientation on
							// alternate frames.
							wakeBit[boat][i + j].angle += 180f;
							sb.beginBatch(water, 1f, 1f, 1f,
									wakeBit[boat][i].a);
							toCart(wakeBit[boat][i + j].position.x,
									wakeBit[boat][i + j].position.y,
									wakeBit[boat][i + j].w,
									wakeBit[boat][i + j].h, 800f, 480f);
							sb.drawSprite(oo[0], oo[1],
									wakeBit[boat][i + j].w,
									wakeBit[boat][i + j].h,
									wakeBit[boat][i + j].angle, mist);
							sb.endBatch();

						}
						// deactivate
						if ((wakeBit[boat][i].a < .02f)
								|| (wakeBit[boat][i].position.x
										+ wakeBit[boat][i].w < cx
										- (((800f * zoomAmt) - 800f) / 2f))) {
							wakeBit[boat][i].draw = false;
						}

					}

				}

			}
		}

		public void waterUpdate() {
			int i;
			for (i = 0; i < 10; i++) {
				// Background strips wrap between 273 * -zoomAmt and 800 + bgAdjustX. The loop
				// assumes bwX and bwXrate hold at least 10 entries.
				if (bwX[i] > bgAdjustX + 800) {
					bwX[i] = 273 * -zoomAmt;
				} else if (bwX[i] < 273 * -zoomAmt)
					bwX[i] = 800 + bgAdjustX;
				bwX[i] += bwXrate[i];
			}
			for (i = 0; i < backwatertotal; i++) {
				backWaterX[i] += backWaterVX[i];
				// A streak that has left the left edge, or has shrunk below zero height, respawns
				// at the right edge moving left at up to 1.99 per update.
				if (backWaterX[i] < cx - 150 || backWaterH[i] < 0) {
					backWaterX[i] = cx + 800;
					backWaterGrow[i] = true;
					backWaterH[i] = 0;
					backWaterY[i] = rando.nextInt(200) + 120;
					backWaterVX[i] = rando.nextInt(200) / 100f * -1;
				} else if (backWaterX[i] > cx + 800 || backWaterH[i] < 0) {
					backWaterX[i] = cx - 150;
					backWaterGrow[i] = true;
					backWaterH[i] = 0;
					backWaterY[i] = rando.nextInt(200) + 120;
					backWaterVX[i] = rando.nextInt(200) / 100f;
				} else if (backWaterH[i] < 21 && backWaterGrow[i])
					backWaterH[i] += .1f;
				else if (backWaterH[i] > 0) {
					backWaterGrow[i] = false;
					backWaterH[i] -= .1f;
				} else
					backWaterX[i] = cx + rando.nextInt(800);
			}

			for (i = 0; i < wvs.length; i++) {
				// Respawn a wave once it has faded out or drifted off screen
				if (!wvs[i].grow && wvs[i].a < .05f
						|| wvs[i].x < cx - (wvs[i].w)) {
					wvs[i].x = (cx + rando.nextInt(800) - 200f);
					// The result lies in wvsStart + wvsTop up to wvsStart + 399, so wvsTop must
					// stay below 400 or nextInt throws.
					wvs[i].y = (wvsStart + rando
							.nextInt(400 - (int) (wvsTop)) + wvsTop);

					// Left or right...
					if (rando.nextInt(2) == 0) {
						wvs[i].angle = 0; // Right...
						wvs[i].vx = rando.nextInt(50) / 100f;
					} else {
						wvs[i].angle = 180;
						wvs[i].vx = rando.nextInt(50) / 100f * -1;
					}
					wvs[i].angle = 0;
					wvs[i].vy = ((rando.nextInt(500) / 1000f + .20f) * -1);
					wvs[i].a = .01f + (rando.nextInt(10) / 100f);
					wvs[i].arate = (rando.nextInt(600) / 1000f) + 1.01f;
					wvs[i].wrate = .99f + rando.nextInt(9) / 1000f;
					if (rando.nextInt(2) == 0)
						wvs[i].xmult = 1f;
					else
						wvs[i].xmult = -1f;
					wvs[i].w = 720 + rando.nextInt(120);
					// Waves keep a 4:1 shape, so a width of 720 gives a height of 180.
					wvs[i].h = wvs[i].w * .25f;
					wvs[i].increase = true;
					wvs[i].grow = true;

				}
				// The size before this update's shrink is kept so the position can be re-centred
				// below.
				wvshlast = wvs[i].h;
				wvswlast = wvs[i].w;
				wvs[i].h *= .999f;
				wvs[i].w *= .999f;

				// Above wvsTop a wave stops growing and loses 5% of its alpha per update until it
				// falls under .05 and respawns.
				if (wvs[i].y < wvsTop) {
					wvs[i].grow = false;
					wvs[i].a *= .95f;
				} else if (wvs[i].grow)
					if (wvs[i].a < .35)
						wvs[i].a *= wvs[i].arate;
					else
						wvs[i].grow = false;
				else if (!wvs[i].grow)
					wvs[i].a *= (2 - wvs[i].arate);
				// Adding half the shrink keeps the wave centred as it shrinks. For example, a
				// width going from 800 to 799.2 moves x right by 0.4.
				wvs[i].x += wvs[i].vx + (wvswlast - wvs[i].w) / 2f;
				wvs[i].y += wvs[i].vy + (wvshlast - wvs[i].h) / 2f;
			}
		}

		public void waterMenuUpdate() {
			int i;
			for (i = 0; i < 10; i++) {
				if (bwX[i] > 400) {
					bwX[i] = -173;
				} else if (bwX[i] < -173)
					bwX[i] = 400;
				bwX[i] += bwXrate[i];
			}
			// State 7 moves the storefront strips, 3 rows of 5, at a quarter of the boat's wave
			// speed. Each row uses the speed entry of its own index.
			if (state == 7) {
				for (i = 0; i < 3; i++) {
					for (int j = 0; j < 5; j++) {
						storefrontWaterX[i][j] += frontWaterVX[myD][i] * .25f;
						if (storefrontWaterX[i][j] < -150)
							storefrontWaterX[i][j] = DISW[i] - 100;
						else if (storefrontWaterX[i][j] + 100 > DISW[i])
							storefrontWaterX[i][j] = -150;
					}
				}
			} else {
				for (i = 0; i < 5; i++) {
					// Outside state 7 only the player's boat waves move, at half speed, wrapping
					// across the boat's width.
					frontWaterX[myD][i] += frontWaterVX[myD][i] * .5f;
					if (frontWaterX[myD][i] < -150)
						frontWaterX[myD][i] = dr[myD].w;
					else if (frontWaterX[myD][i] > dr[myD].w)
						frontWaterX[myD][i] = -150;
				}
			}

			for (i = 0; i < backwatertotal; i++) {
				backWaterX[i] += backWaterVX[i];
				if (backWaterX[i] < cx - 150 || backWaterH[i] < 0) {
					backWaterX[i] = cx + 800;
					backWaterGrow[i] = true;
					backWaterH[i] = 0;
					backWaterY[i] = rando.nextInt(200) + 120;
					backWaterVX[i] = rando.nextInt(200) / 100f * -1;
				} else if (backWaterX[i] > cx + 800 || backWaterH[i] < 0) {
					backWaterX[i] = cx - 150;
					backWaterGrow[i] = true;
					backWaterH[i] = 0;
					backWaterY[i] = rando.nextInt(200) + 120;
					backWaterVX[i] = rando.nextInt(200) / 100f;
				} else if (backWaterH[i] < 21 && backWaterGrow[i])
					backWaterH[i] += .1f;
				else if (backWaterH[i] > 0) {
					backWaterGrow[i] = false;
					backWaterH[i] -= .1f;
				} else
					backWaterX[i] = cx + rando.nextInt(800);
			}

			for (i = 0; i < wvs.length; i++) {
				// Respawn a wave once it has faded out or drifted off screen
				if (!wvs[i].grow && wvs[i].a < .1f
						|| wvs[i].x < cx - (wvs[i].w)
						|| wvs[i].y < 0f - wvs[i].h) {
					// Menu waves respawn anywhere in x -100 to 499 and y -100 to 339.
					wvs[i].x = (0 + rando.nextInt(600) - 100);
					wvs[i].y = (0 + rando.nextInt(440) - 100);

					// Left or right...
					if (rando.nextInt(2) == 0) {
						wvs[i].angle = 0; // Right...
						wvs[i].vx = rando.nextInt(50) / 100f;
					} else {
						wvs[i].angle = 180;
						wvs[i].vx = rando.nextInt(50) / 100f * -1;
					}
					wvs[i].angle = 0;
					wvs[i].vy = ((rando.nextInt(250) / 1000f + .20f) * -1);
					wvs[i].a = .01f + rando.nextInt(5) / 100f;
					wvs[i].arate = (rando.nextInt(300) / 1000f) + 1.01f;
					wvs[i].wrate = .99f + rando.nextInt(5) / 1000f;
					if (rando.nextInt(2) == 0)
						wvs[i].xmult = 1f;
					else
						wvs[i].xmult = -1f;
					wvs[i].w = 700 + rando.nextInt(120);
					wvs[i].h = wvs[i].w * .25f;
					wvs[i].increase = true;
					wvs[i].grow = true;

				}
				wvshlast = wvs[i].h;
				wvswlast = wvs[i].w;
				wvs[i].h *= .999f;
				wvs[i].w *= .999f;

				if (wvs[i].y < -30) {
					wvs[i].grow = false;
					wvs[i].a *= .95f;
				} else if (wvs[i].grow)
					if (wvs[i].a < .35)
						wvs[i].a *= wvs[i].arate;
					else
						wvs[i].grow = false;
				else if (!wvs[i].grow)
					wvs[i].a *= (2 - wvs[i].arate);
				wvs[i].x += wvs[i].vx + (wvswlast - wvs[i].w) / 2f;
				wvs[i].y += wvs[i].vy + (wvshlast - wvs[i].h) / 2f;
			}
		}

		/**
		 * Draws boat i in layers: shadow, body, paint, boatL, rear flame, motor, nos bottle,
		 * waves, front flame. Later layers cover earlier ones, so the order matters.
		 */
		public void vehiclePresent(float deltaTime, int i) {
			waterRoosterFling(deltaTime, i);
			if (!dr[i].brokeUp) {
				// Normal boat;
				sb.beginBatch(boattex[i], dr[i].r * .80f, dr[i].g * .80f,
						dr[i].b * .80f, .5f);
				// toCart writes its result into oo, so it must run before each drawSprite.
				toCart(dr[i].x + dr[i].tXDelta - (dr[i].ybase - dr[i].y) / 2,
						dr[i].ybase + 5 - (dr[i].ybase - dr[i].y) / 2,
						dr[i].w + (dr[i].ybase - dr[i].y), dr[i].h
								+ (dr[i].ybase - dr[i].y), 800, 480);
				sb.drawSprite(oo[0], oo[1], dr[i].w
						+ (dr[i].ybase - dr[i].y), dr[i].h
						+ (dr[i].ybase - dr[i].y), 0, boat[i]);
				sb.endBatch();
				sb.beginBatch(boattex[i], dr[i].r, dr[i].g, dr[i].b, 1f);
				toCart(dr[i].x + dr[i].tXDelta, dr[i].y - dr[i].bobY
						- dr[i].overWater - dr[i].inAirAmt, dr[i].w, dr[i].h,
						800, 480);
				sb.drawSprite(oo[0], oo[1], dr[i].w, dr[i].h,
						dr[i].angle, boat[i]);
				sb.endBatch();
				sb.beginBatch(boattex[i], dr[i].pr, dr[i].pg, dr[i].pb, 1f);
				toCart(dr[i].x + dr[i].tXDelta, dr[i].y - dr[i].bobY
						- dr[i].overWater - dr[i].inAirAmt, dr[i].w, dr[i].h,
						800, 480);
				sb.drawSprite(oo[0], oo[1], dr[i].w, dr[i].h,
						dr[i].angle, boatP[i][dr[i].p]);
				sb.endBatch();
				sb.beginBatch(boattex[i]);
				toCart(dr[i].x + dr[i].tXDelta, dr[i].y - dr[i].bobY
						- dr[i].overWater - dr[i].inAirAmt, dr[i].w, dr[i].h,
						800, 480);
				sb.drawSprite(oo[0], oo[1], dr[i].w, dr[i].h,
						dr[i].angle, boatL[i]);
				sb.endBatch();

				if (!dr[i].brokeUp && !exploded[i])
					vehiclePresentFlameBack(deltaTime, i);
				sb.beginBatch(motorT[dr[i].showMotor]);
				toCart(dr[i].x + dr[i].tXDelta + dr[i].mX, dr[i].y - dr[i].bobY
						- dr[i].overWater + dr[i].mY - dr[i].inAirAmt
						+ dr[i].lowestY, dr[i].mW, dr[i].mH, 800, 480);
				sb.drawSprite(oo[0], oo[1], dr[i].mW, dr[i].mH,
						dr[i].angle,
						motor[dr[i].mC][dr[i].showMotor][dr[i].blower][dr[i].mI]);
				sb.endBatch();
				// The nos bottle is drawn only with motor 0.
				if (dr[i].showMotor == 0 && dr[i].nos) {
					sb.beginBatch(Assets.tp);
					toCart(dr[i].x + dr[i].tXDelta + dr[i].nX, dr[i].y
							- dr[i].bobY - dr[i].overWater + dr[i].nY
							- dr[i].inAirAmt + dr[i].lowestY, dr[i].nW,
							dr[i].nH, 800, 480);
					sb.drawSprite(oo[0], oo[1], dr[i].nW, dr[i].nH,
							dr[i].angle, Assets.nosbottle);
					sb.endBatch();
				}

				sb.beginBatch(water, 1f, 1f, 1f, .7f);
				// Boat waves...
				for (int j = 0; j < 5; j++) {
					// Five 173x19 wave strips sit 15 below the hull bottom and are drawn over it.
					toCart((dr[i].x + dr[i].tXDelta) + frontWaterX[i][j],
							dr[i].ybase + dr[i].h - 15, 173f,
							19f, 800, 480);
					sb.drawSprite(oo[0], oo[1], 173f,
							19f, bluewave);

				}
				sb.endBatch();

				if (!dr[i].brokeUp && !exploded[i])
					vehiclePresentFlameFront(deltaTime, i);

				if (exploded[i])
					DoExplosion(deltaTime, i);
			} else {
				// Broken up piece of boat
				boatPiecePresent(i);
			}
			if (splash.size() > 0) {
				waterSplashFling(deltaTime, i);
			}
		}

        public void presentMiddle(float delta) {
            //tree and light display
            for (int i = 0; i < 2; i++) {
                // The bob rises and falls by waverate, turning one step past each end, so it runs
                // from just under 0 to just over waveheight.
                if (treebobDir[i]) {
                    treebobAmt[i] += waverate;
                    if (treebobAmt[i] > waveheight) treebobDir[i] = false;
                } else {
                    treebobAmt[i] -= waverate;
                    if (treebobAmt[i] < 0) treebobDir[i] = true;
                }
            }
            sb.beginBatch(Assets.tp);
            // toCart writes its result into oo, so every drawSprite must follow its own toCart
            // call before any other call overwrites oo.
            toCart(1700, 220 - treebobAmt[0], 66, 43, 800, 480);
            sb.drawSprite(oo[0], oo[1], 66, 43, Assets.treeshadow);
            toCart(1695, 240 - treebobAmt[1], 66, 43, 800, 480);
            sb.drawSprite(oo[0], oo[1], 66, 43, Assets.treeshadow);
            toCart(1700, 140 - treebobAmt[0], 66, 99, 800, 480);
            sb.drawSprite(oo[0], oo[1], 66, 99, Assets.tree[0]);

            // -1 draws no light. 0 to 4 draws the single light at that index. 5 draws lights 0 to
            // 3 together. Larger values draw nothing.
            if (treelighton > -1) {
                if (treelighton < 5) {
                    toCart(1700 + treelightX, 130 - treebobAmt[0] + treelightY[treelighton], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[treelighton]]);
                } else if(treelighton==5){
                    toCart(1700 + treelightX, 130 - treebobAmt[0] + treelightY[0], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[0]]);

                    toCart(1700 + treelightX, 130-treebobAmt[0]+treelightY[1], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[1]]);

                    toCart(1700+treelightX, 130-treebobAmt[0]+treelightY[2], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[2]]);

                    toCart(1700+treelightX, 130-treebobAmt[0]+treelightY[3], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[3]]);
                }
            }
            // The second tree is drawn after the first tree's lights, so it covers any overlap.
            toCart(1695, 160 - treebobAmt[1], 66, 99, 800, 480);
            sb.drawSprite(oo[0], oo[1], 66, 99, Assets.tree[1]);
            if (treelighton > -1) {
                if (treelighton < 5) {
                    toCart(1695 + treelightX, 150 - treebobAmt[1]+treelightY[treelighton], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[treelighton]]);
                } else if (treelighton == 5) {
                    toCart(1695+treelightX, 150-treebobAmt[1]+treelightY[0], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[0]]);

                    toCart(1695+treelightX, 150-treebobAmt[1]+treelightY[1], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[1]]);

                    toCart(1695+treelightX, 150-treebobAmt[1]+treelightY[2], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[2]]);

                    toCart(1695+treelightX, 150-treebobAmt[1]+treelightY[3], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[3]]);
                }
            }
            sb.endBatch();
            for (int i=0;i<4;i++) {
                // Once a buoy falls more than 348 units left of cx it jumps 9600 ahead, so four
                // buoys are reused rather than new ones made.
                if ((cx-348)>bouyLocX[i]) bouyLocX[i] += 9600;
                // This moves in 0.25 steps and turns around past ±5, which takes about 40 frames
                // each way.
                if (bouyYDir[i]) {
                    if (bouyAmtY[i] < 5) {
                        bouyAmtY[i] += .25f;
                    } else {
                        bouyYDir[i] = false;
                    }
                } else {
                    if (bouyAmtY[i] > -5) {
                        bouyAmtY[i] -= .25f;
                    } else {
                        bouyYDir[i] = true;
                    }
                }

                sb.beginBatch(water, 1f, 1f, 1f, .4f);
                // The negative height and 0.4 alpha draw a faint flipped copy 40 units above the
                // solid buoy below.
                toCart(bouyLocX[i], bouyAmtY[i] + 260, 25, -25, 800, 480);
                sb.drawSprite(oo[0], oo[1], 25, -25, bouy);
                sb.endBatch();
                sb.beginBatch(water);
                toCart(bouyLocX[i], 220 + bouyAmtY[i], 25, 25, 800, 480);
                sb.drawSprite(oo[0], oo[1], 25, 25, bouy);
                sb.endBatch();
            }

        }

        public void waterPresentFront() {
            //front along bottom
            sb.beginBatch(water);
            toCart(cx - 800, 382 * zoomAmt, 2400 * zoomAmt, 210 * zoomAmt, 800, 480);
            sb.drawSprite(oo[0], oo[1], 2400 * zoomAmt, 210 * zoomAmt, ctrlpanelbg);

            for (int i = 0; i < 10; i++) {
                // These waves sit 15 × zoomAmt below the top edge of the background drawn by
                // presentVenueBack, which uses the same bgAdjustY × 0.583 height.
                toCart(cx + bwX[i] - bgAdjustX, 380 + (bgAdjustY*.583f) - (15*zoomAmt), 273*zoomAmt, 19*zoomAmt, 800, 480);
                sb.drawSprite(oo[0], oo[1], 273 * zoomAmt, 19 * zoomAmt, blackwave);
            }
            sb.endBatch();
        }

        public void waterMenuPresentFront() {
            sb.beginBatch(water);
            for (int i = 0; i < 5; i++) {
                toCart(firstMenuLoc[1] + dr[myD].DISX + BLib.FMX[dr[myD].vC][dr[myD].vI] + frontWaterX[myD][i], dr[myD].DISY + dr[myD].DISH, 87 * BLib.ISM[dr[myD].vC][dr[myD].vI], 10 * BLib.ISM[dr[myD].vC][dr[myD].vI], 800, 480);
                sb.drawSprite(oo[0], oo[1], 87 * BLib.ISM[dr[myD].vC][dr[myD].vI], 10 * BLib.ISM[dr[myD].vC][dr[myD].vI], bluewave);
            }

            sb.endBatch();
        }

        public void waterStorePresentFront(int VS,int myCar) {
            for (int i = 0; i < 5; i++) {
                sb.beginBatch(water, 1f, 1f, 1f, .7f);
                toCart(DISX[myCar] + storefrontWaterX[myCar][i], DISY[myCar] + DISH[myCar] - 5, 87 * BLib.ISM[VS][myCar], 10 * BLib.ISM[VS][myCar], 800, 480);
                sb.drawSprite(oo[0], oo[1], 87 * BLib.ISM[VS][myCar], 10 * BLib.ISM[VS][myCar], bluewave);
                sb.endBatch();
            }
        }

        public void presentVenueBack() {
            //background behind racers
            sb.beginBatch(water);
            doAmt = leftMostFg + 5;
            // doAmt is fixed before the loop, so changing leftMostFg inside it changes which tiles
            // are drawn next frame, not how many are drawn now. Going forward with cx = 4000, the
            // tile at i = 2 ends at 2400, left of 3200, so leftMostFg moves up.
            for (int i = leftMostFg; i < doAmt; i++) {
                fgd = i * 800;
                if (dr[myD].fwd) {
                    if ((fgd - 0) + 800 < (cx - 800)) {
                        leftMostFg++;
                    }
                } else {
                    if (fgd > (cx + (800 * 2))) {
                        leftMostFg--;
                    }
                }

                // Tiles are 804 wide on an 800 step, so each overlaps the next by 4 units.
                toCart(fgd - 0, -0, 804, 380 + (bgAdjustY * .583f), 800, 480);
                sb.drawSprite(oo[0], oo[1], 804, 380 + (bgAdjustY * .583f), ws);
            }
            sb.endBatch();
        }

        public void presentVenueFront() {
            sb.beginBatch(Assets.tp);
            toCart(drFinishLine[1] + 15, 110, 3, 255, 800, 480);
            sb.drawSprite(oo[0], oo[1], 3, 255, -27, Assets.ropeshadow);
            toCart(drFinishLine[1] + 20, 110, 3, 255, 800, 480);
            sb.drawSprite(oo[0], oo[1], 3, 255, -27, Assets.ropeshadow);
            sb.endBatch();
            //sky
            skyShiftX = dr[myD].tXDelta * .006f;
            if ((skyShiftX) > 20) {
                skyShiftX = 20;
            }

            sb.beginBatch(water);
            toCart(cx - skyShiftX - bgAdjustX, 0 - bgAdjustY, 800 + 40 + (2 * bgAdjustX), 450 - 360 + bgAdjustY, 800, 480);
            sb.drawSprite(oo[0], oo[1], 800 + 40 + (2 * bgAdjustX), 450 - 360 + bgAdjustY, sky);
            sb.endBatch();

            sb.beginBatch(water);
            doAmt = leftMostMg + 6;
            // The bound is doAmt + 6, so 12 tiles are drawn from leftMostMg.
            for (int i = leftMostMg; i < doAmt + 6; i++) {
                // The step is 799 for an 800-wide tile, a 1-unit overlap. Adding cx / 2 makes this
                // layer scroll at half the camera speed.
                mgd = i * 800 - i;
                if (dr[myD].fwd) {
                    if ((mgd + (cx / 2)) + 800 < (cx - 800)) {
                        leftMostMg++;
                    }
                } else {
                    if (mgd > (cx + 800)) {
                        leftMostMg--;
                    }
                }
                toCart(mgd + (cx / 2), 20, 800, 480 - 390, 800, 480);

                sb.drawSprite(oo[0], oo[1], 800, 480 - 390, land);
            }
            landTop = VLib.landTop[selectedVenue];
            wvsTop = VLib.wvsTop[selectedVenue];
            wvsStart = 0;
            sb.endBatch();

            crowdPresent();
        }

        @Override
        public void update(float deltaTime) {
            // States not listed here do no update.
            switch (state) {
                case 1:
                    updatePlay(deltaTime);
                    break;
                case 2:
                    updateSetup(deltaTime);
                    break;
                case 3:
                    updateDesign(deltaTime);
                    break;
                case 6:
                    updateFirst(deltaTime);
                    break;
                case 7:
                    updateStore(deltaTime);
                    break;
                case 8:
                    updateBracket(deltaTime);
                    break;
                case 9:
                    updateSeason(deltaTime);
                    break;
                case 10:
                    updatePit(deltaTime);
                    break;
                case 11:
                    updatePlayers(deltaTime);
                    break;
                case 12:
                    updateNet(deltaTime);
                    break;
            }
        }

        public void updatePlayers(float deltaTime) {// 11 PLAYERS
            touchEvents = game.getInput().getTouchEvents();
            game.getInput().getKeyEvents();
            len = touchEvents.size();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    idleCount = 0.0f;
                    event = touchEvents.get(i);

                    // Maps the touch into the 800 × 480 layout and flips y, so the bottom edge is
                    // 0. A touch at the top of the screen gives y = 480.
                    touchPos.x = ((float) event.x / (float) glGraphics.getWidth()
                    ) * 800;
                    touchPos.y = ((1 - (float) event.y / (float) glGraphics.getHeight())
                    ) * 480;
                    System.out.println("x is " + touchPos.x + " y is " + touchPos.y);
                    // Only type 1 events act. Any event at all resets idleCount.
                    if (event.type == Input.TouchEvent.TOUCH_UP) {

                        // The language prompt takes the tap: the lower half picks 1 and the upper
                        // half picks 0.
                        if (setLanguage) {
                            if (touchPos.y < 240) {
                                lang = 1;
                            } else {
                                lang = 0;
                            }
                            ObscuredSharedPreferences.putInt(DragRace.this, "lng", lang);

                            setLanguage = false;
                        } else if (showSeasonResetWarning) {
                            showSeasonResetWarning = false;
                            // The left half confirms the player change and resets the season. The
                            // right half cancels and keeps the current player.
                            if (touchPos.x < 400) {
                                playSound(Assets.blip);
                                me = newme;

                                if (difficulty[me] > 2) proTree = true;
                                ObscuredSharedPreferences.putInt(DragRace.this, "me", me);
                                state = 6;
                                ResetSeason();
                            } else {
                                state = 6;
                            }
                        } else {
                            // A tap on the top strip stays on this screen.
                            if (touchPos.y > 420) {
                                playSound(Assets.blip);
                                state = 11;
                            } else {
                                if (touchPos.x < 400) {

                                    playSound(Assets.blip);

                                    // Taps in the gaps between row bands leave newme at its
                                    // earlier value.
                                    if (touchPos.y < 421 && touchPos.y > 330) {
                                        newme = 0;
                                    } else if (touchPos.y < 300 && touchPos.y > 230) {
                                        newme = 1;
                                    } else if (touchPos.y < 200 && touchPos.y > 130) {
                                        newme = 2;
                                    } else if (touchPos.y < 100) {
                                        newme = 3;
                                    }
                                } else {
                                    playSound(Assets.blip);
                                    if (touchPos.y < 421 && touchPos.y > 330) {
                                        newme = 4;
                                    } else if (touchPos.y < 300 && touchPos.y > 230) {
                                        newme = 5;
                                    } else if (touchPos.y < 200 && touchPos.y > 130) {
                                        newme = 6;
                                    } else if (touchPos.y < 100) {
                                        newme = 7;
                                    }
                                }
                                // Switching to another player after a race of the season has
                                // started asks for confirmation first.
                                if (newme != me && me > -1 && nextRace > 0) {
                                    showSeasonResetWarning = true;
                                } else {
                                    me = newme;
                                    ObscuredSharedPreferences.putInt(DragRace.this, "me", me);
                                    LoadVehicle(myD, me, "updatePlayers(12)", false);
                                    state = 6;
                                }
                            }
                        }
                    }
                }
            }
        }

		public void updateFirst(float deltaTime) {

			if (this.checkForWifiOn) {

				if (mWifi.isConnected()) {
					checkForWifiOn = false;
					wifion = true;
				} else {
					trynum = trynum + 1;
				}

			}

			// Giving up after 100 failed checks stops polling. Resetting trynum lets a later check
			// start a fresh count.
			if (trynum == 100) {
				trynum = 0;
				this.checkForWifiOn = false;
				ShowToast(0);
			}

			// now see if they touched screen.

			touchEvents = game.getInput().getTouchEvents();
			// Key events are read and dropped; this screen acts only on touches.
			game.getInput().getKeyEvents();

			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				idleCount = 0f;
				event = touchEvents.get(i);
				// map the touch to an 800x480 screen with y pointing up
				touchPos.x = ((float) event.x / glGraphics.getWidth())
						* 800.0F;
				// For example, on a 960-pixel-high screen a touch at y = 240 maps to (1 - 0.25) *
				// 480 = 360.
				touchPos.y = (1 - ((float) event.y / glGraphics.getHeight()))
						* 480.0F;

				// Branch order is the priority. Open popups (sponsor, league warning) take the
				// release before any button under them is tested.
				if (event.type == Input.TouchEvent.TOUCH_UP) {

					if (showSponsor) {
						showSponsor = false;
						if (!sponsorWarning) {
							MoneyAd mAd = new MoneyAd();
							mAd.moneyAdded = sponsorPayout[sponsorLevel];
							new Thread(mAd).start();
						} else {
							sponsorWarning = false;
						}
					} else if (warnAboutQuittingSeason) {
						// a touch on the left confirms switching the league
						// and resets the season

						if (event.type == Input.TouchEvent.TOUCH_UP) {

							// A release on the right half only dismisses the warning. The league
							// and season stay unchanged.
							if (touchPos.x < 400) {
								if (league == 1) {
									league = 0;
								} else {
									league = 1;
								}
								ObscuredSharedPreferences.putInt(DragRace.this, "league", league);
								LoadSeason(league);
								ResetSeason();
							}
							warnAboutQuittingSeason = false;
						}
					} else if (touchPos.y > 400 && touchPos.x > 750) {

						playSound(Assets.blip);
						if (lang == 0) {
							lang = 1;
						} else {
							lang = 0;
						}
						ObscuredSharedPreferences.putInt(DragRace.this, "lng", lang);

					} else if (touchPos.y > 360 && touchPos.x < 400) {

						playSound(Assets.blip);
						LaunchAd();
					} else if (touchPos.x > 40 && touchPos.x < 400) {
						if (touchPos.y > 290 && touchPos.y < 360) {

							playSound(Assets.blip);
							practice = false;
							nrace = false;

							// nextRace of 0 means no season exists yet, so one is built before
							// state 9 shows it.
							if (nextRace == 0) {
								CreateSeason();
							}

							ChangeState(9);
						} else if (touchPos.y > 150 && touchPos.y < 280) {

							if (touchPos.x < 180) {
								playSound(Assets.blip);
								LaunchTwitterInRace();
							} else {
								playSound(Assets.blip);
								LoadStoreVehicles(storeClass);
								ChangeState(7);
							}

						} else if (touchPos.y > 30 && touchPos.y < 120) {

							playSound(Assets.blip);
							ChangeState(2);

						}
					} else if (touchPos.x > 424 && touchPos.x < 800) {
						if (touchPos.y > 360 && touchPos.y < 420) {

							playSound(Assets.blip);
							GoBuyMoneyInRace(25000);

						} else if (touchPos.y > 240 && touchPos.y < 340) {

							// no action for this area
						} else if (touchPos.y > 120 && touchPos.y < 230) {
							if (touchPos.x < 600) {

								// nextRace > 0 means a season is in progress. Switching then needs
								// the confirmation handled in the warnAboutQuittingSeason branch.
								if (nextRace > 0) {

									// a season is running, ask before
									// switching the league

									playSound(Assets.blip);
									warnAboutQuittingSeason = true;
								} else {

									playSound(Assets.blip);
									if (league == 1) {
										league = 0;
									} else {
										league = 1;
									}
									ObscuredSharedPreferences.putInt(DragRace.this, "league", league);
									LoadSeason(league);
									ResetSeason();
								}

							} else {

								playSound(Assets.blip);
								state = 11;
							}
						} else if (touchPos.y > 20 && touchPos.y < 110) {

							if (touchPos.x > 700) {

								playSound(Assets.blip);
								LaunchFacebookInRace();

							} else {

								playSound(Assets.blip);
								GoToPractice(deltaTime);
								ChangeState(1);
							}
						}
					}
				}

			}
		}

		// ******************* network update ***********

		public void updateNet(float deltaTime) {
			// The held wager is handed back once when the flag is set. A wager of zero or less is
			// not added.
			if (nwagerHeld == true) {
				nwagerHeld = false;
				if (mywager > 0) {
					MoneyAd mAd = new MoneyAd();
					mAd.moneyAdded = mywager;
					new Thread(mAd).start();
				}
			}

			if (goStartMulticasting) {
				goStartMulticasting = false;

				playSound(Assets.blip);
				ResetNet(2);
			}

			touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();

			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				idleCount = 0f;
				event = touchEvents.get(i);
				touchPos.x = ((float) event.x / glGraphics.getWidth())
						* 800.0F;
				touchPos.y = (1 - ((float) event.y / glGraphics.getHeight()))
						* 480.0F;

				if (touchPos.y < 40) { // bottom row

					// This is set for any event in the bottom row, not only a release.
					UNLOAD_GAME_STORE = true;
					if (event.type == Input.TouchEvent.TOUCH_UP) {

						playSound(Assets.blip);
						// The 800-wide row is split into thirds at 266 and 532.
						if (touchPos.x < 266) {

							ResetNet(0);
							state = lastState;

						} else if (touchPos.x < 532) { // ATM

							showATM = true;
						} else {

							ResetNet(0);
							ChangeState(2);
						}
					}

				} else if (touchPos.y < 150) {
					if (gotGameInvite) {

						if (event.type == Input.TouchEvent.TOUCH_UP) {

							playSound(Assets.blip);
							if (touchPos.x < 200) {
								gotGameInvite = false;
								inviteDenied = true;
							} else {
								lasttxreason = 2;
								txreason = 2;
								inviteAccepted = true;
							}
						}
					} else {
						if (touchPos.x > 300) {
							if (event.type == Input.TouchEvent.TOUCH_UP) {
								if (nLoaded == true) {
									playSound(Assets.blip);
									nrace = true;
									iWent = true;

									// only go into race if the other player
									// has went or is ready
									if (nPlayerWent == true
											|| nPlayerReady == true) {
										GoToNRace(deltaTime);
										ChangeState(1);
									}
								}
							}
						} else {

							if (sentInvite == false) {

								if (event.type == Input.TouchEvent.TOUCH_UP) {
									updateWager = false;
									int doWeHaveAValidInvite = 0; // set when
																	// a filled
																	// slot was
																	// touched
									playSound(Assets.blip);
									if (touchPos.y > 120) { // top one

										if (touchPos.x < 200) {

											updateWager = false;
										} else { // send invite
											// Clearing every nwagerSet on release means the next
											// press on any slot restarts its wager at 1.
											nwagerSet[0] = false;
											nwagerSet[1] = false;
											nwagerSet[2] = false;
											if (nRaceSlotFilled[0] == true) {
												doWeHaveAValidInvite = 1;
												mywager = nwagers[0];
												nwager = mywager;
												sentInviteToHost = nRaceSlotHost[0];
												sentInviteToLanePicker = nRaceSlotLanePicker[0];
											}
										}
									} else if (touchPos.y > 90) { // middle one

										if (touchPos.x < 200) {
											updateWager = false;
										} else { // send invite
											nwagerSet[0] = false;
											nwagerSet[1] = false;
											nwagerSet[2] = false;
											if (nRaceSlotFilled[1] == true) {
												doWeHaveAValidInvite = 1;
												mywager = nwagers[1];
												nwager = mywager;
												sentInviteToHost = nRaceSlotHost[1];
												sentInviteToLanePicker = nRaceSlotLanePicker[1];
											}
										}
									} else { // its bottom one

										if (touchPos.x < 200) {
											updateWager = false;
										} else { // send invite
											nwagerSet[0] = false;
											nwagerSet[1] = false;
											nwagerSet[2] = false;
											if (nRaceSlotFilled[2] == true) {
												doWeHaveAValidInvite = 1;
												mywager = nwagers[2];
												nwager = mywager;
												sentInviteToHost = nRaceSlotHost[2];
												sentInviteToLanePicker = nRaceSlotLanePicker[2];
											}
										}
									}
									// An empty slot leaves sentInvite false, so the player can
									// still pick another slot.
									if (doWeHaveAValidInvite == 1) {
										sentInvite = true;
									}
								}

								// Touch down picks a slot and starts its wager. Release at x >=
								// 200 then sends the invite with whatever the wager has grown to.
								if (event.type == Input.TouchEvent.TOUCH_DOWN) {
									if (touchPos.y > 120) { // top one

										updateWager = true;
										updateWagerNumber = 0;
										// This only restarts at 1 when the slot isn't already set
										// and holds a racer. Further touch-down events on the same
										// slot keep the growing value.
										if (nwagerSet[0] == false
												&& nRaceSlotFilled[0] == true) {
											nwagers[0] = 1; // start the held
															// wager at 1
											nwagers[1] = 0; // and 0 the others
															// out
											nwagers[2] = 0;
											nwagerSet[0] = true;
											nwagerSet[1] = false;
											nwagerSet[2] = false;
										}
									} else if (touchPos.y > 90) { // middle
																	// one
										updateWager = true;
										updateWagerNumber = 1;
										if (nwagerSet[1] == false
												&& nRaceSlotFilled[1] == true) {
											nwagers[0] = 0;
											nwagers[1] = 1;
											nwagers[2] = 0;
											nwagerSet[0] = false;
											nwagerSet[1] = true;
											nwagerSet[2] = false;
										}
									} else { // bottom one
										updateWager = true;
										updateWagerNumber = 2;
										if (nwagerSet[2] == false
												&& nRaceSlotFilled[2] == true) {
											nwagers[0] = 0;
											nwagers[1] = 0;
											nwagers[2] = 1;
											nwagerSet[0] = false;
											nwagerSet[1] = false;
											nwagerSet[2] = true;
										}
									}
								}
							}
						}
					}

				}

			} // for ()

			// This runs once per update, not per event, so a held slot's wager compounds by 1.2
			// every frame until release. Passing the player's money sends it back to 2.
			if (updateWager == true) {
				nwagers[updateWagerNumber] *= 1.20f;
				if (nwagers[updateWagerNumber] > money) {
					nwagers[updateWagerNumber] = 2; // wrap back once the wager
													// exceeds the money
				}

			}

		}

		public void updateSeason(float deltaTime) {

			touchEvents = game.getInput().getTouchEvents();

			len = touchEvents.size();
			for (int i = 0; i < len; i++) {

				event = touchEvents.get(i);
				touchPos.x = ((float) event.x / glGraphics.getWidth())
						* 800.0F;
				touchPos.y = (1 - ((float) event.y / glGraphics.getHeight()))
						* 480.0F;

				if (warnAboutQuittingSeason) {
					// a touch on the left confirms quitting the season

					if (event.type == Input.TouchEvent.TOUCH_UP) {

						if (touchPos.x < 400) {

							ResetSeason();
							ChangeState(6);
						}
						warnAboutQuittingSeason = false;
					}
				} else if (touchPos.y < 80) {
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						if (touchPos.x < 266) {

							playSound(Assets.blip);
							state = 6;
						} else if (touchPos.x < 532) {

							playSound(Assets.blip);

							BuildStandingsArray(false);
							payoutPopupOn = false;
							showingStandings = true;
							raceOver = true;
							ChangeState(8);
						} else {

							playSound(Assets.blip);
							lastState = 9;
							state = 10;
						}
					}
				} else if (touchPos.y < 240) {
					if (event.type == Input.TouchEvent.TOUCH_UP) {

						playSound(Assets.blip);
						thisRace = nextRace;
						// newRace gates the one-time setup. The entry fee is charged and a bracket
						// is drawn only on the first tap. Later taps just reopen state 8 on the
						// saved bracket.
						if (newRace) {

							MoneyRm mRm = new MoneyRm();
							// The entry fee is looked up by league and race index and removed on
							// its own thread.
							mRm.moneyRemoved = raceEntry[league][thisRace];
							new Thread(mRm).start();

							distance = raceDistance[league][thisRace];
							distanceStr = Integer.toString(distance) + "ft";
							waveheight = waveHt[league][thisRace];
							waverate = waveRt[league][thisRace];

							showBracket = true;
							countBracketTime = true;
							bracketTime = timeToNextRace[0];
							newRace = false;

							// shuffle the eight racers into the bracket
							int myRand;
							int[] sarray = { 0, 1, 2, 3, 4, 5, 6, 7 };
							// Fisher-Yates shuffle: j walks down from 7 to 1, and each pass swaps
							// slot j with a random slot in 0..j. Math.random() is below 1, so
							// myRand never exceeds j and every order of the eight racers is
							// equally likely.
							for (int j = sarray.length - 1; j > 0; j--) {
								myRand = (int) (Math.random() * (j + 1));
								int as = sarray[j];
								sarray[j] = sarray[myRand];
								sarray[myRand] = as;
							}

							boolean gimmeMyOpponent = false;
							// Adjacent slots race each other: pairs (0,1), (2,3), (4,5), (6,7).
							// For example, if me lands in slot 5, myLastBracket is 2 and the
							// opponent is tourn[0][4]. If me lands in slot 4, the opponent is
							// filled in on the next pass through gimmeMyOpponent.
							for (int s = 0; s < 8; s = s + 1) {

								// This must be written before the me check, because the odd-slot
								// branch reads tourn[0][s - 1] from the previous pass.
								tourn[0][s] = sarray[s];

								if (gimmeMyOpponent) {
									myOpponent = sarray[s];
									gimmeMyOpponent = false;
								}
								if (sarray[s] == me) {
									myTournamentPosition = s;
									myLastBracket = s / 2; // pair index
									if (s % 2 > 0) { // odd slot: opponent is
														// the previous entry
										myDToSetInGoToRace = 1;
										opDToSetInGoToRace = 0;
										myOpponent = tourn[0][s - 1];
									} else {
										myDToSetInGoToRace = 0;
										opDToSetInGoToRace = 1;
										gimmeMyOpponent = true;
									}
								}
							}

							// save the bracket and reset the race points
							for (int s = 0; s < 8; s = s + 1) {
								ObscuredSharedPreferences.putInt(DragRace.this, "tourn[0][" + s + "]",
										tourn[0][s]);
								// Race points for all eight slots are zeroed and stored along with
								// the new bracket.
								racePoints[0][s] = 0;
								ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[0][" + s + "]", 0);
							}

						}

						ChangeState(8);
						inARace = true;
						ObscuredSharedPreferences.putBoolean(DragRace.this, "inARace", inARace);
						round = 1;
						ObscuredSharedPreferences.putInt(DragRace.this, "round", round);

					}
				}
			}
		}


        public void updateStore( float deltaTime) {

            touchEvents = game.getInput().getTouchEvents();
            len = touchEvents.size();

            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);
                // Map the raw touch onto an 800x480 virtual screen with y flipped so 0 is the
                // bottom edge. For example, a touch at (540, 0) on a 1080x960 display gives (400,
                // 480).
                touchPos.x = (event.x / (float)glGraphics.getWidth()) * 800f;
                touchPos.y = (1 - event.y / (float)glGraphics.getHeight()) * 480f;

                // While the ATM overlay is open it takes every touch, and the store underneath
                // ignores input.
                if (showATM) {
                    if (event.type == Input.TouchEvent.TOUCH_UP){
                        updateATM();
                    }
                }else{

                    // The bottom strip is split into thirds at x 266 and 534. UNLOAD_GAME_STORE is
                    // set for any event type in this strip, but only type 1 events trigger an
                    // action.
                    if (touchPos.y < 80) {	//	**** TOP CONTROL
                        UNLOAD_GAME_STORE = true;
                        if (event.type == Input.TouchEvent.TOUCH_UP){
                            playSound(Assets.blip);
                            if (touchPos.x < 266) {
                                state = lastState;
                            } else if (touchPos.x < 534) {
                                GoBuyMoneyInRace(25000);
                            } else {
                                ChangeState(2);
                            }
                        }
                    } else {

                        if (touchPos.x < 60) {	//	**** LEFT CONTROL
                            if (event.type == Input.TouchEvent.TOUCH_UP){
                                storeClass--;
                                // Step back through the classes, wrapping from 0 to the last index
                                // of BLib.vW.
                                if(storeClass < 0) storeClass = BLib.vW.length - 1;
                                LoadStoreVehicles(storeClass);
                                playSound(Assets.blip);
                            }
                        } else if (touchPos.x > 740) {	//	**** RIGHT CONTROL
                            if (event.type == Input.TouchEvent.TOUCH_UP){
                                storeClass++;
                                // Step forward through the classes, wrapping past the last index
                                // back to 0.
                                if(storeClass == BLib.vW.length) storeClass = 0;
                                LoadStoreVehicles(storeClass);
                                playSound(Assets.blip);
                            }
                        } else if (classLocked[storeClass]) {

                            if (event.type == Input.TouchEvent.TOUCH_UP){

                                // On a locked class, the upper half of the panel unlocks with game
                                // money and the lower half goes through UnlockClassInRace.
                                if (touchPos.y < 240) {
                                    if (money >= unlockCost[storeClass]) {	//	**** UNLOCK CLASS
                                        playSound(Assets.blip);
                                        MoneyRm mrm = new MoneyRm();
                                        mrm.moneyRemoved = unlockCost[storeClass];
                                        // The money is removed on a separate thread, while the
                                        // class is saved and unlocked straight away below.
                                        new Thread(mrm).start();

                                        // The stored value is 1100 plus the class index, so class
                                        // 3 is saved as 1103 under the key "cl[3]".
                                        int decoded = 1100 + storeClass;
                                        ObscuredSharedPreferences.putInt(DragRace.this, "cl[" + storeClass + "]", decoded);
                                        classLocked[storeClass] = false;
                                    } else {
                                        playSound(Assets.click);
                                    }
                                } else {

                                    playSound(Assets.blip);
                                    UnlockClassInRace(storeClass);
                                }
                            }

                        } else if (touchPos.y > 310 && touchPos.y < 420){ // ***** VEHICLE1


                            if (event.type == Input.TouchEvent.TOUCH_UP){
                                playSound(Assets.blip);
                                // The middle column, strictly between x 400 and 600, sells.
                                // Anywhere else on the row buys the vehicle or selects it if
                                // already owned.
                                if (touchPos.x < 600 && touchPos.x > 400) {
                                    SellDragster(storeClass, 0, sVehicleSalePrice[0]);
                                } else {

                                    if (!bought[0]) {

                                        // When money is short, the purchase is skipped silently
                                        // apart from the blip already played.
                                        if (money >= sVehiclePurchasePrice[0]) {
                                            NewVehicle(storeClass, 0, sVehiclePurchasePrice[0]);
                                        }

                                    } else {

                                        // Save the chosen class and slot before reloading. The
                                        // store then reopens on the class of the vehicle actually
                                        // loaded.
                                        ObscuredSharedPreferences.putInt(DragRace.this, "myVC", storeClass);
                                        ObscuredSharedPreferences.putInt(DragRace.this, "myVI", 0);
                                        LoadVehicle(myD, me, "updateStore(14)", false);
                                        LoadStoreVehicles(dr[myD].vC);
                                    }

                                }
                            }
                        } else if (touchPos.y > 190 && touchPos.y < 300){ // ***** VEHICLE2
                            if (event.type == Input.TouchEvent.TOUCH_UP){
                                playSound(Assets.blip);
                                if (touchPos.x < 600 && touchPos.x > 400) {
                                    SellDragster(storeClass, 1, sVehicleSalePrice[1]);
                                } else {


                                    if (!bought[1]) {

                                        if (money >= sVehiclePurchasePrice[1]) {
                                            NewVehicle(storeClass, 1, sVehiclePurchasePrice[1]);
                                        }

                                    } else {

                                        ObscuredSharedPreferences.putInt(DragRace.this, "myVC", storeClass);
                                        ObscuredSharedPreferences.putInt(DragRace.this, "myVI", 1);
                                        LoadVehicle(myD, me, "updateStore()", false);
                                        LoadStoreVehicles(dr[myD].vC);
                                    }

                                }
                            }
                        } else if (touchPos.y > 50 && touchPos.y < 180){ // ***** VEHICLE3

                            if (event.type == Input.TouchEvent.TOUCH_UP){
                                playSound(Assets.blip);
                                if (touchPos.x < 600 && touchPos.x > 400) {
                                    SellDragster(storeClass, 2, sVehicleSalePrice[2]);
                                } else {

                                    if (!bought[2]) {

                                        if (money >= sVehiclePurchasePrice[2]) {
                                            NewVehicle(storeClass, 2, sVehiclePurchasePrice[2]);
                                        }

                                    } else {

                                        ObscuredSharedPreferences.putInt(DragRace.this, "myVC", storeClass);
                                        ObscuredSharedPreferences.putInt(DragRace.this, "myVI", 2);
                                        LoadVehicle(myD, me, "updateStore", false);
                                        LoadStoreVehicles(dr[myD].vC);
                                    }

                                }
                            }

                        }
                    }

                }
            }

        }

		// Touch handling for the setup screen in the GameInstance screen, and the helpers that buy
		// and load setup parts.
		/*
		 * Setup screen: touches are read in the 800x480 virtual space, and the first matching screen
		 * region in updateSetup handles each event.
		 */

		/**
		 * Regions are tested in order, so earlier ones take priority. A release counts as a tap
		 * when it lands within 12 virtual pixels of the press horizontally; otherwise SetPartSnap
		 * runs instead.
		 */
		public void updateSetup(float deltaTime) {
			touchEvents = game.getInput().getTouchEvents();
			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				// Any touch event resets the idle counter.
				idleCount = 0f;
				event = touchEvents.get(i); 
				// scale to the 800x480 virtual resolution
				touchPos.x = ((float) event.x / glGraphics.getWidth())
						* 800f;
				// Y is flipped so it grows upward: a raw y of 0 maps to 480, and the bottom edge
				// maps to 0.
				touchPos.y = (1 - ((float) event.y / glGraphics.getHeight())) * 480f;
				if (event.type == Input.TouchEvent.TOUCH_DOWN) {
					isDown = true;
					snapToPart = true;
					checkIfUpIsForClick = false;
					lastDown = touchPos.x;
					lastDrag = touchPos.x;
					origX = touchPos.x;
					origY = touchPos.y;
					showPartName = false;
				}
				// Bottom strip. The left and right thirds always respond here; the middle third
				// responds only when presentSetupType is -1.
				if (touchPos.y < 80&&(touchPos.x<266||touchPos.x>534||presentSetupType==-1)&&!dragged) {
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown = false;
						lastUp = touchPos.x;
						if (lastDown - lastUp < 12
								&& lastDown - lastUp > -12) {
							playSound(Assets.blip);
							if (touchPos.x<266){
								if (lastState==9) {
								state = 9;	
								}else if (lastState==6) {
									state = 6;
								}
							}else if (touchPos.x<534){
								GoBuyMoneyInRace(25000);
							}else {
								state = 7;
							}
								// ResetSetup runs after every tap in this strip, even when
								// lastState is neither 9 nor 6 and state is unchanged.
								ResetSetup();
						}else {
							SetPartSnap();
						} 
					}
				}else if (touchPos.y > 384 && !dragged
						&&!doingSetupOption) { 
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown=false;
							// Top strip: the top-left corner sets nextClass. Anywhere else, x
							// below 200 picks the opposite transition direction. Both paths store
							// the current height before the transition starts.
							if (touchPos.y > 460
								&& touchPos.x < 400) {
							SmokeCreate();
							changedSetupTractor = false;
							tractorSetupTransition = true;
							ResetSetup();
							updatesetup_tractorAngleIncreasing = true;
							angleAmt = upAmt = 20;
							updateSetupAccel = 0.1f;
							minY = -1000000f;
							ObscuredSharedPreferences.putFloat(DragRace.this, "height[" + dr[myD].vC + "]["
									+ dr[myD].vI + "]", dr[myD].height);
							tractorTransitionDirection = true;
							nextClass = true;
						} else {
							SmokeCreate();
							changedSetupTractor = false;
							tractorSetupTransition = true;
							ResetSetup();
							updatesetup_tractorAngleIncreasing = true;
							angleAmt = upAmt = 20;
							updateSetupAccel = 0.1f;
							minY = -1000000f;
							ObscuredSharedPreferences.putFloat(DragRace.this, "height[" + dr[myD].vC + "]["
									+ dr[myD].vI + "]", dr[myD].height);
							if (touchPos.x < 200) {
								tractorTransitionDirection = false;
							} else {
								tractorTransitionDirection = true;
							}
						}
						NextSetupTractorClassAndIndex();
						LoadVehicle(myD, me, "updateSetup()", false);
					}
				}else if (touchPos.x < 110 && origX < 110
						&& !dragged) {
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown = false;
						lastUp = touchPos.x;
						if (lastDown - lastUp < 12
								&& lastDown - lastUp > -12) {
							if (touchPos.y > 200
									&& touchPos.y < 277) {
								if (presentSetupType != 2) {
									SelectSetupCategory(2, 4);
								}
							} else if (touchPos.y > 280
									&& touchPos.y < 330) {
								if (presentSetupType != 1) {
									SelectSetupCategory(1, 4);
								}
							} else if (touchPos.y > 335
									&& touchPos.y < 400) {
								if (presentSetupType != 0) {
									SelectSetupCategory(0, 5);
								}
							}
						} else {
							SetPartSnap();
						}
					}
				}else if (touchPos.x > 690 && origX > 690
						&& !dragged) {
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown = false;
						lastUp = touchPos.x;
						if (lastDown - lastUp < 12
								&& lastDown - lastUp > -12) {
							if (touchPos.y > 200
									&& touchPos.y < 277) {
								ResetSetup();
								state = 3;
							} else if (touchPos.y > 280
									&& touchPos.y < 330) {
								SelectSetupCategory(4, 4);
							} else if (touchPos.y > 335
									&& touchPos.y < 400) {
								SelectSetupCategory(3, 4);
							}
						} else {
							SetPartSnap();
						}
					}
				} else if (presentSetupType == -1 && !dragged) {
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown = false;
						lastUp = touchPos.x;
						if (lastDown - lastUp < 12
								&& lastDown - lastUp > -12
								&& money >= dr[myD].damagecost
								&& dr[myD].damage > 0) {
							playSound(Assets.blip);
							MoneyRm mm = new MoneyRm();
							mm.moneyRemoved = dr[myD].damagecost;
							Thread mmm = new Thread(mm);
							mmm.start();
							dr[myD].damage = 0;
							dr[myD].damagecost = 0;
							ObscuredSharedPreferences.putFloat(DragRace.this, "damage[" + dr[myD].vC
									+ "][" + dr[myD].vI + "]", 0);
							ObscuredSharedPreferences.putInt(DragRace.this, "damagecost[" + dr[myD].vC
									+ "][" + dr[myD].vI + "]", 0);
						}
					}

				} else if (presentSetupType < 5) {
					// A drag counts only when the touch began between the two side columns.
					if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
						if (origX > 110
								& origX < 690) {
							dragged = true;
							if (!(slideScreenAmt < 0&&touchPos.x - lastDrag>0)&&!(slideScreenAmt > 0&&touchPos.x - lastDrag<0)) {
								slideScreenAmt = (touchPos.x - lastDrag);
							}
							slideScreenAmt = (touchPos.x - lastDrag);
						}
						lastDrag = touchPos.x;
					}
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown = false;
						lastUp = touchPos.x;
						if (lastDown - lastUp < 12
								&& lastDown - lastUp > -12) {
							// The upper area holds the arrows that step snappingTo, bounded to 0
							// through partCost.length - 1. The lower area buys or loads the
							// selected part.
							if (touchPos.y > 180) {
								if (touchPos.x > 180
										&& touchPos.x < 300
										&& !dragged) {
									if (snappingTo < partCost.length - 1) {
										snappingTo++;
										snapToPart = true;
									}
								} else if (touchPos.x > 600
										&& touchPos.x < 650
										&& !dragged) {
									if (snappingTo > 0) {
										snappingTo--;
										snapToPart = true;
									}
								} else {
									SetPartSnap();
								}
							} else {
								if (presentSetupType == 0) {
									// For type 0, slots 0 and 3 are keyed by dr[myD].mI as well;
									// other slots use a fixed 0. A stored value above -1 means
									// owned, so setupPartBuy loads it free.
									if (snappingTo == 0) {
										if (ObscuredSharedPreferences.getInt(DragRace.this, "mpB["
												+ dr[myD].vC + "][" + dr[myD].vI
												+ "][" + dr[myD].mI + "][0]["
												+ snappingTo + "]", -1)>-1) {
											setupPartBuy(false, 0);
										}else {
											setupPartBuy(true, partCost[snappingTo]);
										}
									} else if (snappingTo == 3) {
										if (ObscuredSharedPreferences.getInt(DragRace.this, "mpB["
												+ dr[myD].vC + "][" + dr[myD].vI
												+ "][" + dr[myD].mI + "][0]["
												+ snappingTo + "]", -1)>-1) {
											setupPartBuy(false, 0);
										}else {
											setupPartBuy(true, 
													partCost[snappingTo]);
										}
									} else if (snappingTo == 4) {
										if (ObscuredSharedPreferences.getInt(DragRace.this, "pB["
												+ dr[myD].vC + "][" + dr[myD].vI
												+ "][" + 0 + "]["
												+ snappingTo + "]", -1)>-1) {
											setupPartBuy(false, 0);
										}else {
											setupPartBuy(true, partCost[snappingTo]);
										}
									} else {
										if (ObscuredSharedPreferences.getInt(DragRace.this, "pB["
												+ dr[myD].vC + "][" + dr[myD].vI
												+ "][" + 0 + "]["
												+ snappingTo + "]", -1)>-1) {
											setupPartBuy(false, 0);
										}else {
											setupPartBuy(true, partCost[snappingTo]);
										}
									}
								} else if (presentSetupType == 1) {
									if (ObscuredSharedPreferences.getInt(DragRace.this, "mB["
											+ dr[myD].vC + "][" + dr[myD].vI
											+ "][" + snappingTo + "]", -1)>-1) {
										setupPartBuy(false, 0);
									}else {
										setupPartBuy(true, partCost[snappingTo]);
									}
								} else if (presentSetupType == 2) {
									if (ObscuredSharedPreferences.getInt(DragRace.this, "pB["
											+ dr[myD].vC + "][" + dr[myD].vI
											+ "][" + 2 + "]["
											+ snappingTo + "]", -1)>-1) {
										setupPartBuy(false, 0);
									}else {
										setupPartBuy(true, partCost[snappingTo]);
									}
								} else if (presentSetupType == 3) {
									if (presentSubSetupType>-1) {
										setupSubPartBuy();
									}else {
										if (snappingTo < 3) {
											if (snappingTo == 0) {
												SelectSetupCategory(10, 3);
											} else if (snappingTo == 1) {
												SelectSetupCategory(10, 4);
											} else if (snappingTo == 2) {
												SelectSetupCategory(10, 5);
											} else {
												SelectSetupCategory(10, 6);
											}
										} else {
											// A one-time purchase for 5000: it applies only while
											// the key is unset. The value is stored, the category
											// is reselected, and the vehicle is reloaded so the
											// change takes effect.
											if (ObscuredSharedPreferences.getInt(DragRace.this, "port["
													+ dr[myD].vC + "][" + dr[myD].vI
													+ "][" + dr[myD].mI + "]", -1) < 0
													&& money >= 5000) {
												{
													MoneyRm mm = new MoneyRm();
													mm.moneyRemoved = 5000;
													Thread mmm = new Thread(mm);
													mmm.start();
												}
												dr[myD].port = 1;
												ObscuredSharedPreferences.putInt(DragRace.this, "port[" 
														+ dr[myD].vC + "][" + dr[myD].vI
														+ "][" + dr[myD].mI + "]", 1);
												SelectSetupCategory(3, 3);

												LoadVehicle(myD, me,
														"updateSetup()", false);
											}
										}
									}
								} else if (presentSetupType == 4) {
									if (presentSubSetupType>-1) {
										setupSubPartBuy();
									}else {
										if (snappingTo < 3) {
											if (snappingTo == 0) {
												SelectSetupCategory(11, 2);
											} else if (snappingTo == 1) {
												SelectSetupCategory(11, 7);
											} else {
												// Here the second argument comes from the vehicle's
												// current bore value.
												SelectSetupCategory(11, dr[myD].bore);
											}
										} else {
											if (ObscuredSharedPreferences.getInt(DragRace.this, "bore["
													+ dr[myD].vC + "][" + dr[myD].vI
													+ "][" + dr[myD].mI + "]", -1) < 0
													&& money >= 5000) {
												{
													MoneyRm mm = new MoneyRm();
													mm.moneyRemoved = 5000;
													Thread mmm = new Thread(mm);
													mmm.start();
												}
												dr[myD].bore = 1;
												ObscuredSharedPreferences.putInt(DragRace.this, "bore[" 
														+ dr[myD].vC + "][" + dr[myD].vI
														+ "][" + dr[myD].mI + "]", 1);
												SelectSetupCategory(4, 3);

												LoadVehicle(myD, me,
														"updateSetup()", false);
											}
										}
									}
								} 
								// This is set after any tap in the lower area, even when a
								// purchase was refused.
								showPartName = true;
							}
							dragged = false;
						} else {
							SetPartSnap();
						}
					}
				} else if (presentSetupType == 5) {
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown = false;
						lastUp = touchPos.x;
						if (lastDown - lastUp < 6f) {
							// a tap needs no action in this setup type
						}
					}
				}
			}
		}
		
		/**
		 * The affordability check uses partCost[snappingTo] but deducts moneyCost; every charging
		 * caller passes that same value. Without enough money, only a click plays and no load
		 * starts. With charge false, an owned part loads at no cost.
		 */
		public void setupPartBuy(boolean charge, int moneyCost) {
			if (charge) {
				if (money >= partCost[snappingTo]) {
					{
						MoneyRm mm = new MoneyRm();
						mm.moneyRemoved = moneyCost;
						Thread mmm = new Thread(mm);
						mmm.start();
					}
					loadPart = true;
					// Start point of the load animation: the list scroll plus the part's x and its
					// extra x offset.
					loadPartX = presentSetupScrlAmt
							+ partX[snappingTo] + partXAddtl[snappingTo];
					loadPartY = setupPartY
							- slideInPartTrackY;
					loadPartW = partW[snappingTo];
					loadPartH = partH[snappingTo];
					loadPartUp = true;
					loadPartRight = true;
				}else {
					playSound(Assets.click);
				}
			}else {
				loadPart = true;
				loadPartX = presentSetupScrlAmt
						+ partX[snappingTo] + partXAddtl[snappingTo];
				loadPartY = setupPartY
						- slideInPartTrackY;
				loadPartW = partW[snappingTo];
				loadPartH = partH[snappingTo];
				loadPartUp = true;
				loadPartRight = true;
			}
		}

		/**
		 * Buys or loads a part inside a subcategory. Ownership is keyed by sP and snappingTo, as
		 * the load writes it, and -1 means not bought.
		 */
		public void setupSubPartBuy() {
			if (ObscuredSharedPreferences.getInt(DragRace.this, "mspB[" + dr[myD].vC
					+ "][" + dr[myD].vI + "]["
					+ dr[myD].mI + "][" + sP + "][" + snappingTo + "]", -1)==-1) {
				if (money >= partCost[snappingTo]) {
					{
						MoneyRm mm = new MoneyRm();
						mm.moneyRemoved = partCost[snappingTo];
						Thread mmm = new Thread(mm);
						mmm.start();
					}
					loadPart = true;
					loadPartX = presentSubSetupScrlAmt
							+ partX[snappingTo];
					// Sub-parts are stacked vertically, so each one is offset by its gap times its
					// multiplier.
					loadPartY = setupPartY
							- slideInPartTrackY + (partYGap[snappingTo] * partMult[snappingTo]);
					loadPartW = partW[snappingTo];
					loadPartH = partH[snappingTo];
					loadPartUp = true;
					loadPartRight = true;
				}else {
					playSound(Assets.click);
				}
			}else {
				loadPart = true;
				loadPartX = presentSubSetupScrlAmt
						+ partX[snappingTo];
				loadPartY = setupPartY
						- slideInPartTrackY + (partYGap[snappingTo] * partMult[snappingTo]);
				loadPartW = partW[snappingTo];
				loadPartH = partH[snappingTo];
				loadPartUp = true;
				loadPartRight = true;
			}
		}

		// Touch handling for the design and setup screens: colour dials and part selection.

		public void updateDesign(float deltaTime) {
			touchEvents = game.getInput().getTouchEvents();
			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				idleCount = 0;
				event = touchEvents.get(i);
				// Raw touch coordinates are scaled to a fixed 800x480 layout, so every bound below
				// is in layout units; a touch at x 540 on a 1080-wide surface becomes 400.
				touchPos.x = ((float) event.x / (float) glGraphics.getWidth())
						* 800f;
				touchPos.y = ((float) event.y / (float) glGraphics.getHeight())
						* 480f;
				if (event.type == Input.TouchEvent.TOUCH_DOWN) {
					isDown = true;
					snapToPart = true;
					checkIfUpIsForClick = false;
					lastDown = touchPos.x;
					lastDrag = touchPos.x;
					origX = touchPos.x;
					origY = touchPos.y;
					if (presentSetupType == 0) {
						if (origY > 80 && origY < 150 && touchPos.x > 110 && touchPos.x < 690) {
							switchingType = true;
							dragged = false;
						} else {
							if (origY > 280 && origY < 440) {
								switchingType = false;
								dragged = true;
								// Three colour dials centred at 160, 400 and 640. Each dial
								// records the pointer that went down on it, so several fingers can
								// turn different dials at once.
								if ((origX > 40 && origX < 280)) {
									pointmod[0] = event.pointer;
									centerX[0] = 160;
								} else {
									if ((origX > 280 && origX < 520)) {
										pointmod[1] = event.pointer;
										centerX[1] = 400;
									} else {
										if ((origX > 520 && origX < 720)) {
											pointmod[2] = event.pointer;
											centerX[2] = 640;
										}
									}
								}
							}
						}
					}
					showPartName = false;
				}

				// The bottom strip left of 266 or right of 534 is always live. The middle button
				// only responds when presentSetupType is -1.
				if (!dragged
						&& !switchingType
						&& touchPos.y > 400f
						&& (touchPos.x < 266f
						|| touchPos.x > 534f
						|| presentSetupType == -1)) {
					System.out.println("into here " + dragged);
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown = false;
						lastUp = touchPos.x;
						// A release within 12 units of its down position counts as a tap; anything
						// further is treated as a drag.
						if ((lastDown - lastUp) < 12f
								&& (lastDown - lastUp) > -12f) {
							playSound(Assets.blip);
							if (touchPos.x < 266f) {
								if (lastState == 9) {
									state = 9;
								} else {
									if (lastState == 6) {
										state = 6;
									}
								}

							} else {
								if (touchPos.x < 534f) {
									GoBuyMoneyInRace(25000);
								} else {
									state = 7;
								}
							}
							ResetSetup();
						}
					}
				} else {
					// Left-column buttons only fire when the touch both started and ended left of
					// 110. The 140-145 overlap goes to category 1, because that band is checked
					// first.
					if (touchPos.x < 110 && origX < 110 && !dragged && !switchingType) {
						if (event.type == Input.TouchEvent.TOUCH_UP) {
							isDown = false;
							lastUp = touchPos.x;
							if ((lastDown - lastUp) < 12f
									&& (lastDown - lastUp) > -12f) {

								if (touchPos.y < 280 && touchPos.y > 205) {
									ResetSetup();
									state = 2;
								} else {
									if (touchPos.y < 200 && touchPos.y > 140) {
										SelectDesignCategory(1, 4);
									} else {
										if (touchPos.y < 145 && touchPos.y > 80) {
											SelectDesignCategory(0, 4);
										}
									}
								}
							}
						}
					} else {
						// Taps that start and end right of 690 are consumed here, so they never
						// reach the dials or the part slider.
						if (touchPos.x > 690 && origX > 690 && !dragged && !switchingType) {
							if (event.type == Input.TouchEvent.TOUCH_UP) {
								isDown = false;
								lastUp = touchPos.x;
								if ((lastDown - lastUp) < 12f
										&& (lastDown - lastUp) > -12f) {
									// the right-hand buttons have no action on this screen
									if (touchPos.y < 280
											&& touchPos.y > 205) {
									} else {
										if (touchPos.y < 200
												&& touchPos.y > 140) {
										} else {
											if (touchPos.y < 145
													&& touchPos.y > 80) {
											}
										}
									}
								}
							}
						} else {
							if (presentSetupType != -1 || dragged || switchingType) {
								// Only setup types 0 and 1 react to touches here.
								if (presentSetupType < 5) {
									if (presentSetupType == 0) {
										if ((event.type == Input.TouchEvent.TOUCH_UP && (dragged || switchingType)) || event.type == Input.TouchEvent.TOUCH_DRAGGED) {
											// Touching the left half of the type band picks the
											// r/g/b set; the right half picks pr/pg/pb.
											if (touchPos.x>200 && touchPos.x<600 && touchPos.y > 80 && touchPos.y<150 && !dragged) {
												if (event.type == Input.TouchEvent.TOUCH_UP)
												switchingType = false;
												if (touchPos.x < 400) {
													typeToModify = 0;
												} else {
													typeToModify = 1;
												}
											} else {
												if (switchingType) {
												} else {
													// If no dial owns this pointer, colorToModify keeps
													// its previous value.
													for (int p = 0; p < 3; p++) {
														if (pointmod[p] == event.pointer) {
															colorToModify = p;
															break;
														}
													}

													// On release the channel is stored under a key built
													// from vC and vI. The dial's pointer is cleared to
													// -1 so later events from that pointer no longer
													// drive it.
													if (event.type == Input.TouchEvent.TOUCH_UP) {
														dragged = false;
														if (typeToModify == 0) {
															if (colorToModify == 0) {
																pointmod[0] = -1;
																ObscuredSharedPreferences.putFloat(DragRace.this,
																		"vR[" + dr[myD].vC + "]["
																		+ dr[myD].vI + "]", dr[myD].r);
															} else {
																if (colorToModify == 1) {
																	pointmod[1] = -1;
																	ObscuredSharedPreferences.putFloat(DragRace.this,
																			"vG[" + dr[myD].vC + "]["
																			+ dr[myD].vI + "]", dr[myD].g);
																} else {
																	if (colorToModify == 2) {
																		pointmod[2] = -1;
																		ObscuredSharedPreferences.putFloat(DragRace.this,
																				"vB["+ dr[myD].vC + "]["
																						+ dr[myD].vI + "]", dr[myD].b);
																	}
																}
															}
														} else {
															if (colorToModify == 0) {
																pointmod[0] = -1;
																ObscuredSharedPreferences.putFloat(DragRace.this,
																		"vPR[" + dr[myD].vC + "]["
																		+ dr[myD].vI + "]", dr[myD].pr);
															} else {
																if (colorToModify == 1) {
																	pointmod[1] = -1;
																	ObscuredSharedPreferences.putFloat(DragRace.this,
																			"vPG[" + dr[myD].vC + "]["
																			+ dr[myD].vI + "]", dr[myD].pg);
																} else {
																	if (colorToModify == 2) {
																		pointmod[2] = -1;
																		ObscuredSharedPreferences.putFloat(DragRace.this,
																				"vPB[" + dr[myD].vC + "]["
																				+ dr[myD].vI + "]", dr[myD].pb);
																	}
																}
															}
														}
													} else {
														dragged = true;
													}

													adj[colorToModify] = touchPos.x
															- centerX[colorToModify];
													opp[colorToModify] = touchPos.y
															- centerY;
													// Converts the touch into a clockwise angle from the
													// top of the dial. Top is 0, right is 90, bottom is
													// 180 and left is 270.
													ang[colorToModify] = (float) Math
															.toDegrees(Math.atan(opp[colorToModify]
																	/ adj[colorToModify]));
													if (adj[colorToModify] >= 0) {
														if (opp[colorToModify] <= 0) {
															angout[colorToModify] = 90-ang[colorToModify]*-1;
														} else {
															angout[colorToModify] = 90 + ang[colorToModify];
														}
													} else if (opp[colorToModify] <= 0) {
														angout[colorToModify] = 90-ang[colorToModify]*-1 + 180;
													} else {
														angout[colorToModify] = 90 + ang[colorToModify] + 180;
													}
													// keep the dial from wrapping past the top
													if (anglast[colorToModify] > 270 && angout[colorToModify] < 180) {
														angout[colorToModify] = 355f;

													} else {
														if (
																anglast[colorToModify] < 90 && angout[colorToModify] >180
																) {
															angout[colorToModify] = 5f;
														} else {
															anglast[colorToModify] = angout[colorToModify];
														}

													}

													// The angle maps linearly onto the colour channel,
													// so 90 degrees gives 0.25. A pinned dial gives
													// about 0.014 or 0.986.
													if (typeToModify == 0) {
														if (colorToModify == 0) {
															dr[myD].r = angout[colorToModify]
																	/ 360f;
														} else {
															if (colorToModify == 1) {
																dr[myD].g = angout[colorToModify]
																		/ 360f;
															} else {
																if (colorToModify == 2) {
																	dr[myD].b = angout[colorToModify]
																			/ 360f;
																}
															}
														}
													} else {
														if (colorToModify == 0) {
															dr[myD].pr = angout[colorToModify]
																	/ 360f;
														} else {
															if (colorToModify == 1) {
																dr[myD].pg = angout[colorToModify]
																		/ 360f;
															} else {
																if (colorToModify == 2) {
																	dr[myD].pb = angout[colorToModify]
																			/ 360f;
																}
															}
														}
													}

													System.out.println("r is " + dr[myD].r + " g is " + dr[myD].g + " b is " + dr[myD].b + " pr is " + dr[myD].pr + " pg is " + dr[myD].pg + " pb is " + dr[myD].pb);
												}
											}
										}
									} else {
										if (presentSetupType == 1) {
											if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
												if (origX > 110 & origX < 690) {
													dragged = true;
													if (!(slideScreenAmt < 0 && touchPos.x - lastDrag > 0)
															&& !(slideScreenAmt > 0 && touchPos.x - lastDrag < 0)) {
														slideScreenAmt = touchPos.x - lastDrag;
													}
													slideScreenAmt = touchPos.x - lastDrag;
												}
												lastDrag = touchPos.x;
											}
											if (event.type == Input.TouchEvent.TOUCH_UP) {
												isDown = false;
												lastUp = touchPos.x;
												if ((lastDown - lastUp) < 12f
														&& (lastDown - lastUp) > -12f) {
													// Taps above 280 step through parts, bounded by 0
													// and partCost.length - 1. Any other release there
													// calls SetPartSnap.
													if (touchPos.y < 280) {
														if (touchPos.x > 180 && touchPos.x < 300 && !dragged) {
															if (snappingTo < partCost.length-1) {
																snappingTo++;
																snapToPart = true;
															}
														} else {
															if (touchPos.x > 600 && touchPos.x < 650 && !dragged) {
																if (snappingTo > 0) {
																	snappingTo--;
																	snapToPart = true;
																}
															} else {
																SetPartSnap();
															}
														}
													} else {
														// a stored value means this part is already owned
														if (ObscuredSharedPreferences.getInt(DragRace.this,
																"pB" + "["
																	+ (dr[myD].vC) + "][" + (dr[myD].vI)
																	+ "][" + (snappingTo) + "]", -1) > -1) {
															setupPartBuy(false,0);
														} else {
															setupPartBuy(true,partCost[snappingTo]);
														}
													}
												} else {
													SetPartSnap();
												}
											}
										}

									}
								}
							}

						}
					}
				}
			}
		}

		public void SelectSetupCategory(int c, int c2)
		{
			hld = 0;
			System.out.println("selectsetupcategory c is " + c);
			if (c < 10)
			{

				// first get rid of old parts
				ResetSetup();
				showV = true;
				presentSubSetupType = -1;
				presentSetupType = c;

				if(c == 0)
				{
					partSetupCategoryTotal = PLib.partTmW[c].length;
					multNorm = 1;
					partMult = new float[PLib.partTmW[c].length];
					highestsnappingTo = PLib.partTmW[c].length - 1;
					partX = new float[PLib.partTmW[c].length];
					partW = new float[PLib.partTmW[c].length];
					partH = new float[PLib.partTmW[c].length];
					partTitle = new String[PLib.partTmW[c].length];
					partCost = new int[PLib.partTmW[c].length];
					partXAddtl = new float[PLib.partTmW[c].length];
					partYGap = new float[PLib.partTmW[c].length];
					partEquipped = new boolean[PLib.partTmW[c].length];
					partBought = new boolean[PLib.partTmW[c].length];
					
					// Options 0 and 3 are looked up under an mpB key that includes the motor index
					// mI; the rest use a pB key per vehicle. A missing key reads as -1, and any
					// stored value above -1 marks the option as both bought and equipped.
					for(int i = 0; i < PLib.partTmW[c].length; i++)
					{
						partMult[i] = 1;
						// Options are laid out leftward, 300 apart. With hld starting at 0 they
						// sit at -300, -600, -900 and so on.
						partX[i] = hld -300;
						hld -= 300;
						partW[i] = PLib.partTmW[c][i];
						partH[i] = PLib.partTmH[c][i];
						// Each option sits in a 175-high slot, so a height of 100 leaves a gap of
						// 75.
						partYGap[i] = 175 - partH[i];
						partTitle[i] = PLib.partTitle[lang][c][i];
						// Costs are truncated after inflation, so 1000 becomes 650 and 999 becomes
						// 649.
						partCost[i] = (int) (PLib.partCost[c][i] * inflation);
						
						// mark parts already bought / equipped
						if(i == 0 && (ObscuredSharedPreferences.getInt(DragRace.this,"mpB["+dr[myD].vC+"]["+dr[myD].vI+"]["+dr[myD].mI+"][0][0]", -1) > -1))
      					{
      						partEquipped[i] = true;
							partBought[i] = true;
      					}
      					else if(i == 3 && (ObscuredSharedPreferences.getInt(DragRace.this,"mpB["+dr[myD].vC+"]["+dr[myD].vI+"]["+dr[myD].mI+"][0][3]", -1) > -1))
      					{
      						partEquipped[i] = true;
							partBought[i] = true;
      					}
      					else if(i == 4 && (ObscuredSharedPreferences.getInt(DragRace.this,"pB["+dr[myD].vC+"]["+dr[myD].vI+"][0]["+i+"]", -1) > -1))
      					{
      						partEquipped[i] = true;
							partBought[i] = true;
      					}
      					else if (ObscuredSharedPreferences.getInt(DragRace.this,"pB["+dr[myD].vC+"]["+dr[myD].vI+"][0]["+i+"]", -1) > -1)
						{
      						partEquipped[i] = true;
      						partBought[i] = true;
						}
      					else
      					{
      						partBought[i] = false;
    						partEquipped[i] = false;
      					}
      					
					}
					
					snappingTo = 0;
					snapToPart = true;
				}
				else if(c == 1)
				{
					partSetupCategoryTotal = PLib.partTmW[c].length;
					multNorm = 2;
					partMult = new float[PLib.partTmW[c].length];
					highestsnappingTo = PLib.partTmW[c].length - 1;
					partX = new float[PLib.partTmW[c].length];
					partW = new float[PLib.partTmW[c].length];
					partH = new float[PLib.partTmW[c].length];
					partTitle = new String[PLib.partTmW[c].length];
					partCost = new int[PLib.partTmW[c].length];
					partXAddtl = new float[PLib.partTmW[c].length];
					partYGap = new float[PLib.partTmW[c].length];
					partEquipped = new boolean[PLib.partTmW[c].length];
					partBought = new boolean[PLib.partTmW[c].length];
					for(int i = 0; i < PLib.partTmW[c].length; i++)
					{
						partMult[i] = 1;
						partX[i] = hld -300;
						hld -= 300;
						partW[i] = PLib.partTmW[c][i];
						partH[i] = PLib.partTmH[c][i];
						partYGap[i] = 175 - partH[i];
						partTitle[i] = PLib.partTitle[lang][c][i];
						// Motor prices come from the motor table chosen for this vehicle's vC and
						// vI, not from PLib.partCost.
						partCost[i] = (int) (MLib.motorCost[BLib.MPng[dr[myD].vC][dr[myD].vI]][i] * inflation);
	      				
						// mark parts already bought / equipped
	      				if ((ObscuredSharedPreferences.getInt(DragRace.this,"mB["+dr[myD].vC+"]["+dr[myD].vI+"]["+i+"]", -1) > -1))
	      				{
      						partBought[i] = true;
	      				}
	      				else
	      				{
      						partBought[i] = false;
	      				}
	      				
	      				// Only the motor currently fitted (mI) is equipped, whether or not other
	      				// motors were bought.
	      				if (dr[myD].mI == i)
	      				{
	      					partEquipped[i] = true;
	      				}
	      				else
	      				{
	      					partEquipped[i] = false;
	      				}
					}
					// The carousel starts on the fitted motor.
					snappingTo = dr[myD].mI;
					snapToPart = true;
				}
				else if(c == 2)
				{
					partSetupCategoryTotal = PLib.partTmW[c].length;
					multNorm = 1;
					partMult = new float[PLib.partTmW[c].length];
					highestsnappingTo = PLib.partTmW[c].length - 1;
					partX = new float[PLib.partTmW[c].length];
					partW = new float[PLib.partTmW[c].length];
					partH = new float[PLib.partTmW[c].length];
					partTitle = new String[PLib.partTmW[c].length];
					partCost = new int[PLib.partTmW[c].length];
					partXAddtl = new float[PLib.partTmW[c].length];
					partYGap = new float[PLib.partTmW[c].length];
					partEquipped = new boolean[PLib.partTmW[c].length];
					partBought = new boolean[PLib.partTmW[c].length];
					for(int i = 0; i < PLib.partTmW[c].length; i++)
					{
						partMult[i] = 1;
						partX[i] = hld -300;
						hld -= 300;
						partW[i] = PLib.partTmW[c][i];
						partH[i] = PLib.partTmH[c][i];
						partYGap[i] = 175 - partH[i];
						partTitle[i] = PLib.partTitle[lang][c][i];
						partCost[i] = (int) (PLib.partCost[c][i] * inflation);
	      				
						// mark parts already bought / equipped
	      				if ((ObscuredSharedPreferences.getInt(DragRace.this,"pB["+dr[myD].vC+"]["+dr[myD].vI+"][2]["+i+"]", -1) > -1))
	      				{
      						partBought[i] = true;
	      				}
	      				else
	      				{
      						partBought[i] = false;
	      				}
	      				
	      				// prop works like mI here: the fitted option is the only one equipped.
	      				if (dr[myD].prop == i)
	      				{
	      					partEquipped[i] = true;
	      				}
	      				else
	      				{
	      					partEquipped[i] = false;
	      				}
	      				
					}
					snappingTo = dr[myD].prop;
					snapToPart = true;
				}
				else if(c == 3)
				{
					
					int tot = 3;
					
					// A stored "port" value for this motor means the upgrade is already taken, so
					// three options are offered. With none stored there are four, and
					// PLib.partTmW[3] then needs at least four entries.
					if (ObscuredSharedPreferences.getInt(DragRace.this,  "port["+dr[myD].vC+"]["+dr[myD].vI+"]["+dr[myD].mI+"]", -1) <= -1)
					{
						tot = 4;
					}
					
	    			partSetupCategoryTotal = tot;
	    			
					multNorm = 1;
					partMult = new float[tot];
					highestsnappingTo = tot - 1;
					partX = new float[tot];
					partW = new float[tot];
					partH = new float[tot];
					partTitle = new String[tot];
					partCost = new int[tot];
					partXAddtl = new float[tot];
					partYGap = new float[tot];
					partEquipped = new boolean[tot];
					partBought = new boolean[tot];
					for(int i = 0; i < tot; i++)
					{
						partMult[i] = 2;
						partX[i] = hld -300;
						hld -= 300;
						partW[i] = PLib.partTmW[c][i];
						partH[i] = PLib.partTmH[c][i];
						partYGap[i] = 175 - partH[i];
						partTitle[i] = PLib.partTitle[lang][c][i];
						partCost[i] = (int) (PLib.partCost[c][i] * inflation);
						
						partEquipped[i] = false;
						partBought[i] = false;
					}
					snappingTo = 0;
					snapToPart = true;
				}
				else if(c == 4)
				{
					
					int tot = 3;
					
					// Same rule as ports, keyed by "bore" for this vehicle and motor: three
					// options once a value is stored, four otherwise.
					if (ObscuredSharedPreferences.getInt(DragRace.this,  "bore["+dr[myD].vC+"]["+dr[myD].vI+"]["+dr[myD].mI+"]", -1) <= -1)
					{
						tot = 4;
					}
					
	    			partSetupCategoryTotal = tot;
	    			
					multNorm = 1;
					partMult = new float[tot];
					highestsnappingTo = tot - 1;
					partX = new float[tot];
					partW = new float[tot];
					partH = new float[tot];
					partTitle = new String[tot];
					partCost = new int[tot];
					partXAddtl = new float[tot];
					partYGap = new float[tot];
					partEquipped = new boolean[tot];
					partBought = new boolean[tot];
					for(int i = 0; i < tot; i++)
					{
						partMult[i] = 2;
						partX[i] = hld -300;
						hld -= 300;
						partW[i] = PLib.partTmW[c][i];
						partH[i] = PLib.partTmH[c][i];
						partYGap[i] = 175 - partH[i];
						partTitle[i] = PLib.partTitle[lang][c][i];
						partCost[i] = (int) (PLib.partCost[c][i] * inflation);
						
						partEquipped[i] = false;
						partBought[i] = false;
					}
					snappingTo = 0;
					snapToPart = true;
				}
				
				// This runs for every c below 10. For c from 5 to 9, no branch above rebuilds the
				// part arrays.
				LoadPartTextureMap(c);
			}
			else
			{
				// A c of 10 or more selects a motor sub-part. c2 picks which one (sP), and it
				// always has four options.
				presentSubSetupType = c;
				sP = c2;

				partSetupCategoryTotal = 4;
				hld = 0;
				multNorm = 1;
				partMult = new float[4];
				highestsnappingTo = 3;
				partX = new float[4];
				partW = new float[4];
				partH = new float[4];
				partTitle = new String[4];
				partCost = new int[4];
				partXAddtl = new float[4];
				partYGap = new float[4];
				partEquipped = new boolean[4];
				partBought = new boolean[4];
				// Purchase keys here include the motor index and sP, so each motor keeps its own
				// sub-part purchases.
				for(int i = 0; i < 4; i++)
				{
					partMult[i] = 2;
					partX[i] = hld -300;
					hld -= 300;
					// All four options share the size of sub-part sP, scaled by its sSPM factor.
					partW[i] = sSPW[sP] * sSPM[sP];
					partH[i] = sSPH[sP] * sSPM[sP];
					partYGap[i] = 175 - partH[i];
					partTitle[i] = motorPartTitle[(sP)];
					// Sub-part prices are taken as listed, with no inflation.
					partCost[i] = motorPartCost[sP][i];
					
					// mark parts already bought / equipped
      				if ((ObscuredSharedPreferences.getInt(DragRace.this,"mspB["+dr[myD].vC+"]["+dr[myD].vI+"]["+dr[myD].mI+"]["+sP+"]["+i+"]", -1) > -1))
      				{
  						partBought[i] = true;
      				}
      				else
      				{
  						partBought[i] = false;
      				}
      				
      				if (dr[myD].motorPart[sP] == i)
      				{
      					partEquipped[i] = true;
      				}
      				else
      				{
      					partEquipped[i] = false;
      				}
				}
				snappingTo = dr[myD].motorPart[sP];
				snapToPart = true;
				presentSubSetupScrlAmt = 0;
				slideScreenAmt = 10;
			}
			// Every path leaves multNorm at 1, including the motor category that set it to 2
			// above.
			multNorm = 1;
		}

		public void SelectDesignCategory(int c, int c2)
		{
			hld = 0;
			System.out.println("selectdesigncategory c is " + c);
			ResetSetup();
			showV = true;
			presentSetupType = c;
			if (c == 0)
			{
				snapToPart = false;
			}
			else if (c == 1)
			{
				multNorm = 1;
				// There is one option per entry of boatP[myD]. Each is drawn at the vehicle's own
				// size, with a fixed title and a flat price of 1000.
				partMult = new float[boatP[myD].length];
				partSetupCategoryTotal = boatP[myD].length;
				partX = new float[boatP[myD].length];
				partW = new float[boatP[myD].length];
				partH = new float[boatP[myD].length];
				partTitle = new String[boatP[myD].length];
				partCost = new int[boatP[myD].length];
				partXAddtl = new float[boatP[myD].length];
				partYGap = new float[boatP[myD].length];
				partEquipped = new boolean[boatP[myD].length];
				partBought = new boolean[boatP[myD].length];
				for(int i = 0; i < boatP[myD].length; i++)
				{
					partMult[i] = 1;
					partX[i] = hld -300;
					hld -= 300;
					partW[i] = dr[myD].w;
					partH[i] = dr[myD].h;
					partYGap[i] = 175 - dr[myD].h;
					partTitle[i] = "hold";
					partCost[i] = 1000;
				}
				snappingTo = 0;
				snapToPart = true;
			}
			multNorm = 1;
		}

		public void ResetSetup()
		{
			// A setup type of 5 survives the reset; any other type is cleared to -1.
			if(presentSetupType != 5)
			{
				presentSetupType = -1;
			}
			presentSetupScrlAmt = 0;
			presentSubSetupType = -1;
			presentSubSetupScrlAmt = 0;
			// A value of -1 means no option is targeted until a category sets snappingTo again.
			snappingTo = -1;
			snapToPart = false;
			slideInPartTrackY = 0;
			showV = false;
		}
		
		public void SetPartSnap()
		{
			System.out.println("doing SetPartSnap");
			dragged = false;
			snapToPart = true;
			// A slide of exactly zero counts as backward.
			if(slideScreenAmt > 0)
			{
				scrollDir = true;
			}
			else
			{
				scrollDir = false;
			}
			if (scrollDir)
			{
				// Each call moves at most one step and never past the last option. The backward
				// branch stops at 0.
				if(snappingTo < partSetupCategoryTotal - 1)
				{
					// A drag of more than 5 units, or a previous slide of more than 100, is enough
					// to advance.
					if (slideScreenAmt > 5 || slideScreenAmtLast > 100)
					{
						snappingTo++;
					}
				}
			}
			else
			{
				if(snappingTo > 0)
				{
					if (slideScreenAmt < -5 || slideScreenAmtLast < -100)
					{
						snappingTo--;
					}
				}
			}
		}

		/*
		 * Draws the engine parts and moves the selection between owned models.
		 */
		
		/**
		 * Draws block, crank, rods and pistons, tinted from pCond for the current mI. It never
		 * reads or clears engineDown, so these parts get no drop offset.
		 */
		public void presentBlock(float dX, float dY, float dS) {
			//Block
			sb.beginBatch(sMotorT);
			// drawSprite reads oo[0] and oo[1] as left by the toCart call just before it, so each
			// toCart must stay right before its draw.
			toCart(dX, dY, sBlockW * dS, sBlockH * dS, 800, 480);
			sb.drawSprite(oo[0], oo[1], sBlockW * dS, sBlockH * dS, sBlock[dr[myD].bore]);
			sb.endBatch();
			
			//Crank
			//Tint: 1, condition, condition, 1
			sb.beginBatch(sMotorT, 1, pCond[dr[myD].mI][2][dr[myD].motorPart[2]][0], pCond[dr[myD].mI][2][dr[myD].motorPart[2]][0], 1);
			toCart(dX + (sCrankX * dS), dY + (sCrankY * dS), sCrankW * dS, sCrankH * dS, 800, 480);
			sb.drawSprite(oo[0], oo[1], sCrankW * dS, sCrankH * dS, sSP[2][dr[myD].motorPart[2]]);
			sb.endBatch();
			
			//Rods
			for (int i = 0; i < 4; i++) {
				sb.beginBatch(sMotorT, 1, pCond[dr[myD].mI][7][dr[myD].motorPart[7]][i], pCond[dr[myD].mI][7][dr[myD].motorPart[7]][i], 1);
				toCart(dX + (sRodX[i] * dS), dY + (sRodY[i] * dS), sRodW * dS, sRodH * dS, 800, 480);
				sb.drawSprite(oo[0], oo[1], sRodW * dS, sRodH * dS, sSP[7][dr[myD].motorPart[7]]);
				sb.endBatch();
			}
			
			//Pistons
			for (int i = 0; i < 4; i++) {
				// bore picks the piston part type, the piston sizes and positions, and the block
				// sprite. Any bore value must be a valid index into all of those arrays.
				sb.beginBatch(sMotorT, 1, pCond[dr[myD].mI][dr[myD].bore][dr[myD].motorPart[dr[myD].bore]][i], pCond[dr[myD].mI][dr[myD].bore][dr[myD].motorPart[dr[myD].bore]][i], 1);
				toCart(dX + (sPistonX[dr[myD].bore][i] * dS), dY + (sPistonY[dr[myD].bore][i] * dS), sPistonW[dr[myD].bore] * dS, sPistonH[dr[myD].bore] * dS, 800, 480);
				sb.drawSprite(oo[0], oo[1], sPistonW[dr[myD].bore] * dS, sPistonH[dr[myD].bore] * dS, sSP[dr[myD].bore][dr[myD].motorPart[dr[myD].bore]]);
				sb.endBatch();
	
			}
		}
		
		public void presentHeadSetup(float dX, float dY, float dS) {
			// engineDown is one-shot. The call that sees it plays the sound and offsets the parts
			// by 10 for that frame only, and the next call puts the offset back to 0.
			if (engineDown == true) {
				playSound(Assets.partbuy);
				engineDownAmt = 10;
				engineDown = false;
			}
			
			else if (engineDownAmt > 0) {
				engineDownAmt = 0;
			}
			
			sb.beginBatch(sMotorT);
			toCart(dX, dY + sHeadLocY + engineDownAmt, sHeadW * dS, sHeadH * dS, 800, 480);
			sb.drawSprite(oo[0], oo[1], sHeadW * dS, sHeadH * dS, sHead);
			sb.endBatch();
			
			//Camshaft
			sb.beginBatch(sMotorT, 1, pCond[dr[myD].mI][3][dr[myD].motorPart[3]][0], pCond[dr[myD].mI][3][dr[myD].motorPart[3]][0], 1);
			toCart(dX + (sCamX * dS), dY + (sCamY * dS) + engineDownAmt, sCamW * dS, sCamH * dS, 800, 480);
			sb.drawSprite(oo[0], oo[1], sCamW * dS, sCamH * dS, sSP[3][dr[myD].motorPart[3]]);
			sb.endBatch();
			
			//Plugs
			for (int i = 0; i < 4; i++) {
				sb.beginBatch(sMotorT, 1, pCond[dr[myD].mI][5][dr[myD].motorPart[5]][i], pCond[dr[myD].mI][5][dr[myD].motorPart[5]][i], 1);
				toCart(dX + (sPlugX[i] * dS), dY + (sPlugY[i] * dS) + engineDownAmt, sPlugW * dS, sPlugH * dS, 800, 480);
				sb.drawSprite(oo[0], oo[1], sPlugW * dS, sPlugH * dS, sSP[5][dr[myD].motorPart[5]]);
				sb.endBatch();
			}

			//Injectors
			for (int i = 0; i < 4; i++) {
				sb.beginBatch(sMotorT, 1, pCond[dr[myD].mI][6][dr[myD].motorPart[6]][i], pCond[dr[myD].mI][6][dr[myD].motorPart[6]][i], 1);
				toCart(dX + (sInjectorX[i] * dS), dY + (sInjectorY[i] * dS) + engineDownAmt, sInjectorW * dS, sInjectorH * dS, 800, 480);
				sb.drawSprite(oo[0], oo[1], sInjectorW * dS, sInjectorH * dS, sSP[6][dr[myD].motorPart[6]]);
				sb.endBatch();
			}

			//Valves, two per condition slot
			for (int i = 0; i < 8; i++) {
				// i / 2 maps valves 0 and 1 to slot 0, and so on up to valves 6 and 7 on slot 3.
				sb.beginBatch(sMotorT, 1, pCond[dr[myD].mI][4][dr[myD].motorPart[4]][i / 2], pCond[dr[myD].mI][4][dr[myD].motorPart[4]][i / 2], 1);
				toCart(dX + (sValveX[i] * dS), dY + (sValveY[i] * dS) + engineDownAmt, sValveW * dS, sValveH * dS, 800, 480);
				sb.drawSprite(oo[0], oo[1], sValveW * dS, sValveH * dS, sSP[4][dr[myD].motorPart[4]]);
				sb.endBatch();
			}
		}
		
		public void presentBlockSetup(float dX, float dY, float dS) {	
			// Same one-shot drop as the head setup, but by 5.
			if (engineDown == true) {
				playSound(Assets.partbuy);
				engineDownAmt = 5;
				engineDown = false;
			}
			
			else if (engineDownAmt > 0) {
				engineDownAmt = 0;
			}
			
			//Block
			sb.beginBatch(sMotorT);
			toCart(dX, dY + engineDownAmt, sBlockW * dS, sBlockH * dS, 800, 480);
			sb.drawSprite(oo[0], oo[1], sBlockW * dS, sBlockH * dS, sBlock[dr[myD].bore]);
			sb.endBatch();
			
			//Crank
			//Tint: 1, health, health, 1
			sb.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[2][0], dr[myD].motorPartHealth[2][0], 1);
			toCart(dX + (sCrankX * dS), dY + (sCrankY * dS) + engineDownAmt, sCrankW * dS, sCrankH * dS, 800, 480);
			sb.drawSprite(oo[0], oo[1], sCrankW * dS, sCrankH * dS, sSP[2][dr[myD].motorPart[2]]);
			sb.endBatch();
			
			//Rods
			for (int i = 0; i < 4; i++) {
				sb.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[7][i], dr[myD].motorPartHealth[7][i], 1);
				toCart(dX + (sRodX[i] * dS), dY + (sRodY[i] * dS) + engineDownAmt, sRodW * dS, sRodH * dS, 800, 480);
				sb.drawSprite(oo[0], oo[1], sRodW * dS, sRodH * dS, sSP[7][dr[myD].motorPart[7]]);
				sb.endBatch();
			}
			
			//Pistons
			for (int i = 0; i < 4; i++) {
				sb.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[dr[myD].bore][i], dr[myD].motorPartHealth[dr[myD].bore][i], 1);
				toCart(dX + (sPistonX[dr[myD].bore][i] * dS), dY + (sPistonY[dr[myD].bore][i] * dS) + engineDownAmt, sPistonW[dr[myD].bore] * dS, sPistonH[dr[myD].bore] * dS, 800, 480);
				sb.drawSprite(oo[0], oo[1], sPistonW[dr[myD].bore] * dS, sPistonH[dr[myD].bore] * dS, sSP[dr[myD].bore][dr[myD].motorPart[dr[myD].bore]]);
				sb.endBatch();
			}
		}
		
		public void presentHead(float dX, float dY, float dS) {			
			if (engineDown == true) {
				playSound(Assets.partbuy);
				engineDownAmt = 5;
				engineDown = false;
			}
			
			else if (engineDownAmt > 0) {
				engineDownAmt = 0;
			}
			
			sb.beginBatch(sMotorT);
			toCart(dX, dY + sHeadLocY + engineDownAmt, sHeadW * dS, sHeadH * dS, 800, 480);
			sb.drawSprite(oo[0], oo[1], sHeadW * dS, sHeadH * dS, sHead);
			sb.endBatch();
			
			//Camshaft
			sb.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[3][0], dr[myD].motorPartHealth[3][0], 1);
			toCart(dX + (sCamX * dS), dY + (sCamY * dS) + engineDownAmt, sCamW * dS, sCamH * dS, 800, 480);
			sb.drawSprite(oo[0], oo[1], sCamW * dS, sCamH * dS, sSP[3][dr[myD].motorPart[3]]);
			sb.endBatch();
			
			//Plugs
			for (int i = 0; i < 4; i++) {
				sb.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[5][i], dr[myD].motorPartHealth[5][i], 1);
				toCart(dX + (sPlugX[i] * dS), dY + (sPlugY[i] * dS) + engineDownAmt, sPlugW * dS, sPlugH * dS, 800, 480);
				sb.drawSprite(oo[0], oo[1], sPlugW * dS, sPlugH * dS, sSP[5][dr[myD].motorPart[5]]);
				sb.endBatch();
			}

			//Injectors
			for (int i = 0; i < 4; i++) {
				sb.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[6][i], dr[myD].motorPartHealth[6][i], 1);
				toCart(dX + (sInjectorX[i] * dS), dY + (sInjectorY[i] * dS) + engineDownAmt, sInjectorW * dS, sInjectorH * dS, 800, 480);
				sb.drawSprite(oo[0], oo[1], sInjectorW * dS, sInjectorH * dS, sSP[6][dr[myD].motorPart[6]]);
				sb.endBatch();
			}

			//Valves, two per health slot
			for (int i = 0; i < 8; i++) {
				sb.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[4][i / 2], dr[myD].motorPartHealth[4][i / 2], 1);
				toCart(dX + (sValveX[i] * dS), dY + (sValveY[i] * dS) + engineDownAmt, sValveW * dS, sValveH * dS, 800, 480);
				sb.drawSprite(oo[0], oo[1], sValveW * dS, sValveH * dS, sSP[4][dr[myD].motorPart[4]]);
				sb.endBatch();
			}
		}
		
		/**
		 * Moves the selection one model up or down the class list, depending on
		 * tractorTransitionDirection, wrapping at both ends. nextClass jumps a whole class
		 * instead. The selection then skips ahead to an owned model, and myVC and myVI are saved
		 * only when one is found.
		 */
		public void NextSetupTractorClassAndIndex() {
			uS_hDI = Lib.DX[uS_dSC].length - 1;
			if (tractorTransitionDirection) {
				//If going up the list
				int attemptsLeft = 100;
				
				if (nextClass) {
					// nextClass is cleared after one use, so the following call steps by model
					// again.
					nextClass = false;
					
					uS_dSI = 0;
					
					if (uS_dSC == uS_hDC) {
						uS_dSC = 0;
					}
					
					else {
						uS_dSC += 1;
					}
					
					// uS_hDI must always hold the last index of the current class, because the
					// wrap tests compare against it.
					uS_hDI = Lib.DX[uS_dSC].length - 1;
				}
				
				else {					
					if (uS_dSI == uS_hDI) {
						//If we reached last model in class
						uS_dSI = 0;
						
						if (uS_dSC == uS_hDC) {
							uS_dSC = 0;
						}
						
						else {
							uS_dSC += 1;
						}
						
						uS_hDI = Lib.DX[uS_dSC].length - 1;
					}
					
					else {
						uS_dSI += 1;
					}
				}
				
				//Step forward until an owned model is found, at most 100 times
				int ownedKey = ObscuredSharedPreferences.getInt(DragRace.this, "b[" + uS_dSC + "][" + uS_dSI + "]", 0);
				
				//If the current model is owned, this line will evaluate to false and skip past
				if ((uS_dSC * 3) + 2000 + uS_dSI != ownedKey) {
					boolean found = false;

					// If no owned model turns up within 100 steps, the loop ends with nothing
					// saved, and uS_dSC and uS_dSI stay on the last model tried.
					while (found == false && attemptsLeft > 0) {
						attemptsLeft--;
						
						if (uS_dSI >= uS_hDI) {
							//If we reached last model in class
							uS_dSI = 0;
				
							if (uS_dSC == uS_hDC) {
								uS_dSC = 0;
							}
				
							else {
								uS_dSC += 1;
							}
				
							uS_hDI = Lib.DX[uS_dSC].length - 1;
						}
						
						else {
							uS_dSI += 1;
						}
						
						ownedKey = ObscuredSharedPreferences.getInt(DragRace.this, "b[" + uS_dSC + "][" + uS_dSI + "]", 0);

						if ((uS_dSC * 3) + 2000 + uS_dSI == ownedKey) {
							ObscuredSharedPreferences.putInt(DragRace.this, "myVC", uS_dSC);
							ObscuredSharedPreferences.putInt(DragRace.this, "myVI", uS_dSI);
							found = true;
						}
					}
				}
				
				else {
					ObscuredSharedPreferences.putInt(DragRace.this, "myVC", uS_dSC);
					ObscuredSharedPreferences.putInt(DragRace.this, "myVI", uS_dSI);
				}
			}
			
			else {
				//If going down the list
				int attemptsLeft = 100;
				
				if (nextClass) {
					nextClass = false;
					
					// Going down with nextClass lands on the first model of the previous class,
					// not its last.
					uS_dSI = 0;
					
					if (uS_dSC == 0) {
						uS_dSC = uS_hDC;
					}
					
					else {
						uS_dSC -= 1;
					}
					
					uS_hDI = Lib.DX[uS_dSC].length - 1;
				}
				
				else {	
					if (uS_dSI != 0) {
					//If we are not at first model in class
						uS_dSI -= 1;
					}
					
					else {
						if (uS_dSC == 0) {
							uS_dSC = uS_hDC;
						}
						
						else {
							uS_dSC -= 1;
						}
					
						// Stepping back past the first model lands on the last model of the
						// previous class.
						uS_dSI = Lib.DX[uS_dSC].length - 1;
						uS_hDI = Lib.DX[uS_dSC].length - 1;
					}
				}
				
				//Step back until an owned model is found, at most 100 times
				int ownedKey = ObscuredSharedPreferences.getInt(DragRace.this, "b[" + uS_dSC + "][" + uS_dSI + "]", 0);
				
				//If the current model is owned, this line will evaluate to false and skip past
				if ((uS_dSC * 3) + 2000 + uS_dSI != ownedKey) {
					boolean found = false;

					while (found == false && attemptsLeft > 0) {
						attemptsLeft--;
						
						if (uS_dSI == 0) {
							//If we reached first model in class
							if (uS_dSC == 0) {
								uS_dSC = uS_hDC;
							}
				
							else {
								uS_dSC -= 1;
							}
							
							uS_dSI = Lib.DX[uS_dSC].length - 1;
							uS_hDI = Lib.DX[uS_dSC].length - 1;
						}
						
						else {
							uS_dSI -= 1;
						}
						
						ownedKey = ObscuredSharedPreferences.getInt(DragRace.this, "b[" + uS_dSC + "][" + uS_dSI + "]", 0);

						if ((uS_dSC * 3) + 2000 + uS_dSI == ownedKey) {
							ObscuredSharedPreferences.putInt(DragRace.this, "myVC", uS_dSC);
							ObscuredSharedPreferences.putInt(DragRace.this, "myVI", uS_dSI);
							found = true;
						}
					}
				}
				
				else {
					ObscuredSharedPreferences.putInt(DragRace.this, "myVC", uS_dSC);
					ObscuredSharedPreferences.putInt(DragRace.this, "myVI", uS_dSI);
				}
			}
		}

        /**
         * Handles pit touches, then runs one step of any ongoing repair. Each step charges money,
         * so a held press keeps repairing frame after frame until money runs short, the part is
         * full, or a type 1 event clears fixingPart.
         */
        public void updatePit(float elapsedTime) {
            touchEvents = game.getInput().getTouchEvents();
            // Bracket time still advances while in the pit.
            BracketCount(elapsedTime);
            len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);
                // Maps screen pixels to an 800x480 space with y pointing up, e.g. event.x 540 on a
                // 1080-wide screen gives 400, and event.y 0 gives 480.
                touchPos.x = ((float) event.x / (float) glGraphics.getWidth()) * 800;
                touchPos.y = (1.0f - ((float) event.y / (float) glGraphics.getHeight())) * 480;
                System.out.println("y is " + touchPos.y);
                // The first type 0 tap on a slot only selects it; a second tap on the same slot
                // sets okToUpgrade so the release can buy.
                if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                    // The strip below y 80 is the button bar and selects nothing.
                    if (!(touchPos.y < 80)) {
                        // The lower row holds slots 3 to 5 and the upper row slots 0 to 2; columns
                        // split the 800 width in thirds at 266 and 533.
                        if (touchPos.y < 240) {
                            if (touchPos.x < 266) {
                                if (selectedPitPart == 3) {
                                    okToUpgrade = true;
                                } else {
                                    okToUpgrade = false;
                                    selectedPitPart = 3;
                                }
                            } else if (touchPos.x < 533) {
                                if (selectedPitPart == 4) {
                                    okToUpgrade = true;
                                } else {
                                    okToUpgrade = false;
                                    selectedPitPart = 4;
                                }
                            } else {
                                if (selectedPitPart == 5) {
                                    okToUpgrade = true;
                                } else {
                                    okToUpgrade = false;
                                    selectedPitPart = 5;
                                }
                            }
                            if (partFailed && partThatFailed == sPPC[selectedPitPart]) {
                                fixingBrokenPart = true;
                            } else {
                                fixingBrokenPart = false;
                            }
                            // Level 5 is the top. At it upgradeCost keeps its previous value and
                            // only maxUpgrade changes.
                            if (dr[myD].motorPartL[sPPC[selectedPitPart]] < 5) {
                                upgradeCost = PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]];
                                maxUpgrade = false;
                            } else {
                                maxUpgrade = true;
                            }
                        } else {
                            if (touchPos.x < 266) {
                                if (selectedPitPart == 0) {
                                    okToUpgrade = true;
                                } else {
                                    okToUpgrade = false;
                                    selectedPitPart = 0;
                                }
                            } else if (touchPos.x < 533) {
                                if (selectedPitPart == 1) {
                                    okToUpgrade = true;
                                } else {
                                    okToUpgrade = false;
                                    selectedPitPart = 1;
                                }
                            } else {
                                if (selectedPitPart == 2) {
                                    okToUpgrade = true;
                                } else {
                                    okToUpgrade = false;
                                    selectedPitPart = 2;
                                }
                            }
                            if (partFailed && partThatFailed == sPPC[selectedPitPart]) {
                                fixingBrokenPart = true;
                            } else {
                                fixingBrokenPart = false;
                            }
                            if (dr[myD].motorPartL[sPPC[selectedPitPart]] < 5) {
                                upgradeCost = PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]];
                                maxUpgrade = false;
                            } else {
                                maxUpgrade = true;
                            }
                        }
                        System.out.println("" + touchPos.x + " - " + pitItemX[selectedPitPart]);
                        // A press in the left part of the selected item's box, offset under 60 in
                        // half-scale coordinates, starts the repair handled after the loop.
                        if (((touchPos.x / 2) - (pitItemX[selectedPitPart] * 2)) < 120
                                && ((240 - (touchPos.y / 2)) - (pitItemY[selectedPitPart] * 2)) < 80
                                && ((touchPos.x / 2) - (pitItemX[selectedPitPart] * 2)) < 60) {
                            fixingPart = true;
                        }
                    }
                } else if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
                    // A drag step that would leave the range from -30 to the last item's Y plus
                    // 120 is dropped whole rather than clamped.
                    if (pitYScroll + (touchPos.y - lastY) > -30
                            && pitYScroll + (touchPos.y - lastY) < pitItemY[pitItemY.length - 1] + 120) {
                        pitYScroll += touchPos.y - lastY;
                    }
                    // Half of the latest drag delta.
                    snapY = (touchPos.y - lastY) * 0.5f;
                    lastY = touchPos.y;
                } else if (event.type == Input.TouchEvent.TOUCH_UP) {
                    // Any type 1 event ends a held repair.
                    fixingPart = false;
                    // A release in the bottom 60 units acts on the bar buttons.
                    if (touchPos.y < 60) {   //---Buy money/go back---
                        if (!doingPracticePit) {
                            if (touchPos.x < 266) {
                                // Acceleration is recomputed for the player's driver before
                                // leaving so upgrades made here take effect.
                                OffloadThread offload = new OffloadThread();
                                Thread offloadThread = new Thread(offload);
                                offload.task = OffloadThread.OFFLOAD_ACCELCALCULATE;
                                offload.arg = myD;
                                offloadThread.start();
                                // A visit from the tournament returns to state 8; otherwise back
                                // to 9 if that was the previous state, else 6.
                                if (intoGarageFromTournament) {
                                    playSound(Assets.blip);
                                    intoGarageFromTournament = false;
                                    state = 8;
                                } else {
                                    playSound(Assets.blip);
                                    if (lastState == 9) {
                                        state = 9;
                                    } else {
                                        state = 6;
                                    }
                                }
                            } else if (touchPos.x < 532) {   //---Buy money---
                                playSound(Assets.blip);
                                if (!intoGarageFromTournament) {
                                   countBracketTime = false;
                                }
                                GoBuyMoneyInRace(100000);
                            } else {
                                // Right-hand button: state 7 normally, or straight into the race
                                // when the visit came from the tournament.
                                if (!intoGarageFromTournament) {
                                    playSound(Assets.blip);
                                    ChangeState(7);
                                } else {
                                    playSound(Assets.blip);
                                    showBracketRepairWarningBeforeRace = false;
                                    intoGarageFromTournament = false;
                                    GoToRace(elapsedTime);
                                    ChangeState(1);
                                }
                            }
                        } else {
                            // In the practice pit any bar release returns to the race in state 1.
                            doingPracticePit = false;
                            touchedGas = true;
                            state = 1;
                        }
                    } else {
                        System.out.println("okToUpgrade is " + okToUpgrade);
                        // A purchase needs the second tap, a release on the right part of the item
                        // (offset over 60), a level below 5 and enough money for the cost at the
                        // current level.
                        if (okToUpgrade) { //---buy or replace with money---
                            System.out.println("" + touchPos.x + " - " + pitItemX[selectedPitPart]);
                            if ((touchPos.x / 2) - pitItemX[selectedPitPart] < 120
                                    && (240 - (touchPos.y / 2)) - pitItemY[selectedPitPart] < 80
                                    && ((touchPos.x / 2) - pitItemX[selectedPitPart]) > 60
                                    && dr[myD].motorPartL[sPPC[selectedPitPart]] < 5
                                    && money >= PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]]) {
                                playSound(Assets.blip);
                                // The money is removed on its own thread.
                                MoneyRm rm = new MoneyRm();
                                rm.moneyRemoved = PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]];
                                new Thread(rm).start();

                                OffloadThread offload = new OffloadThread();
                                Thread offloadThread = new Thread(offload);
                                offload.task = OffloadThread.OFFLOAD_ACCELCALCULATE;
                                offload.arg = myD;

                                // An upgrade also restores all four health entries to full and
                                // persists them.
                                dr[myD].motorPartL[sPPC[selectedPitPart]]++;
                                for (int i1 = 0; i1 < 4; i1++) {
                                    dr[myD].motorPartHealth[sPPC[selectedPitPart]][i1] = 1.0f;
                                }
                                offloadThread.start();
                                // Slot 5 covers motor parts 0 and 1 together, so both are written.
                                if (selectedPitPart == 5) {
                                    for (int i1 = 0; i1 < 4; i1++) {
                                        // Keys are built from vC, vI, mI, part index, motorPart
                                        // and entry; pC keys hold health and pL keys hold the
                                        // level.
                                        ObscuredSharedPreferences.putFloat(DragRace.this, "pC[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][0]["
                                                + dr[myD].motorPart[0] + "][" + i1 + "]", 1.0f);
                                        ObscuredSharedPreferences.putFloat(DragRace.this, "pC[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][1]["
                                                + dr[myD].motorPart[1] + "][" + i1 + "]", 1.0f);
                                    }
                                    for (int i1 = 0; i1 < 4; i1++) {
                                        ObscuredSharedPreferences.putInt(DragRace.this, "pL[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][0]["
                                                + dr[myD].motorPart[0] + "]", dr[myD].motorPartL[0]);
                                        ObscuredSharedPreferences.putInt(DragRace.this, "pL[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][1]["
                                                + dr[myD].motorPart[1] + "]", dr[myD].motorPartL[1]);
                                    }
                                } else {
                                    for (int i1 = 0; i1 < 4; i1++) {
                                        ObscuredSharedPreferences.putFloat(DragRace.this, "pC[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "]["
                                                + sPPC[selectedPitPart] + "][" + dr[myD].motorPart[sPPC[selectedPitPart]] + "][" + i1 + "]", 1.0f);
                                    }
                                    for (int i1 = 0; i1 < 4; i1++) {
                                        ObscuredSharedPreferences.putInt(DragRace.this, "pL[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "]["
                                                + sPPC[selectedPitPart] + "][" + dr[myD].motorPart[sPPC[selectedPitPart]] + "]", dr[myD].motorPartL[sPPC[selectedPitPart]]);
                                    }
                                }

                                // Refresh the cost and max flag for the new level.
                                if (dr[myD].motorPartL[sPPC[selectedPitPart]] < 5) {
                                    upgradeCost = PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]];
                                    maxUpgrade = false;
                                } else {
                                    maxUpgrade = true;
                                }
                            }
                        }
                    }
                }

            }
            if (fixingPart) {
                didAFix = false;
                // Repairing the failed part clears the failure both in memory and in preferences,
                // once the money covers a repair step.
                if (fixingBrokenPart && money >= PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]]
                        / (selectedPitPart == 1 || selectedPitPart == 2 || selectedPitPart == 4 || selectedPitPart == 5 ? 80 : 20)) {
                    partFailed = false;
                    ObscuredSharedPreferences.putBoolean(DragRace.this, "partFailed", false);
                }
                // These slots repair all four health entries. Each step costs one eightieth of the
                // upgrade cost at the current level, e.g. 8000 gives 100 per entry, and adds 0.5
                // capped at 1.
                if (selectedPitPart == 1 || selectedPitPart == 2 || selectedPitPart == 4 || selectedPitPart == 5) { //then fix all four of that part
                    for (int i = 0; i < 4; i++) {
                        if (dr[myD].motorPartHealth[sPPC[selectedPitPart]][i] < 1) {
                            // Stops at the first entry that cannot be paid for; entries already
                            // paid in this step keep their repair.
                            if (money < PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]] / 80) {
                                fixingPart = false;
                                break;
                            } else {
                                MoneyRm rm = new MoneyRm();
                                rm.moneyRemoved = PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]] / 80;
                                new Thread(rm).start();
                                // Slot 5 raises motor parts 0 and 1 together, and part 0 alone
                                // decides when both are capped.
                                if (selectedPitPart == 5) {
                                    dr[myD].motorPartHealth[0][i] += 0.5f;
                                    dr[myD].motorPartHealth[1][i] += 0.5f;
                                    if (dr[myD].motorPartHealth[0][i] >= 1) {
                                        dr[myD].motorPartHealth[0][i] = 1f;
                                        dr[myD].motorPartHealth[1][i] = 1f;
                                    }
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "pC[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][0]["
                                            + dr[myD].motorPart[0] + "][" + i + "]", dr[myD].motorPartHealth[0][i]);
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "pC[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][1]["
                                            + dr[myD].motorPart[1] + "][" + i + "]", dr[myD].motorPartHealth[1][i]);
                                } else {
                                    dr[myD].motorPartHealth[sPPC[selectedPitPart]][i] += 0.5f;
                                    if (dr[myD].motorPartHealth[sPPC[selectedPitPart]][i] >= 1) {
                                        dr[myD].motorPartHealth[sPPC[selectedPitPart]][i] = 1f;
                                    }
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "pC[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "]["
                                            + sPPC[selectedPitPart] + "][" + dr[myD].motorPart[sPPC[selectedPitPart]] + "][" + i + "]", dr[myD].motorPartHealth[sPPC[selectedPitPart]][i]);
                                }
                                didAFix = true;
                            }
                        }
                    }
                    // Nothing needed repair, so the repair ends.
                    if (!didAFix) {
                        fixingPart = false;
                    }
                } else {
                    // Other slots have one health entry. Each step costs one twentieth, e.g. 2000
                    // gives 100, and adds 0.125, so a part at 0 needs eight steps to reach full.
                    if (dr[myD].motorPartHealth[sPPC[selectedPitPart]][0] < 1) {
                        if (money < PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]] / 20) {
                            fixingPart = false;
                        } else {
                            MoneyRm rm = new MoneyRm();
                            rm.moneyRemoved = PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]] / 20;
                            new Thread(rm).start();
                            dr[myD].motorPartHealth[sPPC[selectedPitPart]][0] += 0.125f;
                            ObscuredSharedPreferences.putFloat(DragRace.this, "pC[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "]["
                                    + sPPC[selectedPitPart] + "][" + dr[myD].motorPart[sPPC[selectedPitPart]] + "][0]", dr[myD].motorPartHealth[sPPC[selectedPitPart]][0]);
                            // Reaching full ends the repair.
                            if (dr[myD].motorPartHealth[sPPC[selectedPitPart]][0] >= 1) {
                                dr[myD].motorPartHealth[sPPC[selectedPitPart]][0] = 1f;
                                fixingPart = false;
                            }
                        }
                    }
                }
            }
        }
		
		
		
		public void updateBracket(float deltaTime) {
			touchEvents = game.getInput().getTouchEvents();
			len = touchEvents.size();
			
			BracketCount(deltaTime);
			
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				
				// Touches are mapped to an 800x480 space with y flipped. A touch at the top pixel
				// row gives y = 480.
				touchPos.x = ((float) event.x / (float) glGraphics
						.getWidth()) * 800.0f;
				touchPos.y = (1.0f - ((float) event.y / (float) glGraphics
						.getHeight())) * 480.0f;
				
				
					// touch down
					if(event.type == Input.TouchEvent.TOUCH_DOWN){
						// startX is taken only on the first down after an up, so repeated down
						// events do not move the tap origin.
						if(didUp){
							startX = touchPos.x;
							lastX = touchPos.x;
							didUp = false;
						}
					}

				
				// touch up
				if (event.type == Input.TouchEvent.TOUCH_UP) {
					
					didUp = true;
					// A release within 40 units of where the press started counts as a tap.
					// Anything wider is handled below as a fling.
					if(touchPos.x > startX - 40.0f && touchPos.x < startX + 40f) {
						
						if(touchPos.y > 60 && showBracketRepairWarningBeforeRace && tutorialon){
							showBracketRepairWarningBeforeRace = false;
							wentToPit = true;
							checkForWarning = false;
							intoGarageFromTournament = true;
							state = 10;
							playSound(Assets.blip);
						}
						else if(warnAboutQuittingTournament){
							countBracketTime = false;
							if(touchPos.x < 400) FinishRace();
							warnAboutQuittingTournament = false;
							playSound(Assets.blip);
							
						}
						else if(raceOver) {
							showBracketRepairWarningBeforeRace = false;
														
							if(payoutPopupOn){
								playSound(Assets.blip);
								payoutPopupOn = false;
							}
							else{
								if(showingStandings) {
									if(seasonOver && !showSeasonFinal) {
										playSound(Assets.blip);
										showSeasonFinal = true;
										if(seasonWinner) {
											MoneyAd pay = new MoneyAd();
											pay.moneyAdded = seasonWinnings;
											new Thread(pay).start();
										}
									}
									else	{
										
										playSound(Assets.blip);
										ExitTournament();
										countBracketTime = false;
										showSeasonFinal = false;
										showingStandings = false;
										// There is one chance in four of an interstitial ad.
										if(rando.nextInt(4) == 3) GoShowIntAd();
										if(newSeason || seasonOver) {
											CheckForPoints();
											ResetSeason();
											ChangeState(6);
										}
										else	{
											ChangeState(9);
										}
									}
								}
								else	{
									playSound(Assets.blip);
									showingStandings = true;
								}
							}
							scrollRaceOverFinished = false;
							scrollRaceOverBounce = false;
							scrollXRaceOverRate = 20.0f;
							scrollXRaceOverMult = 0.99f;
							raceOverShowWait = 1.0f;
							scrollXRaceOver = 1.0f;
							scrollRaceOver = true;
						}
						else if(touchPos.y < 80.0f) {
							if(touchPos.x < 400.0f) {
								playSound(Assets.blip);
								intoGarageFromTournament = true;
								backFromPit = true;
								state = 10;
							} else {
								// && binds tighter than ||, so backFromPit alone is enough to
								// start the race.
								if(showBracketRepairWarningBeforeRace && tutorialon|| backFromPit) {
									playSound(Assets.blip);
									countBracketTime = false;
									backFromPit = false;
									GoToRace(deltaTime);
									ChangeState(1);
								}
								else if(inARace){
									
									playSound(Assets.blip);
									showBracketRepairWarningBeforeRace = false;
									
									if(tutorialon){
										
										// The bore decides whether part slot 0 or 1 is checked.
										// Any checked part below half health raises the repair
										// warning.
										if(dr[myD].bore == 0) {
											if(dr[myD].motorPartHealth[0][0] < 0.5f) {
												showBracketRepairWarningBeforeRace = true;
											}
										} else	{
											if(dr[myD].motorPartHealth[1][0] < 0.5f) {
												showBracketRepairWarningBeforeRace = true;
											}
										}
										if(dr[myD].motorPartHealth[2][0] < 0.5f) {
											showBracketRepairWarningBeforeRace = true;
										}
										if(dr[myD].motorPartHealth[3][0] < 0.5f) {
											showBracketRepairWarningBeforeRace = true;
										}



										// remaining parts, skipping slot 6
										for(int part = 4; part < 8; part++)	{
											if(part != 6)	{
												if(dr[myD].motorPartHealth[part][0] < 0.5f)	{
													showBracketRepairWarningBeforeRace = true;
												}
											}
										}									
										
									}
									// While the warning is up, the race waits unless the player
									// has come back from the pit.
									if(!showBracketRepairWarningBeforeRace || backFromPit)	{
										GoToRace(deltaTime);
										ChangeState(1);
									}
								}
							}
						}
						else{
							if(warnAboutRepairs){
								playSound(Assets.blip);
								state = 10;
								backFromPit = true;
								warnAboutRepairs = false;
							}
						}
						
						
					}
					else	{
						// Fling speed grows with the swipe distance. A 100-unit swipe gives 103.
						bracketScrollSpeed = Math.abs(touchPos.x - startX) + 3f;
						bracketScrollDone = false;

						if(bracketCameraScroll > bracketScrollStop[round]) bracketScrollPast = true;
						else if(bracketCameraScroll < bracketScrollStop[round]) bracketScrollPast = false;
					}
				}
				
				// touch dragged
				if(event.type == Input.TouchEvent.TOUCH_DRAGGED) {
					// Dragging right lowers bracketCameraScroll, so the bracket follows the
					// finger.
					dragX = lastX - touchPos.x;
					bracketCameraScroll += dragX;
					lastX = touchPos.x;
				}
				
			}
		}
		

		
		
		
		/**
		 * racePoints row 1 feeds the lifetime total. Each call can raise sponsorLevel by at most
		 * one step. Within 1000 points below the next threshold, only a warning is shown.
		 */
		public void CheckForPoints() {

			lifetimePoints += racePoints[1][me];
			
			ObscuredSharedPreferences.putInt(DragRace.this, "ltp", lifetimePoints);
			System.out.println("checkingforpoints " + lifetimePoints);
			
			if(sponsorLevel < 0)	{
				if(lifetimePoints > 2000){
					sponsorLevel++;
					ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
					showSponsor = true;
					sponsorWarning = false;
				}
				else if(lifetimePoints > 1000) {
					showSponsor = true;
					sponsorWarning = true;
				}
			}
			else if(sponsorLevel < 1)	{
				if(lifetimePoints > 5000){
					sponsorLevel++;
					ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
					showSponsor = true;
					sponsorWarning = false;
				}
				else if(lifetimePoints > 4000) {
					showSponsor = true;
					sponsorWarning = true;
				}
			}
			else if(sponsorLevel < 2)	{
				if(lifetimePoints > 10000){
					sponsorLevel++;
					ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
					showSponsor = true;
					sponsorWarning = false;
				}
				else if(lifetimePoints > 9000) {
					showSponsor = true;
					sponsorWarning = true;
				}
			}
			else if(sponsorLevel < 3)	{
				if(lifetimePoints > 20000){
					sponsorLevel++;
					ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
					showSponsor = true;
					sponsorWarning = false;
				}
				else if(lifetimePoints > 19000) {
					showSponsor = true;
					sponsorWarning = true;
				}
			}
			else if(sponsorLevel < 4)	{
				if(lifetimePoints > 50000){
					sponsorLevel++;
					ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
					showSponsor = true;
					sponsorWarning = false;
				}
				else if(lifetimePoints > 49000) {
					showSponsor = true;
					sponsorWarning = true;
				}
			}
		}
		
		
		
		
		/**
		 * The countdown pauses while the quit prompt is shown. On expiry it starts the race itself
		 * if a tournament is running, and then stops so it fires only once.
		 */
		public void BracketCount(float delta) {
			if(!warnAboutQuittingTournament){
				if(countBracketTime) {
					bracketTime -= delta;
					
					if(bracketTime < 0) {
						if(inARace){
							
							showBracketRepairWarningBeforeRace = false;

							intoGarageFromTournament = false;
							GoToRace(delta);
							ChangeState(1);
						}
						countBracketTime = false;
					}
				}
			}
		}
		
		
		public void FinishRace()	{
			while(round < 4)	{
				CalculateRaceResults();
			}
		}
		
		/**
		 * Clears every bracket slot to 0 and restarts at round 1. The saved inARace flag is also
		 * cleared.
		 */
		public void ExitTournament()	{
			
			intoGarageFromTournament = false;
			
			scrollRaceOverFinished = false;
			scrollRaceOverBounce = false;
			scrollXRaceOverRate = 10.0f;
			scrollXRaceOverMult = 0.97f;
			raceOverShowWait = 1.0f;
			scrollXRaceOver = 1.0f;
			scrollRaceOver = true;
			raceOver = false;
			inARace = false;
			ObscuredSharedPreferences.putBoolean(DragRace.this, "inARace", false);
			
			
			for(int i = 0; i < tourn.length; i++)	{
				for(int j = 0; j < tourn[i].length; j++)	{
					tourn[i][j] = 0;
				}
			}
			
			round = 1;
			bracketCameraScroll = -46;
			bracketScrollPast = true;
			bracketScrollSpeed = 0.0f;
			bracketScrollDone = false;
			newRace = true;
			myLastBracket = 0;
			showBracket = true;
		}
		
		/**
		 * Each call advances round first, so FinishRace's loop ends once round reaches 4. Column
		 * round-1 of tourn is filled from pairs in column round-2: slot j gets the winner of slots
		 * 2j and 2j+1.
		 */
		public void CalculateRaceResults()	{
			
			round++;
			bracketTime = timeToNextRace[round - 1];

			
			showBracket = true;
			
			if(round < 4)	{
				
				countBracketTime = true;
				
				boolean checkNext = false;
				
				for(int j = 0; j < tourn[round - 1].length; j++)	{
					//if it's my match
					if(j == myLastBracket)	{
						if(warnAboutQuittingTournament){
							myLastBracket = -1;
							tourn[round - 1][j] = myOpponent;
							racePoints[0][me] = 0;
						}
						else	{
							if(myDWon == -1)	{
								myLastBracket = -1;
								tourn[round - 1][j] = myOpponent;
								if(round == 2 && !drFinished[myD])
									racePoints[0][me] = 0;
								else	racePoints[0][me] = roundPoints[round - 2];
							}
							else	{
								// My next slot is half my current one. An odd j means the
								// opponent's slot j-1 was already filled earlier in this pass.
								myLastBracket = j / 2;
								tourn[round - 1][j] = me;
								racePoints[0][myOpponent] = roundPoints[round - 2];
								if(j % 2 > 0)	{
									myDToSetInGoToRace = 1;
									opDToSetInGoToRace = 0;
									myOpponent = tourn[round - 1][j - 1];
								} else	{
									// opponent is decided by the next bracket
									checkNext = true;
									myDToSetInGoToRace = 0;
									opDToSetInGoToRace = 1;
								}
							}
						}
					}
					
					//if it's not my match
					else	{
						
						if(FindCPUWinner(tourn[round - 2][0 + j * 2], tourn[round - 2][1 + j * 2]) == tourn[round - 2][0 + (j * 2)])	{
							tourn[round - 1][j] = tourn[round - 2][(j * 2)];
							int points = 0;
							// In the first round a losing CPU gets roundPoints[0] in 14 of 15
							// draws and nothing otherwise.
							if(round - 2 == 0){		
								//first round: small chance the loser gets no points
								if(rando.nextInt(15) > 0) points = roundPoints[round - 2];
								else points = 0;
							}
							else points = roundPoints[round - 2];
							racePoints[0][tourn[round - 2][1 + (j * 2)]] += points;
							
							if(checkNext) {
								myOpponent = tourn[round - 1][j];
							}
							checkNext = false;
						}
						else	{
							tourn[round - 1][j] = tourn[round - 2][1 + j * 2];
							int points = 0;
							if(round - 2 == 0){		
								//first round: small chance the loser gets no points
								if(rando.nextInt(15) > 0) points = roundPoints[round - 2];
								else points = 0;
							}
							else points = roundPoints[round - 2];
							racePoints[0][tourn[round - 2][j * 2]] += points;
							
							if(checkNext) {
								myOpponent = tourn[round - 1][j];
							}
							checkNext = false;
						}
					}
				}
				
				
				// Only the newly filled column is saved, one key per slot, such as "tourn[1][3]".
				for(int i = 0; i < tourn[round - 1].length; i++)	{
					ObscuredSharedPreferences.putInt(DragRace.this, "tourn[" + (round - 1) + "][" + i + "]", tourn[round - 1][i]);
				}
				
			} else	{
				
				countBracketTime = false;
				
				if(myLastBracket == 0)       //lost/won in the final
				{
					// Quitting in the final gives me 0 points and hands my opponent the 300.
					if(warnAboutQuittingTournament){
						raceOver = true;
						
						racePoints[0][me] = 0;
						
						if (tourn[2][0] == me)
						{
							racePoints[0][tourn[2][1]] = 300;
							tourn[3][0] = tourn[2][1];
						}
						else
						{
							racePoints[0][tourn[2][0]] = 300;
							tourn[3][0] = tourn[2][0];
						}
						BuildStandingsArray(true);
						
						
					}
					else	{
						if (myDWon == 1)   //my car won
						{
							raceOver = true;
							
							racePoints[0][me] = 300;
							tourn[3][0] = me;
							if (tourn[2][0] == me)
							{
								racePoints[0][tourn[2][1]] = 200;
							}
							else
							{
								racePoints[0][tourn[2][0]] = 200;
							}
							BuildStandingsArray(true);
						}
						else       //my dr lost
						{
							raceOver = true;
							
							racePoints[0][me] = 200;
							
							if (tourn[2][0] == me)
							{
								racePoints[0][tourn[2][1]] = 300;
								tourn[3][0] = tourn[2][1];
							}
							else
							{
								racePoints[0][tourn[2][0]] = 300;
								tourn[3][0] = tourn[2][0];
							}
							BuildStandingsArray(true);
							
						}
					}
				} else	{
					raceOver = true;
					if (FindCPUWinner(tourn[round - 2][0], tourn[round - 2][1]) == tourn[round - 2][0])	{
						tourn[round - 1][0] = tourn[round - 2][0];
						racePoints[0][tourn[round - 2][0]] += roundPoints[round - 1];
						racePoints[0][tourn[round - 2][1]] += roundPoints[round - 2];
					}
					else	{
						tourn[round - 1][0] = tourn[round - 2][1];
						racePoints[0][tourn[round - 2][0]] += roundPoints[round - 2];
						racePoints[0][tourn[round - 2][1]] += roundPoints[round - 1];
					}
					
					BuildStandingsArray(true);
					
				}
			}
		}
		
		
		/**
		 * Each CPU car's speed is its power plus up to 100 for a quick launch (plrLineWait 0 adds
		 * 100, 1 adds nothing). drDeltaPct is the slower speed divided by the faster, mapped into
		 * 0.25..0.5.
		 */
		public int FindCPUWinner(int cpuD1, int cpuD2)	{
			float dr1Speed = plrPower[cpuD1] + ((1.0f - plrLineWait[cpuD1]) * 100.0f);
			float dr2Speed = plrPower[cpuD2] + ((1.0f - plrLineWait[cpuD2]) * 100.0f);
			
			if (dr1Speed > dr2Speed)
			{
				drDeltaPct = ((dr2Speed / dr1Speed));
				// A ratio below 0.75 becomes 0.25; otherwise half is subtracted. For example,
				// speeds 200 and 160 give 0.8, which becomes 0.3.
				if (drDeltaPct < 0.75f) 
				{
					drDeltaPct = 0.25f;
				} 
				else 
				{
					drDeltaPct = ((drDeltaPct - 0.5f));
				};
				
				// cpuD1 is returned only when the draw (0..99) is at most drDeltaPct*100. With 0.3
				// that is draws 0..30, 31 chances in 100.
				if (!(rando.nextInt(100) > (drDeltaPct * 100.0f))) 
				{
					return(cpuD1);
				}
				else return(cpuD2);
			}
			else if (dr2Speed > dr1Speed) 
			{     
				drDeltaPct = ((dr1Speed / dr2Speed));
				if (drDeltaPct < 0.75f) 
				{
					drDeltaPct = 0.25f;
				} 
				else 
				{
					drDeltaPct = ((drDeltaPct - 0.5f));
				};
				
				if (!(rando.nextInt(100) > (drDeltaPct * 100.0f))) 
				{
					return(cpuD2);
				}
				else return(cpuD1);
			}
			else         //speeds equal
			{
				// With equal speeds, draws 51..98 pick cpuD1, which is 48 chances in 99.
				if (rando.nextInt(99) > 50) 
				{
					return(cpuD1);
				} 
				else 
				{
					return(cpuD2);
				}
			}
		}

        public void CalculateSeasonWinners(){

            // pick the top three season point holders in order
            holder.clear();
            // A top-three place in an earlier season must not pay again.
            seasonWinner = false;
            for (int j = 0; j < 3; j++) {
                int HighRP = -1;
                int RPOwner = 0;
                for (int i = 0; i < 8; i++) {
                    if (!(holder.contains(i))) {
                        if (racePoints[1][i] > HighRP) {
                            HighRP = racePoints[1][i];
                            RPOwner = i;
                        }
                    }
                }
                if (RPOwner == me) {
                    seasonWinner = true;
                    // The payout row is the league and the column is the place, 0 being first.
                    seasonWinnings = seasonPayout[league][j];

                }
                seasonWinners[j] = RPOwner;
                holder.add(RPOwner);
            }
            ObscuredSharedPreferences.putInt(DragRace.this, "points", 0);
            if (seasonWinners[0] == me) {
                difficulty[me] += 3;
                ObscuredSharedPreferences.putInt(DragRace.this, "difficulty[" + me + "]", difficulty[me]);
            }
            if (seasonWinners[1] == me) {
                difficulty[me] += 2;
                ObscuredSharedPreferences.putInt(DragRace.this, "difficulty[" + me + "]", difficulty[me]);
            }
            if (seasonWinners[2] == me) {
                difficulty[me] += 1;
                ObscuredSharedPreferences.putInt(DragRace.this, "difficulty[" + me + "]", difficulty[me]);
            }
            // A first place alone (+3), or several lower finishes across seasons, unlocks the pro
            // tree.
            if (difficulty[me] > 2) {
                proTree = true;
            }
        }

        public void BuildStandingsArray(boolean nextPress) {

            System.out.println("BuildStandingsArray()");

            int HighRP;
            int RPOwner=0;
            if (nextPress == true) {

                System.out.println("Building Standing from Race");

                // nextRace is advanced first, so the race just run is stored at
                // myRaceRecord[nextRace - 1].
                nextRace++;

                if (seasonNumber > 1 && nextRace > 6 && tutorialon == true) {
                    tutorialon = false;
                    ObscuredSharedPreferences.putBoolean(DragRace.this, "tut", tutorialon);
                }

                ObscuredSharedPreferences.putInt(DragRace.this, "nextRace", nextRace);
                if (nextRace > 1) {
                    // The standings scroll stops 60 per completed race past the first, e.g.
                    // nextRace 4 gives 120.
                    seasonYScrollStop = (nextRace - 2) * 60;
                    seasonYScrollDir = true;
                    seasonYScrollAuto = true;
                }

                for (int i = 0; i < 8; i++) {
                    if (i == me) {
                        myRaceRecord[nextRace - 1] = racePoints[0][i];
                        ObscuredSharedPreferences.putInt(DragRace.this, "myRaceRecord[" + (nextRace - 1) + "]", racePoints[0][i]);
                    }
                    racePoints[1][i] += racePoints[0][i];
                    ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[1][" + i + "]", racePoints[1][i]);
                    ObscuredSharedPreferences.putInt(DragRace.this, "nextrace", nextRace);
                }

                //calculate season winnings
                if (nextRace == 9) {
                    // nextRace reaches 9 only after the eighth race has been added into the season
                    // totals.
                    seasonOver = true;
                    CalculateSeasonWinners();
                }
            }

            holder.clear();

            // order players by points, first for the race (0), then for the season (1)
            for (int j = 0; j < 2; j++) {
                for (int i = 0; i < 8; i++) {
                    // Starting below zero means players with no points are still ranked. Strict
                    // ">" gives ties to the lowest player index.
                    HighRP = -1;
                    for (int k = 0; k < 8; ++k) {
                        if (!holder.contains(k)) {
                            if (racePoints[j][k] > HighRP) {
                                HighRP = racePoints[j][k];
                                RPOwner = k;
                            }
                        }
                    }
                    holder.add(RPOwner);
                    leaders[j][i] = RPOwner;

                    //temp power gain
                    if (j == 0 && leaders[j][i] != me) {
                        // Computer players' power follows my car's accel. Those slightly above it
                        // gain 0 to 0.04. Those at or below it gain 0 to 0.14, or 0 to 0.17
                        // outside league 0.
                        if ((plrPower[leaders[j][i]] - dr[myD].accel) > .5) {
                            plrPower[leaders[j][i]] -= dr[myD].accel + rando.nextInt(11) / 100f - .5f;
                        } else {
                            if (plrPower[leaders[j][i]] > dr[myD].accel) {
                                plrPower[leaders[j][i]] += rando.nextInt(5) / 100f;
                            } else {
                                if(league==0){
                                plrPower[leaders[j][i]] += rando.nextInt(15) / 100f;
                                }else{plrPower[leaders[j][i]] += rando.nextInt(18) / 100f;}
                            }
                        }
                        ObscuredSharedPreferences.putFloat(DragRace.this, "pP[" + leaders[j][i] + "]", plrPower[leaders[j][i]]);
                    }
                    ObscuredSharedPreferences.putString(DragRace.this, "pET[" + leaders[j][i] + "]", plrET[leaders[j][i]]);

                    // A zero score is shown as "dnf" only in the race standings, not the season
                    // standings.
                    if (j == 0 && HighRP == 0) {
                        leadersShow[j][i] = "dnf";
                    } else {
                        leadersShow[j][i] = Integer.toString(HighRP);
                    }
                }
                holder.clear();
            }
            // Each race still to run can add up to 300, e.g. nextRace 6 adds 900.
            maxSeasonPoints = 0;
            for (int i = nextRace; i < 9; i++) {
                maxSeasonPoints += 300;
            }

            if (racePoints[1][leaders[1][0]] > (racePoints[1][me] + maxSeasonPoints)) {
                canStillWinSeason = false;
            }

            // Race points are cleared only after both rankings are built, so the next race starts
            // from zero.
            for (int i = 0; i < 8; i++) {
                racePoints[0][i] = 0;
            }
        }
		
		public void updatePlay(float deltaTime) {

		
			// When the other player leaves a net race, the net state is reset and play moves to
			// state 12.
			if(nrace&&nPlayerLeft){
				iLeft = true;
				showPlayerLeftWarning = true;
				runFirstNet = true;
				ResetNet(1);
				state=12;
				
			}
	
			// A new offload thread is started every frame for each side whose reaction time is not
			// yet shown; the timer stops once both are.
			if(startReactionTimer){
				reactionTime+=deltaTime;
				if(!showMyDReactionTime){
					OffloadThread offloadt = new OffloadThread();
					Thread offloadth = new Thread(offloadt);
					offloadt.task = OffloadThread.OFFLOAD_SETREACTIONTIME;
					offloadt.arg = myD;
					offloadth.start();
					
				}
				if(!showOpDReactionTime){
					OffloadThread offloadt = new OffloadThread();
					Thread offloadth = new Thread(offloadt);
					offloadt.task = OffloadThread.OFFLOAD_SETREACTIONTIME;
					offloadt.arg = opD;
					offloadth.start();
				}
				if(showMyDReactionTime&&showOpDReactionTime){
					startReactionTimer = false;
				}
			}
			touchEvents = game.getInput().getTouchEvents();
			len = touchEvents.size();
			for( int i = 0; i < len; i++){
				event = touchEvents.get(i);
				
				// Maps screen pixels to a fixed 800x480 space with y flipped so 0 is the bottom;
				// on a 480-pixel-high screen a touch at event.y 0 gives touchPos.y 480.
				touchPos.x = event.x/(float)glGraphics.getWidth() * 800;
				touchPos.y = (1 - event.y/(float)glGraphics.getHeight()) * 480;
				
				if(dr[myD].brokeUp){
					// A release (type 1) acts only after a press (type 0) armed okExplodeRestart
					// in this same overlay, so a lift left over from before it opened is ignored.
					if(event.type == Input.TouchEvent.TOUCH_DOWN){
						okExplodeRestart=true;
						okRestart=false;
					}
					if(event.type == Input.TouchEvent.TOUCH_UP){
						if(okExplodeRestart){
							showBracketRepairWarningBeforeRace=false;
							okExplodeRestart=false;
							dr[myD].brokeUp=false;
							// Charges a tenth of the vehicle cost, or half the cash on hand when
							// that cannot be paid.
							if(money>=BLib.costD[dr[myD].vC][dr[myD].vI]/10){
								MoneyRm moneyrm = new MoneyRm();
								moneyrm.moneyRemoved = BLib.costD[dr[myD].vC][dr[myD].vI]/10;
								new Thread(moneyrm).start();
							}
							else{
								MoneyRm moneyrm = new MoneyRm();
								moneyrm.moneyRemoved = money/2L;
								new Thread(moneyrm).start();
							}
							if(nrace){
								showRepair = false;
								partFailed = false;
								exploded[myD]=false;
								if(!drFinished[myD]){
									nwon=-1;
									showResults=true;
									doneExplodin=true;
									// 200000 is the not-finished marker that the result logic
									// below checks for.
									drTime[myD] = 200000;
									drFinished[myD]=true;  
								}
								
									if((drFinished[0]&&drFinished[1])||(practice&&drFinished[myD])||(drFinished[myD]&&indrfinished)){
										dragDone=true;
										countSteps=false;
										didafostart[myD]=false;
										holdForReset=3;
									}
							}
							else if(practice){
								partFailed = false;
								if(touchPos.y>400){
									if(touchPos.x>600){
										startScreen();
										ChangeState(1);
									} 
									else{
										HideAdInRace();
										ChangeState(6);
									} 
								}
							}
							else{
								if(myDWon==1){
									if(round==3){
										CalculatePayout(3);
									}
									CalculateRaceResults();
									loadFirstBracket = true;
			        				HideAdInRace();
			        				ChangeState(8);
								}
								else if(myDWon==-1){
									CalculatePayout(round-1);
									FinishRace();
									raceOver=true;
									showBracket = false;
									loadFirstBracket = true;
			        				HideAdInRace();
			        				ChangeState(8);
			        				
								}
							}
						}
					}
				}
				else if(showRepair){

					if(event.type == Input.TouchEvent.TOUCH_DOWN){
						okExplodeRestart=true;
						okRestart=false;
					}
					if(event.type == Input.TouchEvent.TOUCH_UP){
						if(okExplodeRestart){
							showBracketRepairWarningBeforeRace=false;
							okExplodeRestart=false;
							// Charges fixCost, or half the cash on hand when that cannot be paid.
							if(money>=fixCost){
								MoneyRm moneyrm = new MoneyRm();
								moneyrm.moneyRemoved = fixCost;
								new Thread(moneyrm).start();
							}
							else{
								MoneyRm moneyrm = new MoneyRm();
								moneyrm.moneyRemoved = money/2L;
								new Thread(moneyrm).start();
							}
							// Parts 0 and 1 are restored together, both keyed by motorPart[0];
							// parts 2 and 3 keep one health slot, the rest four.
							if(partThatFailed==0||partThatFailed==1){
								for(int j = 0;j<4;j++){
									ObscuredSharedPreferences.putFloat(DragRace.this,"pC["+dr[myD].vC+"]["+dr[myD].vI+"]["+ dr[myD].mI+"][0]["+dr[myD].motorPart[0]+"]["+j+"]",1);
									ObscuredSharedPreferences.putFloat(DragRace.this,"pC["+dr[myD].vC+"]["+dr[myD].vI+"]["+ dr[myD].mI+"][1]["+dr[myD].motorPart[0]+"]["+j+"]",1);
									dr[myD].motorPartHealth[0][j] = 1;
									dr[myD].motorPartHealth[1][j] = 1;
								}
							}else if(partThatFailed==2||partThatFailed==3){
								ObscuredSharedPreferences.putFloat(DragRace.this,"pC["+dr[myD].vC+"]["+dr[myD].vI+"]["+ dr[myD].mI+"]["+partThatFailed+"]["+dr[myD].motorPart[partThatFailed]+"]["+0+"]",1);
								dr[myD].motorPartHealth[partThatFailed][0] = 1;
							}else{
								for(int j = 0;j<4;j++){
									ObscuredSharedPreferences.putFloat(DragRace.this,"pC["+dr[myD].vC+"]["+dr[myD].vI+"]["+ dr[myD].mI+"]["+partThatFailed+"]["+dr[myD].motorPart[partThatFailed]+"]["+j+"]",1);
									dr[myD].motorPartHealth[partThatFailed][j] = 1;
								}
							}
							if(nrace){
								showRepair = false;
								partFailed = false;
								exploded[myD]=false;
								if(!drFinished[myD]){
									nwon=-1;
									showResults=true;
									doneExplodin=true;
									// 200000 is the not-finished marker that the result logic
									// below checks for.
									drTime[myD] = 200000;
									drFinished[myD]=true;  
								}
								
									if((drFinished[0]&&drFinished[1])||(practice&&drFinished[myD])||(drFinished[myD]&&indrfinished)){
										dragDone=true;
										countSteps=false;
										do_boat_audio=true;
										didafostart[myD]=false;
										holdForReset=3;
									}
							}
							else if(practice){
								showRepair = false;
								partFailed = false;
								do_boat_audio=true;
								if(touchPos.y>400){
									if(touchPos.x>600){
										startScreen();
										ChangeState(1);
									} 
									else{
										HideAdInRace();
										ChangeState(6);
									} 
								}
							}
							else{
								do_boat_audio=true;
								if(myDWon==1){
									if(round==3){
										CalculatePayout(3);
									}
									CalculateRaceResults();
									loadFirstBracket = true;
			        				HideAdInRace();
			        				ChangeState(8);
								}
								else if(myDWon==-1){
									CalculatePayout(round-1);
									FinishRace();
									raceOver=true;
									showBracket = false;
									loadFirstBracket = true;
			        				HideAdInRace();
			        				ChangeState(8);
			        				
								}
							}
						}
					}
				}
				else if(showResults||dr[myD].foulStart||dr[opD].foulStart){
					showBracketRepairWarningBeforeRace = false;
					OffloadThread offloadt = new OffloadThread();
					Thread offloadth = new Thread(offloadt);
					offloadt.task = OffloadThread.OFFLOAD_ACCELCALCULATE;
					offloadt.arg = myD;
					offloadth.start();
					
					if(event.type == Input.TouchEvent.TOUCH_DOWN){
						okRestart=true;
					}
					if(event.type == Input.TouchEvent.TOUCH_UP){
						if(okRestart){
							okRestart=false;
							if(touchPos.y>600){
								System.out.println("into this");
							}
							else{
								AccelSave(myD);
								okRestart=false;
								if(dr[myD].foulStart){
									if(nrace){
										dr[myD].foulStart=false;
									}
									else if(practice){
										if(touchPos.x>600){
											startScreen();
											ChangeState(1);
										}
										else{
											loadFirstFirst=true;
											HideAdInRace();
											ChangeState(6);
										} 
									}
									else{
										myDWon=-1;
										CalculatePayout(round-1);
										FinishRace();
										raceOver=true;
										showBracket = false;
										loadFirstBracket = true;
				        				HideAdInRace();
				        				ChangeState(8);
									}
								}else if(dr[opD].foulStart){
									if(nrace){
										done=true;
										fp[myD]=0;
										c[myD] = 0;
										if(touchPos.x>600){
											startScreen();
											ChangeState(1);
										}
										else{
											runFirstNet = true;
											ResetNet(1);
											ChangeState(12);
											
										} 
									}
									else{
										myDWon=1;
										if(round==3){
											winAmt = racePayout[league][nextRace];
											doPayout = true;
											payoutPopupOn=true;
										}
										CalculateRaceResults();
										loadFirstBracket = true;
		        						HideAdInRace();
		        						ChangeState(8);
									}
								}else if(touchPos.y>600&&touchPos.y<800&&practice){
									loadFirstFirst=true;
									HideAdInRace();
									ChangeState(6);
								}
								else if(!(touchPos.y<240)&&!boughtAds){
									HideAdInRace();
									GoBuyAdsInRace();
								}
								else if(nrace){
									if(touchPos.x>600){
										ResetDragVariables();
										startScreen();
									}
									else{
										runFirstNet = true;
										ResetNet(1);
										
										ChangeState(12);
									}
								}
								else if(practice){
									if(touchPos.x>600){
										startScreen();
										ChangeState(1);
									}
									else{
										loadFirstFirst=true;
										HideAdInRace();
										ChangeState(6);
									}
								}
								else{
									if(myDWon==1){
										if(round==3){
											CalculatePayout(round);
										}
										CalculateRaceResults();
										loadFirstBracket = true;
										HideAdInRace();
										ChangeState(8);
									}
									else if(myDWon==-1){
										CalculatePayout(round-1);
										FinishRace();
										raceOver=true;
										showBracket = false;
										loadFirstBracket = true;
				        				HideAdInRace();
				        				ChangeState(8);
									}else{
										CalculatePayout(round-1);
										FinishRace();
										raceOver=true;
										showBracket = false;
										loadFirstBracket = true;
				        				HideAdInRace();
				        				ChangeState(8);
									}
								}
							}
						}
					}
				}else{
					if(showingTutorial){
						showingTutorial=false;
					} 	
					
					if(!heatTire[myD]&&movingToLine[myD]&&autoStage[myD]){
						if(tutorialon){
							showingTutorial=true;
						}
					}
					else{
							
							if(!heatTire[myD]&&!drAtLine[myD]){
							if(dr[myD].stagingDir){
								// Auto-staging creep: forward at 1 before the line, and backward
								// at -0.5 within 20 of the line or -1 further out.
								if(dr[myD].x>laneLine[myD]-dr[myD].deepstaged){
									fp[myD]=1;
									c[myD] = 1;
								}
							}else{
								if(dr[myD].x<laneLine[myD]+(3)-dr[myD].deepstaged){
									if(dr[myD].x<laneLine[myD]+20){
										fp[myD]=-.5f;
									}
									else{
										fp[myD]=-1;
									}
									c[myD] = 1;
								}
							}
							}
							if(!done&&(event.type == Input.TouchEvent.TOUCH_DRAGGED||event.type == Input.TouchEvent.TOUCH_DOWN)){
								timetowaitstop=true;
								if(heatTire[myD]){
									myBurnOutStarted=true;
								}
								burnOutTouchedUp=false;
								if(touchPos.x>700){
									idleHold[myD] = 100;
									showTutorialGas=false;
									gasTouchY = 480 - touchPos.y;
									touchedGas=true;
									// Holds the gas marker 48 pixels inside both edges of the
									// 480-high space.
									if(gasTouchY>452) gasTouchY=452;
									if(gasTouchY<48) gasTouchY=48;
									if(nrace){
										ndotthread.interrupt();
									}
									noGas[myD] = false;
									doIdle[myD] = false;
									// Touch height scales the force down from totalForce; anything
									// above 57 snaps to 60 and negatives clamp to 0.
									fp[myD] = totalForce - (touchPos.y)/rrate;
									if(fp[myD] > 57){
										fp[myD] = 60;
									}
									else if(fp[myD] < 0){
										fp[myD] = 0;
									}
								
									// before staging with reversed staging direction the force pushes backwards
									if (!drAtLine[myD]&&!autoStage[myD]&&!dr[myD].stagingDir){
										fp[myD]*=-1;
									}
								}
								
								
							}
							if(event.type == Input.TouchEvent.TOUCH_UP){
								if(touchPos.x>700){
									burnOutClutchDown=false;
									burnOutTouchedUp = true;
									if(!playedDoppler[myD]){
										pst.purpose=PlaySoundThread.PLAY;
										pst.toPlay=PlaySoundThread.SOUND_AFOSTOP;
										idleHold[myD] = 1.3f;
										pstt.interrupt();
									}
									doIdle[myD] = true;
									noGas[myD] = true;
									fp[myD] = 0;
								}
								else{
									if(touchPos.x>450&&touchPos.y>240&&practice&&!touchedGas){
										doingPracticePit=true;
										state=10;  
									}
									showTutorialWait=false;
									doNitrous[myD] = false;
									inNitrousTouch = false;
								}
							}
						
					}
					if((event.type == Input.TouchEvent.TOUCH_DRAGGED||event.type == Input.TouchEvent.TOUCH_DOWN)&&(touchPos.x<100)){
						if(touchPos.y>140){
							// Only touches with touchPos.y above 140 reach here, so clutchTouchY
							// stays below 340.
							clutchTouchY = 480 - touchPos.y;
							if(nrace){
								ndotthread.interrupt();
							}
							if(clutchTouchY<100){
								clutchTouchY=100;
								trim[myD] = 22;
							}else if(clutchTouchY>340){
								trim[myD] = 0;
								clutchTouchY=340;
							} else {
								// Clutch strip touches between y 140 and 380 map linearly to trim
								// 0..22; y 260 gives 11.
								trim[myD] = 22*((touchPos.y-140)/240f);
								if(trim[myD]>22){
									trim[myD] = 22;
								} 
								if(trim[myD]<=0){
									trim[myD]=0;
								}
							}
							// Kept so the last trim set by touch stays available after the finger
							// lifts.
							lastTrim = trim[myD];
						}
						else if((touchPos.y<170)&&okNitrous){
							inNitrousTouch = true;
							doNitrous[myD] = true;
						}
							
					}
				}
			}
			
			
			if((dragDone&&!resultCalced)){
				if(holdForReset<0){
					// resultCalced makes the result block run once per run even though this is
					// polled every frame.
					if(!resultCalced){
						startReactionTimer=false;
						showMyDReactionTime=false;
						showOpDReactionTime=false;
						showResults=true;
						resultCalced=true;
						if(practice){
							HideAdInRace();
						}
						if(practice){
							// A best time is stored only if none exists (et 0) or this run beat
							// it, and only when under 10 seconds.
							if(dr[myD].et==0||drTime[myD]<dr[myD].et){
								if(drTime[myD]<10){
									dr[myD].et = drTime[myD];
									// Splits the time into whole seconds and milliseconds,
									// zero-padding to three digits: 9.057 gives etSec 9, etSub 57
									// and "9.057".
									etSec=(int)(dr[myD].et/1);
									etSub=(int)((dr[myD].et-etSec)*1000);
									if(etSub<10){
										dr[myD].etDisplay = etSec+".00"+etSub;
									} 
									else if(etSub<100){
										dr[myD].etDisplay = etSec+".0"+etSub;
									}
									else{
										dr[myD].etDisplay = etSec+"."+etSub;
									}
									ObscuredSharedPreferences.putFloat(DragRace.this, "et["+dr[myD].vC+"]["+dr[myD].vI+"]", dr[myD].et);
									newFastest = true;
								}
							}
							if(!dr[myD].foulStart){
								// Practice pays 200 less per second of run time: 6.5 s pays 700,
								// and 10 s or slower pays nothing.
								practicePay=(int)(2000-(drTime[myD]*200));
								if(practicePay>0){
									MoneyAd moneyad = new MoneyAd();
									moneyad.moneyAdded = practicePay;
									new Thread(moneyad).start();
								}
								else{
									practicePay=0;
								}
							}
					    		
						}else if(nrace){
							nwagerHeld=false;
							if(!gotAFoul[myD]&&!gotAFoul[opD]){    
								// a drTime of 200000 marks a run that did not finish
								if(drTime[myD]!=200000&&drTime[opD]!=200000){
									// Lower time wins; an equal time counts as a win here.
									if(drTime[myD]>drTime[opD]){
										nwon=-1;
									}else{
										nwon=1;
										// A net race win always adds 5000.
										MoneyAd moneyad = new MoneyAd();
										moneyad.moneyAdded = 5000;
										new Thread(moneyad).start();
									}
								}
								else if(drTime[myD]==200000){
									nwon=-1;
								}else{
									nwon=1;
									MoneyAd moneyad = new MoneyAd();
									moneyad.moneyAdded = 5000;
									new Thread(moneyad).start();
								}
							}
							else{
								// Both fouling is a draw (nwon 0); a single foul loses for whoever
								// fouled.
								if(gotAFoul[myD]&&gotAFoul[opD]){
									nwon=0;
								}
								else if(gotAFoul[myD]){
									dr[myD].foulStart=true;
									nwon=-1;
								}else {
									dr[opD].foulStart=true;
									nwon=1;
									MoneyAd moneyad = new MoneyAd();
									moneyad.moneyAdded = 5000;
									new Thread(moneyad).start();
								}
								
							}
						}else{
							// Equal times leave myDWon unchanged.
							if(drTime[myD]<drTime[opD]){
								myDWon=1;
								if(round==3){
									winAmt = racePayout[league][nextRace];
									doPayout = true;
									payoutPopupOn=true;
								}
							}else if(drTime[myD]>drTime[opD]){
								myDWon=-1;
								payoutPopupOn=true;
								doPayout = true;
								// A loss still pays: round 1 a sixth of the race payout, round 2
								// the entry fee, round 3 twice the entry fee.
								if(round==1){
									winAmt = racePayout[league][nextRace]/6;
								}else if(round==2){
									winAmt = raceEntry[league][nextRace];
								}else if(round==3){
									winAmt = raceEntry[league][nextRace]*2;
								}
							}
						}
					}
				}else{
					// Counts the delay down in frame time; holdForReset is set to 3 when the run
					// ends, so results wait about three seconds.
					holdForReset = holdForReset - deltaTime;
				}
			} 
			
			
			if(nrace){
				if(dragStarted){
					// Roughly every 0.1 s the opponent's position and speed are overwritten with
					// indrx and indrvx.
					if(fixer>.1f){
						fixer=0;
						dr[opD].v.x = indrvx;
						dr[opD].x = indrx;
					}else{
						fixer+=deltaTime;
					}
					
				}
				
				try{
					ndotthread.interrupt();
				}catch(Exception e){
					
				}
				if(dr[opD].foulStart){
					OffloadThread offloadt = new OffloadThread();
					Thread offloadth = new Thread(offloadt);
					offloadt.task = OffloadThread.OFFLOAD_SETREACTIONTIME;
					offloadt.arg = opD;
					offloadth.start();
					if(opD==1){
						showFoulStart[0]=true;
					}
					else{
						showFoulStart[1]=true;
					}
					showResults=true;
						
				}
			}
			xbg-=3;
			
			crowdUpdate(deltaTime);
			// Water still updates before the start, before the run is done, or while off the gas.
			if (!dragStarted||!dragDone||noGas[myD]){
				waterUpdate();
			}
			
			
				vehicleUpdate(0);
				vehicleUpdate(1);
			
			
			updatePower(deltaTime);
			updateMove(deltaTime);
			manageRun(deltaTime);
			// volume of the second sound scales with the gap between the two vehicles
			if(dr[myD].x>dr[opD].x){
				if(dr[myD].x-dr[opD].x<800){
					// 0.8 falling with the gap over 800: a 400 gap gives 0.4, 800 or more gives
					// 0, and an exact tie gives the full 0.8.
					psst.vol = .8f*(1-(dr[myD].x-dr[opD].x)/800); 
				}else{
					psst.vol = 0;
				}
			}else if(dr[myD].x<dr[opD].x){ 
				if(dr[opD].x-dr[myD].x<800){
					psst.vol = .8f*(1-(dr[opD].x-dr[myD].x)/800); 
				}else{
					psst.vol = 0;
				}
				
			}else{
				psst.vol = .8f;
			}
			if(do_boat_audio){
				presentSound(deltaTime,myD);
			}

		
	}
        
    	public void ExitNRace () {

	    	iLeft = true;
	    	runFirstNet = true;
			// stillRunning is cleared before the interrupt so a woken loop sees the stop flag.
			ndot.stillRunning = false;
			ndotthread.interrupt();
			ndor.stillRunning = false;
			ndorthread.interrupt();
			// The workers and threads are nulled so the next network race creates fresh ones.
			ndot = null;
			ndor = null;
			ndotthread = null;
			ndorthread = null;
	    	
	    	multicastListen = true;
	    	
	    	state = 12;
	    	
    	}

        /**
         * Index 0 pays only if my dragster finished; other indices always pay. The purse is split
         * over the entries, e.g. 1000 over 4 gives 250.
         */
        public void CalculatePayout (int index) {
        	if(index == 0) {
	        	if(drFinished[myD]) {
	        		payoutPopupOn = true;
	        		doPayout = true;
	            	winAmt = racePayout[league][nextRace] / tourn[index].length;
	        	}
        	} else {
            		payoutPopupOn = true;
            		doPayout = true;
                	winAmt = racePayout[league][nextRace] / tourn[index].length;
        	}
        }
        
        public void GoToRace (float deltaTime){

			practice = false;
			countBracketTime = false;

			selectedVenue = venues[thisRace];
			LoadWater(selectedVenue);

			showDr[0] = true;
			showDr[1] = true;
			
			myD = myDToSetInGoToRace;
			opD = opDToSetInGoToRace;
			
			LoadVehicle(myD,me,"GoToRace(me)", true);
	    	done = false;
			LoadVehicle(opD,myOpponent,"GoToRace(opponent)", true);

			StartDragsterSounds();
			
			startScreen();

        }
        
        public void GoToPractice (float deltaTime) {

        	practice = true;
    		nrace = false;
    		countBracketTime = false;

	    	selectedVenue = 0;									//sets practice venue
        	
        	// nextInt(2) picks lane 0 or 1. Only my own lane is shown.
        	myD = rando.nextInt(2);	//randomizes which dragster goes to what lane
        	if(myD == 0) {
        		opD = 1;
	    		showDr[0] = true;
				showDr[1] = false;
			} else {
				opD = 0;
	    		showDr[0] = false;
				showDr[1] = true;
        	}

			LoadVehicle(myD,me,"GoToPractice(me)", true);
			LoadVehicle(opD,me,"GoToPractice(opponent)", true);
			
			StartDragsterSounds();
			startScreen();

        }
        
        public void GoToNRace (float d) {
        
        	iLeft = false;
        	
			practice = false;
			countBracketTime = false;
			
			LoadWater(selectedVenue);
	    	
	    	// The wager is deducted on its own thread.
	    	MoneyRm rm = new MoneyRm();
	    	rm.moneyRemoved = mywager;
	    	Thread moneyRemoveThread = new Thread(rm);
	    	moneyRemoveThread.start();
	    	
	    	packetReceived++;
	    	nwagerHeld = true;
	    	
	    	StartDragsterSounds();
			
			startScreen();
			
			sleep = 30;
			
        }
        
    	public void CreateExplosion () {
    		for(int i = 0; i < explosiontotal; i++) {
    			explosiondone[i] = true;
    			explosionFirst[i] = true;
    		}
    	}
        
        public void DoExplosion (float deltaTime, int index) {
            
        	for(int j = 0; j < smoke.size(); j++) {
        		if(!smoke.get(j).done) {
	            	// Each call, a fire puff has a 1 in 5 chance to turn to smoke. It never turns
	            	// back.
	            	if(rando.nextInt(5) == 0) {
	            		smoke.get(j).done = true;
	            	}
        		}
	        		
	            smoke.get(j).a = rando.nextInt(90);
	            	
	    		//scaling up does the widening and moving outward
	    		smokeLastS = smoke.get(j).w;
	            smoke.get(j).w *= 1.01f;
	            smoke.get(j).h *= 1.01f;
	            // Half the width gained this call. Shifting x and y back by it keeps the puff
	            // centred as it grows, e.g. w 40 to 40.4 gives 0.2.
	            smokeLastD = (smoke.get(j).w - smokeLastS) / 2f;
	        	smoke.get(j).position.y += smoke.get(j).velocity.y - smokeLastD;
	            smoke.get(j).velocity.x *= 0.8f;
		        smoke.get(j).position.x -= smokeLastD + rando.nextInt(6) - 3f + smoke.get(j).velocity.x;
	            // A puff is dropped once its bottom edge passes below the visible area. Zooming
	            // widens that area, so with zoomAmt 1.5 the limit moves from 0 to -(720 - 480)/2 =
	            // -120.
	            if(smoke.get(j).position.y + smoke.get(j).h < 0 - (zoomAmt * 480f - 480f)/2f) {
	            	smoke.remove(smoke.get(j));
	            	j--;
	            }
        	}
        	
        	// Three new puffs per call, each square and 30 to 59 wide.
        	for(int j = 0; j < 3; j++) {
				sm = new DynamicGameObject(0,0,0,0);
				sm.w = 30 + rando.nextInt(30);
				sm.h = sm.w;
				// The + 1 makes the spread 0..mW inclusive, and keeps the bound positive when mW
				// is 0, since nextInt rejects a bound of 0.
				sm.position.x = dr[index].x + dr[index].tXDelta + dr[index].mX + rando.nextInt((int)dr[index].mW + 1);
				sm.position.y = dr[index].y - dr[index].bobY - dr[index].overWater + dr[index].mY - dr[index].inAirAmt + dr[index].lowestY;
		        // Puffs start moving at -5 to -14 in y and -4 to 3 in x.
		        sm.velocity.y = (rando.nextInt(10) + 5) * -1;
		        sm.velocity.x = rando.nextInt(8) - 4;
        		sm.a = rando.nextInt(360);
        		sm.done = false;
				smoke.add(sm);
        	}
        	
        	// Fire puffs are drawn opaque; smoke puffs are drawn at 0.7 alpha. The sprite is
        	// placed from oo as filled by the toCart call just before it.
        	for(int j = 0; j < smoke.size(); j++) {
        		if(!smoke.get(j).done){
	                sb.beginBatch(drnext);
	                toCart(smoke.get(j).position.x, smoke.get(j).position.y ,smoke.get(j).w,smoke.get(j).h,800,480);
	                sb.drawSprite(oo[0],oo[1],smoke.get(j).w,smoke.get(j).h,smoke.get(j).a,explosionFire);
	                sb.endBatch();
        		} else {
	                sb.beginBatch(drnext,1,1,1,0.7f);
	                toCart(smoke.get(j).position.x, smoke.get(j).position.y ,smoke.get(j).w,smoke.get(j).h,800,480);
	                sb.drawSprite(oo[0],oo[1],smoke.get(j).w,smoke.get(j).h,smoke.get(j).a,explosionSmoke);
	                sb.endBatch();
        		}
        	}
            
        }
        
        public void presentSound (float deltaTime, int slot) {
    		
    		pst.index = slot;
    		pst.vol = 1;

    		try {
	    		if(!playedDoppler[myD] && !exploded[myD] && !dr[myD].brokeUp) {	//skip once doppler played, exploded or broken up
	        		if(doIdle[myD]){
	        			if(idleHold[myD] > 0f) {
	        				idleHold[myD] -= deltaTime;
	        			} else {
	            			if(alcoholbgTimer[myD] > alcoholbg[myD]) {
		        				// A sound is requested by setting purpose and toPlay, then
		        				// interrupting pstt. The fields are set first so the woken thread
		        				// sees the new request.
		        				pst.purpose = PlaySoundThread.PLAY;
		        				pst.toPlay = PlaySoundThread.SOUND_ANFOBG;
		        				pstt.interrupt();
			            		alcoholbg[myD] = dr[myD].nfoDelay + rando.nextInt(320) / 1000f;
			            		alcoholbgTimer[myD] = 0;
			            		dr[myD].angle = rando.nextInt(99)/100f;
			            	} else {
			                	alcoholbgTimer[myD] += deltaTime;
			            	}
			            	if(dr[myD].doIdleBg) {
				            	if(alcoholpopTimer[myD] > alcoholpop[myD]) {
				        				pst.purpose = PlaySoundThread.PLAY;
				        				pst.toPlay = PlaySoundThread.SOUND_ANFO;
				        				pstt.interrupt();
				            			pst.idleRate = 1f;
				            		// Pop interval in deltaTime units, e.g. idleRPM 12 gives 0.6 -
				            		// 0.2 = 0.4.
				            		alcoholpop[myD] = 0.6f-dr[myD].idleRPM/60f;
				            		alcoholpopTimer[myD] = 0;
				                	pst.gasRate = 1f;
				            	} else {
				                	alcoholpopTimer[myD] += deltaTime;
				            	}
			            	}
	        			}
					} else {
	    	    		if(c[myD] < 0.1f) {
	    	    			if(r[myD] > 40) {
	    	    				// Above 40, r is capped at 2.25. 40 * 0.05625 also gives 2.25, so
	    	    				// the rate has no jump at the cap.
	    	    				rate[myD] = 45 * 0.05f;
	    	    			} else {
		    	    			rate[myD] = r[myD] * 0.05625f;
	    	    			}
	    	    			// Out-of-range rates are replaced by a jittered one: 0.17 to 0.35 at
	    	    			// the low end, 1.8 to 1.98 at the high end. This means the 2.25 cap
	    	    			// always ends up in 1.8 to 1.98.
	    	    			if(rate[myD] < 0.19f) {
	    	    				rate[myD] = 0.17f + rando.nextInt(10) * 0.02f;
	    	    			} else if(rate[myD] > 2f) {
	    	    				rate[myD] = 1.8f + rando.nextInt(10) * 0.02f;
	    	    			}
	    	    			// The number of calls to hold before the next rev sound. r 0 holds 5,
	    	    			// r 40 holds 1, and r 50 or more replays every call.
	    	    			tractorEngineSoundRate[myD] = (100 - r[myD] * 2) / 20f;
	    	    			if(engSndHld[myD] < tractorEngineSoundRate[myD]) {
	    	    				engSndHld[myD]++;
	    	    			} else {
			        			pst.gasRate = rate[myD];
				        		pst.purpose = PlaySoundThread.PLAY;
				        		pst.toPlay = PlaySoundThread.SOUND_ALCOHOL;
				        		pstt.interrupt();
				        		engSndHld[myD] = 0;	//reset the rev hold
	    	    			}
		            	} else if(!didafostart[myD]){
		    				didafostart[myD] = true;
			        		pst.purpose = PlaySoundThread.PLAY;
			        		pst.toPlay = PlaySoundThread.SOUND_AFOSTART;
		                	pstt.interrupt();
		            	} else {
		            		if(afoTimer[myD] > afoT[myD]) {
		                		pst.purpose = PlaySoundThread.PLAY;
		    	        		pst.toPlay = PlaySoundThread.SOUND_AFO;
			                	pstt.interrupt();
			        			if(doNitrous[myD]) {
			        				// Nitrous shortens the interval by 10%, e.g. foDelay 0.5 gives
			        				// 0.45.
			        				afoT[myD] = dr[myD].foDelay * 0.9f;
			        			} else {
			        				afoT[myD] = dr[myD].foDelay;
			        			}
			            		afoTimer[myD] = 0;
			                	pst.gasRate = 1f;
		            		} else {
			                	afoTimer[myD] += deltaTime;
		            		}
		            	}
	            	}
	    		}
    		} catch (Exception e) {}

        }
        
        /**
         * The same engine sound logic as presentSound, for the opponent on psst at half volume.
         */
        public void presentSoundOpD (float deltaTime, int slot) {

    		psst.index = slot;
    		psst.vol = 0.5f;
    		
			try {
	    		if(!playedDoppler[opD] && !exploded[opD] && !dr[opD].brokeUp) {	//skip once doppler played, exploded or broken up
					if(doIdle[opD]){
	        			if(idleHold[opD] > 0f) {
	        				idleHold[opD] -= deltaTime;
	        			} else {
	            			if(alcoholbgTimer[opD] > alcoholbg[opD]) {
		        				psst.purpose = PlaySoundThread.PLAY;
		        				psst.toPlay = PlaySoundThread.SOUND_ANFOBG;
		        				psstt.interrupt();
			            		alcoholbg[opD] = dr[opD].nfoDelay + rando.nextInt(320) / 1000f;
			            		alcoholbgTimer[opD] = 0;
			            		dr[opD].angle = rando.nextInt(99)/100f;
			            	} else {
			                	alcoholbgTimer[opD] += deltaTime;
			            	}
			            	if(dr[opD].doIdleBg) {
				            	if(alcoholpopTimer[opD] > alcoholpop[opD]) {
				        				psst.purpose = PlaySoundThread.PLAY;
				        				psst.toPlay = PlaySoundThread.SOUND_ANFO;
				        				psstt.interrupt();
				            			psst.idleRate = 1f;
				            		alcoholpop[opD] = 0.6f-dr[opD].idleRPM/60f;
				            		alcoholpopTimer[opD] = 0;
				                	psst.gasRate = 1f;
				            	} else {
				                	alcoholpopTimer[opD] += deltaTime;
				            	}
			            	}
	        			}
					} else {
	    	    		if(c[opD] < 0.1f) {
	    	    			if(r[opD] > 40) {
	    	    				rate[opD] = 45 * 0.05f;
	    	    			} else {
	    	    				rate[opD] = r[opD] * 0.05625f;
	    	    			}
	    	    			if(rate[opD] < 0.19f) {
	    	    				rate[opD] = 0.17f + rando.nextInt(10) * 0.02f;
	    	    			} else if(rate[opD] > 2f) {
	    	    				rate[opD] = 1.8f + rando.nextInt(10) * 0.02f;
	    	    			}
	    	    			tractorEngineSoundRate[opD] = (100 - r[opD] * 2) / 20f;
	    	    			if(engSndHld[opD] < tractorEngineSoundRate[opD]) {
	    	    				engSndHld[opD]++;
	    	    			} else {
	    	    				psst.gasRate = rate[opD];
	    	    				psst.purpose = PlaySoundThread.PLAY;
				        		psst.toPlay = PlaySoundThread.SOUND_ALCOHOL;
				        		psstt.interrupt();
				        		engSndHld[opD] = 0;	//reset the rev hold
	    	    			}
		            	} else if(!didafostart[opD]){
		    				didafostart[opD] = true;
			        		psst.purpose = PlaySoundThread.PLAY;
			        		psst.toPlay = PlaySoundThread.SOUND_AFOSTART;
		                	psstt.interrupt();
		            	} else {
		            		if(afoTimer[opD] > afoT[opD]) {
			        			psst.purpose = PlaySoundThread.PLAY;
			        			psst.toPlay = PlaySoundThread.SOUND_AFO;
			                	psstt.interrupt();
			        			if(doNitrous[opD]) {
			        				afoT[opD] = dr[opD].foDelay * 0.9f;
			        			} else {
			        				afoT[opD] = dr[opD].foDelay;
			        			}
			            		afoTimer[opD] = 0;
			                	psst.gasRate = 1f;
		            		} else {
			                	afoTimer[opD] += deltaTime;
		            		}
		            	}
	            	}
	    		}
			} catch (Exception e) {}

        }
        
        public void StartDragsterSounds () {
        	
        	// A Thread can only be started once, so later calls only interrupt the running sound
        	// thread.
        	if(pst.running) {
        		pstt.interrupt();
        	} else {
                pst.vol = 0.8f;
                pst.index = myD;
                pstt.setName("myD sound thread");
                pstt.start();
        	}
        }

		public void updatePower(float deltaTime) {
			for (int i = 0; i < 2; i++) {

				if (!noGas[i]) {

					if (fp[i] >= 0) {

						dr[i].fwd = true;
						if (fp[i] > r[i]) {
							// Revs never drop below 1.5; they snap back to 3.
							if(r[i]<1.5f){
								r[i]=(3f);
							}
							else{
							r[i] = (r[i] * MLib.mRev[dr[i].mC][dr[i].mI]);
							}
						} else {
							if(r[i]<1.5f){
								r[i]=(3f);
							}
							else{
								r[i] = (r[i] * 0.95f);
							}
						}
					} else {
						dr[i].fwd = false;
						// negative
						if (r[i] > 0) {
							r[i] = r[i] * -1;
						}
						r[i] = -2.5f;
					}
					tm[i] = r[i];
					if (dr[i].turbo) {
						// Turbo grows t by 12% per frame, so a t of 0 stays 0; the no-gas branch
						// seeds it at 0.03.
						if (t[i] < tm[i] && r[i] > 10) {
							t[i] = t[i] * 1.12f;
						}
					}

					if (dr[i].d < r[i]) {

						if (drAtLine[i]) {
							dr[i].d = dr[i].d
											* (1.001f + dr[i].dr) + ((r[i] / 4000f));
						} else {
							dr[i].d = dr[i].d + 0.1f;
						}
					} else {

						if (dr[i].d < 5f) {
							dr[i].d = dr[i].d * 1.3f;
						} else {
							dr[i].d = dr[i].d * 0.999f;
						}

					}

				} else {// no gas!

					if (r[i] < 1.5f) {
						r[i] = (3f);
						t[i] = (0.03f);
					} else {
						r[i] = (r[i] * 0.99f);
						t[i] = (t[i] * 0.99f);
					}

					if (dr[i].d < 5f) {
						dr[i].d = dr[i].d * 1.3f;
					} else {
						// Coasting slows d only after the drag starts and once d is above 13.
						if(dr[i].d > 13 && dragStarted){
							dr[i].d = dr[i].d * 0.99f;
						}
					}
				}

				if (drAtLine[i]) {

					if (dr[i].d < 13f) {
						// This equals 0.3 * d / 12, so d 6 gives 0.15; d from 12 to 13 gives
						// slightly above 0.3.
						dr[i].tempMult = 0.3f * (1f - ((12f - dr[i].d) / (12f)));

					} else {
						if (dr[i].d > dr[i].damageStart) {
							if (dr[i].d < 60f) {
								// This reduces to 0.3 * (60 - d) / (60 - damageStart), so
								// damageStart 20 and d 40 give 0.15, and it falls to 0 at d 60.
								dr[i].tempMult = 0.3f * ((60f - dr[i].damageStart - (dr[i].d - dr[i].damageStart))
											/ (60f - dr[i].damageStart));
							} else {
								dr[i].tempMult = 0;
							}
						} else {
							dr[i].tempMult = 0.3f;
						}
					}
				}
				// At the line, this lifts tempMult into the 0.7 to 1.0 range.
				dr[i].tempMult += 0.7f;
				// r 30 gives an idle delay of 3.
				idledelay[i] = 6f - (r[i] / 10f);
				idledelayf[i] = idledelay[i];

				if (i == myD) {
					if (drAtLine[myD]) {
						// Throttle as a fraction of total force.
						c[i] = fp[i] / totalForce;
					} else {
						c[i] = 1f;
					}
				}
				// Integer division: r 35.9 gives 35 / 10 = 3, so flameRate 4.
				dr[i].flameRate = 7 - ((int) r[i]) / 10;

				// this calculates force, not velocity!
				f[i] = c[i] * (((r[i] * 5f) + t[i]/10f)) * (1+PLib.propForceBonus[dr[i].prop]);
			}// end for
		}

		public void updateMove(float deltaTime) {
			// Scales per-frame steps to a 0.02 s frame, so a 0.02 s frame moves 1x and a 0.04 s
			// frame moves 2x.
			deltaTimeMultAmt = deltaTime / 0.02f;
			for (int i = 0; i < 2; i++) {
				// exploded[myD] makes this run once per failure.
				if (partFailed && !exploded[myD]) {
					playSound(Assets.bendingmetal);
					showRepair = true;
					noGas[myD] = true;
					myDWon = -1;
					damage = 0;
					exploded[myD] = true;
					explosioncomplete = true;
					showResults=true;
					playSound(Assets.explode);
				}

				if (i == myD && !exploded[i] && drAtLine[myD]) {
					if (dr[i].inAirAmt < 5) {
						// The target angle follows throttle: trim 11 at fp 30 gives 5.5,
						// approached in 0.3 steps.
						if (dr[i].angle > trim[myD] * (fp[myD] / 60f)) {
							dr[i].angle -= 0.3f;
						}  else if (dr[i].angle < trim[myD] * (fp[myD] / 60f)) {
							dr[i].angle += 0.3f;
						} else {
							dr[i].angle = (0f);
						}
					}
				}

				if (dr[i].brokeUp) {
					dr[i].v.x = dr[i].v.x * 0.99f;
					dr[i].x = dr[i].x
							+ (dr[i].v.x );
					dr[i].tXDelta = dr[i].v.x * 2.2f;// boat picture x
														// delta
					if (i == myD) {
						// camera follows the broken boat
						cx += dr[myD].v.x;
					}

					boatPieceFling(deltaTime, i);
					if (!drFinished[i]) {
						drFinished[i] = true;
						// 200000 is a sentinel time, so a broken-up boat loses any time
						// comparison.
						drTime[i] = 200000f;
						if ((drFinished[0] && drFinished[1]) || (practice && drFinished[myD])
								|| (drFinished[myD] && indrfinished)) {

							dragDone = true;
							countSteps = false;
							didafostart[i] = false;
							holdForReset = 3;
						}
					}
				} else {
					if (i == myD && noGas[i]) {
						if (i == myD && gasTouchY > 48) {
							gasTouchY = 48;
						}
						if (gasTouchY < 380) {
						} else {
							c[i] = 0;
							dr[i].cL = 0;
						}
					}

					if (i == myD) {
						if (doNitrous[myD] && dr[myD].noscharge > 0) {
							dr[myD].noscharge -= 0.05f;
							dr[myD].momentum += 0.001f;
							dr[myD].d += 0.002f;
						} else {
							nitrousAdd = 0;
						}
					} else {
						nitrousAdd = 0;
					}
					if (noGas[i]) {
						// no gas, so drop speed
						if (dr[i].momentum>0.05f) {
							if (exploded[i]) {
								dr[i].momentum=(dr[i].momentum*(0.98f));
							}
							else if (!drAtLine[i]) {
								dr[i].momentum=(dr[i].momentum*(0.96f));
							} else {
								dr[i].momentum*=(0.99f);
							}
						} else {
							dr[i].momentum=0;
							dr[i].overWater=0;
						}
					} else {
						// normal gas
						if (dr[i].fwd) {
							if (dr[i].angle  < (int) (dr[i].accel*8.0f)) {
								dr[i].cD = c[i] - dr[i].cL;
								dr[i].cL = c[i];
								dr[i].angle += (dr[i].cD * (dr[i].accel*8.0f)
										* (trim[i] / 44f + 0.5f));
							}
						}

						// Full overWater is reached at force 360; above that it is capped.
						dr[i].overWater = (dr[i].overWaterMax * (f[i] / 360f));

						if (dr[i].overWater > dr[i].overWaterMax) {
							dr[i].overWater = (dr[i].overWaterMax);
						}

						if (dr[i].momentum < f[i]) {
							if (!drAtLine[i]) {
									dr[i].momentum  += f[i] * 0.0003f;
							} else {
								dr[i].momentum += dr[i].accel * dr[i].accelMult
													* (1f - dr[i].angle / 45f)
													* (0.7f + 0.3f * (trim[i] / 22f))
													* dr[i].tempMult;
							}

						} else {
							if (!drAtLine[i]) {
								if(dr[i].fwd){
									dr[i].momentum = 2;
								}
								else{
									dr[i].momentum = -2;
								}
							}
						}
					}
					// put water drag on
					dr[i].overWater = (dr[i].overWater * 0.87f);
					dr[i].angle = (dr[i].angle * 0.98f);

					// Half the hull width raised by the bow angle.
					dr[i].lowestY = ((float) Math.sin(Math.toRadians(dr[i].angle))* (dr[i].w / 2f));

					// random wave lifts the boat
					if (!drFinished[i]
							&& dragStarted
							&& rando.nextInt((int)(100f*waverate)) == 0
							&& dr[i].x > startLine[i] + 400f
							&& !dr[i].lift
							&& fp[i] > 3
							&& !exploded[i]
					) {
						// nextInt(3) can return 0, so lift is still set with nothing added; e.g.
						// waveheight 5, divisor 2, multiplier 2, liftMult 1 gives 5.
						dr[i].liftAmt += (waveheight/(rando.nextInt(5)+1f))* rando.nextInt(3)*dr[i].liftMult;

						dr[i].lift = true;
						if (i == myD) {
							System.out.println("up by "+dr[i].liftAmt);
						}
						if (i == opD) {
							trim[opD] = rando.nextInt(15);
						}
					}
					if (dr[i].lift) {
						// v.y of 0 marks the first frame of a lift, when liftAmt is applied once
						// and cleared.
						if (dr[i].v.y == 0) {
							dr[i].inAirAmt = 1;
							dr[i].v.y += (dr[i].liftAmt);
							dr[i].angle = dr[i].liftAmt;
							dr[i].liftAmt = 0;
						}

						if (dr[i].inAirAmt > 0) {

							dr[i].momentum = dr[i].momentum *(0.996f);
							dr[i].inAir = true;

							if(dr[i].angle <45){
								dr[i].angle += fp[i]/60f;
							}
							else{
								dr[i].angle *= 1.02f;
							}

							dr[i].v.y += PLib.propVel[dr[i].prop]* deltaTime;
							dr[i].inAirAmt += (dr[i].v.y);

						} else {
							// hits water
							if (dr[i].inAir) {
								// Landing steeper than 25 degrees breaks the boat up.
								if (dr[i].angle > 25 && !drFinished[i] && !partFailed) {
									// boat breaks up
									dr[i].brokeUp = true;
									do_boat_audio = false;
									noGas[i] = true;
									boatPieceCreate(i);
								}
								// The cast applies to v.y before the divide: v.y -10.7 gives -10 /
								// 3 = -3, negated to 3.
								dr[i].splash = (int) dr[i].v.y / 3 * -1;
							}

							if (dr[i].angle > 1) {
								dr[i].angle *= 0.5f;
								dr[i].v.y += 0.2f;
							} else {
								if (dr[i].v.y > 0) {
									dr[i].liftAmt = dr[i].v.y;
								} else {
									dr[i].v.y = (0);
									dr[i].lift = false;
									dr[i].inAir = false;
								}
							}

						}

					} else {
						dr[i].inAirAmt += (dr[i].v.y);

						if (drAtLine[i]) {
							if (dr[i].inAirAmt < dr[i].overWater
									&& dr[i].v.y >= 0) {
								dr[i].inAirAmt = (dr[i].inAirAmt + dr[i].angle);
								dr[i].v.y = (dr[i].angle);
							}
							if (dr[i].inAirAmt < -1) {
								dr[i].inAirAmt=(dr[i].inAirAmt * 0.9f);
								dr[i].angle=(dr[i].angle * 0.8f);
							}
						}
						if (dr[i].inAirAmt > 0) {

							if (dr[i].inAirAmt > dr[i].overWater) {

								dr[i].inAir = true;
							}
							dr[i].angle *= 1.02;
							// force only applied down
							dr[i].v.y += (-40f * deltaTime);

						} else {
							// hits water
							if (dr[i].inAir) {
								dr[i].splash = (int) dr[i].v.y / 3;
							}

							dr[i].inAirAmt =(0);
							dr[i].v.y = (0);
							dr[i].inAir = false;
						}

					}

					dr[i].v.x = dr[i].momentum;
					dr[i].x = dr[i].x + (dr[i].v.x* deltaTimeMultAmt);
					dr[i].tXDelta = (dr[i].v.x *1.2f ); // boat picture x delta

					if (i == myD && !drFinished[myD]) {
						// camera follows the player's boat
						cx += dr[myD].v.x * deltaTimeMultAmt;
					}

					damageon = false;
					// apply damage to boat
					if (i == myD
							&& !noGas[myD]
							&& !practice
							&& dr[myD].d > dr[myD].damageStart) {
						damageon = true;
						damageHold--;
						if (damageHold < 1) {
							damageHold = (rando.nextInt(20));
						}
						damageToApply = rando.nextInt(3) / dr[myD].damageRate;
						damageToApply = 0.01f;
						AccelDamage(i, damageToApply);
					}

					// race stuff
					if (!drFinished[i] && (dr[i].x + dr[i].tXDelta + dr[i].locX > drFinishLine[i] || (nrace && (i == opD)
									&& indrfinished))) {
						drFinished[i] = true;
						chuteOpened[i] = true;
						if (!playedDoppler[i]) {
							playedDoppler[i] = true;
							if (i == myD) {
								pst.purpose = PlaySoundThread.PLAY;
								pst.toPlay = PlaySoundThread.SOUND_AFODOPPLER;
								pstt.interrupt();
							} else {
								psst.purpose = PlaySoundThread.PLAY;
								psst.toPlay = PlaySoundThread.SOUND_AFODOPPLER;
								psstt.interrupt();
							}
						}
						if (nrace && gotAFoul[i]) {
							drTime[i] = 200000f;
						} else {
							drTime[i] = sec + (sub / 1000f);
						}
						if (((i == 1 && drFinished[0]) || (i == 0 && drFinished[1])) && (drTime[0] == drTime[1])) {
							// tie: nudge the time so the boats differ
							if (dr[0].x - dr[1].x < 25f) {
								if (sub > 3) {
									sub -= 3;
								} else {
									sec -= 1;
									sub = 997;
								}
							} else {
								if (sub < 997) {
									sub += 3;
								} else {
									sec += 1;
									sub = 3;
								}

							}
							drTime[i] = sec + (sub / 1000f);
						}

						// Pads sub to three digits: sub 7 shows as "9.007", 45 as "9.045".
						if (sub < 10) {
							drTimeDisplay[i] = (sec + ".00" + ((int) (sub)));
						} else if (sub < 100) {
							drTimeDisplay[i] = (sec + ".0" + ((int) (sub)));
						} else {
							drTimeDisplay[i] = (sec + "." + ((int) (sub)));
						}

						if (!practice) {
							if (i == myD) {
								myET = "et:" + drTimeDisplay[i];
							} else {
								plrET[myOpponent] = "et:" + drTimeDisplay[i];
							}
						}
						drSpeedDisplay[i] = (Integer.toString((int) dr[i].v.x));

						if (drFinished[0] && drFinished[1]
								|| (practice && drFinished[myD])
								|| (drFinished[myD] && indrfinished)) {
							// all racers finished
							dragDone = true;
							countSteps = false;
							didafostart[i] = false;
							holdForReset = 3;
						}
					}
				}
			}
		}

        
        public void SetupSmokeFling(float el){
            int me = myD;
            smokeToDo = smokeTotal;
            if(smokeToDo > smokeTotal)
                smokeToDo = smokeTotal;
            for(int n = 0;n < smokeToDo;n++)
                for(int i = 0;i < smokeTotalGrp;i++)
                    try {
                        oldSmokeH = smokePuff[me][n][i].h;
                        smokePuff[me][n][i].w *= (float) 1.05 + smokeRate[me][n][i];
                        smokePuff[me][n][i].h *= (float) 1.05 + smokeRate[me][n][i];
                        smokeChgH = smokePuff[me][n][i].h - oldSmokeH;
                        // Moving the puff to cx - 100 lets it be respawned once its x falls below
                        // cx - w.
                        if (smokePuff[me][n][i].w > smokeMaxW)
                            smokePuff[me][n][i].position.x = cx - 100;
                        // Width and height grow by the same factor, so this keeps the horizontal
                        // centre and the bottom edge in place while the puff swells.
                        smokePuff[me][n][i].position.x -= smokeChgH / 2;
                        smokePuff[me][n][i].position.y -= smokeChgH;
                        // Horizontal drift is applied per frame. Only the vertical part is scaled
                        // by el.
                        smokePuff[me][n][i].position.add(smokePuff[me][n][i].velocity.x * smokePuff[me][n][i].speed * -1,
                                       -1 * (smokePuff[me][n][i].velocity.y * el));

                        if(smokePuff[me][n][i].draw){
                            // One batch is opened for all puffs and closed after both loops.
                            if(sbStarted == false){
                                sb.beginBatch(Assets.tp,1,1,1,.8f);
                                sbStarted = true;
                            }
                            toCart(smokePuff[me][n][i].position.x,smokePuff[me][n][i].position.y,
                                   smokePuff[me][n][i].w,smokePuff[me][n][i].h,
                                   800,480);
                            sb.drawSprite(oo[0], oo[1],
                                          smokePuff[me][n][i].w, smokePuff[me][n][i].h,
                                          rando.nextInt(45),Assets.smoke);
                        }
                        // a puff that left the screen is respawned at the wheel while it still spins
                        if(smokePuff[me][n][i].position.x < cx - smokePuff[me][n][i].w){
                            smokePuff[me][n][i].draw = false;
                            // New smoke only appears while wheel speed f exceeds ground speed v.x.
                            if((f[me] - dr[me].v.x) > 0 ){
                                smokePuff[me][n][i].angle = rando.nextInt(70);
                                // nextInt(2) gives 0 or 1, so speed is 1/20 or (f - v.x + 1)/20.
                                // With f - v.x = 19, that is 0.05 or 1.0.
                                smokePuff[me][n][i].speed = (f[me] - dr[me].v.x) *
                                                            rando.nextInt(2) + 1;
                                smokePuff[me][n][i].speed /= 20;
                                radians = smokePuff[me][n][i].angle * Vector2.TO_RADIANS;
                                smokePuff[me][n][i].velocity.x = .3f*smokePuff[me][n][i].speed;
                                smokePuff[me][n][i].velocity.y = .1f*smokePuff[me][n][i].speed;
                                // New puffs are square, 8 to 16 wide.
                                smokePuff[me][n][i].w = rando.nextInt(9) + 8;
                                smokePuff[me][n][i].h = smokePuff[me][n][i].w;
                                smokePuff[me][n][i].position.x = rando.nextInt(5) - dr[me].DISX;
                                if(dr[me].showCloseWheel)
                                   smokePuff[me][n][i].position.y = rando.nextInt(2) + dr[me].DISY -
                                                                    smokePuff[me][n][i].h;
                                else
                                   smokePuff[me][n][i].position.y = rando.nextInt(2) + dr[me].DISY -
                                                                    smokePuff[me][n][i].h - 5;
                                smokePuff[me][n][i].draw = true;
                            }
                        }
                    } catch (Exception e){}

            if(sbStarted){
                sbStarted = false;
                sb.endBatch();
            }

        }

        public void SmokeCreate(){
            for(int me = 0;me < 2;me++)
                 for(int n = 0;n < smokeTotal;n++)
                     for(int i = 0;i < smokeTotalGrp;i++){
                         smokePuff[me][n][i] = new DynamicGameObject(tractorBigTireBottomX,tractorBigTireBottomY,2,2);
                         // Parking puffs far left makes the left-edge test treat them as off
                         // screen, so they respawn on the first pass with wheelspin.
                         smokePuff[me][n][i].position.x = -3000;
                         smokePuff[me][n][i].position.y = 100;
                         smokePuff[me][n][i].bounds.lowerLeft.set(smokePuff[me][n][i].position.x - .1f,
                                                                  smokePuff[me][n][i].position.y - .1f);
                         smokePuff[me][n][i].angle = rando.nextInt(50);
                         smokePuff[me][n][i].speed = 10;
                         smokePuff[me][n][i].velocity.x = .5f*smokePuff[me][n][i].speed;
                         smokePuff[me][n][i].velocity.y = 0.0f;
                     }

        }

        public void SetSparks(){
            // Reallocated on each call. sparkdone, sparkFirst and sparklife must already hold
            // sparktotal entries.
            spark = new DynamicGameObject[sparktotal];
            for(int n = 0;n < sparktotal;n++){
                sparkdone[n] = true;
                sparkFirst[n] = true;
                spark[n] = new DynamicGameObject(tractorBigTireBottomX,tractorBigTireBottomY,2,2);
                spark[n].position.x = 0;
                spark[n].position.y = 0;
                spark[n].angle = rando.nextInt(60);
                // The angle is 0 to 59 degrees. Sin and cos split the car's speed between the x
                // and y push.
                spark[n].speed = (dr[myD].v.x * 7)/110 + rando.nextInt(10);
                spark[n].velocity.x = (float) Math.sin(Math.toRadians(spark[n].angle)) * dr[myD].v.x;
                spark[n].velocity.y = (float) Math.cos(Math.toRadians(spark[n].angle)) * dr[myD].v.x;
                spark[n].h = 25;
                spark[n].w = 25;
                sparkdone[n] = false;
                // Life 0 to 2 also serves as the spark's alpha.
                sparklife[n] = rando.nextInt(3);
            }
        }

        public void DoSpark(float d){
            sparkCheck = 0;
            for(int n = 0;n < spark.length;n++){
                if(sparkdone[n] == false){
                    // A live spark advances on about 2 of every 5 frames.
                    if(rando.nextInt(5) > 2){
                    sparkCheck++;
                    spark[n].position.add(spark[n].velocity.x,spark[n].velocity.y);
                    spark[n].angle += rando.nextInt(50);

                    // Each spark gets its own batch because alpha differs per spark.
                    sb.beginBatch(Assets.tp,1,1,1,sparklife[n]);

                    // y is subtracted, so positive velocity.y moves the spark up, and the -80*d
                    // below pulls it back down.
                    toCart(dr[myD].x + spark[n].position.x, dr[myD].y - spark[n].position.y,
                           spark[n].w, spark[n].h,800,480);

                    sb.drawSprite(oo[0], oo[1],
                                spark[n].w, spark[n].h,
                                spark[n].angle,Assets.spark);
                    sb.endBatch();
                    spark[n].velocity.add(-15 * d,-80 * d);
                    sparklife[n] -=d;
                    if(sparklife[n] < 0 || spark[n].position.y < 0 -(rando.nextInt(8))){
                        sparkdone[n] = true;
                     }
                    }
                }
            }
            // The car's spark flags are cleared only while sparkCheck is still 0.
            if(sparkCheck == 0){
                dr[myD].showSparksTop = false;
                dr[myD].showSparksBot = false;
                sparksout = 0;
            }
              
        }

        public void vehiclePresentFlameBack(float de,int car){

            // Four back flames, each with its own countdown in delay[car][1].
            for(int n = 0;n < 4;n++){
                delay[car][1][n] -= de;
                if(delay[car][1][n] < 0){
                    if(r[car] > 30){
                        // The +1 keeps the nextInt bound at least 1, since nextInt rejects 0 when
                        // accel is below 1/8.
                        hf = dr[car].flameH * (r[car] / totalForce) + c[car] * 8 +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                        wf = dr[car].flameW * (r[car] / totalForce) + c[car] * 8 +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                    } else {
                        hf = dr[car].flameH * .5f +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                        wf = dr[car].flameW * .5f +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                    }
                    haf = hf * dr[car].justifyFlameY;
                    waf = wf * dr[car].justifyFlameX;
                    // A c below .05 picks the second flame image.
                    if(c[car] < .05)
                        flameType = 1;
                    else
                        flameType = 0;
                    sb.beginBatch(motorT[dr[car].showMotor]);
                    toCart(dr[car].x + dr[car].tXDelta + dr[car].flameLocXR[n] - waf,
                           dr[car].y - dr[car].bobY - dr[car].overWater + dr[car].mY -
                           dr[car].inAirAmt + dr[car].lowestY + dr[car].flameLocYR - haf + dr[car].angle,
                           wf,hf,800,480);
                    sb.drawSprite(oo[0], oo[1],
                            wf,hf,
                            dr[car].flameAngleR + dr[car].angle,
                            flame[dr[car].mC][dr[car].showMotor][flameType]);
                    sb.endBatch();
                    // The next redraw comes after 4/(100*r) seconds. For example, r=40 gives
                    // 0.001.
                    delay[car][1][n] = 1/ ((r[car]*(float)100 / 4));
                }
            }
        }

        public void vehiclePresentFlameFront(float de,int car){
            // Four front flames, timed by delay[car][0]. The front flame grows with force above
            // 26, the back one above 30.
            for(int n = 0;n < 4;n++){
                delay[car][0][n] -= de;
                if(delay[car][0][n] < 0){
                    if(r[car] > 26){
                        hf = dr[car].flameH * (r[car] / totalForce) + c[car] * 8 +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                        wf = dr[car].flameW * (r[car] / totalForce) + c[car] * 8 +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                    } else {
                        hf = dr[car].flameH * .5f +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                        wf = dr[car].flameW * .5f +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                    }
                    haf = hf * dr[car].justifyFlameY;
                    waf = wf * dr[car].justifyFlameX;
                    if(c[car] < .05)
                        flameType = 1;
                    else
                        flameType = 0;
                    sb.beginBatch(motorT[dr[car].showMotor]);
                    toCart(dr[car].x + dr[car].tXDelta + dr[car].flameLocXF[n] - waf,
                           dr[car].y - dr[car].bobY - dr[car].overWater + dr[car].mY -
                           dr[car].inAirAmt + dr[car].lowestY + dr[car].flameLocYF - haf + dr[car].angle,
                           wf,hf,800,480);
                    sb.drawSprite(oo[0], oo[1],
                            wf,hf,
                            dr[car].flameAngleF + dr[car].angle,
                            flame[dr[car].mC][dr[car].showMotor][flameType]);
                    sb.endBatch();                   
                    // Same schedule as the back flame: 4/(100*r) seconds.
                    delay[car][0][n] = 1/ ((r[car]*(float)100 / 4));
                }
            }
        }



        @Override
        public void pause() {
            iLeft = true;
        }

        @Override
        public void resume() {
            
            // glGraphics must be set before the camera and batcher that take it.
            this.glGraphics = (((GLGame) game)).getGLGraphics();
            Assets.load(((GLGame) game).am,(GLGame)game);
            
            camera = new Camera2D(glGraphics,800,480);
            camera.zoom = (float) 1;
            

            sb = new SpriteBatcher(glGraphics,1000);

            LoadExtra();
            LoadPit();
            
            LoadButtons();
            LoadMotors(0);
            LoadCrowd();
            LoadWater(0);
            LoadFirstTexture();
            LoadSeason(league);
            LoadBracket();

            loadFirstSetup = true;
            loadFirstBracket = true;
            loadFirstSeason = true;
            loadFirstStore = true;
            loadFirstGarage = true;
            loadFirstPit = true;
            loadFirstFirst = true;
            LoadVehicle(myD,me,"resume()",true);
            LoadVehicle(opD,1,"resume()",true);
            crowdCreate();
            waterCreate();
            startScreen();
        }

        public void crowdCreate(){
            crwd.clear();
            for(int row = 0;row < 4;row++)
                for(int n = 0;n < 100;n++){
                    Crowd cr = new Crowd();
                    cr.type = rando.nextInt(Cml.cW.length);
                    // Type 2 is rerolled, so it never appears in the initial crowd.
                    while (cr.type == 2)
                        cr.type = rando.nextInt(Cml.cW.length);
                    cr.state = rando.nextInt(2);
                    cr.x = rando.nextInt(1600);
                    // There are 4 rows of 100, so 400 people. Later rows sit lower and are scaled
                    // by .4 + .1/(4-row), from .425 in row 0 to .5 in row 3.
                    cr.y = 20 + row * 7 + rando.nextInt(5);
                    cr.w = Cml.cW[cr.type] * (.4f + .1f/(4-row));
                    cr.h = Cml.cH[cr.type] * (.4f + .1f/(4-row));
                    cr.yh = cr.y;
                    cr.jumps = Cml.jumps[cr.type];
                    cr.moviness = rando.nextInt(100) + 50;
                    crwd.add(cr);
                }
        }

        public void crowdPresent(){
            sb.beginBatch(crowdT);

            for(int n = 0;n < crwd.size();n++){
                // Shadows sit at the resting height yh, so they stay on the ground during jumps.
                // They keep a 23:13 width-to-height ratio.
                toCart(crwd.get(n).x,crwd.get(n).yh + crwd.get(n).h - 6,
                       crwd.get(n).w,13 * (crwd.get(n).w / 23),
                       800,480);
                  sb.drawSprite(oo[0], oo[1],
                           crwd.get(n).w,13 * (crwd.get(n).w / 23),
                           crowdshadow);
            }

          // Drawn after all shadows so that no shadow covers a person. The 800 sprites fit the
          // batcher's 1000.
          for(int n = 0;n < crwd.size();n++){
              toCart(crwd.get(n).x,crwd.get(n).y,
                     crwd.get(n).w,crwd.get(n).h,
                     800,480);
              sb.drawSprite(oo[0], oo[1],
                         crwd.get(n).w,crwd.get(n).h,
                         crowd[crwd.get(n).type][crwd.get(n).state]);
          }

          
          
          
          sb.endBatch();
        }

        public void crowdUpdate(float d){
           for(int n = 0;n < crwd.size();n++){
               // y above yh (smaller) means airborne. yvel loses 20 per second, so the person
               // rises, falls, and is snapped back onto yh.
               if(crwd.get(n).y < crwd.get(n).yh){
                   crwd.get(n).yvel += -20 * d;
                   crwd.get(n).y -= crwd.get(n).yvel;
                   if(crwd.get(n).y >= crwd.get(n).yh){
                       crwd.get(n).state = 0;
                       crwd.get(n).y = crwd.get(n).yh;
                   }
               } else {
                   if(crwd.get(n).jumps == true){
                       // A jumper starts a jump with a chance of 1/moviness each frame.
                       if(rando.nextInt(crwd.get(n).moviness) == 0){
                           crwd.get(n).state = 1;
                           crwd.get(n).yvel = 2;
                           crwd.get(n).y -= crwd.get(n).yvel;
                       }
                   } else {
                       if(crwd.get(n).state == 0){
                           // nextInt(10)/2 is integer division, 0 to 4. With moviness at 50 to
                           // 149, movee stays at 46 or more.
                           movee = crwd.get(n).moviness - rando.nextInt(10)/2 + 1;
                           if(movee <= 0)
                              movee = rando.nextInt(10)+1;
                           if(rando.nextInt(movee) == 0){
                               crwd.get(n).state = 1;
                               crwd.get(n).yvel = 2;
                           }
                       } else {
                           // For non-jumpers, state 1 lasts while yvel decays from 2 by d per
                           // second, about 2 seconds.
                           crwd.get(n).yvel -= d;
                           if(crwd.get(n).yvel < 0)
                               crwd.get(n).state = 0;
                           
                       }
                   }
               }
               if(drFinished[myD] == false){
                   // The crowd scrolls at half the car's speed.
                   crwd.get(n).x += dr[myD].v.x /2;
                   // Someone past the visible left edge is moved to the right with a new type. At
                   // zoomAmt 1.5 that edge is cx - 200.
                   if(crwd.get(n).x < cx -(800 * zoomAmt - 800)/2){
                       crwd.get(n).type = rando.nextInt(Cml.cW.length);
                       crwd.get(n).x += rando.nextInt(800) + (800 * zoomAmt);
                   }

               }

           }
        }


        @Override
        public void dispose() {
            // System.exit ends the whole process.
            if(exit){
                System.exit(0);
            }
            exit = false;
                return;
        }

        /**
         * Maps a top-left, y-down point in a ww by wh screen to the sprite's centre in y-up
         * coordinates with the origin at the screen centre. All three branches reduce to oo[0] = x
         * - ww/2 + w/2 and oo[1] = wh/2 - y - h/2. For example, x=100, y=100, w=20, h=10 on
         * 800x480 gives (-290, 135). The result goes into the shared oo, so read it before the
         * next call.
         */
        public void toCart(float x,float y,float w,float h,float ww, float wh){
            //cart have xy as center
            if(x > ww/2)
                oo[0] = x-(ww/2) + w/2;
            else if (x < ww/2)
                oo[0] = ((ww/2) - x) * -1 + w/2;
            else
                oo[0] = 0 + w/2;

            if(y > wh/2)
                oo[1] = (y-(wh/2)) * -1 - h/2;
            else if (y < wh/2)
                oo[1] = (wh/2) - y - h/2;
            else
                oo[1] = 0 - h/2;
        }

        public void playSound(Sound sound) {
            if (soundOn) {
                    // Full volume on both channels, priority 0, no loop, normal rate.
                    DragRace.this.audio.getSoundPool().play(sound.getSoundId(), 1, 1, 0, 0, 1);
            }
        }
		
		public void playSound(Sound sound, float playRate, int slot){
			if(soundOn){
			// SoundPool.play takes left and right volume, priority, loop and rate; loop 0 plays
			// once, and both channels use the volume of dr[slot].
			audio.getSoundPool().play(sound.getSoundId(), dr[slot].vol, dr[slot].vol, 0, 0, playRate);}
		}
	
		/**
		 * Unlike the other overload, the volume is given and used for both channels.
		 */
		public void playSound(Sound sound, float volume, float playRate){
			if(soundOn){
			try{
			// Failures while playing are dropped so a missing sound never stops the frame.
			audio.getSoundPool().play(sound.getSoundId(), volume, volume, 0, 0, playRate);}catch(Exception ex){}}
		}
		
		/**
		 * Draws the clutch and accelerator pedals with their labels in one sprite batch, so every
		 * draw here must stay between beginBatch and endBatch.
		 */
		public void DrawClutchAndAccel(){
			sb.beginBatch(Assets.tp);
			// c[myD] is turned into a whole percent, e.g. 0.456 becomes 45.
			clutchAmt = (int)(c[myD] * 100);
			gasAmt = (int)(fp[myD] / totalForce * 100);
			// Anything above 190 jumps to 200, e.g. a force ratio of 1.95 gives 195 and then 200;
			// negatives become 0.
			if(gasAmt > 190)
				gasAmt = 200;
			else if(gasAmt < 0)
				gasAmt = 0;

			ShowText("trim", 16, 2, (390 * zoomAmt) - bgAdjustY, 1);
			ShowText("accel", 16, -1, (390 * zoomAmt) - bgAdjustY, -1);
			// The clutch sits on the left edge and the accel on the right, 90 by 120 scaled by
			// zoom; bgAdjustX pushes both outward.
			toCart(cx - bgAdjustX,(clutchTouchY * zoomAmt) - bgAdjustY, zoomAmt * 90, zoomAmt * 120, 800, 480);
			// drawSprite reads oo right after toCart, so each toCart call must stay directly
			// before its draw.
			sb.drawSprite(oo[0], oo[1], zoomAmt * 90, zoomAmt * 120, Assets.clutch);
			toCart(cx + 800 - (zoomAmt * 90) + bgAdjustX + 1,(gasTouchY * zoomAmt) - bgAdjustY, zoomAmt * 90, zoomAmt * 120, 800, 480);
			sb.drawSprite(oo[0], oo[1], zoomAmt * 90, zoomAmt * 120, Assets.accel);
			sb.endBatch();
		}
		
		// maps each character to its index in the glyph table, -1 if it has no glyph
		public int[] StringToInt(String s){
			// A new array is made on every call, so an earlier result kept by a caller is not
			// overwritten. An empty string gives an empty array.
			ret = new int[s.length()];
			for(int i = 0; i< s.length();i++){
				ret[i] = 0;
				try{
					
					cstr = s.substring(i,i+1);
					// Index layout: letters 0 to 25, underscore 26, digits 27 to 36, then the
					// symbols from 37 to 51 in string order. Uppercase letters are not in the
					// table and give -1.
					ret[i] = "abcdefghijklmnopqrstuvwxyz_0123456789-@.%+?#!$/':,<>".indexOf(cstr);
				}catch(Exception ex){}}
				
			return ret;
			
		}
		
		public void ShowText(String input, float charSize, float xPlacement, float yPlacement, int justify){
			float charPixelSize = charSize * zoomAmt;
			
			// Each character takes charPixelSize + 2, e.g. size 16 at zoom 1 gives 18, so "trim"
			// spans 72. Right align ends the text 800 + bgAdjustX + xPlacement from the left.
			if(justify < 0){
				startAt = 800 + bgAdjustX + xPlacement - (input.length() * (charPixelSize + 2)); //right align
			}
			else if(justify == 1)
			{
				// Only left align multiplies xPlacement by zoomAmt; the other modes use it as
				// given.
				startAt = (xPlacement * zoomAmt) - bgAdjustX; //left align
			}
			else if(justify == 2)
			{
				startAt = xPlacement; //raw x placement
			}
			else
			{startAt = xPlacement - ((input.length() * (charPixelSize + 2)) / 2); // center align
			}
			nstr = StringToInt(input);
			// Positions come from i, so a character with no glyph still leaves a one-cell gap.
			for(int i = 0; i < nstr.length; i++){
				try{
					if(nstr[i] > -1){
					if(nstr[i] < 26){ //check is char (alphabet)
					
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize ,800, 480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.text[0][nstr[i]]);
					}
					else if(nstr[i] == 26){ //underscore, drawn as a space

					}
					else if(nstr[i] < 37){ //check if number

						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize,800, 480);
						// Digits start at index 27, so subtracting 27 gives the digit's slot in
						// Assets.num.
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.num[nstr[i]-27]);
					}
					else if(nstr[i] == 37) //check is hyphen
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.hyphen);
					}
					else if(nstr[i] == 38) //check is @
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.at);
					}
					else if(nstr[i] == 39) //check is .
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.dot);
					}
					else if(nstr[i] == 40) //check is %
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.percent);
					}
					else if(nstr[i] == 41) //check is +
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.plussign);
					}
					else if(nstr[i] == 42) //check is ?
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.questionmark);
					}
					else if(nstr[i] == 43) //check is #
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.flamesquare);
					}
					else if(nstr[i] == 44) //check is !
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.exclamation);
					}
					else if(nstr[i] == 45) //check is $
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.dollar);
					}
					else if(nstr[i] == 46) //check is /
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.of);
					}
					else if(nstr[i] == 47) //check is '
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.apostrophe);
					}
					else if(nstr[i] == 48) //check is :
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.colon);
					}
					else if(nstr[i] == 49) //check is ,
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.comma);
					}
					else if(nstr[i] == 50) //check is <
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.larrow);
					}
					else if(nstr[i] == 51) //check is >
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.rarrow);
					}}
				
					// textEnd is the width from startAt up to the last character that did not
					// throw; it stays unchanged for empty input.
					textEnd = (i+1) * (charPixelSize + 2);
				}
				catch(Exception ex){
					ex.printStackTrace();}
			}
		}
		
		/**
		 * Same layout and justify rules as ShowText, with a black square drawn behind each glyph
		 * first.
		 */
		public void ShowTextBlackBG(String input, float charSize, float xPlacement, float yPlacement, int justify){
			float charPixelSize = charSize * zoomAmt;
			
			if(justify < 0){
				startAt = 800 + bgAdjustX + xPlacement - (input.length() * (charPixelSize + 2)); //right align
			}
			else if(justify == 1)
			{
				startAt = (xPlacement * zoomAmt) - bgAdjustX; //left align
			}
			else if(justify == 2)
			{
				startAt = xPlacement; //raw x placement
			}
			else
			{startAt = xPlacement - ((input.length() * (charPixelSize + 2)) / 2); // center align
			}
			nstr = StringToInt(input);
			for(int i = 0; i < nstr.length; i++){
				try{
					
					// shadow behind every drawn character
					if(nstr[i] != 26 && nstr[i] > -1)
					{
						// The shadow is offset 4 pixels right and down, scaled by zoom, and is
						// drawn before the glyph so the glyph appears on top.
						toCart(cx + startAt + (i * (charPixelSize + 2)) + (zoomAmt * 4),yPlacement + (4 * zoomAmt), charPixelSize, charPixelSize ,800, 480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.blacktext);}
				
					if(nstr[i] > -1){
					if(nstr[i] < 26){ //check is char (alphabet)
					
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize ,800, 480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.text[0][nstr[i]]);
					}
					else if(nstr[i] == 26){ //underscore, drawn as a space
	
					}
					else if(nstr[i] < 37){ //check if number
	
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize,800, 480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.num[nstr[i]-27]);
					}
					else if(nstr[i] == 37) //check is hyphen
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.hyphen);
					}
					else if(nstr[i] == 38) //check is @
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.at);
					}
					else if(nstr[i] == 39) //check is .
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.dot);
					}
					else if(nstr[i] == 40) //check is %
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.percent);
					}
					else if(nstr[i] == 41) //check is +
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.plussign);
					}
					else if(nstr[i] == 42) //check is ?
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.questionmark);
					}
					else if(nstr[i] == 43) //check is #
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.flamesquare);
					}
					else if(nstr[i] == 44) //check is !
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.exclamation);
					}
					else if(nstr[i] == 45) //check is $
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.dollar);
					}
					else if(nstr[i] == 46) //check is /
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.of);
					}
					else if(nstr[i] == 47) //check is '
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.apostrophe);
					}
					else if(nstr[i] == 48) //check is :
					{	
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.colon);
					}
					else if(nstr[i] == 49) //check is ,
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.comma);
					}}
				
					textEnd = (i+1) * (charPixelSize + 2);
				}
				catch(Exception ex){
					ex.printStackTrace();}
			}
		}

		/*
		 * Draws strings and money amounts from per-glyph sprites. The drawing methods share the
		 * startAt, nstr, mny, suffix and textEnd fields, so each call overwrites what the previous
		 * call left.
		 */

		/**
		 * Each glyph cell advances 2 + newSize. For example, "ABC" at size 10 is 36 wide, so
		 * centred on newX = 100 it starts at 82.
		 */
		public void ShowBracketText(String newString, float newSize, float newX, float newY, int lineOrient, boolean blackBG) {
			if (lineOrient < 0) { // right alignment given right justification
				startAt = 400.0f + newX - ((2.0f + newSize) * (newString.length()));
			} else if (lineOrient > 0) { // left alignment
				startAt = newX;
			} else {
				startAt = newX - (newString.length() * (2.0f + newSize)) / 2;
			}

			// Glyph codes 0-25 use text[0], 27-36 use num at code - 27, and 37-49 use single
			// punctuation sprites. Code 26 and negative codes draw nothing and get no background.
			// Codes above 49 get only the background square.
			nstr = StringToInt(newString);
			// With blackBG only the background squares are drawn, otherwise only the glyphs
			for (int i = 0; i < nstr.length; i++) {
				// A failure on one glyph is printed and the loop carries on with the next one.
				// textEnd then keeps the width up to the last glyph that finished.
				try {
					if (nstr[i] != 26 && nstr[i] > -1) {
						if (blackBG) {
							// The background square sits 13 units off newY from the glyph line,
							// unlike ShowMenuTextBlackBG, which draws it at newY itself.
							toCart(cx + startAt + (i * (2.0f + newSize)), newY + 13, newSize, newSize,
									800.0f, 480.0f);
							sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.blacktext);
						}
					}
					if (nstr[i] > -1 && !blackBG) {
						if (nstr[i] < 26) {
							toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
									800.0f, 480.0f);
							sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.text[0][nstr[i]]);
						} else if (nstr[i] != 26) {
							if (nstr[i] < 37) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.num[nstr[i] - 27]);
							} else if (nstr[i] == 37) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.hyphen);
							} else if (nstr[i] == 38) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.at);
							} else if (nstr[i] == 39) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.dot);
							} else if (nstr[i] == 40) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.percent);
							} else if (nstr[i] == 41) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.plussign);
							} else if (nstr[i] == 42) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.questionmark);
							} else if (nstr[i] == 43) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.flamesquare);
							} else if (nstr[i] == 44) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.exclamation);
							} else if (nstr[i] == 45) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.dollar);
							} else if (nstr[i] == 46) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.of);
							} else if (nstr[i] == 47) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.apostrophe);
							} else if (nstr[i] == 48) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.colon);
							} else if (nstr[i] == 49) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.comma);
							}
						}
					}
					textEnd = (i + 1) * (2.0f + newSize);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		/**
		 * Same cell layout as ShowBracketText, but glyphs only and no background. Any negative
		 * lineOrient right-aligns so the last cell ends at 400 + newX, any positive one starts at
		 * newX, and 0 centres on newX.
		 */
		public void ShowMenuText(String newString, float newSize, float newX, float newY, int lineOrient) {
			if (lineOrient < 0) { // right alignment
				startAt = 400.0f + newX - ((2.0f + newSize) * (newString.length()));
			} else if (lineOrient > 0) { // left alignment
				startAt = newX;
			} else if (lineOrient == 0) {
				startAt = newX - (newString.length() * (2.0f + newSize)) / 2;
			} else if (lineOrient == 2) {
				startAt = newX;
			} else if (lineOrient == -2) {
				startAt = 800.0f + newX - ((2.0f + newSize) * (newString.length()));
			}

			nstr = StringToInt(newString);
			for (int i = 0; i < nstr.length; i++) {
				try {
					if (nstr[i] > -1) {
						if (nstr[i] < 26) {
							// toCart must run right before each drawSprite because oo is shared
							// and rewritten by every call.
							toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
									800.0f, 480.0f);
							sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.text[0][nstr[i]]);
						} else if (nstr[i] != 26) {
							if (nstr[i] < 37) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.num[nstr[i] - 27]);
							} else if (nstr[i] == 37) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.hyphen);
							} else if (nstr[i] == 38) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.at);
							} else if (nstr[i] == 39) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.dot);
							} else if (nstr[i] == 40) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.percent);
							} else if (nstr[i] == 41) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.plussign);
							} else if (nstr[i] == 42) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.questionmark);
							} else if (nstr[i] == 43) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.flamesquare);
							} else if (nstr[i] == 44) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.exclamation);
							} else if (nstr[i] == 45) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.dollar);
							} else if (nstr[i] == 46) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.of);
							} else if (nstr[i] == 47) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.apostrophe);
							} else if (nstr[i] == 48) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.colon);
							} else if (nstr[i] == 49) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.comma);
							}
						}
					}
					textEnd = (i + 1) * (2.0f + newSize);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		/**
		 * Draws the square and the glyph for each cell in one pass at the same y, so each glyph
		 * lies on top of its own square.
		 */
		public void ShowMenuTextBlackBG(String newString, float newSize, float newX, float newY, int lineOrient) {
			if (lineOrient < 0) { // right alignment
				startAt = 400.0f + newX - ((2.0f + newSize) * (newString.length()));
			} else if (lineOrient > 0) { // left alignment
				startAt = newX;
			} else if (lineOrient == 0) {
				startAt = newX - (newString.length() * (2.0f + newSize)) / 2;
			} else if (lineOrient == 2) {
				startAt = newX;
			} else if (lineOrient == -2) {
				startAt = 800.0f + newX - ((2.0f + newSize) * (newString.length()));
			}

			nstr = StringToInt(newString);
			// Draws a black square behind each visible glyph, then the glyph itself
			for (int i = 0; i < nstr.length; i++) {
				try {
					// Code 26 gets neither a square nor a glyph, which leaves a gap in the
					// backing.
					if (nstr[i] != 26 && nstr[i] > -1) {
						toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
								800.0f, 480.0f);
						sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.blacktext);
					}
					if (nstr[i] > -1) {
						if (nstr[i] < 26) {
							toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
									800.0f, 480.0f);
							sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.text[0][nstr[i]]);
						} else if (nstr[i] != 26) {
							if (nstr[i] < 37) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.num[nstr[i] - 27]);
							} else if (nstr[i] == 37) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.hyphen);
							} else if (nstr[i] == 38) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.at);
							} else if (nstr[i] == 39) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.dot);
							} else if (nstr[i] == 40) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.percent);
							} else if (nstr[i] == 41) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.plussign);
							} else if (nstr[i] == 42) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.questionmark);
							} else if (nstr[i] == 43) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.flamesquare);
							} else if (nstr[i] == 44) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.exclamation);
							} else if (nstr[i] == 45) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.dollar);
							} else if (nstr[i] == 46) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.of);
							} else if (nstr[i] == 47) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.apostrophe);
							} else if (nstr[i] == 48) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.colon);
							} else if (nstr[i] == 49) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.comma);
							}
						}
					}
					textEnd = (i + 1) * (2.0f + newSize);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		public void ShowMoney(long newMoney, float newSize, float newX, float newY, int lineOrient) {
			// Negative amounts are shown as $0.
			if (newMoney < 0) {
				newMoney = 0;
			}

			// Change to K,M,B depending on amount
			if (newMoney < 10000) {
				// Amounts below 10,000 show every digit with no suffix.
				mny = MoneyToInt(newMoney);
				suffix = 0;
			} else if (newMoney < 1000000) {
				// Integer division truncates, so 12,345 shows as 12K and 2,500,000 as 2M. The
				// millions band runs up to 9,999,999,999, shown as 9999M.
				mny = MoneyToInt(newMoney / 1000);
				suffix = 1;
			} else if (newMoney < Long.parseLong("10000000000")) {
				mny = MoneyToInt(newMoney / 1000000);
				suffix = 2;
			} else {
				// From 10 billion up the value is in billions, so 25,000,000,000 shows as 25B.
				mny = MoneyToInt(newMoney / 1000000000);
				suffix = 3;
			}

			// The centring width counts one (2 + newSize) slot for the dollar sign, one per digit
			// and one more for a suffix. For example, 4 digits at size 10 with no suffix span 60,
			// so startAt is newX - bgAdjustX - 30.
			if (lineOrient == 0) {
				if (suffix == 0) {
					startAt = (newX - bgAdjustX) - (2.0f + newSize + mny.length * (newSize + 2.0f)) / 2;
				} else
					startAt = (newX - bgAdjustX) - (2.0f + newSize + (mny.length + 1) * (newSize + 2.0f)) / 2;
			} else if (lineOrient < 0) { // right alignment given right justification
				// The two bgAdjustX terms cancel, so right alignment depends only on newX and the
				// reserved slots end at 800 + newX.
				if (suffix == 0) {
					startAt = 800.0f + (bgAdjustX) + newX - bgAdjustX - (2.0f + newSize) - (mny.length * (2.0f + newSize));
				} else
					startAt = 800.0f + (bgAdjustX) + newX - bgAdjustX - (2.0f + newSize)
							- ((mny.length + 1) * (2.0f + newSize));
			} else if (lineOrient == 1) { // left justification
				// lineOrient 1 shifts by bgAdjustX and 2 does not. Values above 2 leave startAt as
				// the previous call set it.
				startAt = (newX - bgAdjustX);
			} else if (lineOrient == 2) { // left justification
				startAt = newX;
			}

			// The dollar sign is drawn one unit left of startAt, and the digits start newSize past
			// startAt.
			toCart(cx + startAt - 1, newY, newSize, newSize, 800.0f, 480.0f);
			sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.dollar);

			if (suffix < 1) {
				// Digits advance only 1 + newSize, tighter than the 2 + newSize used for
				// alignment, so the drawn amount is narrower than the reserved width. Each mny
				// entry indexes Assets.num directly, without the 27 offset the glyph codes use.
				for (int i = 0; i < mny.length; i++) {
					toCart(cx + startAt + newSize + (i * (1.0f + newSize)), newY, newSize, newSize, 800.0f,
							480.0f);
					sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.num[(int) mny[i]]);
				}
			} else {
				for (int i = 0; i < mny.length; i++) {
					toCart(cx + startAt + newSize + (i * (1.0f + newSize)), newY, newSize, newSize, 800.0f,
							480.0f);
					sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.num[(int) mny[i]]);
				}
				if (suffix == 1) { // K
					// The suffix takes the next digit slot plus one extra unit of spacing. Its
					// letter comes from text[0] at 10, 12 or 1 for K, M or B.
					toCart(cx + startAt + newSize + 1 + (mny.length * (1.0f + newSize)), newY, newSize, newSize,
							800.0f, 480.0f);
					sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.text[0][10]);
				} else if (suffix == 2) { // M
					toCart(cx + startAt + newSize + 1 + (mny.length * (1.0f + newSize)), newY, newSize, newSize,
							800.0f, 480.0f);
					sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.text[0][12]);
				} else { // B
					toCart(cx + startAt + newSize + 1 + (mny.length * (1.0f + newSize)), newY, newSize, newSize,
							800.0f, 480.0f);
					sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.text[0][1]);
				}
			}

		}

	public void UnloadStoreTexture() {
		}
	
	@Override
	public void LoadStoreTextures(int rt, int load) {
		}

	
	public void UnLoadPit() {

	}
	
	public float setX(float x) {
		// This maps a 1200-wide layout onto 800, so x 600 becomes 400.
		return (x / 1200f) * 800f;
	}
	
	public float setY(float y) {
		// This maps a 720-tall layout onto 480, so y 360 becomes 240.
		return (y / 720f) * 480f;
	}
		
	public float setW(float width) {
		return (width / 1200f) * 800f;
	}
	
	public float setH(float height) {
		return (height / 720f) * 480f;
	}

	// Splits the amount into its decimal digits, most significant first (up to six digits).
	public long[] MoneyToInt(long money) {
		length = 0;
		if (money > 99999) length = 6;
		else if (money > 9999) length = 5;
		else if (money > 999) length = 4;
		else if (money > 99) length = 3;
		else if (money > 9) length = 2;
		else length = 1;
		mhld = new long[length];
		monpos = 0;
		for (int i = (length - 1); i > -1; i--) {
			// This expects divisors[i] to be 10^i. For example, 4075 gives length 4 and the digits
			// {4, 0, 7, 5}.
			mhld[monpos] = money / divisors[i];
			money -= (mhld[monpos] * divisors[i]);
			monpos++;
			}
		return mhld;
		}

	public float ShowMoneyStartX(long[] mondig, float NumWidth, float startX, int Align) {
		return startAt;
		}
	public void ShowMenuMoney(long money, float numWidth, float startX, float startY, int align) {
		// Negative balances are drawn as zero.
		if (money < 0) money = 0;
		// Larger amounts are scaled down and drawn with a suffix sprite. For example, 250000 shows
		// as 250 with suffix 1, and 1234567 shows as 1 with suffix 2.
		if (money < 10000) {
			mny = MoneyToInt(money);
			suffix = 0;
			}
		else if (money < 1000000) {
			mny = MoneyToInt((money / 1000));
			suffix = 1;
			}
		else if (money < Long.parseLong("10000000000")) {
			mny = MoneyToInt((money / 1000000));
			suffix = 2;
			}
		else {
			mny = MoneyToInt((money / 1000000000));
			suffix = 3;
			}
		if (align == 0) {
			if (suffix == 0) {
				// This centres on startX - bgAdjustX. Every glyph (dollar sign, digits, suffix
				// slot) counts as numWidth + 2. With numWidth 20 and three digits, that is (22 +
				// 66) / 2 = 44 to the left.
				startAt = (startX - bgAdjustX) - (((numWidth + 2) + ((mny.length) * (numWidth + 2))) / 2);
				}
			else {
				startAt = (startX - bgAdjustX) - (((numWidth + 2) + ((mny.length + 1) * (numWidth + 2))) / 2);
				}
			}
		else if (align < 0) {
			if (suffix == 0) {
				// A negative align sets the right edge at 400 + startX.
				startAt = (((400 + startX) - (numWidth + 2)) - ((mny.length) * (numWidth + 2)));
				}
			else {
				startAt = (((400 + startX) - (numWidth + 2)) - ((mny.length + 1) * (numWidth + 2)));
				}
			}
		else {startAt = (startX - bgAdjustX);}
		toCart(startAt + cx - 1, startY, numWidth, numWidth, 800, 480);
		
		sb.drawSprite(oo[0], oo[1], numWidth, numWidth, Assets.dollar);

		if (suffix < 1) {
			for (int i = 0; i < mny.length; i++) {
				// Digits are spaced numWidth + 1 apart, one pixel tighter than the width used for
				// alignment.
				toCart(startAt + cx + numWidth + (i * (numWidth + 1)), startY, numWidth, numWidth, 800, 480);
				sb.drawSprite(oo[0], oo[1], numWidth, numWidth, Assets.num[(int) mny[i]]);
				}}
		else {
			for (int i = 0; i < mny.length; i++) {
				toCart(startAt + cx + numWidth + (i * (numWidth + 1)), startY, numWidth, numWidth, 800, 480);
				sb.drawSprite(oo[0], oo[1], numWidth, numWidth, Assets.num[(int) mny[i]]);
				}
			if (suffix == 1) {
				toCart(startAt + cx + numWidth + 1 + (mny.length * (numWidth + 1)), startY, numWidth, numWidth, 800, 480);
				sb.drawSprite(oo[0], oo[1], numWidth, numWidth, Assets.text[0][10]);
				}
			else if (suffix == 2) {
				toCart(startAt + cx + numWidth + 1 + (mny.length * (numWidth + 1)), startY, numWidth, numWidth, 800, 480);
				sb.drawSprite(oo[0], oo[1], numWidth, numWidth, Assets.text[0][12]);
				}
			else {
				toCart(startAt + cx + numWidth + 1 + (mny.length * (numWidth + 1)), startY, numWidth, numWidth, 800, 480);
				sb.drawSprite(oo[0], oo[1], numWidth, numWidth, Assets.text[0][1]);
				}
			}
		}
	
	public class MoneyRm implements Runnable {

		boolean adding = false;
		long    moneyRemoved = 0;

		@Override
		public void run() {
			// removingFunds stays true for the whole run, including the first 100 ms delay.
			removingFunds = true;
			try{Thread.sleep(100);} catch (Exception e) {}
			adding = true;
			while (adding) {
				RmMoney();
				try{Thread.sleep(20);} catch (Exception e) {}
				}
			// Once counting ends, the pending amount is cleared and the balance is stored under
			// "license".
			rmATMMoneyAmt = 0;
			ObscuredSharedPreferences.putLong(DragRace.this, "license", money);
			removingFunds = false;
			}

		public void RmMoney() {
			addingMoney = false;
			if (moneyRemoved > 1000000 && money >= 1000000) {money -= 1000000; moneyRemoved -= 1000000;}
			else if (moneyRemoved > 100000 && money >= 100000) {money -= 100000; moneyRemoved -= 100000;}
			else if (moneyRemoved > 10000 && money >= 10000) {money -= 10000; moneyRemoved -= 10000;}
			else if (moneyRemoved > 1000 && money >= 1000) {money -= 1000; moneyRemoved -= 1000;}
			else if (moneyRemoved >= 100 && money >= 100) {money -= 100; moneyRemoved -= 100;}
			else if (moneyRemoved > 10 && money >= 10) {money -= 10; moneyRemoved -= 10;}
			else if (moneyRemoved > 0 && money > 0) {money -= 1; moneyRemoved -= 1;}
			else if (moneyRemoved > 0) {money = 0; moneyRemoved = -1;}
			playSound(Assets.decount);
			if(moneyRemoved < 1)
				adding = false;
			}
		}
	
	public class MoneyAd implements Runnable {

		boolean adding = false;
		long    moneyAdded = 0;

		@Override
		public void run() {
			try{Thread.sleep(100);} catch (Exception e) {}
			adding = true;
			while (adding) {
				AddMoney();
				try{Thread.sleep(10);} catch (Exception e) {}
				}
			addATMMoneyAmt = 0;
			ObscuredSharedPreferences.putLong(DragRace.this, "license", money);
			}

		public void AddMoney() {
			addingMoney = true;
			// Step size shrinks as the remainder falls. For example, 1500 counts up in five steps
			// of 100, then ninety steps of 10, then the last 100 one unit at a time. Even a
			// remainder of zero or less adds one unit before the loop stops.
			if (moneyAdded > 10000000) {money += 1000000; moneyAdded -= 1000000;}
			else if (moneyAdded > 1000000) {money += 100000; moneyAdded -= 100000;}
			else if (moneyAdded > 100000) {money += 10000; moneyAdded -= 10000;}
			else if (moneyAdded > 10000) {money += 1000; moneyAdded -= 1000;}
			else if (moneyAdded > 1000) {money += 100; moneyAdded -= 100;}
			else if (moneyAdded > 100) {money += 10; moneyAdded -= 10;}
			else {money += 1; moneyAdded -= 1;}
			playSound(Assets.count);
			if(moneyAdded < 1)
				adding = false;
			}
		}
	
	public class PlaySoundThread implements Runnable {

		static final int PLAY = 0;
		static final int STOP = 1;
		static final int VOLUME = 2;
		static final int SOUND_AFOSTOP = 5;
		float idleRate = 0f;
		float gasRate = 0f;
		int playIndex = 0;
		int toPlay = 0;
		int soundSlot = 0;
		/**
		 * Slots follow the sound constants. Slot 5 (SOUND_AFOSTOP) never receives an id.
		 */
		int[] soundIds = { 0, 0, 0, 0, 0, 0, 0 };
		static final int SOUND_ANFOBG = 0;
		static final int SOUND_ANFO = 1;
		static final int SOUND_AFOSTART = 2;
		static final int SOUND_AFO = 3;
		static final int SOUND_AFODOPPLER = 4;
		static final int SOUND_ALCOHOL = 6;
		boolean     running    = false;
		int         purpose    = 0;
		int         toStop     = 0;
		int 		index;
		float       vol;
		float       lvol;
		float       rvol;

		@Override
		public void run() {
			running = true;
			while (running) {
				if (purpose == PLAY) {
					if (toPlay == SOUND_ANFOBG) {
						// SoundPool.play takes left and right vol, priority 0, loop 0 (play
						// once) and a playback rate.
						soundIds[SOUND_ANFOBG] = audio.getSoundPool().play(Assets.anfobg[index].getSoundId(), vol, vol, 0, 0, 1);
					} else if (toPlay == SOUND_ANFO) {
						soundIds[SOUND_ANFO] = audio.getSoundPool()
								.play(Assets.anfo[index].getSoundId(), vol, vol, 0, 0, idleRate);
					} else if (toPlay == SOUND_AFOSTART) {
						soundIds[SOUND_AFOSTART] = audio.getSoundPool().play(Assets.afostart[index].getSoundId(), vol, vol, 0,
								0, 1);
					} else if (toPlay == SOUND_AFO) {
						// With nitrous, this sound plays at rate 1.1 instead of 1.0.
						if (DragRace.this.doNitrous[index]) {
							soundIds[SOUND_AFO] = audio.getSoundPool()
									.play(Assets.afo[index].getSoundId(), vol, vol, 0, 0, 1.1f);
						} else {
							soundIds[SOUND_AFO] = audio.getSoundPool()
									.play(Assets.afo[index].getSoundId(), vol, vol, 0, 0, 1.0f);
						}
					} else if (toPlay == SOUND_AFODOPPLER) {
						soundIds[SOUND_AFODOPPLER] = audio.getSoundPool().play(Assets.afodoppler[index].getSoundId(), vol, vol, 0, 0,
								1);
					} else if (toPlay == SOUND_AFOSTOP) {
						// The stop sound ignores vol and always plays at full level.
						audio.getSoundPool().play(Assets.afostop[index].getSoundId(), 1f, 1f, 0, 0, 1);
					} else if (toPlay == SOUND_ALCOHOL) {
						soundIds[SOUND_ALCOHOL] = audio.getSoundPool().play(Assets.alcohol[index].getSoundId(), vol, vol, 0, 0,
								gasRate);
					}
				}
				purpose = PLAY;
				try {
					toPlay = -1;
					// Each sound request plays once and the thread then sleeps about 10,000
					// seconds, so it only acts again when interrupted; the exception is swallowed
					// and the loop repeats. Setting toPlay to -1 first means an interrupt without
					// a new request plays nothing.
					Thread.sleep(10000000);
				} catch (Exception e) {
				}
			}
		}

		}
	
	public class PlayCheerThread implements Runnable {

		@Override
		public void run() {
			for (int i = 0; i < numberOfCheers; i++) {
				audio.getSoundPool().play(Assets.cheers.getSoundId(), .2f, .2f, 0, 0, 1);
				try {
					// nextInt(200) yields 0 to 199, so the pause runs from 2000 ms up to 2796 ms
					// between cheers.
					Thread.sleep((int) (4000 * (.5f + (rando.nextInt(200) / 1000f))));
					}
				catch (Exception e) {}
				}
			}
		int numberOfCheers = 0;
		}

        // Game screen with the receiving and sending network threads, which handle the multicast
        // lobby traffic and the race state messages.

        public class NDoRx implements Runnable {

            public boolean stillRunning = true;
            String b = "";
            String[] rxvals;

            @Override
            public void run() {

                try {
                    mgroup = InetAddress.getByName(host);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                while (stillRunning) {
                    if (multicastListen) {

                        try {
                            if (serverSocket.isBound())
                            {
                                serverSocket.close();
                                serverSocket = null;
                            }
                        } catch (Exception e1) {

                        }
                        try {
                            // The previous pass's socket is closed before the next one joins.
                            if (msocket != null) msocket.close();
                            msocket = new MulticastSocket(port);
                            msocket.setInterface(InetAddress.getLocalHost());

                            msocket.joinGroup(mgroup);
                            byte[] mreceived = new byte[1024];
                            DatagramPacket mpacket = new DatagramPacket(mreceived, mreceived.length);

                            msocket.receive(mpacket);
                            boolean myvals = false;
                            rxvals = new String(mpacket.getData()).split("~");

                            // ignore our own lobby announcements
                            if (rxvals[6].equals(Integer.toString(lanePicker)))
                                myvals = true;

                            if (!myvals && Integer.parseInt(rxvals[1]) == 2) {

                                InetAddress iaddr = mpacket.getAddress();

                                String[] newvals = new String(mpacket.getData()).split("~");
                                boolean lpAlreadyExists = false;
                                for (int i = 0; i < nextnRaceSlot; i++) {
                                    if (nRaceSlotLanePicker[i] == Integer.parseInt(newvals[6]))
                                        lpAlreadyExists = true;
                                }

                                if (!lpAlreadyExists) {
                                    nRaceSlotHost[nextnRaceSlot] = iaddr.getHostAddress();
                                    nRaceSlot[nextnRaceSlot] = newvals[9];
                                    nRaceSlotFilled[nextnRaceSlot] = true;
                                    nRaceSlotShow[nextnRaceSlot] = true;
                                    nRaceSlotLanePicker[nextnRaceSlot] = Integer.parseInt(newvals[6]);
                                    if (nextnRaceSlot != 2)
                                        nextnRaceSlot++;
                                }
                                if (sentInvite) {
                                    if (Integer.parseInt(newvals[6]) == sentInviteToLanePicker) {

                                        if (Boolean.parseBoolean(newvals[12])) {
                                            if (sentInviteToHost.equals(iaddr.getHostAddress())) {
                                                multicastListen = false;
                                                nwager = Long.parseLong(newvals[8]);
                                                mywager = nwager;
                                                try {
                                                    msocket.leaveGroup(mgroup);
                                                    msocket.close();
                                                    lock.release();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                mgroup = null;
                                                msocket = null;
                                                lock = null;
                                                wifi = null;
                                                host = sentInviteToHost;
                                                try{dsocket.disconnect();
                                                } catch (Exception e){}
                                                try {
                                                    dsocket = null;
                                                    serverSocket = new DatagramSocket(port);
                                                    message = ((String) null).getBytes();
                                                    address = InetAddress.getByName(host);
                                                    packet = new DatagramPacket(message, message.length, address, port);
                                                    dsocket = new DatagramSocket();
                                                    dsocket.setTrafficClass(0x10);

                                                } catch (Exception e) {

                                                }
                                            }
                                        } else if (Boolean.parseBoolean(newvals[13])) {
                                            sentInvite = false;
                                        }
                                    }
                                } else if (gotGameInvite) {
                                    if (inviteAccepted && gotGameInviteHost.equals(iaddr.getHostAddress())) {
                                        gotGameInvite = false;

                                        multicastListen = false;
                                        try {
                                            msocket.leaveGroup(mgroup);
                                            msocket.close();
                                            lock.release();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mgroup = null;
                                        msocket = null;
                                        lock = null;
                                        wifi = null;
                                        host = gotGameInviteHost;
                                        try {
                                            serverSocket = new DatagramSocket(port);

                                            try{dsocket.disconnect();
                                            } catch (Exception e){}
                                            dsocket = null;
                                            message = ((String) null).getBytes();
                                            address = InetAddress.getByName(host);
                                            packet = new DatagramPacket(message, message.length, address, port);
                                            dsocket = new DatagramSocket();
                                            dsocket.setTrafficClass(0x10);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        lasttxreason = 2;
                                        txreason = 2;
                                    }
                                }
                                if (Boolean.parseBoolean(newvals[10]) && !inviteAccepted) {
                                    if (sentInvite && Integer.parseInt(newvals[1]) == 2) {

                                        if (Integer.parseInt(newvals[6]) == sentInviteToLanePicker) {
                                            sentInvite = false;
                                            gotGameInvite = true;
                                            gotGameInviteHost = iaddr.getHostAddress();
                                            gotInviteFrom = Integer.parseInt(newvals[6]);
                                            invitedBy = newvals[9];
                                        }
                                    } else {
                                        if (!inviteDenied) {
                                            gotGameInvite = true;
                                            gotGameInviteHost = iaddr.getHostAddress();
                                            gotInviteFrom = Integer.parseInt(newvals[6]);
                                            invitedBy = newvals[9];
                                            nwager = Long.parseLong(newvals[8]);
                                            if (nwager > money) {
                                                mywager = (long) (money * 0.75f);
                                            } else {
                                                mywager = nwager;
                                            }
                                        }
                                    }
                                } else if (inviteDenied) {
                                    if (Integer.parseInt(newvals[6]) == gotInviteFrom) {
                                        inviteDenied = false;
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        try {
                            byte[] received = new byte[1024];
                            DatagramPacket packet = new DatagramPacket(received, received.length);
                            serverSocket.receive(packet);
                            b = new String(packet.getData());
                            parseReceived(b);
                            packetReceived++;
                        } catch (Exception e) {
                            try {
                                serverSocket = new DatagramSocket(port);
                            } catch (Exception e1) {
                                e1.printStackTrace();

                            }
                        }

                    }

                }

            }


            public void parseReceived(String msg) {
                rxvals = msg.split("~");
                System.out.println("net in " + msg);
                if (rxvals[1].equals("1")) {

                    if (!heatTire[opD] && !atLineBothDone) {

                        if (fp[opD] > 1f) {
                            fp[opD] = 0f;
                            c[opD] = 0f;
                            dr[opD].cL = 0f;
                        }
                        nYersAtLine = Boolean.parseBoolean(rxvals[12]);
                    } else {

                        deltaTimer = 0f;
                        indrvx = Float.parseFloat(rxvals[4]);
                        dr[opD].accelTotal = Float.parseFloat(rxvals[10]);
                        dr[opD].tireSticky = Float.parseFloat(rxvals[11]);
                        nYersAtLine = Boolean.parseBoolean(rxvals[12]);
                        gotAFoul[opD] = Boolean.parseBoolean(rxvals[13]);
                        indrx = Float.parseFloat(rxvals[15]);
                        indrfinished = Boolean.parseBoolean(rxvals[17]);
                        drTime[opD] = Float.parseFloat(rxvals[18]);
                        drSpeedDisplay[opD] = rxvals[20];
                        drTimeDisplay[opD] = rxvals[21];
                        fp[opD] = Float.parseFloat(rxvals[22]);
                        c[opD] = Float.parseFloat(rxvals[23]);
                        noGas[opD] = Boolean.parseBoolean(rxvals[24]);
                        yourBurnOutStarted = Boolean.parseBoolean(rxvals[25]);

                        nPlayerLeft = Boolean.parseBoolean(rxvals[26]);
                        nPlayerWent = Boolean.parseBoolean(rxvals[27]);
                        nPlayerReady = Boolean.parseBoolean(rxvals[28]);
                        if (!nPlayerReady) {
                            txreason = 2;
                        }

                        showOpDReactionTime = Boolean.parseBoolean(rxvals[29]);
                        rtOpDsubstring = rxvals[30];
                        showOpDReactionTime = true;
                    }

                } else if (rxvals[1].equals("2")) {
                    if (!nLoaded) {
                        nC = Integer.parseInt(rxvals[2]);

                        nI = Integer.parseInt(rxvals[3]);

                        npartCT = Float.parseFloat(rxvals[4]);

                        ntireSticky = Float.parseFloat(rxvals[5]);

                        // the higher lane picker takes lane 0
                        if (Integer.parseInt(rxvals[6]) > lanePicker) {
                            myD = 1;
                            opD = 0;
                        } else if (Integer.parseInt(rxvals[6]) < lanePicker) {
                            myD = 0;
                            opD = 1;

                        }
                        nmass = Float.parseFloat(rxvals[7]);
                        loadopD = true;
                    }

                    lasttxreason = txreason;
                    txreason = 3;
                } else if (rxvals[1].equals("3")) {
                    nSent = true;
                    lasttxreason = 1;
                    txreason = 1;
                    sleep = 100;
                }

            }

        }

        public class NDoTx implements Runnable {
            public boolean stillRunning = true;
            public boolean doSend = false;
            String b = "";



            @Override
            public void run() {
                while (stillRunning) {
                    try {

                        if (txreason == 1) {

                            // count down while no new packets arrive; the opponent is considered gone at zero
                            if (packetReceived == lastPacketReceived) {
                                holdDown -= .1f;
                                if (holdDown < 0f) {
                                    nPlayerLeft = true;
                                }
                            } else {
                                holdDown = 20f;
                                lastPacketReceived = packetReceived;
                            }
                            try {
                                b = "~1~" + doSmoke[myD] + "~" + dr[myD].flameRate + "~" + dr[myD].v.x + "~" + dr[myD].rwA + "~" + dr[myD].fwA + "~" + heatTimer[myD] + "~" + heatTire[myD] + "~" + dr[myD].rearWheelSlip + "~" + dr[myD].accelTotal
                                        + "~" + dr[myD].tireSticky + "~" + nMineAtLine + "~" + dr[myD].foulStart + "~" + f[myD] + "~" + dr[myD].x + "~" + dr[myD].angle + "~" + exploded + "~" + drTime[myD] + "~" + dr[myD].tXDelta
                                        + "~" + drSpeedDisplay[myD] + "~" + drTimeDisplay[myD] + "~" + fp[myD] + "~" + c[myD] + "~" + noGas[myD] + "~" + myBurnOutStarted
                                        + "~" + iLeft + "~" + iWent + "~" + iReady + "~" + showMyDReactionTime + "~" + rtMysubstring + "~";
                                doSend = true;
                            } catch (Exception e) {
                                doSend = false;
                            }
                        } else if (txreason == 2) {
                            b = "~2~" + dr[myD].vC + "~" + dr[myD].vI + "~" + dr[myD].accelTotal + "~" + dr[myD].tireSticky + "~" + lanePicker + "~" + dr[myD].mass + "~" + mywager + "~" + handle + "~" + sentInvite + "~" + ipAddress + "~" + inviteAccepted + "~" + inviteDenied + "~" + iLeft + "~";

                            doSend = true;
                        } else if (txreason == 3) {

                            b = "~3~";
                            if (lasttxreason == 3) {
                                txreason = 1;
                            } else {
                                txreason = lasttxreason;
                            }
                            doSend = true;
                        }

                        if (doSend) {
                            if (multicastListen) {
                                try {
                                    message = b.getBytes();
                                    address = InetAddress.getByName(host);
                                    packet = new DatagramPacket(message, message.length, address, port);
                                    dsocket = new DatagramSocket();
                                    try {
                                        dsocket.setTrafficClass(0xb8);

                                    } catch (Exception e) {
                                        System.out.println("failed to set DSCP");
                                        e.printStackTrace();
                                    }

                                    dsocket.send(packet);
                                    dsocket.close();
                                } catch (Exception e1) {
                                    System.out.println("failed to set DSCP");
                                }
                            } else {

                                try {
                                    message = b.getBytes();
                                    packet = new DatagramPacket(message, message.length, address, port);
                                    dsocket.send(packet);
                                } catch (Exception e) {
                                    message = b.getBytes();
                                    address = InetAddress.getByName(host);
                                    packet = new DatagramPacket(message, message.length, address, port);
                                    dsocket = new DatagramSocket();
                                    dsocket.send(packet);
                                }

                            }
                        }
                        Thread.sleep(sleep);
                    } catch (Exception e) {

                    }
                }

            }

        }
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
