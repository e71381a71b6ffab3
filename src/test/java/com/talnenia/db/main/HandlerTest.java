/*
 * Robolectric tests that drive the game by taps and frames on a simulated phone. They check the ad
 * banner, the paid actions and their saving, the social links, the toasts and the name dialog.
 * start() launches the splash, picks a language and driver, and fills the shared phone and game
 * fields that every test uses. Paid actions are tried twice: once with Billing.paid false, where
 * nothing changes, then with it true. A fresh launch then shows that the result was saved.
 */
package com.talnenia.db.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import billing.Billing;
import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class HandlerTest {
    /**
     * Set by start(), which each test calls before touching phone or game.
     */
    Phone phone;
    DragRace game;

    /** A first run: English, the first driver, then the menu. */
    DragRace.GameInstance start() throws Exception {
        phone = Phone.launch(SplashActivity.class);
        game = (DragRace) phone.game;
        // A few frames first, so the taps that follow land on a screen already shown.
        phone.frames(5);
        phone.tap(400, 380);
        phone.tap(100, 380);
        phone.frames(30);
        // Read after the 30 frames, so the cast takes the screen the menu is drawn on.
        return (DragRace.GameInstance) game.screen;
    }

    /** Runs the practice race begun: stage, gas on the last light, hold to the results. */
    void race(DragRace.GameInstance g) {
        phone.touch(MotionEvent.ACTION_DOWN, 750, 240);
        phone.run(1);
        phone.touch(MotionEvent.ACTION_UP, 750, 240);
        // Capped at 400 steps of 0.1 s, about 40 s, so a tree that never lights cannot hang the
        // test. Gas goes down once the reaction timer starts.
        for (int i = 0; i < 400 && !g.startReactionTimer; i++) {
            phone.run(0.1f);
        }
        phone.touch(MotionEvent.ACTION_DOWN, 750, 240);
        // Same 40 s cap while the gas is held. A run that never reaches the results fails the
        // assertion below.
        for (int i = 0; i < 400 && !g.showResults; i++) {
            phone.run(0.1f);
        }
        phone.touch(MotionEvent.ACTION_UP, 750, 240);
        phone.frames(5);
        assertTrue(g.showResults);
    }

    @After
    public void unpaid() {
        // Billing.paid is static and would carry into the next test, so each test is set back to
        // unpaid.
        Billing.paid = false;
    }

    @Test
    public void bannerShowsForARaceAndHidesAtItsResults() throws Exception {
        DragRace.GameInstance g = start();
        g.adDelay = 5; // five race starts without an ad have passed
        phone.tap(500, 60); // practice
        assertTrue(g.adIsShowing);
        race(g);
        assertFalse(g.adIsShowing);
    }

    @Test
    public void moneyFromTheMenuIsRefusedUnpaidAndAddedAndSavedPaid() throws Exception {
        start();
        phone.tap(600, 390);
        phone.run(1);
        // The first, unpaid tap leaves the starting 50000 as it is.
        assertEquals(50000, game.money);
        Billing.paid = true;
        phone.tap(600, 390);
        // Six seconds give the money time to count up: 50000 + 25000 = 75000, which is also stored
        // under "license".
        phone.run(6);
        assertEquals(75000, game.money);
        assertEquals(75000, ObscuredSharedPreferences.getLong(game, "license", 0));
    }

    @Test
    public void adRemovalFromTheResultsIsRefusedUnpaidAndKeptPaid() throws Exception {
        DragRace.GameInstance g = start();
        phone.tap(500, 60); // practice
        race(g);
        phone.tap(300, 300);
        assertFalse(game.boughtAds);
        Billing.paid = true;
        phone.tap(300, 300);
        assertTrue(game.boughtAds);
        // A fresh launch reads boughtAds back from storage.
        assertTrue(((DragRace) Phone.launch(SplashActivity.class).game).boughtAds);
    }

    @Test
    public void classUnlockInTheStoreIsRefusedUnpaidAndKeptPaid() throws Exception {
        start();
        phone.tap(300, 200); // store
        phone.tap(780, 240); // next class, 1, locked
        phone.tap(400, 300);
        assertTrue(game.classLocked[1]);
        Billing.paid = true;
        phone.tap(400, 300);
        assertFalse(game.classLocked[1]);
        assertFalse(((DragRace) Phone.launch(SplashActivity.class).game).classLocked[1]);
    }

    @Test
    public void socialIconsOpenTheServicesHomePages() throws Exception {
        start();
        phone.tap(100, 200);
        // getNextStartedActivity hands out the started intents in order, so the second call below
        // returns the one for the second icon.
        Intent twitter = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals("twitter.com", twitter.getData().getHost());
        phone.tap(750, 60);
        assertEquals("www.facebook.com", shadowOf(game).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void toastsTellInTheLanguagePicked() throws Exception {
        DragRace.GameInstance g = start();
        g.trynum = 100; // the menu's Wi-Fi check has failed 100 times
        phone.frames(2);
        assertEquals("No Wi-Fi found", ShadowToast.getTextOfLatestToast());
        phone.tap(780, 440); // español
        // Called directly, with no tap, to show the toast in the language just picked.
        game.ShowToast(1);
        phone.frames(1);
        assertEquals("El otro jugador se fue", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nameBoxSetsTheHandleAndShowsTheLobby() throws Exception {
        DragRace.GameInstance g = start();
        g.showAddName = true;
        game.state = 12; // no route leads here; no ResetNet, so no thread and no packet
        phone.frames(2);
        assertFalse(g.okShowNet);
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(box).getView()).setText("ana");
        box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        phone.frames(2);
        assertEquals("ana", g.handle);
        assertTrue(g.okShowNet);
        phone.tap(400, 20); // the ATM, in the middle of the bottom row
        assertTrue(g.showATM);
        assertEquals(12, game.state);
        phone.tap(60, 20); // back, with no lobby thread to stop
        assertEquals(6, game.state);
    }
}
