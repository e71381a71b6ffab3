package com.talnenia.db.main;

import com.talnenia.db.DynamicGameObject;
import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;
import com.talnenia.db.Texture;
import com.talnenia.db.TextureRegion;
import java.util.ArrayList;

public class DragRace extends GLGame {
	public class GameInstance extends Screen {
		float[][] storefrontWaterX;
		Texture[] motorT = new Texture[2];

		TextureRegion[][][][] motor;

		ArrayList<DynamicGameObject> splash;

		float zoomAmt;
		float wvshlast, wvswlast;
		float[][] frontWaterX;
		float[][] frontWaterVX;
		float wvsTop, wvsStart;
		float[] bwX;
		float[] bwXrate;
		float bgAdjustX;
		float[] backWaterX;
		int length;
		float[] backWaterY; // (120 - 319)
		float[] backWaterH; // (0 - 21)
		boolean[] backWaterGrow; // true while the streak is still growing
		int backwatertotal;
		float[] backWaterVX; // (-1.99 to 1.99)
		float[] oo;

		public void waterUpdate() {
			int i;
			for (i = 0; i < 10; i++) {
				// Background strips wrap between 273 * -zoomAmt and 800 + bgAdjustX. The loop
				// assumes bwX and bwXrate hold at least 10 entries.
				if (bwX[i] > bgAdjustX + 800) {
					bwX[i] = 273 * -zoomAmt;
				} else if (bwX[i] < 273 * -zoomAmt)
					bwX[i] = 800 + bgAdjustX;
				bwX[i] += bwXrate[i];
			}
			for (i = 0; i < backwatertotal; i++) {
				backWaterX[i] += backWaterVX[i];
				// A streak that has left the left edge, or has shrunk below zero height, respawns
				// at the right edge moving left at up to 1.99 per update.
				if (backWaterX[i] < cx - 150 || backWaterH[i] < 0) {
					backWaterX[i] = cx + 800;
					backWaterGrow[i] = true;
					backWaterH[i] = 0;
					backWaterY[i] = rando.nextInt(200) + 120;
					backWaterVX[i] = rando.nextInt(200) / 100f * -1;
				} else if (backWaterX[i] > cx + 800 || backWaterH[i] < 0) {
					backWaterX[i] = cx - 150;
					backWaterGrow[i] = true;
					backWaterH[i] = 0;
					backWaterY[i] = rando.nextInt(200) + 120;
					backWaterVX[i] = rando.nextInt(200) / 100f;
				} else if (backWaterH[i] < 21 && backWaterGrow[i])
					backWaterH[i] += .1f;
				else if (backWaterH[i] > 0) {
					backWaterGrow[i] = false;
					backWaterH[i] -= .1f;
				} else
					backWaterX[i] = cx + rando.nextInt(800);
			}

			for (i = 0; i < wvs.length; i++) {
				// Respawn a wave once it has faded out or drifted off screen
				if (!wvs[i].grow && wvs[i].a < .05f
						|| wvs[i].x < cx - (wvs[i].w)) {
					wvs[i].x = (cx + rando.nextInt(800) - 200f);
					// The result lies in wvsStart + wvsTop up to wvsStart + 399, so wvsTop must
					// stay below 400 or nextInt throws.
					wvs[i].y = (wvsStart + rando
							.nextInt(400 - (int) (wvsTop)) + wvsTop);

					// Left or right...
					if (rando.nextInt(2) == 0) {
						wvs[i].angle = 0; // Right...
						wvs[i].vx = rando.nextInt(50) / 100f;
					} else {
						wvs[i].angle = 180;
						wvs[i].vx = rando.nextInt(50) / 100f * -1;
					}
					wvs[i].angle = 0;
					wvs[i].vy = ((rando.nextInt(500) / 1000f + .20f) * -1);
					wvs[i].a = .01f + (rando.nextInt(10) / 100f);
					wvs[i].arate = (rando.nextInt(600) / 1000) + 1.01f;
					wvs[i].wrate = .99f + rando.nextInt(9) / 1000f;
					if (rando.nextInt(2) == 0)
						wvs[i].xmult = 1f;
					else
						wvs[i].xmult = -1f;
					wvs[i].w = 720 + rando.nextInt(120);
					// Waves keep a 4:1 shape, so a width of 720 gives a height of 180.
					wvs[i].h = wvs[i].w * .25f;
					wvs[i].increase = true;
					wvs[i].grow = true;

				}
				// The size before this update's shrink is kept so the position can be re-centred
				// below.
				wvshlast = wvs[i].h;
				wvswlast = wvs[i].w;
				wvs[i].h *= .999f;
				wvs[i].w *= .999f;

				// Above wvsTop a wave stops growing and loses 5% of its alpha per update until it
				// falls under .05 and respawns.
				if (wvs[i].y < wvsTop) {
					wvs[i].grow = false;
					wvs[i].a *= .95f;
				} else if (wvs[i].grow)
					if (wvs[i].a < .35)
						wvs[i].a *= wvs[i].arate;
					else
						wvs[i].grow = false;
				else if (!wvs[i].grow)
					wvs[i].a *= (2 - wvs[i].arate);
				// Adding half the shrink keeps the wave centred as it shrinks. For example, a
				// width going from 800 to 799.2 moves x right by 0.4.
				wvs[i].x += wvs[i].vx + (wvswlast - wvs[i].w) / 2f;
				wvs[i].y += wvs[i].vy + (wvshlast - wvs[i].h) / 2f;
			}
		}

