/*
 * Decodes an image from a content URI in two passes: first for its size only, then subsampled by a
 * power of two. It then scales the result down exactly to fit the bounds. The URI is opened twice,
 * so it must be readable more than once.
 */
package com.dorvinia.texto.sizing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapResizer {

    /**
     * Decodes the image at uri scaled down to fit maxWidth x maxHeight, keeping its aspect ratio.
     */
    public static Bitmap getResizedBitmap(Context context, Uri uri, float maxWidth, float maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();

        int sampleSize = 1;
        // Doubles the sample size while halving once more would still leave a side at or above its
        // bound. For 4000x3000 with bounds 1080x600, 2000 >= 1080 gives 2, then 750 >= 600 gives
        // 4, and 500 and 375 both stop the loop.
        while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();

        // The smaller ratio is used so both sides fit, and the bitmap is only ever shrunk.
        // Continuing the example, 1000x750 gives min(1.08, 0.8) = 0.8, which yields 800x600.
        float scale = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale),
                    (int) (bitmap.getHeight() * scale), true);
        }
        return bitmap;
    }
}
