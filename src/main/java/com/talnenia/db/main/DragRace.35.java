package com.talnenia.db.main;

import com.talnenia.db.BLib;
import com.talnenia.db.GLGame;
import com.talnenia.db.GLGraphics;
import com.talnenia.db.Input;
import com.talnenia.db.Screen;
import java.util.List;

public class DragRace extends GLGame {
	int etSec;
	int etSub;
	public Thread ndotthread;
	boolean opSound = true;
	float[] trim = {11.0F, 11.0F};
	public class GameInstance extends Screen {
		public GLGraphics glGraphics;
		float lastTrim = 11;
		Input.TouchEvent event;
		List<Input.TouchEvent> touchEvents;
		boolean timetowaitstop;
		boolean do_boat_audio;
		PlaySoundThread pst;
		Thread pstt;
		PlaySoundThread psst;
		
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
					if(event.type == 0){
						okExplodeRestart=true;
						okRestart=false;
					}
					if(event.type == 1){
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

					if(event.type == 0){
						okExplodeRestart=true;
						okRestart=false;
					}
					if(event.type == 1){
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
					
					if(event.type == 0){
						okRestart=true;
					}
					if(event.type == 1){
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
							if(!done&&(event.type == 2||event.type == 0)){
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
							if(event.type == 1){
								if(touchPos.x>700){
									burnOutClutchDown=false;
									burnOutTouchedUp = true;
									if(!playedDoppler[myD]){
										pst.purpose=0;
										pst.toPlay=5;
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
					if((event.type == 2||event.type == 0)&&(touchPos.x<100)){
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
									ObscuredSharedPreferences.putFloat(DragRace.this, dr[myD].vC+dr[myD].vI+"et", dr[myD].et);
								}
							}
							if(!dr[myD].foulStart){
								float mySpeedInM = myDrtsec;
								// Practice pays 200 less per second of run time: 6.5 s pays 700,
								// and 10 s or slower pays nothing.
								practicePay=(int)(2000-(drTime[myD]*200));
								if(practicePay>0){
									MoneyAd moneyrm = new MoneyAd();
									moneyrm.moneyAdded = practicePay;
									new Thread(moneyrm).start();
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
										MoneyAd moneyrm = new MoneyAd();
										moneyrm.moneyAdded = 5000;
										new Thread(moneyrm).start();
									}
								}
								else if(drTime[myD]==200000){
									nwon=-1;
								}else{
									nwon=1;
									MoneyAd moneyrm = new MoneyAd();
									moneyrm.moneyAdded = 5000;
									new Thread(moneyrm).start();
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
									MoneyAd moneyrm = new MoneyAd();
									moneyrm.moneyAdded = 5000;
									new Thread(moneyrm).start();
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
					// 0.8 scaled by the gap over 800: a 400 gap gives 0.4, 800 or more gives 0,
					// and an exact tie gives the full 0.8.
					psst.vol = .8f*((dr[myD].x-dr[opD].x)/800); 
				}else{
					psst.vol = 0;
				}
			}else if(dr[myD].x<dr[opD].x){ 
				if(dr[opD].x-dr[myD].x<800){
					psst.vol = .8f*((dr[opD].x-dr[myD].x)/800); 
				}else{
					psst.vol = 0;
				}
				
			}else{
				psst.vol = .8f;
			}
			if(do_boat_audio){
				presentSound(deltaTime,myD);
				if(!practice&&opSound&&!noGas[myD]){
					float clutchLevel = c[myD];
				}
			}

		
	}
	}
	/**
	 * Runs AccelCalculate or SetReactionTime for one vehicle index off the calling thread; task
	 * and arg must be set before start, and any other task does nothing.
	 */
	public class OffloadThread implements Runnable {
		public int task = -1;
		public int arg = 0;
		public static final int OFFLOAD_ACCELCALCULATE = 0;
		public static final int OFFLOAD_SETREACTIONTIME = 1;
		@Override
		public void run() {
			switch(task){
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
}
