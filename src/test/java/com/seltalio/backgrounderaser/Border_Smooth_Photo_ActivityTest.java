/*
 * Tests the border smoothing screen with native graphics, so pixel alphas are real. The screen
 * takes its input from static fields of `Activity_Edit_Eraser` (imported Uri, size, result bitmap,
 * `backgroundMode`), so each test fills them before building the activity. Its output is read back
 * from the static `sharedBitmap` or from the intent it starts. The tests cover softening, which
 * runs on a worker thread from the seek bar, saving into a `.temp` folder, and two failure paths.
 * On an unreadable import the screen closes with a toast; on a failed save it stays open with a
 * toast.
 */
package com.seltalio.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Border_Smooth_Photo_ActivityTest {

    /**
     * Opens the screen as the eraser does: the imported 200x200 blue picture, and its result with
     * an opaque square (40..160) in a transparent border.
     */
    private Border_Smooth_Photo_Activity start() throws Exception {
        // The picture is blue throughout, so the result differs from it only in alpha: opaque
        // inside the square, transparent outside.
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "imported.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written to the cache as PNG so that `importedUri` points at a real file the screen
            // can decode.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap result = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        // `drawRect` excludes its right and bottom edges, so pixels 40..159 are opaque. The mirror
        // x → 199−x maps 40..159 onto itself, which the symmetry check below relies on.
        new Canvas(result).drawRect(40, 40, 160, 160, paint);
        Activity_Edit_Eraser.importedUri = Uri.fromFile(file);
        Activity_Edit_Eraser.imageWidth = 200;
        Activity_Edit_Eraser.imageHeight = 200;
        Activity_Edit_Eraser.resultBitmap = result;
        Activity_Edit_Eraser.backgroundMode = 3;
        // `setup()` runs create, start and resume, which is when the screen reads the static
        // fields just set.
        return Robolectric.buildActivity(Border_Smooth_Photo_Activity.class).setup().get();
    }

    @Test
    public void smoothingSoftensTheEdgeOnly() throws Exception {
        Border_Smooth_Photo_Activity activity = start();
        // The bitmap before softening; the loop below waits until `sharedBitmap` holds a different
        // object.
        Bitmap unsoftened = Border_Smooth_Photo_Activity.sharedBitmap;
        activity.seekBar.setProgress(10);
        // `setProgress` does not fire `onStopTrackingTouch`, where the smoothing starts, so the
        // test calls the registered listener itself.
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.seekBar);
        // The worker thread hands the result over when the progress dialog closes.
        for (int i = 0; i < 500 && Border_Smooth_Photo_Activity.sharedBitmap == unsoftened; i++) {
            // Waits at most 500 × 10 ms = 5 s. Each pass sleeps to give the worker time, then
            // idles the main looper so a posted handover can run.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap softened = Border_Smooth_Photo_Activity.sharedBitmap;
        assertNotSame(unsoftened, softened);
        // The centre pixel stays fully opaque: only the edge may change.
        assertEquals(255, Color.alpha(softened.getPixel(100, 100)));
        int partly = 0;
        for (int x = 0; x < 200; x++) {
            int alpha = Color.alpha(softened.getPixel(x, 100));
            // Counts pixels along row 100 that are neither clear nor opaque; at least one is
            // needed to show the edge was faded, not just kept or cut.
            if (alpha > 0 && alpha < 255) {
                partly++;
            }
            // The square is centred, so its softened edge is too: left and right fade alike.
            assertEquals(alpha, Color.alpha(softened.getPixel(199 - x, 100)), 16);
        }
        assertTrue(partly > 0);
    }

    @Test
    public void saveOpensTheEditorWithTheSavedPicture() throws Exception {
        // Mounted before the screen opens, so both setup and the save see writable storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Border_Smooth_Photo_Activity activity = start();
        activity.findViewById(R.id.save_image_btn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityImageEditor.class.getName(), started.getComponent().getClassName());
        // The editor receives the saved file's path under `"ImagePath"`; it must lie in a `.temp`
        // folder and decode as an image.
        String path = started.getStringExtra("ImagePath");
        assertTrue(path.contains("/.temp/"));
        try (FileInputStream in = new FileInputStream(path)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void unreadableImportSaysSoAndCloses() throws Exception {
        // Points at a file that was never written, so only the import can fail; `resultBitmap` is
        // still set to a valid bitmap.
        Activity_Edit_Eraser.importedUri = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png"));
        Activity_Edit_Eraser.resultBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Border_Smooth_Photo_Activity activity = Robolectric.buildActivity(Border_Smooth_Photo_Activity.class).setup().get();
        // Setup completes, but the activity has already called finish and shown the `import_error`
        // text.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());
    }

    /** Unmounted storage, then a file where the folder goes: each says so and the screen stays. */
    @Test
    public void failedSaveSaysSoAndStays() throws Exception {
        Border_Smooth_Photo_Activity activity = start();
        // Storage is unmounted only after setup, so the screen opens normally and only the save
        // sees it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        activity.findViewById(R.id.save_image_btn).performClick();
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // `createNewFile` returning true proves a plain file now holds the `.temp` name, so the
        // folder cannot be created there.
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".temp").createNewFile());
        // Cleared so the next assertion reads the toast from the second click, not the first.
        ShadowToast.reset();
        activity.findViewById(R.id.save_image_btn).performClick();
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
        // After both failures no editor was started and the screen did not finish.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
