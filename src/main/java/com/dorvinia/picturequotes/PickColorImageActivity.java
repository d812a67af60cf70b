/*
 * Lets the user pick a text color by touching a picture. It scales the bitmap held in
 * AddTextQuotesActivity.colorSourceBitmap to the screen width and shows it. Touch down and move
 * events read the pixel under the finger into selectedColor and paint it into a preview view. The
 * done button hands selectedColor to the callback taken from
 * AddTextQuotesActivity.colorPickCallback and finishes, while back hands over 0, so both static
 * fields must be set before this activity starts. A banner ad loads unless the "isAdsDisabled"
 * preference is true, and is hidden when no network is connected.
 */
package com.dorvinia.picturequotes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorvinia.texto.AddTextQuotesActivity;
import com.dorvinia.texto.callback.ColorPickCallback;

public class PickColorImageActivity extends Activity {
	ColorPickCallback callback;
	float touchX, touchY;
	int selectedColor = Color.WHITE;
	int defaultTextSize;
	float screenWidth;
	Typeface typeface;
	float heightRatio;
	AdView ad;
	SharedPreferences prefs;

	/**
	 * True only when an active network exists and reports itself connected; with no active network
	 * the null check gives false.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back reports 0, which as an ARGB color int is fully transparent black, so the caller
		// gets a defined value even when nothing was picked.
		callback.onColorPicked(0);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_color);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		ad = (AdView) findViewById(R.id.adView);
		if (!prefs.getBoolean("isAdsDisabled", false)) {
			AdRequest adRequest = new AdRequest.Builder().build();
			ad.loadAd(adRequest);
			// The ad request is still issued offline; only the view is collapsed so it takes no
			// space.
			if (!isNetworkAvailable()) {
				ad.setVisibility(View.GONE);
			}
		}
		// Cast from a static field of the editing screen, so that screen must have stored its
		// callback before starting this one.
		callback = (ColorPickCallback) AddTextQuotesActivity.colorPickCallback;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		defaultTextSize = 55;
		float w, h;
		final ImageView baseImage = (ImageView) findViewById(R.id.img_base);
		final TextView heading = (TextView) findViewById(R.id.txt_head);
		TextView subHeading = (TextView) findViewById(R.id.tt);
		typeface = Typeface.createFromAsset(this.getAssets(),
				"ufontscom_book_antiqua_bold_italic.ttf");
		heading.setTypeface(typeface);
		subHeading.setTypeface(typeface);
		w = AddTextQuotesActivity.colorSourceBitmap.getWidth();
		h = AddTextQuotesActivity.colorSourceBitmap.getHeight();
		// Height per unit of width, used to keep the aspect ratio when scaling; a 540x810 bitmap
		// gives 1.5.
		heightRatio = h / w;
		float scaledImageWidth = 0, scaledImageHeight = 0;
		// Both the wider and the narrower case scale to the screen width; only an exact width
		// match keeps the original size. With a 1080 px screen, 540x810 becomes 1080x1620.
		if (w > screenWidth) {
			scaledImageWidth = screenWidth;
			scaledImageHeight = screenWidth * heightRatio;
		} else if (w < screenWidth) {

			scaledImageWidth = screenWidth;
			scaledImageHeight = screenWidth * heightRatio;
		} else {
			scaledImageWidth = w;
			scaledImageHeight = h;
		}

		// Filtering is off, so each scaled pixel is copied from one source pixel rather than
		// blended, and picked colors come straight from the picture.
		final Bitmap scaledBitmap = Bitmap.createScaledBitmap(AddTextQuotesActivity.colorSourceBitmap,
				(int) (scaledImageWidth), (int) (scaledImageHeight), false);
		final ImageView colorPreview = (ImageView) findViewById(R.id.img_putcolor);
		baseImage.setImageBitmap(scaledBitmap);
		final ImageView done = (ImageView) findViewById(R.id.img_done);
		// Picks the color of the pixel under the finger
		baseImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Only down and move update the color; returning true for every event claims the
				// gesture, so move events keep arriving after the first touch.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					try {

						touchX = event.getX();
						touchY = event.getY();
						// Reads the shown, scaled bitmap at the view coordinates. getPixel throws
						// for coordinates outside the bitmap; the catch below keeps the previous
						// color in that case.
						int colorUnderFinger = scaledBitmap.getPixel((int) touchX, (int) touchY);
						selectedColor = colorUnderFinger;
						colorPreview.setBackgroundColor(colorUnderFinger);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case MotionEvent.ACTION_MOVE:
					try {
						touchX = event.getX();
						touchY = event.getY();
						// The point is read in view coordinates, so the picked color matches the
						// finger only where the ImageView draws the bitmap unscaled from its
						// top-left corner.
						int colorUnderFinger = scaledBitmap.getPixel((int) touchX, (int) touchY);
						selectedColor = colorUnderFinger;

						colorPreview.setBackgroundColor(colorUnderFinger);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				return true;
			}
		});
		done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				callback.onColorPicked(selectedColor);
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hides the ad if ads were disabled while this screen was away; this path never makes the
		// ad visible again.
		if (prefs.getBoolean("isAdsDisabled", false)) {
			ad.setVisibility(View.GONE);
		}
	}
}
