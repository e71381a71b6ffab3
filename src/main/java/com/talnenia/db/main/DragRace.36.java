package com.talnenia.db.main;
import com.talnenia.db.DynamicGameObject;
import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;
import java.util.ArrayList;

public class DragRace extends GLGame {
	
    public GameInstance.NDoRx ndor;
    public Thread ndorthread;
    public GameInstance.NDoTx ndot;
    public Thread ndotthread;
    
    public class GameInstance extends Screen {

    	int length;
    	
    	DynamicGameObject sm;
    	ArrayList<DynamicGameObject> smoke;
    	PlaySoundThread pst, psst;
    	Thread pstt, psstt;
    	float zoomAmt, smokeLastD, smokeLastS;
    	float[] oo;
        
    	public void ExitNRace () {

	    	iLeft = true;
	    	runFirstNet = true;
			// stillRunning is cleared before the interrupt so a woken loop sees the stop flag.
			ndot.stillRunning = false;
			ndotthread.interrupt();
			ndor.stillRunning = false;
			ndotthread.interrupt();
			// The workers and threads are nulled so the next network race creates fresh ones.
			ndot = null;
			ndor = null;
			ndotthread = null;
			ndorthread = null;
	    	
	    	multicastListen = true;
	    	
	    	state = 12;
	    	
    	}

        /**
         * Index 0 pays only if my dragster finished; other indices always pay. The purse is split
         * over the entries, e.g. 1000 over 4 gives 250.
         */
        public void CalculatePayout (int index) {
        	if(index == 0) {
	        	if(drFinished[myD]) {
	        		payoutPopupOn = true;
	        		doPayout = true;
	            	winAmt = racePayout[league][nextRace] / tourn[index].length;
	        	}
        	} else {
            		payoutPopupOn = true;
            		doPayout = true;
                	winAmt = racePayout[league][nextRace] / tourn[index].length;
        	}
        }
        
        public void GoToRace (float deltaTime){

			practice = false;
			countBracketTime = false;

			selectedVenue = venues[thisRace];
			LoadWater(selectedVenue);

			showDr[0] = true;
			showDr[1] = true;
			
			myD = myDToSetInGoToRace;
			opD = opDToSetInGoToRace;
			
			LoadVehicle(myD,me,"GoToRace(me)", true);
	    	done = false;
			LoadVehicle(opD,myOpponent,"GoToRace(opponent)", true);

			StartDragsterSounds();
			
			startScreen();

        }
        
        public void GoToPractice (float deltaTime) {

        	practice = true;
    		nrace = false;
    		countBracketTime = false;

	    	selectedVenue = 0;									//sets practice venue
        	
        	// nextInt(2) picks lane 0 or 1. Only my own lane is shown.
        	myD = rando.nextInt(2);	//randomizes which dragster goes to what lane
        	if(myD == 0) {
        		opD = 1;
	    		showDr[0] = true;
				showDr[1] = false;
			} else {
				opD = 0;
	    		showDr[0] = false;
				showDr[1] = true;
        	}

			LoadVehicle(myD,me,"GoToPractice(me)", true);
			LoadVehicle(opD,me,"GoToPractice(opponent)", true);
			
			StartDragsterSounds();
			startScreen();

        }
        
        public void GoToNRace (float d) {
        
        	iLeft = false;
        	
			practice = false;
			countBracketTime = false;
			
			LoadWater(selectedVenue);
	    	
	    	// The wager is deducted on its own thread.
	    	MoneyRm rm = new MoneyRm();
	    	rm.moneyRemoved = mywager;
	    	Thread moneyRemoveThread = new Thread(rm);
	    	moneyRemoveThread.start();
	    	
	    	packetReceived++;
	    	nwagerHeld = true;
	    	
	    	StartDragsterSounds();
			
			startScreen();
			
			sleep = 30;
			
        }
        
    	public void CreateExplosion () {
    		for(int i = 0; i < explosiontotal; i++) {
    			explosiondone[i] = true;
    			explosionFirst[i] = true;
    		}
    	}
        
