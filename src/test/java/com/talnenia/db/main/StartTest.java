/*
 * Checks under Robolectric that first-run language and driver choices survive a pause, a resume
 * and a fresh launch, that starting money survives a relaunch, and that an aspect-ratio layout
 * derives its height from its width. Each game test goes through Phone, which follows the splash
 * activity's intent to the game activity, runs its frames and taps in 800x480 space with y up.
 */
package com.talnenia.db.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View.MeasureSpec;

import com.talnenia.db.AspectRatioLayout;
import com.talnenia.db.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunPicksLanguageAndDriverThenRelaunchRestoresThem() throws Exception {
        Phone phone = Phone.launch(SplashActivity.class);
        DragRace game = (DragRace) phone.game;
        phone.frames(5);
        assertEquals(11, game.state);
        assertTrue(game.setLanguage);
        assertTrue(game.CheckForFile("fst"));

        phone.tap(400, 140); // español
        assertEquals(1, game.lang);
        phone.tap(500, 250); // the second driver of the right column
        assertEquals(6, game.state);
        assertEquals(5, game.me);

        // The texture is captured before the pause so the assertion after resume can show that
        // recreating the surface made a new texture object.
        Texture boat = game.boattex[game.myD];
        phone.pause();
        phone.resume();
        assertEquals(6, game.state);
        assertNotSame(boat, game.boattex[game.myD]);

        // The stored value is written before relaunching, so the new game's money can only have
        // come from storage.
        ObscuredSharedPreferences.putLong(game, "license", 43210);
        DragRace again = (DragRace) Phone.launch(SplashActivity.class).game;
        assertEquals(6, again.state);
        assertEquals(1, again.lang);
        assertEquals(5, again.me);
        assertEquals(43210, again.money);
    }

    @Test
    public void aRelaunchBeforeAnySpendingKeepsTheStartingMoney() throws Exception {
        Phone phone = Phone.launch(SplashActivity.class);
        phone.frames(5);
        phone.tap(400, 300);
        phone.tap(100, 380);
        assertEquals(50000, ((DragRace) phone.game).money);
        assertEquals(50000, ((DragRace) Phone.launch(SplashActivity.class).game).money);
    }

    @Test
    public void anAspectRatioLayoutWithNoHeightLimitKeepsItsWidthAndRatio() {
        AspectRatioLayout layout = new AspectRatioLayout(RuntimeEnvironment.getApplication(), null);
        layout.measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(800, layout.getMeasuredWidth());
        // With no height limit, the height follows the ratio: 800 × 3/5 = 480.
        assertEquals(480, layout.getMeasuredHeight());
    }
}
