package com.talnenia.db.main;
import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;

public class DragRace extends GLGame {
	
	//Options
	boolean opSound = true; //play the opponent's sounds
	//end Options
	
    public class GameInstance extends Screen {
        boolean heatTireDoneBoth=false;
    	float timetowaitcount;
        boolean timetowaitstop;
        
        OffloadThread olt;
        
        PlaySoundThread pst;
        Thread pstt;
        
        PlaySoundThread psst;
        Thread psstt;
        
        
        public void manageRun(float deltaTime) {
            if(atLineBothDone == false){
            	for(int i=0;i<2;i++){
            		// This is counted only on the player's pass, so once per frame.
            		if(tutorialon == true && i==(myD)){ 
            			tutorialwait -= deltaTime;
            		}
            		   		
            		
            		if(heatTire[i] == true){
	            		if(doBurnout[i] == true){
	            			if(i == opD && nrace == false){
	            				
	            				// The opponent's burnout sound is queued only while fp[opD] is
	            				// still 0. The same pass sets fp[opD] to totalForce, so later
	            				// frames skip the sound unless totalForce is 0.
	            				if(fp[opD] == 0 && opSound==true){
	            					this.psst.purpose=0;
									this.psst.toPlay=2;
	            				}
	            				
	            				noGas[opD] = false;
		            			doIdle[opD] = false;
		            			fp[opD] = totalForce;
		            			c[opD] = 1;
		            			
	            			}
	            			// The lane's heat timer runs only while its car is behind the lane
	            			// line, and stops at 5. The player's lane counts only after its
	            			// burnout has started. A networked opponent counts only after its
	            			// burnout has started. A local opponent always counts.
	            			if(heatTimer[i] < 5 && (dr[i].x+dr[i].locX+dr[i].tXDelta) < laneLine[i]){
			            		if(i==myD){
			            			if(myBurnOutStarted == true){
			            				heatTimer[i] += deltaTime;
			            			}
			            		}else{
			            			if(nrace == true){
			            				if(yourBurnOutStarted == true){
			            					heatTimer[i] += deltaTime;
			            				}
			            			}else{
			            				heatTimer[i] += deltaTime;
			            			}
			            		}
	            			}else{
	            				if(i == myD){
	            					if((dr[myD].x+dr[myD].locX+dr[myD].tXDelta) > laneLine[myD]){
		            					dr[myD].stagingDir = false;
		            				}else{
		            					dr[myD].stagingDir = true;
		            				}
	            					showHeatTireText = false;
			            			idleHold[myD] = 1.3F;
			            			noGas[myD] = true;
			            			doIdle[myD] = true;
			            			fp[myD] = 0;
			            			c[myD] = 0;
			            			// The sound request fields are written before the interrupt.
			            			// Keep that order.
			            			if(burnOutTouchedUp == false){
			            				this.pst.purpose=0;
										this.pst.toPlay=5;
				            			idleHold[myD] = 0.5F;
				            			pstt.interrupt();
			            			}
			            			didafostart[myD] = false;
			            			afoTimer[myD] = 0;
			            			afoT[myD]=0.5F;
		            				tutorialwait =1F; 
				            		tutorialstep = 1;
	            				}else{
	            					this.psst.purpose=0;
									this.psst.toPlay=5;
									idleHold[opD] = 1.3F;
            						psstt.interrupt();
	            					didafostart[opD] = false;
			            			afoTimer[opD] = 0;
			            			afoT[opD]=0.5F;
			            			fp[opD] = 0;
			            			c[opD] = 0;	
			            			dr[opD].cL = 0;
				            		doIdle[opD] = true;
				            		noGas[opD] = true;
	            				}
	            				
		            			heatTire[i] = false;
	            			}
	            		}else{//doburnOut == false
		            		if(i == myD){
		            			dr[myD].stagingDir = true;
		            			showHeatTireText = false;
			            		idleHold[myD] = 1.3F;
			            		noGas[myD] = true;
			            		doIdle[myD] = true;
			            		
			            		if(burnOutTouchedUp == false){
			            			this.pst.purpose=0;
		            				this.pst.toPlay=5;
			            			pstt.interrupt();
			            		}
		            			didafostart[myD] = false;
		            			afoTimer[myD] = 0;
		            			afoT[myD]=0.5F;
	            				tutorialwait = 1F; 
		            			tutorialstep = 1;
		            		}else if(nrace == false){
		            			this.psst.purpose=0;
								this.psst.toPlay=5;
								idleHold[opD] = 1.3F;
	            				psstt.interrupt();
			            		fp[opD] = 0;
		            			c[opD] = 0;	
		            			dr[opD].cL = 0;
		            			
			            		doIdle[opD] = true;
			            		noGas[opD] = true;
			            		didafostart[opD] = false;
		            			afoTimer[opD] = 0;
		            			afoT[opD]=0.5F;
		            			
		            		}
		            		heatTire[i] = false;
	            		}
	            	}else if(i == myD && drAtLine[myD] == false && autoStage[myD] == false){
	            		dr[i].stagingDir = true;
	            		fp[i] = 0;
	            		c[i] = 0;
	            		dr[i].cL = 0;
	            		dr[i].v.x = 0;
	            		drAtLine[i] = true;
	            		noGas[i] = true;
	            	}else if(movingToLine[i] == true){
	            		if(tutorialon == true && i==myD){
	            			tutorialwait -= deltaTime;
	            		}
	            		// This is set as soon as either lane reaches staging.
	            		heatTireDoneBoth = true;
	            		if(drBurnOutDone[i] == false){
	            			drAtLine[i] = false;
	            			// A lane counts as burned out only after its speed drops below 0.13.
	            			// Until then drAtLine is forced false.
	            			if(dr[i].v.x < 0.13F){
	            				drBurnOutDone[i] = true;
	            			}
	            		}else if(drAtLine[i] == false){
	            			noGas[i] = false;
	            			// A networked opponent is snapped to the line at once instead of being
	            			// driven there.
	            			if(nrace == true && i != myD){
	            				if(nrace == true){
	            					fp[i] = 0;
	            					c[i] = 0;
	            					dr[i].cL = 0;
	            					dr[i].v.x = 0;
	            					drAtLine[i] = true;
	            					noGas[i] = true;
	            				}
	            			}else if((dr[i].x+dr[i].locX) < laneLine[i]-10){
	            				//short of the line: creep forward
	            				if(dr[i].jet == true){
	            					fp[i] = totalForce;
	            				}else{
	            					fp[i] = 1;
	            				}
	            				c[i] = 1;
	            				dr[i].cL = 1;
	            			}else if((dr[i].x+dr[i].locX) > laneLine[i]+10){
	            				//past the line: back up
	            				if(dr[i].x < laneLine[i]+20){
	            					fp[i] = -0.5F;
	            				}else{
	            					fp[i] = -1;
	            				}
	            				c[i] = 1;
	            				dr[i].cL = 1;
	            			}else{
	            				fp[i] = 0;
	            				c[i] = 0;
	            				dr[i].cL = 0;
	            				dr[i].momentum = 0;
	            				dr[i].v.x = 0;
	            				drAtLine[i] = true;
	            				noGas[i] = true;
	            			}
	            		}
	            		if(nrace == true && drAtLine[0] == true && drAtLine[1] == true){
	            			nMineAtLine = true;
	            		}
	            		// Practice needs only the player's lane at the line. A networked race also
	            		// needs nYersAtLine.
	            		if((nrace == false && drAtLine[0] == true && drAtLine[1] == true)
	            				|| (nrace == false && practice == true && drAtLine[myD] == true)
	            				|| (nrace == true && nMineAtLine == true && nYersAtLine == true)){
	            			atLineBothDone = true;
	            			System.out.println("Both At The Line");
	            			movingToLine[myD] = false;
	            			treeon = true;
	            			if(nrace == false){
	            				noGas[opD] = false;
	            				doIdle[opD] = false;
	            				fp[opD] = totalForce;
	            				didafostart[opD] = false;
	            			}
	            			// nextInt(4) yields 0 to 3, so the wait before the tree starts is 2.0
	            			// to 5.0.
	            			dragStartWait = rando.nextInt(4)+2F;
	            			dragStarted = false;
	            			clutchLast[0] = 0.01F;
	            			clutchLast[1] = 0.01F;
	            			engSndHld[0] = 0;
	            			engSndHld[1] = 0;
	            			c[0] = 0;
	            			c[1] = 0;
	            			dr[opD].cL = 0;
	            			tutorialwait = 1F;
	            			tutorialstep = 2;
	            			showTutorialGas = true;
	            			showTutorialClutch = true;
	            			timetowaitcount = 0;
	            			timetowaitstop = false;
	            		}
	            	}
	            	
            	}
            }else{//atLineBothDone == true
            	if(dragStarted == false){
        			fp[opD] = totalForce;
        			
        			//resize the tree
        			if(resizeTreeGrow == true){
        				if(resizeTreeH > 38){
        					resizeTreeGrow = false;
        				}
        				resizeTreeMult += 0.03F;
        				
        				resizeTreeW+=0.64F*resizeTreeMult;
    					resizeTreeH+=2;
        				resizeTreeX-=0.32F*resizeTreeMult;
    					resizeTreeY-=2;
        			}else{
        				// Shrinking runs twice as fast and stops once H is 28 or less.
        				if(resizeTreeH>(38-10)){
        					resizeTreeW-=(0.64F*2);
        					resizeTreeH-=(2*2);
        					resizeTreeX+=0.64F;
        					resizeTreeY+=(2*2);
        				}
        			}
 
            		if(tutorialon == true){ 
            			tutorialwait -= deltaTime;
        			}
            		
            		if(nrace == true){
            			// A car more than 7 past its start line before the drag starts is a foul.
            			if((dr[0].x+dr[0].tXDelta+dr[0].locX) > startLine[0]+7){ 
	            			Thread t3 = new Thread(olt);
	        				olt.task = 1;
	        				olt.arg = 0;
	        				t3.start();
	            			gotAFoul[0]=true;
	            		}
            			if((dr[1].x+dr[1].tXDelta+dr[1].locX) > startLine[1]+7){ 
	            			Thread t3 = new Thread(olt);
	        				olt.task = 1;
	        				olt.arg = 1;
	        				t3.start();	
	            			gotAFoul[1]=true;
            			}
            		}else{
            			// In practice only the player's own lane can foul.
            			if(((dr[0].x+dr[0].tXDelta+dr[0].locX) > (startLine[0]+7)) && ((practice == true && myD==0) || practice == false)){ 
            				
            				dr[0].foulStart = true;
            				Thread t3 = new Thread(olt);
            				olt.task = 1;
            				olt.arg = 0;
            				t3.start();
	            			showResults = true;
	            			showFoulStart[1] = true;
	            			
	            			if(myD == 1){
		            			// When the opponent's lane fouls, that opponent's stored line wait
		            			// grows by 0.1 and is saved under "pLW[n]". From then on it waits
		            			// longer after the tree before launching.
		            			plrLineWait[myOpponent] += 0.1F;
		            			ObscuredSharedPreferences.putFloat(DragRace.this, "pLW["+myOpponent+"]", plrLineWait[myOpponent]);
		            		}
	            			
	            			dragStarted=true;
	            			dragDone=true;
	            		}
            			if((dr[1].x+dr[1].tXDelta+dr[1].locX) > (startLine[1]+7) && ((practice == true && myD==1) || practice == false)){ 
            				
            				dr[1].foulStart = true;
            				Thread t3 = new Thread(olt);
            				olt.task = 1;
            				olt.arg = 1;
            				t3.start();		
	            			showFoulStart[0] = true;
	            			showResults=true;
	            			
	            			if(myD == 0){
		            			plrLineWait[myOpponent] += 0.1F;
		            			ObscuredSharedPreferences.putFloat(DragRace.this, "pLW["+myOpponent+"]", plrLineWait[myOpponent]);
		            		}
	            			
	            			dragStarted=true;
	            			dragDone=true;
	            		}
            		}
	    			// The tree advances only while no counted lane has fouled.
	    			if(  (practice == false && (dr[myD].foulStart == false && dr[opD].foulStart == false)) || (practice == true && dr[myD].foulStart == false)  ){
		    			dragStartWait -= deltaTime;
		    			if(dragStartWait > 0){
		    				
		    			}else{
		    				christmasTreeCounter -= deltaTime;
		    				if(christmasTreeCounter < 0){
		    					
		    					if(proTree == true){
		    						// The pro tree steps every 0.4, the normal tree every 0.5.
		    						christmasTreeCounter = 0.4F;
		    					}else{
		    						christmasTreeCounter = 0.5F;
		    					}
		    					christmasTreeLight++;
		    					treelighton = christmasTreeLight;
		    					// The opponent's reaction countdown starts only when the light
		    					// index becomes exactly 0. It starts once, guarded by
		    					// startopDReactionTime.
		    					if(treelighton == 0 && startopDReactionTime == false){
		    						startopDReactionTime=true;
		    						// The opponent's reaction delay is that stored line wait.
		    						opDReactionTime = plrLineWait[myOpponent];
		    					}
		    					// Light index 4 starts the drag and the player's reaction timer.
		    					if(treelighton==4){
		    						startReactionTimer = true;
		    						dragStarted = true;
		    					}
		    				}
		    			}
		    			if(nrace == false && startopDReactionTime==true){
		    				
		    				opDReactionTime -= deltaTime;
		    				if(opDReactionTime < 0){
		    					fp[opD] = totalForce;
		    					countSteps = true;
		    					// Clutch rises by plrCRate each frame, clamped to 1.
		    					c[opD] += plrCRate[myOpponent];
		    					if(c[opD] > 1){
		    						c[opD] = 1;
		    					}
		    					doIdle[opD] = false;
		    					noGas[opD] = false;
		    				}
		    			}
	    			}else{
	    				System.out.println("there was a foul start");
	    				
	    				if(dr[myD].foulStart == true){
	    					// 5 is the foul state of the tree, beyond the start light 4.
	    					treelighton = 5;
	    				}
	    				
	    				// A foul ends the run: both lanes lose force and clutch and fall back to
	    				// idle.
	    				done = true;
	    				fp[0] = 0;
	    				fp[1] = 0;
	    				c[0] = 0;
	    				dr[opD].cL = 0;
	    				c[1] = 0;
	    				noGas[0] = true;
	    				noGas[1] = true;
	    				doIdle[0] = true;
	    				doIdle[1] = true;
	    			}
            	}else{
            		if(dragDone == false){
            			if(nrace == false){
	            			doIdle[opD] = false;
	            			fp[opD] = totalForce;
	            			countSteps = true;
	            			c[opD] += plrCRate[myOpponent];
			    			if(c[opD] > 1){
			    				c[opD] = 1;
			    			}
            			}
            		}
            	}
			}
        }
        
    }

}
