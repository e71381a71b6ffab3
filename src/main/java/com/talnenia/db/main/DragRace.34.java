package com.talnenia.db.main;
import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;

public class DragRace extends GLGame {
		public class GameInstance extends Screen {

        public void CalculateSeasonWinners(){

            // pick the top three season point holders in order
            holder.clear();
            for (int j = 0; j < 3; j++) {
                int HighRP = 0;
                int RPOwner = 0;
                for (int i = 0; i < 8; i++) {
                    if (!(holder.contains(i))) {
                        if (racePoints[1][i] > HighRP) {
                            HighRP = racePoints[1][i];
                            RPOwner = i;
                        }
                    }
                }
                if (RPOwner == me) {
                    seasonWinner = true;
                    // The payout row is the league and the column is the place, 0 being first.
                    seasonWinnings = seasonPayout[league][j];

                }
                seasonWinners[j] = RPOwner;
                holder.add(RPOwner);
            }
            ObscuredSharedPreferences.putInt(DragRace.this, "points", 0);
            if (seasonWinners[0] == me) {
                difficulty[me] += 3;
                ObscuredSharedPreferences.putInt(DragRace.this, "difficulty[" + me + "]", difficulty[me]);
            }
            if (seasonWinners[1] == me) {
                difficulty[me] += 2;
                ObscuredSharedPreferences.putInt(DragRace.this, "difficulty[" + me + "]", difficulty[me]);
            }
            if (seasonWinners[2] == me) {
                difficulty[me] += 1;
                ObscuredSharedPreferences.putInt(DragRace.this, "difficulty[" + me + "]", difficulty[me]);
            }
            // A first place alone (+3), or several lower finishes across seasons, unlocks the pro
            // tree.
            if (difficulty[me] > 2) {
                proTree = true;
            }
        }

        public void BuildStandingsArray(boolean nextPress) {

            System.out.println("BuildStandingsArray()");

            int HighRP;
            int RPOwner=0;
            if (nextPress == true) {

                System.out.println("Building Standing from Race");

                // nextRace is advanced first, so the race just run is stored at
                // myRaceRecord[nextRace - 1].
                nextRace++;

                if (seasonNumber > 1 && nextRace > 6 && tutorialon == true) {
                    tutorialon = false;
                    ObscuredSharedPreferences.putBoolean(DragRace.this, "tut", tutorialon);
                }

                ObscuredSharedPreferences.putInt(DragRace.this, "nextRace", nextRace);
                if (nextRace > 1) {
                    // The standings scroll stops 60 per completed race past the first, e.g.
                    // nextRace 4 gives 120.
                    seasonYScrollStop = (nextRace - 2) * 60;
                    seasonYScrollDir = true;
                    seasonYScrollAuto = true;
                }

                for (int i = 0; i < 8; i++) {
                    if (i == me) {
                        myRaceRecord[nextRace - 1] = racePoints[0][i];
                        ObscuredSharedPreferences.putInt(DragRace.this, "myRaceRecord[" + (nextRace - 1) + "]", racePoints[0][i]);
                    }
                    racePoints[1][i] += racePoints[0][i];
                    ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[1][" + i + "]", racePoints[1][i]);
                    ObscuredSharedPreferences.putInt(DragRace.this, "nextrace", nextRace);
                }

                //calculate season winnings
                if (nextRace == 9) {
                    // nextRace reaches 9 only after the eighth race has been added into the season
                    // totals.
                    seasonOver = true;
                    CalculateSeasonWinners();
                }
            }

            holder.clear();

            // order players by points, first for the race (0), then for the season (1)
            for (int j = 0; j < 2; j++) {
                for (int i = 0; i < 8; i++) {
                    // Starting below zero means players with no points are still ranked. Strict
                    // ">" gives ties to the lowest player index.
                    HighRP = -1;
                    for (int k = 0; k < 8; ++k) {
                        if (!holder.contains(k)) {
                            if (racePoints[j][k] > HighRP) {
                                HighRP = racePoints[j][k];
                                RPOwner = k;
                            }
                        }
                    }
                    holder.add(RPOwner);
                    leaders[j][i] = RPOwner;

                    //temp power gain
                    if (j == 0 && leaders[j][i] != me) {
                        // Computer players' power follows my car's accel. Those slightly above it
                        // gain 0 to 0.04. Those at or below it gain 0 to 0.14, or 0 to 0.17
                        // outside league 0.
                        if ((plrPower[leaders[j][i]] - dr[myD].accel) > .5) {
                            plrPower[leaders[j][i]] -= dr[myD].accel + rando.nextInt(11) / 100f - .5f;
                        } else {
                            if (plrPower[leaders[j][i]] > dr[myD].accel) {
                                plrPower[leaders[j][i]] += rando.nextInt(5) / 100f;
                            } else {
                                if(league==0){
                                plrPower[leaders[j][i]] += rando.nextInt(15) / 100f;
                                }else{plrPower[leaders[j][i]] += rando.nextInt(18) / 100f;}
                            }
                        }
                        ObscuredSharedPreferences.putFloat(DragRace.this, "pP[" + leaders[j][i] + "]", plrPower[leaders[j][i]]);
                    }
                    ObscuredSharedPreferences.putString(DragRace.this, "pET[" + leaders[j][i] + "]", plrET[leaders[j][i]]);

                    // A zero score is shown as "dnf" only in the race standings, not the season
                    // standings.
                    if (j == 0 && HighRP == 0) {
                        leadersShow[j][i] = "dnf";
                    } else {
                        leadersShow[j][i] = Integer.toString(HighRP);
                    }
                }
                holder.clear();
            }
            // Each race still to run can add up to 300, e.g. nextRace 6 adds 900.
            for (int i = nextRace; i < 9; i++) {
                maxSeasonPoints += 300;
            }

            if (racePoints[1][leaders[1][0]] > (racePoints[1][me] + maxSeasonPoints)) {
                canStillWinSeason = false;
            }

            // Race points are cleared only after both rankings are built, so the next race starts
            // from zero.
            for (int i = 0; i < 8; i++) {
                racePoints[0][i] = 0;
            }
        }
    }
}
