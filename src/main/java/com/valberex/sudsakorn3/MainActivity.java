/*
 * Shows a fullscreen, title-less picture book of 23 pages in one ImageView, and loads a banner ad
 * on start. The field currentImage is the page index shared by two click listeners: the next
 * listener steps it forward and the previous listener steps it back, both modulo numImages, and
 * each maps the index to a drawable through its own switch. Reaching index 22 from either
 * direction rewires the next button to open another app's store listing and hides the previous
 * button. The home button starts a fresh MainActivity, whose index begins again at 0.
 */
package com.valberex.sudsakorn3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MainActivity extends Activity{
	/**
	 * Index into the switch tables below, kept within 0 to numImages - 1 by the modulo in both
	 * listeners; onCreate sets no image for it.
	 */
	int currentImage = 0;
	/**
	 * Must equal the number of switch cases (0 to 22) in each listener, because an index with no
	 * case falls through the switch and leaves the image unchanged.
	 */
	int numImages = 23;
	Button nextButton,preButton;
	ImageView imv;
	ImageButton firstpage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		// Look up the AdView as a resource and load a request.
		AdView adView = findViewById(R.id.adView);
		adView.loadAd(new AdRequest());
		// Views are looked up only after setContentView, since before it findViewById finds
		// nothing in this window.
		imv = findViewById(R.id.imageView1);
		nextButton = findViewById(R.id.button2);
		nextButton.setOnClickListener(nextButtonChangeImageListener);
		preButton = findViewById(R.id.button1);
		preButton.setOnClickListener(preButtonChangeImageListener);
		firstpage = findViewById(R.id.ImageButton1);
		// Starts a new instance of this activity, so reading begins again at index 0 with freshly
		// wired buttons.
		firstpage.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
	    		startActivity(new Intent(getApplicationContext(),MainActivity.class));
			}
	    });
		
	}

	/**
	 * Advances one page, for example from 21 to 22; the modulo would wrap 22 to (22 + 1) % 23 = 0,
	 * but reaching 22 replaces this listener on the next button first.
	 */
	View.OnClickListener nextButtonChangeImageListener = new View.OnClickListener() {
		  public void onClick(View v) {
		    currentImage++;
		    currentImage %= numImages;
		    switch (currentImage) {
		    case 0:
		      imv.setImageResource(R.drawable.p1);
		      break;
		    case 1:
			  imv.setImageResource(R.drawable.p70);
			  break;
		    case 2:
		      imv.setImageResource(R.drawable.p3);
		      break;
		    case 3:
			  imv.setImageResource(R.drawable.p4);
			  break;
		    case 4:
			  imv.setImageResource(R.drawable.p5);
			  break;
		    case 5:
			  imv.setImageResource(R.drawable.p6);
			  break;
		    case 6:
			   imv.setImageResource(R.drawable.p7);
			  break;
		    case 7:
			   imv.setImageResource(R.drawable.p9);
			   break;
		    case 8:
			   imv.setImageResource(R.drawable.p71);
			   break;
		    case 9:
			   imv.setImageResource(R.drawable.p72);
			   break;
		    case 10:
			   imv.setImageResource(R.drawable.p73);
			   break;
		    case 11:
			   imv.setImageResource(R.drawable.p74);
			   break;
		    case 12:
			  imv.setImageResource(R.drawable.p75);
			  break;
		    case 13:
			   imv.setImageResource(R.drawable.p76);
			   break;
		    case 14:
			  imv.setImageResource(R.drawable.p77);
			  break;
		    case 15:
			  imv.setImageResource(R.drawable.p78);
			  break;
		    case 16:
			  imv.setImageResource(R.drawable.p79);
			  break;
		    case 17:
			  imv.setImageResource(R.drawable.p80);
			  break;
		    case 18:
			  imv.setImageResource(R.drawable.p81);
			  break;
		    case 19:
			  imv.setImageResource(R.drawable.p82);
			  break;
		    case 20:
			  imv.setImageResource(R.drawable.p83);
			  break;
		    case 21:
			  imv.setImageResource(R.drawable.p84);
			  break;
		    case 22:
			  imv.setImageResource(R.drawable.p85);
			  // On the last page the next button stops paging and becomes a store link; nothing in
			  // this class restores it.
			  nextButton.setText("อ่านตอนต่อไป");
			  nextButton.setTextSize(16);
			  nextButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
					        try{
					        	// The market: scheme needs a store app to handle it; when none
					        	// does, ActivityNotFoundException sends the user to the same
					        	// listing over the web instead.
					        	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valberex.sudsakorn4")));
					         } catch (ActivityNotFoundException e) {
					              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.valberex.sudsakorn4")));
					        }
					      }
					    });
			  
			 // With the previous button hidden, this page offers only the store link and the home
			 // button.
			 preButton.setVisibility(View.INVISIBLE); 
			  break;
		    }
		  }
	
	
		
		};
		/**
		 * Goes back one page using the same index-to-drawable table as nextButtonChangeImageListener.
		 * Both tables must be changed together.
		 */
		View.OnClickListener preButtonChangeImageListener = new View.OnClickListener() {
		  public void onClick(View v) {
			  // Java's % keeps the dividend's sign, so step back by adding numImages - 1: from 0
			  // this wraps to 22, the last page.
			  currentImage += numImages - 1;
			  // Example: index 5 becomes 27 above, and 27 % 23 = 4.
			  currentImage %= numImages;
			 switch (currentImage) {
			  case 0:
			      imv.setImageResource(R.drawable.p1);
			      break;
			  case 1:
			    imv.setImageResource(R.drawable.p70);
			    break;
			  case 2:
			      imv.setImageResource(R.drawable.p3);
			      break;
			  case 3:
				  imv.setImageResource(R.drawable.p4);
				  break;
			  case 4:
				  imv.setImageResource(R.drawable.p5);
				  break;
			  case 5:
				  imv.setImageResource(R.drawable.p6);
				  break;
			  case 6:
				  imv.setImageResource(R.drawable.p7);
				  break;
			  case 7:
				  imv.setImageResource(R.drawable.p9);
				  break;
			  case 8:
				   imv.setImageResource(R.drawable.p71);
				   break;
			  case 9:
				   imv.setImageResource(R.drawable.p72);
				   break;
			  case 10:
				   imv.setImageResource(R.drawable.p73);
				   break;
			  case 11:
				   imv.setImageResource(R.drawable.p74);
				   break;
			  case 12:
				  imv.setImageResource(R.drawable.p75);
				  break;
			  case 13:
				   imv.setImageResource(R.drawable.p76);
				   break;
			  case 14:
				  imv.setImageResource(R.drawable.p77);
				  break;
			  case 15:
				  imv.setImageResource(R.drawable.p78);
				  break;
			  case 16:
				  imv.setImageResource(R.drawable.p79);
				  break;
			  case 17:
				  imv.setImageResource(R.drawable.p80);
				  break;
			  case 18:
				  imv.setImageResource(R.drawable.p81);
				  break;
			  case 19:
				  imv.setImageResource(R.drawable.p82);
				  break;
			  case 20:
				  imv.setImageResource(R.drawable.p83);
				  break;
			  case 21:
				  imv.setImageResource(R.drawable.p84);
				  break;
			  case 22:
				  imv.setImageResource(R.drawable.p85);
					  // Stepping back from index 0 also lands here, so on the first page the
					  // previous button jumps to the last page and turns the next button into the
					  // store link.
					  nextButton.setText("อ่านตอนต่อไป");
					  nextButton.setTextSize(16);
					  nextButton.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View view) {
								 try{
						        	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valberex.sudsakorn4")));
						        	} catch (ActivityNotFoundException e) {
						              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.valberex.sudsakorn4")));
						        }
						      }
						    });
					  
					 preButton.setVisibility(View.INVISIBLE); 
					  break;
			 }
			}



	};
	
	}
