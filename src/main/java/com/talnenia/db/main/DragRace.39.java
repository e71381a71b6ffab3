package com.talnenia.db.main;
import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;
import com.talnenia.db.Sound;

public class DragRace extends GLGame {
  
	public class GameInstance extends Screen{
		

		int length;
		int[] nstr;
		float startAt;
		float[] oo;
		boolean soundOn;
		
		public void playSound(Sound sound, float s, int a){
			if(soundOn){
			// SoundPool.play takes left and right volume, priority, loop and rate; loop 0 plays
			// once, and both channels use the volume of dr[a].
			audio.getSoundPool().play(sound.getSoundPool(), dr[a].vol, dr[a].vol, 0, 0, s);}
		}
	
		/**
		 * Unlike the other overload, s is used as the volume for both channels and b as the
		 * playback rate.
		 */
		public void playSound(Sound sound, float s, float b){
			if(soundOn){
			try{
			// Failures while playing are dropped so a missing sound never stops the frame.
			audio.getSoundPool().play(sound.getSoundPool(), s, s, 0, 0, b);}catch(Exception ex){}}
		}
		
		float bgAdjustY;
		int clutchAmt;
		int gasAmt;
		float bgAdjustX;
		float zoomAmt;
		float textEnd;
		
		/**
		 * Draws the clutch and accelerator pedals with their labels in one sprite batch, so every
		 * draw here must stay between beginBatch and endBatch.
		 */
		public void DrawClutchAndAccel(){
			sb.beginBatch(Assets.tp);
			// c[myD] is turned into a whole percent, e.g. 0.456 becomes 45.
			clutchAmt = (int)(c[myD] * 100);
			gasAmt = (int)(fp[myD] / totalForce * 100);
			// Anything above 190 jumps to 200, e.g. a force ratio of 1.95 gives 195 and then 200;
			// negatives become 0.
			if(gasAmt > 190)
				gasAmt = 200;
			else if(gasAmt < 0)
				gasAmt = 0;

			ShowText("trim", 16, 2, (390 * zoomAmt) - bgAdjustY, 1);
			ShowText("accel", 16, -1, (390 * zoomAmt) - bgAdjustY, -1);
			// The clutch sits on the left edge and the accel on the right, 90 by 120 scaled by
			// zoom; bgAdjustX pushes both outward.
			toCart(cx - bgAdjustX,(clutchTouchY * zoomAmt) - bgAdjustY, zoomAmt * 90, zoomAmt * 120, 800, 480);
			// drawSprite reads oo right after toCart, so each toCart call must stay directly
			// before its draw.
			sb.drawSprite(oo[0], oo[1], zoomAmt * 90, zoomAmt * 120, Assets.clutch);
			toCart(cx + 800 - (zoomAmt * 90) + bgAdjustX + 1,(gasTouchY * zoomAmt) - bgAdjustY, zoomAmt * 90, zoomAmt * 120, 800, 480);
			sb.drawSprite(oo[0], oo[1], zoomAmt * 90, zoomAmt * 120, Assets.accel);
			sb.endBatch();
		}
		
		// maps each character to its index in the glyph table, -1 if it has no glyph
		public int[] StringToInt(String s){
			// A new array is made on every call, so an earlier result kept by a caller is not
			// overwritten. An empty string gives an empty array.
			ret = new int[s.length()];
			for(int i = 0; i< s.length();i++){
				ret[i] = 0;
				try{
					
					cstr = s.substring(i,i+1);
					// Index layout: letters 0 to 25, underscore 26, digits 27 to 36, then the
					// symbols from 37 to 51 in string order. Uppercase letters are not in the
					// table and give -1.
					ret[i] = "abcdefghijklmnopqrstuvwxyz_0123456789-@.%+?#!$/':,<>".indexOf(cstr);
				}catch(Exception ex){}}
				
			return ret;
			
		}
		
