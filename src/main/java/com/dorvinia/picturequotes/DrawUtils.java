/*
 * Static helpers for drawing one bitmap over another, turning dp into pixels, and finding the word
 * boundaries around an index in a string.
 */
package com.dorvinia.picturequotes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

public class DrawUtils {
	

	/**
	 * Returns a new bitmap the size of bottomImage with topImage drawn on it, pinned to the
	 * bottom-right corner and shrunk first where needed so it fits while keeping its aspect ratio.
	 */
	public static Bitmap overlayBitmap(Bitmap bottomImage, Bitmap topImage) {

		Bitmap bmOverlay = Bitmap.createBitmap(bottomImage.getWidth(),
				bottomImage.getHeight(), bottomImage.getConfig());
		Canvas canvas = new Canvas(bmOverlay);

		float overlayWidth = bottomImage.getWidth();
		float overlayHeight = bottomImage.getHeight();
		float width = topImage.getWidth();
		float height = topImage.getHeight();
		float widthRatio = width / height;
		float heightRatio = height / width;

		// Example: bottom 1000x800 and top 2000x1000 give a heightRatio of 0.5, so top becomes
		// 1000x500. That height fits, so the second scaling step is skipped.
		if (width > overlayWidth) {
			topImage = Bitmap.createScaledBitmap(topImage,
					(int) overlayWidth, (int) (heightRatio * overlayWidth), false);
		}
		if (topImage.getHeight() > overlayHeight) {
			topImage = Bitmap.createScaledBitmap(topImage,
					(int) (widthRatio * overlayHeight), (int) overlayHeight,
					false);
		}

		canvas.drawBitmap(bottomImage, 0, 0, null);
		// The offsets are the size differences, which puts the top image's lower-right corner on
		// the bottom image's lower-right corner.
		canvas.drawBitmap(topImage,
				bottomImage.getWidth() - topImage.getWidth(),
				bottomImage.getHeight() - topImage.getHeight(), null);
		return bmOverlay;
	}

	/**
	 * Scans backward from index down to 1 and returns the position just after the first whitespace
	 * found. It returns 0 when none is found, when index is 0 or less, or when charAt throws.
	 * Example: "hello world" with index 8 checks 8, 7, 6, then 5, which holds the space, so it
	 * returns 6.
	 */
	public static int findWordStart(String text, int index) {
		for (int i = index; i > 0; i--) {
			try {
				// Skipping i equal to the length lets an index at the string's end begin the scan
				// without reading past the last character.
				if (i != text.length()) {
					Log.e("tag is", "" + i);
					if (Character.isWhitespace(text.charAt(i))) {
						return i + 1;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
		}

		return 0;
	}

	public static int dpToPx(Context context, int dp) {
		// The density comes from the system resources rather than the passed context; for example,
		// 16 dp at density 2.0 gives 32 px.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * Returns the index of the first whitespace at or after index. For "hello world" with index 2
	 * that is 5. When no whitespace follows, the result is text.length().
	 */
	public static int findWordEnd(String text, int index) {

		try {
			for (int i = index; i <= text.length(); i++) {
				if (Character.isWhitespace(text.charAt(i))
						|| text.length() == i) {
					return i;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return text.length();
	}
}
