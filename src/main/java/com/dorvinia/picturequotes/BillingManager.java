/*
 * Runs the single in-app purchase of the premium product through IabHelper. init starts the
 * helper's setup asynchronously, and its listener sets isSetUp from the setup result. purchase
 * does nothing until that flag is true, then launches the purchase flow, whose outcome reaches
 * purchaseListener. The hosting activity passes its activity results to handleActivityResult. On
 * success the listener stores isAdsDisabled, which MainActivity and AddTextQuotesActivity read,
 * and sends the Remove_Watermark broadcast.
 */
package com.dorvinia.picturequotes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dorvinia.picturequotes.util.IabHelper;
import com.dorvinia.picturequotes.util.IabResult;
import com.dorvinia.picturequotes.util.Purchase;

/**
 * Buys the premium product through the billing helper. A bought product disables ads and the
 * watermark: "isAdsDisabled" is stored and the "Remove_Watermark" broadcast is sent.
 */
public class BillingManager {

	static final String PREMIUM = "com.dorvinia.picturequotes.premium";

	Activity activity;
	IabHelper billingHelper;
	String billingPublicKey = "YOUR_BASE64_PUBLIC_KEY";
	boolean isSetUp = false;

	public BillingManager(Activity activity) {
		this.activity = activity;
	}

	public void init() {
		billingHelper = new IabHelper(activity, billingPublicKey);
		billingHelper.enableDebugLogging(false);
		billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				// Written only inside the setup callback, so until it runs purchase returns
				// without doing anything.
				isSetUp = result.c();
			}
		});
	}

	public void purchase() {
		if (!isSetUp) {
			return;
		}
		try {
			// If another helper operation is still running, this throws
			// IabAsyncInProgressException; that case is only printed, so the tap has no effect.
			billingHelper.launchPurchaseFlow(activity, PREMIUM, 10001, purchaseListener);
		} catch (IabHelper.IabAsyncInProgressException e) {
			e.printStackTrace();
		}
	}

	IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			// When result.b() is true, the result is logged and neither the preference nor the
			// broadcast is written.
			if (result.b()) {
				Log.e("purchase", "" + result);
				return;
			}
			SharedPreferences.Editor editor = PreferenceManager
					.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
			editor.putBoolean("isAdsDisabled", true);
			// commit writes synchronously, so the flag is stored before the broadcast goes out.
			editor.commit();
			activity.sendBroadcast(new Intent("Remove_Watermark"));
		}
	};

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Requires init to have run, since billingHelper is null before that.
		return billingHelper.handleActivityResult(requestCode, resultCode, data);
	}

	public void dispose() throws IabHelper.IabAsyncInProgressException {
		// Like handleActivityResult, this needs init first or billingHelper is null.
		billingHelper.a();
	}
}
