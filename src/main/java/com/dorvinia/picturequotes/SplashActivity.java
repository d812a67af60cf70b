/*
 * Shows a full-screen splash that opens MainActivity and finishes either after two seconds or when
 * tapped. Meanwhile it starts IabHelper setup. On success it queries the inventory for
 * "com.dorvinia.picturequotes.premium", and inventoryListener writes that product's details and an
 * "isAdsDisabled" flag to the default SharedPreferences. onDestroy cancels the timer and releases
 * the helper, then sets billingHelper to null. That null is how late billing callbacks know to
 * return without doing anything.
 */
package com.dorvinia.picturequotes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dorvinia.picturequotes.util.IabHelper;
import com.dorvinia.picturequotes.util.IabResult;
import com.dorvinia.picturequotes.util.Inventory;
import com.dorvinia.picturequotes.util.Purchase;

import java.util.Arrays;

public class SplashActivity extends Activity {

	RelativeLayout splashLayout;
	CountDownTimer timer;

	// billing ///////////////
	IabHelper billingHelper;

	String billingPublicKey = "YOUR_BASE64_PUBLIC_KEY";

	SharedPreferences prefs;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Cancelling here stops onFinish from starting MainActivity after the user has left the
		// splash.
		timer.cancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);

		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		// init billing
		billingHelper = new IabHelper(this, billingPublicKey);
		// disable debug logging
		billingHelper.enableDebugLogging(false);
		// Start setup; the listener queries the inventory once setup succeeds.
		billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {

				// Quit on a failed setup or if we have been disposed of in the meantime.
				if (!result.c()) {
					return;
				} else if (billingHelper == null) {
					return;
				}

				try {
					// The query starts only after setup succeeded and the helper is still held. If
					// another async operation is running, IabAsyncInProgressException is printed
					// and no query is made.
					billingHelper.queryInventoryAsync(true,
							Arrays.asList("com.dorvinia.picturequotes.premium"), null,
							inventoryListener);
				} catch (IabHelper.IabAsyncInProgressException e) {
					e.printStackTrace();
				}
			}
		});

		splashLayout = (RelativeLayout) findViewById(R.id.splash);
		// Two seconds in total with a one-second tick; onTick does nothing, so only onFinish
		// matters.
		timer = new CountDownTimer(2000, 1000) {

			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				startActivity(new Intent(SplashActivity.this, MainActivity.class));
				finish();
			}

		}.start();

		splashLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The timer is cancelled before starting MainActivity so onFinish cannot start a
				// second copy.
				timer.cancel();
				startActivity(new Intent(SplashActivity.this, MainActivity.class));
				finish();
			}
		});
	}

	/**
	 * Initialised as a field, before onCreate runs, so it already exists when the setup callback
	 * passes it to the query.
	 */
	IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inv) {
			if (billingHelper == null) {
				return;
			} else if (result.b()) {

			} else {
				Log.e("result", "" + result.toString());
				Log.e("inventory", "" + inv.toString());
				Log.e("inventory detail",
						""
								+ inv.d("com.dorvinia.picturequotes.premium"));

				Log.e("inventory type",
						""
								+ inv.c(
										"com.dorvinia.picturequotes.premium")
										.g());
				Log.e("inventory price",
						""
								+ inv.c(
										"com.dorvinia.picturequotes.premium")
										.b());
				Log.e("inventory CurrencyCode",
						""
								+ inv.c(
										"com.dorvinia.picturequotes.premium")
										.d());
				Log.e("inventory Micros",
						""
								+ inv.c(
										"com.dorvinia.picturequotes.premium")
										.c());
				Log.e("inventory title",
						""
								+ inv.c(
										"com.dorvinia.picturequotes.premium")
										.f());
				Log.e("inventory description",
						""
								+ inv.c(
										"com.dorvinia.picturequotes.premium")
										.a());

				// Stores the premium entry's fields under "price", "currencycode", "title" and
				// "description"; commit writes them synchronously before the flag is worked out.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(
						"price",
						inv.c(
								"com.dorvinia.picturequotes.premium")
								.b());

				editor.putString(
						"currencycode",
						inv.c(
								"com.dorvinia.picturequotes.premium")
								.d());

				editor.putString(
						"title",
						inv.c(
								"com.dorvinia.picturequotes.premium")
								.f());

				editor.putString(
						"description",
						inv.c(
								"com.dorvinia.picturequotes.premium")
								.a());

				editor.commit();

				Purchase itemPurchase = inv
						.b("com.dorvinia.picturequotes.premium");

				// Comes out true whenever the inventory gives a non-null Purchase for the premium
				// id, since handlePurchase always returns true.
				boolean isAdsDisabled;

				if (itemPurchase != null
						&& handlePurchase(itemPurchase)) {
					isAdsDisabled = true;
				} else {
					isAdsDisabled = false;
				}
				Log.e("isAdsDisabled", "" + isAdsDisabled);

				SharedPreferences.Editor edit = prefs.edit();
				edit.putBoolean("isAdsDisabled", isAdsDisabled);
				edit.commit();

			}
		}
	};

	/**
	 * Calls purchase.a() and then returns true in every case.
	 */
	boolean handlePurchase(Purchase purchase) {
		purchase.a();
		return true;
	}

	@Override
	protected void onDestroy() {
		// A splash destroyed early, as on rotation, leaves opening the home screen to its successor.
		timer.cancel();

		// The helper is nulled after release, so billing callbacks that arrive later return at
		// their null checks.
		if (billingHelper != null) {
			try {
				billingHelper.a();
			} catch (IabHelper.IabAsyncInProgressException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			billingHelper = null;
		}

		super.onDestroy();
	}

}
