package com.talnenia.db.main;
import com.talnenia.db.DynamicGameObject;
import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;
import com.talnenia.db.Texture;
import com.talnenia.db.TextureRegion;
import java.util.ArrayList;

public class DragRace extends GLGame {

	public class GameInstance extends Screen {

		// boat pieces
		DynamicGameObject d;
		int length;

		// motor
		DynamicGameObject moto;
		DynamicGameObject sm;
		Texture[] motorT = new Texture[2];
		TextureRegion[][][][] motor;
		float smokeLastS; // smokeLastSize
		float smokeLastD; // smokeDecPos

		float lastWSize; // lastWaterSize
		float lastHSize;
		boolean playedSplash;
		ArrayList<DynamicGameObject> splash; // water splash pieces
		ArrayList<DynamicGameObject> smoke;

		float lastwakeWSize;
		float lastwakeHSize;
		int wakeFlung;
		int maxWakeFlung;
		float[] oo;
		float zoomAmt;

		/**
		 * Advances smoke, the five pieces of a broken-up boat and its motor for one frame.
		 * Position.y is subtracted by velocity.y, so a positive velocity.y moves a piece up the
		 * screen and gravity reduces it.
		 */
		public void boatPieceFling(float deltaTime, int boat) {

			// boatPiece smoke
			for (int i = 0; i < smoke.size(); i++) {
				// Each frame a fresh puff has a one-in-five chance to become done, which switches
				// its drawing from the fire texture to the translucent smoke texture.
				if (!smoke.get(i).done && rando.nextInt(5) == 0) {
					smoke.get(i).done = true;
				}
				smoke.get(i).a = rando.nextInt(90);
				smokeLastS = smoke.get(i).w;
				smoke.get(i).w *= 1.01f;
				smoke.get(i).h *= 1.01f;
				// Half of the width gained is subtracted from x and y so the puff grows around its
				// centre. For example, w=100 grows to 101, so smokeLastD is 0.5.
				smokeLastD = (smoke.get(i).w - smokeLastS) / 2f;
				smoke.get(i).position.y += smoke.get(i).velocity.y - smokeLastD;
				smoke.get(i).velocity.x *= .8f;
				smoke.get(i).position.x -= smokeLastD + rando.nextInt(6) - 3f
						+ smoke.get(i).velocity.x;
				// The threshold is the extra height the zoom reveals above the screen. For
				// example, zoomAmt 1.5 gives 480*1.5-480=240, halved to 120, so a puff is removed
				// once its bottom is above y=-120.
				if (smoke.get(i).position.y + smoke.get(i).h < 0
						- (((480f * zoomAmt) - 480f) / 2f)) {
					smoke.remove(smoke.get(i));
				}
			}

			// boatPiece physics
			for (int i = 0; i < 5; i++) {
				// A settled piece is pinned flat at -22.5 degrees while speed counts down to zero.
				if (dr[boat].piece[i].yFinished) {

					// settled piece
					if (dr[boat].piece[i].speed > 0) {
						dr[boat].piece[i].velocity.y = 0;
						dr[boat].piece[i].velocity.x = 0;
						dr[boat].piece[i].arate = 0;
						dr[boat].piece[i].a = -22.5f;
						dr[boat].piece[i].speed -= 1;
					}
				} else {

					// still flying
					if ((dr[boat].piece[i].velocity.y > 0)
							|| (dr[boat].piece[i].position.y
									+ dr[boat].piece[i].h < dr[boat].piece[i].yFinish)) {

						dr[boat].piece[i].a += dr[boat].piece[i].arate;

						dr[boat].piece[i].velocity.y += -55f * deltaTime;
						dr[boat].piece[i].velocity.x *= .99f;
						dr[boat].piece[i].position.x += dr[boat].piece[i].velocity.x;
						dr[boat].piece[i].position.y -= dr[boat].piece[i].velocity.y;
					} else {

						// splash
						if (dr[boat].piece[i].speed == 20) {
							if (rando.nextInt(3) == 0) {
								dr[boat].piece[i].arate = rando.nextInt(90) - 45;
								dr[boat].piece[i].velocity.y = rando
										.nextInt(15) + 10;
								dr[boat].piece[i].velocity.x *= .6f;
								dr[boat].v.x *= .4f;

								// This nets to position.y = yFinish + 5. For example, y=300 and
								// yFinish=290 gives 295, which lifts the piece back to just above
								// its water line.
								dr[boat].piece[i].position.y -= dr[boat].piece[i].position.y
										- dr[boat].piece[i].yFinish - 5f;
							} else {
								dr[boat].piece[i].speed -= 1;
								dr[boat].piece[i].yFinished = true;
							}
						}

						// Ten splash droplets are spawned on every frame the piece sits at or
						// below its water line without having settled, including the frame it
						// settles.
						for (int k = 0; k < 10; k++) {
							d = new DynamicGameObject(0, 0, 0, 0);
							d.w = 35f;
							d.h = 35f;
							d.position.y = dr[boat].piece[i].position.y
									+ dr[boat].piece[i].w;
							d.position.x = dr[boat].piece[i].position.x;
							d.velocity.y = rando.nextInt(20) + 25;
							d.velocity.x = dr[boat].piece[i].velocity.x
									+ rando.nextInt(10);
							d.yFinish = d.position.y + 20f;
							d.yFinished = false;
							d.a = 1f;
							d.arate = (float) rando.nextInt(5) / 100f;
							d.angle = rando.nextInt(360);
							d.angleNudge = rando.nextInt(180) - 90;
							d.playedSplash = false;
							splash.add(d);
						}
					}

				}

				// smoke
				if (dr[boat].piece[i].smoking) {
					// A smoking piece emits three puffs per frame, each 30 to 59 units square.
					// Smoke velocity.y is added rather than subtracted, so -14 to -5 moves the
					// puff upward.
					for (int j = 0; j < 3; j++) {
						sm = new DynamicGameObject(0, 0, 0, 0);
						sm.w = 30 + rando.nextInt(30);
						sm.h = sm.w;
						sm.position.x = dr[boat].piece[i].position.x
								+ dr[boat].piece[i].w / 2
								+ (rando.nextInt(15) - 8);
						sm.position.y = dr[boat].piece[i].position.y;
						sm.velocity.y = (rando.nextInt(10) + 5) * -1;
						sm.velocity.x = rando.nextInt(8) - 4;
						sm.a = rando.nextInt(360);
						sm.done = false;
						smoke.add(sm);
					}
				}
			}
			// ///////////
			// motor //
			// ///////////
			if (!moto.yFinished) {

				moto.velocity.y += -40f * deltaTime;
				moto.velocity.x *= .99f;
				moto.position.x += moto.velocity.x;
				moto.position.y -= moto.velocity.y;
				moto.a += moto.arate;

				// Setting yFinished here makes the motor splash spawn only once, on the frame the
				// motor drops past its water line.
				if (moto.position.y > moto.yFinish && !moto.yFinished) {
					moto.yFinished = true;

					// create splash
					for (int i = 0; i < 10; i++) {
						DynamicGameObject motorSplash = new DynamicGameObject(0, 0, 0, 0);
						motorSplash.w = 50f;
						motorSplash.h = 50f;
						motorSplash.position.y = moto.position.y + moto.w;
						motorSplash.position.x = moto.position.x;
						motorSplash.velocity.x = moto.velocity.x
								+ rando.nextInt(5);
						motorSplash.velocity.y = rando.nextInt(20) + 25;
						motorSplash.yFinish = motorSplash.position.y + 20f;
						motorSplash.yFinished = false;
						motorSplash.a = 1f;
						motorSplash.arate = (float) rando.nextInt(5) / 100f;
						motorSplash.angle = rando.nextInt(360);
						motorSplash.angleNudge = rando.nextInt(180) - 90;
						motorSplash.playedSplash = false;
						splash.add(motorSplash);
					}
				}
			}

		}

