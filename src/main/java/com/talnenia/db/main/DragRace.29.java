package com.talnenia.db.main;

import com.talnenia.db.GLGame;
import com.talnenia.db.GLGraphics;
import com.talnenia.db.Input;
import com.talnenia.db.Screen;
import java.util.List;

public class DragRace extends GLGame {
	// Touch handling for the design and setup screens: colour dials and part selection.
	public class GameInstance extends Screen {
		Input.TouchEvent event;
		public GLGraphics glGraphics;
		int length;
		List<Input.TouchEvent> touchEvents;
		boolean isDown = false;
		int colorToModify;
		int typeToModify;
		float[] adj;
		float[] opp;
		float[] ang;
		float[] angout;
		float[] anglast;
		int[] pointmod;
		float[] centerX;
		float centerY;
		boolean switchingType;

		public void updateDesign(float deltaTime) {
			touchEvents = game.getInput().getTouchEvents();
			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				idleCount = 0;
				event = touchEvents.get(i);
				// Raw touch coordinates are scaled to a fixed 800x480 layout, so every bound below
				// is in layout units; a touch at x 540 on a 1080-wide surface becomes 400.
				touchPos.x = ((float) event.x / (float) glGraphics.getWidth())
						* 800f;
				touchPos.y = ((float) event.y / (float) glGraphics.getHeight())
						* 480f;
				// event types: 0 = down, 1 = up, 2 = dragged
				if (event.type == 0) {
					isDown = true;
					snapToPart = true;
					checkIfUpIsForClick = false;
					lastDown = touchPos.x;
					lastDrag = touchPos.x;
					origX = touchPos.x;
					origY = touchPos.y;
					if (presentSetupType == 0) {
						if (origY > 80 && origY < 150 && touchPos.x > 110 && touchPos.x < 690) {
							switchingType = true;
							dragged = false;
						} else {
							if (origY > 280 && origY < 440) {
								switchingType = false;
								dragged = true;
								// Three colour dials centred at 160, 400 and 640. Each dial
								// records the pointer that went down on it, so several fingers can
								// turn different dials at once.
								if ((origX > 40 && origX < 280)) {
									pointmod[0] = event.pointer;
									centerX[0] = 160;
								} else {
									if ((origX > 280 && origX < 520)) {
										pointmod[1] = event.pointer;
										centerX[1] = 400;
									} else {
										if ((origX > 520 && origX < 720)) {
											pointmod[2] = event.pointer;
											centerX[2] = 640;
										}
									}
								}
							}
						}
					}
					showPartName = false;
				}

				// The bottom strip left of 266 or right of 534 is always live. The middle button
				// only responds when presentSetupType is -1.
				if (!dragged
						&& !switchingType
						&& touchPos.y > 400f
						&& (touchPos.x < 266f
						|| touchPos.x > 534f
						|| presentSetupType == -1)) {
					System.out.println("into here " + dragged);
					if (event.type == 1) {
						isDown = false;
						lastUp = touchPos.x;
						// A release within 12 units of its down position counts as a tap; anything
						// further is treated as a drag.
						if ((lastDown - lastUp) < 12f
								&& (lastDown - lastUp) > -12f) {
							playSound(Assets.blip);
							if (touchPos.x < 266f) {
								if (lastState == 9) {
									state = 9;
								} else {
									if (lastState == 6) {
										state = 6;
									}
								}

							} else {
								if (touchPos.x < 534f) {
									GoBuyMoneyInRace(25000);
								} else {
									state = 7;
								}
							}
							ResetSetup();
						}
					}
				} else {
					// Left-column buttons only fire when the touch both started and ended left of
					// 110. The 140-145 overlap goes to category 1, because that band is checked
					// first.
					if (touchPos.x < 110 && origX < 110 && !dragged && !switchingType) {
						if (event.type == 1) {
							isDown = false;
							lastUp = touchPos.x;
							if ((lastDown - lastUp) < 12f
									&& (lastDown - lastUp) > -12f) {

								if (touchPos.y < 280 && touchPos.y > 205) {
									ResetSetup();
									state = 2;
								} else {
									if (touchPos.y < 200 && touchPos.y > 140) {
										SelectDesignCategory(1, 4);
									} else {
										if (touchPos.y < 145 && touchPos.y > 80) {
											SelectDesignCategory(0, 4);
										}
									}
								}
							}
						}
					} else {
						// Taps that start and end right of 690 are consumed here, so they never
						// reach the dials or the part slider.
						if (touchPos.x > 690 && origX > 690 && !dragged && !switchingType) {
							if (event.type == 1) {
								isDown = false;
								lastUp = touchPos.x;
								if ((lastDown - lastUp) < 12f
										&& (lastDown - lastUp) > -12f) {
									// the right-hand buttons have no action on this screen
									if (touchPos.y < 280
											&& touchPos.y > 205) {
									} else {
										if (touchPos.y < 200
												&& touchPos.y > 140) {
										} else {
											if (touchPos.y < 145
													&& touchPos.y > 80) {
											}
										}
									}
								}
							}
						} else {
							if (presentSetupType != -1 || dragged || switchingType) {
								// Only setup types 0 and 1 react to touches here.
								if (presentSetupType < 5) {
									if (presentSetupType == 0) {
										if ((event.type == 1 && dragged) || event.type == 2) {
											// Touching the left half of the type band picks the
											// r/g/b set; the right half picks pr/pg/pb.
											if (touchPos.x>200 && touchPos.x<600 && touchPos.y > 80 && touchPos.y<150 && !dragged) {
												if (event.type == 1)
												switchingType = false;
												if (touchPos.x < 400) {
													typeToModify = 0;
												} else {
													typeToModify = 1;
												}
											} else {
												if (switchingType) {
												} else {
													// If no dial owns this pointer, colorToModify keeps
													// its previous value.
													for (int p = 0; p < 3; p++) {
														if (pointmod[p] == event.pointer) {
															colorToModify = p;
															break;
														}
													}

													// On release the channel is stored under a key built
													// from vC and vI. The dial's pointer is cleared to
													// -1 so later events from that pointer no longer
													// drive it.
													if (event.type == 1) {
														dragged = false;
														if (typeToModify == 0) {
															if (colorToModify == 0) {
																pointmod[0] = -1;
																ObscuredSharedPreferences.putFloat(DragRace.this,
																		"vR[" + dr[myD].vC + "]["
																		+ dr[myD].vI + "]", dr[myD].r);
															} else {
																if (colorToModify == 1) {
																	pointmod[1] = -1;
																	ObscuredSharedPreferences.putFloat(DragRace.this,
																			"vG[" + dr[myD].vC + "]["
																			+ dr[myD].vI + "]", dr[myD].g);
																} else {
																	if (colorToModify == 2) {
																		pointmod[2] = -1;
																		ObscuredSharedPreferences.putFloat(DragRace.this,
																				"vB["+ dr[myD].vC + "]["
																						+ dr[myD].vI + "]", dr[myD].b);
																	}
																}
															}
														} else {
															if (colorToModify == 0) {
																pointmod[0] = -1;
																ObscuredSharedPreferences.putFloat(DragRace.this,
																		"vPR[" + dr[myD].vC + "]["
																		+ dr[myD].vI + "]", dr[myD].pr);
															} else {
																if (colorToModify == 1) {
																	pointmod[1] = -1;
																	ObscuredSharedPreferences.putFloat(DragRace.this,
																			"vPG[" + dr[myD].vC + "]["
																			+ dr[myD].vI + "]", dr[myD].pg);
																} else {
																	if (colorToModify == 2) {
																		pointmod[2] = -1;
																		ObscuredSharedPreferences.putFloat(DragRace.this,
																				"vPB[" + dr[myD].vC + "]["
																				+ dr[myD].vI + "]", dr[myD].pb);
																	}
																}
															}
														}
													} else {
														dragged = true;
													}

													adj[colorToModify] = touchPos.x
															- centerX[colorToModify];
													opp[colorToModify] = touchPos.y
															- centerY;
													// Converts the touch into a clockwise angle from the
													// top of the dial. Top is 0, right is 90, bottom is
													// 180 and left is 270.
													ang[colorToModify] = (float) Math
															.toDegrees(Math.atan(opp[colorToModify]
																	/ adj[colorToModify]));
													if (adj[colorToModify] >= 0) {
														if (opp[colorToModify] <= 0) {
															angout[colorToModify] = 90-ang[colorToModify]*-1;
														} else {
															angout[colorToModify] = 90 + ang[colorToModify];
														}
													} else if (opp[colorToModify] <= 0) {
														angout[colorToModify] = 90-ang[colorToModify]*-1 + 180;
													} else {
														angout[colorToModify] = 90 + ang[colorToModify] + 180;
													}
													// keep the dial from wrapping past the top
													if (anglast[colorToModify] > 270 && angout[colorToModify] < 180) {
														angout[colorToModify] = 355f;

													} else {
														if (
																anglast[colorToModify] < 90 && angout[colorToModify] >180
																) {
															angout[colorToModify] = 5f;
														} else {
															anglast[colorToModify] = angout[colorToModify];
														}

													}

													// The angle maps linearly onto the colour channel,
													// so 90 degrees gives 0.25. A pinned dial gives
													// about 0.014 or 0.986.
													if (typeToModify == 0) {
														if (colorToModify == 0) {
															dr[myD].r = angout[colorToModify]
																	/ 360f;
														} else {
															if (colorToModify == 1) {
																dr[myD].g = angout[colorToModify]
																		/ 360f;
															} else {
																if (colorToModify == 2) {
																	dr[myD].b = angout[colorToModify]
																			/ 360f;
																}
															}
														}
													} else {
														if (colorToModify == 0) {
															dr[myD].pr = angout[colorToModify]
																	/ 360f;
														} else {
															if (colorToModify == 1) {
																dr[myD].pg = angout[colorToModify]
																		/ 360f;
															} else {
																if (colorToModify == 2) {
																	dr[myD].pb = angout[colorToModify]
																			/ 360f;
																}
															}
														}
													}

													System.out.println("r is " + dr[myD].r + " g is " + dr[myD].g + " b is " + dr[myD].b + " pr is " + dr[myD].pr + " pg is " + dr[myD].pg + " pb is " + dr[myD].pb);
												}
											}
										}
									} else {
										if (presentSetupType == 1) {
											if (event.type == 2) {
												if (origX > 110 & origX < 690) {
													dragged = true;
													if (!(slideScreenAmt < 0 && touchPos.x - lastDrag > 0)
															&& !(slideScreenAmt > 0 && touchPos.x - lastDrag < 0)) {
														slideScreenAmt = touchPos.x - lastDrag;
													}
													slideScreenAmt = touchPos.x - lastDrag;
												}
												lastDrag = touchPos.x;
											}
											if (event.type == 1) {
												isDown = false;
												lastUp = touchPos.x;
												if ((lastDown - lastUp) < 12f
														&& (lastDown - lastUp) > -12f) {
													// Taps above 280 step through parts, bounded by 0
													// and partCost.length - 1. Any other release there
													// calls SetPartSnap.
													if (touchPos.y < 280) {
														if (touchPos.x > 180 && touchPos.x < 300 && !dragged) {
															if (snappingTo < partCost.length-1) {
																snappingTo++;
																snapToPart = true;
															}
														} else {
															if (touchPos.x > 600 && touchPos.x < 650 && !dragged) {
																if (snappingTo > 0) {
																	snappingTo--;
																	snapToPart = true;
																}
															} else {
																SetPartSnap();
															}
														}
													} else {
														// a stored value means this part is already owned
														if (ObscuredSharedPreferences.getInt(DragRace.this,
																"vpB" + "["
																	+ (dr[myD].vC) + "][" + (dr[myD].vI)
																	+ "][" + (snappingTo) + "]", -1) > -1) {
															setupPartBuy(false,0);
														} else {
															setupPartBuy(true,partCost[snappingTo]);
														}
													}
												} else {
													SetPartSnap();
												}
											}
										}

									}
								}
							}

						}
					}
				}
			}
		}
	}
}
