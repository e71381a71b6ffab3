package com.talnenia.db.main;
import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;
import com.talnenia.db.Texture;
import com.talnenia.db.TextureRegion;

public class DragRace extends GLGame {

	public class GameInstance extends Screen {

		float slideInPartTrackY = 0f;

		float setupBoatLocX = 400f;
		float setupBoatLocY = 150f;
		float setupBoatSizeMult = 1.5f;

		float tractorDownAmt = 0f;
		float[] typeSwitchX = { 359f, 401f };
		Texture[] motorT = new Texture[2];
		TextureRegion[][][][] motor;
		int typeToModify;

		boolean showV;
		float[] oo;
		float bgAdjustY;
		float bgAdjustX;
		float zoomAmt;

		public void presentDesign(float deltaTime) {
			cx = 0;
			zoomAmt = 1f;
			// Half the extra height from zooming; at zoom 1.2 this is (576 - 480) / 2 = 48, at
			// zoom 1 it is 0.
			bgAdjustY = ((480f * zoomAmt) - 480f) / 2f;
			bgAdjustX = ((800f * zoomAmt) - 800f) / 2f;
			camera.zoom = zoomAmt;
			camera.position.x = 0;
			camera.position.y = 0;
			camera.setViewportAndMatrices();
			if (loadFirstSetup) {
				loadFirstSetup = false;
				LoadSetupMotor();
			}
			// Slides down by 15 per frame and may stop below 0, e.g. 20, 5, -10.
			if (!showV && slideInPartTrackY > 0f) {
				slideInPartTrackY = slideInPartTrackY - 15f;
			}
			// //////////////////////////////////////////////DRAWING THE BACKGROUND IMAGE

			sb.beginBatch(setup);
			toCart(0f, 0f, 810f, 480f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], 810f, 480f, setupbg);
			sb.endBatch();
			vehiclePresentSetup();// Draw Vehicle
			if (presentSetupType != -1) {
				if (presentSetupType == 0) {
					sb.beginBatch(drnext);// The colour dials of the paint
					toCart(80f, 280f, 160f, 160f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], 160f, 160f, reddialbg);
					toCart(320f, 280f, 160f, 160f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], 160f, 160f, greendialbg);
					toCart(560f, 280f, 160f, 160f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], 160f, 160f, bluedialbg);
					sb.endBatch();
					sb.beginBatch(drnext);
					// typeToModify 0 shows the body colour on the dials, any other value the decal
					// colour.
					if (typeToModify == 0) {
						// The 128 dial sits 16 units inside its 160 background, so both share a
						// centre.
						toCart(96f, 296f, 128f, 128f, 800f, 480f);
						// A channel value of 0.25 turns the dial -90 degrees.
						sb.drawSprite(oo[0], oo[1], 128f, 128f, -360f * dr[myD].r, reddial);
						toCart(336f, 296f, 128f, 128f, 800f, 480f);
						sb.drawSprite(oo[0], oo[1], 128f, 128f, -360f * dr[myD].g, greendial);
						toCart(576f, 296f, 128f, 128f, 800f, 480f);
						sb.drawSprite(oo[0], oo[1], 128f, 128f, -360f * dr[myD].b, bluedial);
					} else {
						toCart(96f, 296f, 128f, 128f, 800f, 480f);
						sb.drawSprite(oo[0], oo[1], 128f, 128f, -360f * dr[myD].pr, reddial);
						toCart(336f, 296f, 128f, 128f, 800f, 480f);
						sb.drawSprite(oo[0], oo[1], 128f, 128f, -360f * dr[myD].pg, greendial);
						toCart(576f, 296f, 128f, 128f, 800f, 480f);
						sb.drawSprite(oo[0], oo[1], 128f, 128f, -360f * dr[myD].pb, bluedial);
					}
					sb.endBatch();
					sb.beginBatch(drnext);// The switch between body and decal
					toCart(356f, 80f, 88f, 46f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], 88f, 46f, typeswitchbg);
					// typeToModify indexes typeSwitchX, so it must be 0 or 1; the knob then has a
					// 3 unit margin at either end of the 88 wide track.
					toCart(typeSwitchX[typeToModify], 83f, 40f, 40f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], 40f, 40f, typeswitch);
					sb.endBatch();
					sb.beginBatch(Assets.tp);// The labels of the switch
					ShowText("body", 20f, -446f, 80f, -1);
					ShowText("decal", 20f, 446f, 80f, 1);
					sb.endBatch();
				} else if (presentSetupType == 1) {
					updateSetupScroll();
					presentDesignScroll();
				}
			}
			sb.beginBatch(Assets.tp); // Choice Background
			// The negative width mirrors the left column. With setupTextSize at 32 its x is 172,
			// at 20 it is 160.
			toCart(140f + setupTextSize, 80f, -202f, 61f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], -202f, 61f, Assets.bgm);
			toCart(140f + setupTextSize, 144f, -202f, 61f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], -202f, 61f, Assets.bgm);
			toCart(140f + setupTextSize, 208f, -202f, 61f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], -202f, 61f, Assets.bgm);
			toCart(660f - setupTextSize, 80f, 202f, 61f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], 202f, 61f, Assets.bgm);
			toCart(660f - setupTextSize, 144f, 202f, 61f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], 202f, 61f, Assets.bgm);
			toCart(660f - setupTextSize, 208f, 202f, 61f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], 202f, 61f, Assets.bgm);

			// The text shrinks by 0.6 per frame from 32 to about 20 once a setup type is chosen,
			// which takes about 20 frames.
			if (presentSetupType == -1) {
				setupTextSize = 32f;
			} else if (setupTextSize > 20f) {
				setupTextSize = setupTextSize - .6f;
			}
			ShowText(paintT[lang], setupTextSize, 2f, 95f, 1);
			ShowText(decalT[lang], setupTextSize, 2f, 159f, 1);
			ShowText("<<<", setupTextSize, 2f, 223f, 1);

			if (moneyProblem) {
				ShowText("fix", setupTextSize, -2f, 174f, -1);
			}
			ShowText("$" + Long.toString(money), 36f, -2f, 2f, -1);
			sb.endBatch();
			if (lastState == 9) {
				sb.beginBatch(buttons);
				toCart(3f, 432f, 260f, 44f, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], 260f, 44f, button[0]);
				if (presentSetupType == -1) {
					toCart(268f, 432f, 260f, 44f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], 260f, 44f, button[1]);
				}
			} else if (lastState == 6) {
				sb.beginBatch(buttons);
				toCart(3f, 432f, 260f, 44f, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], 260f, 44f, button[5]);
				if (presentSetupType == -1) {
					toCart(268f, 432f, 260f, 44f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], 260f, 44f, button[1]);
				}
			}

			toCart(534f, 432f, 260f, 44f, 800f, 480f);
			sb.drawSprite(oo[0], oo[1], 260f, 44f, button[4]);
			sb.endBatch();
		}

		public void vehiclePresentSetup() {
			try {
				// tractorDown lifts the vehicle 10 units for one frame only, because the next
				// frame resets tractorDownAmt to 0.
				if (tractorDown) {
					playSound(Assets.partbuy);
					tractorDownAmt = 10f;
					tractorDown = false;
				} else if (tractorDownAmt > 0f){
					tractorDownAmt = 0f;
				}
				// Layer order matters: a half-alpha black shadow first, then the body tinted
				// r,g,b, the decal tinted pr,pg,pb, the untinted boatL, the motor and the NOS
				// bottle, each covering the last.
				sb.beginBatch(boattex[myD], 0f, 0f, 0f, .5f);
				// Centres the scaled vehicle on setupBoatLocX; a w of 200 at 1.5x is 300 wide, so
				// x is 400 - 150 = 250. The shadow sits 4 units above the other layers.
				toCart(setupBoatLocX - (dr[myD].w * setupBoatSizeMult) / 2f, setupBoatLocY
						+ 4f + tractorDownAmt, dr[myD].w * setupBoatSizeMult, dr[myD].h * setupBoatSizeMult, 800f, 480f);
				sb.drawSprite(this, 0, 0, oo[0], oo[1], (dr[myD].w * setupBoatSizeMult),
						(dr[myD].h * setupBoatSizeMult), dr[myD].baseAngle, 0f, 0, boat[myD]);
				sb.endBatch();
				sb.beginBatch(boattex[myD], dr[myD].r, dr[myD].g, dr[myD].b,
						1f);
				toCart(setupBoatLocX - (dr[myD].w * setupBoatSizeMult) / 2f,
						setupBoatLocY +tractorDownAmt, dr[myD].w * setupBoatSizeMult, dr[myD].h * setupBoatSizeMult, 800f, 480f);
				sb.drawSprite(this, 0, 0, oo[0], oo[1], (dr[myD].w * setupBoatSizeMult),
						(dr[myD].h * setupBoatSizeMult), dr[myD].baseAngle, 0f, 0, boat[myD]);
				sb.endBatch();
				sb.beginBatch(boattex[myD], dr[myD].pr,
						dr[myD].pg, dr[myD].pb, 1f);
				toCart(setupBoatLocX - (dr[myD].w * setupBoatSizeMult) / 2f,
						setupBoatLocY +tractorDownAmt, dr[myD].w * setupBoatSizeMult, dr[myD].h * setupBoatSizeMult, 800f, 480f);
				sb.drawSprite(this, 0, 0, oo[0], oo[1], (dr[myD].w * setupBoatSizeMult),
						(dr[myD].h * setupBoatSizeMult), dr[myD].baseAngle, 0f, 0, boatP[myD][dr[myD].p]);
				sb.endBatch();
				sb.beginBatch(boattex[myD]);
				toCart(setupBoatLocX - (dr[myD].w * setupBoatSizeMult) / 2f,
						setupBoatLocY +tractorDownAmt, dr[myD].w * setupBoatSizeMult, dr[myD].h * setupBoatSizeMult, 800f, 480f);
				sb.drawSprite(this, 0, 0, oo[0], oo[1], (dr[myD].w * setupBoatSizeMult),
						(dr[myD].h * setupBoatSizeMult), dr[myD].baseAngle, 0f, 0, boatL[myD]);
				sb.endBatch();
				// showMotor indexes the two-entry motorT, so it must be 0 or 1. The motor offset
				// DISMX/DISMY is not scaled by setupBoatSizeMult, unlike the NOS offset below.
				sb.beginBatch(motorT[dr[myD].showMotor]);
				toCart(setupBoatLocX - (dr[myD].w * setupBoatSizeMult) / 2f
						+ dr[myD].DISMX, setupBoatLocY
						+ (dr[myD].DISMY) + tractorDownAmt, dr[myD].mW
						* setupBoatSizeMult, dr[myD].mH * setupBoatSizeMult, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], dr[myD].mW
						* setupBoatSizeMult, dr[myD].mH * setupBoatSizeMult,
						motor[dr[myD].mC][dr[myD].showMotor][dr[myD].blower][dr[myD].mI]);
				sb.endBatch();
				// The NOS bottle is shown only with showMotor 0.
				if (dr[myD].showMotor == 0 && dr[myD].nos) {
					sb.beginBatch(Assets.tp);
					toCart(
							setupBoatLocX - (dr[myD].w * setupBoatSizeMult) / 2f
							+ dr[myD].nX * setupBoatSizeMult,
							setupBoatLocY + (dr[myD].nY)
									* setupBoatSizeMult +tractorDownAmt, dr[myD].nW
									* setupBoatSizeMult, dr[myD].nH
									* setupBoatSizeMult, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], dr[myD].nW
							* setupBoatSizeMult, dr[myD].nH * setupBoatSizeMult,
							Assets.nosbottle);
					sb.endBatch();
				}
			} catch (Exception e) {
				// Ends the batch a throwing draw may have left open before the next beginBatch.
				e.printStackTrace();
				sb.endBatch();
			}
		}

		/**
		 * Same layering as the setup view without the shadow offset; the decal is drawn untinted
		 * and power picks its frame.
		 */
		public void vehiclePresentDesign(int power, float dx, float dy,
				float dw, float dh) {
			try {
				sb.beginBatch(boattex[myD], 0f, 0f, 0f,
						.5f);
				toCart(dx, dy,
						dw, dh, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], dw, dh, boat[myD]);
				sb.endBatch();

				sb.beginBatch(boattex[myD], dr[myD].r, dr[myD].g, dr[myD].b,
						1f);
				toCart(dx, dy,
						dw, dh, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], dw, dh,
						boat[myD]);
				sb.endBatch();
				sb.beginBatch(boattex[myD], 1f, 1f, 1f, 1f);
				toCart(dx, dy,
						dw, dh, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], dw, dh,
						boatP[myD][power]);
				sb.endBatch();
				sb.beginBatch(boattex[myD]);
				toCart(dx, dy,
						dw, dh, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], dw, dh, boatL[myD]);
				sb.endBatch();
			} catch (Exception e) {
				e.printStackTrace();
				sb.endBatch();
			}
		}

	}
}
