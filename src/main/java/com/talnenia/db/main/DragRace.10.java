package com.talnenia.db.main;

import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;
import com.talnenia.db.SpriteBatcher;

public class DragRace extends GLGame {

public class GameInstance extends Screen {
    int length;
    float slideInPartTrackY = 0.0F;
    float setupBoatLocY = 150.0F;
    boolean isDown = false;
    float[] oo;

    public void presentSetupPartScroll() {
        // The track slides up 15 per frame and stops at 225 after 15 frames. Its top then moves
        // from 500 to 275.
        if (slideInPartTrackY < 225) {
            slideInPartTrackY += 15;
        }

        sb.beginBatch(partTrackT);
        toCart(0, 500 - slideInPartTrackY, 800, 205, 800, 480);
        sb.drawSprite(oo[0], oo[1], 800, 275, partTrack);
        sb.endBatch();

        for (int i = 0; i < partSetupCategoryTotal; i++) {
            if (loadPart && snappingTo == i) {
                // The part is committed only while it falls past setupBoatLocY; during the rise
                // (loadPartUp) it is never committed, even if it is below that line.
                if (!loadPartUp && loadPartY > setupBoatLocY) {
                    loadPart = false;
                    tractorDown = true;
                    if (presentSetupType == 0) {
                        if (snappingTo == 0) {
                            // Turbo and blower keys include mI, so they are stored separately for
                            // each mI. The other parts use pB keys without mI.
                            ObscuredSharedPreferences.putInt(DragRace.this, "mpB[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][0][0]", 12300);
                            dr[myD].turbo = true;
                            partEquipped[snappingTo] = true;
                        } else if (snappingTo == 3) {
                            ObscuredSharedPreferences.putInt(DragRace.this, "mpB[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][0][3]", 12303);
                            dr[myD].blower = 1;
                            partEquipped[snappingTo] = true;
                        } else if (snappingTo == 4) {
                            ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].vC + "][" + dr[myD].vI + "][0][4]", 12304);
                            // This part also writes the nsc and ns entries, besides its pB flag.
                            ObscuredSharedPreferences.putFloat(DragRace.this, "nsc[" + dr[myD].vC + "][" + dr[myD].vI + "]", 1);
                            ObscuredSharedPreferences.putBoolean(DragRace.this, "ns[" + dr[myD].vC + "][" + dr[myD].vI + "]", true);
                            partEquipped[snappingTo] = true;
                            dr[myD].nos = true;
                        } else {
                            // The stored value is 12300 plus the index, e.g. index 2 stores 12302.
                            ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].vC + "][" + dr[myD].vI + "][0][" + snappingTo + "]", 12300 + snappingTo);
                            partEquipped[snappingTo] = true;
                        }
                        LoadVehicle(myD,me, "presentSetupPartScroll()", false);
                    } else if (presentSetupType == 1) {
                        // Selecting an mI stores 12310 plus the index in both its own key and mL,
                        // e.g. index 1 stores 12311.
                        ObscuredSharedPreferences.putInt(DragRace.this, "mB[" + dr[myD].vC + "][" + dr[myD].vI + "][" + snappingTo + "]", (snappingTo + 12310));
                        ObscuredSharedPreferences.putInt(DragRace.this, "mL[" + dr[myD].vC + "][" + dr[myD].vI + "]", 12310 + snappingTo);
                        // partEquipped must have at least partW.length entries. Only one entry in
                        // this category stays equipped.
                        for (int j = 0; j < partW.length; j++) {
                            partEquipped[j] = false;
                        }
                        partEquipped[snappingTo] = true;
                        dr[myD].mI = snappingTo;
                        // Turbo and blower are re-derived for the newly chosen mI. A missing key
                        // returns -1, which clears the flag.
                        if (ObscuredSharedPreferences.getInt(DragRace.this, "mpB[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][0]", -1) > -1) {
                            dr[myD].turbo = true;
                        }else{
                            dr[myD].turbo = false;
                        }
                        if (ObscuredSharedPreferences.getInt(DragRace.this, "mpB[" + dr[myD].vC + "][" + dr[myD].vI + "][" + dr[myD].mI + "][3]", -1) > -1) {
                            dr[myD].blower = 1;
                        }else{
                            dr[myD].blower = 0;
                        }
                        // Only this branch passes true as the last argument to LoadVehicle.
                        LoadVehicle(myD,me, "presentSetupPartScroll()", true);
                    } else if (presentSetupType == 2) {
                        // The stored value is 12320 plus the index, e.g. index 3 stores 12323.
                        ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].vC + "][" + dr[myD].vI + "][2][" + snappingTo + "]", (snappingTo + 12320));
                        ObscuredSharedPreferences.putInt(DragRace.this, "prop[" + dr[myD].vC + "][" + dr[myD].vI + "]", 12320 + snappingTo);
                        dr[myD].prop = snappingTo;
                        for (int j = 0; j < partW.length; j++) {
                            partEquipped[j] = false;
                        }
                        partEquipped[snappingTo] = true;
                        LoadVehicle(myD,me, "presentSetupPartScroll()", false);
                    }
                    // The part is marked bought whatever presentSetupType is, once its load
                    // finishes.
                    partBought[snappingTo] = true;
                } else {
                    if (loadPartUp) {
                        // The part rises 50 per frame until it is above 100, then falls 10 per
                        // frame. With setupBoatLocY at 150, the fall takes at least six frames
                        // before the commit.
                        loadPartY -= 50;
                        if (loadPartY < 100) {
                            loadPartUp = false;
                        }
                    } else {
                        loadPartY += 10;
                    }
                    if (loadPartRight) {
                        // The part drifts right 5 per frame until x passes 450, then left 10 per
                        // frame.
                        loadPartX += 5;
                        if (loadPartX > 450) {
                            loadPartRight = false;
                        }
                    } else {
                        loadPartX -= 10;
                    }
                    // The part shrinks 15% per frame, so after 10 frames it is about 0.85^10 ≈
                    // 0.20 of its starting size.
                    loadPartW *= .85f;
                    loadPartH *= .85f;
                    sb.beginBatch(ptm);
                    toCart(loadPartX, loadPartY, loadPartW, loadPartH, 800, 480);
                    sb.drawSprite(oo[0], oo[1], loadPartW, loadPartH, parts[i]);
                    sb.endBatch();
                }
            } else {
                sb.beginBatch(ptm);
                float partX = (presentSetupScrlAmt + DragRace.this.partX[i]) + DragRace.this.partXAddtl[i];
                float partY = (setupPartY - slideInPartTrackY);
                float partW = (DragRace.this.partW[i] * DragRace.this.partMult[i]);
                float partH = (DragRace.this.partH[i] * DragRace.this.partMult[i]);
                toCart(partX, partY, partW, partH, 800, 480);
                sb.drawSprite(oo[0], oo[1], DragRace.this.partW[i] * DragRace.this.partMult[i], DragRace.this.partH[i] * DragRace.this.partMult[i], parts[i]);
                sb.endBatch();

                // faded, vertically flipped reflection below the part
                sb.beginBatch(ptm, 1, 1, 1, .4f);
                partX = presentSetupScrlAmt + DragRace.this.partX[i] + DragRace.this.partXAddtl[i];
                partY = (setupPartY - slideInPartTrackY) + DragRace.this.partH[i] * DragRace.this.partMult[i];
                partH =  ((DragRace.this.partH[i] * DragRace.this.partMult[i]) / 2);
                // The origin is shifted down by partH so the flipped sprite hangs below the part.
                toCart(partX, partY + partH, DragRace.this.partW[i] * DragRace.this.partMult[i], -partH, 800, 480);
                sb.drawSprite(oo[0], oo[1], DragRace.this.partW[i] * DragRace.this.partMult[i], -partH, parts[i]);
                sb.endBatch();
            }
        }

        // Labels are hidden while snapping to a part or while isDown is set.
        if (snapToPart == false && isDown == false) {
            sb.beginBatch(Assets.tp);
            // The label sits 10 to the right of the snapped part's scaled right edge. The title is
            // at y 366 and the status at 394.
            ShowTextBlackBG(partTitle[snappingTo], 24, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 366, 1);
            if (presentSetupType < 3) {
                if (partBought[snappingTo]) {
                    if (partEquipped[snappingTo]) {
                        ShowTextBlackBG("equipped", 20, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 394, 1);
                    }else{
                        ShowTextBlackBG("load", 20, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 394, 1);
                    }
                } else {
                    ShowTextBlackBG("$" + partCost[snappingTo], 20, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 394, 1);
                }
            } else if(presentSetupType == 4){
                if(snappingTo == 3){
                    if(dr[myD].bore == 0) {
                        ShowTextBlackBG("$8000", 22, 500, 394, 1);
                    }else{
                        ShowTextBlackBG("done", 22, 500, 394, 1);
                    }
                }else{
                    ShowTextBlackBG("select", 22, 500, 394, 1);
                }
            } else if(presentSetupType == 3){
                if(snappingTo == 3){
                    if(dr[myD].port == 0) {
                        ShowTextBlackBG("$8000", 22, 500, 394, 1);
                    }else{
                        ShowTextBlackBG("done", 22, 500, 394, 1);
                    }
                }else{
                    ShowTextBlackBG("select", 22, 500, 394, 1);
                }
            } else {
                ShowTextBlackBG("select", 22, 500, 394, 1);
            }
            sb.endBatch();
        }
    }
    /**
     * This mirrors presentSetupPartScroll for design choices. Items are drawn through
     * vehiclePresentDesign, and resting items are offset down by partYGap * partMult.
     */
    public void presentDesignScroll() {
        if (slideInPartTrackY < 225) {
            slideInPartTrackY += 15;
        }

        sb.beginBatch(partTrackT);
        toCart(0, 500 - slideInPartTrackY, 800, 205, 800, 480);
        sb.drawSprite(oo[0], oo[1], 800, 275, partTrack);
        sb.endBatch();

        for (int i = 0; i < partSetupCategoryTotal; i++) {
            if (loadPart && snappingTo == i) {
                if (!loadPartUp && loadPartY > setupBoatLocY) {
                    loadPart = false;
                    tractorDown = true;
                    // nextInt(300) stores a value from 0 to 299. vPnt records the chosen index.
                    ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].vC + "][" + dr[myD].vI + "][" + snappingTo + "]",rando.nextInt(300));
                    ObscuredSharedPreferences.putInt(DragRace.this, "vPnt[" + dr[myD].vC + "][" + dr[myD].vI + "]", snappingTo);
                    LoadVehicle(myD,me, "presentSetup(7)", false);
                } else {
                    if (loadPartUp) {
                        loadPartY -= 50;
                        if (loadPartY < 100) {
                            loadPartUp = false;
                        }
                    } else {
                        loadPartY += 10;
                    }
                    if (loadPartRight) {
                        loadPartX += 5;
                        if (loadPartX > 450) {
                            loadPartRight = false;
                        }
                    } else {
                        loadPartX -= 10;
                    }
                    loadPartW *= .85f;
                    loadPartH *= .85f;

                    vehiclePresentDesign(i, loadPartX, loadPartY, loadPartW, loadPartH);
                }
            } else {
                vehiclePresentDesign(i,  (presentSetupScrlAmt + DragRace.this.partX[i]) + DragRace.this.partXAddtl[i], (setupPartY - slideInPartTrackY) + DragRace.this.partYGap[i] * DragRace.this.partMult[i], DragRace.this.partW[i] * DragRace.this.partMult[i], DragRace.this.partH[i] * DragRace.this.partMult[i]);
            }
        }

        // Design choices never set partBought or partEquipped here, so the price or load label
        // depends on state left by an earlier setup screen.
        if (snapToPart == false && isDown == false) {
            sb.beginBatch(Assets.tp);
            ShowTextBlackBG(partTitle[snappingTo], 24, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 366, 1);
            if (presentSetupType < 3) {
                if (partBought[snappingTo]) {
                    if (partEquipped[snappingTo]) {
                        ShowTextBlackBG("equipped", 20, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 394, 1);
                    }else{
                        ShowTextBlackBG("load", 20, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 394, 1);
                    }
                } else {
                    ShowTextBlackBG("$" + partCost[snappingTo], 20, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 10, 394, 1);
                }
            } else {
                ShowTextBlackBG("select", 22, 500, 394, 1);
            }
            sb.endBatch();
        }
    }
}
}
