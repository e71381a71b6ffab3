package com.talnenia.db.main;
import com.talnenia.db.GLGame;
import com.talnenia.db.GLGraphics;
import com.talnenia.db.Screen;

import javax.microedition.khronos.opengles.GL10;

public class DragRace extends GLGame {
    float trim[] = {11, 11};
    int distance = 1370;

    public class GameInstance extends Screen {
        public GLGraphics glGraphics;
        boolean heatTireDoneBoth = false;

        float[] bouyLocX;
        float[] bouyFLocX;

        boolean exit;

        boolean newFastest = false;

        float lastTrim = 11;

        float progIndRate;
        float progFinLoc;
        float[] oo;

        float zoomAmt;
        public void startScreen() {

            // The four buoys are spaced 2400 apart.
            bouyLocX[0] = 2400;
            bouyLocX[1] = 4800;
            bouyLocX[2] = 7200;
            bouyLocX[3] = 9600;

            dr[0].finishedStartLineJump = false;
            dr[1].finishedStartLineJump = false;

            // Each lane's finish sits distance * 12 past its own start line, so 1370 gives 16440
            // for both lanes even if their start lines differ.
            drFinishLine[0] = distance * 12 + startLine[0];
            drFinishLine[1] = distance * 12 + startLine[1];

            // Progress bar rate is the finish-to-start span over 640 steps; with distance 1370 the
            // span is 16440, giving 25.6875 per step.
            progIndRate = (drFinishLine[myD] - startLine[myD]) / 640.0f;
            progFinLoc = 750;

            // The lane 0 buoy sits 5 past its finish line. The lane 1 buoy sits exactly on its
            // finish line.
            bouyFLocX[0] = drFinishLine[0] + 5;
            bouyFLocX[1] = drFinishLine[1];

            williespeed = 0;
            willieheight = 0;
            willierotate = 0;
            willieangle = 0;
            williebarbroke = false;
            willieX = 0;
            willieY = 0;
            willieW = 66;
            willieH = 20;

            // The opponent always uses a trim of 22. The player's trim comes back from lastTrim,
            // which starts at 11.
            trim[opD] = 22;
            trim[myD] = lastTrim;

            partToDamage = rando.nextInt(4);

            tireTempNeedleColor = 2;
            touchedGas = false;

            backFromPit = false;

            chuteW[0] = 5;
            chuteH[0] = 10;
            chuteW[1] = 5;
            chuteH[1] = 10;
            // Each chute colour channel is a random value from 0.00 to 0.99, in steps of 0.01.
            chuteR[0] = rando.nextInt(100) / 100.0f;
            chuteR[1] = rando.nextInt(100) / 100.0f;
            chuteG[0] = rando.nextInt(100) / 100.0f;
            chuteG[1] = rando.nextInt(100) / 100.0f;
            chuteB[0] = rando.nextInt(100) / 100.0f;
            chuteB[1] = rando.nextInt(100) / 100.0f;

            // While adDelay is 4 or less it goes up by one per race start. Once it passes 4, every
            // later start shows an ad, because this method never lowers it.
            if(adDelay > 4) {
                ShowAdInRace();
            } else {
                adDelay++;
            }

            // Only drivers that have nos get their charge refilled to 1.
            if(dr[0].nos) {
                dr[0].noscharge = 1;
            }
            if(dr[1].nos) {
                dr[1].noscharge = 1;
            }

            reactionMyDHoldTime = 0;
            reactionOpDHoldTime = 0;

            gotAFoul[0]= false;
            gotAFoul[1]= false;

            stillHeat[0] = true;
            stillHeat[1] = true;

            nPlayerLeft = false;
            iLeft = false;

            indrfinished = false;
            nraceFinished = false;


            christmasTreeCounter = 0;
            christmasTreeLight = -1;

            nMineAtLine = false;
            nYersAtLine = false;

            startReactionTimer = false;
            reactionTime = 0;
            showMyDReactionTime = false;
            showOpDReactionTime = false;

            newFastest = false;

            slideInResults = true;
            slidPast = false;

            resultSlide = 0;

            introduce = true;
            introduceWait = 3.0f;
            introduceX[0] = 310;
            introduceX[1] = 270;
            introduceXStop[0] = 10;
            introduceXStop[1] = 10;

            introduceY[0] = 150;
            introduceY[1] = 254;
            introduceYStop[0] = 6;
            introduceYStop[1] = 56;

            introduceDone[0] = false;
            introduceDone[1] = false;

            introduceOneMoving[0] = false;
            introduceOneMoving[1] = false;

            introduceInfo[0] = 0;
            introduceInfo[1] = 0;

            showRepair = false;

            exploded[myD] = false;
            exploded[opD] = false;

            mySkidX.clear();
            mySkidY.clear();
            mySkidW.clear();

            opSkidX.clear();
            opSkidY.clear();
            opSkidW.clear();

            startopDReactionTime = false;
            resizeTreeMult = 1;
            resizeTreeGrow = true;
            resizeTreeX = 0;
            resizeTreeY = 0;
            resizeTreeW = 0;
            resizeTreeH = 0;

            dragDone = false;
            heatTireDoneBoth = false;
            atLineBothDone = false;
            ResetDragVariables();

            playedDoppler[0] = false;
            playedDoppler[1] = false;

            resultCalced = false;
            showResults = false;

            exit = false;
            done = false;
            raceOver = false;

            cx = 0;
            // Five opponent run values, each from 250 to 319.
            for(int i = 0; i < 5; i++) {
                oppRun[i] = rando.nextInt(70)+250;
            }

            watermistCreate();
            wakeCreate();
            crowdCreate();

            totalForce = 60;
            // With a total force of 60 this gives 480 / 60 = 8.
            rrate = 480.0f / totalForce;

            dr[opD].v.x = 0;
            dr[myD].v.x = 1.0f;

            dr[opD].y = dr[opD].ybase;
            dr[myD].y = dr[myD].ybase;

            showFoulStart[opD] = false;
            showFoulStart[myD] = false;

            done = false;

            time = 0;

            damageToleranceDelay = 1;

            dr[myD].ytend = yoffspread / 2;
            dr[myD].ytend = 0.0f;

            dr[opD].ytend = yoffspread / 2;

            // Keeps the accelerometer X reading taken at race start in ybase.
            ybase = game.getInput().getAccelX();
        }
        /**
         * Plays only when sound is on. Any exception from playing is swallowed, so a sound failure
         * cannot interrupt the caller.
         */
        public void playMoneyAd() {
            if(soundOn) {
                try {
                    Assets.count.play(0.1f);
                } catch (Exception e) {

                }
            }
        }
        public void playMoneyRm() {
            if(soundOn) {
                try {
                    Assets.decount.play(0.1f);
                } catch (Exception e) {

                }
            }
        }
        boolean soundOn;




