package com.talnenia.db.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnenia.db.BLib;
import com.talnenia.db.MLib;
import com.talnenia.db.PLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Phone;

/** The garage jobs, played by taps from a first run: store, setup, design and pit. */
@RunWith(RobolectricTestRunner.class)
public class GarageTest {
    Phone phone;
    DragRace game;

    /** A first run up to the menu: language, then a driver. */
    void start() throws Exception {
        phone = Phone.launch(SplashActivity.class);
        game = (DragRace) phone.game;
        phone.frames(5);
        phone.tap(400, 140);
        phone.tap(500, 250);
    }

    void tap(float x, float y) {
        phone.tap(x, y);
        settle();
    }

    /** Runs frames until the money threads have stopped counting. */
    void settle() {
        long before;
        do {
            before = game.money;
            phone.run(0.4f);
        } while (game.money != before);
    }

    DragRace relaunch() throws Exception {
        return (DragRace) Phone.launch(SplashActivity.class).game;
    }

    int key(String name) {
        return ObscuredSharedPreferences.getInt(game, name, -1);
    }

    DragRace.GameInstance screen() {
        return (DragRace.GameInstance) game.screen;
    }

    Boat boat() {
        return game.dr[game.myD];
    }

    @Test
    public void storeBuysSelectsAndSellsBoatsAndTheSetupStripSwitchesThem() throws Exception {
        start();
        tap(300, 200);
        assertEquals(7, game.state);
        tap(200, 245); // buy the second boat of class 0
        assertEquals(50000 - (int) (BLib.cost[0][1] * game.inflation), game.money);
        assertEquals(2001, key("b[0][1]"));
        assertEquals(1, boat().vI);
        tap(200, 365); // select the first, owned
        assertEquals(0, boat().vI);

        tap(600, 40); // to the setup, whose boat strip steps to the next owned boat
        assertEquals(2, game.state);
        tap(600, 420);
        assertEquals(1, boat().vI);
        assertEquals(1, key("myVI"));

        tap(600, 40); // back to the store, to sell the current boat
        ObscuredSharedPreferences.putFloat(game, "nsc[0][0]", 1); // both boats hold nitrous
        ObscuredSharedPreferences.putFloat(game, "nsc[0][1]", 1);
        long paid = game.money + screen().sVehicleSalePrice[1];
        tap(500, 245);
        assertEquals(paid, game.money);
        assertEquals(-1, key("b[0][1]"));
        assertEquals(-1, ObscuredSharedPreferences.getFloat(game, "nsc[0][1]", -1), 0);
        assertEquals(1, ObscuredSharedPreferences.getFloat(game, "nsc[0][0]", -1), 0);
        assertEquals(0, boat().vI);
        assertEquals(0, key("myVI"));
    }

    @Test
    public void storeSellsABoatAtItsShownPrice() throws Exception {
        start();
        game.money = 33100;
        tap(300, 200);
        int price = screen().sVehiclePurchasePrice[2];
        assertTrue(price <= 33100 && 33100 < BLib.cost[0][2]);
        tap(200, 115); // the third boat
        assertTrue(game.bought[2]);
        assertEquals(33100 - price, game.money);

        screen().storefrontWaterX[2][0] = -149.9f; // a wave strip drifting left, at the edge
        phone.frames(3);
        float x = screen().storefrontWaterX[2][0];
        assertTrue(x < game.DISW[2] - 100 && x > game.DISW[2] - 110); // back in from the right
    }

    @Test
    public void storeUnlocksAClassForGameMoneyAndRefusesABoatMoneyCannotPay() throws Exception {
        start();
        tap(300, 200);
        tap(770, 300); // the next class, locked
        assertEquals(1, game.storeClass);
        assertTrue(game.classLocked[1]);
        tap(300, 150);
        assertFalse(game.classLocked[1]);
        assertEquals(50000 - screen().unlockCost[1], game.money);
        assertEquals(1101, key("cl[1]"));

        long money = game.money;
        tap(200, 365); // a boat that costs more than is left
        assertFalse(game.bought[0]);
        assertEquals(money, game.money);
        assertEquals(0, boat().vC);

        assertFalse(relaunch().classLocked[1]);
    }

