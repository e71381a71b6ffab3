package com.talnenia.db.main;
import com.talnenia.db.GLGame;
import com.talnenia.db.GLGraphics;
import com.talnenia.db.Input;
import com.talnenia.db.Screen;
import java.util.List;

public class DragRace extends GLGame {

	public class GameInstance extends Screen {
		/**
		 ************************** VARIABLES FOR THE GAME INSTANCE CLASS *****************
		 */
		public GLGraphics glGraphics;
		int length;
		Input.TouchEvent event;
		List<Input.TouchEvent> touchEvents;
		
		
		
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
					if(event.type == 0){
						// startX is taken only on the first down after an up, so repeated down
						// events do not move the tap origin.
						if(didUp){
							startX = touchPos.x;
							lastX = touchPos.x;
							didUp = false;
						}
					}

				
				// touch up
				if (event.type == 1) {
					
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
								else if(inATournament){
									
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
				if(event.type == 2) {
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
						if(inATournament){
							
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
		
	}

}
