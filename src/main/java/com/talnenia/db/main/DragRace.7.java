package com.talnenia.db.main;

import com.talnenia.db.GLGame;
import com.talnenia.db.Lib;
import com.talnenia.db.Screen;
import java.io.IOException;

public class DragRace extends GLGame {
	public GameInstance.NDoRx ndor;
	public Thread ndorthread;
	public GameInstance.NDoTx ndot;
	public Thread ndotthread;

	public class GameInstance extends Screen {
		float[] oo;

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
					// gone.
					ndot.stillRunning = false;
					ndotthread.interrupt();
				} catch (Exception e) {
				}
				ndor.stillRunning = false;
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
				ndorthread.interrupt();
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
	}
}
