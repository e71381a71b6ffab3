package com.talnenia.db.main;
import com.talnenia.db.Camera2D;
import com.talnenia.db.Cml;
import com.talnenia.db.DynamicGameObject;
import com.talnenia.db.GLGame;
import com.talnenia.db.GLGraphics;
import com.talnenia.db.Screen;
import com.talnenia.db.Sound;
import com.talnenia.db.SpriteBatcher;
import com.talnenia.db.Texture;
import com.talnenia.db.TextureRegion;
import com.talnenia.db.Vector2;
import java.util.ArrayList;

public class DragRace extends GLGame {
    
    public class GameInstance extends Screen {

        Texture[] motorT = new Texture[2];
        int sparkCheck;
        int length;
        boolean soundOn;
        boolean sbStarted;
        boolean exit;
        float zoomAmt;
        float[] oo;
        int sparksout;
        ArrayList<Crowd> crwd;
        ArrayList<DynamicGameObject> smoke;
        int movee;
        TextureRegion[][][] flame;
        public GLGraphics glGraphics;
        float[][][] delay;
        int flameType;

        
        public void SetupSmokeFling(float el){
            int me = myD;
            smokeToDo = smokeTotal;
            if(smokeToDo > smokeTotal)
                smokeToDo = smokeTotal;
            for(int n = 0;n < smokeToDo;n++)
                for(int i = 0;i < smokeTotalGrp;i++)
                    try {
                        oldSmokeH = smokePuff[me][n][i].h;
                        smokePuff[me][n][i].w *= (float) 1.05 + smokeRate[me][n][i];
                        smokePuff[me][n][i].h *= (float) 1.05 + smokeRate[me][n][i];
                        smokeChgH = smokePuff[me][n][i].h - oldSmokeH;
                        // Moving the puff to cx - 100 lets it be respawned once its x falls below
                        // cx - w.
                        if (smokePuff[me][n][i].w > smokeMaxW)
                            smokePuff[me][n][i].position.x = cx - 100;
                        // Width and height grow by the same factor, so this keeps the horizontal
                        // centre and the bottom edge in place while the puff swells.
                        smokePuff[me][n][i].position.x -= smokeChgH / 2;
                        smokePuff[me][n][i].position.y -= smokeChgH;
                        // Horizontal drift is applied per frame. Only the vertical part is scaled
                        // by el.
                        smokePuff[me][n][i].position.add(smokePuff[me][n][i].velocity.x * smokePuff[me][n][i].speed * -1,
                                       -1 * (smokePuff[me][n][i].velocity.y * el));

                        if(smokePuff[me][n][i].draw){
                            // One batch is opened for all puffs and closed after both loops.
                            if(sbStarted == false){
                                sb.beginBatch(Assets.tp,1,1,1,.8f);
                                sbStarted = true;
                            }
                            toCart(smokePuff[me][n][i].position.x,smokePuff[me][n][i].position.y,
                                   smokePuff[me][n][i].w,smokePuff[me][n][i].h,
                                   800,480);
                            sb.drawSprite(oo[0], oo[1],
                                          smokePuff[me][n][i].w, smokePuff[me][n][i].h,
                                          rando.nextInt(45),Assets.smoke);
                        }
                        // a puff that left the screen is respawned at the wheel while it still spins
                        if(smokePuff[me][n][i].position.x < cx - smokePuff[me][n][i].w){
                            smokePuff[me][n][i].draw = false;
                            // New smoke only appears while wheel speed f exceeds ground speed v.x.
                            if((f[me] - dr[me].v.x) > 0 ){
                                smokePuff[me][n][i].angle = rando.nextInt(70);
                                // nextInt(2) gives 0 or 1, so speed is 1/20 or (f - v.x + 1)/20.
                                // With f - v.x = 19, that is 0.05 or 1.0.
                                smokePuff[me][n][i].speed = (f[me] - dr[me].v.x) *
                                                            rando.nextInt(2) + 1;
                                smokePuff[me][n][i].speed /= 20;
                                radians = smokePuff[me][n][i].angle * Vector2.TO_RADIANS;
                                smokePuff[me][n][i].velocity.x = .3f*smokePuff[me][n][i].speed;
                                smokePuff[me][n][i].velocity.y = .1f*smokePuff[me][n][i].speed;
                                // New puffs are square, 8 to 16 wide.
                                smokePuff[me][n][i].w = rando.nextInt(9) + 8;
                                smokePuff[me][n][i].h = smokePuff[me][n][i].w;
                                smokePuff[me][n][i].position.x = rando.nextInt(5) - dr[me].DISX;
                                if(dr[me].showCloseWheel)
                                   smokePuff[me][n][i].position.y = rando.nextInt(2) + dr[me].DISY -
                                                                    smokePuff[me][n][i].h;
                                else
                                   smokePuff[me][n][i].position.y = rando.nextInt(2) + dr[me].DISY -
                                                                    smokePuff[me][n][i].h - 5;
                                smokePuff[me][n][i].draw = true;
                            }
                        }
                    } catch (Exception e){}

            if(sbStarted){
                sbStarted = false;
                sb.endBatch();
            }

        }

