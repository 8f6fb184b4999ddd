/*
 * Drives ActivityImageEditor under Robolectric and checks its effects through its public views:
 * the bitmap in imgBg, the card's rendered pixels, layer visibility, the text paint's shader,
 * dialogs, toasts and started intents. start() runs before each test and opens the editor on a
 * known two-colour PNG through the ImagePath extra. Each click is followed by idle(), which runs
 * the paused main looper so that posted work, list layouts and dialogs have happened before the
 * assertions read them.
 */
package com.seltalio.backgrounderaser.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.eraser.AppConstants;

import com.seltalio.backgrounderaser.R;
import com.seltalio.backgrounderaser.Share_Photo_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Native graphics mode makes Bitmap, Canvas and shaders draw real pixels, which the sameAs,
 * getPixel and cardCentre checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityImageEditorTest {
    private Bitmap picture;
    private ActivityImageEditor editor;

    /** Opens the editor as the border screen does, on a 40x30 picture: left half red, right blue. */
    @Before
    public void start() throws Exception {
        // Only x 20 to 39 are repainted, so (5, 5) is rgb(200, 40, 60) and (35, 5) is rgb(30, 160,
        // 220), which gives two halves that the grey-filter check can tell apart.
        picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 40, 60));
        for (int y = 0; y < 30; y++) {
            for (int x = 20; x < 40; x++) {
                picture.setPixel(x, y, Color.rgb(30, 160, 220));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so sameAs with the original can succeed before any filter is
            // chosen.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityImageEditor.class).putExtra("ImagePath", file.getPath());
        // setup() creates, starts and resumes the activity and makes it visible, so its views have
        // sizes before the tests draw them.
        editor = Robolectric.buildActivity(ActivityImageEditor.class, intent).setup().get();
        idle();
    }

    private void idle() {
        // Advances the main looper by one second and runs every task that is due by then, delayed
        // ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the item at position of a list, as the user does. */
    private void tap(RecyclerView list, int position, int id) {
        // Scrolling first binds the row; a row that is not bound gives a null holder, and the next
        // line would then throw.
        list.scrollToPosition(position);
        idle();
        // An id of 0 clicks the row itself; any other id clicks that child of the row.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        idle();
    }

    private Bitmap shown() {
        return ((BitmapDrawable) editor.imgBg.getDrawable()).getBitmap();
    }

    private int cardCentre() {
        // Renders cardScreen at its own size and samples its middle pixel; a width or height of 0
        // would make createBitmap throw, so the card must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(editor.cardScreen.getWidth(), editor.cardScreen.getHeight(), Bitmap.Config.ARGB_8888);
        editor.cardScreen.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void filterThumbnailsFilterTheOriginalPicture() {
        assertTrue(shown().sameAs(picture));
        editor.llFilter.performClick();
        idle();
        assertEquals(View.VISIBLE, editor.Rvthumbnails.getVisibility());
        assertEquals(21, editor.Rvthumbnails.getAdapter().getItemCount());
        tap(editor.Rvthumbnails, 1, 0);
        assertFalse(shown().sameAs(picture));
        tap(editor.Rvthumbnails, 4, 0);
        // Row 4 must be a grey filter: red, green and blue are equal in each sampled pixel, yet
        // the two halves keep different greys, so the filter worked on the picture rather than
        // painting one flat colour.
        for (int pixel : new int[]{shown().getPixel(5, 5), shown().getPixel(35, 5)}) {
            assertEquals(Color.red(pixel), Color.green(pixel));
            assertEquals(Color.green(pixel), Color.blue(pixel));
        }
        assertNotEquals(shown().getPixel(5, 5), shown().getPixel(35, 5));
        tap(editor.Rvthumbnails, 12, 0);
        assertFalse(shown().sameAs(picture));
        // Row 0 gives back the exact original even after three other filters, so filtering never
        // overwrote it.
        tap(editor.Rvthumbnails, 0, 0);
        assertTrue(shown().sameAs(picture));
    }

    @Test
    public void chosenStickerShowsOnThePictureAndItsListCloses() {
        int before = cardCentre();
        editor.llemoji.performClick();
        idle();
        tap(editor.Rvsticker_list, 2, R.id.imgShape);
        assertEquals(1, editor.stickerView.stickers.size());
        assertNotEquals(before, cardCentre());
        assertEquals(View.GONE, editor.Rvsticker_list.getVisibility());
    }

    @Test
    public void framesTemplatesAndPatternsGoOnTheirLayers() {
        editor.llframe.performClick();
        idle();
        tap(editor.RvFramlist, 1, R.id.imgShape);
        assertEquals(View.VISIBLE, editor.imgBgblur.getVisibility());
        assertNotNull(editor.imgBgblur.getDrawable());
        // setProgress calls the bar's listener at once, so the frame layer's alpha is read without
        // idling; a progress of 4 must give alpha 100.
        editor.sbOpacitybar.setProgress(4);
        assertEquals(100, editor.imgBgblur.getImageAlpha());
        // Row 0 of the frame list removes the frame by hiding its layer.
        tap(editor.RvFramlist, 0, R.id.imgShape);
        assertEquals(View.GONE, editor.imgBgblur.getVisibility());

        editor.llbackground.performClick();
        idle();
        tap(editor.backgroundList, 3, R.id.imgShape);
        assertNotNull(editor.imgtemp.getDrawable());
        editor.llPanel.performClick();
        idle();
        assertEquals(View.GONE, editor.llPanel.getVisibility());

        editor.lltextureshader.performClick();
        idle();
        // A pattern is applied as a BitmapShader on tvText's paint, and row 0 clears it, leaving
        // no shader.
        tap(editor.RvPatternlist, 2, R.id.imgShape);
        assertTrue(editor.tvText.getPaint().getShader() instanceof BitmapShader);
        tap(editor.RvPatternlist, 0, R.id.imgShape);
        assertNull(editor.tvText.getPaint().getShader());
    }

    @Test
    public void saveWritesTheCardAndOpensTheShareScreen() {
        // Done asks for confirmation first; the save runs only when the dialog's positive button
        // is clicked.
        editor.imgdone.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // getNextStartedActivity consumes the intent; the saved file's path comes in ImagePath1,
        // and its decoded size must match the card's size.
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(Share_Photo_Activity.class.getName(), started.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(started.getStringExtra("ImagePath1"));
        assertEquals(editor.cardScreen.getWidth(), saved.getWidth());
        assertEquals(editor.cardScreen.getHeight(), saved.getHeight());
    }

    @Test
    public void failedSaveSaysSoAndOpensNothing() throws Exception {
        // A file where the pictures folder goes makes the write fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), AppConstants.folderName).createNewFile());
        editor.imgdone.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A failed save must start no activity and must tell the user with a toast.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
    }

    /** A picked picture (request 100) shows even when its provider has no file path for it. */
    @Test
    public void pickedPictureShowsWithoutAPath() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 1x1 all-green picture, so its only pixel shows whether it replaced the red and
            // blue one.
            Bitmap.createBitmap(new int[]{Color.GREEN}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Calls the result handler directly, as if the picker had returned: request 100 and result
        // -1, which is Activity.RESULT_OK.
        editor.onActivityResult(100, -1, new Intent().setData(Uri.fromFile(file)));
        assertEquals(Color.GREEN, shown().getPixel(0, 0));
    }

    @Test
    public void backClosesOnePanelPerPressThenAsksToLeave() {
        editor.llFilter.performClick();
        idle();
        // The first back only closes the open filter list and shows no dialog.
        editor.onBackPressed();
        idle();
        assertEquals(View.GONE, editor.Rvthumbnails.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        // The screen's own back button then asks to leave, and Yes finishes the activity.
        editor.findViewById(R.id.Imgback).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editActionLeavesWithoutAsking() {
        editor.llEditAction.performClick();
        // Checked with no idle, so the activity is already finishing when the click returns.
        assertTrue(editor.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