		/**
		 * Draws the tinted boat pieces, the smoke, and the motor until it lands. Piece i uses
		 * boatPieces[i], so both need five entries.
		 */
		public void boatPiecePresent(int boat) {
			// boat
			sb.beginBatch(drnext, dr[boat].r, dr[boat].g, dr[boat].b, 1);
			for (int i = 0; i < 5; i++) {
				if (dr[boat].piece[i].draw) {
					// toCart writes the screen coordinates into oo, which is read on the next
					// call. No other toCart call may come between the two.
					toCart(dr[boat].v.x + dr[boat].piece[i].position.x,
							dr[boat].piece[i].position.y + dr[boat].bobY,
							dr[boat].piece[i].w, dr[boat].piece[i].h,
							800f, 480f);
					sb.drawSprite(oo[0], oo[1],
							dr[boat].piece[i].w, dr[boat].piece[i].h,
							dr[boat].piece[i].a, boatPieces[i]);
				}
			}
			sb.endBatch();

			// smoke
			for (int i = 0; i < smoke.size(); i++) {
				if (!smoke.get(i).done) {
					sb.beginBatch(drnext);
					toCart(smoke.get(i).position.x, smoke.get(i).position.y,
							smoke.get(i).w, smoke.get(i).h, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], smoke.get(i).w,
							smoke.get(i).h, smoke.get(i).a,
							explosionFire);
					sb.endBatch();
				} else {
					sb.beginBatch(drnext, 1f, 1f, 1f, 0.7f);
					toCart(smoke.get(i).position.x, smoke.get(i).position.y,
							smoke.get(i).w, smoke.get(i).h, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], smoke.get(i).w,
							smoke.get(i).h, smoke.get(i).a,
							explosionSmoke);
					sb.endBatch();
				}
			}

