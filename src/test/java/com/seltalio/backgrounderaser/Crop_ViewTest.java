/*
 * Tests the freehand crop screen. Touch events dispatched to `cropView` draw an outline, and
 * `done` saves the cut picture and opens `Activity_Edit_Eraser` with the file's Uri; the test
 * decodes that file to check its size and pixels. Each test starts the screen on an opaque red
 * picture of a chosen size, written to the cache and passed as the intent's data. Cases covered
 * are cutting to the outline's bounds, lifting to close and reset, the finger preview on a thin
 * picture, a failed save, and `done` with no outline.
 */
package com.seltalio.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;

import app.eraser.AppConstants;
import app.eraser.CropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Crop_ViewTest {

    /** Opens the crop screen as Activity_Launch does, on an opaque red 300x300 picture. */
    private Crop_View start() throws Exception {
        return start(300, 300);
    }

    private Crop_View start(int width, int height) throws Exception {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture reaches the screen only through the intent's data Uri.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Crop_View.class).setData(Uri.fromFile(file));
        return Robolectric.buildActivity(Crop_View.class, intent).setup().get();
    }

    /** Clicks done and returns the picture saved for the eraser. */
    private Bitmap done(Crop_View activity) throws Exception {
        activity.doneButton.performClick();
        // Idling runs work the save posted to the main looper, so the started intent is queued
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Edit_Eraser.class.getName(), started.getComponent().getClassName());
        try (FileInputStream in = new FileInputStream(started.getData().getPath())) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void drawnTriangleIsCutToItsBounds() throws Exception {
        Crop_View activity = start();
        // The last corner repeats the first to close the triangle. Its bounds are x 20..120 and y
        // 20..100, which gives a 100x80 crop.
        int[][] corners = {{20, 20}, {120, 20}, {70, 100}, {20, 20}};
        activity.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int c = 1; c < corners.length; c++) {
            for (int step = 1; step <= 10; step++) {
                // Each edge is split into 10 equal moves; on the first edge x steps 30, 40, …, 120
                // while y stays 20.
                float x = corners[c - 1][0] + (corners[c][0] - corners[c - 1][0]) * step / 10f;
                float y = corners[c - 1][1] + (corners[c][1] - corners[c - 1][1]) * step / 10f;
                activity.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        activity.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 20, 0));

        Bitmap cropped = done(activity);
        assertEquals(100, cropped.getWidth());
        assertEquals(80, cropped.getHeight());
        // Crop pixel (50,30) is picture pixel (70,50). At y = 50 the triangle spans x ≈
        // 38.75..101.25, so that pixel is inside and stays red.
        assertEquals(Color.RED, cropped.getPixel(50, 30));
        // Picture pixel (23,96) lies outside the triangle, whose left edge is at x = 67.5 for y =
        // 96, so it must be transparent; (97,76), which is picture pixel (117,96), mirrors it on
        // the right.
        assertEquals(0, Color.alpha(cropped.getPixel(3, 76)));
        assertEquals(0, Color.alpha(cropped.getPixel(97, 76)));
    }

    private static void touch(Crop_View activity, int action, float x, float y) {
        activity.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Draws a line of twenty moves and lifts the finger at its end, away from its start. */
    private static void line(Crop_View activity, int x, int y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 20; step++) {
            // Each move goes 5 right and 4 down, so after 20 moves the finger is 100 right and 80
            // down from the start.
            touch(activity, MotionEvent.ACTION_MOVE, x + step * 5, y + step * 4);
        }
        // The finger is lifted at the line's end, far from its start, so only the lift can close
        // the outline.
        touch(activity, MotionEvent.ACTION_UP, x + 100, y + 80);
    }

    /** Lifting closes the outline, later touches draw nothing, and reset starts a new outline. */
    @Test
    public void liftingClosesTheOutline() throws Exception {
        Crop_View activity = start();
        line(activity, 20, 20);
        // The lift ended drawing, and the down and up at 250,250 that follow must add no points.
        assertFalse(activity.cropView.drawing);
        touch(activity, MotionEvent.ACTION_DOWN, 250, 250);
        touch(activity, MotionEvent.ACTION_UP, 250, 250);
        // `CropView.points` is static, so the count is read from the class, not from the view.
        assertEquals(23, CropView.points.size());
        activity.resetButton.performClick();
        // The new line spans 150..250 by 150..230. The crop is 100x80 only if reset dropped the
        // first line; kept together, the bounds would be 230x210.
        line(activity, 150, 150);
        Bitmap cropped = done(activity);
        assertEquals(100, cropped.getWidth());
        assertEquals(80, cropped.getHeight());
    }

    /** A picture narrower than the preview square still previews under the finger. */
    @Test
    public void thinPictureShowsInThePreview() throws Exception {
        // 10 pixels wide, narrower than the preview square that follows the finger.
        Crop_View activity = start(10, 300);
        int width = activity.bitmap.getWidth();
        // The view is drawn once onto a canvas the picture's size before the touch, as it would be
        // on screen.
        activity.cropView.draw(new Canvas(Bitmap.createBitmap(width, activity.bitmap.getHeight(), Bitmap.Config.ARGB_8888)));
        touch(activity, MotionEvent.ACTION_DOWN, 5, 150);
        // The preview is as wide as the picture, not as the square.
        assertEquals(width, activity.cropView.croppedBitmap.getWidth());
    }

    @Test
    public void failedSaveSaysSoAndOpensNothing() throws Exception {
        Crop_View activity = start();
        // A file where the pictures folder goes makes the write fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), AppConstants.folderName).createNewFile());
        activity.doneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A failed save starts no eraser, shows a toast and closes the progress dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void doneWithoutDrawingKeepsTheWholePicture() throws Exception {
        Crop_View activity = start();
        Bitmap saved = done(activity);
        // With no outline, the saved picture has the loaded size and is red at both opposite
        // corners.
        assertEquals(activity.bitmap.getWidth(), saved.getWidth());
        assertEquals(activity.bitmap.getHeight(), saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(0, 0));
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() - 1, saved.getHeight() - 1));
    }
}
