/*
 * Stand-in for the legacy ad SDK's banner view, which no registry here serves. It reaches no ad
 * service: a request loaded into it only shows the banner as a plain coloured bar.
 */
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Colours the view; the real SDK requests an ad.
	 */
	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.rgb(0xff, 0xc1, 0x07));
	}
}
