package com.talnenia.db.main;

import com.talnenia.db.Cml;
import com.talnenia.db.GLGame;
import com.talnenia.db.Mml;
import com.talnenia.db.Pml;
import com.talnenia.db.Screen;
import com.talnenia.db.Texture;
import com.talnenia.db.TextureRegion;

public class DragRace extends GLGame {
	
	/**
	 * Screen that loads texture atlases and cuts them into regions. Each Load method first
	 * disposes the texture it is about to replace, so it can be called again to swap sets. The
	 * empty catch absorbs the failure when nothing has been loaded yet.
	 */
	public class GameInstance extends Screen {
		
		int length;
		
		/**
		 * Level and condition indicator rows step 23 px in Y but are 22 px tall (pitLevelIndH),
		 * leaving a 1 px gap. For example, 347 - 324 = 23. Each array needs at least 5 entries
		 * because LoadPit reads indices 0 to 4.
		 */
		float[] pitLevelIndX = new float[] {
			363f,
			363f,
			363f,
			363f,
			363f
		};
		float[] pitLevelIndY = new float[] {
			347f,
			324f,
			301f,
			278f,
			255f
		};
		float[] pitConvIndX = new float[] {
			316f,
			316f,
			316f,
			316f,
			316f
		};
		float[] pitConvIndY = new float[] {
			476f,
			453f,
			430f,
			407f,
			384f
		};
		float pitLevelIndW = 144f;
		float pitLevelIndH = 22f;
		
		float[][] tRX = new float[][] {
			t0RX,
			t1RX
		};
		float[][] tRY = new float[][] {
			t0RY,
			t1RY
		};
		float[][] tRW = new float[][] {
			t0RW,
			t1RW
		};
		float[][] tRH = new float[][] {
			t0RH,
			t1RH
		};
		
		String[] seasonTexture = new String[] {
			"tournament.png",
			"arabian_tournament.png"
		};
		
		Texture[] motorT = new Texture[2];
		TextureRegion[][][][] motor;
		TextureRegion[][][] flame;
		
		Texture[] storeMotorT;
		TextureRegion[][][] storeMotor;
		
		//Boat piece regions: x, y, width, height
		float[][] bp;
		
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
	}
}
