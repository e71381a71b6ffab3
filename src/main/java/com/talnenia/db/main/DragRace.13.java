package com.talnenia.db.main;
import com.talnenia.db.GLGame;
import com.talnenia.db.PLib;
import com.talnenia.db.Screen;
import com.talnenia.db.Texture;
import com.talnenia.db.TextureRegion;

public class DragRace extends GLGame {

	public class GameInstance extends Screen {

		float tractorDownAmt = 0;
		float slideScreenAmtLast = 0;

		float partHealth = 0;
		int pC = 0;
		Texture[] motorT = new Texture[2];
		TextureRegion[][][][] motor;
		int[] sPPC;
		float[] oo;
		float zoomAmt;

		public void presentDesignPaint(int i, float px, float py, float wmult) {

			// Layers are drawn back to front, each in its own batch so each can take its own tint:
			// this half-alpha black shadow 4 units lower, then base colour, pattern, line art and
			// motor. Reordering them changes what covers what.
			sb.beginBatch(boattex[myD], 0, 0, 0, .5f); // Shadow
			toCart(px, py + 4, dr[myD].w * wmult, dr[myD].h * wmult, 800, 480);
			sb.drawSprite(oo[0], oo[1], dr[myD].w * wmult, dr[myD].h
					* wmult, boat[myD]);
			sb.endBatch();

			sb.beginBatch(boattex[myD], dr[myD].r, dr[myD].g, dr[myD].b, 1f); // Base paint
			toCart(px, py, dr[myD].w * wmult, dr[myD].h * wmult, 800, 480);
			sb.drawSprite(oo[0], oo[1], dr[myD].w * wmult, dr[myD].h
					* wmult, boat[myD]);
			sb.endBatch();

			sb.beginBatch(boattex[myD], dr[myD].pr, dr[myD].pg, dr[myD].pb, 1f); // Paint pattern
			toCart(px, py, dr[myD].w * wmult, dr[myD].h * wmult, 800, 480);
			sb.drawSprite(oo[0], oo[1], dr[myD].w * wmult, dr[myD].h
					* wmult, boatP[myD][i]);
			sb.endBatch();

			sb.beginBatch(boattex[myD]); // Line art
			toCart(px, py, dr[myD].w * wmult, dr[myD].h * wmult, 800, 480);
			sb.drawSprite(oo[0], oo[1], dr[myD].w * wmult, dr[myD].h
					* wmult, boatL[myD]);
			sb.endBatch();

			// Now the motor
			sb.beginBatch(motorT[dr[myD].showMotor]); // Load motor
			// The motor is placed relative to the car, so px and py are shifted only after all car
			// layers are drawn.
			px += dr[myD].DISMX * wmult;
			py += dr[myD].DISMY;
			toCart(px, py + tractorDownAmt, dr[myD].mW * wmult,
					dr[myD].mH * wmult, 800, 480);
			sb.drawSprite(oo[0], oo[1], dr[myD].mW * wmult, dr[myD].mH
					* wmult, motor[dr[myD].mC][dr[myD].showMotor][dr[myD].blower][dr[myD].mI]);
			sb.endBatch();
		}

