package com.talnenia.db;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AspectRatioLayout extends RelativeLayout
{
	public AspectRatioLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Forces the new layout to have a certain aspect ratio
	 */
	@Override
	public final void onMeasure(int w, int h) {
			// height as a fraction of width
			final float aspectRatio = 0.6F;
		
			int width = MeasureSpec.getSize(w);
			int height = MeasureSpec.getSize(h);

			int newHeight = (int) (width * aspectRatio);
			
			int newWidth = 0;
			// If width times 0.6 exceeds the available height, height wins instead; a 300 px
			// height gives a width of 500. An unspecified height sets no limit.
			if (MeasureSpec.getMode(h) != MeasureSpec.UNSPECIFIED && newHeight > height) {
				newWidth = (int) (height / aspectRatio);
				newHeight = height;
			} else {
				newWidth = width;
			}

			// Both sizes are passed on as EXACTLY, so the original measure modes are discarded.
			w = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
			h = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
		
		super.onMeasure(w, h);
	}
}