        public void SmokeCreate(){
            for(int me = 0;me < 2;me++)
                 for(int n = 0;n < smokeTotal;n++)
                     for(int i = 0;i < smokeTotalGrp;i++){
                         smokePuff[me][n][i] = new DynamicGameObject(tractorBigTireBottomX,tractorBigTireBottomY,2,2);
                         // Parking puffs far left makes the left-edge test treat them as off
                         // screen, so they respawn on the first pass with wheelspin.
                         smokePuff[me][n][i].position.x = -3000;
                         smokePuff[me][n][i].position.y = 100;
                         smokePuff[me][n][i].bounds.lowerLeft.set(smokePuff[me][n][i].position.x - .1f,
                                                                  smokePuff[me][n][i].position.y - .1f);
                         smokePuff[me][n][i].angle = rando.nextInt(50);
                         smokePuff[me][n][i].speed = 10;
                         smokePuff[me][n][i].velocity.x = .5f*smokePuff[me][n][i].speed;
                         smokePuff[me][n][i].velocity.y = 0.0f;
                     }

        }

        public void SetSparks(){
            // Reallocated on each call. sparkdone, sparkFirst and sparklife must already hold
            // sparktotal entries.
            spark = new DynamicGameObject[sparktotal];
            for(int n = 0;n < sparktotal;n++){
                sparkdone[n] = true;
                sparkFirst[n] = true;
                spark[n] = new DynamicGameObject(tractorBigTireBottomX,tractorBigTireBottomY,2,2);
                spark[n].position.x = 0;
                spark[n].position.y = 0;
                spark[n].angle = rando.nextInt(60);
                // The angle is 0 to 59 degrees. Sin and cos split the car's speed between the x
                // and y push.
                spark[n].speed = (dr[myD].v.x * 7)/110 + rando.nextInt(10);
                spark[n].velocity.x = (float) Math.sin(Math.toRadians(spark[n].angle)) * dr[myD].v.x;
                spark[n].velocity.y = (float) Math.cos(Math.toRadians(spark[n].angle)) * dr[myD].v.x;
                spark[n].h = 25;
                spark[n].w = 25;
                sparkdone[n] = false;
                // Life 0 to 2 also serves as the spark's alpha.
                sparklife[n] = rando.nextInt(3);
            }
        }

