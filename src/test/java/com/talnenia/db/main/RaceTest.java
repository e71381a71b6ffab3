package com.talnenia.db.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Phone;

/** The race jobs, played by taps from SplashActivity: practice, a season event, the season's end, driver and league. */
@RunWith(RobolectricTestRunner.class)
public class RaceTest {
    Phone phone;
    DragRace game;
    DragRace.GameInstance screen;
    int toStartLine;

    /** A first run up to the menu: English, then the first driver. */
    void start() throws Exception {
        phone = Phone.launch(SplashActivity.class);
        game = (DragRace) phone.game;
        screen = (DragRace.GameInstance) game.screen;
        phone.frames(5);
        phone.tap(400, 300);
        phone.tap(100, 380);
        assertEquals(6, game.state);
    }

    void gas(boolean down) {
        phone.touch(down ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 750, 10);
    }

    /** Burnout on the gas, trim near 0, then waits at the line until the tree shows the given light. */
    void stage(int light) throws Exception {
        gas(true);
        for (int i = 0; i < 400 && screen.heatTire[game.myD]; i++) phone.play(0.02f);
        gas(false);
        phone.touch(MotionEvent.ACTION_DOWN, 50, 150);
        phone.touch(MotionEvent.ACTION_UP, 50, 150);
        for (int i = 0; i < 2000 && !(screen.atLineBothDone && screen.treelighton >= light); i++) phone.play(0.02f);
        assertTrue(screen.atLineBothDone);
    }

    /**
     * Full gas from the green to the finish, off it while the hull flies steep (a steep landing
     * breaks the boat up); then the results. Returns the frames (0.02 s each) to the finish and
     * keeps those to the start line in {@code toStartLine}.
     */
    int drive() throws Exception {
        boolean on = false;
        int frames = 0;
        toStartLine = 0;
        for (; frames < 2500 && !screen.dragDone; frames++) {
            Boat b = game.dr[game.myD];
            if ((b.inAir && b.angle > 15) == on) gas(on = !on);
            phone.play(0.02f);
            if (toStartLine == 0 && b.x + b.tXDelta + b.locX > game.startLine[game.myD]) toStartLine = frames + 1;
        }
        if (on) gas(false);
        phone.play(4);
        assertTrue(screen.showResults);
        return frames;
    }

    /** The gas at the line before the green: a foul start. */
    void foul() throws Exception {
        stage(-1);
        gas(true);
        phone.play(2);
        gas(false);
    }

    /** Money counts up or down on its own thread, in real time. */
    void money(long expected) throws Exception {
        for (int i = 0; i < 1000 && game.money != expected; i++) phone.run(0.01f);
        assertEquals(expected, game.money);
    }

    @Test
    public void practiceRunsPaysKeepsTheBestTimeFoulsAndReturns() throws Exception {
        start();
        phone.tap(500, 60);
        assertEquals(1, game.state);
        phone.play(0.5f);
        phone.tap(500, 300); // the pit, while staging before the gas
        assertEquals(10, game.state);
        phone.tap(300, 30);
        assertEquals(1, game.state);

        stage(4);
        int frames = drive(); // the times run from the green
        float et = screen.drTime[game.myD];
        assertEquals(frames * 0.02f, et, 0.05f);
        assertEquals(toStartLine * 0.02f, game.myDrtsec, 0.1f); // set on a thread of its own
        assertEquals((int) (2000 - et * 200), screen.practicePay);
        String key = "et[" + game.dr[game.myD].vC + "][" + game.dr[game.myD].vI + "]";
        assertEquals(et, ObscuredSharedPreferences.getFloat(game, key, 0), 0);
        money(50000 + screen.practicePay);

        phone.tap(700, 100); // again
        assertEquals(1, game.state);
        assertFalse(screen.showResults || screen.dragStarted);
        foul();
        assertTrue(game.dr[game.myD].foulStart);
        assertTrue(screen.showResults);
        phone.tap(300, 100); // menu
        assertEquals(6, game.state);
        money(50000 + screen.practicePay);
    }

    @Test
    public void aNewBestPracticeTimeIsMarkedNew() throws Exception {
        start();
        phone.tap(500, 60);
        stage(4);
        assertFalse(screen.newFastest);
        drive();
        assertEquals(screen.drTime[game.myD], game.dr[game.myD].et, 0);
        assertTrue(screen.newFastest);
    }

