package com.talnenia.db.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Sets no content of its own; it hides the system bars, then hands straight off to DragRace.
 */
public class SplashActivity extends Activity {
	
	@Override public final void onCreate(Bundle icicle) {
		//Hide title bar	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
				
		super.onCreate(icicle);
		
		
		//Hide status bar and navigation bar
		getWindow().getDecorView().setSystemUiVisibility(
				    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				    | View.SYSTEM_UI_FLAG_FULLSCREEN
				    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
		);
		
		/* Start the DragRace activity as intent and finish this one */
		Intent mainIntent = new Intent(SplashActivity.this, DragRace.class);
		startActivity(mainIntent);
		// Finishing removes the splash from the back stack, so Back from DragRace does not return
		// here.
		finish();
	}
}
