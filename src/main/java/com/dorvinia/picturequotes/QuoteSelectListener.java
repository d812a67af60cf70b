/*
 * Callback a drawer adapter uses to hand the chosen category key to its hosting activity.
 */
package com.dorvinia.picturequotes;

public interface QuoteSelectListener {
	public void onQuoteSelected(String category);

}