        public void DoExplosion (float deltaTime, int index) {
            
        	for(int j = 0; j < smoke.size(); j++) {
        		if(!smoke.get(j).done) {
	            	// Each call, a fire puff has a 1 in 5 chance to turn to smoke. It never turns
	            	// back.
	            	if(rando.nextInt(5) == 0) {
	            		smoke.get(j).done = true;
	            	}
        		}
	        		
	            smoke.get(j).a = rando.nextInt(90);
	            	
	    		//scaling up does the widening and moving outward
	    		smokeLastS = smoke.get(j).w;
	            smoke.get(j).w *= 1.01f;
	            smoke.get(j).h *= 1.01f;
	            // Half the width gained this call. Shifting x and y back by it keeps the puff
	            // centred as it grows, e.g. w 40 to 40.4 gives 0.2.
	            smokeLastD = (smoke.get(j).w - smokeLastS) / 2f;
	        	smoke.get(j).position.y += smoke.get(j).velocity.y - smokeLastD;
	            smoke.get(j).velocity.x *= 0.8f;
		        smoke.get(j).position.x -= smokeLastD + rando.nextInt(6) - 3f + smoke.get(j).velocity.x;
	            // A puff is dropped once its bottom edge passes below the visible area. Zooming
	            // widens that area, so with zoomAmt 1.5 the limit moves from 0 to -(720 - 480)/2 =
	            // -120.
	            if(smoke.get(j).position.y + smoke.get(j).h < 0 - (zoomAmt * 480f - 480f)/2f) {
	            	smoke.remove(smoke.get(j));
	            }
        	}
        	
        	// Three new puffs per call, each square and 30 to 59 wide.
        	for(int j = 0; j < 3; j++) {
				sm = new DynamicGameObject(0,0,0,0);
				sm.w = 30 + rando.nextInt(30);
				sm.h = sm.w;
				// The + 1 makes the spread 0..mW inclusive, and keeps the bound positive when mW
				// is 0, since nextInt rejects a bound of 0.
				sm.position.x = dr[index].x + dr[index].tXDelta + dr[index].mX + rando.nextInt((int)dr[index].mW + 1);
				sm.position.y = dr[index].y - dr[index].bobY - dr[index].overWater + dr[index].mY - dr[index].inAirAmt + dr[index].lowestY;
		        // Puffs start moving at -5 to -14 in y and -4 to 3 in x.
		        sm.velocity.y = (rando.nextInt(10) + 5) * -1;
		        sm.velocity.x = rando.nextInt(8) - 4;
        		sm.a = rando.nextInt(360);
        		sm.done = false;
				smoke.add(sm);
        	}
        	
        	// Fire puffs are drawn opaque; smoke puffs are drawn at 0.7 alpha. The sprite is
        	// placed from oo as filled by the toCart call just before it.
        	for(int j = 0; j < smoke.size(); j++) {
        		if(!smoke.get(j).done){
	                sb.beginBatch(drnext);
	                toCart(smoke.get(j).position.x, smoke.get(j).position.y ,smoke.get(j).w,smoke.get(j).h,800,480);
	                sb.drawSprite(oo[0],oo[1],smoke.get(j).w,smoke.get(j).h,smoke.get(j).a,explosionFire);
	                sb.endBatch();
        		} else {
	                sb.beginBatch(drnext,1,1,1,0.7f);
	                toCart(smoke.get(j).position.x, smoke.get(j).position.y ,smoke.get(j).w,smoke.get(j).h,800,480);
	                sb.drawSprite(oo[0],oo[1],smoke.get(j).w,smoke.get(j).h,smoke.get(j).a,explosionSmoke);
	                sb.endBatch();
        		}
        	}
            
        }
        