    @Test
    public void eachBoatKeepsItsOwnBestTimeAndARelaunchShowsIt() throws Exception {
        start();
        phone.tap(300, 200); // the store: buy and ride the second boat
        phone.tap(200, 245);
        phone.tap(200, 40);
        phone.tap(500, 60);
        stage(4);
        drive();
        float et = game.dr[game.myD].et;
        assertTrue(et > 0);

        phone = Phone.launch(SplashActivity.class);
        game = (DragRace) phone.game;
        phone.frames(5);
        assertEquals(1, game.dr[game.myD].vI);
        assertEquals(et, game.dr[game.myD].et, 0);
        assertEquals("et:" + et, game.myET);
        game.money = 500000;
        phone.tap(300, 200); // the first boat of the next class, not yet raced
        phone.tap(770, 300);
        phone.tap(300, 150);
        phone.tap(200, 365);
        assertEquals(1, game.dr[game.myD].vC);
        assertEquals(0, game.dr[game.myD].vI);
        assertEquals(0, game.dr[game.myD].et, 0);
        assertEquals("", game.myET);
    }

    @Test
    public void aCpuBoatRacesOnItsOwnPartsAndWater() throws Exception {
        start();
        phone.tap(200, 75); // the garage: a turbo on the player's boat
        phone.tap(60, 370);
        phone.tap(400, 100);
        phone.tap(400, 100);
        phone.run(2); // the part drops onto the boat
        assertTrue(game.dr[game.myD].turbo);
        phone.tap(200, 40);
        phone.tap(200, 320);
        phone.tap(200, 150);
        int opponent = screen.myOpponent;
        game.plrRideClass[opponent] = 0; // a boat with no turbo in the garage
        game.plrRideIndex[opponent] = 1;
        phone.tap(600, 40);
        assertFalse(game.dr[game.opD].turbo);

        stage(4); // the player stays at the line, the CPU goes
        Boat cpu = game.dr[game.opD];
        float top = 0;
        boolean spray = false;
        for (int i = 0; i < 300; i++) {
            phone.play(0.02f);
            top = Math.max(top, cpu.bobY);
            for (com.talnenia.db.DynamicGameObject bit : game.mistBit[game.opD]) spray |= bit.moving && !screen.drFinished[game.opD];
        }
        assertTrue(top <= game.waveheight + cpu.bobRate);
        assertTrue(spray); // its rooster tail, at its own speed
    }

