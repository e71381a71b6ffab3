package com.talnenia.db.main;
import com.talnenia.db.GLGame;
import com.talnenia.db.Lib;
import com.talnenia.db.Screen;
import com.talnenia.db.SpriteBatcher;
import com.talnenia.db.Texture;

public class DragRace extends GLGame {
	
	/**
	 * Draws the engine parts and moves the selection between owned models.
	 */
	public class GameInstance extends Screen {
		//Store Variables
		int length;
		
		boolean engineDown = false;
		
		//Variables for sprite sizes and positions
		float sBlockW, sBlockH, sHeadW, sHeadH, sCrankW, sCrankH, sCamW, sCamH,
		sValveW, sValveH, sPlugW, sPlugH, sInjectorW, sInjectorH, sRodW, sRodH;
		float[] sPistonW, sPistonH, sRodX, sRodY, sValveX, sValveY, sPlugX, sPlugY, sInjectorX, sInjectorY;
		float sCrankX, sCrankY, sCamX, sCamY, sHeadLocY;
		float[][] sPistonX, sPistonY;
		
		//Part conditions, indexed by mI, part type, part model and slot
		float[][][][] pCond;
		float engineDownAmt;
		
		boolean tractorTransitionDirection, nextClass;
		float[] oo;
		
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
				// All four plugs share the health of slot 0 here, as do the injectors below.
				sb.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[5][0], dr[myD].motorPartHealth[5][0], 1);
				toCart(dX + (sPlugX[i] * dS), dY + (sPlugY[i] * dS) + engineDownAmt, sPlugW * dS, sPlugH * dS, 800, 480);
				sb.drawSprite(oo[0], oo[1], sPlugW * dS, sPlugH * dS, sSP[5][dr[myD].motorPart[5]]);
				sb.endBatch();
			}

			//Injectors
			for (int i = 0; i < 4; i++) {
				sb.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[6][0], dr[myD].motorPartHealth[6][0], 1);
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
		 * instead. The selection then skips ahead to an owned model, and myDC and myDI are saved
		 * only when one is found.
		 */
		public void NextSetupTractorClassAnvIndex() {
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
							ObscuredSharedPreferences.putInt(DragRace.this, "myDC", uS_dSC);
							ObscuredSharedPreferences.putInt(DragRace.this, "myDI", uS_dSI);
							found = true;
						}
					}
				}
				
				else {
					ObscuredSharedPreferences.putInt(DragRace.this, "myDC", uS_dSC);
					ObscuredSharedPreferences.putInt(DragRace.this, "myDI", uS_dSI);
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
							ObscuredSharedPreferences.putInt(DragRace.this, "myDC", uS_dSC);
							ObscuredSharedPreferences.putInt(DragRace.this, "myDI", uS_dSI);
							found = true;
						}
					}
				}
				
				else {
					ObscuredSharedPreferences.putInt(DragRace.this, "myDC", uS_dSC);
					ObscuredSharedPreferences.putInt(DragRace.this, "myDI", uS_dSI);
				}
			}
		}
	}
}
