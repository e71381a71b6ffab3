package com.talnenia.db.main;

import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;

public class DragRace extends GLGame {
	
	public class GameInstance extends Screen {

		/**
		 * These tables have one row per league, so league must be 0 or 1 here.
		 */
		float[][] tRW = {t0RW, t1RW};
		float[][] tRH = {t0RH, t1RH};
		
		float[] oo;
		float zoomAmt;

public void presentSeason(float deltaTime) {
	cx = 0;
	zoomAmt = .5f;
	camera.zoom = zoomAmt;
	camera.position.x = -200;
	camera.position.y = 120;
	camera.setViewportAndMatrices();
	
	// Each texture gets its own batch, so the current batch is ended before another texture's
	// batch begins.
	sb.beginBatch(water);
	
		// oo holds the result of the last toCart call, so each toCart must run right before the
		// drawSprite that reads oo[0] and oo[1].
		toCart(0, 0, 450, 250, 800, 480);
		sb.drawSprite(oo[0], oo[1], 450, 250, ws);
		sb.endBatch();

		waterMenuUpdate();
		waterMenuPresent();
		
		sb.beginBatch(tournament);
		
		if (warnAboutQuittingSeason) {
			sb.endBatch();
			
			sb.beginBatch(Assets.tp);		
			
			ShowMenuText(quitThe[lang],20,200,78,0);
			ShowMenuText(currentSeason[lang],20,200,100,0);
			
			ShowMenuText("okay",32,50,160,1);
			ShowMenuText(backT[lang],backS[lang],240,160,1);

			toCart(2, 2, 25, 25, 800, 480);
			sb.drawSprite(oo[0], oo[1], 20, 20, Assets.leagues[league]);
			

			ShowMenuText(leaguename0[league],10,30,2,1);
			ShowMenuText(leaguename1[league],10,30,14,1);
			ShowMoney(money,16,-2,2,-1);

			sb.endBatch();
		} else {
		
		// Icons on the map are drawn at half the size of the next-race icon below.
		for (int i = 0; i < 9; i++) {
			///small bubbles
			toCart(tournamentLocX[league][i],tournamentLocY[league][i]+30,101,23, 800, 480);
			sb.drawSprite(oo[0], oo[1], 101,23, tournamentSmallBubble);
			
			///event icons
			toCart(tournamentLocX[league][i]-2,tournamentLocY[league][i]+30,
					tRW[league][i]*tRM[league][i] /2,tRH[league][i]*tRM[league][i] /2, 800, 480);
			sb.drawSprite(oo[0], oo[1], tRW[league][i]*tRM[league][i] /2,
					tRH[league][i]*tRM[league][i] /2, tournamentRaces[i]);
		}

		toCart(39,143,322,54, 800, 480);
		sb.drawSprite(oo[0], oo[1], 322,54, tournamentBubble);
		
		
		sb.endBatch();
		sb.beginBatch(Assets.tp);

		ShowMenuText(evts[league][nextRace],12, 80, 148, 1);
		ShowMenuText(locs[league][nextRace],8, 80, 162, 1);

		// The " 1k" label has a leading space so every distance label is three characters wide;
		// any distance not listed shows as "1/2".
		if (raceDistance[league][nextRace] == 660){
		ShowMenuText("1/8",8,280,162,1);}
		else if (raceDistance[league][nextRace] == 1000){
			ShowMenuText(" 1k",8,280,162,1);
		}
		else if (raceDistance[league][nextRace] == 1370){
			ShowMenuText("1/4",8,280,162,1);}
		else {ShowMenuText("1/2",8,280,162,1);}
		
		ShowMenuText("fee",8,80,186,1);
		ShowMoney(raceEntry[league][nextRace],14,114,180,2);

		ShowMenuText("win",8,200,186,1);
		ShowMoney(racePayout[league][nextRace],14,234,180,2);

		
		sb.endBatch();
		sb.beginBatch(tournament);


		toCart(30,153,tRW[league][nextRace]*tRM[league][nextRace]
				,tRH[league][nextRace]*tRM[league][nextRace], 800, 480);
		sb.drawSprite(oo[0], oo[1], tRW[league][nextRace]*tRM[league][nextRace]
				,tRH[league][nextRace]*tRM[league][nextRace], tournamentRaces[nextRace]);

		
		sb.endBatch();
		sb.beginBatch(Assets.tp);
		
		seasonflagDelay[nextRace]++;
		
		toCart(313, 170, 51, 27, 800, 480);
		sb.drawSprite(oo[0], oo[1], 51, 27, Assets.race[seasonflagon[nextRace]]);		

		// cycle the flag animation frame once its delay has run out
		if(seasonflagDelay[nextRace]>seasonflagDelayTotal[nextRace]){
			if (seasonflagon[nextRace] < 2 ) 
				{seasonflagon[nextRace]++;}
			else 
				{seasonflagon[nextRace] = 0;}
			seasonflagDelay[nextRace] = 0;
		}	

		ShowMenuText(nexttournamentT[lang],nexttournamentS[lang],39,135,1);
		ShowMenuText("" + racePoints[1][me],12,-75,130,-1);
		ShowMenuText("pts",10,-39,132,-1);
		ShowMoney(money,16,-2,2,-1);

		for (int i = 0; i < 9; i++) {
			// Only races already run have a points record to show.
			if (i < nextRace){
				ShowMenuText("" + myRaceRecord[i],12,65 - 400 +tournamentLocX[league][i],tournamentLocY[league][i]+5+30,-1);
				ShowMenuText("pts",8,67 +tournamentLocX[league][i],tournamentLocY[league][i]+9+30,1);
			}
		}

		///league logo
		toCart(2, 2, 25, 25, 800, 480);
		sb.drawSprite(oo[0], oo[1], 20, 20, Assets.leagues[league]);


		ShowMenuText(leaguename0[league],10,30,2,1);
		ShowMenuText(leaguename1[league],10,30,14,1);

		// Seven or more digits get the smaller size 10 text.
		if(money>999999)
			{ShowMenuText("$"+money,10,-2,2,-1);}
		else
			{ShowMenuText("$"+money,16,-2,2,-1);}
		
		sb.endBatch();
		sb.beginBatch(buttons);

		toCart(3,216,130,22, 800, 480);
		sb.drawSprite(oo[0], oo[1], 130, 22, button[5]);
		toCart(135,216,130,22, 800, 480);
		sb.drawSprite(oo[0], oo[1], 130, 22, button[7]);
		toCart(267,216,130,22, 800, 480);
		sb.drawSprite(oo[0], oo[1], 130, 22, button[3]);

		sb.endBatch();
		}
	}

}
}
