/*
 * Home screen that lists the categories and links to the quote manager and the saved pictures.
 * onCreate records the display size in static fields, loads a banner ad unless the isAdsDisabled
 * preference is set, and fills the list from the category icons and the listOfChoosePicItem names.
 * A tap on a row maps it to a drawer key and starts ChoosePicActivity with that key. onResume
 * hides the banner once the preference has turned true, for example after a purchase made while
 * another screen was open.
 */
package com.dorvinia.picturequotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

/**
 * Home screen: the categories, each opening ChoosePicActivity, and the ways to the quote manager
 * and the saved pictures. It also records the display size that ScaleUtils scales by.
 */
public class MainActivity extends Activity implements OnItemClickListener {

	/**
	 * These are static so other classes can read them without a reference to this activity; they
	 * stay 0 until the first onCreate.
	 */
	public static int screenWidth;
	public static int screenHeight;
	/** Width over height. */
	public static float aspectRatio;

	ListView categoryList;
	TextView headerText;
	AdView adView;
	SharedPreferences prefs;

	/**
	 * Returns true only when an active network exists and is connected; with no active network the
	 * result is false.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set, so this comes first in
		// onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// The cast comes before the division, or integer division would truncate: 1080 / 1920
		// gives 0.5625 here instead of 0.
		aspectRatio = (float) screenWidth / screenHeight;

		setContentView(R.layout.activity_main);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		adView = (AdView) findViewById(R.id.adView);
		// With the preference unset an ad is requested; the banner is then hidden when there is no
		// connection, although the request has already been made.
		if (!prefs.getBoolean("isAdsDisabled", false)) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			if (!isNetworkAvailable()) {
				adView.setVisibility(View.GONE);
			}
		}

		headerText = (TextView) findViewById(R.id.header_text);
		headerText.setTypeface(Typeface.createFromAsset(getAssets(), "lobster.otf"));

		// The icons after My Quotes' star are the categories' own, in the order of the names.
		int[] icons = Arrays.copyOfRange(ManageQuotesActivity.categoryIcons, 1,
				ManageQuotesActivity.categoryIcons.length);
		// The adapter indexes icons and names by the same position, so both arrays need the same
		// order and at least as many icons as names.
		categoryList = (ListView) findViewById(R.id.list);
		categoryList.setAdapter(new PictureQuotesAdapter(this, icons,
				getResources().getStringArray(R.array.listOfChoosePicItem)));
		categoryList.setOnItemClickListener(this);

		findViewById(R.id.manage_quotes).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, ManageQuotesActivity.class));
			}
		});
		findViewById(R.id.saved_pics).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, SavedPicsActivity.class));
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ChoosePicActivity.class);
		// The drawer's keys count from 1, after its header row.
		intent.putExtra("category", ChoosePicDrawerAdapter.getCategoryKey(position + 1));
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Covers a purchase made while this screen was paused: onCreate only skipped loading the
		// ad, and this also removes the view.
		if (prefs.getBoolean("isAdsDisabled", false)) {
			adView.setVisibility(View.GONE);
		}
	}
}
