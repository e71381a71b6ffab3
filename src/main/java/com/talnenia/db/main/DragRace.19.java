package com.talnenia.db.main;

import com.talnenia.db.BLib;
import com.talnenia.db.DynamicGameObject;
import com.talnenia.db.GLGame;
import com.talnenia.db.Lib;
import com.talnenia.db.Screen;

public class DragRace extends GLGame {
	String distanceStr = "";

	public class GameInstance extends Screen {
		DynamicGameObject d;

		boolean newFastest = false;
		float progIndLoc[];
		float progIndRate;

		int sPCP[];
		float oo[];
		float bgAdjustY;
		float bgAdjustX;

		float zoomAmt;

		float propZoom;

		float progFinLoc;

		int length;

		public void presentPlay(float deltaTime) {
			if (drAtLine[myD]) {
				if (!drFinished[myD] && !dr[myD].brokeUp) {
					// The zoom only ever grows while this racer is at the line and still running,
					// and it drops back to 1 once they leave the line. For example, accel 0.5 at
					// v.x 40 gives 1 + 0.5 * 0.4 = 1.2.
					propZoom = 1 + dr[myD].accel * (dr[myD].v.x / 100);
					if (propZoom > zoomAmt)
						zoomAmt = propZoom;
				}
			} else {
				zoomAmt = 1;
			}

			// These are half the extra height and width the zoom adds. At zoom 1.2 they come to
			// (576 - 480) / 2 = 48 and (960 - 800) / 2 = 80. Subtracting them pins HUD items to
			// the same screen spot at any zoom.
			bgAdjustY = (480 * zoomAmt - 480) / 2;
			bgAdjustX = (800 * zoomAmt - 800) / 2;

			camera.zoom = zoomAmt;
			camera.position.set(cx, 0);
			camera.setViewportAndMatrices();
			// Draw order sets the layering, back to front. In practice only the player's wake and
			// boat are drawn. Vehicle 0 goes under the front water and vehicle 1 goes over the
			// middle layer.
			if (practice) {
				presentVenueBack();
				waterPresent();
				wakeFling(deltaTime, myD);
				presentVenueFront();
				presentFinishBouyBack(0);
				if (myD == 0)
					vehiclePresent(deltaTime, 0);
				waterPresentFront();
				presentMiddle(deltaTime);
				if (myD == 1)
					vehiclePresent(deltaTime, 1);
				presentFinishBouyFront(1);
			} else {
				presentVenueBack();
				waterPresent();
				wakeFling(deltaTime, 0);wakeFling(deltaTime, 1);
				presentVenueFront();
				presentFinishBouyBack(0);
				vehiclePresent(deltaTime, 0);
				waterPresentFront();
				presentMiddle(deltaTime);
				vehiclePresent(deltaTime, 1);
				presentFinishBouyFront(1);
			}
			sb.beginBatch(Assets.tp);
			presentTimes(deltaTime);
			// The start rope is drawn only while the camera is still near the start.
			if (cx < 3000) {
				sb.beginBatch(Assets.tp);
				toCart(1270, 52, 6 * zoomAmt, 48 * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 6 * zoomAmt, 48 * zoomAmt, 0, Assets.ropepole);
				toCart(1200, 80, 2 * zoomAmt, 320 * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 2 * zoomAmt, 320 * zoomAmt, -27, Assets.ropeshadow);
				toCart(1200, 40, 16 * zoomAmt, 320 * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 16 * zoomAmt, 320 * zoomAmt, -27, Assets.rope);
				sb.endBatch();
			}

			// The tach needle uses the absolute value of r, times 3 and capped at 110. It is then
			// averaged with the earlier samples kept in a ring that nextTachNeedle walks, which
			// smooths out jitter.
			if (r[myD] < 0)
				tachNeedleLast[nextTachNeedle] = 3.0f * -r[myD];
			else
				tachNeedleLast[nextTachNeedle] = 3.0f * r[myD];

			if (tachNeedleLast[nextTachNeedle] > 110)
				tachNeedleLast[nextTachNeedle] = 110;

			float filTew = 0.0f;
			for (int ixTd = 0; ixTd < 3; ixTd++) {
				filTew = filTew + tachNeedleLast[ixTd];
			}
			tachNeedlePlus = filTew / tachNeedleLast.length;

			nextTachNeedle++;

			if (nextTachNeedle == tachNeedleLast.length)
				nextTachNeedle = 0;

			if (tachNeedlePlus > 110)
				tachNeedlePlus = 110;

			speedNeedlePlus = dr[myD].v.x * 0.5f;

			tempNeedlePlus = dr[myD].d * 1.5f;

			// Every frame the temperature reading sits at its 84 cap, damageToleranceDelay shrinks
			// by 1%. This is per frame, not per second, so 100 frames over the cap leave about
			// 0.37 of it.
			if (tempNeedlePlus > 84) {
				tempNeedlePlus = 84;
				damageToleranceDelay *= 0.99f;
			}

			// Each drawSprite reads the oo position set by the toCart just before it, so keep
			// every toCart and drawSprite pair together and in order.
			toCart(cx + 64 * zoomAmt - bgAdjustX, 364 * zoomAmt - bgAdjustY, 672 * zoomAmt, 116 * zoomAmt, 800, 480);
			sb.drawSprite(oo[0], oo[1], 672 * zoomAmt, 116 * zoomAmt, Assets.gauge);

			if (dr[myD].turbo) {
				if (dr[myD].turbo)
					boostNeedlePlus = t[myD] * 1.20f;
				else
					boostNeedlePlus = 0;

				toCart(cx + 120 * zoomAmt - bgAdjustX, 440 * zoomAmt - bgAdjustY, 48 * zoomAmt, 16 * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 48 * zoomAmt, 16 * zoomAmt, Assets.boostgg);

				toCart(cx + 136 * zoomAmt - bgAdjustX, 430 * zoomAmt - bgAdjustY, 44 / world_ratio * zoomAmt, 168 / world_ratio * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 44 / world_ratio * zoomAmt, 168 / world_ratio * zoomAmt, boostNeedle - boostNeedlePlus, Assets.needles);
			}

			toCart(cx + Lib.need2X[0] * 2 * zoomAmt - bgAdjustX, Lib.need2Y[0] * 2 * zoomAmt - bgAdjustY, Lib.needbW[0] * 2 / world_ratio * zoomAmt, Lib.needbH[0] * 2 / world_ratio * zoomAmt, 800, 480);
			sb.drawSprite(oo[0], oo[1], Lib.needbW[0] * 2 / world_ratio * zoomAmt, Lib.needbH[0] * 2 / world_ratio * zoomAmt, tachNeedle - tachNeedlePlus, Assets.needleb);

			toCart(cx + Lib.need3X[0] * 2 * zoomAmt - bgAdjustX, Lib.need3Y[0] * 2 * zoomAmt - bgAdjustY, Lib.needbW[0] * 2 / world_ratio * zoomAmt, Lib.needbH[0] * 2 / world_ratio * zoomAmt, 800, 480);
			sb.drawSprite(oo[0], oo[1], Lib.needbW[0] * 2 / world_ratio * zoomAmt, Lib.needbH[0] * 2 / world_ratio * zoomAmt, speedNeedle - speedNeedlePlus, Assets.needleb);

			toCart(cx + Lib.need4X[0] * 2 * zoomAmt - bgAdjustX, Lib.need4Y[0] * 2 * zoomAmt - bgAdjustY, Lib.needsW[0] * 2 / world_ratio * zoomAmt, Lib.needsH[0] * 2 / world_ratio * zoomAmt, 800, 480);
			sb.drawSprite(oo[0], oo[1], Lib.needsW[0] * 2 / world_ratio * zoomAmt, Lib.needsH[0] * 2 / world_ratio * zoomAmt, tempNeedle - tempNeedlePlus, Assets.needles);

			toCart(cx + 200 * zoomAmt - bgAdjustX, 2 - bgAdjustY + adGap * zoomAmt, 560 * zoomAmt, 26 * zoomAmt, 800, 480);
			sb.drawSprite(oo[0], oo[1], 560 * zoomAmt, 26 * zoomAmt, Assets.progbar);

			// Before the start line the marker sits at 1. After that it tracks distance divided by
			// progIndRate until a frame reaches 535, and then it latches at 537 and stops
			// updating. The test reads last frame's value, so one frame can land past 535 before
			// the latch.
			if (dr[0].x < startLine[0])
				progIndLoc[0] = 1;
			else if (progIndLoc[0] < 535)
				progIndLoc[0] = (dr[0].x + dr[0].tXDelta - startLine[0]) / progIndRate;
			else
				progIndLoc[0] = 537;

			if (dr[1].x < startLine[1])
				progIndLoc[1] = 1;
			else if (progIndLoc[1] < 535)
				progIndLoc[1] = (dr[1].x + dr[1].tXDelta - startLine[1]) / progIndRate;
			else
				progIndLoc[1] = 537;

			ShowText(distanceStr, 20, 430, 4 * zoomAmt + adGap * zoomAmt-bgAdjustY, 1);
			if (dr[myD].nos) {
				// Nitrous is offered only after the start, with the tach above 60, c[myD] equal to
				// 1 and charge left. Otherwise doNitrous is cleared, so it cannot stay on once a
				// condition lapses.
				if (dragStarted && tachNeedlePlus > 60 && c[myD] == 1 && dr[myD].noscharge > 0) {
					okNitrous = true;
					toCart(cx + 10 * zoomAmt - bgAdjustX, 375 * zoomAmt - bgAdjustY, 100 * zoomAmt, 116 * zoomAmt, 800, 480);
					sb.drawSprite(oo[0], oo[1], 100 * zoomAmt, 116 * zoomAmt, Assets.nitrous);
				} else {
					doNitrous[myD] = false;
					okNitrous = false;
				}
			}
			// The progress markers are tinted with each racer's colour, so each one needs its own
			// batch.
			sb.endBatch();
			// batch up progress indicator
			if (!practice || practice && myD == 0) {
				sb.beginBatch(Assets.tp, dr[0].r, dr[0].g, dr[0].b, 1);
				toCart(cx + 200 * zoomAmt - bgAdjustX + progIndLoc[0] * zoomAmt, 3 * zoomAmt - bgAdjustY + adGap * zoomAmt, 21 * zoomAmt, 10 * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 21 * zoomAmt, 10 * zoomAmt, Assets.progind);
				sb.endBatch();
			}

			if (!practice || practice && myD == 1) {
				sb.beginBatch(Assets.tp, dr[1].r, dr[1].g, dr[1].b, 1);
				toCart(cx + 200 * zoomAmt - bgAdjustX + progIndLoc[1] * zoomAmt, 16 * zoomAmt - bgAdjustY + adGap * zoomAmt, 21 * zoomAmt, 10 * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 21 * zoomAmt, 10 * zoomAmt, Assets.progind);
				sb.endBatch();
			}
			sb.beginBatch(Assets.tp);
			toCart(cx + 10 - bgAdjustX + progFinLoc * zoomAmt, 4 - bgAdjustY + adGap * zoomAmt, 12 * zoomAmt, 24 * zoomAmt, 800, 480);
			sb.drawSprite(oo[0], oo[1], 12 * zoomAmt, 24 * zoomAmt, Assets.progfin);

			if (damageon) {
				toCart(cx + 600 * zoomAmt - bgAdjustX, 365 * zoomAmt - bgAdjustY, 100 * zoomAmt, 24 * zoomAmt, 800, 480);
				sb.drawSprite(oo[0], oo[1], 100 * zoomAmt, 24 * zoomAmt, Assets.damage);
			}

			// Each results panel slides a fixed 80 per frame, not scaled by deltaTime. It
			// overshoots past 660, then steps back until it falls below 640 and snaps to 646. For
			// example, from 720 it steps to 640, then 560, which snaps to 646. The panel then sits
			// at x = 1000 - 646 = 354.
			if (showResults) {
				if (dr[myD].brokeUp) {
					if (slideInResults) {
						if (!slidPast) {
							resultSlide += (20 * 4f);
							if (resultSlide > 660)
								slidPast = true;
						} else {
							resultSlide -= (20 * 4f);
							if (resultSlide < 640) {
								resultSlide = 646f;
								slideInResults = false;
							}
						}
					}

					drawResultBBL();
					sb.endBatch();
					vehiclePresentMenu(cx + 1000-resultSlide+10*zoomAmt,110+2*zoomAmt,2);
					sb.endBatch();
					sb.beginBatch(Assets.tp);
					ShowText("salvage", 32, 1000 - resultSlide + 150*zoomAmt, 110 + 10*zoomAmt, 2);
					// The salvage amount shown is one tenth of the vehicle's listed cost.
					ShowMoney(BLib.costD[dr[myD].vC][dr[myD].vI] / 10, 40*zoomAmt,1000 - resultSlide + 190*zoomAmt, 110 + 50*zoomAmt, 2);
					ShowText("ok", 40, 1000 - resultSlide + 310*zoomAmt, 110 + 130*zoomAmt, 2);
				} else if (showRepair) {
					if (slideInResults) {
						if (!slidPast) {
							resultSlide += (20 * 4f);
							if (resultSlide > 660)
								slidPast = true;
						} else {
							resultSlide -= (20 * 4f);
							if (resultSlide < 640) {
								resultSlide = 646f;
								slideInResults = false;
							}
						}
					}
					drawResultBBL();
					sb.endBatch();
					// Part indexes below 3 take their icons from the first pit texture and the
					// rest from the second. The same index picks the sprite from pitparts.
					if(sPCP[partThatFailed]<3)
					{sb.beginBatch(pitIconT[0]);
					toCart(cx + 1000-resultSlide+10*zoomAmt,110+10*zoomAmt,160*zoomAmt,160*zoomAmt,800,480);   
					sb.drawSprite(oo[0], oo[1], 160*zoomAmt, 160*zoomAmt, pitparts[sPCP[partThatFailed]]);
					}
					else{sb.beginBatch(pitIconT[1]);
					toCart(cx + 1000-resultSlide+10*zoomAmt,110+10*zoomAmt,160*zoomAmt,160*zoomAmt,800,480);   
					sb.drawSprite(oo[0], oo[1], 160*zoomAmt, 160*zoomAmt, pitparts[sPCP[partThatFailed]]);		
					}
					sb.endBatch();
					sb.beginBatch(Assets.tp);
					adIsShowing = adIsShowing ? true : false;
					if (dr[myD].jet)
						ShowText(pitJPartName[lang][sPCP[partThatFailed]], 32, 1000 - resultSlide + 190*zoomAmt, 110 + 10*zoomAmt, 2);
					else
						ShowText(pitPartName[lang][sPCP[partThatFailed]], 32, 1000 - resultSlide + 190*zoomAmt, 110 + 10*zoomAmt, 2);
					ShowMoney(fixCost, 40*zoomAmt, 1000 - resultSlide + 190*zoomAmt, 110 + 50*zoomAmt, 2);
					ShowText("ok", 40, 1000 - resultSlide + 310*zoomAmt, 110  + 130*zoomAmt, 2);
				} else if (dr[myD].foulStart) {
					if (practice) {
						if (slideInResults) {
							if (!slidPast) {
								resultSlide += (20 * 4f);
								if (resultSlide > 660)
									slidPast = true;
							} else {
								resultSlide -= (20 * 4f);
								if (resultSlide < 640) {
									resultSlide = 646f;
									slideInResults = false;
								}
							}
						}
						drawResultBBL();
						ShowText("foul", 48, 1000 - resultSlide+10, 131 - 10, 2);
						ShowText("too early", 24, 1000 - resultSlide+10, 131 + 48*zoomAmt, 2);
							ShowText(againT[lang], 32, 1000 - resultSlide + 222*zoomAmt, 110 + 134*zoomAmt, 2);
							ShowText(menuT[lang], 32, 1000 - resultSlide + 14*zoomAmt, 110 + 134*zoomAmt, 2);
					} else {
						if (slideInResults) {
							if (!slidPast) {
								resultSlide += (20 * 4f);
								if (resultSlide > 660)
									slidPast = true;
							} else {
								resultSlide -= (20 * 4f);
								if (resultSlide < 640) {
									resultSlide = 646f;
									slideInResults = false;
								}
							}
						}
						drawResultBBL();
						ShowText(foulT[lang], 48, 1000 - resultSlide+10, 131 - 10, 2);
						ShowText("too early", 24, 1000 - resultSlide+10, 131 + 48*zoomAmt, 2);
						// The lane number shown is myD + 1.
						if (myD == 0) {
							ShowText("1", 48, 1000 - resultSlide+10+136*zoomAmt, 110 + 180*zoomAmt - (48*zoomAmt+10), 2);
						} else {
							ShowText("2", 48, 1000 - resultSlide+10+136*zoomAmt, 110 + 180*zoomAmt - (48*zoomAmt+10), 2);
						}
						ShowText("lane", 32, 1000 - resultSlide+10, 110 + 180*zoomAmt - (32*zoomAmt+10), 2);
						ShowText("ok", 40, 1000 - resultSlide + 310*zoomAmt, 110 + 130*zoomAmt, 2);
					}
				} else if (dr[opD].foulStart && !nrace) {
					if (slideInResults) {
						if (!slidPast) {
							resultSlide += (20 * 4f);
							if (resultSlide > 660)
								slidPast = true;
						} else {
							resultSlide -= (20 * 4f);
							if (resultSlide < 640) {
								resultSlide = 646f;
								slideInResults = false;
							}
						}
					}
					drawResultBBL();
					ShowText(foulT[lang], 48, 1000 - resultSlide +10, 131 - 10, 2);
					ShowText("you win", 24, 1000 - resultSlide+10, 131 + 48*zoomAmt, 2);
					if (myD == 0) {
						ShowText("2", 48, 1000 - resultSlide+20+136*zoomAmt, 110 + 180*zoomAmt - (48*zoomAmt+10), 2);
					} else {
						ShowText("1", 48, 1000 - resultSlide+20+136*zoomAmt, 110 + 180*zoomAmt - (48*zoomAmt+10), 2);
					}
					ShowText("lane", 32, 1000 - resultSlide +10, 110 + 180*zoomAmt - (32*zoomAmt+10), 2);
					ShowText("ok", 40, 1000 - resultSlide + 310*zoomAmt, 110 + 130*zoomAmt, 2);
				} else if (nrace) {
					if (slideInResults) {
						if (!slidPast) {
							resultSlide += (20 * 4f);
							if (resultSlide > 660)
								slidPast = true;
						} else {
							resultSlide -= (20 * 4f);
							if (resultSlide < 640) {
								resultSlide = 646f;
								slideInResults = false;
							}
						}
					}
					drawResultBBL();
					// nwon is 1 for a win, -1 for a loss and 0 when both fouled.
					if (nwon == 1) {
						ShowText("you won", 32, 112 + (1000 - resultSlide), 184, 0);
						ShowText("$5000", 44, 112 + (1000 - resultSlide), 234, 0);
					} else if (nwon == -1)
						ShowText("you lost", 32, 112 + (1000 - resultSlide), 196, 0);
					else if (nwon == 0)
						ShowText("both foul", 32, 112 + (1000 - resultSlide), 196, 0);

					ShowText("again", 32, 112 + 56 + (1000 - resultSlide), 298, 0);
					ShowText("menu", 32, 1000 - resultSlide + 56, 298, 0);
				} else if (practice) {
					if (slideInResults) {
						if (!slidPast) {
							resultSlide += (20 * 4f);
							if (resultSlide > 660)
								slidPast = true;
						} else {
							resultSlide -= (20 * 4f);
							if (resultSlide < 640) {
								resultSlide = 646f;
								slideInResults = false;
							}
						}
					}
					drawResultBBL();
					if (newFastest == true)
						ShowText(newT[lang], 28, 1000 - resultSlide + 14*zoomAmt, 110 + 60*zoomAmt, 2);
					else
						ShowText(bestT[lang], 28, 1000 - resultSlide + 14*zoomAmt, 110 + 60*zoomAmt, 2);
					ShowText(dr[myD].etDisplay, 36, 1000 - resultSlide + 208*zoomAmt, 110 + 60*zoomAmt, 2);
					if (practicePay > 0) {
						ShowText("won", 28, 1000 - resultSlide + 14*zoomAmt, 110 + 10*zoomAmt, 2);
						ShowText("$" + practicePay, 36, 1000 - resultSlide + 208*zoomAmt, 110 + 10*zoomAmt, 2);
					}
					ShowText(againT[lang], 32, 1000 - resultSlide + 222*zoomAmt, 110 + 134*zoomAmt, 2);
					ShowText(menuT[lang], 32, 1000 - resultSlide + 14*zoomAmt, 110 + 134*zoomAmt, 2);
				} else {
					// round results
					if (slideInResults) {
						if (!slidPast) {
							resultSlide += (20 * 4f);
							if (resultSlide > 660)
								slidPast = true;
						} else {
							resultSlide -= (20 * 4f);
							if (resultSlide < 640) {
								resultSlide = 646f;
								slideInResults = false;
							}
						}
					}
					drawResultBBL();

					// player icons, with the win label next to the round winner
					if (myD == 0) {
						toCart(cx + 1000-resultSlide+15,121,60*zoomAmt,60*zoomAmt,800,480);
						sb.drawSprite(oo[0], oo[1], 60*zoomAmt, 60*zoomAmt, Assets.playerIcon[me]);
						toCart(cx + 1000-resultSlide+15,135+60*zoomAmt,60*zoomAmt,60*zoomAmt,800,480);   
						sb.drawSprite(oo[0], oo[1], 60*zoomAmt, 60*zoomAmt, Assets.playerIcon[myOpponent]);	
						if (myDWon == 1) {
							ShowText(winT[lang], 40, 1000 - resultSlide + 72*zoomAmt, 121, 2);
						} else {
							ShowText(winT[lang], 40, 1000 - resultSlide + 72*zoomAmt, 135 + 60*zoomAmt, 2);
						}

					} else {
						toCart(cx + 1000-resultSlide+15,121,60*zoomAmt,60*zoomAmt,800,480);
						sb.drawSprite(oo[0], oo[1], 60*zoomAmt, 60*zoomAmt, Assets.playerIcon[myOpponent]);
						toCart(cx + 1000-resultSlide+15,135+60*zoomAmt,60*zoomAmt,60*zoomAmt,800,480);   
						sb.drawSprite(oo[0], oo[1], 60*zoomAmt, 60*zoomAmt, Assets.playerIcon[me]);
							if (myDWon == 1) {
								ShowText(winT[lang], 40, 1000 - resultSlide + 72*zoomAmt, 135 + 60*zoomAmt, 2);
							} else {
								ShowText(winT[lang], 40, 1000 - resultSlide + 72*zoomAmt, 121, 2);
							}
					}
					ShowText("ok", 40, 1000 - resultSlide + 310*zoomAmt, 110 + 130*zoomAmt, 2);
				}
			} 
			else if (dragStarted) {
				// The race clock is seconds plus milliseconds padded to three digits. For example,
				// 3.047 s gives sec 3, sub 47, shown as "3.047". It stops showing once the drag is
				// done or after 20 s.
				time += deltaTime;
				sec = (int) time;
				sub = (int) ((time - sec) * 1000);
				if (sub < 10f)
					substring = "00" + (int) sub;
				else if (sub < 100f)
					substring = "0" + (int) sub;
				else
					substring = "" + (int) sub;
				if (!dragDone && time < 20) {
					// adGap pushes the clock down to leave room when an ad is showing.
					if (adGap > 0) {
						ShowText((int) sec + "." + substring, 42, 200, 40 * zoomAmt + adGap * zoomAmt-bgAdjustY, 1);
					} else {
						ShowText((int) sec + "." + substring, 42f, 200, 46 * zoomAmt - bgAdjustY, 1);
					}
				}
			}
			presentIntroduce(deltaTime);
			// Seven or more digits switch to the smaller font so the amount still fits.
			if (money > 999999)
				ShowTextBlackBG("$" + money, 20, 500 * zoomAmt - bgAdjustX, 28 * zoomAmt + adGap * zoomAmt-bgAdjustY, 2);
			else
				ShowTextBlackBG("$" + money, 32, 500 * zoomAmt - bgAdjustX, 28 * zoomAmt + adGap * zoomAmt-bgAdjustY, 2);
			sb.endBatch();
			DrawClutchAndAccel();
		}
	}
}