        public void presentSound (float deltaTime, int x) {
    		
    		pst.x = x;
    		psst.vol = 1;

    		try {
	    		if(!playedDoppler[myD] && !exploded[myD] && !dr[myD].brokeUp) {	//skip once doppler played, exploded or broken up
	        		if(doIdle[myD]){
	        			if(idleHold[myD] > 0f) {
	        				idleHold[myD] -= deltaTime;
	        			} else {
	            			if(alcoholbgTimer[myD] > alcoholbg[myD]) {
		        				// A sound is requested by setting purpose and toPlay, then
		        				// interrupting pstt. The fields are set first so the woken thread
		        				// sees the new request.
		        				pst.purpose = 0;
		        				pst.toPlay = 0;
		        				pstt.interrupt();
			            		alcoholbg[myD] = dr[myD].nfoDelay + rando.nextInt(320) / 1000;
			            		alcoholbgTimer[myD] = 0;
			            		dr[myD].angle = rando.nextInt(99)/100f;
			            	} else {
			                	alcoholbgTimer[myD] += deltaTime;
			            	}
			            	if(dr[myD].doIdleBg) {
				            	if(alcoholpopTimer[myD] > alcoholpop[myD]) {
				        				pst.purpose = 0;
				        				pst.toPlay = 1;
				        				pstt.interrupt();
				            			pst.idleRate = 1f;
				            		// Pop interval in deltaTime units, e.g. idleRPM 12 gives 0.6 -
				            		// 0.2 = 0.4.
				            		alcoholpop[myD] = 0.6f-dr[myD].idleRPM/60f;
				            		alcoholpopTimer[myD] = 0;
				                	pst.gasRate = 1f;
				            	} else {
				                	alcoholpopTimer[myD] += deltaTime;
				            	}
			            	}
	        			}
					} else {
	    	    		if(c[myD] < 0.1f) {
	    	    			if(r[myD] > 40) {
	    	    				// Above 40, r is capped at 2.25. 40 * 0.05625 also gives 2.25, so
	    	    				// the rate has no jump at the cap.
	    	    				rate[myD] = 45 * 0.05f;
	    	    			} else {
		    	    			rate[myD] = r[myD] * 0.05625f;
	    	    			}
	    	    			// Out-of-range rates are replaced by a jittered one: 0.17 to 0.35 at
	    	    			// the low end, 1.8 to 1.98 at the high end. This means the 2.25 cap
	    	    			// always ends up in 1.8 to 1.98.
	    	    			if(rate[myD] < 0.19f) {
	    	    				rate[myD] = 0.17f + rando.nextInt(10) * 0.02f;
	    	    			} else if(rate[myD] > 2f) {
	    	    				rate[myD] = 1.8f + rando.nextInt(10) * 0.02f;
	    	    			}
	    	    			// The number of calls to hold before the next rev sound. r 0 holds 5,
	    	    			// r 40 holds 1, and r 50 or more replays every call.
	    	    			tractorEngineSoundRate[myD] = (100 - r[myD] * 2) / 20f;
	    	    			if(engSndHld[myD] < tractorEngineSoundRate[myD]) {
	    	    				engSndHld[myD]++;
	    	    			} else {
			        			pst.gasRate = rate[myD];
				        		pst.purpose = 0;
				        		pst.toPlay = 6;
				        		pstt.interrupt();
				        		engSndHld[myD] = 0;	//reset the rev hold
	    	    			}
		            	} else if(!didafostart[myD]){
		    				didafostart[myD] = true;
			        		pst.purpose = 0;
			        		pst.toPlay = 2;
		                	pstt.interrupt();
		            	} else {
		            		if(afoTimer[myD] > afoT[myD]) {
		                		pst.purpose = 0;
		    	        		pst.toPlay = 3;
			                	pstt.interrupt();
			        			if(doNitrous[myD]) {
			        				// Nitrous shortens the interval by 10%, e.g. foDelay 0.5 gives
			        				// 0.45.
			        				afoT[myD] = dr[myD].foDelay * 0.9f;
			        			} else {
			        				afoT[myD] = dr[myD].foDelay;
			        			}
			            		afoTimer[myD] = 0;
			                	pst.gasRate = 1f;
		            		} else {
		                		int soundId = pst.sounvId[3];
			                	afoTimer[myD] += deltaTime;
		            		}
		            	}
	            	}
	    		}
    		} catch (Exception e) {}

        }
        