			// motor
			if (moto.position.y < moto.yFinish
					&& !moto.yFinished) {
				sb.beginBatch(motorT[0]);
				toCart(dr[boat].v.x + moto.position.x, moto.position.y,
						moto.w, moto.h, 800f, 480f);
				sb.drawSprite(oo[0], oo[1], moto.w, moto.h,
						moto.a, motor[dr[boat].mC][0][dr[boat].blower][dr[boat].mI]);
				sb.endBatch();
			}

		}

		public void waterSplashFling(float deltaTime, int boat) {

			// A droplet grows 8% per frame while rising or above its water line. After landing it
			// is drawn flat at 20% of its height with no rotation.
			for (int i = 0; i < splash.size(); i++) {
				if (((splash.get(i).velocity.y > 0) || (splash.get(i).position.y
						+ splash.get(i).h < splash.get(i).yFinish))
						&& !splash.get(i).yFinished) {

					// //////////
					// Physics //
					// //////////
					splash.get(i).angle += splash.get(i).angleNudge;

					lastWSize = splash.get(i).w;
					lastHSize = splash.get(i).h;
					splash.get(i).h *= 1.08f;
					splash.get(i).w *= 1.08f;
					splash.get(i).position.x -= (splash.get(i).w - lastWSize) / 2f;

					splash.get(i).velocity.x *= .9f;

					splash.get(i).velocity.y += -40f * deltaTime;
					splash.get(i).position.x += splash.get(i).velocity.x;
					splash.get(i).position.y -= splash.get(i).velocity.y;

					// Alpha shrinks by a factor of 0.91 to 0.95 per frame. At 0.91, it falls below
					// the 0.05 removal cutoff after 32 frames.
					splash.get(i).a *= 0.91f + splash.get(i).arate;
					sb.beginBatch(water, 1f, 1f, 1f, splash.get(i).a);
					float temp1 = dr[boat].v.x;
					toCart(splash.get(i).position.x + temp1,
							splash.get(i).position.y, splash.get(i).w,
							splash.get(i).h, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], splash.get(i).w,
							splash.get(i).h, splash.get(i).angle
									+ splash.get(i).angleNudge, mist);
					sb.endBatch();
				} else {
					splash.get(i).yFinished = true;
					splash.get(i).a *= 0.85f + splash.get(i).arate;

					// Each droplet may trigger the sound at most once, with a one-in-eight chance.
					// The extra arguments range from 0.2 to 0.6 and from 0.5 to 0.99.
					if (drFinished[boat] && !playedSplash
							&& !splash.get(i).playedSplash && !showResults) {
						splash.get(i).playedSplash = true;
						if (rando.nextInt(8) == 0) {
							playSound(Assets.splash,
									((float) rando.nextInt(5) / 10f) + .20f,
									((float) rando.nextInt(50) / 100f) + .50f);
						}
					}

					float temp1 = dr[boat].v.x;
					sb.beginBatch(water, 1f, 1f, 1f, splash.get(i).a);
					toCart(splash.get(i).position.x + temp1,
							splash.get(i).position.y, splash.get(i).w,
							splash.get(i).h * 0.2f, 800f, 480f);
					sb.drawSprite(oo[0], oo[1], splash.get(i).w,
							splash.get(i).h * 0.2f, (float) 0, mist);
					sb.endBatch();

				}
				// The left cutoff is cx minus half the extra width the zoom reveals. For example,
				// zoomAmt 1.5 gives (1200-800)/2=200.
				if ((splash.get(i).a < .05f)
						|| (splash.get(i).position.x < cx
								- (((zoomAmt * 800f) - 800f) / 2f)
								- splash.get(i).w)) {
					splash.remove(splash.get(i));
				}
			}
		}

		/**
		 * Both boats' arrays must be filled here before wakeFling runs, since wakeFling reads
		 * every slot.
		 */
		public void wakeCreate() {
			for (int boat = 0; boat < 2; boat++) {
				for (int i = 0; i < wakeBit[boat].length; i++) {
					wakeBit[boat][i] = new DynamicGameObject(0, 0, 0, 0);
					wakeBit[boat][i].draw = false;
				}
			}
		}

		public void wakeFling(float deltaTime, int boat) {

			// The activation budget is maxWakeFlung plus the boat's accumulated splash, which is
			// consumed here. The wakeFlung > -1 test allows one activation beyond the budget.
			wakeFlung = maxWakeFlung + dr[boat].splash;
			dr[boat].splash = 0;

			// Wake bits come in triples and only the head slot i holds draw, alpha and arate for
			// the group. The array length must be a multiple of 3 so that i+2 stays in range.
			for (int i = 0; i < wakeBit[boat].length; i += 3) {
				if (!wakeBit[boat][i].draw && dr[boat].v.y < 1 && wakeFlung > -1
						&& !dr[boat].brokeUp && dr[boat].inAirAmt < 5) {
					wakeFlung -= 1;
					// physics
					wakeBit[boat][i].draw = true;
					wakeBit[boat][i].a = 0.8f + (float) rando.nextInt(5)
							/ 100f;
					wakeBit[boat][i].arate = (float) rando.nextInt(5) / 100f;
					for (int j = 0; j < 3; j++) {
						// Width
						wakeBit[boat][i + j].w = dr[boat].v.x
								+ (rando.nextInt(68));
						if (j == 0) {
							// X
							try {
								wakeBit[boat][i + j].position.x = (dr[boat].x
										+ dr[boat].tXDelta + dr[boat].v.x)
										+ (int) (dr[boat].w * 0.7f)
										- wakeBit[boat][i + j].w
										- rando.nextInt(120);
							} catch (Exception e1) {
								// If placement throws, the whole triple stays hidden through its
								// head flag.
								wakeBit[boat][i].draw = false;
							}
							// Height
							wakeBit[boat][i + j].h = 1;
							// Y
							wakeBit[boat][i + j].position.y = dr[boat].y
									+ (dr[boat].h * 0.3f) - dr[boat].overWater;
							// velY
							wakeBit[boat][i + j].velocity.y = -0.82f;
							wakeBit[boat][i + j].angle = -2;
						} else if (j == 1) {
							try {
								wakeBit[boat][i + j].position.x = (dr[boat].x
										+ dr[boat].tXDelta + dr[boat].v.x)
										+ (int) (dr[boat].w * 0.6f)
										- wakeBit[boat][i + j].w
										- rando.nextInt(120);
							} catch (Exception e1) {
								wakeBit[boat][i].draw = false;
							}
							wakeBit[boat][i + j].h = 6;
							wakeBit[boat][i + j].position.y = dr[boat].y
									+ (dr[boat].h / 2f) + 5;
							wakeBit[boat][i + j].velocity.y = 0;
						} else {
							try {
								wakeBit[boat][i + j].position.x = (dr[boat].x
										+ dr[boat].tXDelta + dr[boat].v.x)
										+ (int) (dr[boat].w * 0.5f)
										- wakeBit[boat][i + j].w
										+ rando.nextInt(120);
							} catch (Exception e) {
								wakeBit[boat][i].draw = false;
							}
							wakeBit[boat][i + j].h = 1;
							wakeBit[boat][i + j].position.y = dr[boat].y
									+ (dr[boat].h * .9f);
							wakeBit[boat][i + j].velocity.y = .82f;
							wakeBit[boat][i + j].angle = 2;
						}
						// The horizontal drift is 1/32 of the boat speed. For example, v.x=64
						// gives 2 units per frame.
						wakeBit[boat][i + j].velocity.x = dr[boat].v.x / 32;
						sb.beginBatch(water, 1f, 1f, 1f,
								wakeBit[boat][i + j].a);
						toCart(wakeBit[boat][i + j].position.x,
								wakeBit[boat][i + j].position.y,
								wakeBit[boat][i + j].w,
								wakeBit[boat][i + j].h, 800f, 480f);
						sb.drawSprite(oo[0], oo[1],
								wakeBit[boat][i + j].w,
								wakeBit[boat][i + j].h,
								wakeBit[boat][i + j].angle + 180f, mist);
						sb.endBatch();
					}
				} else {
					if (wakeBit[boat][i].draw) {
						wakeBit[boat][i].a *= 0.92f + wakeBit[boat][i].arate;
						for (int j = 0; j < 3; j++) {
							lastwakeWSize = wakeBit[boat][i + j].w;
							lastwakeHSize = wakeBit[boat][i + j].h;

							if (drFinished[boat]) {
								wakeBit[boat][i + j].velocity.x *= 0.92f
										+ wakeBit[boat][i].arate;
							}

							// Width grows 1% per frame, height is kept at 6% of width, and both
							// are recentred. For example, w=100 becomes 101 with h=6.06.
							wakeBit[boat][i + j].w *= 1.01f;
							wakeBit[boat][i + j].position.add(
									wakeBit[boat][i + j].velocity.x,
									wakeBit[boat][i + j].velocity.y);
							wakeBit[boat][i + j].h = wakeBit[boat][i + j].w * 0.06f;
							wakeBit[boat][i + j].position.x -= (wakeBit[boat][i
									+ j].w - lastwakeWSize) / 2f;
							wakeBit[boat][i + j].position.y -= (wakeBit[boat][i
									+ j].h - lastwakeHSize) / 2f;
							// Adding 180 every frame flips each strip's drawn orientation on
							// alternate frames.
							wakeBit[boat][i + j].angle += 180f;
							sb.beginBatch(water, 1f, 1f, 1f,
									wakeBit[boat][i].a);
							toCart(wakeBit[boat][i + j].position.x,
									wakeBit[boat][i + j].position.y,
									wakeBit[boat][i + j].w,
									wakeBit[boat][i + j].h, 800f, 480f);
							sb.drawSprite(oo[0], oo[1],
									wakeBit[boat][i + j].w,
									wakeBit[boat][i + j].h,
									wakeBit[boat][i + j].angle, mist);
							sb.endBatch();

						}
						// deactivate
						if ((wakeBit[boat][i].a < .02f)
								|| (wakeBit[boat][i].position.x
										+ wakeBit[boat][i].w < cx
										- (((800f * zoomAmt) - 800f) / 2f))) {
							wakeBit[boat][i].draw = false;
						}

					}

				}

			}
		}

	}
}
