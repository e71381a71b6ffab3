package com.talnenia.db.main;
import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;
import com.talnenia.db.SpriteBatcher;

public class DragRace extends GLGame {

    public class GameInstance extends Screen {
        float slideInPartTrackY = 0.0F;
        int sP = 0;
        boolean engineDown = false;
        float setupHeadLocY = 500.0F;
        float setupBlockLocY = 500.0F;
        float setupBoatLocX = 400.0F;
        float setupBoatLocY = 150.0F;
        float setupBoatSizeMult = 1.5F;
        float[] oo;

        /**
         * Draws the part track for a head or block sub-setup, runs the drop-in animation of a part
         * being loaded, and labels the part at snappingTo. It runs once per frame, so every step
         * below is per frame.
         */
        public void presentSubSetupPartScroll() {
            // The track slides in 15 per frame and stops at 225, reached after 15 frames from 0.
            // presentSetup slides it back out by the same 15 while showV is false.
            if(this.slideInPartTrackY < 225.0F) {
                this.slideInPartTrackY += 15.0F;
            }

            DragRace.this.sb.beginBatch(DragRace.this.partTrackT);
            // At full slide-in the track sits at y = 500 - 225 = 275.
            this.toCart(0.0F, 500.0F - this.slideInPartTrackY, 800.0F, 205.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 800.0F, 275.0F, DragRace.this.partTrack);
            DragRace.this.sb.endBatch();

            // Each category index is drawn with the sprite sSP[sP][index], so sSP[sP] needs at
            // least partSetupCategoryTotal entries.
            for(int setupcategoryindex = 0; setupcategoryindex < DragRace.this.partSetupCategoryTotal; ++setupcategoryindex) {
                if(DragRace.this.loadPart && DragRace.this.snappingTo == setupcategoryindex) {
                    // The load animation ends only on a downward frame, once loadPartY has passed
                    // setupBoatLocY. The part is then committed and this index is not drawn this
                    // frame.
                    if(!DragRace.this.loadPartUp && DragRace.this.loadPartY > this.setupBoatLocY) {
                        DragRace.this.loadPart = false;
                        this.engineDown = true;
                        // For sP 0 or 1, both slots 0 and 1 get the same part, and one key is
                        // written for each slot. Any other sP writes only its own slot.
                        if(this.sP != 0 && this.sP != 1) {
                            DragRace.this.dr[DragRace.this.myD].motorPart[this.sP] = DragRace.this.snappingTo;
                            // The stored value is sP * 10 + snappingTo + 45600. For example, sP 3
                            // with snappingTo 2 stores 45632.
                            ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + DragRace.this.dr[DragRace.this.myD].vC + "][" + DragRace.this.dr[DragRace.this.myD].vI + "][" + DragRace.this.dr[DragRace.this.myD].mI + "][" + this.sP + "][" + DragRace.this.snappingTo + "]", this.sP * 10 + DragRace.this.snappingTo + 45600);
                        } else {
                            DragRace.this.dr[DragRace.this.myD].motorPart[0] = DragRace.this.snappingTo;
                            DragRace.this.dr[DragRace.this.myD].motorPart[1] = DragRace.this.snappingTo;
                            // These values follow the same sP * 10 + snappingTo + 45600 form, with
                            // sP 0 here and sP 1 in the next call.
                            ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + DragRace.this.dr[DragRace.this.myD].vC + "][" + DragRace.this.dr[DragRace.this.myD].vI + "][" + DragRace.this.dr[DragRace.this.myD].mI + "][0][" + DragRace.this.snappingTo + "]", DragRace.this.snappingTo + 45600);
                            // 45610 + snappingTo is the sP = 1 case of the formula above.
                            ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + DragRace.this.dr[DragRace.this.myD].vC + "][" + DragRace.this.dr[DragRace.this.myD].vI + "][" + DragRace.this.dr[DragRace.this.myD].mI + "][1][" + DragRace.this.snappingTo + "]", 45610 + DragRace.this.snappingTo);
                        }

                        // The mspL key is written for every sP, including 0 and 1. Its value has
                        // no sP * 10 term, so for snappingTo 2 it is always 45602.
                        ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + DragRace.this.dr[DragRace.this.myD].vC + "][" + DragRace.this.dr[DragRace.this.myD].vI + "][" + DragRace.this.dr[DragRace.this.myD].mI + "][" + this.sP + "]", 45600 + DragRace.this.snappingTo);
                        DragRace.this.partBought[DragRace.this.snappingTo] = true;
                        DragRace.this.partEquipped[DragRace.this.snappingTo] = true;
                        // LoadVehicle runs after the motorPart slots and preferences are updated,
                        // so it sees the new part.
                        DragRace.this.LoadVehicle(DragRace.this.myD, DragRace.this.me, "presentSetup(7)", false);
                    } else {
                        // On the way up the part rises 50 per frame until it is above y 100. After
                        // that it falls 10 per frame until it passes setupBoatLocY.
                        if(DragRace.this.loadPartUp) {
                            DragRace.this.loadPartY -= 50.0F;
                            if(DragRace.this.loadPartY < 100.0F) {
                                DragRace.this.loadPartUp = false;
                            }
                        } else {
                            DragRace.this.loadPartY += 10.0F;
                        }

                        // The part drifts right 5 per frame until x passes 450, then moves left 10
                        // per frame until the commit.
                        if(DragRace.this.loadPartRight) {
                            DragRace.this.loadPartX += 5.0F;
                            if(DragRace.this.loadPartX > 450.0F) {
                                DragRace.this.loadPartRight = false;
                            }
                        } else {
                            DragRace.this.loadPartX -= 10.0F;
                        }

                        // Width and height shrink 15% per frame. After 10 frames the part is about
                        // 0.85^10 ≈ 0.20 of its starting size.
                        DragRace.this.loadPartW *= 0.85F;
                        DragRace.this.loadPartH *= 0.85F;
                        DragRace.this.sb.beginBatch(DragRace.this.sMotorT);
                        this.toCart(DragRace.this.loadPartX, DragRace.this.loadPartY, DragRace.this.loadPartW, DragRace.this.loadPartH, 800.0F, 480.0F);
                        DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], DragRace.this.loadPartW, DragRace.this.loadPartH, DragRace.this.sSP[this.sP][setupcategoryindex]);
                        DragRace.this.sb.endBatch();
                    }
                } else if(ObscuredSharedPreferences.getBoolean(DragRace.this, "tractorPartBought[" + DragRace.this.dr[DragRace.this.myD].vC + "][" + DragRace.this.dr[DragRace.this.myD].vI + "][" + DragRace.this.presentSetupType + "][" + DragRace.this.snappingTo + "]", false)) {
                    DragRace.this.sb.beginBatch(DragRace.this.sMotorT);
                    this.toCart(DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[setupcategoryindex] + DragRace.this.partXAddtl[setupcategoryindex], DragRace.this.setupPartY - this.slideInPartTrackY, DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.sSP[this.sP][setupcategoryindex]);
                    DragRace.this.sb.endBatch();
                    // The second pass draws a mirrored reflection. Its height is -0.5 × the part
                    // height, it uses alpha 0.4, and it is placed 1.5 part heights plus the scaled
                    // gap below the part's top.
                    DragRace.this.sb.beginBatch(DragRace.this.sMotorT, 1.0F, 1.0F, 1.0F, 0.4F);
                    this.toCart(DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[setupcategoryindex] + DragRace.this.partXAddtl[setupcategoryindex], DragRace.this.setupPartY - this.slideInPartTrackY + DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] + DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] * 0.5F + DragRace.this.partYGap[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] * -0.5F, 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] * -0.5F, DragRace.this.sSP[this.sP][setupcategoryindex]);
                    DragRace.this.sb.endBatch();
                } else {
                    DragRace.this.sb.beginBatch(DragRace.this.sMotorT);
                    this.toCart(DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[setupcategoryindex] + DragRace.this.partXAddtl[setupcategoryindex], DragRace.this.setupPartY - this.slideInPartTrackY + DragRace.this.partYGap[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.sSP[this.sP][setupcategoryindex]);
                    DragRace.this.sb.endBatch();
                    DragRace.this.sb.beginBatch(DragRace.this.sMotorT, 1.0F, 1.0F, 1.0F, 0.4F);
                    this.toCart(DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[setupcategoryindex] + DragRace.this.partXAddtl[setupcategoryindex], DragRace.this.setupPartY - this.slideInPartTrackY + DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] + DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] * 0.5F + DragRace.this.partYGap[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] * -0.5F, 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], DragRace.this.partW[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex], DragRace.this.partH[setupcategoryindex] * DragRace.this.partMult[setupcategoryindex] * -0.5F, DragRace.this.sSP[this.sP][setupcategoryindex]);
                    DragRace.this.sb.endBatch();
                }
            }
            // The title and the price or state label are shown only while no snap is running and
            // isDown is false. They sit 10 to the right of the selected part's right edge.
            if(!DragRace.this.snapToPart && !this.isDown) {
                DragRace.this.sb.beginBatch(Assets.tp);
                this.ShowTextBlackBG(DragRace.this.partTitle[DragRace.this.snappingTo], 24.0F, DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[DragRace.this.snappingTo] + DragRace.this.partXAddtl[DragRace.this.snappingTo] + DragRace.this.partW[DragRace.this.snappingTo] * DragRace.this.partMult[DragRace.this.snappingTo] + 10.0F, 366.0F, 1);
                // A part that is bought but not equipped shows "load". A part that is not bought
                // shows its cost.
                if(DragRace.this.partBought[DragRace.this.snappingTo]) {
                    if(DragRace.this.partEquipped[DragRace.this.snappingTo]) {
                        this.ShowTextBlackBG("equipped", 20.0F, DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[DragRace.this.snappingTo] + DragRace.this.partXAddtl[DragRace.this.snappingTo] + DragRace.this.partW[DragRace.this.snappingTo] * DragRace.this.partMult[DragRace.this.snappingTo] + 10.0F, 394.0F, 1);
                    } else {
                        this.ShowTextBlackBG("load", 20.0F, DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[DragRace.this.snappingTo] + DragRace.this.partXAddtl[DragRace.this.snappingTo] + DragRace.this.partW[DragRace.this.snappingTo] * DragRace.this.partMult[DragRace.this.snappingTo] + 10.0F, 394.0F, 1);
                    }
                } else {
                    this.ShowTextBlackBG("$" + DragRace.this.partCost[DragRace.this.snappingTo], 20.0F, DragRace.this.presentSubSetupScrlAmt + DragRace.this.partX[DragRace.this.snappingTo] + DragRace.this.partXAddtl[DragRace.this.snappingTo] + DragRace.this.partW[DragRace.this.snappingTo] * DragRace.this.partMult[DragRace.this.snappingTo] + 10.0F, 394.0F, 1);
                }

                DragRace.this.sb.endBatch();
            }

        }

        boolean showV;
        int presentSubSetupType;
        boolean isDown = false;

        float bgAdjustY;
        float bgAdjustX;
        float zoomAmt;

        /**
         * Per-frame setup screen. It resets the camera, animates the boat, head and block between
         * the overview and the head or block views, then draws the side panels, labels and
         * buttons.
         */
        public void presentSetup(float deltaTime) {
            DragRace.this.cx = 0.0F;
            this.zoomAmt = 1.0F;
            // With zoomAmt fixed at 1, both adjustments are 0. A zoom of 1.5 would give 120 for Y
            // and 200 for X.
            this.bgAdjustY = (480.0F * zoomAmt - 480.0F) / 2.0F;
            this.bgAdjustX = (800.0F * zoomAmt - 800.0F) / 2.0F;
            DragRace.this.camera.zoom = zoomAmt;
            DragRace.this.camera.position.x = 0.0F;
            DragRace.this.camera.position.y = 0.0F;
            DragRace.this.camera.setViewportAndMatrices();


            // This loads the setup motor once. The flag is cleared first, so a later frame does
            // not reload it.
            if(DragRace.this.loadFirstSetup) {
                DragRace.this.loadFirstSetup = false;
                this.LoadSetupMotor();
            }

            if(!this.showV && this.slideInPartTrackY > 0.0F) {
                this.slideInPartTrackY -= 15.0F;
            }

            DragRace.this.sb.beginBatch(DragRace.this.setup);
            // The background is drawn 810 wide inside the 800 by 480 frame that every toCart call
            // here uses.
            this.toCart(0.0F, 0.0F, 810.0F, 480.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 810.0F, 480.0F, DragRace.this.setupbg);
            DragRace.this.sb.endBatch();
            if(DragRace.this.presentSetupType == 3) {
                // X and size change together: 10 frames take the boat from 400 to 300 and the size
                // multiplier from 1.5 to 0.7. The return path undoes this with the same steps.
                if(this.setupBoatLocX > 300.0F) {
                    this.setupBoatSizeMult -= 0.08F;
                    this.setupBoatLocX -= 10.0F;
                } else {
                    this.setupBoatLocX = 300.0F;
                }

                // Y moves in steps of 8, so from 150 it reaches 6 for one frame before it is
                // clamped to 10.
                if(this.setupBoatLocY > 10.0F) {
                    this.setupBoatLocY -= 8.0F;
                } else {
                    this.setupBoatLocY = 10.0F;
                }

                // In the head view the block first slides off to 500, and only then does the head
                // come down. The head goes from 500 to 80 in 21 steps of 20.
                if(this.setupBlockLocY < 500.0F) {
                    this.setupBlockLocY += 20.0F;
                    this.presentBlock(230.0F, this.setupBlockLocY, 0.75F);
                } else {
                    this.setupBlockLocY = 500.0F;
                    if(this.setupHeadLocY > 80.0F) {
                        this.setupHeadLocY -= 20.0F;
                    } else {
                        this.setupHeadLocY = 80.0F;
                    }
                }
            } else if(DragRace.this.presentSetupType == 4) {
                if(this.setupBoatLocX > 300.0F) {
                    this.setupBoatSizeMult -= 0.08F;
                    this.setupBoatLocX -= 10.0F;
                } else {
                    this.setupBoatLocX = 300.0F;
                }

                if(this.setupBoatLocY > 10.0F) {
                    this.setupBoatLocY -= 8.0F;
                } else {
                    this.setupBoatLocY = 10.0F;
                }

                // The block view mirrors the head view: the head leaves first, then the block
                // comes down to 80.
                if(this.setupHeadLocY < 500.0F) {
                    this.setupHeadLocY += 20.0F;
                    this.presentHead(180.0F, this.setupHeadLocY, 1.0F);
                } else {
                    this.setupHeadLocY = 500.0F;
                    if(this.setupBlockLocY > 80.0F) {
                        this.setupBlockLocY -= 20.0F;
                    } else {
                        this.setupBlockLocY = 80.0F;
                    }
                }
            } else {
                // Any other type, including -1, returns the boat to 400, 150 and puts both the
                // head and the block back at 500.
                if(this.setupBoatLocX < 400.0F) {
                    this.setupBoatSizeMult += 0.08F;
                    this.setupBoatLocX += 10.0F;
                } else {
                    this.setupBoatLocX = 400.0F;
                }

                // Steps of 13 from 10 overshoot to 153 for one frame before clamping to 150.
                if(this.setupBoatLocY < 150.0F) {
                    this.setupBoatLocY += 13.0F;
                } else {
                    this.setupBoatLocY = 150.0F;
                }

                // Here the head and block are drawn before they are stepped, so the last frame
                // drawn is at 480. The head and block views step first and then draw.
                if(this.setupHeadLocY < 500.0F) {
                    this.presentHead(180.0F, this.setupHeadLocY, 1.0F);
                    this.setupHeadLocY += 20.0F;
                } else {
                    this.setupHeadLocY = 500.0F;
                }

                if(this.setupBlockLocY < 500.0F) {
                    this.presentBlock(230.0F, this.setupBlockLocY, 0.75F);
                    this.setupBlockLocY += 20.0F;
                } else {
                    this.setupBlockLocY = 500.0F;
                }
            }

            this.vehiclePresentSetup();
            if(DragRace.this.presentSetupType != -1) {
                // Types below 3 use the main part scroll. Types 3 and 4 switch to the sub scroll
                // only while presentSubSetupType is above -1.
                if(DragRace.this.presentSetupType < 3) {
                    this.updateSetupScroll();
                    this.presentSetupPartScroll();
                } else if(DragRace.this.presentSetupType == 3) {
                    this.presentHeadSetup(180.0F, this.setupHeadLocY, 1.0F);
                    if(this.presentSubSetupType > -1) {
                        this.updateSubSetupScroll();
                        this.presentSubSetupPartScroll();
                    } else {
                        this.updateSetupScroll();
                        this.presentSetupPartScroll();
                    }
                } else if(DragRace.this.presentSetupType == 4) {
                    this.presentBlockSetup(230.0F, this.setupBlockLocY, 0.75F);
                    if(this.presentSubSetupType > -1) {
                        this.updateSubSetupScroll();
                        this.presentSubSetupPartScroll();
                    } else {
                        this.updateSetupScroll();
                        this.presentSetupPartScroll();
                    }
                } else {
                    int paramX = DragRace.this.presentSetupType;
                }
            }

            DragRace.this.sb.beginBatch(Assets.tp);
            // The left panels use a negative width to mirror the bgm sprite. Both columns move
            // toward the edges as setupTextSize shrinks.
            this.toCart(140.0F + DragRace.this.setupTextSize, 80.0F, -202.0F, 61.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], -202.0F, 61.0F, Assets.bgm);
            this.toCart(140.0F + DragRace.this.setupTextSize, 144.0F, -202.0F, 61.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], -202.0F, 61.0F, Assets.bgm);
            this.toCart(140.0F + DragRace.this.setupTextSize, 208.0F, -202.0F, 61.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], -202.0F, 61.0F, Assets.bgm);
            this.toCart(660.0F - DragRace.this.setupTextSize, 80.0F, 202.0F, 61.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 202.0F, 61.0F, Assets.bgm);
            this.toCart(660.0F - DragRace.this.setupTextSize, 144.0F, 202.0F, 61.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 202.0F, 61.0F, Assets.bgm);
            this.toCart(660.0F - DragRace.this.setupTextSize, 208.0F, 202.0F, 61.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 202.0F, 61.0F, Assets.bgm);
            if(DragRace.this.presentSetupType != -1) {
                // While a setup type is open, the text shrinks 0.6 per frame from 32 down to 20,
                // about 20 frames. Returning to -1 snaps it back to 32.
                if(DragRace.this.setupTextSize > 20.0F) {
                    DragRace.this.setupTextSize -= 0.6F;
                }
            } else {
                DragRace.this.setupTextSize = 32.0F;
            }

            // Label y values sit 15 above their panel rows at 80, 144 and 208.
            this.ShowText(DragRace.this.partsT[DragRace.this.lang], DragRace.this.setupTextSize, 2.0F, 95.0F, 1);
            this.ShowText(DragRace.this.engineT[DragRace.this.lang], DragRace.this.setupTextSize, 2.0F, 159.0F, 1);
            this.ShowText(DragRace.this.propT[DragRace.this.lang], DragRace.this.setupTextSize, 2.0F, 223.0F, 1);
            this.ShowText(DragRace.this.headT[DragRace.this.lang], DragRace.this.setupTextSize, -2.0F, 95.0F, -1);
            this.ShowText(DragRace.this.blockT[DragRace.this.lang], DragRace.this.setupTextSize, -2.0F, 159.0F, -1);
            this.ShowText(">>>", DragRace.this.setupTextSize, -2.0F, 223.0F, -1);
            if(DragRace.this.moneyProblem) {
                this.ShowText("fix", DragRace.this.setupTextSize, -2.0F, 174.0F, -1);
            }

            this.ShowText("$" + Long.toString(DragRace.this.money), 36.0F, -2.0F, 2.0F, -1);
            DragRace.this.sb.endBatch();

            // The first button depends on lastState: button[0] for 9 and button[5] for 6. The
            // second button, button[1], appears only in the overview, type -1.
            if(DragRace.this.lastState == 9) {
                DragRace.this.sb.beginBatch(DragRace.this.buttons);
                this.toCart(3.0F, 432.0F, 260.0F, 44.0F, 800.0F, 480.0F);
                DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 260.0F, 44.0F, DragRace.this.button[0]);
                if(DragRace.this.presentSetupType == -1) {
                    this.toCart(268.0F, 432.0F, 260.0F, 44.0F, 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 260.0F, 44.0F, DragRace.this.button[1]);
                }
            } else if(DragRace.this.lastState == 6) {
                DragRace.this.sb.beginBatch(DragRace.this.buttons);
                this.toCart(3.0F, 432.0F, 260.0F, 44.0F, 800.0F, 480.0F);
                DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 260.0F, 44.0F, DragRace.this.button[5]);
                if(DragRace.this.presentSetupType == -1) {
                    this.toCart(268.0F, 432.0F, 260.0F, 44.0F, 800.0F, 480.0F);
                    DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 260.0F, 44.0F, DragRace.this.button[1]);
                }
            }

            // button[4] is drawn in the batch begun above it, then the batch is closed.
            this.toCart(534.0F, 432.0F, 260.0F, 44.0F, 800.0F, 480.0F);
            DragRace.this.sb.drawSprite(this.oo[0], this.oo[1], 260.0F, 44.0F, DragRace.this.button[4]);
            DragRace.this.sb.endBatch();
        }
    }
}