        /**
         * The same engine sound logic as presentSound, for the opponent on psst at half volume.
         */
        public void presentSoundOpD (float deltaTime, int x) {

    		psst.x = x;
    		psst.vol = 0.5f;
    		
			try {
	    		if(!playedDoppler[opD] && !exploded[opD] && !dr[opD].brokeUp) {	//skip once doppler played, exploded or broken up
					if(doIdle[opD]){
	        			if(idleHold[opD] > 0f) {
	        				idleHold[opD] -= deltaTime;
	        			} else {
	            			if(alcoholbgTimer[opD] > alcoholbg[opD]) {
		        				psst.purpose = 0;
		        				psst.toPlay = 0;
		        				psstt.interrupt();
			            		alcoholbg[opD] = dr[opD].nfoDelay + rando.nextInt(320) / 1000;
			            		alcoholbgTimer[opD] = 0;
			            		dr[opD].angle = rando.nextInt(99)/100f;
			            	} else {
			                	alcoholbgTimer[opD] += deltaTime;
			            	}
			            	if(dr[opD].doIdleBg) {
				            	if(alcoholpopTimer[opD] > alcoholpop[opD]) {
				        				psst.purpose = 0;
				        				psst.toPlay = 1;
				        				psstt.interrupt();
				            			psst.idleRate = 1f;
				            		alcoholpop[opD] = 0.6f-dr[opD].idleRPM/60f;
				            		alcoholpopTimer[opD] = 0;
				                	psst.gasRate = 1f;
				            	} else {
				                	alcoholpopTimer[opD] += deltaTime;
				            	}
			            	}
	        			}
					} else {
	    	    		if(c[opD] < 0.1f) {
	    	    			if(r[opD] > 40) {
	    	    				rate[opD] = 45 * 0.05f;
	    	    			} else {
	    	    				rate[opD] = r[opD] * 0.05625f;
	    	    			}
	    	    			if(rate[opD] < 0.19f) {
	    	    				rate[opD] = 0.17f + rando.nextInt(10) * 0.02f;
	    	    			} else if(rate[opD] > 2f) {
	    	    				rate[opD] = 1.8f + rando.nextInt(10) * 0.02f;
	    	    			}
	    	    			tractorEngineSoundRate[opD] = (100 - r[opD] * 2) / 20f;
	    	    			if(engSndHld[opD] < tractorEngineSoundRate[opD]) {
	    	    				engSndHld[opD]++;
	    	    			} else {
	    	    				psst.gasRate = rate[opD];
	    	    				psst.purpose = 0;
				        		psst.toPlay = 6;
				        		psstt.interrupt();
				        		engSndHld[opD] = 0;	//reset the rev hold
	    	    			}
		            	} else if(!didafostart[opD]){
		    				didafostart[opD] = true;
			        		psst.purpose = 0;
			        		psst.toPlay = 2;
		                	psstt.interrupt();
		            	} else {
		            		if(afoTimer[opD] > afoT[opD]) {
			        			psst.purpose = 0;
			        			psst.toPlay = 3;
			                	psstt.interrupt();
			        			if(doNitrous[opD]) {
			        				afoT[opD] = dr[opD].foDelay * 0.9f;
			        			} else {
			        				afoT[opD] = dr[opD].foDelay;
			        			}
			            		afoTimer[opD] = 0;
			                	psst.gasRate = 1f;
		            		} else {
			        			int soundId = psst.sounvId[3];
			                	afoTimer[opD] += deltaTime;
		            		}
		            	}
	            	}
	    		}
			} catch (Exception e) {}

        }
        
        public void StartDragsterSounds () {
        	
        	// A Thread can only be started once, so later calls only interrupt the running sound
        	// thread.
        	if(pst.running) {
        		pstt.interrupt();
        	} else {
                pst.vol = 0.8f;
                pst.x = myD;
                pstt.setName("myD sound thread");
                pstt.start();
        	}
        }
        
    }

}