        public void DoSpark(float d){
            for(int n = 0;n < spark.length;n++){
                if(sparkdone[n] == false){
                    // A live spark advances on about 2 of every 5 frames.
                    if(rando.nextInt(5) > 2){
                    sparkCheck++;
                    spark[n].position.add(spark[n].velocity.x,spark[n].velocity.y);
                    spark[n].angle += rando.nextInt(50);

                    // Each spark gets its own batch because alpha differs per spark.
                    sb.beginBatch(Assets.tp,1,1,1,sparklife[n]);

                    // y is subtracted, so positive velocity.y moves the spark up, and the -80*d
                    // below pulls it back down.
                    toCart(dr[myD].x + spark[n].position.x, dr[myD].y - spark[n].position.y,
                           spark[n].w, spark[n].h,800,480);

                    sb.drawSprite(oo[0], oo[1],
                                spark[n].w, spark[n].h,
                                spark[n].angle,Assets.spark);
                    sb.endBatch();
                    spark[n].velocity.add(-15 * d,-80 * d);
                    sparklife[n] -=d;
                    if(sparklife[n] < 0 || spark[n].position.y < 0 -(rando.nextInt(8))){
                        sparkdone[n] = true;
                     }
                    }
                }
            }
            // The car's spark flags are cleared only while sparkCheck is still 0.
            if(sparkCheck == 0){
                dr[myD].showSparksTop = false;
                dr[myD].showSparksBot = false;
                sparksout = 0;
            }
              
        }

        public void vehiclePresentFlameBack(float de,int car){

            // Four back flames, each with its own countdown in delay[car][1].
            for(int n = 0;n < 4;n++){
                delay[car][1][n] -= de;
                if(delay[car][1][n] < 0){
                    if(r[car] > 30){
                        // The +1 keeps the nextInt bound at least 1, since nextInt rejects 0 when
                        // accel is below 1/8.
                        hf = dr[car].flameH * (r[car] / totalForce) + c[car] * 8 +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                        wf = dr[car].flameW * (r[car] / totalForce) + c[car] * 8 +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                    } else {
                        hf = dr[car].flameH * .5f +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                        wf = dr[car].flameW * .5f +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                    }
                    haf = hf * dr[car].justifyFlameY;
                    waf = wf * dr[car].justifyFlameX;
                    // A c below .05 picks the second flame image.
                    if(c[car] < .05)
                        flameType = 1;
                    else
                        flameType = 0;
                    sb.beginBatch(motorT[dr[car].showMotor]);
                    toCart(dr[car].x + dr[car].tXDelta + dr[car].flameLocXR[n] - waf,
                           dr[car].y - dr[car].bobY - dr[car].overWater + dr[car].mY -
                           dr[car].inAirAmt + dr[car].lowestY + dr[car].flameLocYR - haf + dr[car].angle,
                           wf,hf,800,480);
                    sb.drawSprite(oo[0], oo[1],
                            wf,hf,
                            dr[car].flameAngleR + dr[car].angle,
                            flame[dr[car].mC][dr[car].showMotor][flameType]);
                    sb.endBatch();
                    // The next redraw comes after 4/(100*r) seconds. For example, r=40 gives
                    // 0.001.
                    delay[car][1][n] = 1/ ((r[car]*(float)100 / 4));
                }
            }
        }

        public void vehiclePresentFlameFront(float de,int car){
            // Four front flames, timed by delay[car][0]. The front flame grows with force above
            // 26, the back one above 30.
            for(int n = 0;n < 4;n++){
                delay[car][0][n] -= de;
                if(delay[car][0][n] < 0){
                    if(r[car] > 26){
                        hf = dr[car].flameH * (r[car] / totalForce) + c[car] * 8 +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                        wf = dr[car].flameW * (r[car] / totalForce) + c[car] * 8 +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                    } else {
                        hf = dr[car].flameH * .5f +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                        wf = dr[car].flameW * .5f +
                                                                  rando.nextInt((int)(dr[car].accel * 8)+1);
                    }
                    haf = hf * dr[car].justifyFlameY;
                    waf = wf * dr[car].justifyFlameX;
                    if(c[car] < .05)
                        flameType = 1;
                    else
                        flameType = 0;
                    sb.beginBatch(motorT[dr[car].showMotor]);
                    toCart(dr[car].x + dr[car].tXDelta + dr[car].flameLocXF[n] - waf,
                           dr[car].y - dr[car].bobY - dr[car].overWater + dr[car].mY -
                           dr[car].inAirAmt + dr[car].lowestY + dr[car].flameLocYF - haf + dr[car].angle,
                           wf,hf,800,480);
                    sb.drawSprite(oo[0], oo[1],
                            wf,hf,
                            dr[car].flameAngleF + dr[car].angle,
                            flame[dr[car].mC][dr[car].showMotor][flameType]);
                    sb.endBatch();                   
                    // Same schedule as the back flame: 4/(100*r) seconds.
                    delay[car][0][n] = 1/ ((r[car]*(float)100 / 4));
                }
            }
        }



