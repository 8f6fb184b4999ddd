/*
 * Stateless static helpers. decodeUri relies on scaleToFit to trim what power-of-two sampling
 * leaves too large, and reports its failures through logWarning.
 */
package b.r;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;

import d.c.b.a.e.a.Du;

/**
 * The app's small helpers: sizes, bitmap decoding and scaling, checks and logging.
 */
public class Helpers {
    public static final String TAG = "Helpers";

    /**
     * Converts dp to pixels for the screen density of the context.
     */
    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 160 dp gives 320 px at density 2.0 and 240 px at density
        // 1.5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Scales the bitmap up or down to the largest size that fits inside w x h, keeping the
     * aspect ratio.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int w, int h) {
        // The smaller ratio decides: fitting 400 × 200 into 100 × 100 gives min(0.25, 0.5) = 0.25,
        // so the result is 100 × 50.
        float scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        // Math.max(1, …) keeps each side at least one pixel, because createScaledBitmap rejects a
        // zero size.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Decodes a drawable resource scaled to exactly w x h.
     */
    public static Bitmap decodeResource(Context context, int res, int w, int h) {
        // The resource is decoded at its own size first and then stretched to w × h, so its aspect
        // ratio is not kept.
        return Bitmap.createScaledBitmap(decodeResource(context, res), w, h, true);
    }

    /**
     * Decodes a drawable resource at its own size.
     */
    public static Bitmap decodeResource(Context context, int res) {
        return BitmapFactory.decodeResource(context.getResources(), res);
    }

    /**
     * Decodes the picture at uri so that its longer side is at most max. Null when it cannot be
     * read as a picture.
     */
    public static Bitmap decodeUri(Uri uri, Context context, int max) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so no pixels are allocated.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // When the stream is not a picture the bounds stay invalid, the loop below does not
            // run, the second decode yields null and null is returned. A stream that cannot be
            // opened lands in the catch.
            int longer = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles the sample size while the halved result would still reach max. With longer
            // 4000 and max 1000 it goes to 2, then to 4, and stops at 4000 / 8 = 500, so the
            // decoded picture is about 1000 px.
            while (longer / (options.inSampleSize * 2) >= max) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            // The stream is opened again because the first pass has consumed it.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // Sampling only goes in powers of two, so the result may still exceed max: a 3000 px
            // side with max 1000 is sampled by 2 to 1500, and scaleToFit then brings it down to
            // 1000.
            if (bitmap != null && Math.max(bitmap.getWidth(), bitmap.getHeight()) > max) {
                bitmap = scaleToFit(bitmap, max, max);
            }
            return bitmap;
        } catch (Exception e) {
            logWarning("Failed to decode " + uri, e);
            return null;
        }
    }

    /**
     * Throws a NullPointerException with the message when the value is null.
     */
    public static void checkNotNull(Object value, Object message) {
        if (value == null) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new NullPointerException(String.valueOf(message));
        }
    }

    /**
     * Logs an error.
     */
    public static void logError(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    /**
     * Logs a warning.
     */
    public static void logWarning(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }

    /**
     * Tags the task: logs it under the given tag.
     */
    public static void tagTask(Du task, String tag) {
        // Logs at debug level under the caller's tag, not under TAG; the task appears through its
        // toString.
        Log.d(tag, "task " + task);
    }
}
