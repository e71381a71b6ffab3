package com.talnenia.db.main;
import com.talnenia.db.GLGame;
import com.talnenia.db.GLGraphics;
import com.talnenia.db.Input;
import com.talnenia.db.Screen;
import java.util.List;

public class DragRace extends GLGame {
	float waverate = 0.1F;
	float waveheight = 5.0F;
	int distance = 1370;
	String distanceStr = "";

	public class GameInstance extends Screen {

		Input.TouchEvent event;
		public GLGraphics glGraphics;
		int length;
		List<Input.TouchEvent> touchEvents;
		boolean checkForWifiOn;
		int trynum;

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
				if (event.type == 1) { // touch up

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

						if (event.type == 1) {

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
					if (event.type == 1) {

						playSound(Assets.blip);
						// The 800-wide row is split into thirds at 133 and 266.
						if (touchPos.x < 133) {

							ResetNet(0);
							state = lastState;

						} else if (touchPos.x < 266) { // ATM

							showATM = true;
						} else {

							ResetNet(0);
							ChangeState(2);
						}
					}

				} else if (touchPos.y < 150) {
					if (gotGameInvite) {

						if (event.type == 1) {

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
							if (event.type == 1) {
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

								if (event.type == 1) {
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
								if (event.type == 0) { // touch down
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

					if (event.type == 1) {

						if (touchPos.x < 400) {

							ResetSeason();
							ChangeState(6);
						}
						warnAboutQuittingSeason = false;
					}
				} else if (touchPos.y < 80) {
					if (event.type == 1) {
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
					if (event.type == 1) {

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
									myLastBracket = (int) s / 2; // pair index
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
	}
}