    @Test
    public void setupBuysEachPartOnceAndARelaunchShowsTheSameBoat() throws Exception {
        start();
        tap(200, 75);
        assertEquals(2, game.state);
        tap(60, 300); // engines
        tap(240, 250);
        tap(240, 250);
        tap(240, 250);
        long money = game.money;
        tap(400, 100); // the fourth engine
        assertEquals(3, boat().mI);
        assertEquals(money - (int) (MLib.motorCost[BLib.MPng[0][0]][3] * game.inflation), game.money);

        tap(60, 370); // parts: the turbo, twice
        money = game.money - (int) (PLib.partCost[0][0] * game.inflation);
        tap(400, 100);
        tap(400, 100);
        assertTrue(boat().turbo);
        assertEquals(money, game.money);

        tap(60, 240); // props
        tap(240, 250);
        tap(400, 100);
        assertEquals(1, boat().prop);

        tap(740, 370); // head: cams, the second one, twice
        tap(400, 100);
        tap(240, 250);
        money = game.money - screen().motorPartCost[3][1];
        tap(400, 100);
        tap(400, 100);
        assertEquals(1, boat().motorPart[3]);
        assertEquals(money, game.money);

        tap(740, 370); // head: the port upgrade, once
        for (int i = 0; i < 3; i++) {
            tap(240, 250);
        }
        money = game.money;
        tap(400, 100);
        assertEquals(1, boat().port);
        assertEquals(money - 5000, game.money);

        tap(740, 300); // block: the bore upgrade, refused for want of money
        for (int i = 0; i < 3; i++) {
            tap(240, 250);
        }
        money = game.money;
        assertTrue(money < 5000);
        tap(400, 100);
        assertEquals(0, boat().bore);
        assertEquals(money, game.money);

        Boat again = relaunch().dr[game.myD];
        assertEquals(3, again.mI);
        assertTrue(again.turbo);
        assertEquals(1, again.prop);
        assertEquals(1, again.motorPart[3]);
        assertEquals(1, again.port);
    }

    @Test
    public void aPartPricedZeroLeavesTheMoneyAsItIs() throws Exception {
        start();
        game.money = 34000;
        tap(200, 75);
        tap(740, 370); // head: the plugs, the third one
        tap(240, 250);
        tap(240, 250);
        tap(400, 100);
        tap(240, 250);
        tap(240, 250);
        assertEquals(0, screen().motorPartCost[5][2]);
        tap(400, 100);
        assertEquals(2, boat().motorPart[5]);
        assertEquals(34000, game.money);
        assertEquals(34000, ObscuredSharedPreferences.getLong(game, "license", -1));
    }

    /** The design screen reads its touches y down: yDown is measured from the top. */
    void designTap(float x, float yDown) {
        tap(x, 480 - yDown);
    }

    /** Turns a dial: down at (x0, y0), dragged to (x1, y1) and let go there, y down. */
    void turn(float x0, float y0, float x1, float y1) {
        phone.touch(0, x0, 480 - y0);
        phone.frames(2);
        phone.touch(2, x1, 480 - y1);
        phone.frames(2);
        phone.touch(1, x1, 480 - y1);
        phone.frames(2);
    }

    @Test
    public void designTurnsColoursBuysAPatternOnceAndARelaunchKeepsThem() throws Exception {
        start();
        tap(200, 75);
        tap(740, 240); // ">>>"
        assertEquals(3, game.state);
        designTap(60, 110); // colour dials
        turn(160, 300, 220, 360); // body red, a quarter turn
        assertEquals(0.25f, boat().r, 0.01f);
        turn(300, 110, 500, 110); // the pattern's colours
        turn(160, 300, 160, 420); // pattern red, half a turn
        assertEquals(0.5f, boat().pr, 0.01f);

        designTap(250, 110); // a tap on the body's colours
        designTap(60, 170); // patterns: the second one, twice
        designTap(240, 200);
        long money = game.money;
        designTap(400, 350);
        designTap(400, 350);
        assertEquals(1, boat().p);
        assertEquals(money - 1000, game.money);

        designTap(60, 240); // "<<<"
        assertEquals(2, game.state);

        Boat again = relaunch().dr[game.myD];
        assertEquals(boat().r, again.r, 0f);
        assertEquals(boat().pr, again.pr, 0f);
        assertEquals(1, again.p);
    }

