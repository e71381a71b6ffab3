package com.talnenia.db.main;

import com.talnenia.db.BLib;
import com.talnenia.db.GLGame;
import com.talnenia.db.GLGraphics;
import com.talnenia.db.Input;
import com.talnenia.db.Screen;
import java.util.List;

public class DragRace extends GLGame {

    public class GameInstance extends Screen {
        Input.TouchEvent event;
        public GLGraphics glGraphics;
        int length;
        List<Input.TouchEvent> touchEvents;
        int[] sVehicleSalePrice;
        int[] sVehiclePurchasePrice;


        public void updateStore( float deltaTime) {

            touchEvents = game.getInput().getTouchEvents();
            len = touchEvents.size();

            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);
                // Map the raw touch onto an 800x480 virtual screen with y flipped so 0 is the
                // bottom edge. For example, a touch at (540, 0) on a 1080x960 display gives (400,
                // 480).
                touchPos.x = (event.x / (float)glGraphics.getWidth()) * 800f;
                touchPos.y = (1 - event.y / (float)glGraphics.getHeight()) * 480f;

                // While the ATM overlay is open it takes every touch, and the store underneath
                // ignores input.
                if (showATM) {
                    if (event.type == 1){
                        updateATM();
                    }
                }else{

                    // The bottom strip is split into thirds at x 266 and 534. UNLOAD_GAME_STORE is
                    // set for any event type in this strip, but only type 1 events trigger an
                    // action.
                    if (touchPos.y < 80) {	//	**** TOP CONTROL
                        UNLOAD_GAME_STORE = true;
                        if (event.type == 1){
                            playSound(Assets.blip);
                            if (touchPos.x < 266) {
                                state = lastState;
                            } else if (touchPos.x < 534) {
                                GoBuyMoneyInRace(25000);
                            } else {
                                ChangeState(2);
                            }
                        }
                    } else {

                        if (touchPos.x < 60) {	//	**** LEFT CONTROL
                            if (event.type == 1){
                                storeClass--;
                                // Step back through the classes, wrapping from 0 to the last index
                                // of BLib.vW.
                                if(storeClass < 0) storeClass = BLib.vW.length - 1;
                                LoadStoreVehicles(storeClass);
                                playSound(Assets.blip);
                            }
                        } else if (touchPos.x > 740) {	//	**** RIGHT CONTROL
                            if (event.type == 1){
                                storeClass++;
                                // Step forward through the classes, wrapping past the last index
                                // back to 0.
                                if(storeClass == BLib.vW.length) storeClass = 0;
                                LoadStoreVehicles(storeClass);
                                playSound(Assets.blip);
                            }
                        } else if (classLocked[storeClass]) {

                            if (event.type == 1){

                                // On a locked class, the upper half of the panel unlocks with game
                                // money and the lower half goes through UnlockClassInRace.
                                if (touchPos.y < 240) {
                                    if (money >= unlockCost[storeClass]) {	//	**** UNLOCK CLASS
                                        playSound(Assets.blip);
                                        MoneyRm mrm = new MoneyRm();
                                        mrm.moneyRemoved = unlockCost[storeClass];
                                        // The money is removed on a separate thread, while the
                                        // class is saved and unlocked straight away below.
                                        new Thread(mrm).start();

                                        // The stored value is 1100 plus the class index, so class
                                        // 3 is saved as 1103 under the key "cl[3]".
                                        int decoded = 1100 + storeClass;
                                        ObscuredSharedPreferences.putInt(DragRace.this, "cl[" + storeClass + "]", decoded);
                                        classLocked[storeClass] = false;
                                    } else {
                                        playSound(Assets.click);
                                    }
                                } else {

                                    playSound(Assets.blip);
                                    UnlockClassInRace(storeClass);
                                }
                            }

                        } else if (touchPos.y > 310 && touchPos.y < 420){ // ***** VEHICLE1


                            if (event.type == 1){
                                playSound(Assets.blip);
                                // The middle column, strictly between x 400 and 600, sells.
                                // Anywhere else on the row buys the vehicle or selects it if
                                // already owned.
                                if (touchPos.x < 600 && touchPos.x > 400) {
                                    SellDragster(storeClass, 0, sVehicleSalePrice[0]);
                                } else {

                                    if (!bought[0]) {

                                        // When money is short, the purchase is skipped silently
                                        // apart from the blip already played.
                                        if (money >= BLib.cost[storeClass][0]) {
                                            NewVehicle(storeClass, 0, sVehiclePurchasePrice[0]);
                                        }

                                    } else {

                                        // Save the chosen class and slot before reloading. The
                                        // store then reopens on the class of the vehicle actually
                                        // loaded.
                                        ObscuredSharedPreferences.putInt(DragRace.this, "myVC", storeClass);
                                        ObscuredSharedPreferences.putInt(DragRace.this, "myVI", 0);
                                        LoadVehicle(myD, me, "updateStore(14)", false);
                                        LoadStoreVehicles(dr[myD].vC);
                                    }

                                }
                            }
                        } else if (touchPos.y > 190 && touchPos.y < 300){ // ***** VEHICLE2
                            if (event.type == 1){
                                playSound(Assets.blip);
                                if (touchPos.x < 600 && touchPos.x > 400) {
                                    SellDragster(storeClass, 1, sVehicleSalePrice[1]);
                                } else {


                                    if (!bought[1]) {

                                        if (money >= BLib.cost[storeClass][1]) {
                                            NewVehicle(storeClass, 1, sVehiclePurchasePrice[1]);
                                        }

                                    } else {

                                        ObscuredSharedPreferences.putInt(DragRace.this, "myVC", storeClass);
                                        ObscuredSharedPreferences.putInt(DragRace.this, "myVI", 1);
                                        LoadVehicle(myD, me, "updateStore()", false);
                                        LoadStoreVehicles(dr[myD].vC);
                                    }

                                }
                            }
                        } else if (touchPos.y > 50 && touchPos.y < 180){ // ***** VEHICLE3

                            if (event.type == 1){
                                playSound(Assets.blip);
                                if (touchPos.x < 600 && touchPos.x > 400) {
                                    SellDragster(storeClass, 2, sVehicleSalePrice[2]);
                                } else {

                                    if (!bought[2]) {

                                        if (money >= BLib.cost[storeClass][2]) {
                                            NewVehicle(storeClass, 2, sVehiclePurchasePrice[2]);
                                        }

                                    } else {

                                        ObscuredSharedPreferences.putInt(DragRace.this, "myVC", storeClass);
                                        ObscuredSharedPreferences.putInt(DragRace.this, "myVI", 2);
                                        LoadVehicle(myD, me, "updateStore", false);
                                        LoadStoreVehicles(dr[myD].vC);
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
