// Stand-in for the Play billing helper: no billing service. One product in the catalogue,
// nothing owned, every purchase flow ends unpaid; only markPurchased (a test hook) marks one bought.
// Answers are posted to the main looper.
package com.dorvinia.picturequotes.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {

	static final String PREMIUM_SKU = "com.dorvinia.picturequotes.premium";

	private static final Set<String> purchasedSkus = new HashSet<String>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean disposed;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public static class IabAsyncInProgressException extends Exception {
		public IabAsyncInProgressException(String message) {
			super(message);
		}
	}

	/**
	 * Both arguments are ignored here; the real helper keeps them to bind the billing service and
	 * check purchase signatures.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	/** Test hook only: marks a product as bought, for queries and purchase flows from now on. */
	public static void markPurchased(String sku) {
		purchasedSkus.add(sku);
	}

	/** Test hook only: forgets every product marked bought. */
	public static void clearPurchases() {
		purchasedSkus.clear();
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		post(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final boolean querySkuDetails, List<String> moreItemSkus,
			List<String> moreSubsSkus, final QueryInventoryFinishedListener listener)
			throws IabAsyncInProgressException {
		post(new Runnable() {
			public void run() {
				Inventory inv = new Inventory();
				if (querySkuDetails) {
					inv.details.put(PREMIUM_SKU, new SkuDetails("inapp", "$0.99", "USD", 990000,
							"Remove watermark", "Removes the watermark from saved pictures."));
				}
				for (String sku : purchasedSkus) {
					inv.purchases.put(sku, new Purchase(sku));
				}
				listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inv);
			}
		});
	}

	public void launchPurchaseFlow(Activity act, final String sku, int requestCode,
			final OnIabPurchaseFinishedListener listener) throws IabAsyncInProgressException {
		// No purchase screen is started and the answer depends only on markPurchased, whereas the
		// real flow starts the store's activity and answers through handleActivityResult.
		post(new Runnable() {
			public void run() {
				if (purchasedSkus.contains(sku)) {
					listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(sku));
				} else {
					listener.onIabPurchaseFinished(new IabResult(1, "User cancelled / not paid"), null);
				}
			}
		});
	}

	// No purchase activity is ever started, so no result is ours.
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	// dispose
	public void a() throws IabAsyncInProgressException {
		disposed = true;
	}

	private void post(final Runnable answer) {
		handler.post(new Runnable() {
			public void run() {
				// Calls made after a() are still accepted and simply never answered; the real
				// helper throws IllegalStateException for them.
				if (!disposed) {
					answer.run();
				}
			}
		});
	}
}
