// Stand-in for the Play billing helper: the store details of one product.
package com.dorvinia.picturequotes.util;

public class SkuDetails {

	private final String type, price, currencyCode, title, description;
	private final long priceMicros;

	/**
	 * Built from plain values, where the real details are parsed from the store's JSON.
	 */
	SkuDetails(String type, String price, String currencyCode, long priceMicros, String title, String description) {
		this.type = type;
		this.price = price;
		this.currencyCode = currencyCode;
		this.priceMicros = priceMicros;
		this.title = title;
		this.description = description;
	}

	// type
	public String g() {
		return type;
	}

	// price
	public String b() {
		return price;
	}

	// currency code
	public String d() {
		return currencyCode;
	}

	// price in micros
	public long c() {
		return priceMicros;
	}

	// title
	public String f() {
		return title;
	}

	// description
	public String a() {
		return description;
	}
}