    /** Frames one at a time: each repair step pays on a thread of its own, left to end before the next. */
    void repairFrames(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            phone.frames(1);
            Thread.sleep(500);
        }
    }

    @Test
    public void pitRepairsWhileHeldUpgradesAndGoesBackToTheSeason() throws Exception {
        start();
        tap(200, 320); // season
        tap(650, 40); // pit
        assertEquals(10, game.state);
        boat().motorPartHealth[3][0] = 0.25f; // the cam, worn in a race

        long money = game.money;
        phone.touch(0, 42, 304); // held on the cam's repair icon: an eighth a frame, till full
        repairFrames(2);
        assertEquals(0.5f, boat().motorPartHealth[3][0], 0f);
        repairFrames(10);
        phone.touch(1, 42, 304);
        settle();
        assertEquals(1f, boat().motorPartHealth[3][0], 0f);
        assertEquals(money - 6 * (PLib.pitUpgradeCost[3][0] / 20), game.money);

        money = game.money;
        tap(222, 304); // the cam's upgrade icon
        assertEquals(1, boat().motorPartL[3]);
        assertEquals(money - PLib.pitUpgradeCost[3][0], game.money);

        tap(400, 30); // buy money: refused unpaid, the pit stays
        assertEquals(10, game.state);
        tap(200, 40); // back
        assertEquals(9, game.state);
        assertEquals(1, relaunch().dr[game.myD].motorPartL[3]);
    }

    @Test
    public void aFailedPartIsMendedOnlyWhenARepairStepIsPaid() throws Exception {
        start();
        tap(200, 320);
        tap(650, 40);
        game.partFailed = true; // the crank broke in a race
        game.partThatFailed = 2;
        boat().motorPartHealth[2][0] = 0;
        game.money = 10; // short of a repair step
        phone.touch(0, 42, 100); // the crank's repair icon, lower row
        repairFrames(1);
        phone.touch(1, 42, 100);
        settle();
        assertTrue(game.partFailed);
        assertEquals(0, boat().motorPartHealth[2][0], 0f);
        game.money = 50000;
        phone.touch(0, 42, 100);
        repairFrames(1);
        phone.touch(1, 42, 100);
        settle();
        assertFalse(game.partFailed);
        assertEquals(0.125f, boat().motorPartHealth[2][0], 0f);
    }

    @Test
    public void aRepairStepIsSavedAsMadeAndTheTopLevelIsPriced() throws Exception {
        start();
        tap(200, 320);
        tap(650, 40);
        for (int i = 0; i < 4; i++) {
            boat().motorPartHealth[4][i] = 0; // the valves, worn out
        }
        phone.touch(0, 300, 304); // one step on the valves' repair
        repairFrames(1);
        phone.touch(1, 300, 304);
        settle();
        assertEquals(0.5f, boat().motorPartHealth[4][3], 0f);
        assertEquals(0.5f, relaunch().dr[game.myD].motorPartHealth[4][3], 0f);

        boat().motorPartL[3] = 4; // the cam, one level short of the top
        tap(42, 304);
        assertEquals(PLib.pitUpgradeCost[3][4], screen().upgradeCost);
    }

    @Test
    public void pistonWearThatARaceSavesComesBackOnRelaunch() throws Exception {
        start();
        int bore = boat().bore;
        boat().motorPartHealth[bore][2] = 0.25f;
        boat().motorPartHealth[5][1] = 0.5f; // a plug
        game.AccelSave(game.myD);
        assertEquals(0.25f, relaunch().dr[game.myD].motorPartHealth[bore][2], 0f);
        tap(200, 75); // the garage tints each plug by its saved condition
        assertEquals(0.5f, screen().pCond[boat().mI][5][boat().motorPart[5]][1], 0f);
    }

    @Test
    public void aBlowerFittedInTheSetupShowsOnTheBoatInTheStore() throws Exception {
        start();
        tap(200, 75);
        tap(60, 370); // parts: the blower, twice
        for (int i = 0; i < 3; i++) {
            tap(240, 250);
        }
        tap(400, 100);
        tap(400, 100);
        assertEquals(1, boat().blower);
        tap(600, 40); // the store
        assertEquals(7, game.state);
        assertEquals(1, screen().sMotorBlower[0]);
    }

    @Test
    public void aSwipeWithNoSlideKeepsTheSelectedPart() throws Exception {
        start();
        tap(200, 75);
        tap(60, 370);
        tap(240, 250);
        assertEquals(1, game.snappingTo);
        phone.touch(0, 400, 300); // let go 20 to the right, with no move between
        phone.frames(2);
        phone.touch(1, 420, 300);
        settle();
        assertEquals(1, game.snappingTo);
    }

    @Test
    public void moneyCountsDownByMillionsToTheAmountTaken() throws Exception {
        start();
        game.money = 5000000;
        DragRace.GameInstance.MoneyRm rm = screen().new MoneyRm();
        rm.moneyRemoved = 1500000;
        rm.run();
        assertEquals(3500000, game.money);
    }
}
