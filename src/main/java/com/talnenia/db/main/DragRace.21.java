package com.talnenia.db.main;

import com.talnenia.db.Bml;
import com.talnenia.db.DynamicGameObject;
import com.talnenia.db.GLGame;
import com.talnenia.db.PLib;
import com.talnenia.db.Screen;
import com.talnenia.db.Texture;
import com.talnenia.db.TextureRegion;
import com.talnenia.db.Vml;
import java.util.ArrayList;

public class DragRace extends GLGame {
	float waveheight=5;
	public class GameInstance extends Screen{
		int length;
		float lastWSize, lastHSize;
		int mistAmtToFling;
		int mistFlung, maxMistFling;
		boolean playedSplash;
		ArrayList<DynamicGameObject> splash;
		float frontWaterX[][];
		float frontWaterVX[][];
		int backwatertotal;
		float backWaterX[],backWaterVX[];
		boolean backWaterGrow[];
		float backWaterH[],backWaterY[];
		float deltaTimeMultAmt;
		float[] oo;
		float zoomAmt;

		@Override
		public void vehicleLoad(int iD){
			// The first load has no old texture to release. Any failure here is ignored so a new
			// texture is always created.
			try{
				boattex[iD].dispose();
			}
			catch (Exception e) {
			}
			boattex[iD] = new Texture((GLGame)game, Bml.t[dr[iD].vC][dr[iD].vI], am);
			boat[iD] = new TextureRegion(boattex[iD], Bml.vX[dr[iD].vC][dr[iD].vI], 
					Bml.vY[dr[iD].vC][dr[iD].vI], Bml.vW[dr[iD].vC][dr[iD].vI], Bml.vH[dr[iD].vC][dr[iD].vI]);
			boatL[iD]= new TextureRegion(boattex[iD], Bml.lX[dr[iD].vC][dr[iD].vI], 
					Bml.lY[dr[iD].vC][dr[iD].vI], Bml.lW[dr[iD].vC][dr[iD].vI], Bml.lH[dr[iD].vC][dr[iD].vI]);
			boatP[iD]= new TextureRegion[Bml.p[dr[iD].vC][dr[iD].vI].length];
			for(int z=0; z < Bml.p[dr[iD].vC][dr[iD].vI].length; z++){
				boatP[iD][z]= new TextureRegion(boattex[iD], Bml.p[dr[iD].vC][dr[iD].vI][z][0], 
						Bml.p[dr[iD].vC][dr[iD].vI][z][1], 
						Bml.p[dr[iD].vC][dr[iD].vI][z][2], 
						Bml.p[dr[iD].vC][dr[iD].vI][z][3]);
			}
		}

		public void vehicleUpdate(int iD){
			if (dr[iD].bobDir) {
				dr[iD].bobY += dr[iD].bobRate;
				if (dr[myD].bobY > waveheight) {
					dr[iD].bobDir = false;
				}
			}
			else {
				dr[iD].bobY -= dr[iD].bobRate;
				// Direction reverses once bobY goes below zero, so the bob climbs again.
				if (dr[iD].bobY < 0) {
					dr[iD].bobDir = true;
				}
			}
			// Each of the five waves leaving one side restarts at the other, so they cycle between
			// -150 and the vehicle width.
			for(int z=0; z < 5; z++){ //wrap the front waves around the vehicle's width
				frontWaterX[iD][z] += frontWaterVX[iD][z];
				if(frontWaterX[iD][z] < -150){
					frontWaterX[iD][z]=dr[iD].w;
				}
				else if(frontWaterX[iD][z] > dr[iD].w){
					frontWaterX[iD][z]=-150;						
				}
			}
		}

