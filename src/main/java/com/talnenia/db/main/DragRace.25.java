package com.talnenia.db.main;

import com.talnenia.db.BLib;
import com.talnenia.db.GLGame;
import com.talnenia.db.GLGraphics;
import com.talnenia.db.Input;
import com.talnenia.db.Screen;
import com.talnenia.db.VLib;
import java.util.List;

public class DragRace extends GLGame {
    float waverate = 0.1f;
    float waveheight = 5f;

    public class GameInstance extends Screen {
        public GLGraphics glGraphics;
        List<Input.TouchEvent> touchEvents;
        Input.TouchEvent event;
        float[] bwX;
        float bgAdjustY, bgAdjustX;
        float landTop, wvsTop, wvsStart;

        float zoomAmt;

        float[] bouyLocX;
        float[] bouyAmtY;
        boolean[] bouyYDir;
        float[][] frontWaterX;

        float[][] storefrontWaterX;

        float[] treebobAmt;
        boolean[] treebobDir;

        float treelightX;
        float[] treelightY;
        int[] treelightT;

        // screen position written by toCart
        float[] oo;

        public void presentMiddle(float delta) {
            //tree and light display
            for (int i = 0; i < 2; i++) {
                // The bob rises and falls by waverate, turning one step past each end, so it runs
                // from just under 0 to just over waveheight.
                if (treebobDir[i]) {
                    treebobAmt[i] += waverate;
                    if (treebobAmt[i] > waveheight) treebobDir[i] = false;
                } else {
                    treebobAmt[i] -= waverate;
                    if (treebobAmt[i] < 0) treebobDir[i] = true;
                }
            }
            sb.beginBatch(Assets.tp);
            // toCart writes its result into oo, so every drawSprite must follow its own toCart
            // call before any other call overwrites oo.
            toCart(1700, 220 - treebobAmt[0], 66, 43, 800, 480);
            sb.drawSprite(oo[0], oo[1], 66, 43, Assets.treeshadow);
            toCart(1695, 240 - treebobAmt[1], 66, 43, 800, 480);
            sb.drawSprite(oo[0], oo[1], 66, 43, Assets.treeshadow);
            toCart(1700, 140 - treebobAmt[0], 66, 99, 800, 480);
            sb.drawSprite(oo[0], oo[1], 66, 99, Assets.tree[0]);

            // -1 draws no light. 0 to 4 draws the single light at that index. 5 draws lights 0 to
            // 3 together. Larger values draw nothing.
            if (treelighton > -1) {
                if (treelighton < 5) {
                    toCart(1700 + treelightX, 130 - treebobAmt[0] + treelightY[treelighton], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[treelighton]]);
                } else if(treelighton==5){
                    toCart(1700 + treelightX, 130 - treebobAmt[0] + treelightY[0], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[0]]);

                    toCart(1700 + treelightX, 130-treebobAmt[0]+treelightY[1], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[1]]);

                    toCart(1700+treelightX, 130-treebobAmt[0]+treelightY[2], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[2]]);

