package com.talnenia.db.main;

import com.talnenia.db.GLGame;
import com.talnenia.db.GLGraphics;
import com.talnenia.db.Input;
import com.talnenia.db.Screen;
import java.util.List;

// Touch handling for the setup screen in the GameInstance screen, and the helpers that buy
// and load setup parts.
public class DragRace extends GLGame {

	/**
	 * Setup screen: touches are read in the 800x480 virtual space, and the first matching screen
	 * region in updateSetup handles each event.
	 */
	public class GameInstance extends Screen {
		int length;
		Input.TouchEvent event;
		List<Input.TouchEvent> touchEvents;
		public GLGraphics glGraphics;
		boolean isDown = false;
		float slideInPartTrackY = 0;
		int presentSubSetupType;
		boolean tractorTransitionDirection;
		boolean nextClass;

		/**
		 * Regions are tested in order, so earlier ones take priority. A release counts as a tap
		 * when it lands within 12 virtual pixels of the press horizontally; otherwise SetPartSnap
		 * runs instead.
		 */
		public void updateSetup(float deltaTime) {
			touchEvents = game.getInput().getTouchEvents();
			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				// Any touch event resets the idle counter.
				idleCount = 0f;
				event = touchEvents.get(i); 
				// scale to the 800x480 virtual resolution
				touchPos.x = ((float) event.x / glGraphics.getWidth())
						* 800f;
				// Y is flipped so it grows upward: a raw y of 0 maps to 480, and the bottom edge
				// maps to 0.
				touchPos.y = (1 - ((float) event.y / glGraphics.getHeight())) * 480f;
				if (event.type == Input.TouchEvent.TOUCH_DOWN) {
					isDown = true;
					snapToPart = true;
					checkIfUpIsForClick = false;
					lastDown = touchPos.x;
					lastDrag = touchPos.x;
					origX = touchPos.x;
					origY = touchPos.y;
					showPartName = false;
				}
				// Bottom strip. The left and right thirds always respond here; the middle third
				// responds only when presentSetupType is -1.
				if (touchPos.y < 80&&(touchPos.x<266||touchPos.x>534||presentSetupType==-1)&&!dragged) {
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown = false;
						lastUp = touchPos.x;
						if (lastDown - lastUp < 12
								&& lastDown - lastUp > -12) {
							playSound(Assets.blip);
							if (touchPos.x<266){
								if (lastState==9) {
								state = 9;	
								}else if (lastState==6) {
									state = 6;
								}
							}else if (touchPos.x<534){
								GoBuyMoneyInRace(25000);
							}else {
								state = 7;
							}
								// ResetSetup runs after every tap in this strip, even when
								// lastState is neither 9 nor 6 and state is unchanged.
								ResetSetup();
						}else {
							SetPartSnap();
						} 
					}
				}else if (touchPos.y > 384 && !dragged
						&&!doingSetupOption) { 
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown=false;
							// Top strip: the top-left corner sets nextClass. Anywhere else, x
							// below 200 picks the opposite transition direction. Both paths store
							// the current height before the transition starts.
							if (touchPos.y > 460
								&& touchPos.x < 400) {
							SmokeCreate();
							changedSetupTractor = false;
							tractorSetupTransition = true;
							ResetSetup();
							updatesetup_tractorAngleIncreasing = true;
							angleAmt = upAmt = 20;
							updateSetupAccel = 0.1f;
							minY = -1000000f;
							ObscuredSharedPreferences.putFloat(DragRace.this, "height[" + dr[myD].vC + "]["
									+ dr[myD].vI + "]", dr[myD].height);
							tractorTransitionDirection = true;
							nextClass = true;
						} else {
							SmokeCreate();
							changedSetupTractor = false;
							tractorSetupTransition = true;
							ResetSetup();
							updatesetup_tractorAngleIncreasing = true;
							angleAmt = upAmt = 20;
							updateSetupAccel = 0.1f;
							minY = -1000000f;
							ObscuredSharedPreferences.putFloat(DragRace.this, "height[" + dr[myD].vC + "]["
									+ dr[myD].vI + "]", dr[myD].height);
							if (touchPos.x < 200) {
								tractorTransitionDirection = false;
							} else {
								tractorTransitionDirection = true;
							}
						}
					}
				}else if (touchPos.x < 110 && origX < 110
						&& !dragged) {
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown = false;
						lastUp = touchPos.x;
						if (lastDown - lastUp < 12
								&& lastDown - lastUp > -12) {
							if (touchPos.y > 200
									&& touchPos.y < 277) {
								if (presentSetupType != 2) {
									SelectSetupCategory(2, 4);
								}
							} else if (touchPos.y > 280
									&& touchPos.y < 330) {
								if (presentSetupType != 1) {
									SelectSetupCategory(1, 4);
								}
							} else if (touchPos.y > 335
									&& touchPos.y < 400) {
								if (presentSetupType != 0) {
									SelectSetupCategory(0, 5);
								}
							}
						} else {
							SetPartSnap();
						}
					}
				}else if (touchPos.x > 690 && origX > 690
						&& !dragged) {
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown = false;
						lastUp = touchPos.x;
						if (lastDown - lastUp < 12
								&& lastDown - lastUp > -12) {
							if (touchPos.y > 200
									&& touchPos.y < 277) {
								ResetSetup();
								state = 3;
							} else if (touchPos.y > 280
									&& touchPos.y < 330) {
								SelectSetupCategory(4, 4);
							} else if (touchPos.y > 335
									&& touchPos.y < 400) {
								SelectSetupCategory(3, 4);
							}
						} else {
							SetPartSnap();
						}
					}
				} else if (presentSetupType == -1 && !dragged) {
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown = false;
						lastUp = touchPos.x;
						if (lastDown - lastUp < 12
								&& lastDown - lastUp > -12
								&& money >= dr[myD].damagecost
								&& dr[myD].damage > 0) {
							playSound(Assets.blip);
							MoneyRm mm = new MoneyRm();
							mm.moneyRemoved = dr[myD].damagecost;
							Thread mmm = new Thread(mm);
							mmm.start();
							dr[myD].damage = 0;
							dr[myD].damagecost = 0;
							ObscuredSharedPreferences.putFloat(DragRace.this, "damage[" + dr[myD].vC
									+ "][" + dr[myD].vI + "]", 0);
							ObscuredSharedPreferences.putInt(DragRace.this, "damagecost[" + dr[myD].vC
									+ "][" + dr[myD].vI + "]", 0);
						}
					}

				} else if (presentSetupType < 5) {
					// A drag counts only when the touch began between the two side columns.
					if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
						if (origX > 110
								& origX < 690) {
							dragged = true;
							if (!(slideScreenAmt < 0&&touchPos.x - lastDrag>0)&&!(slideScreenAmt > 0&&touchPos.x - lastDrag<0)) {
								slideScreenAmt = (touchPos.x - lastDrag);
							}
							slideScreenAmt = (touchPos.x - lastDrag);
						}
						lastDrag = touchPos.x;
					}
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown = false;
						lastUp = touchPos.x;
						if (lastDown - lastUp < 12
								&& lastDown - lastUp > -12) {
							// The upper area holds the arrows that step snappingTo, bounded to 0
							// through partCost.length - 1. The lower area buys or loads the
							// selected part.
							if (touchPos.y > 180) {
								if (touchPos.x > 180
										&& touchPos.x < 300
										&& !dragged) {
									if (snappingTo < partCost.length - 1) {
										snappingTo++;
										snapToPart = true;
									}
								} else if (touchPos.x > 600
										&& touchPos.x < 650
										&& !dragged) {
									if (snappingTo > 0) {
										snappingTo--;
										snapToPart = true;
									}
								} else {
									SetPartSnap();
								}
							} else {
								if (presentSetupType == 0) {
									// For type 0, slots 0 and 3 are keyed by dr[myD].mI as well;
									// other slots use a fixed 0. A stored value above -1 means
									// owned, so setupPartBuy loads it free.
									if (snappingTo == 0) {
										if (ObscuredSharedPreferences.getInt(DragRace.this, "mpB["
												+ dr[myD].vC + "][" + dr[myD].vI
												+ "][" + dr[myD].mI + "]["
												+ snappingTo + "]", -1)>-1) {
											setupPartBuy(false, 0);
										}else {
											setupPartBuy(true, partCost[snappingTo]);
										}
									} else if (snappingTo == 3) {
										if (ObscuredSharedPreferences.getInt(DragRace.this, "mpB["
												+ dr[myD].vC + "][" + dr[myD].vI
												+ "][" + dr[myD].mI + "]["
												+ snappingTo + "]", -1)>-1) {
											setupPartBuy(false, 0);
										}else {
											setupPartBuy(true, 
													partCost[snappingTo]);
										}
									} else if (snappingTo == 4) {
										if (ObscuredSharedPreferences.getInt(DragRace.this, "pB["
												+ dr[myD].vC + "][" + dr[myD].vI
												+ "][" + 0 + "]["
												+ snappingTo + "]", -1)>-1) {
											setupPartBuy(false, 0);
										}else {
											setupPartBuy(true, partCost[snappingTo]);
										}
									} else {
										if (ObscuredSharedPreferences.getInt(DragRace.this, "pB["
												+ dr[myD].vC + "][" + dr[myD].vI
												+ "][" + 0 + "]["
												+ snappingTo + "]", -1)>-1) {
											setupPartBuy(false, 0);
										}else {
											setupPartBuy(true, partCost[snappingTo]);
										}
									}
								} else if (presentSetupType == 1) {
									if (ObscuredSharedPreferences.getInt(DragRace.this, "mB["
											+ dr[myD].vC + "][" + dr[myD].vI
											+ "][" + snappingTo + "]", -1)>-1) {
										setupPartBuy(false, 0);
									}else {
										setupPartBuy(true, partCost[snappingTo]);
									}
								} else if (presentSetupType == 2) {
									if (ObscuredSharedPreferences.getInt(DragRace.this, "pB["
											+ dr[myD].vC + "][" + dr[myD].vI
											+ "][" + 2 + "]["
											+ snappingTo + "]", -1)>-1) {
										setupPartBuy(false, 0);
									}else {
										setupPartBuy(true, partCost[snappingTo]);
									}
								} else if (presentSetupType == 3) {
									if (presentSubSetupType>-1) {
										setupSubPartBuy();
									}else {
										if (snappingTo < 3) {
											if (snappingTo == 0) {
												SelectSetupCategory(10, 3);
											} else if (snappingTo == 1) {
												SelectSetupCategory(10, 4);
											} else if (snappingTo == 2) {
												SelectSetupCategory(10, 5);
											} else {
												SelectSetupCategory(10, 6);
											}
										} else {
											// A one-time purchase for 5000: it applies only while
											// the key is unset. The value is stored, the category
											// is reselected, and the vehicle is reloaded so the
											// change takes effect.
											if (ObscuredSharedPreferences.getInt(DragRace.this, "port["
													+ dr[myD].vC + "][" + dr[myD].vI
													+ "][" + dr[myD].mI + "]", -1) < 0
													&& money >= 5000) {
												{
													MoneyRm mm = new MoneyRm();
													mm.moneyRemoved = 5000;
													Thread mmm = new Thread(mm);
													mmm.start();
												}
												dr[myD].port = 1;
												ObscuredSharedPreferences.putInt(DragRace.this, "port[" 
														+ dr[myD].vC + "][" + dr[myD].vI
														+ "][" + dr[myD].mI + "]", 1);
												SelectSetupCategory(3, 3);

												LoadVehicle(myD, me,
														"updateSetup()", false);
											}
										}
									}
								} else if (presentSetupType == 4) {
									if (presentSubSetupType>-1) {
										setupSubPartBuy();
									}else {
										if (snappingTo < 3) {
											if (snappingTo == 0) {
												SelectSetupCategory(11, 2);
											} else if (snappingTo == 1) {
												SelectSetupCategory(11, 7);
											} else {
												// Here the second argument comes from the vehicle's
												// current bore value.
												SelectSetupCategory(11, dr[myD].bore);
											}
										} else {
											if (ObscuredSharedPreferences.getInt(DragRace.this, "bore["
													+ dr[myD].vC + "][" + dr[myD].vI
													+ "][" + dr[myD].mI + "]", -1) < 0
													&& money >= 5000) {
												{
													MoneyRm mm = new MoneyRm();
													mm.moneyRemoved = 5000;
													Thread mmm = new Thread(mm);
													mmm.start();
												}
												dr[myD].bore = 1;
												ObscuredSharedPreferences.putInt(DragRace.this, "bore[" 
														+ dr[myD].vC + "][" + dr[myD].vI
														+ "][" + dr[myD].mI + "]", 1);
												SelectSetupCategory(4, 3);

												LoadVehicle(myD, me,
														"updateSetup()", false);
											}
										}
									}
								} 
								// This is set after any tap in the lower area, even when a
								// purchase was refused.
								showPartName = true;
							}
							dragged = false;
						} else {
							SetPartSnap();
						}
					}
				} else if (presentSetupType == 5) {
					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown = false;
						lastUp = touchPos.x;
						if (lastDown - lastUp < 6f) {
							// a tap needs no action in this setup type
						}
					}
				}
			}
		}
		
		/**
		 * The affordability check uses partCost[snappingTo] but deducts moneyCost; every charging
		 * caller passes that same value. Without enough money, only a click plays and no load
		 * starts. With charge false, an owned part loads at no cost.
		 */
		public void setupPartBuy(boolean charge, int moneyCost) {
			if (charge) {
				if (money >= partCost[snappingTo]) {
					{
						MoneyRm mm = new MoneyRm();
						mm.moneyRemoved = moneyCost;
						Thread mmm = new Thread(mm);
						mmm.start();
					}
					loadPart = true;
					// Start point of the load animation: the list scroll plus the part's x and its
					// extra x offset.
					loadPartX = presentSetupScrlAmt
							+ partX[snappingTo] + partXAddtl[snappingTo];
					loadPartY = setupPartY
							- slideInPartTrackY;
					loadPartW = partW[snappingTo];
					loadPartH = partH[snappingTo];
					loadPartUp = true;
					loadPartRight = true;
				}else {
					playSound(Assets.click);
				}
			}else {
				loadPart = true;
				loadPartX = presentSetupScrlAmt
						+ partX[snappingTo] + partXAddtl[snappingTo];
				loadPartY = setupPartY
						- slideInPartTrackY;
				loadPartW = partW[snappingTo];
				loadPartH = partH[snappingTo];
				loadPartUp = true;
				loadPartRight = true;
			}
		}

		/**
		 * Buys or loads a part inside a subcategory. Ownership is keyed by presentSubSetupType and
		 * snappingTo, and -1 means not bought.
		 */
		public void setupSubPartBuy() {
			if (ObscuredSharedPreferences.getInt(DragRace.this, "mpb[" + dr[myD].vC
					+ "][" + dr[myD].vI + "]["
					+ dr[myD].mI + "][" + presentSubSetupType + "][" + snappingTo + "]", -1)==-1) {
				if (money >= partCost[snappingTo]) {
					{
						MoneyRm mm = new MoneyRm();
						mm.moneyRemoved = partCost[snappingTo];
						Thread mmm = new Thread(mm);
						mmm.start();
					}
					loadPart = true;
					loadPartX = presentSubSetupScrlAmt
							+ partX[snappingTo];
					// Sub-parts are stacked vertically, so each one is offset by its gap times its
					// multiplier.
					loadPartY = setupPartY
							- slideInPartTrackY + (partYGap[snappingTo] * partMult[snappingTo]);
					loadPartW = partW[snappingTo];
					loadPartH = partH[snappingTo];
					loadPartUp = true;
					loadPartRight = true;
				}else {
					playSound(Assets.click);
				}
			}else {
				loadPart = true;
				loadPartX = presentSubSetupScrlAmt
						+ partX[snappingTo];
				loadPartY = setupPartY
						- slideInPartTrackY + (partYGap[snappingTo] * partMult[snappingTo]);
				loadPartW = partW[snappingTo];
				loadPartH = partH[snappingTo];
				loadPartUp = true;
				loadPartRight = true;
			}
		}

	}

}