		public void LoadWater(int Lvname) {

			try{
				water.dispose();
			}
			catch (Exception e) {
			}

			water= new Texture((GLGame)game, Vml.png[Lvname], am);
			ws = new TextureRegion(water, Vml.ws[Lvname][0], Vml.ws[Lvname][1], Vml.ws[Lvname][2], Vml.ws[Lvname][3]);	
			land=new TextureRegion(water, Vml.land[Lvname][0], Vml.land[Lvname][1], Vml.land[Lvname][2], Vml.land[Lvname][3]);
			sky=new TextureRegion(water, Vml.sky[Lvname][0], Vml.sky[Lvname][1], Vml.sky[Lvname][2], Vml.sky[Lvname][3]);
			ctrlpanelbg=new TextureRegion(water, Vml.ctrlpanelbg[Lvname][0], Vml.ctrlpanelbg[Lvname][1], Vml.ctrlpanelbg[Lvname][2], Vml.ctrlpanelbg[Lvname][3]);
			blackwave=new TextureRegion(water, Vml.blackwave[Lvname][0], Vml.blackwave[Lvname][1], Vml.blackwave[Lvname][2], Vml.blackwave[Lvname][3]);
			bluewave=new TextureRegion(water, Vml.bluewave[Lvname][0], Vml.bluewave[Lvname][1], Vml.bluewave[Lvname][2], Vml.bluewave[Lvname][3]);
			bigbluewave=new TextureRegion(water, Vml.bigbluewave[Lvname][0], Vml.bigbluewave[Lvname][1], Vml.bigbluewave[Lvname][2], Vml.bigbluewave[Lvname][3]);
			wm2=new TextureRegion(water, Vml.wm2[Lvname][0], Vml.wm2[Lvname][1], Vml.wm2[Lvname][2], Vml.wm2[Lvname][3]);
			mist=new TextureRegion(water, Vml.mist[Lvname][0], Vml.mist[Lvname][1], Vml.mist[Lvname][2], Vml.mist[Lvname][3]);
			glare=new TextureRegion(water, Vml.glare[Lvname][0], Vml.glare[Lvname][1], Vml.glare[Lvname][2], Vml.glare[Lvname][3]);
			bouy=new TextureRegion(water, Vml.bouy[Lvname][0], Vml.bouy[Lvname][1], Vml.bouy[Lvname][2], Vml.bouy[Lvname][3]);
			bouyfinish=new TextureRegion(water, Vml.bouyfinish[Lvname][0], Vml.bouyfinish[Lvname][1], Vml.bouyfinish[Lvname][2], Vml.bouyfinish[Lvname][3]);
			
			//reset the waves:
			for(int z=0; z < wvs.length; z++){
				wvs[z]=new Wave();
				wvs[z].a=0;
			}
		}

		public void waterCreate(){
			for(int z=0; z < backwatertotal; z++){
				// X starts in 0..799, Y in 112..311, and speed magnitude in 0..1.99.
				backWaterX[z]=rando.nextInt(800);
				backWaterH[z]=0;
				backWaterY[z]=rando.nextInt(200)+112;
				backWaterGrow[z]=true;
				backWaterVX[z]=rando.nextInt(200)/100f;
				if(rando.nextInt(2)==0) backWaterVX[z]*=-1;
				if(rando.nextInt(2)==0) backWaterVX[z]*=-1;
			}
		}
		
		public void watermistCreate(){	
			// Rows 0 and 1 are both rebuilt, so mistBit must have at least two rows. Every bit
			// starts hidden and idle.
			for(int z=0; z < 2; z++){
				for(int y=0; y < mistBit[z].length; y++){
					mistBit[z][y]=new DynamicGameObject(0, 0, 0, 0);
					mistBit[z][y].draw=false;
					mistBit[z][y].playedSplash=false;
				}
			}
		}

