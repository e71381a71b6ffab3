package com.talnenia.db.main;

import com.talnenia.db.GLGame;
import com.talnenia.db.GLGraphics;
import com.talnenia.db.Input;
import com.talnenia.db.PLib;
import com.talnenia.db.Screen;
import java.util.List;

// This file shows part of the DragRace class: the pit screen's touch handling, part upgrades and repairs.
// Members used here, declared elsewhere in the class:
//   public void ChangeState(int state)
//   public void GoBuyMoneyInRace(int arg1)
//   public void SetReactionTime(int i)
//   public void AccelCalculate(int i)
//   public void BracketCount(float f)
//   public void GoToRace(float f)
//   public void playSound(Sound sound)
//   public void playSound(Sound sound, float f, int i)
//   public void playSound(Sound sound, float f, float f1)
//   public class MoneyRm implements Runnable
public class DragRace extends GLGame {

    /**
     * Runs one of two per-driver calculations on its own thread so the pit touch handler does not
     * wait for it. task must be set before the thread starts; the default -1 matches no case and
     * does nothing.
     */
    public class OffloadThread implements Runnable {
        public final static int OFFLOAD_ACCELCALCULATE = 0, OFFLOAD_SETREACTIONTIME = 1;
        public int task = -1;
        public int arg = 0;

        @Override
        public void run() {
            switch (task) {
                case OFFLOAD_ACCELCALCULATE:
                    AccelCalculate (arg);
                    break;
                case OFFLOAD_SETREACTIONTIME:
                    SetReactionTime (arg);
                    break;
            }
        }
    }

	public class GameInstance extends Screen {

		Input.TouchEvent event;

		public GLGraphics glGraphics;

		int length;
		List<Input.TouchEvent> touchEvents;

        /**
         * Maps a pit slot 0 to 5 to the part index used with motorPartL, motorPartHealth,
         * motorPart and pitUpgradeCost.
         */
        int[] sPPC;
        /**
         * Set when a four-entry repair pays for at least one entry in the current step; reset at
         * the start of each repair step.
         */
        boolean didAFix;

