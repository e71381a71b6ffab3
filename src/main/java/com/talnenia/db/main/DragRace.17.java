package com.talnenia.db.main;

import com.talnenia.db.BLib;
import com.talnenia.db.GLGame;
import com.talnenia.db.MLib;
import com.talnenia.db.Screen;

public class DragRace extends GLGame {
	
	public class GameInstance extends Screen {
		int length;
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
			ObscuredSharedPreferences.deleteKey(DragRace.this, "nsc["+dr[myD].vC+"]["+dr[myD].vI+"]");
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
	}
}