        @Override
        public void present(float deltaTime) {

            GL10 gl = glGraphics.getGL();
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);


            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

            gl.glEnable(GL10.GL_TEXTURE_2D);

            // The flag is cleared before the thread starts, so the next frame does not launch
            // another money update for the same amount.
            if(addATMMoney) {
                // add money from the ad and play the sound...
                addATMMoney = false;
                MoneyAd t = new MoneyAd();
                t.moneyAdded = addATMMoneyAmt;
                new Thread(t).start();
            }
            // Removal runs on its own thread, the same way as the money added from the ad.
            if(rmATMMoney) {
                rmATMMoney = false;
                MoneyRm t = new MoneyRm();
                t.moneyRemoved = rmATMMoneyAmt;
                new Thread(t).start();
            }

            if(addATMMoney) {
                MoneyAd t = new MoneyAd();
                t.moneyAdded = addATMMoneyAmt;
                new Thread(t).start();
                addATMMoney = false;
            }

            // Any state not listed here draws nothing this frame, but the screen has still been
            // cleared.
            switch(state) {
                default:
                    break;
                case 6:
                    presentFirst(deltaTime);
                    break;
                case 7:
                    presentStore(deltaTime);
                    // The store texture is unloaded only after the store has drawn this frame.
                    if(UNLOAD_GAME_STORE) {
                        UNLOAD_GAME_STORE = false;
                        UnloadStoreTexture();
                    }
                    break;

                case 2:
                    presentSetup(deltaTime);
                    break;

                case 3:
                    presentDesign(deltaTime);
                    break;
                case 8:
                    presentBracket(deltaTime);
                    break;
                case 9:
                    presentSeason(deltaTime);
                    break;
                case 10:
                    presentPit(deltaTime);
                    break;

                case 1:
                    presentPlay(deltaTime);
                    break;

                case 11:
                    presentPlayers(deltaTime);
                    break;

                case 12:
                    presentNet(deltaTime);
                    break;
            }
            // Blending is turned off again here, but 2D textures stay enabled.
            gl.glDisable(GL10.GL_BLEND);

        }

