/*
 * Drives MainActivity under Robolectric by clicking its buttons and identifying the shown page by
 * the drawable resource the image view was built from. The @Before method gives each test a fresh
 * activity on page one. Tests that leave the reader check the intents Robolectric records instead
 * of starting other apps.
 */
package com.valberex.sudsakorn3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Expected page order, with index 0 as the page shown on open. There are 23 entries, so the
	 * last page is index 22.
	 */
	static final int[] PAGES = { R.drawable.p1, R.drawable.p70, R.drawable.p3, R.drawable.p4, R.drawable.p5,
			R.drawable.p6, R.drawable.p7, R.drawable.p9, R.drawable.p71, R.drawable.p72, R.drawable.p73,
			R.drawable.p74, R.drawable.p75, R.drawable.p76, R.drawable.p77, R.drawable.p78, R.drawable.p79,
			R.drawable.p80, R.drawable.p81, R.drawable.p82, R.drawable.p83, R.drawable.p84, R.drawable.p85 };
	/**
	 * Shared suffix of both the market and the web store addresses.
	 */
	static final String STORE = "details?id=com.valberex.sudsakorn4";

	MainActivity activity;

	@Before
	public void open() {
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	int page() {
		// getCreatedFromResId returns the resource id the drawable was inflated from, so it can be
		// compared directly with R.drawable ids.
		return shadowOf(activity.imv.getDrawable()).getCreatedFromResId();
	}

	void press(int id, int times) {
		for (int i = 0; i < times; i++) {
			activity.findViewById(id).performClick();
		}
	}

	/**
	 * On the last page the next button is relabelled and set to 16 text size, and the previous
	 * button is hidden.
	 */
	void assertLastPage() {
		assertEquals(R.drawable.p85, page());
		assertEquals("อ่านตอนต่อไป", activity.nextButton.getText().toString());
		assertEquals(16f, activity.nextButton.getTextSize(), 0f);
		assertEquals(View.INVISIBLE, activity.preButton.getVisibility());
	}

	@Test
	public void opensFullScreenOnPageOneWithButtonsAndLoadedBanner() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.drawable.p1, page());
		for (int id : new int[] { R.id.button1, R.id.ImageButton1, R.id.button2 }) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
		// The AdView stub's loadAd sets a background colour, so a background here means a request
		// was loaded.
		assertNotNull(activity.findViewById(R.id.adView).getBackground());
	}

	@Test
	public void nextTurnsThroughAllPagesInOrder() {
		// Starts at 1 because index 0 is already showing. The message uses 1-based page numbers.
		for (int i = 1; i < PAGES.length; i++) {
			press(R.id.button2, 1);
			assertEquals("page " + (i + 1), PAGES[i], page());
		}
	}

	@Test
	public void previousTurnsBackOnePage() {
		// Eight presses reach PAGES[8], so each previous press should land one index lower, down
		// to 0.
		press(R.id.button2, 8);
		for (int i = 7; i >= 0; i--) {
			press(R.id.button1, 1);
			assertEquals("page " + (i + 1), PAGES[i], page());
		}
	}

	@Test
	public void previousOnPageOneWrapsToLastPage() {
		press(R.id.button1, 1);
		assertLastPage();
	}

	@Test
	public void lastPageOpensStoreApp() {
		// 22 presses move from index 0 to index 22, the last page; the next press leaves the
		// reader.
		press(R.id.button2, 22);
		assertLastPage();
		press(R.id.button2, 1);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://" + STORE), store.getData());
	}

	@Test
	public void lastPageFallsBackToWebPageWithoutStoreApp() {
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + STORE));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		// With checkActivities on, startActivity throws when nothing resolves the intent. Only the
		// web intent resolves, to the fake browser, so the market intent fails.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		press(R.id.button2, 22);
		press(R.id.button2, 1);
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void firstPageButtonStartsReaderAtPageOne() {
		press(R.id.button2, 3);
		// Pressed on page four, so returning to p1 shows a restart rather than one step back.
		press(R.id.ImageButton1, 1);
		Intent again = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
		// Builds a new activity from the captured intent to prove it opens on page one.
		activity = Robolectric.buildActivity(MainActivity.class, again).setup().get();
		assertEquals(R.drawable.p1, page());
	}
}