        @Override
        public void pause() {
            iLeft = true;
        }

        @Override
        public void resume() {
            
            // glGraphics must be set before the camera and batcher that take it.
            this.glGraphics = (((GLGame) game)).getGLGraphics();
            Assets.load(((GLGame) game).am,(GLGame)game);
            
            camera = new Camera2D(glGraphics,800,480);
            camera.zoom = (float) 1;
            

            sb = new SpriteBatcher(glGraphics,1000);

            LoadExtra();
            LoadPit();
            
            LoadButtons();
            LoadMotors(0);
            LoadCrowd();
            LoadWater(0);
            LoadFirstTexture();
            LoadSeason(league);
            LoadBracket();

            loadFirstSetup = true;
            loadFirstBracket = true;
            loadFirstSeason = true;
            loadFirstStore = true;
            loadFirstGarage = true;
            loadFirstPit = true;
            loadFirstFirst = true;
            LoadVehicle(myD,me,"resume()",true);
            LoadVehicle(opD,1,"resume()",true);
            crowdCreate();
            waterCreate();
            startScreen();
        }

        public void crowdCreate(){
            crwd.clear();
            for(int row = 0;row < 4;row++)
                for(int n = 0;n < 100;n++){
                    Crowd cr = new Crowd();
                    cr.type = rando.nextInt(Cml.cW.length);
                    // Type 2 is rerolled, so it never appears in the initial crowd.
                    while (cr.type == 2)
                        cr.type = rando.nextInt(Cml.cW.length);
                    cr.state = rando.nextInt(2);
                    cr.x = rando.nextInt(1600);
                    // There are 4 rows of 100, so 400 people. Later rows sit lower and are scaled
                    // by .4 + .1/(4-row), from .425 in row 0 to .5 in row 3.
                    cr.y = 20 + row * 7 + rando.nextInt(5);
                    cr.w = Cml.cW[cr.type] * (.4f + .1f/(4-row));
                    cr.h = Cml.cH[cr.type] * (.4f + .1f/(4-row));
                    cr.yh = cr.y;
                    cr.jumps = Cml.jumps[cr.type];
                    cr.moviness = rando.nextInt(100) + 50;
                    crwd.add(cr);
                }
        }

        public void crowdPresent(){
            sb.beginBatch(crowdT);

            for(int n = 0;n < crwd.size();n++){
                // Shadows sit at the resting height yh, so they stay on the ground during jumps.
                // They keep a 23:13 width-to-height ratio.
                toCart(crwd.get(n).x,crwd.get(n).yh + crwd.get(n).h - 6,
                       crwd.get(n).w,13 * (crwd.get(n).w / 23),
                       800,480);
                  sb.drawSprite(oo[0], oo[1],
                           crwd.get(n).w,13 * (crwd.get(n).w / 23),
                           crowdshadow);
            }

          // Drawn after all shadows so that no shadow covers a person. The 800 sprites fit the
          // batcher's 1000.
          for(int n = 0;n < crwd.size();n++){
              toCart(crwd.get(n).x,crwd.get(n).y,
                     crwd.get(n).w,crwd.get(n).h,
                     800,480);
              sb.drawSprite(oo[0], oo[1],
                         crwd.get(n).w,crwd.get(n).h,
                         crowd[crwd.get(n).type][crwd.get(n).state]);
          }

          
          
          
          sb.endBatch();
        }