                    toCart(1700+treelightX, 130-treebobAmt[0]+treelightY[3], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[3]]);
                }
            }
            // The second tree is drawn after the first tree's lights, so it covers any overlap.
            toCart(1695, 160 - treebobAmt[1], 66, 99, 800, 480);
            sb.drawSprite(oo[0], oo[1], 66, 99, Assets.tree[1]);
            if (treelighton > -1) {
                if (treelighton < 5) {
                    toCart(1695 + treelightX, 150 - treebobAmt[1]+treelightY[treelighton], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[treelighton]]);
                } else if (treelighton == 5) {
                    toCart(1695+treelightX, 150-treebobAmt[1]+treelightY[0], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[0]]);

                    toCart(1695+treelightX, 150-treebobAmt[1]+treelightY[1], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[1]]);

                    toCart(1695+treelightX, 150-treebobAmt[1]+treelightY[2], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[2]]);

                    toCart(1695+treelightX, 150-treebobAmt[1]+treelightY[3], 37, 31, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 37, 31, Assets.treelight[treelightT[3]]);
                }
            }
            sb.endBatch();
            for (int i=0;i<4;i++) {
                // Once a buoy falls more than 348 units left of cx it jumps 9600 ahead, so four
                // buoys are reused rather than new ones made.
                if ((cx-348)>bouyLocX[i]) bouyLocX[i] += 9600;
                // This moves in 0.25 steps and turns around past ±5, which takes about 40 frames
                // each way.
                if (bouyYDir[i]) {
                    if (bouyAmtY[i] < 5) {
                        bouyAmtY[i] += .25f;
                    } else {
                        bouyYDir[i] = false;
                    }
                } else {
                    if (bouyAmtY[i] > -5) {
                        bouyAmtY[i] -= .25f;
                    } else {
                        bouyYDir[i] = true;
                    }
                }

                sb.beginBatch(water, 1f, 1f, 1f, .4f);
                // The negative height and 0.4 alpha draw a faint flipped copy 40 units above the
                // solid buoy below.
                toCart(bouyLocX[i], bouyAmtY[i] + 260, 25, -25, 800, 480);
                sb.drawSprite(oo[0], oo[1], 25, -25, bouy);
                sb.endBatch();
                sb.beginBatch(water);
                toCart(bouyLocX[i], 220 + bouyAmtY[i], 25, 25, 800, 480);
                sb.drawSprite(oo[0], oo[1], 25, 25, bouy);
                sb.endBatch();
            }

        }

        public void waterPresentFront() {
            //front along bottom
            sb.beginBatch(water);
            toCart(cx - 800, 382 * zoomAmt, 2400 * zoomAmt, 210 * zoomAmt, 800, 480);
            sb.drawSprite(oo[0], oo[1], 2400 * zoomAmt, 210 * zoomAmt, ctrlpanelbg);

            for (int i = 0; i < 10; i++) {
                // These waves sit 15 × zoomAmt below the top edge of the background drawn by
                // presentVenueBack, which uses the same bgAdjustY × 0.583 height.
                toCart(cx + bwX[i] - bgAdjustX, 380 + (bgAdjustY*.583f) - (15*zoomAmt), 273*zoomAmt, 19*zoomAmt, 800, 480);
                sb.drawSprite(oo[0], oo[1], 273 * zoomAmt, 19 * zoomAmt, blackwave);
            }
            sb.endBatch();
        }

        public void waterMenuPresentFront() {
            sb.beginBatch(water);
            for (int i = 0; i < 5; i++) {
                toCart(firstMenuLoc[1] + dr[myD].DISX + BLib.FMX[dr[myD].vC][dr[myD].vI] + frontWaterX[myD][i], dr[myD].DISY + dr[myD].DISH, 87 * BLib.ISM[dr[myD].vC][dr[myD].vI], 10 * BLib.ISM[dr[myD].vC][dr[myD].vI], 800, 480);
                sb.drawSprite(oo[0], oo[1], 87 * BLib.ISM[dr[myD].vC][dr[myD].vI], 10 * BLib.ISM[dr[myD].vC][dr[myD].vI], bluewave);
            }

            sb.endBatch();
        }

        public void waterStorePresentFront(int VS,int myCar) {
            for (int i = 0; i < 5; i++) {
                sb.beginBatch(water, 1f, 1f, 1f, .7f);
                toCart(DISX[myCar] + storefrontWaterX[myCar][i], DISY[myCar] + DISH[myCar] - 5, 87 * BLib.ISM[VS][myCar], 10 * BLib.ISM[VS][myCar], 800, 480);
                sb.drawSprite(oo[0], oo[1], 87 * BLib.ISM[VS][myCar], 10 * BLib.ISM[VS][myCar], bluewave);
                sb.endBatch();
            }
        }

        public void presentVenueBack() {
            //background behind racers
            sb.beginBatch(water);
            doAmt = leftMostFg + 5;
            // doAmt is fixed before the loop, so changing leftMostFg inside it changes which tiles
            // are drawn next frame, not how many are drawn now. Going forward with cx = 4000, the
            // tile at i = 2 ends at 2400, left of 3200, so leftMostFg moves up.
            for (int i = leftMostFg; i < doAmt; i++) {
                fgd = i * 800;
                if (dr[myD].fwd) {
                    if ((fgd - 0) + 800 < (cx - 800)) {
                        leftMostFg++;
                    }
                } else {
                    if (fgd > (cx + (800 * 2))) {
                        leftMostFg--;
                    }
                }

                // Tiles are 804 wide on an 800 step, so each overlaps the next by 4 units.
                toCart(fgd - 0, -0, 804, 380 + (bgAdjustY * .583f), 800, 480);
                sb.drawSprite(oo[0], oo[1], 804, 380 + (bgAdjustY * .583f), ws);
            }
            sb.endBatch();
        }

        public void presentVenueFront() {
            sb.beginBatch(Assets.tp);
            toCart(drFinishLine[1] + 15, 110, 3, 255, 800, 480);
            sb.drawSprite(oo[0], oo[1], 3, 255, -27, Assets.ropeshadow);
            toCart(drFinishLine[1] + 20, 110, 3, 255, 800, 480);
            sb.drawSprite(oo[0], oo[1], 3, 255, -27, Assets.ropeshadow);
            sb.endBatch();
            //sky
            b = dr[myD].tXDelta * .006f;
            if ((b) > 20) {
                b = 20;
            }

            sb.beginBatch(water);
            toCart(cx - b - bgAdjustX, 0 - bgAdjustY, 800 + 40 + (2 * bgAdjustX), 450 - 360 + bgAdjustY, 800, 480);
            sb.drawSprite(oo[0], oo[1], 800 + 40 + (2 * bgAdjustX), 450 - 360 + bgAdjustY, sky);
            sb.endBatch();

            sb.beginBatch(water);
            doAmt = leftMostMg + 6;
            // The bound is doAmt + 6, so 12 tiles are drawn from leftMostMg.
            for (int i = leftMostMg; i < doAmt + 6; i++) {
                // The step is 799 for an 800-wide tile, a 1-unit overlap. Adding cx / 2 makes this
                // layer scroll at half the camera speed.
                mgd = i * 800 - i;
                if (dr[myD].fwd) {
                    if ((mgd + (cx / 2)) + 800 < (cx - 800)) {
                        leftMostMg++;
                    }
                } else {
                    if (mgd > (cx + 800)) {
                        leftMostMg--;
                    }
                }
                toCart(mgd + (cx / 2), 20, 800, 480 - 390, 800, 480);

                sb.drawSprite(oo[0], oo[1], 800, 480 - 390, land);
            }
            landTop = VLib.landTop[selectedVenue];
            wvsTop = VLib.wvsTop[selectedVenue];
            wvsStart = 0;
            sb.endBatch();

            crowdPresent();
        }

        @Override
        public void update(float deltaTime) {
            // States not listed here do no update.
            switch (state) {
                case 1:
                    updatePlay(deltaTime);
                    break;
                case 2:
                    updateSetup(deltaTime);
                    break;
                case 3:
                    updateDesign(deltaTime);
                    break;
                case 6:
                    updateFirst(deltaTime);
                    break;
                case 7:
                    updateStore(deltaTime);
                    break;
                case 8:
                    updateBracket(deltaTime);
                    break;
                case 9:
                    updateSeason(deltaTime);
                    break;
                case 10:
                    updatePit(deltaTime);
                    break;
                case 11:
                    updatePlayers(deltaTime);
                    break;
                case 12:
                    updateNet(deltaTime);
                    break;
            }
        }

        public void updatePlayers(float deltaTime) {// 11 PLAYERS
            touchEvents = game.getInput().getTouchEvents();
            game.getInput().getKeyEvents();
            len = touchEvents.size();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    idleCount = 0.0f;
                    event = touchEvents.get(i);

                    // Maps the touch into the 800 × 480 layout and flips y, so the bottom edge is
                    // 0. A touch at the top of the screen gives y = 480.
                    touchPos.x = ((float) event.x / (float) glGraphics.getWidth()
                    ) * 800;
                    touchPos.y = ((1 - (float) event.y / (float) glGraphics.getHeight())
                    ) * 480;
                    System.out.println("x is " + touchPos.x + " y is " + touchPos.y);
                    // Only type 1 events act. Any event at all resets idleCount.
                    if (event.type == 1) {

                        // The language prompt takes the tap: the lower half picks 1 and the upper
                        // half picks 0.
                        if (setLanguage) {
                            if (touchPos.y < 240) {
                                lang = 1;
                            } else {
                                lang = 0;
                            }
                            ObscuredSharedPreferences.putInt(DragRace.this, "lng", lang);

                            setLanguage = false;
                        } else if (showSeasonResetWarning) {
                            showSeasonResetWarning = false;
                            // The left half confirms the player change and resets the season. The
                            // right half cancels and keeps the current player.
                            if (touchPos.x < 400) {
                                playSound(Assets.blip);
                                me = newme;

                                if (difficulty[me] > 2) proTree = true;
                                ObscuredSharedPreferences.putInt(DragRace.this, "me", me);
                                state = 6;
                                ResetSeason();
                            } else {
                                state = 6;
                            }
                        } else {
                            // A tap on the top strip stays on this screen.
                            if (touchPos.y > 420) {
                                playSound(Assets.blip);
                                state = 11;
                            } else {
                                if (touchPos.x < 400) {

                                    playSound(Assets.blip);

                                    // Taps in the gaps between row bands leave newme at its
                                    // earlier value.
                                    if (touchPos.y < 421 && touchPos.y > 330) {
                                        newme = 0;
                                    } else if (touchPos.y < 300 && touchPos.y > 230) {
                                        newme = 1;
                                    } else if (touchPos.y < 200 && touchPos.y > 130) {
                                        newme = 2;
                                    } else if (touchPos.y < 100) {
                                        newme = 3;
                                    }
                                } else {
                                    playSound(Assets.blip);
                                    if (touchPos.y < 421 && touchPos.y > 330) {
                                        newme = 4;
                                    } else if (touchPos.y < 300 && touchPos.y > 230) {
                                        newme = 5;
                                    } else if (touchPos.y < 200 && touchPos.y > 130) {
                                        newme = 6;
                                    } else if (touchPos.y < 100) {
                                        newme = 7;
                                    }
                                }
                                // Switching to another player after a race of the season has
                                // started asks for confirmation first.
                                if (newme != me && me > -1 && nextRace > 0) {
                                    showSeasonResetWarning = true;
                                } else {
                                    me = newme;
                                    ObscuredSharedPreferences.putInt(DragRace.this, "me", me);
                                    LoadVehicle(myD, me, "updatePlayers(12)", false);
                                    state = 6;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