        /**
         * Handles pit touches, then runs one step of any ongoing repair. Each step charges money,
         * so a held press keeps repairing frame after frame until money runs short, the part is
         * full, or a type 1 event clears fixingPart.
         */
        public void updatePit(float elapsedTime) {
            touchEvents = game.getInput().getTouchEvents();
            // Bracket time still advances while in the pit.
            BracketCount(elapsedTime);
            len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);
                // Maps screen pixels to an 800x480 space with y pointing up, e.g. event.x 540 on a
                // 1080-wide screen gives 400, and event.y 0 gives 480.
                touchPos.x = ((float) event.x / (float) glGraphics.getWidth()) * 800;
                touchPos.y = (1.0f - ((float) event.y / (float) glGraphics.getHeight())) * 480;
                System.out.println("y is " + touchPos.y);
                // The first type 0 tap on a slot only selects it; a second tap on the same slot
                // sets okToUpgrade so the release can buy.
                if (event.type == 0) {
                    // The strip below y 80 is the button bar and selects nothing.
                    if (!(touchPos.y < 80)) {
                        // The lower row holds slots 3 to 5 and the upper row slots 0 to 2; columns
                        // split the 800 width in thirds at 266 and 533.
                        if (touchPos.y < 240) {
                            if (touchPos.x < 266) {
                                if (selectedPitPart == 3) {
                                    okToUpgrade = true;
                                } else {
                                    okToUpgrade = false;
                                    selectedPitPart = 3;
                                }
                            } else if (touchPos.x < 533) {
                                if (selectedPitPart == 4) {
                                    okToUpgrade = true;
                                } else {
                                    okToUpgrade = false;
                                    selectedPitPart = 4;
                                }
                            } else {
                                if (selectedPitPart == 5) {
                                    okToUpgrade = true;
                                } else {
                                    okToUpgrade = false;
                                    selectedPitPart = 5;
                                }
                            }
                            if (partFailed && partThatFailed == selectedPitPart) {
                                fixingBrokenPart = true;
                            } else {
                                fixingBrokenPart = false;
                            }
                            // Level 4 is the top. At it upgradeCost keeps its previous value and
                            // only maxUpgrade changes.
                            if (dr[myD].motorPartL[sPPC[selectedPitPart]] < 4) {
                                upgradeCost = PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]];
                                maxUpgrade = false;
                            } else {
                                maxUpgrade = true;
                            }
                        } else {
                            if (touchPos.x < 266) {
                                if (selectedPitPart == 0) {
                                    okToUpgrade = true;
                                } else {
                                    okToUpgrade = false;
                                    selectedPitPart = 0;
                                }
                            } else if (touchPos.x < 533) {
                                if (selectedPitPart == 1) {
                                    okToUpgrade = true;
                                } else {
                                    okToUpgrade = false;
                                    selectedPitPart = 1;
                                }
                            } else {
                                if (selectedPitPart == 2) {
                                    okToUpgrade = true;
                                } else {
                                    okToUpgrade = false;
                                    selectedPitPart = 2;
                                }
                            }
                            if (partFailed && partThatFailed == sPPC[selectedPitPart]) {
                                fixingBrokenPart = true;
                            } else {
                                fixingBrokenPart = false;
                            }
                            if (dr[myD].motorPartL[sPPC[selectedPitPart]] < 4) {
                                upgradeCost = PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]];
                                maxUpgrade = false;
                            } else {
                                maxUpgrade = true;
                            }
                        }
                        System.out.println("" + touchPos.x + " - " + pitItemX[selectedPitPart]);
                        // A press in the left part of the selected item's box, offset under 60 in
                        // half-scale coordinates, starts the repair handled after the loop.
                        if (((touchPos.x / 2) - (pitItemX[selectedPitPart] * 2)) < 120
                                && ((240 - (touchPos.y / 2)) - (pitItemY[selectedPitPart] * 2)) < 80
                                && ((touchPos.x / 2) - (pitItemX[selectedPitPart] * 2)) < 60) {
                            fixingPart = true;
                        }
                    }
                } else if (event.type == 2) {
                    // A drag step that would leave the range from -30 to the last item's Y plus
                    // 120 is dropped whole rather than clamped.
                    if (pitYScroll + (touchPos.y - lastY) > -30
                            && pitYScroll + (touchPos.y - lastY) < pitItemY[pitItemY.length - 1] + 120) {
                        pitYScroll += touchPos.y - lastY;
                    }
                    // Half of the latest drag delta.
                    snapY = (touchPos.y - lastY) * 0.5f;
                    lastY = touchPos.y;
                } else if (event.type == 1) {
                    // Any type 1 event ends a held repair.
                    fixingPart = false;
                    // A release in the bottom 60 units acts on the bar buttons.
                    if (touchPos.y < 60) {   //---Buy money/go back---
                        if (!doingPracticePit) {
                            if (touchPos.x < 532) {
                                // Acceleration is recomputed for the player's driver before
                                // leaving so upgrades made here take effect.
                                OffloadThread offload = new OffloadThread();
                                Thread offloadThread = new Thread(offload);
                                offload.task = OffloadThread.OFFLOAD_ACCELCALCULATE;
                                offload.arg = myD;
                                offloadThread.start();
                                // A visit from the tournament returns to state 8; otherwise back
                                // to 9 if that was the previous state, else 6.
                                if (intoGarageFromTournament) {
                                    playSound(Assets.blip);
                                    intoGarageFromTournament = false;
                                    state = 8;
                                } else {
                                    playSound(Assets.blip);
                                    if (lastState == 9) {
                                        state = 9;
                                    } else {
                                        state = 6;
                                    }
                                }
                            } else if (touchPos.x < 532) {   //---Buy money---
                                playSound(Assets.blip);
                                if (!intoGarageFromTournament) {
                                   countBracketTime = false;
                                }
                                GoBuyMoneyInRace(100000);
                            } else {
                                // Right-hand button: state 7 normally, or straight into the race
                                // when the visit came from the tournament.
                                if (!intoGarageFromTournament) {
                                    playSound(Assets.blip);
                                    ChangeState(7);
                                } else {
                                    playSound(Assets.blip);
                                    showBracketRepairWarningBeforeRace = false;
                                    intoGarageFromTournament = false;
                                    GoToRace(elapsedTime);
                                    ChangeState(1);
                                }
                            }
                        } else {
                            // In the practice pit any bar release returns to the race in state 1.
                            doingPracticePit = false;
                            touchedGas = true;
                            state = 1;
                        }
                    } else {
                        System.out.println("okToUpgrade is " + okToUpgrade);
                        // A purchase needs the second tap, a release on the right part of the item
                        // (offset over 60), a level below 5 and enough money for the cost at the
                        // current level.
                        if (okToUpgrade) { //---buy or replace with money---
                            System.out.println("" + touchPos.x + " - " + pitItemX[selectedPitPart]);
                            if ((touchPos.x / 2) - pitItemX[selectedPitPart] < 120
                                    && (240 - (touchPos.y / 2)) - pitItemY[selectedPitPart] < 80
                                    && ((touchPos.x / 2) - pitItemX[selectedPitPart]) > 60
                                    && dr[myD].motorPartL[sPPC[selectedPitPart]] < 5
                                    && money >= PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]]) {
                                playSound(Assets.blip);
                                // The money is removed on its own thread.
                                MoneyRm rm = new MoneyRm();
                                rm.moneyRemoved = PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]];
                                new Thread(rm).start();

                                OffloadThread offload = new OffloadThread();
                                Thread offloadThread = new Thread(offload);
                                offload.task = OffloadThread.OFFLOAD_ACCELCALCULATE;
                                offload.arg = myD;
                                offloadThread.start();

                                // An upgrade also restores all four health entries to full and
                                // persists them.
                                dr[myD].motorPartL[sPPC[selectedPitPart]]++;
                                for (int i1 = 0; i1 < 4; i1++) {
                                    dr[myD].motorPartHealth[sPPC[selectedPitPart]][i1] = 1.0f;
                                }
                                // Slot 5 covers motor parts 0 and 1 together, so both are written.
                                if (selectedPitPart == 5) {
                                    for (int i1 = 0; i1 < 4; i1++) {
                                        // Keys are built from vC, vI, mI, part index, motorPart
                                        // and entry; pC keys hold health and pL keys hold the
                                        // level.
                                        ObscuredSharedPreferences.putFloat(DragRace.this, "pC[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][0]["
                                                + dr[myD].motorPart[0] + "][" + i1 + "]", 1.0f);
                                        ObscuredSharedPreferences.putFloat(DragRace.this, "pC[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][1]["
                                                + dr[myD].motorPart[1] + "][" + i1 + "]", 1.0f);
                                    }
                                    for (int i1 = 0; i1 < 4; i1++) {
                                        ObscuredSharedPreferences.putInt(DragRace.this, "pL[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][0]["
                                                + dr[myD].motorPart[0] + "]", dr[myD].motorPartL[0]);
                                        ObscuredSharedPreferences.putInt(DragRace.this, "pL[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][1]["
                                                + dr[myD].motorPart[1] + "]", dr[myD].motorPartL[1]);
                                    }
                                } else {
                                    for (int i1 = 0; i1 < 4; i1++) {
                                        ObscuredSharedPreferences.putFloat(DragRace.this, "pC[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "]["
                                                + sPPC[selectedPitPart] + "][" + dr[myD].motorPart[sPPC[selectedPitPart]] + "][" + i1 + "]", 1.0f);
                                    }
                                    for (int i1 = 0; i1 < 4; i1++) {
                                        ObscuredSharedPreferences.putInt(DragRace.this, "pL[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "]["
                                                + sPPC[selectedPitPart] + "][" + dr[myD].motorPart[sPPC[selectedPitPart]] + "]", dr[myD].motorPartL[sPPC[selectedPitPart]]);
                                    }
                                }

                                // Refresh the cost and max flag for the new level.
                                if (dr[myD].motorPartL[sPPC[selectedPitPart]] < 4) {
                                    upgradeCost = PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]];
                                    maxUpgrade = false;
                                } else {
                                    maxUpgrade = true;
                                }
                            }
                        }
                    }
                }

            }
            if (fixingPart) {
                didAFix = false;
                // Repairing the failed part clears the failure both in memory and in preferences.
                if (fixingBrokenPart) {
                    partFailed = false;
                    ObscuredSharedPreferences.putBoolean(DragRace.this, "partFailed", false);
                }
                // These slots repair all four health entries. Each step costs one eightieth of the
                // upgrade cost at the current level, e.g. 8000 gives 100 per entry, and adds 0.5
                // capped at 1.
                if (selectedPitPart == 1 || selectedPitPart == 2 || selectedPitPart == 4 || selectedPitPart == 5) { //then fix all four of that part
                    for (int i = 0; i < 4; i++) {
                        if (dr[myD].motorPartHealth[sPPC[selectedPitPart]][i] < 1) {
                            // Stops at the first entry that cannot be paid for; entries already
                            // paid in this step keep their repair.
                            if (money < PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]] / 80) {
                                fixingPart = false;
                                break;
                            } else {
                                MoneyRm rm = new MoneyRm();
                                rm.moneyRemoved = PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]] / 80;
                                new Thread(rm).start();
                                // Slot 5 raises motor parts 0 and 1 together, and part 0 alone
                                // decides when both are capped.
                                if (selectedPitPart == 5) {
                                    dr[myD].motorPartHealth[0][i] += 0.5f;
                                    dr[myD].motorPartHealth[1][i] += 0.5f;
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "pC[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][0]["
                                            + dr[myD].motorPart[0] + "][" + i + "]", dr[myD].motorPartHealth[0][i]);
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "pC[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][1]["
                                            + dr[myD].motorPart[1] + "][" + i + "]", dr[myD].motorPartHealth[1][i]);
                                    if (dr[myD].motorPartHealth[0][i] >= 1) {
                                        dr[myD].motorPartHealth[0][i] = 1f;
                                        dr[myD].motorPartHealth[1][i] = 1f;
                                    }
                                } else {
                                    dr[myD].motorPartHealth[sPPC[selectedPitPart]][i] += 0.5f;
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "pC[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "]["
                                            + sPPC[selectedPitPart] + "][" + dr[myD].motorPart[sPPC[selectedPitPart]] + "][" + i + "]", 1.0f);
                                    if (dr[myD].motorPartHealth[sPPC[selectedPitPart]][i] >= 1) {
                                        dr[myD].motorPartHealth[sPPC[selectedPitPart]][i] = 1f;
                                    }
                                }
                                didAFix = true;
                            }
                        }
                    }
                    // Nothing needed repair, so the repair ends.
                    if (!didAFix) {
                        fixingPart = false;
                    }
                } else {
                    // Other slots have one health entry. Each step costs one twentieth, e.g. 2000
                    // gives 100, and adds 0.125, so a part at 0 needs eight steps to reach full.
                    if (dr[myD].motorPartHealth[sPPC[selectedPitPart]][0] < 1) {
                        if (money < PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]] / 20) {
                            fixingPart = false;
                        } else {
                            MoneyRm rm = new MoneyRm();
                            rm.moneyRemoved = PLib.pitUpgradeCost[sPPC[selectedPitPart]][dr[myD].motorPartL[sPPC[selectedPitPart]]] / 20;
                            new Thread(rm).start();
                            dr[myD].motorPartHealth[sPPC[selectedPitPart]][0] += 0.125f;
                            ObscuredSharedPreferences.putFloat(DragRace.this, "pC[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "]["
                                    + sPPC[selectedPitPart] + "][" + dr[myD].motorPart[sPPC[selectedPitPart]] + "][0]", dr[myD].motorPartHealth[sPPC[selectedPitPart]][0]);
                            // Reaching full ends the repair.
                            if (dr[myD].motorPartHealth[sPPC[selectedPitPart]][0] >= 1) {
                                dr[myD].motorPartHealth[sPPC[selectedPitPart]][0] = 1f;
                                fixingPart = false;
                            }
                        }
                    }
                }
            }
        }

	}
}
