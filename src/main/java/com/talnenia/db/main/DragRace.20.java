package com.talnenia.db.main;
import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;

public class DragRace extends GLGame {
	
	/**
	 * Screen state for one race. toCart writes its converted sprite position into oo, and each
	 * drawSprite call reads it straight after.
	 */
	public class GameInstance extends Screen {
		boolean newRecord;
		boolean rtRecord;
		int length;
		
		boolean[] bouyFYDir;
		float[] bouyFAmtY;
		
		float[] bouyFLocX;
		float[] bouyAmtY;
		
		int backwatertotal;
		float[] backWaterX;
		float[] backWaterH;
		float[] backWaterY;
		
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
			toCart((float)bouyFLocX[t],  145+bouyAmtY[t], 25,  -25, 800,480);
			sb.drawSprite(oo[0], oo[1], 25, - 25, bouyfinish);
			sb.endBatch();
			sb.beginBatch(water);
			toCart((float)bouyFLocX[t], 105+bouyAmtY[t], 25,  25, 800,480);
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
			toCart((float)bouyFLocX[t]-50,  370+bouyFAmtY[t], 25,  -25, 800,480);
			sb.drawSprite(oo[0], oo[1], 25, - 25, bouyfinish);
			sb.endBatch();
			sb.beginBatch(water);
			toCart((float)bouyFLocX[t]-50, 330+bouyFAmtY[t], 25,  25, 800,480);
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
	    
	    float[] oo;
	    float bgAdjustY;
	    float bgAdjustX;
	    float zoomAmt;
	}
}
