package com.talnenia.db.main;
import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;

public class DragRace extends GLGame {
	
	public class GameInstance extends Screen {
		int length;
		float[] oo;
		float zoomAmt;
		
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
					sb.endBatch();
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
						}else if(Integer.parseInt(leadersShow[0][pl])<99){
							ShowMenuText(leadersShow[0][pl],16f,bracketCameraScroll+619+bracketPlrPointX[pl]-scrollXRaceOver,bracketPlrPointY[pl],1);
						}else if(Integer.parseInt(leadersShow[0][pl])<999){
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
	}
}
