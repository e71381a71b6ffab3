package com.talnenia.db.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Phone;

/**
 * The start command: launches SplashActivity, follows it to DragRace, runs frames and plays the
 * taps given as -Dtaps="x,y x,y ..." (800x480, y up), printing the state and money after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        Phone phone = Phone.launch(SplashActivity.class);
        DragRace game = (DragRace) phone.game;
        phone.frames(30);
        System.out.println("start: state " + game.state + ", money " + game.money);
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) {
                continue;
            }
            String[] xy = tap.split(",");
            phone.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            phone.frames(30);
            System.out.println("tap " + tap + ": state " + game.state + ", money " + game.money);
        }
    }
}
