// Stand-in for the Play billing helper: the result of a billing operation (0 is success).
package com.dorvinia.picturequotes.util;

public class IabResult {

	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	// success
	public boolean c() {
		return response == 0;
	}

	// failure
	public boolean b() {
		return !c();
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response " + response + ")";
	}
}
