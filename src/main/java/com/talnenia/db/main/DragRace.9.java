package com.talnenia.db.main;

import com.talnenia.db.BLib;
import com.talnenia.db.GLGame;
import com.talnenia.db.Lib;
import com.talnenia.db.Screen;
import com.talnenia.db.Texture;
import com.talnenia.db.TextureRegion;

public class DragRace extends GLGame {

	float waveheight = 5;

	public class GameInstance extends Screen {

	    float[] storeVehiclebobY = { 0, 2, 1 };
	    boolean[] storeVehiclebobDir = { false, true, false };
	    float[] storeVehiclebobRate = { 0.1f, 0.1f, 0.1f };
	    float storeItemGap = 60f;
	    
		Texture[] storeMotorT;
	    TextureRegion[][][] storeMotor;
	    int[] storePaintType;

	    String[] sVehicleMass;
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

		float[] oo;
		float zoomAmt;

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
	    			float dx = dr[myD].DISMX;
	    			toCart(DISX[v]+dx,DISY[v]+DISMY[v]-storeVehiclebobY[v],DISMW[v], DISMH[v], 800, 480);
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
	}
}