        public void crowdUpdate(float d){
           for(int n = 0;n < crwd.size();n++){
               // y above yh (smaller) means airborne. yvel loses 20 per second, so the person
               // rises, falls, and is snapped back onto yh.
               if(crwd.get(n).y < crwd.get(n).yh){
                   crwd.get(n).yvel += -20 * d;
                   crwd.get(n).y -= crwd.get(n).yvel;
                   if(crwd.get(n).y >= crwd.get(n).yh){
                       crwd.get(n).state = 0;
                       crwd.get(n).y = crwd.get(n).yh;
                   }
               } else {
                   if(crwd.get(n).jumps == true){
                       // A jumper starts a jump with a chance of 1/moviness each frame.
                       if(rando.nextInt(crwd.get(n).moviness) == 0){
                           crwd.get(n).state = 1;
                           crwd.get(n).yvel = 2;
                           crwd.get(n).y -= crwd.get(n).yvel;
                       }
                   } else {
                       if(crwd.get(n).state == 0){
                           // nextInt(10)/2 is integer division, 0 to 4. With moviness at 50 to
                           // 149, movee stays at 46 or more.
                           movee = crwd.get(n).moviness - rando.nextInt(10)/2 + 1;
                           if(movee <= 0)
                              movee = rando.nextInt(10)+1;
                           if(rando.nextInt(movee) == 0){
                               crwd.get(n).state = 1;
                               crwd.get(n).yvel = 2;
                           }
                       } else {
                           // For non-jumpers, state 1 lasts while yvel decays from 2 by d per
                           // second, about 2 seconds.
                           crwd.get(n).yvel -= d;
                           if(crwd.get(n).yvel < 0)
                               crwd.get(n).state = 0;
                           
                       }
                   }
               }
               if(drFinished[myD] == false){
                   // The crowd scrolls at half the car's speed.
                   crwd.get(n).x += dr[myD].v.x /2;
                   // Someone past the visible left edge is moved to the right with a new type. At
                   // zoomAmt 1.5 that edge is cx - 200.
                   if(crwd.get(n).x < cx -(800 * zoomAmt - 800)/2){
                       crwd.get(n).type = rando.nextInt(Cml.cW.length);
                       crwd.get(n).x += rando.nextInt(800) + (800 * zoomAmt);
                   }

               }

           }
        }


        @Override
        public void dispose() {
            // System.exit ends the whole process.
            if(exit){
                System.exit(0);
            }
            exit = false;
                return;
        }

        /**
         * Maps a top-left, y-down point in a ww by wh screen to the sprite's centre in y-up
         * coordinates with the origin at the screen centre. All three branches reduce to oo[0] = x
         * - ww/2 + w/2 and oo[1] = wh/2 - y - h/2. For example, x=100, y=100, w=20, h=10 on
         * 800x480 gives (-290, 135). The result goes into the shared oo, so read it before the
         * next call.
         */
        public void toCart(float x,float y,float w,float h,float ww, float wh){
            //cart have xy as center
            if(x > ww/2)
                oo[0] = x-(ww/2) + w/2;
            else if (x < ww/2)
                oo[0] = ((ww/2) - x) * -1 + w/2;
            else
                oo[0] = 0 + w/2;

            if(y > wh/2)
                oo[1] = (y-(wh/2)) * -1 - h/2;
            else if (y < wh/2)
                oo[1] = (wh/2) - y - h/2;
            else
                oo[1] = 0 - h/2;
        }

        public void playSound(Sound sound) {
            if (soundOn) {
                    // Full volume on both channels, priority 0, no loop, normal rate.
                    DragRace.this.audio.getSoundPool().play(sound.getSoundPool(), 1, 1, 0, 0, 1);
            }
        }
     }    
}
