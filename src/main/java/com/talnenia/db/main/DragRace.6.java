package com.talnenia.db.main;

import com.talnenia.db.BLib;
import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;
import com.talnenia.db.Texture;
import com.talnenia.db.TextureRegion;

public class DragRace extends GLGame {
    /**
     * Upper limit of bobY in vehiclePresentMenu. The lower limit is 0.
     */
    float waveheight = 5.0F;

    public class GameInstance extends Screen {
        Texture[] motorT = new Texture[2];
        TextureRegion[][][][] motor;
        float wvsTop;
        // screen position computed by toCart
        float[] oo;
        float zoomAmt;

        /**
         * Draws one frame of the first menu. Water comes first, then either the quit warning or
         * the sliding items with their labels, the boat and the sponsor popup.
         */
        public void presentFirst(float deltaTime) {
            // The camera is set on every call, so a zoom or position left by another screen is
            // overwritten before anything is drawn.
            DragRace.this.cx = 0.0F;
            zoomAmt = 0.5F;
            DragRace.this.camera.zoom = zoomAmt;
            DragRace.this.camera.position.x = -200.0F;
            DragRace.this.camera.position.y = 120.0F;
            DragRace.this.camera.setViewportAndMatrices();
            // wvsTop is reset only on the first call. The flag stays false afterwards.
            if (DragRace.this.loadFirstFirst) {
                wvsTop = 0.0F;
                DragRace.this.loadFirstFirst = false;
            }
            DragRace.this.sb.beginBatch(DragRace.this.water);
            toCart(-25.0F, -25.0F, 450.0F, 290.0F, 800.0F, 480.0F);
            // Every toCart call overwrites oo, so each drawSprite has to follow its own toCart
            // directly.
            DragRace.this.sb.drawSprite(oo[0], oo[1], 450.0F, 290.0F, DragRace.this.ws);
            DragRace.this.sb.endBatch();
            waterMenuUpdate();
            waterMenuPresent();
            DragRace.this.sb.endBatch();
            // While the quit warning is up, the menu items neither slide nor draw. Their positions
            // are kept for when it closes.
            if (DragRace.this.warnAboutQuittingSeason) {
                DragRace.this.sb.beginBatch(Assets.tp);
                ShowMenuText(DragRace.this.quitThe[DragRace.this.lang], 20.0F, 200.0F, 78.0F, 0);
                ShowMenuText(DragRace.this.currentSeason[DragRace.this.lang], 20.0F, 200.0F, 100.0F, 0);
                ShowMenuText("okay", 32.0F, 50.0F, 160.0F, 1);
                ShowMenuText(DragRace.this.backT[DragRace.this.lang], DragRace.this.backS[DragRace.this.lang], 240.0F,
                        160.0F, 1);
                toCart(2.0F, 2.0F, 25.0F, 25.0F, 800.0F, 480.0F);
                DragRace.this.sb.drawSprite(oo[0], oo[1], 25.0F, 25.0F, Assets.leagues[DragRace.this.league]);
                ShowMenuText(GLGame.leaguename0[DragRace.this.league], 10.0F, 30.0F, 2.0F, 1);
                ShowMenuText(GLGame.leaguename1[DragRace.this.league], 10.0F, 30.0F, 14.0F, 1);
                ShowMenuMoney(DragRace.this.money, 32.0F, -2.0F, 2.0F, -1);
                DragRace.this.sb.endBatch();
            } else {
                // slide each menu item toward its resting position
                for (int i = 0; i < 10; i++) {
                    if (!DragRace.this.firstMenuThere[DragRace.this.firstMenuOrder[i]]) {
                        if (DragRace.this.firstMenuDirection[DragRace.this.firstMenuOrder[i]]) {
                            DragRace.this.firstMenuLoc[DragRace.this.firstMenuOrder[i]] += 10.0F;
                            if (DragRace.this.firstMenuLoc[DragRace.this.firstMenuOrder[i]]
                                    > DragRace.this.firstMenuItemLeft[DragRace.this.firstMenuOrder[i]]) {
                                DragRace.this.firstMenuThere[DragRace.this.firstMenuOrder[i]] = true;
                                DragRace.this.firstMenuLoc[DragRace.this.firstMenuOrder[i]] = DragRace.this.firstMenuItemLeft[DragRace.this.firstMenuOrder[i]];
                            }
                        } else {
                            DragRace.this.firstMenuLoc[DragRace.this.firstMenuOrder[i]] -= 10.0F;
                            if (DragRace.this.firstMenuLoc[DragRace.this.firstMenuOrder[i]]
                                    < DragRace.this.firstMenuItemLeft[DragRace.this.firstMenuOrder[i]]) {
                                DragRace.this.firstMenuThere[DragRace.this.firstMenuOrder[i]] = true;
                                DragRace.this.firstMenuLoc[DragRace.this.firstMenuOrder[i]] = DragRace.this.firstMenuItemLeft[DragRace.this.firstMenuOrder[i]];
                            }
                        }
                    }
                    // The boat is drawn just before the item at firstMenuOrder[5]. The five items
                    // before it lie under the boat and the rest cover it. It follows
                    // firstMenuLoc[1] whatever item i refers to.
                    if (i == 5) {
                        vehiclePresentMenu(DragRace.this.firstMenuLoc[1]
                                + BLib.FMX[DragRace.this.dr[DragRace.this.myD].vC][DragRace.this.dr[DragRace.this.myD].vI],
                                BLib.FMY[DragRace.this.dr[DragRace.this.myD].vC][DragRace.this.dr[DragRace.this.myD].vI],
                                1.0F);
                    }
                    DragRace.this.sb.beginBatch(DragRace.this.first);
                    toCart(DragRace.this.firstMenuLoc[DragRace.this.firstMenuOrder[i]],
                            DragRace.this.firstMenuItemY[DragRace.this.firstMenuOrder[i]],
                            DragRace.this.firstMenuItemW[DragRace.this.firstMenuOrder[i]],
                            DragRace.this.firstMenuItemH[DragRace.this.firstMenuOrder[i]], 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(oo[0], oo[1],
                            DragRace.this.firstMenuItemW[DragRace.this.firstMenuOrder[i]],
                            DragRace.this.firstMenuItemH[DragRace.this.firstMenuOrder[i]],
                            DragRace.this.firstmenuTextureRegion[DragRace.this.firstMenuOrder[i]]);
                    DragRace.this.sb.endBatch();
                }
                DragRace.this.sb.beginBatch(Assets.tp);
                // Label positions are offsets from firstMenuLoc, so each label slides with its
                // item.
                ShowMenuText(DragRace.this.raceT[DragRace.this.lang], DragRace.this.raceS[DragRace.this.lang],
                        DragRace.this.firstMenuLoc[0] + 20.0F, DragRace.this.firstMenuItemY[0] + 8.0F, 1);
                ShowMenuText(DragRace.this.storeT[DragRace.this.lang], DragRace.this.storeS[DragRace.this.lang],
                        DragRace.this.firstMenuLoc[1] + 10.0F, DragRace.this.firstMenuItemY[1] + 11.0F, 1);
                ShowMenuText(DragRace.this.garageT[DragRace.this.lang], DragRace.this.garageS[DragRace.this.lang],
                        DragRace.this.firstMenuLoc[4] + 8.0F, DragRace.this.firstMenuItemY[4] + 14.0F, 1);
                ShowMenuText(DragRace.this.dr[DragRace.this.myD].etDisplay, 20.0F,
                        DragRace.this.firstMenuLoc[2] + 11.0F, DragRace.this.firstMenuItemY[2] + 8.0F, 1);
                ShowMenuText(DragRace.this.practiceT[DragRace.this.lang], DragRace.this.practiceS[DragRace.this.lang],
                        DragRace.this.firstMenuLoc[2] + 20.0F, 30.0F + DragRace.this.firstMenuItemY[2], 1);
                float leagueItemX = DragRace.this.firstMenuLoc[6];
                toCart(DragRace.this.leagueFirstOffX[DragRace.this.league] + leagueItemX,
                        DragRace.this.firstMenuItemY[6] + DragRace.this.leagueFirstOffY[DragRace.this.league] + 4.0F,
                        51.0F, 51.0F, 800.0F, 480.0F);
                DragRace.this.sb.drawSprite(oo[0], oo[1], 51.0F, 51.0F, Assets.leagues[DragRace.this.league]);
                if (DragRace.this.sponsorLevel > -1) {
                    // Draws badges 0 through sponsorLevel, capped at five; -1 draws none. Level 2
                    // draws badges 0, 1 and 2, and level 7 would still draw only 0 to 4.
                    for (int i = 0; i < 5 && DragRace.this.sponsorLevel >= i; i++) {
                        float sponsorItemX = DragRace.this.firstMenuLoc[5];
                        toCart(DragRace.this.sponsorX[i] + sponsorItemX,
                                5.0F + (DragRace.this.firstMenuItemY[5] + DragRace.this.sponsorY[i]),
                                DragRace.this.sponsorW[i], DragRace.this.sponsorH[i], 800.0F, 480.0F);
                        DragRace.this.sb.drawSprite(oo[0], oo[1], DragRace.this.sponsorW[i], DragRace.this.sponsorH[i],
                                Assets.sponsor[i]);
                    }
                }
                ShowMenuText("pts:" + DragRace.this.lifetimePoints, 8.0F, DragRace.this.firstMenuLoc[5] + 10.0F,
                        49.0F + DragRace.this.firstMenuItemY[5], 1);
                toCart(38.0F + DragRace.this.firstMenuLoc[3], DragRace.this.firstMenuItemY[3] + 7.0F, 32.0F, 32.0F,
                        800.0F, 480.0F);
                DragRace.this.sb.drawSprite(oo[0], oo[1], 32.0F, 32.0F, Assets.playerIcon[DragRace.this.me]);
                ShowMenuText("lvl", 10.0F, DragRace.this.firstMenuLoc[3] + 2.0F,
                        DragRace.this.firstMenuItemY[3] + 14.0F, 1);
                // difficulty is stored from 0 and shown from 1.
                ShowMenuText("" + (DragRace.this.difficulty[DragRace.this.me] + 1), 13.0F,
                        DragRace.this.firstMenuLoc[3] + 20.0F, 25.0F + DragRace.this.firstMenuItemY[3], 0);
                String playerName = DragRace.this.players[DragRace.this.me];
                float playerItemX = DragRace.this.firstMenuLoc[3];
                // x is the middle of item 3, half its width from its left edge.
                ShowMenuText(playerName, 8.0F, DragRace.this.firstMenuItemW[3] / 2.0F + playerItemX,
                        40.0F + DragRace.this.firstMenuItemY[3], 0);
                toCart(5.0F, 5.0F, 70.0F, 49.0F, 800.0F, 480.0F);
                DragRace.this.sb.drawSprite(oo[0], oo[1], 70.0F, 49.0F, Assets.logo);
                ShowMenuText("atm", 24.0F, 75.0F + DragRace.this.firstMenuLoc[2], 38.0F, 0);
                ShowMenuText("$" + DragRace.this.money, 16.0F, -2.0F, 2.0F, -1);
                // Any lang other than 0 shows "sp".
                if (DragRace.this.lang == 0) {
                    ShowMenuText("en", 12.0F, -2.0F, 20.0F, -1);
                } else {
                    ShowMenuText("sp", 12.0F, -2.0F, 20.0F, -1);
                }
                if (DragRace.this.showSponsor) {
                    // If sponsorLevel is -1 while sponsorWarning is false, the sponsor arrays
                    // throw below. The catch skips the rest of the popup, including "ok", but
                    // still reaches the endBatch after it.
                    try {
                        toCart(66.0F, 70.0F, 288.0F, 104.0F, 800.0F, 480.0F);
                        DragRace.this.sb.drawSprite(oo[0], oo[1], 288.0F, 104.0F, Assets.raceoverbox);
                        if (DragRace.this.sponsorWarning) {
                            ShowText(DragRace.this.sponsorsT[DragRace.this.lang],
                                    DragRace.this.sponsorsS[DragRace.this.lang], 200.0F, 80.0F, 0);
                            ShowText(DragRace.this.interestedT[DragRace.this.lang],
                                    DragRace.this.interestedS[DragRace.this.lang], 200.0F, 105.0F, 0);
                        } else {
                            ShowText(DragRace.this.yougotasponsorT[DragRace.this.lang],
                                    DragRace.this.yougotasponsorS[DragRace.this.lang], 152.0F, 80.0F, 1);
                            toCart(100.0F, 110.0F, DragRace.this.sponsorW[DragRace.this.sponsorLevel],
                                    DragRace.this.sponsorH[DragRace.this.sponsorLevel], 800.0F, 480.0F);
                            DragRace.this.sb.drawSprite(oo[0], oo[1],
                                    DragRace.this.sponsorW[DragRace.this.sponsorLevel],
                                    DragRace.this.sponsorH[DragRace.this.sponsorLevel],
                                    Assets.sponsor[DragRace.this.sponsorLevel]);
                            // y is half the badge height minus 7, added to the badge's y of 110. A
                            // badge 40 high gives 40 / 2 - 7 + 110 = 123.
                            ShowText(DragRace.this.sponsorName[DragRace.this.sponsorLevel], 28.0F,
                                    20.0F + DragRace.this.sponsorW[DragRace.this.sponsorLevel],
                                    DragRace.this.sponsorH[DragRace.this.sponsorLevel] / 2.0F - 7.0F + 110.0F, 1);
                            ShowText("+ $" + DragRace.this.sponsorPayout[DragRace.this.sponsorLevel], 32.0F, 80.0F,
                                    148.0F, 1);
                        }
                        ShowText("ok", 40.0F, 600.0F, 148.0F, 1);
                    } catch (Exception e) {}
                }
                DragRace.this.sb.endBatch();
            }
        }

        /**
         * Draws the boat dr[myD] at x,y and advances its bob by one step, so it is meant to be
         * called once per frame.
         */
        public void vehiclePresentMenu(float x, float y, float scale) {
            // Any exception here stops the remaining layers, including the front water, and is
            // discarded. A bad index shows up as a partly drawn boat instead of a crash.
            try {
                // bob the boat up and down on the water
                if (DragRace.this.dr[DragRace.this.myD].bobDir) {
                    DragRace.this.dr[DragRace.this.myD].bobY += DragRace.this.dr[DragRace.this.myD].bobRate
                            * BLib.ISM[DragRace.this.dr[DragRace.this.myD].vC][DragRace.this.dr[DragRace.this.myD].vI];
                    if (DragRace.this.dr[DragRace.this.myD].bobY > DragRace.this.waveheight) {
                        DragRace.this.dr[DragRace.this.myD].bobDir = false;
                    }
                } else {
                    DragRace.this.dr[DragRace.this.myD].bobY -= DragRace.this.dr[DragRace.this.myD].bobRate
                            * BLib.ISM[DragRace.this.dr[DragRace.this.myD].vC][DragRace.this.dr[DragRace.this.myD].vI];
                    if (DragRace.this.dr[DragRace.this.myD].bobY < 0.0F) {
                        DragRace.this.dr[DragRace.this.myD].bobDir = true;
                    }
                }
                // darkened, half-transparent hull as a shadow
                DragRace.this.sb.beginBatch(DragRace.this.boattex[DragRace.this.myD],
                        DragRace.this.dr[DragRace.this.myD].r * 0.8F, DragRace.this.dr[DragRace.this.myD].g * 0.8F,
                        DragRace.this.dr[DragRace.this.myD].b * 0.8F, 0.5F);
                float shadowX = DragRace.this.firstMenuLoc[1];
                // The shadow is placed from firstMenuLoc[1] rather than x and leaves out bobY. It
                // therefore sits at a fixed offset of 3 in y while the hull bobs, and it does not
                // get the FMX offset that the caller added into x.
                toCart(DragRace.this.dr[DragRace.this.myD].DISX + shadowX,
                        3.0F + (DragRace.this.dr[DragRace.this.myD].DISY + y),
                        DragRace.this.dr[DragRace.this.myD].DISW * scale, DragRace.this.dr[DragRace.this.myD].DISH * scale,
                        800.0F, 480.0F);
                DragRace.this.sb.drawSprite(this, 0, 0, oo[0], oo[1], DragRace.this.dr[DragRace.this.myD].DISW * scale,
                        DragRace.this.dr[DragRace.this.myD].DISH * scale, DragRace.this.dr[DragRace.this.myD].baseAngle,
                        0.0F, 0, DragRace.this.boat[DragRace.this.myD]);
                DragRace.this.sb.endBatch();
                DragRace.this.sb.beginBatch(DragRace.this.boattex[DragRace.this.myD],
                        DragRace.this.dr[DragRace.this.myD].r, DragRace.this.dr[DragRace.this.myD].g,
                        DragRace.this.dr[DragRace.this.myD].b, 1.0F);
                float hullX = x + DragRace.this.dr[DragRace.this.myD].DISX;
                float hullY = DragRace.this.dr[DragRace.this.myD].DISY + y;
                toCart(hullX, DragRace.this.dr[DragRace.this.myD].bobY * 0.5F + hullY,
                        DragRace.this.dr[DragRace.this.myD].DISW * scale, DragRace.this.dr[DragRace.this.myD].DISH * scale,
                        800.0F, 480.0F);
                DragRace.this.sb.drawSprite(this, 0, 0, oo[0], oo[1], DragRace.this.dr[DragRace.this.myD].DISW * scale,
                        DragRace.this.dr[DragRace.this.myD].DISH * scale, DragRace.this.dr[DragRace.this.myD].baseAngle,
                        0.0F, 0, DragRace.this.boat[DragRace.this.myD]);
                DragRace.this.sb.endBatch();
                DragRace.this.sb.beginBatch(DragRace.this.boattex[DragRace.this.myD],
                        DragRace.this.dr[DragRace.this.myD].pr, DragRace.this.dr[DragRace.this.myD].pg,
                        DragRace.this.dr[DragRace.this.myD].pb, 1.0F);
                float paintX = x + DragRace.this.dr[DragRace.this.myD].DISX;
                float paintY = DragRace.this.dr[DragRace.this.myD].DISY + y;
                toCart(paintX, DragRace.this.dr[DragRace.this.myD].bobY * 0.5F + paintY,
                        DragRace.this.dr[DragRace.this.myD].DISW * scale, DragRace.this.dr[DragRace.this.myD].DISH * scale,
                        800.0F, 480.0F);
                DragRace.this.sb.drawSprite(this, 0, 0, oo[0], oo[1], DragRace.this.dr[DragRace.this.myD].DISW * scale,
                        DragRace.this.dr[DragRace.this.myD].DISH * scale, DragRace.this.dr[DragRace.this.myD].baseAngle,
                        0.0F, 0, DragRace.this.boatP[DragRace.this.myD][DragRace.this.dr[DragRace.this.myD].p]);
                DragRace.this.sb.endBatch();
                DragRace.this.sb.beginBatch(DragRace.this.boattex[DragRace.this.myD]);
                float lettersX = x + DragRace.this.dr[DragRace.this.myD].DISX;
                float lettersY = DragRace.this.dr[DragRace.this.myD].DISY + y;
                toCart(lettersX, DragRace.this.dr[DragRace.this.myD].bobY * 0.5F + lettersY,
                        DragRace.this.dr[DragRace.this.myD].DISW * scale, DragRace.this.dr[DragRace.this.myD].DISH * scale,
                        800.0F, 480.0F);
                DragRace.this.sb.drawSprite(this, 0, 0, oo[0], oo[1], DragRace.this.dr[DragRace.this.myD].DISW * scale,
                        DragRace.this.dr[DragRace.this.myD].DISH * scale, DragRace.this.dr[DragRace.this.myD].baseAngle,
                        0.0F, 0, DragRace.this.boatL[DragRace.this.myD]);
                DragRace.this.sb.endBatch();
                // showMotor picks both the texture from motorT and an index into motor. It must
                // therefore be 0 or 1, since motorT holds two textures.
                DragRace.this.sb.beginBatch(motorT[DragRace.this.dr[DragRace.this.myD].showMotor]);
                float motorBaseX = x + DragRace.this.dr[DragRace.this.myD].DISX;
                // Only the motor's offset is multiplied by scale. Its width and height are used as
                // given, so they keep their proportion to the hull only at scale 1.
                float motorX = DragRace.this.dr[DragRace.this.myD].DISMX * scale + motorBaseX;
                float motorY = DragRace.this.dr[DragRace.this.myD].DISY + DragRace.this.dr[DragRace.this.myD].DISMY * scale
                        + y;
                toCart(motorX, DragRace.this.dr[DragRace.this.myD].bobY * 0.5F + motorY,
                        DragRace.this.dr[DragRace.this.myD].DISMW, DragRace.this.dr[DragRace.this.myD].DISMH, 800.0F,
                        480.0F);
                DragRace.this.sb.drawSprite(oo[0], oo[1], DragRace.this.dr[DragRace.this.myD].DISMW,
                        DragRace.this.dr[DragRace.this.myD].DISMH,
                        motor[DragRace.this.dr[DragRace.this.myD].mC][DragRace.this.dr[DragRace.this.myD].showMotor][DragRace.this.dr[DragRace.this.myD].blower][DragRace.this.dr[DragRace.this.myD].mI]);
                DragRace.this.sb.endBatch();
                // The bottle is shown only with motor variant 0 and when nos is set.
                if (DragRace.this.dr[DragRace.this.myD].showMotor == 0 && DragRace.this.dr[DragRace.this.myD].nos) {
                    DragRace.this.sb.beginBatch(Assets.tp);
                    float nosBaseX = x + DragRace.this.dr[DragRace.this.myD].DISX;
                    float nosX = DragRace.this.dr[DragRace.this.myD].DISNX * scale + nosBaseX;
                    float nosY = DragRace.this.dr[DragRace.this.myD].DISY + y
                            + DragRace.this.dr[DragRace.this.myD].bobY * 0.5F;
                    toCart(nosX, DragRace.this.dr[DragRace.this.myD].DISNY * scale + nosY,
                            DragRace.this.dr[DragRace.this.myD].DISNW * scale,
                            DragRace.this.dr[DragRace.this.myD].DISNH * scale, 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(oo[0], oo[1], DragRace.this.dr[DragRace.this.myD].DISNW * scale,
                            DragRace.this.dr[DragRace.this.myD].DISNH * scale, Assets.nosbottle);
                    DragRace.this.sb.endBatch();
                }
                // The front water is drawn last so it overlaps the hull, motor and bottle. Drawing
                // it earlier would put the whole boat in front of the water.
                waterMenuPresentFront();
            } catch (Exception e) {}
        }
    }
}
