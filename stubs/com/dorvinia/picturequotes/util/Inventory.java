// Stand-in for the Play billing helper: product details and owned purchases from a query.
package com.dorvinia.picturequotes.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

	final Map<String, SkuDetails> details = new HashMap<String, SkuDetails>();
	final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	// has details of the product
	public boolean d(String sku) {
		return details.containsKey(sku);
	}

	// details of the product
	public SkuDetails c(String sku) {
		return details.get(sku);
	}

	// purchase of the product, or null
	public Purchase b(String sku) {
		return purchases.get(sku);
	}
}
