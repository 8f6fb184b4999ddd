/*
 * Robolectric tests of Activity_Edit_Eraser with native graphics, so bitmaps hold real pixels.
 * start writes a two-colour PNG, or a file that is not a picture, to the cache directory. It then
 * opens the screen on that file's Uri and pumps the main looper until the editor exists or the
 * activity finishes. ex and ey turn picture fractions into editor coordinates, so strokes and
 * pixel checks land on known colours. Each test clicks tool buttons, sends touches through touch
 * and stroke, and checks the editor bitmap, the undo and redo labels, and statics of the activity.
 */
package com.seltalio.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.eraser.MaskEditorView;
import b.r.Helpers;

/**
 * The eraser screen as Crop_View opens it (the picture's file Uri as intent data), driven by its
 * buttons and by touches on the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_Edit_EraserTest {
    /**
     * The two reds are close. At the default auto threshold only LEFT is removed, while at
     * threshold 50 RIGHT goes too, as the auto test checks.
     */
    static final int LEFT = Color.rgb(200, 0, 0);
    static final int RIGHT = Color.rgb(250, 0, 0);
    Activity_Edit_Eraser a;
    MaskEditorView ed;

    /** Opens the screen on a 200x100 picture, left half LEFT, right half RIGHT; waits for it. */
    void start(boolean picture) throws Exception {
        // The same cache file is overwritten on every start.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (picture) {
                Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
                for (int x = 0; x < 200; x++) {
                    for (int y = 0; y < 100; y++) b.setPixel(x, y, x < 100 ? LEFT : RIGHT);
                }
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                // These bytes are not an image, which drives the import-failure path.
                out.write("not a picture".getBytes());
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Edit_Eraser.class);
        a = Robolectric.buildActivity(Activity_Edit_Eraser.class, intent.setData(Uri.fromFile(file))).setup().get();
        if (!picture) {
            // For the bad file, erase is clicked before any waiting, and it must answer with the
            // import warning toast.
            click(R.id.erase_btn);
            assertEquals(a.getString(R.string.import_img_warning), ShadowToast.getTextOfLatestToast());
        }
        // One second of simulated main-looper time lets delayed work run before the polling
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The wait ends on either outcome: an editor is present, or the activity is finishing
        // after a failed import.
        await(() -> a.editorView != null || a.isFinishing());
        ed = a.editorView;
        // The note says progress 150 puts the brush under the finger, and the brush test uses 180
        // for 30 pixels above it, so each step of progress is one pixel of lift.
        if (ed != null) a.offsetSeekBar.setProgress(150); // brush right under the finger
    }

    void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, 20 ms apart, for about 6 seconds. It idles the main looper each
        // round so that results posted from other threads get run. The final assert fails the test
        // on timeout.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    void awaitCut() throws InterruptedException {
        // A cut counts as done once the editor's progress dialog is no longer showing.
        await(() -> !ed.progressDialog.isShowing());
    }

    void click(int id) {
        a.findViewById(id).performClick();
    }

    /** Editor x of a picture x given as a fraction of its width (the picture is padded, then fit). */
    float ex(float f) {
        // The pad of 42 dp is added on each side of the picture before it is fit to the editor.
        // With this formula, f = 0 gives the picture's left edge at pad/(W+2pad) of the editor
        // width, and f = 1 gives its right edge.
        int pad = Helpers.dpToPx(a, 42);
        return (pad + f * Activity_Edit_Eraser.imageWidth) * ed.width / (Activity_Edit_Eraser.imageWidth + 2f * pad);
    }

    float ey(float f) {
        int pad = Helpers.dpToPx(a, 42);
        return (pad + f * Activity_Edit_Eraser.imageHeight) * ed.height / (Activity_Edit_Eraser.imageHeight + 2f * pad);
    }

    void touch(View v, int action, float x, float y) {
        // Down time and event time are both 0 and meta state is 0. The event goes straight to the
        // view rather than through the window.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A finger down at the first point, moved through the others, then up. */
    void stroke(float... xy) {
        // At least one x,y pair is needed. A single pair gives a down and an up at the same spot,
        // which is a tap.
        touch(ed, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) touch(ed, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        touch(ed, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    int pixel(float fx, float fy) {
        // The editor bitmap is read in editor coordinates, so it has to be the editor's size. The
        // coordinates are truncated to ints.
        return ed.bitmap.getPixel((int) ex(fx), (int) ey(fy));
    }

    @Test
    public void eraseClearsTheStrokeAndUndoRedoStepThroughIt() throws Exception {
        start(true);
        click(R.id.erase_btn);
        touch(ed, MotionEvent.ACTION_DOWN, ex(.1f), ey(.5f));
        // The shader view is showing only while a finger is down on the editor.
        assertTrue(a.shaderView.visible);
        touch(ed, MotionEvent.ACTION_MOVE, ex(.4f), ey(.5f));
        touch(ed, MotionEvent.ACTION_UP, ex(.4f), ey(.5f));
        assertFalse(a.shaderView.visible);
        // Only the band at half height is erased: the top of the left half and the middle of the
        // right half keep their colours.
        assertEquals(0, Color.alpha(pixel(.25f, .5f)));
        assertEquals(LEFT, pixel(.25f, .05f));
        assertEquals(RIGHT, pixel(.75f, .5f));
        assertEquals("1", a.undoLabel.getText().toString());
        assertTrue(a.undoButton.isEnabled());

        click(R.id.btn_undo);
        // Undo finishes asynchronously, so the label is polled rather than read at once.
        await(() -> "0".equals(a.undoLabel.getText().toString()));
        assertEquals(LEFT, pixel(.25f, .5f));
        assertFalse(a.undoButton.isEnabled());
        assertEquals("1", a.redoLabel.getText().toString());
        assertTrue(a.redoButton.isEnabled());

        click(R.id.btn_redo);
        await(() -> "0".equals(a.redoLabel.getText().toString()));
        assertEquals(0, Color.alpha(pixel(.25f, .5f)));
        assertFalse(a.redoButton.isEnabled());
    }

    @Test
    public void brushButtonMakesItSquareAndOffsetLiftsIt() throws Exception {
        start(true);
        click(R.id.erase_btn);
        click(R.id.btn_brush);
        // With radius 10 and a lift of 30, the finger goes down 30 below (x, y), so the cut is
        // centred on (x, y). The corner at (+8, +8) is about 11.3 away from the centre, which only
        // a square brush of radius 10 reaches. The pixel under the finger keeps its colour.
        a.radiusSeekBar.setProgress(8); // radius 10
        a.offsetSeekBar.setProgress(180); // 30 above the finger
        float x = ex(.25f), y = ey(.5f);
        stroke(x, y + 30);
        assertEquals(0, Color.alpha(ed.bitmap.getPixel((int) x + 8, (int) y + 8)));
        assertEquals(LEFT, ed.bitmap.getPixel((int) x, (int) y + 30));
    }

    @Test
    public void autoRemovesOneColourAndTheThresholdBarReappliesIt() throws Exception {
        start(true);
        click(R.id.auto_btn);
        stroke(ex(.25f), ey(.5f));
        awaitCut();
        // A single stroke on LEFT clears LEFT everywhere, even at the far corners of the left
        // half, while RIGHT stays.
        assertEquals(0, Color.alpha(pixel(.05f, .05f)));
        assertEquals(0, Color.alpha(pixel(.45f, .95f)));
        assertEquals(RIGHT, pixel(.6f, .5f));
        assertEquals(RIGHT, pixel(.95f, .95f));

        SeekBar bar = a.thresholdSeekBar;
        bar.setProgress(50);
        // setProgress alone does not trigger a new cut, so the listener's onStopTrackingTouch is
        // called by hand, as lifting a finger off the bar would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        awaitCut();
        assertEquals(0, Color.alpha(pixel(.95f, .95f)));
        // Running the cut again with a new threshold still counts as one undo step.
        assertEquals("1", a.undoLabel.getText().toString());
    }

    void lasso() {
        // The four corners of a square covering the middle 40% of the picture in each direction.
        stroke(ex(.3f), ey(.3f), ex(.7f), ey(.3f), ex(.7f), ey(.7f), ex(.3f), ey(.7f));
    }

    @Test
    public void lassoCutsInsideOrOutsideTheOutline() throws Exception {
        start(true);
        click(R.id.lasso_btn);
        lasso();
        // The offset bar panel is hidden in lasso mode.
        assertEquals(View.GONE, a.offsetSeekBarPanel.getVisibility());
        click(R.id.inside_cut_lay);
        awaitCut();
        assertEquals(0, Color.alpha(pixel(.5f, .5f)));
        assertEquals(LEFT, pixel(.1f, .1f));

        click(R.id.btn_undo);
        await(() -> "0".equals(a.undoLabel.getText().toString()));
        // The outline is drawn again after the undo, for the second cut.
        lasso();
        click(R.id.outside_cut_lay);
        awaitCut();
        // The point .6 lies inside the outline and in the right half, so an outside cut keeps it
        // and clears both far corners.
        assertEquals(RIGHT, pixel(.6f, .5f));
        assertEquals(0, Color.alpha(pixel(.1f, .1f)));
        assertEquals(0, Color.alpha(pixel(.9f, .9f)));
    }

    @Test
    public void restorePaintsTheOriginalBack() throws Exception {
        start(true);
        click(R.id.erase_btn);
        stroke(ex(.1f), ey(.5f), ex(.4f), ey(.5f));
        click(R.id.restore_btn);
        // Restore mode makes maskView visible.
        assertEquals(View.VISIBLE, a.maskView.getVisibility());
        stroke(ex(.1f), ey(.5f), ex(.4f), ey(.5f));
        // The second stroke over the same band brings back the original colour.
        assertEquals(LEFT, pixel(.25f, .5f));
    }

    @Test
    public void zoomPansAndPinchesAndTheBrushKeepsItsScreenSize() throws Exception {
        start(true);
        click(R.id.zoom_btn);
        View canvas = a.mainCanvasLayout;
        // In zoom mode one finger pans: a 30 px drag moves the canvas layout by 30 px.
        touch(canvas, MotionEvent.ACTION_DOWN, 100, 100);
        touch(canvas, MotionEvent.ACTION_MOVE, 130, 100);
        assertEquals(30f, canvas.getTranslationX(), 0.01f);
        // A second pointer comes down 40 px from the first. Spreading the pointers to 80 px
        // doubles the span, which gives a scale of 2.
        canvas.dispatchTouchEvent(two(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40));
        canvas.dispatchTouchEvent(two(MotionEvent.ACTION_MOVE, 80));
        assertEquals(2f, canvas.getScaleX(), 0.01f);

        click(R.id.erase_btn);
        float x = ex(.25f), y = ey(.5f);
        stroke(x, y);
        // These checks read the bitmap after the 2x zoom: 6 px from the centre is inside the brush
        // and 14 px is outside it.
        assertEquals(0, Color.alpha(ed.bitmap.getPixel((int) x + 6, (int) y)));
        assertEquals(LEFT, ed.bitmap.getPixel((int) x + 14, (int) y));
    }

    MotionEvent two(int action, float span) {
        // Two pointers, with ids 0 and 1, lie on a horizontal line at y 0, and span sets how far
        // right the second one is.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 100;
        coords[1].x = 100 + span;
        // The arguments after the pointer count are metaState, buttonState, x and y precision,
        // deviceId, edgeFlags, source and flags.
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void backgroundButtonCyclesTheSixBackgrounds() throws Exception {
        start(true);
        click(R.id.btn_bg);
        // The first click moves the mode from 1 to 2. Five more make six clicks, which wrap back
        // to 1, so there are six modes.
        assertEquals(2, Activity_Edit_Eraser.backgroundMode);
        for (int i = 0; i < 5; i++) click(R.id.btn_bg);
        assertEquals(1, Activity_Edit_Eraser.backgroundMode);
    }

    @Test
    public void saveHandsOnThePictureTransparentWhereErased() throws Exception {
        start(true);
        click(R.id.erase_btn);
        stroke(ex(.1f), ey(.5f), ex(.4f), ey(.5f));
        click(R.id.save_image_btn);
        Intent next = shadowOf(a).getNextStartedActivity();
        // Saving hands over to Border_Smooth_Photo_Activity.
        assertEquals(Border_Smooth_Photo_Activity.class.getName(), next.getComponent().getClassName());
        // The result travels through a static field, at the picture's own size rather than the
        // editor's.
        Bitmap result = Activity_Edit_Eraser.resultBitmap;
        int w = Activity_Edit_Eraser.imageWidth, h = Activity_Edit_Eraser.imageHeight;
        assertEquals(w, result.getWidth());
        assertEquals(h, result.getHeight());
        assertEquals(0, Color.alpha(result.getPixel(w / 4, h / 2)));
        assertEquals(LEFT, result.getPixel(w / 4, h / 20));
        assertEquals(RIGHT, result.getPixel(w * 3 / 4, h / 2));
    }

    @Test
    public void failedImportShowsTheErrorAndCloses() throws Exception {
        start(false);
        // A failed decode finishes the activity and shows the import_error toast.
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());
    }
}