        public void ChangeToState(int s) {
            cx = 0;
            zoomAmt = 0.5f;
            camera.zoom = zoomAmt;
            camera.position.x = -200;
            camera.position.y = 120;
            camera.setViewportAndMatrices();
        }

        /**
         * The camera is reset on every frame. The pit assets are loaded only on the first frame
         * after firstLoadPlayers is set.
         */
        public void presentPlayers(float deltaTime) {
            cx = 0;
            zoomAmt = 0.5f;
            camera.zoom = zoomAmt;
            camera.position.x = -200;
            camera.position.y = 120;
            camera.setViewportAndMatrices();

            if(firstLoadPlayers) {
                firstLoadPlayers = false;
                LoadPit();
            }

            sb.beginBatch(pit);
            // drawSprite takes its position from oo, so each draw has to follow its own toCart
            // call.
            toCart(0, 0, 400, 240, 800, 480);
            sb.drawSprite(oo[0], oo[1], 400, 240, pitbg);

            sb.endBatch();

            sb.beginBatch(Assets.tp);

            // When me is -1 the screen shows the pick prompt; any other value shows the change
            // prompt.
            if(me == -1) {
                ShowMenuText(pickADriver[lang], pickADriverS[lang], 200, 2, 0);
            } else {
                ShowMenuText(changeDriver[lang], changeDriverS[lang], 200, 2, 0);
            }
            if(showSeasonResetWarning) {
                ShowMenuText(quitThe[lang], 20, 200, 78, 0);

                ShowMenuText(currentSeason[lang], 20, 200, 100, 0);
                // 400*2/5 evaluates to 160.
                ShowMenuText("okay", 32, 50, 400*2/5, 1);
                ShowMenuText(backT[lang], backS[lang], 240, 400*2/5, 1);

            } else {
                for (int i = 0; i < 8; i++) {
                    toCart(playersStateX[i], playersStateY[i], 32, 32, 800, 480);
                    sb.drawSprite(oo[0], oo[1], 32, 32, Assets.playerIcon[i]);

                    ShowMenuText(players[i], 16, playersStateX[i] + 34, playersStateY[i], 1);
                    ShowMenuText("level " + (difficulty[i] + 1), 10, playersStateX[i] + 34, playersStateY[i] + 18, 1);
                }
            }
            // The language box is drawn last in the batch, so it covers the player list and the
            // warning.
            if(setLanguage) {
                toCart(-20, -20, 440, 280, 800, 480);
                sb.drawSprite(oo[0], oo[1], 440, 280, Assets.raceoverbox);
                ShowMenuText("english", 24, 200, 50, 0);
                ShowMenuText("espanol", 24, 200, 170, 0);
            }
            sb.endBatch();

        }
    }
}