		public void waterMenuUpdate() {
			int i;
			for (i = 0; i < 10; i++) {
				if (bwX[i] > 400) {
					bwX[i] = -173;
				} else if (bwX[i] < -173)
					bwX[i] = 400;
				bwX[i] += bwXrate[i];
			}
			// State 7 moves the storefront strips, 3 rows of 5, at a quarter of the boat's wave
			// speed. Each row uses the speed entry of its own index.
			if (state == 7) {
				for (i = 0; i < 3; i++) {
					for (int j = 0; j < 5; j++) {
						storefrontWaterX[i][j] += frontWaterVX[myD][i] * .25f;
						if (storefrontWaterX[i][j] < -150)
							storefrontWaterX[i][j] = DISW[i];
						else if (storefrontWaterX[i][j] + 100 > DISW[i])
							storefrontWaterX[i][j] = -150;
					}
				}
			} else {
				for (i = 0; i < 5; i++) {
					// Outside state 7 only the player's boat waves move, at half speed, wrapping
					// across the boat's width.
					frontWaterX[myD][i] += frontWaterVX[myD][i] * .5f;
					if (frontWaterX[myD][i] < -150)
						frontWaterX[myD][i] = dr[myD].w;
					else if (frontWaterX[myD][i] > dr[myD].w)
						frontWaterX[myD][i] = -150;
				}
			}

			for (i = 0; i < backwatertotal; i++) {
				backWaterX[i] += backWaterVX[i];
				if (backWaterX[i] < cx - 150 || backWaterH[i] < 0) {
					backWaterX[i] = cx + 800;
					backWaterGrow[i] = true;
					backWaterH[i] = 0;
					backWaterY[i] = rando.nextInt(200) + 120;
					backWaterVX[i] = rando.nextInt(200) / 100f * -1;
				} else if (backWaterX[i] > cx + 800 || backWaterH[i] < 0) {
					backWaterX[i] = cx - 150;
					backWaterGrow[i] = true;
					backWaterH[i] = 0;
					backWaterY[i] = rando.nextInt(200) + 120;
					backWaterVX[i] = rando.nextInt(200) / 100f;
				} else if (backWaterH[i] < 21 && backWaterGrow[i])
					backWaterH[i] += .1f;
				else if (backWaterH[i] > 0) {
					backWaterGrow[i] = false;
					backWaterH[i] -= .1f;
				} else
					backWaterX[i] = cx + rando.nextInt(800);
			}

			for (i = 0; i < wvs.length; i++) {
				// Respawn a wave once it has faded out or drifted off screen
				if (!wvs[i].grow && wvs[i].a < .1f
						|| wvs[i].x < cx - (wvs[i].w)
						|| wvs[i].y < 0f - wvs[i].h) {
					// Menu waves respawn anywhere in x -100 to 499 and y -100 to 339.
					wvs[i].x = (0 + rando.nextInt(600) - 100);
					wvs[i].y = (0 + rando.nextInt(440) - 100);

					// Left or right...
					if (rando.nextInt(2) == 0) {
						wvs[i].angle = 0; // Right...
						wvs[i].vx = rando.nextInt(50) / 100f;
					} else {
						wvs[i].angle = 180;
						wvs[i].vx = rando.nextInt(50) / 100f * -1;
					}
					wvs[i].angle = 0;
					wvs[i].vy = ((rando.nextInt(250) / 1000f + .20f) * -1);
					wvs[i].a = .01f + rando.nextInt(5) / 100f;
					wvs[i].arate = (rando.nextInt(300) / 1000) + 1.01f;
					wvs[i].wrate = .99f + rando.nextInt(5) / 1000f;
					if (rando.nextInt(2) == 0)
						wvs[i].xmult = 1f;
					else
						wvs[i].xmult = -1f;
					wvs[i].w = 700 + rando.nextInt(120);
					wvs[i].h = wvs[i].w * .25f;
					wvs[i].increase = true;
					wvs[i].grow = true;

				}
				wvshlast = wvs[i].h;
				wvswlast = wvs[i].w;
				wvs[i].h *= .999f;
				wvs[i].w *= .999f;

				if (wvs[i].y < -30) {
					wvs[i].grow = false;
					wvs[i].a *= .95f;
				} else if (wvs[i].grow)
					if (wvs[i].a < .35)
						wvs[i].a *= wvs[i].arate;
					else
						wvs[i].grow = false;
				else if (!wvs[i].grow)
					wvs[i].a *= (2 - wvs[i].arate);
				wvs[i].x += wvs[i].vx + (wvswlast - wvs[i].w) / 2f;
				wvs[i].y += wvs[i].vy + (wvshlast - wvs[i].h) / 2f;
			}
		}