		public void ShowText(String input, float charSize, float xPlacement, float yPlacement, int justify){
			float charPixelSize = charSize * zoomAmt;
			
			// Each character takes charPixelSize + 2, e.g. size 16 at zoom 1 gives 18, so "trim"
			// spans 72. Right align ends the text 800 + bgAdjustX + xPlacement from the left.
			if(justify < 0){
				startAt = 800 + bgAdjustX + xPlacement - (input.length() * (charPixelSize + 2)); //right align
			}
			else if(justify == 1)
			{
				// Only left align multiplies xPlacement by zoomAmt; the other modes use it as
				// given.
				startAt = (xPlacement * zoomAmt) - bgAdjustX; //left align
			}
			else if(justify == 2)
			{
				startAt = xPlacement; //raw x placement
			}
			else
			{startAt = xPlacement - ((input.length() * (charPixelSize + 2)) / 2); // center align
			}
			nstr = StringToInt(input);
			// Positions come from i, so a character with no glyph still leaves a one-cell gap.
			for(int i = 0; i < nstr.length; i++){
				try{
					if(nstr[i] > -1){
					if(nstr[i] < 26){ //check is char (alphabet)
					
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize ,800, 480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.text[0][nstr[i]]);
					}
					else if(nstr[i] == 26){ //underscore, drawn as a space

					}
					else if(nstr[i] < 37){ //check if number

						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize,800, 480);
						// Digits start at index 27, so subtracting 27 gives the digit's slot in
						// Assets.num.
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.num[nstr[i]-27]);
					}
					else if(nstr[i] == 37) //check is hyphen
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.hyphen);
					}
					else if(nstr[i] == 38) //check is @
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.at);
					}
					else if(nstr[i] == 39) //check is .
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.dot);
					}
					else if(nstr[i] == 40) //check is %
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.percent);
					}
					else if(nstr[i] == 41) //check is +
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.plussign);
					}
					else if(nstr[i] == 42) //check is ?
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.questionmark);
					}
					else if(nstr[i] == 43) //check is #
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.flamesquare);
					}
					else if(nstr[i] == 44) //check is !
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.exclamation);
					}
					else if(nstr[i] == 45) //check is $
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.dollar);
					}
					else if(nstr[i] == 46) //check is /
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.of);
					}
					else if(nstr[i] == 47) //check is '
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.apostrophe);
					}
					else if(nstr[i] == 48) //check is :
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.colon);
					}
					else if(nstr[i] == 49) //check is ,
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.comma);
					}
					else if(nstr[i] == 50) //check is <
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.larrow);
					}
					else if(nstr[i] == 51) //check is >
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.rarrow);
					}}
				
					// textEnd is the width from startAt up to the last character that did not
					// throw; it stays unchanged for empty input.
					textEnd = (i+1) * (charPixelSize + 2);
				}
				catch(Exception ex){
					ex.printStackTrace();}
			}
		}
		
		/**
		 * Same layout and justify rules as ShowText, with a black square drawn behind each glyph
		 * first.
		 */
		public void ShowTextBlackBG(String input, float charSize, float xPlacement, float yPlacement, int justify){
			float charPixelSize = charSize * zoomAmt;
			
			if(justify < 0){
				startAt = 800 + bgAdjustX + xPlacement - (input.length() * (charPixelSize + 2)); //right align
			}
			else if(justify == 1)
			{
				startAt = (xPlacement * zoomAmt) - bgAdjustX; //left align
			}
			else if(justify == 2)
			{
				startAt = xPlacement; //raw x placement
			}
			else
			{startAt = xPlacement - ((input.length() * (charPixelSize + 2)) / 2); // center align
			}
			nstr = StringToInt(input);
			for(int i = 0; i < nstr.length; i++){
				try{
					
					// shadow behind every drawn character
					if(nstr[i] != 26 && nstr[i] > -1)
					{
						// The shadow is offset 4 pixels right and down, scaled by zoom, and is
						// drawn before the glyph so the glyph appears on top.
						toCart(cx + startAt + (i * (charPixelSize + 2)) + (zoomAmt * 4),yPlacement + (4 * zoomAmt), charPixelSize, charPixelSize ,800, 480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.blacktext);}
				
					if(nstr[i] > -1){
					if(nstr[i] < 26){ //check is char (alphabet)
					
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize ,800, 480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.text[0][nstr[i]]);
					}
					else if(nstr[i] == 26){ //underscore, drawn as a space
	
					}
					else if(nstr[i] < 37){ //check if number
	
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize,800, 480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.num[nstr[i]-27]);
					}
					else if(nstr[i] == 37) //check is hyphen
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.hyphen);
					}
					else if(nstr[i] == 38) //check is @
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.at);
					}
					else if(nstr[i] == 39) //check is .
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.dot);
					}
					else if(nstr[i] == 40) //check is %
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.percent);
					}
					else if(nstr[i] == 41) //check is +
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.plussign);
					}
					else if(nstr[i] == 42) //check is ?
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.questionmark);
					}
					else if(nstr[i] == 43) //check is #
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.flamesquare);
					}
					else if(nstr[i] == 44) //check is !
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.exclamation);
					}
					else if(nstr[i] == 45) //check is $
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.dollar);
					}
					else if(nstr[i] == 46) //check is /
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.of);
					}
					else if(nstr[i] == 47) //check is '
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.apostrophe);
					}
					else if(nstr[i] == 48) //check is :
					{	
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.colon);
					}
					else if(nstr[i] == 49) //check is ,
					{
						toCart(cx + startAt + (i * (charPixelSize + 2)),yPlacement, charPixelSize, charPixelSize, 800,480);
						sb.drawSprite(oo[0], oo[1], charPixelSize, charPixelSize, Assets.comma);
					}}
				
					textEnd = (i+1) * (charPixelSize + 2);
				}
				catch(Exception ex){
					ex.printStackTrace();}
			}
		}
		
		
}
}
