package com.talnenia.db.main;
import com.talnenia.db.DynamicGameObject;
import com.talnenia.db.GLGame;
import com.talnenia.db.MLib;
import com.talnenia.db.PLib;
import com.talnenia.db.Screen;
import java.util.ArrayList;

public class DragRace extends GLGame {
    float[] trim = new float[] {11, 11};
    float waverate = 0.1f;
    float waveheight = 5f;

	public class GameInstance extends Screen {
		DynamicGameObject d;
		ArrayList<DynamicGameObject> splash;
		boolean do_boat_audio;
		/* Player Sound Vars */
		PlaySoundThread pst;
		Thread pstt;
		/* Opponent Sound Vars */
		PlaySoundThread psst;
		Thread psstt;
		float deltaTimeMultAmt;
		float[] idledelay;

		public void updatePower(float deltaTime) {
			for (int i = 0; i < 2; i++) {

				if (!noGas[i]) {

					if (fp[i] >= 0) {

						dr[i].fwd = true;
						if (fp[i] > r[i]) {
							// Revs never drop below 1.5; they snap back to 3.
							if(r[i]<1.5f){
								r[i]=(3f);
							}
							else{
							r[i] = (r[i] * MLib.mRev[dr[i].mC][dr[i].mI]);
							}
						} else {
							if(r[i]<1.5f){
								r[i]=(3f);
							}
							else{
								r[i] = (r[i] * 0.95f);
							}
						}
					} else {
						dr[i].fwd = false;
						// negative
						if (r[i] > 0) {
							r[i] = r[i] * -1;
						}
						r[i] = -2.5f;
					}
					tm[i] = r[i];
					if (turbo) {
						// Turbo grows t by 12% per frame, so a t of 0 stays 0; the no-gas branch
						// seeds it at 0.03.
						if (t[i] < tm[i] && r[i] > 10) {
							t[i] = t[i] * 1.12f;
						}
					}

					if (dr[i].d < r[i]) {

						if (drAtLine[i]) {
							dr[i].d = dr[i].d
											* (1.001f + dr[i].dr) + ((r[i] / 4000f));
						} else {
							dr[i].d = dr[i].d + 0.1f;
						}
					} else {

						if (dr[i].d < 5f) {
							dr[i].d = dr[i].d * 1.3f;
						} else {
							dr[i].d = dr[i].d * 0.999f;
						}

					}

				} else {// no gas!

					if (r[i] < 1.5f) {
						r[i] = (3f);
						t[i] = (0.03f);
					} else {
						r[i] = (r[i] * 0.99f);
						t[i] = (t[i] * 0.99f);
					}

					if (dr[i].d < 5f) {
						dr[i].d = dr[i].d * 1.3f;
					} else {
						// Coasting slows d only after the drag starts and once d is above 13.
						if(dr[i].d > 13 && dragStarted){
							dr[i].d = dr[i].d * 0.99f;
						}
					}
				}

				if (drAtLine[i]) {

					if (dr[i].d < 13f) {
						// This equals 0.3 * d / 12, so d 6 gives 0.15; d from 12 to 13 gives
						// slightly above 0.3.
						dr[i].tempMult = 0.3f * (1f - ((12f - dr[i].d) / (12f)));

					} else {
						if (dr[i].d > dr[myD].damageStart) {
							if (dr[i].d < 60f) {
								// This reduces to 0.3 * (60 - d) / (60 - damageStart), so
								// damageStart 20 and d 40 give 0.15, and it falls to 0 at d 60.
								dr[i].tempMult = 0.3f * ((60f - dr[i].damageStart - (dr[i].d - dr[i].damageStart))
											/ (60f - dr[i].damageStart));
							} else {
								dr[i].tempMult = 0;
							}
						} else {
							dr[i].tempMult = 0.3f;
						}
					}
				}
				// At the line, this lifts tempMult into the 0.7 to 1.0 range.
				dr[i].tempMult += 0.7f;
				// r 30 gives an idle delay of 3.
				idledelay[i] = 6f - (r[i] / 10f);
				idledelayf[i] = idledelay[i];

				if (i == myD) {
					if (drAtLine[myD]) {
						// Throttle as a fraction of total force.
						c[i] = fp[i] / totalForce;
					} else {
						c[i] = 1f;
					}
				}
				// Integer division: r 35.9 gives 35 / 10 = 3, so flameRate 4.
				dr[i].flameRate = 7 - ((int) r[i]) / 10;

				// this calculates force, not velocity!
				f[i] = c[i] * (((r[i] * 5f) + t[i]/10f)) * (1+PLib.propForceBonus[dr[i].prop]);
			}// end for
		}