		public void updateSetupScroll() {
			presentSetupScrlAmt += slideScreenAmt;
			slideScreenAmtLast += slideScreenAmt;
			// An out-of-range snappingTo throws on the part arrays; it is then reset to 0.
			try {
				if (snapToPart) {
					// The drift slows only while it is above 5 in either direction. Below that, it
					// still moves the scroll each frame.
					if (slideScreenAmt > 5 || slideScreenAmt < -5) {
						slideScreenAmt *= .8f;
					}
					// The snap target is a 20-unit window for the part's left edge. Steps of 10
					// cannot jump past it. With w=100, the edge settles between 330 and 350.
					if (presentSetupScrlAmt + partX[snappingTo] > 400
							- (partW[snappingTo] / 2)) {
						presentSetupScrlAmt -= 10;
					} else if (presentSetupScrlAmt + partX[snappingTo] < 380
							- (partW[snappingTo] / 2)) {
						presentSetupScrlAmt += 10;
					} else {
						slideScreenAmt = 0;
						slideScreenAmtLast = 0;
						snapToPart = false;
						presentSetupScrl = false;
						showPartName = true;
					}
				}
			} catch (Exception e) {
				snappingTo = 0;
			}
			// partMult grows from 0 to 1 as a part's right edge nears the centre, then falls back
			// toward 0 at the right edge of the screen. With w=100 and a right edge at 225:
			// 225/450 = 0.5, and partXAddtl = 50. A left edge at 575 gives 1 - 225/450 = 0.5.
			for (int i = 0; i < partSetupCategoryTotal; i++) {
				if (presentSetupScrlAmt + partX[i] + partW[i] < 0) { // Fully off left of screen
					partMult[i] = 0;
				} else if ((presentSetupScrlAmt + partX[i] + partW[i]) > 0
						&& (presentSetupScrlAmt + partX[i] + partW[i]) < (400 + (partW[i] / 2))) {// Gaining strength as moving to front of screen
					partMult[i] = (presentSetupScrlAmt + partX[i] + partW[i])
							/ (400 + (partW[i] / 2));
					partXAddtl[i] = partW[i] - (partW[i] * partMult[i]);
				} else if ((presentSetupScrlAmt + partX[i]) >= (400 - (partW[i] / 2))
						&& (presentSetupScrlAmt + partX[i]) < 800) {// Losing strength as moving off edge of screen
					partMult[i] = 1 - ((presentSetupScrlAmt + partX[i]) - (400 - (partW[i] / 2)))
							/ (800 - (400 - (partW[i] / 2)));
					if (partMult[i] < 0) {
						partMult[i] = 0;
					}
					partXAddtl[i] = 0;
				} else {
					partMult[i] = 0;
				}
			}
		}

		public void updateSubSetupScroll() {
			presentSubSetupScrlAmt += slideScreenAmt;
			slideScreenAmtLast += slideScreenAmt;

			if (snapToPart) {
				if (slideScreenAmt > 5 || slideScreenAmt < -5) {
					slideScreenAmt *= .8f;
				}
				if (presentSubSetupScrlAmt + partX[snappingTo] > 400
						- (partW[snappingTo] / 2)) {
					presentSubSetupScrlAmt -= 10;
				} else if (presentSubSetupScrlAmt + partX[snappingTo] < 380
						- (partW[snappingTo] / 2)) {
					presentSubSetupScrlAmt += 10;
				} else {
					slideScreenAmt = 0;
					slideScreenAmtLast = 0;
					snapToPart = false;
					presentSetupScrl = false;
					showPartName = true;
				}
			}
			for (int i = 0; i < partSetupCategoryTotal; i++) {
				if (presentSubSetupScrlAmt + partX[i] + partW[i] < 0) { // Fully off left of screen
					partMult[i] = 0;
				} else if ((presentSubSetupScrlAmt + partX[i] + partW[i]) > 0
						&& (presentSubSetupScrlAmt + partX[i] + partW[i]) < (400 + (partW[i] / 2))) {// Gaining strength as moving to front of screen
					partMult[i] = (presentSubSetupScrlAmt + partX[i] + partW[i])
							/ (400 + (partW[i] / 2));
					if (partMult[i] < 0) {
						partMult[i] = 0;
					}
					partXAddtl[i] = partW[i] - (partW[i] * partMult[i]);
				} else if ((presentSubSetupScrlAmt + partX[i]) >= (400 - (partW[i] / 2))
						&& (presentSubSetupScrlAmt + partX[i]) < 800) {// Losing strength as moving off edge of screen
					partMult[i] = 1 - ((presentSubSetupScrlAmt + partX[i]) - (400 - (partW[i] / 2)))
							/ (800 - (400 - (partW[i] / 2)));
					if (partMult[i] < 0) {
						partMult[i] = 0;
					}
					partXAddtl[i] = 0;
				} else {
					partMult[i] = 0;
				}
			}
		}