		/**
		 * Draws boat i in layers: shadow, body, paint, boatL, rear flame, motor, nos bottle,
		 * waves, front flame. Later layers cover earlier ones, so the order matters.
		 */
		public void vehiclePresent(float deltaTime, int i) {
			waterRoosterFling(deltaTime, i);
			if (!dr[i].brokeUp) {
				// Normal boat;
				sb.beginBatch(boattex[i], dr[i].r * .80f, dr[i].g * .80f,
						dr[i].b * .80f, .5f);
				// toCart writes its result into oo, so it must run before each drawSprite.
				toCart(dr[i].x + dr[i].tXDelta - (dr[i].ybase - dr[i].y) / 2,
						dr[i].ybase + 5 - (dr[i].ybase - dr[i].y) / 2,
						dr[i].w + (dr[i].ybase - dr[i].y), dr[i].h
								+ (dr[i].ybase - dr[i].y), 800, 480);
				sb.drawSprite(oo[0], oo[1], dr[i].w
						+ (dr[i].ybase - dr[i].y), dr[i].h
						+ (dr[i].ybase - dr[i].y), 0, boat[i]);
				sb.endBatch();
				sb.beginBatch(boattex[i], dr[i].r, dr[i].g, dr[i].b, 1f);
				toCart(dr[i].x + dr[i].tXDelta, dr[i].y - dr[i].bobY
						- dr[i].overWater - dr[i].inAirAmt, dr[i].w, dr[i].h,
						800, 480);
				sb.drawSprite(oo[0], oo[1], dr[i].w, dr[i].h,
						dr[i].angle, boat[i]);
				sb.endBatch();
				sb.beginBatch(boattex[i], dr[i].pr, dr[i].pg, dr[i].pb, 1f);
				toCart(dr[i].x + dr[i].tXDelta, dr[i].y - dr[i].bobY
						- dr[i].overWater - dr[i].inAirAmt, dr[i].w, dr[i].h,
						800, 480);
				sb.drawSprite(oo[0], oo[1], dr[i].w, dr[i].h,
						dr[i].angle, boatP[i][dr[i].p]);
				sb.endBatch();
				sb.beginBatch(boattex[i]);
				toCart(dr[i].x + dr[i].tXDelta, dr[i].y - dr[i].bobY
						- dr[i].overWater - dr[i].inAirAmt, dr[i].w, dr[i].h,
						800, 480);
				sb.drawSprite(oo[0], oo[1], dr[i].w, dr[i].h,
						dr[i].angle, boatL[i]);
				sb.endBatch();

				if (!dr[i].brokeUp && !exploded[i])
					vehiclePresentFlameBack(deltaTime, i);
				sb.beginBatch(motorT[dr[i].showMotor]);
				toCart(dr[i].x + dr[i].tXDelta + dr[i].mX, dr[i].y - dr[i].bobY
						- dr[i].overWater + dr[i].mY - dr[i].inAirAmt
						+ dr[i].lowestY, dr[i].mW, dr[i].mH, 800, 480);
				sb.drawSprite(oo[0], oo[1], dr[i].mW, dr[i].mH,
						dr[i].angle,
						motor[dr[i].mC][dr[i].showMotor][dr[i].blower][dr[i].mI]);
				sb.endBatch();
				// The nos bottle is drawn only with motor 0.
				if (dr[i].showMotor == 0 && dr[i].nos) {
					sb.beginBatch(Assets.tp);
					toCart(dr[i].x + dr[i].tXDelta + dr[i].nX, dr[i].y
							- dr[i].bobY - dr[i].overWater + dr[i].nY
							- dr[i].inAirAmt + dr[i].lowestY, dr[i].nW,
							dr[i].nH, 800, 480);
					sb.drawSprite(oo[0], oo[1], dr[i].nW, dr[i].nH,
							dr[i].angle, Assets.nosbottle);
					sb.endBatch();
				}

				sb.beginBatch(water, 1f, 1f, 1f, .7f);
				// Boat waves...
				for (int j = 0; j < 5; j++) {
					// Five 173x19 wave strips sit 15 below the hull bottom and are drawn over it.
					toCart((dr[i].x + dr[i].tXDelta) + frontWaterX[i][j],
							dr[i].ybase + dr[i].h - 15, 173f,
							19f, 800, 480);
					sb.drawSprite(oo[0], oo[1], 173f,
							19f, bluewave);

				}
				sb.endBatch();

				if (!dr[i].brokeUp && !exploded[i])
					vehiclePresentFlameFront(deltaTime, i);

				if (exploded[i])
					DoExplosion(deltaTime, i);
			} else {
				// Broken up piece of boat
				boatPiecePresent(i);
			}
			if (splash.size() > 0) {
				waterSplashFling(deltaTime, i);
			}
		}
	}
}