		public void updateMove(float deltaTime) {
			// Scales per-frame steps to a 0.02 s frame, so a 0.02 s frame moves 1x and a 0.04 s
			// frame moves 2x.
			deltaTimeMultAmt = deltaTime / 0.02f;
			for (int i = 0; i < 2; i++) {
				// exploded[myD] makes this run once per failure.
				if (partFailed && !exploded[myD]) {
					playSound(Assets.bendingmetal);
					showRepair = true;
					noGas[myD] = true;
					myDWon = -1;
					damage = 0;
					exploded[myD] = true;
					explosioncomplete = true;
					showResults=true;
					playSound(Assets.explode);
				}

				if (i == myD && !exploded[i] && drAtLine[myD]) {
					if (dr[i].inAirAmt < 5) {
						// The target angle follows throttle: trim 11 at fp 30 gives 5.5,
						// approached in 0.3 steps.
						if (dr[i].angle > trim[myD] * (fp[myD] / 60f)) {
							dr[i].angle -= 0.3f;
						}  else if (dr[i].angle < trim[myD] * (fp[myD] / 60f)) {
							dr[i].angle += 0.3f;
						} else {
							dr[i].angle = (0f);
						}
					}
				}

				if (dr[i].brokeUp) {
					dr[i].v.x = dr[i].v.x * 0.99f;
					dr[i].x = dr[i].x
							+ (dr[i].v.x );
					dr[i].tXDelta = dr[i].v.x * 2.2f;// boat picture x
														// delta
					if (i == myD) {
						// camera follows the broken boat
						cx += dr[myD].v.x;
					}

					boatPieceFling(deltaTime, i);
					if (!drFinished[i]) {
						drFinished[i] = true;
						// 200000 is a sentinel time, so a broken-up boat loses any time
						// comparison.
						drTime[i] = 200000f;
						if ((drFinished[0] && drFinished[1]) || (practice && drFinished[myD])
								|| (drFinished[myD] && indrfinished)) {

							dragDone = true;
							countSteps = false;
							didafostart[i] = false;
							holdForReset = 3;
						}
					}
				} else {
					if (i == myD && noGas[i]) {
						if (i == myD && gasTouchY > 48) {
							gasTouchY = 48;
						}
						if (gasTouchY < 380) {
						} else {
							c[i] = 0;
							dr[i].cL = 0;
						}
					}

					if (i == myD) {
						if (doNitrous[myD] && dr[myD].noscharge > 0) {
							dr[myD].noscharge -= 0.05f;
							dr[myD].momentum += 0.001f;
							dr[myD].d += 0.002f;
						} else {
							nitrousAdd = 0;
						}
					} else {
						nitrousAdd = 0;
					}
					if (noGas[i]) {
						// no gas, so drop speed
						if (dr[i].momentum>0.05f) {
							if (exploded[i]) {
								dr[i].momentum=(dr[i].momentum*(0.98f));
							}
							else if (!drAtLine[i]) {
								dr[i].momentum=(dr[i].momentum*(0.96f));
							} else {
								dr[i].momentum*=(0.99f);
							}
						} else {
							dr[i].momentum=0;
							dr[i].overWater=0;
						}
					} else {
						// normal gas
						if (dr[i].fwd) {
							if (dr[i].angle  < (int) (dr[i].accel*8.0f)) {
								dr[i].cD = c[i] - dr[i].cL;
								dr[i].cL = c[i];
								dr[i].angle += (dr[i].cD * (dr[i].accel*8.0f)
										* (trim[myD] / 44f + 0.5f));
							}
						}

						// Full overWater is reached at force 360; above that it is capped.
						dr[i].overWater = (dr[i].overWaterMax * (f[i] / 360f));

						if (dr[i].overWater > dr[i].overWaterMax) {
							dr[i].overWater = (dr[i].overWaterMax);
						}

						if (dr[i].momentum < f[i]) {
							if (!drAtLine[i]) {
									dr[i].momentum  += f[i] * 0.0003f;
							} else {
								dr[i].momentum += dr[i].accel * dr[i].accelMult
													* (1f - dr[i].angle / 45f)
													* (0.7f + 0.3f * (trim[i] / 22f))
													* dr[i].tempMult;
							}

						} else {
							if (!drAtLine[i]) {
								if(dr[i].fwd){
									dr[i].momentum = 2;
								}
								else{
									dr[i].momentum = -2;
								}
							}
						}
					}
					// put water drag on
					dr[i].overWater = (dr[i].overWater * 0.87f);
					dr[i].angle = (dr[i].angle * 0.98f);

					// Half the hull width raised by the bow angle.
					dr[i].lowestY = ((float) Math.sin(Math.toRadians(dr[i].angle))* (dr[i].w / 2f));

					// random wave lifts the boat
					if (!drFinished[i]
							&& dragStarted
							&& rando.nextInt((int)(100f*waverate)) == 0
							&& dr[i].x > startLine[i] + 400f
							&& !dr[i].lift
							&& fp[i] > 3
							&& !exploded[i]
					) {
						// nextInt(3) can return 0, so lift is still set with nothing added; e.g.
						// waveheight 5, divisor 2, multiplier 2, liftMult 1 gives 5.
						dr[i].liftAmt += (waveheight/(rando.nextInt(5)+1f))* rando.nextInt(3)*dr[i].liftMult;

						dr[i].lift = true;
						if (i == myD) {
							System.out.println("up by "+dr[i].liftAmt);
						}
						if (i == opD) {
							trim[opD] = rando.nextInt(15);
						}
					}
					if (dr[i].lift) {
						// v.y of 0 marks the first frame of a lift, when liftAmt is applied once
						// and cleared.
						if (dr[i].v.y == 0) {
							dr[i].inAirAmt = 1;
							dr[i].v.y += (dr[i].liftAmt);
							dr[i].angle = dr[i].liftAmt;
							dr[i].liftAmt = 0;
						}

						if (dr[i].inAirAmt > 0) {

							dr[i].momentum = dr[i].momentum *(0.996f);
							dr[i].inAir = true;

							if(dr[i].angle <45){
								dr[i].angle += fp[i]/60f;
							}
							else{
								dr[i].angle *= 1.02f;
							}

							dr[i].v.y += PLib.propVel[dr[i].prop]* deltaTime;
							dr[i].inAirAmt += (dr[i].v.y);

						} else {
							// hits water
							if (dr[i].inAir) {
								// Landing steeper than 25 degrees breaks the boat up.
								if (dr[i].angle > 25 && !drFinished[i] && !partFailed) {
									// boat breaks up
									dr[i].brokeUp = true;
									do_boat_audio = false;
									noGas[i] = true;
									boatPieceCreate(i);
								}
								// The cast applies to v.y before the divide: v.y -10.7 gives -10 /
								// 3 = -3, negated to 3.
								dr[i].splash = (int) dr[i].v.y / 3 * -1;
							}

							if (dr[i].angle > 1) {
								dr[i].angle *= 0.5f;
								dr[i].v.y += 0.2f;
							} else {
								if (dr[i].v.y > 0) {
									dr[i].liftAmt = dr[i].v.y;
								} else {
									dr[i].v.y = (0);
									dr[i].lift = false;
									dr[i].inAir = false;
								}
							}

						}

					} else {
						dr[i].inAirAmt += (dr[i].v.y);

						if (drAtLine[i]) {
							if (dr[i].inAirAmt < dr[i].overWater
									&& dr[i].v.y >= 0) {
								dr[i].inAirAmt = (dr[i].inAirAmt + dr[i].angle);
								dr[i].v.y = (dr[i].angle);
							}
							if (dr[i].inAirAmt < -1) {
								dr[i].inAirAmt=(dr[i].inAirAmt * 0.9f);
								dr[i].angle=(dr[i].angle * 0.8f);
							}
						}
						if (dr[i].inAirAmt > 0) {

							if (dr[i].inAirAmt > dr[i].overWater) {

								dr[i].inAir = true;
							}
							dr[i].angle *= 1.02;
							// force only applied down
							dr[i].v.y += (-40f * deltaTime);

						} else {
							// hits water
							if (dr[i].inAir) {
								dr[i].splash = (int) dr[i].v.y / 3;
							}

							dr[i].inAirAmt =(0);
							dr[i].v.y = (0);
							dr[i].inAir = false;
						}

					}

					dr[i].v.x = dr[i].momentum;
					dr[i].x = dr[i].x + (dr[i].v.x* deltaTimeMultAmt);
					dr[i].tXDelta = (dr[i].v.x *1.2f ); // boat picture x delta

					if (i == myD && !drFinished[myD]) {
						// camera follows the player's boat
						cx += dr[myD].v.x * deltaTimeMultAmt;
					}

					damageon = false;
					// apply damage to boat
					if (i == myD
							&& !noGas[myD]
							&& !practice
							&& dr[myD].d > dr[myD].damageStart) {
						damageon = true;
						damageHold--;
						if (damageHold < 1) {
							damageHold = (rando.nextInt(20));
						}
						damageToApply = rando.nextInt(3) / dr[myD].damageRate;
						damageToApply = 0.01f;
						AccelDamage(i, damageToApply);
					}

					// race stuff
					if (!drFinished[i] && (dr[i].x + dr[i].tXDelta + dr[i].locX > drFinishLine[i] || (nrace && (i == opD)
									&& indrfinished))) {
						drFinished[i] = true;
						chuteOpened[i] = true;
						if (!playedDoppler[i]) {
							playedDoppler[i] = true;
							if (i == myD) {
								pst.purpose = 0;
								pst.toPlay = 4;
								pstt.interrupt();
							} else {
								psst.purpose = 0;
								psst.toPlay = 4;
								psstt.interrupt();
							}
						}
						if (nrace && gotAFoul[i]) {
							drTime[i] = 200000f;
						} else {
							drTime[i] = sec + (((float) (sub)) / 1000f);
						}
						if (((i == 1 && drFinished[0]) || (i == 0 && drFinished[1])) && (drTime[0] == drTime[1])) {
							// tie: nudge the time so the boats differ
							if (dr[0].x - dr[1].x < 25f) {
								if (sub > 3) {
									sub -= 3;
								} else {
									sec -= 1;
									sub = 997;
								}
							} else {
								if (sub < 997) {
									sub += 3;
								} else {
									sec += 1;
									sub = 3;
								}

							}
							drTime[i] = sec + (((float) (sub)) / 1000f);
						}

						// Pads sub to three digits: sub 7 shows as "9.007", 45 as "9.045".
						if (sub < 10) {
							drTimeDisplay[i] = ((int) (sec) + ".00" + ((int) (sub)));
						} else if (sub < 100) {
							drTimeDisplay[i] = ((int) (sec) + ".0" + ((int) (sub)));
						} else {
							drTimeDisplay[i] = ((int) (sec) + "." + ((int) (sub)));
						}

						if (!practice) {
							if (i == myD) {
								myET = "et:" + drTimeDisplay[i];
							} else {
								plrET[myOpponent] = "et:" + drTimeDisplay[i];
							}
						}
						drSpeedDisplay[i] = (Integer.toString((int) dr[i].v.x));

						if (drFinished[0] && drFinished[1]
								|| (practice && drFinished[myD])
								|| (drFinished[myD] && indrfinished)) {
							// all racers finished
							dragDone = true;
							countSteps = false;
							didafostart[i] = false;
							holdForReset = 3;
						}
					}
				}
			}
		}
	}
}