		public void presentPit(float dt) {
			cx = 0;
			zoomAmt = .5f;
			camera.zoom = zoomAmt;
			camera.position.x = -200;
			camera.position.y = 120;
			camera.setViewportAndMatrices();
			// Runs once per pit visit. It selects part 0 and prices its next level before loading.
			if (loadFirstPit) {
				selectedPitPart = 0;
				upgradeCost = PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]];
				loadFirstPit = false;
				LoadPit();
				LoadSetupMotor();
			}
			cx = 0;
			// Background
			sb.beginBatch(pit);
			toCart(0, 0, 800, 480, 800, 480);
			sb.drawSprite(oo[0], oo[1], 800, 480, pitbg);
			sb.endBatch();

			// Part Items

			for (int i = 0; i < 6; i++) {
				sb.beginBatch(pit); // Base
				if (selectedPitPart == i) {
					toCart(pitItemX[i] - 2, pitItemY[i] - 18,
							124, 99, 800, 480);
					sb.drawSprite(oo[0], oo[1], 124,
							99, pitind);
				}

				for (int o = 0; o < dr[myD].motorPartL[sPPC[i]]; o++) {
					toCart(pitItemX[i] + 48, pitPartNameGapY + pitItemY[i]
							+ pitLevelY[o] + 4, 72, 11, 800, 480); // Level indicators
					sb.drawSprite(oo[0], oo[1], 72, 11, pitLevelInd[o]);
				}

				for (int o = 0; o < 5; o++) {
					// Rows 1, 2, 4 and 5 have four health values. The other rows use only the
					// first one.
					if (i != 1 && i != 2 && i != 4 && i != 5) { // Normal part health
						// Each of the five bars stands for 20% health. Bar o is lit only when
						// health is above o*20%.
						if (dr[myD].motorPartHealth[sPPC[i]][0] * 100 > (o * 20)) {
							toCart(pitItemX[i], pitPartNameGapY + pitItemY[i]
									+ pitLevelY[o] + 4, 72, 11, 800, 480); // Condition indicators
							sb.drawSprite(oo[0], oo[1], 72, 11,
									pitCondInd[o]);
						}
						// pC is left from the last pass and is read below for this row's repair
						// icon and text.
						pC = (int) (dr[myD].motorPartHealth[sPPC[i]][0] * 100);
					} else { // Compound part health
						partHealth = 0;
						for (int z = 0; z < 4; z++) {
							partHealth += dr[myD].motorPartHealth[sPPC[i]][z];
						}
						// The four values sum to at most 4, so each bar is 80 of 400. Since >= is
						// used, bar 0 is always lit. Example: 0.5 each gives 200, three bars, and
						// pC 50.
						if (partHealth * 100 >= (o * 80)) {
							toCart(pitItemX[i], pitPartNameGapY + pitItemY[i]
									+ pitLevelY[o] + 4, 72, 11, 800, 480); // Condition indicators
							sb.drawSprite(oo[0], oo[1], 72, 11,
									pitCondInd[o]);
						}
						pC = (int) (((partHealth / 4) * 100));
					}
				}

				sb.endBatch();

				sb.beginBatch(pit);

				if (selectedPitPart == i) {
					if (pC < 100) { // Pit stop repair
						toCart(pitItemX[i], pitItemY[i] + 57, 30, 22, 800, 480);
						sb.drawSprite(oo[0], oo[1], 30, 22, pitfix);
					}
					if (dr[myD].motorPartL[sPPC[i]] < 5) { // Upgrade this part
						toCart(pitItemX[i] + 90, pitItemY[i] + 57, 30, 22,
								800, 480);
						sb.drawSprite(oo[0], oo[1], 30, 22, pitupgrade);
						// maxUpgrade is set only for the selected row and is read after the loop.
						maxUpgrade = false;
					} else {
						maxUpgrade = true;
					}
				}
				sb.endBatch();

				sb.beginBatch(Assets.tp);

				if (dr[myD].jet) {
					ShowMenuText(pitJPartName[lang][i], 14, pitItemX[i] + 55,
							pitItemY[i] - 14, 0);
				} else {
					ShowMenuText(pitPartName[lang][i], 14, pitItemX[i] + 55,
							pitItemY[i] - 14, 0);
				}
				if (pC > 99) {
					ShowMenuText("ok", 8, pitItemX[i] + 13, pitItemY[i] + 3, 1);
				} else {
					ShowMenuText(pC + "%", 8, pitItemX[i] + 8,
							pitItemY[i] + 3, 1);
				}

				if (dr[myD].motorPartL[sPPC[i]] > 4) {
					ShowMenuText("max", 8, pitItemX[i] + 85, pitItemY[i] + 3,
							1);
				} else {
					ShowMenuText("l" + dr[myD].motorPartL[sPPC[i]],
							8, pitItemX[i] + 92, pitItemY[i] + 3, 1);
				}

				sb.endBatch();

				if (i < 3) {
					sb.beginBatch(pitIconT[0]);
					toCart(pitItemX[i] + 20 + pitIconAddtl[i], pitItemY[i],
							pitIconSize, pitIconSize, 800, 480); // Part
					sb.drawSprite(oo[0], oo[1], pitIconSize,
							pitIconSize, pitparts[i]);
					sb.endBatch();
				} else {
					sb.beginBatch(pitIconT[1]);
					toCart(pitItemX[i] + 20 + pitIconAddtl[i], pitItemY[i],
							pitIconSize, pitIconSize, 800, 480); // Part
					sb.drawSprite(oo[0], oo[1], pitIconSize,
							pitIconSize, pitparts[i]);
					sb.endBatch();
				}

			}
			// Total upgrade cost
			if (!maxUpgrade) {
				sb.beginBatch(Assets.tp);
				ShowMoney(upgradeCost, 16, 26, 2, 1);
				sb.endBatch();

				sb.beginBatch(pit);
				toCart(2, 2, 22, 16, 800, 480);
				sb.drawSprite(oo[0], oo[1], 22, 16, pitupgrade);
				sb.endBatch();
			}
			sb.beginBatch(Assets.tp);
			// A smaller font is used once money reaches seven digits.
			if (money > 999999) {
				ShowMenuText("$" + money, 10, -2, 2, -1);
			} else {
				ShowMenuText("$" + money, 16, -2, 2, -1);
			}
			if (countBracketTime) {
				if ((int) bracketTime > 9) {
					ShowMenuText(":" + (int) bracketTime, 20, 200, 2, 0);
				} else {
					// Zero-pads to two digits, so 7 shows as ":07".
					ShowMenuText(":0" + (int) bracketTime, 20, 200, 2, 0);
				}
			}
			sb.endBatch();
			// Buttons
			sb.beginBatch(buttons);
			if (!doingPracticePit) {
				// Only the third button changes: button[2] when coming from a tournament,
				// button[4] otherwise.
				if (intoGarageFromTournament) {
					toCart(3, 216, 130, 22, 800, 480);
					sb.drawSprite(oo[0], oo[1], 130, 22, button[0]);
					toCart(135, 216, 130, 22, 800, 480);
					sb.drawSprite(oo[0], oo[1], 130, 22, button[1]);
					toCart(267, 216, 130, 22, 800, 480);
					sb.drawSprite(oo[0], oo[1], 130, 22, button[2]);
				} else {
					toCart(3, 216, 130, 22, 800, 480);
					sb.drawSprite(oo[0], oo[1], 130, 22, button[0]);
					toCart(135, 216, 130, 22, 800, 480);
					sb.drawSprite(oo[0], oo[1], 130, 22, button[1]);
					toCart(267, 216, 130, 22, 800, 480);
					sb.drawSprite(oo[0], oo[1], 130, 22, button[4]);
				}
			}
			sb.endBatch();
		}
	}

}
