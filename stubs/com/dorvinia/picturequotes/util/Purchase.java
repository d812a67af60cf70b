// Stand-in for the Play billing helper: an owned product.
package com.dorvinia.picturequotes.util;

public class Purchase {

	private final String sku;

	/**
	 * Holds only the product id, with no order id, token or signature as in the real purchase.
	 */
	Purchase(String sku) {
		this.sku = sku;
	}

	// product id
	public String a() {
		return sku;
	}
}