    @Test
    public void seasonEventChargesDrawsTheBracketAndRunsItThroughTheFinal() throws Exception {
        start();
        phone.tap(200, 320);
        assertEquals(9, game.state);
        phone.tap(200, 150);
        assertEquals(8, game.state);
        int entry = screen.raceEntry[0][0];
        money(50000 - entry);
        int[] drawn = game.tourn[0].clone();
        Arrays.sort(drawn);
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7}, drawn);
        int slot = 0;
        while (game.tourn[0][slot] != game.me) slot++;
        assertEquals(game.tourn[0][slot ^ 1], screen.myOpponent);
        Arrays.fill(game.plrPower, 0.3f); // slow CPU boats, leaving half a second before the green
        Arrays.fill(game.plrLineWait, 1.5f);

        for (int round = 1; round <= 3; round++) {
            if (round > 1) { // through the pit
                phone.tap(200, 40);
                assertEquals(10, game.state);
                phone.tap(200, 30);
                assertEquals(8, game.state);
                assertEquals(game.tourn[round - 1][(slot /= 2) ^ 1], screen.myOpponent);
            }
            int opponent = screen.myOpponent;
            phone.tap(600, 40);
            assertEquals(1, game.state);
            assertFalse(screen.chuteOpened[0] || screen.chuteOpened[1]); // both put away after the last heat
            assertEquals(game.plrPower[opponent], game.dr[game.opD].accel, 0);
            if (round < 3) {
                stage(4);
                drive();
                assertFalse(game.dr[game.opD].foulStart);
                assertEquals(1, screen.myDWon);
            } else {
                foul(); // loses the final
            }
            phone.tap(300, 100);
            assertEquals(8, game.state);
            for (int j = 0; j < game.tourn[round].length; j++) { // every heat sends on one of its pair
                int winner = game.tourn[round][j];
                assertTrue(winner == game.tourn[round - 1][2 * j] || winner == game.tourn[round - 1][2 * j + 1]);
            }
        }
        int champion = game.tourn[3][0];
        assertNotEquals(game.me, champion);
        assertTrue(screen.raceOver && screen.payoutPopupOn);
        money(50000 - entry + screen.racePayout[0][0] / 2);
        assertEquals(200, game.racePoints[1][game.me]);
        assertEquals(300, game.racePoints[1][champion]);
        assertEquals(200, game.myRaceRecord[0]);
        assertEquals(1, game.nextRace);
        phone.tap(300, 200); // payout
        phone.tap(300, 200); // standings
        phone.tap(300, 200);
        assertEquals(9, game.state);
        assertFalse(game.inARace);
    }

    @Test
    public void aCpuLeavingAtItsEarliestDrawnWaitFinishesItsHeat() throws Exception {
        start();
        phone.tap(200, 320);
        phone.tap(200, 150);
        int opponent = screen.myOpponent;
        // The weakest power CreatePlayers draws, with its shortest line wait: the CPU that is
        // furthest on at the green, having left 0.75 s before it.
        game.plrPower[opponent] = game.dr[game.myD].accel - .05f;
        game.plrLineWait[opponent] = 1.4f + (game.plrPower[opponent] - 1.1f);
        game.rando = new java.util.Random(1); // the waves
        phone.tap(600, 40);
        stage(4);
        drive();
        Boat cpu = game.dr[game.opD];
        assertFalse(cpu.foulStart);
        assertFalse(cpu.brokeUp);
        assertTrue(screen.drFinished[game.opD]);
        assertTrue(screen.drTime[game.opD] < 10);
    }

    @Test
    public void lastEventEndsTheSeasonPaysTheWinnersAndANewSeasonFollows() throws Exception {
        start();
        phone.tap(200, 320);
        phone.tap(400, 40); // standings
        assertEquals(8, game.state);
        assertTrue(screen.showingStandings);
        phone.tap(300, 200);
        assertEquals(9, game.state);
        float[] rivals = game.plrPower.clone();

        game.nextRace = 8; // the last event, with a season's points
        game.racePoints[1][game.me] = 2500;
        phone.tap(200, 150);
        phone.tap(600, 40);
        foul(); // loses at once
        phone.tap(300, 100);
        assertEquals(8, game.state);
        assertTrue(screen.seasonOver);
        assertEquals(game.me, screen.seasonWinners[0]);
        long afterEntry = 50000 - screen.raceEntry[0][8];
        money(afterEntry);
        phone.tap(300, 200); // standings
        phone.tap(300, 200); // the season's final: first place pays
        money(afterEntry + screen.seasonPayout[0][0]);
        phone.tap(300, 200);
        assertEquals(6, game.state);
        assertEquals(0, game.nextRace);
        assertEquals(2500, game.lifetimePoints);
        assertEquals(0, game.sponsorLevel);
        assertEquals(3, game.difficulty[game.me]);
        assertTrue(game.proTree);
        phone.tap(600, 300); // the sponsor pays
        money(afterEntry + screen.seasonPayout[0][0] + game.sponsorPayout[0]);

        phone.tap(200, 320); // a new season with new rivals
        assertEquals(9, game.state);
        assertFalse(screen.seasonOver);
        assertNotEquals(Arrays.toString(rivals), Arrays.toString(game.plrPower));
        DragRace again = (DragRace) Phone.launch(SplashActivity.class).game;
        assertEquals(2500, again.lifetimePoints);
        assertEquals(0, again.sponsorLevel);
        assertEquals(1, again.seasonNumber);
        assertEquals(3, again.difficulty[game.me]);
        assertTrue(again.proTree);
    }

    @Test
    public void driverLeagueAndLanguageWarnWhileASeasonRunsAndSurviveARelaunch() throws Exception {
        start();
        phone.tap(700, 170);
        assertEquals(11, game.state);
        phone.tap(500, 250);
        assertEquals(5, game.me);

        game.nextRace = 3; // a season under way
        phone.tap(700, 170);
        phone.tap(100, 160);
        assertTrue(screen.showSeasonResetWarning);
        phone.tap(600, 200); // keep
        assertEquals(5, game.me);
        assertEquals(3, game.nextRace);
        phone.tap(700, 170);
        phone.tap(100, 160);
        phone.tap(200, 200); // change and reset the season
        assertEquals(6, game.state);
        assertEquals(2, game.me);
        assertEquals(0, game.nextRace);

        game.nextRace = 2;
        phone.tap(500, 170);
        assertTrue(game.warnAboutQuittingSeason);
        assertEquals(0, game.league);
        phone.tap(200, 200);
        assertEquals(1, game.league);
        assertEquals(0, game.nextRace);
        phone.tap(780, 450);
        assertEquals(1, game.lang);

        DragRace again = (DragRace) Phone.launch(SplashActivity.class).game;
        assertEquals(6, again.state);
        assertEquals(2, again.me);
        assertEquals(1, again.league);
        assertEquals(1, again.lang);
        assertEquals(2, again.seasonNumber);
    }

    @Test
    public void aHeatPaysAndScoresByRoundAndTheBracketPlaysOutToOneChampion() throws Exception {
        start();
        DragRace.GameInstance s = screen;
        for (int i = 0; i < 8; i++) game.tourn[0][i] = i; // me is 0, against 1
        s.myLastBracket = 0;
        s.myOpponent = 1;
        s.myDWon = -1;
        s.CalculatePayout(0); // a first-round loss pays only a finished run
        assertFalse(s.payoutPopupOn);
        s.drFinished[game.myD] = true;
        s.CalculatePayout(0);
        assertEquals(s.racePayout[0][0] / 8, s.winAmt);

        s.FinishRace();
        assertEquals(4, game.round);
        assertTrue(s.raceOver);
        assertEquals(1, game.tourn[1][0]);
        for (int r = 1; r < 4; r++) {
            for (int j = 0; j < game.tourn[r].length; j++) {
                int winner = game.tourn[r][j];
                assertTrue(winner == game.tourn[r - 1][2 * j] || winner == game.tourn[r - 1][2 * j + 1]);
            }
        }
        int champion = game.tourn[3][0];
        int runnerUp = game.tourn[2][0] + game.tourn[2][1] - champion;
        assertEquals(300, game.racePoints[1][champion]);
        assertEquals(200, game.racePoints[1][runnerUp]);
        for (int semi : game.tourn[1]) {
            if (semi != game.tourn[2][0] && semi != game.tourn[2][1]) assertEquals(100, game.racePoints[1][semi]);
        }
        assertEquals(50, game.racePoints[1][game.me]);
        assertEquals(50, game.myRaceRecord[0]);
        assertEquals(champion, s.leaders[1][0]);
        assertEquals(1, game.nextRace);
    }

    @Test
    public void cpuHeatsFavourTheQuickerLaunch() throws Exception {
        start();
        DragRace.GameInstance s = screen;
        game.plrPower[2] = game.plrPower[3] = game.plrPower[4] = 1f;
        game.plrLineWait[2] = 1.3f; // line waits as CreatePlayers draws them
        game.plrLineWait[3] = 1.6f;
        game.plrLineWait[4] = 1.35f;
        int clear = 0, close = 0;
        for (int i = 0; i < 500; i++) {
            if (s.FindCPUWinner(i % 2 == 0 ? 2 : 3, i % 2 == 0 ? 3 : 2) == 2) clear++;
            if (s.FindCPUWinner(i % 2 == 0 ? 2 : 4, i % 2 == 0 ? 4 : 2) == 2) close++;
        }
        assertEquals(500, clear);
        assertTrue(close > 250 && close < 500);
    }

    @Test
    public void theNinthEventEndsTheSeasonAndPaysItsTopThreeOnly() throws Exception {
        start();
        DragRace.GameInstance s = screen;
        game.nextRace = 7;
        s.BuildStandingsArray(true);
        assertEquals(8, game.nextRace);
        assertFalse(s.seasonOver);
        game.racePoints[1] = new int[] {500, 900, 700, 100, 100, 100, 100, 100};
        s.BuildStandingsArray(true);
        assertEquals(9, game.nextRace);
        assertEquals(0, s.maxSeasonPoints); // no race left to win points in
        assertTrue(s.seasonOver);
        assertArrayEquals(new int[] {1, 2, 0}, s.seasonWinners);
        assertTrue(s.seasonWinner);
        assertEquals(s.seasonPayout[0][2], s.seasonWinnings);
        assertEquals(1, game.difficulty[0]);

        game.racePoints[1][0] = 0; // the next season, out of the top three
        s.CalculateSeasonWinners();
        assertFalse(s.seasonWinner);

        game.racePoints[1][0] = 1500; // lifetime points: a warning 500 short of a sponsor
        s.CheckForPoints();
        assertEquals(-1, game.sponsorLevel);
        assertTrue(game.showSponsor && game.sponsorWarning);
        game.racePoints[1][0] = 600;
        s.CheckForPoints();
        assertEquals(0, game.sponsorLevel);
        assertFalse(game.sponsorWarning);
        assertEquals(2100, ObscuredSharedPreferences.getInt(game, "ltp", 0));
    }
}
