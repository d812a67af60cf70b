/*
 * Checks the app's first screens. Launcher.home runs the launcher intent through the splash into
 * MainActivity, after which the default preferences must hold the unpaid product and
 * MainActivity's static screen size fields are filled. The other tests tap the splash, open
 * screens from home's list and buttons, and watch the banner react to connectivity and to the ads
 * flag.
 */
package com.dorvinia.picturequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void splashStoresTheUnpaidProductAndOpensHome() {
		MainActivity home = Launcher.home();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
		assertNotNull(MainApplication.tracker);
		assertTrue(prefs.contains("isAdsDisabled"));
		// Reading false with a default of true proves the splash wrote the value rather than it
		// being absent.
		assertFalse(prefs.getBoolean("isAdsDisabled", true));
		assertEquals("$0.99", prefs.getString("price", null));
		assertEquals("USD", prefs.getString("currencycode", null));
		assertTrue(MainActivity.screenWidth > 0 && MainActivity.screenHeight > 0);
		// aspectRatio is width over height as a float, for example 720 / 1280 = 0.5625.
		assertEquals((float) MainActivity.screenWidth / MainActivity.screenHeight, MainActivity.aspectRatio, 0.001f);
	}

	@Test
	public void tapOnTheSplashOpensHomeAtOnce() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// A tap skips the splash's wait: home is asked for at once and the splash finishes, with
		// no looper time passed.
		splash.findViewById(R.id.splash).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homeOpensCategoriesQuoteManagerAndSavedPictures() {
		MainActivity home = Launcher.home();
		ListView list = home.findViewById(R.id.list);
		assertEquals(16, list.getCount());
		// The row view, position and id are all 9, the row whose category key is "wedding" and
		// whose title is "Wedding".
		list.performItemClick(list.getAdapter().getView(9, null, list), 9, 9);
		Activity choose = Launcher.next();
		assertEquals("wedding", choose.getIntent().getStringExtra("category"));
		assertEquals("Wedding", ((TextView) choose.findViewById(R.id.toolbar_title)).getText().toString());

		home.findViewById(R.id.manage_quotes).performClick();
		assertTrue(Launcher.next() instanceof ManageQuotesActivity);
		home.findViewById(R.id.saved_pics).performClick();
		assertTrue(Launcher.next() instanceof SavedPicsActivity);
	}

	@Test
	public void bannerHidesOfflineAndOnceAdsAreDisabled() {
		MainActivity home = Launcher.home();
		assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
		// With no active network, the next screen opened hides its banner entirely (GONE), not
		// just leaves it empty.
		shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		home.findViewById(R.id.manage_quotes).performClick();
		assertEquals(View.GONE, Launcher.next().findViewById(R.id.adView).getVisibility());

		PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("isAdsDisabled", true).commit();
		// Home picks up the flag when it resumes, so it is paused and resumed after the commit to
		// hide its banner.
		Launcher.resume(home);
		assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
	}
}