		public void waterRoosterFling(float dt, int iD){
			// Reset every call, so at most one splash sound is played per call across all bits.
			playedSplash=false;
			// mistFlung counts down while the check allows values 0 and above, so at most
			// maxMistFling+1 bits start per call.
			mistFlung=maxMistFling;
			// The number of bits to launch scales with speed. With 40 bits, speed*deltaTimeMultAmt
			// of 150 and c[iD] of 1, the first 20 indices may launch.
			mistAmtToFling=(int)((mistBit[iD].length*(((dr[myD].v.x*deltaTimeMultAmt)/300f)))*c[iD]);
			for(int z=0; z < mistBit[iD].length; z++){
				// Once the vehicle has finished, every idle bit may launch, whatever
				// mistAmtToFling is.
				if((z < mistAmtToFling || drFinished[iD]) && !mistBit[iD][z].moving && !noGas[iD] && mistFlung > -1 && !dr[iD].brokeUp){
					mistBit[iD][z].playedSplash=false;
					mistFlung--;

					//start a new mist bit; it is only drawn when the vehicle is near the water
					if(dr[iD].inAirAmt<10) mistBit[iD][z].draw=true;
					else mistBit[iD][z].draw=false;
					mistBit[iD][z].moving=true;
					// Launch size is 32 to 51 and square. The later branch for vehicles not at the
					// line shrinks it to 20 to 29.
					mistBit[iD][z].w=32+rando.nextInt(20);
					mistBit[iD][z].h=mistBit[iD][z].w;
					mistBit[iD][z].a=0.5f;
					mistBit[iD][z].arate=(rando.nextInt(5))/100f;
					try{
						if(drFinished[iD] && dr[iD].v.x > 1){
							// A finished vehicle scatters spray behind it, up to its current speed
							// back, with a constant leftward drift.
							mistBit[iD][z].position.x=dr[iD].x+dr[iD].tXDelta-rando.nextInt((int)(dr[myD].v.x*deltaTimeMultAmt )+1);
							mistBit[iD][z].position.y=dr[iD].y 
									+ dr[iD].h * 0.5f 
									- dr[iD].overWater 
									- mistBit[iD][z].h;
							mistBit[iD][z].velocity.x=-40;
							mistBit[iD][z].velocity.y=((fp[iD]/3f)*dr[iD].accel+rando.nextInt(7))*-1;
							// Height grows by the upward speed, so faster launches give taller
							// spray.
							mistBit[iD][z].h+=mistBit[iD][z].velocity.y*-1;
						}
						else{
							if(drAtLine[iD]){
								mistBit[iD][z].position.x=dr[iD].x 
										+ dr[iD].tXDelta
										- mistBit[iD][z].w
										+ rando.nextInt(20);
								mistBit[iD][z].position.y=dr[iD].y 
										+ dr[iD].h * 0.5f 
										- dr[iD].overWater 
										- mistBit[iD][z].h;
								mistBit[iD][z].velocity.x=(PLib.propVel[dr[iD].prop]+rando.nextInt(20)-10f)*(fp[iD]/60f);
								mistBit[iD][z].velocity.y=(20f*dr[iD].accel+rando.nextInt(7))*-1*(fp[iD]/60f);
							}
							else{
								mistBit[iD][z].w=rando.nextInt(10) + 20;
								mistBit[iD][z].h=mistBit[iD][z].w;
								mistBit[iD][z].position.x=dr[iD].x + dr[iD].tXDelta - mistBit[iD][z].w + rando.nextInt(20);
								mistBit[iD][z].position.y=dr[iD].y + dr[iD].h * 0.5f - dr[iD].overWater - mistBit[iD][z].h;
								mistBit[iD][z].velocity.x=-2*(fp[iD]/60f);
								mistBit[iD][z].velocity.y=dr[iD].accel*2*-1;
							}
							mistBit[iD][z].h+=mistBit[iD][z].velocity.y*-1;
						}
						// The launch height is kept so the rising phase runs until gravity brings
						// the bit back down to it.
						mistBit[iD][z].yFinish=mistBit[iD][z].position.y;
						mistBit[iD][z].yFinished=false;
						if(mistBit[iD][z].draw){
							sb.beginBatch(water, 1, 1, 1, mistBit[iD][z].a);
							toCart(mistBit[iD][z].position.x, 
									mistBit[iD][z].position.y,
									mistBit[iD][z].w,
									mistBit[iD][z].h, 
									800f, 
									480f);
							sb.drawSprite(oo[0], oo[1], mistBit[iD][z].w, mistBit[iD][z].h, 0, mist);
							sb.endBatch();
							sb.beginBatch(water, 1, 1, 1, mistBit[iD][z].a*2);
							toCart(mistBit[iD][z].position.x + rando.nextInt(30)-15, 
									mistBit[iD][z].position.y, 
									mistBit[iD][z].w, 
									mistBit[iD][z].w, 
									800f, 
									480f);
							sb.drawSprite(oo[0], oo[1], mistBit[iD][z].w, mistBit[iD][z].w, 0, mist);
							sb.endBatch();
						}
					}
					catch (Exception e) {
						mistBit[iD][z].moving=false;
					}
				}
				else if(mistBit[iD][z].moving){
					//still rising: grow, spin and move along with the vehicle
					if(!mistBit[iD][z].yFinished && (mistBit[iD][z].velocity.y < 0 || mistBit[iD][z].position.y < mistBit[iD][z].yFinish)){
						mistBit[iD][z].h+=mistBit[iD][z].velocity.y*-1;
						lastWSize=mistBit[iD][z].w;
						mistBit[iD][z].w+=3+dr[iD].accel;
						// Shifting left by half the growth keeps the bit centred as it widens.
						mistBit[iD][z].position.x-=(mistBit[iD][z].w-lastWSize)/2;
						mistBit[iD][z].angle+=180;
						mistBit[iD][z].angleNudge=rando.nextInt(6)-3;
						mistBit[iD][z].velocity.add(0, 55*dt);
						if(drFinished[iD]){
							mistBit[iD][z].velocity.x=0.95f;
							mistBit[iD][z].position.add(mistBit[iD][z].velocity.x, mistBit[iD][z].velocity.y);
						}
						else mistBit[iD][z].position.add(dr[myD].v.x*deltaTimeMultAmt+mistBit[iD][z].velocity.x, mistBit[iD][z].velocity.y);
						if(mistBit[iD][z].position.y >= mistBit[iD][z].yFinish && drFinished[iD] && !playedSplash && !mistBit[iD][z].playedSplash && !showResults){
							playedSplash=true;
							mistBit[iD][z].playedSplash=true;
							// The sound plays only once the player's vehicle has finished. Pitch
							// varies from 0.5 to 0.99.
							if(drFinished[myD]) playSound(Assets.splash, 1f, 0.5f+(rando.nextInt(50)/100f));
						}
					}
					else{
						//landed: spread out in place
						mistBit[iD][z].yFinished=true;
						lastWSize=mistBit[iD][z].w;
						lastHSize=mistBit[iD][z].h;
						mistBit[iD][z].w*=1.01f;
						mistBit[iD][z].h*=1.01f;
						mistBit[iD][z].position.x-=(mistBit[iD][z].w-lastWSize)/2;
						mistBit[iD][z].position.y-=(mistBit[iD][z].h-lastHSize)/2;
						mistBit[iD][z].angle=30;
						mistBit[iD][z].angleNudge=0;
						mistBit[iD][z].velocity.x=0;
						mistBit[iD][z].velocity.y=0;
						mistBit[iD][z].position.add(mistBit[iD][z].velocity.x, mistBit[iD][z].velocity.y);
					}
					
					// Each frame alpha is multiplied by 0.91 to 0.95, since arate is 0 to 0.04.
					// Starting from 0.5 it drops below the 0.01 cutoff after about 41 frames at
					// the fastest rate and about 76 at the slowest.
					mistBit[iD][z].a*=(0.91f+mistBit[iD][z].arate);
					if(mistBit[iD][z].draw){
						
						if(mistBit[iD][z].yFinished || (!(mistBit[iD][z].velocity.y < 0 || mistBit[iD][z].position.y < mistBit[iD][z].yFinish))){
							sb.beginBatch(water, 1, 1, 1, mistBit[iD][z].a);
							toCart(mistBit[iD][z].position.x, 
									mistBit[iD][z].position.y,
									mistBit[iD][z].w,
									mistBit[iD][z].h, 
									800f, 
									480f);
							sb.drawSprite(oo[0], oo[1], mistBit[iD][z].w, mistBit[iD][z].h, mistBit[iD][z].angle+mistBit[iD][z].angleNudge, mist);
							sb.endBatch();
						}
						else{
							sb.beginBatch(water, 1, 1, 1, mistBit[iD][z].a);
							toCart(mistBit[iD][z].position.x, 
									mistBit[iD][z].position.y,
									mistBit[iD][z].w,
									mistBit[iD][z].h, 
									800f, 
									480f);
							sb.drawSprite(oo[0], oo[1], mistBit[iD][z].w, mistBit[iD][z].h, mistBit[iD][z].angle+mistBit[iD][z].angleNudge, mist);
							sb.endBatch();
							sb.beginBatch(water, 1, 1, 1, mistBit[iD][z].a*2);
							toCart(mistBit[iD][z].position.x + rando.nextInt(30)-15, 
									mistBit[iD][z].position.y, 
									mistBit[iD][z].w, 
									mistBit[iD][z].w, 
									800f, 
									480f);
							sb.drawSprite(oo[0], oo[1], mistBit[iD][z].w, mistBit[iD][z].w, mistBit[iD][z].angle+mistBit[iD][z].angleNudge, mist);
							sb.endBatch();
						}
					}

					//stop once faded out or scrolled off the left edge
					if(mistBit[iD][z].a < 0.01f || mistBit[iD][z].position.x < cx-((800*zoomAmt)-800)/2-mistBit[iD][z].w ){
						mistBit[iD][z].moving=false;
					}
				}
			}
		}
	}
}
