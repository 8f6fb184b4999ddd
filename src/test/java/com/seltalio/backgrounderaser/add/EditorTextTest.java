/*
 * Drives the editor's text tools and the quote screens under Robolectric with native graphics.
 * openText() builds a fresh editor with no extras, keeps its controller and opens the text card.
 * Each test then clicks tool buttons or list rows and calls idle() so that the clicks settle.
 * Results are read from tvText's properties, from views drawn into bitmaps, from the sticker list
 * and from the suggestion dropdown's adapter. For quotes, the intents are captured by
 * Robolectric's shadows and their results passed back by hand, because no screen starts another by
 * itself.
 */
package com.seltalio.backgrounderaser.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.common.Constants;

import com.seltalio.backgrounderaser.ActivityLifofCategory;
import com.seltalio.backgrounderaser.ActivityLifofquotes;
import com.seltalio.backgrounderaser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The editor's text tools and the quote screens, driven through their buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTextTest {
    /**
     * Holds the last editor that openText built; the saved-text test destroys the first editor
     * through it before it opens the second.
     */
    ActivityController<ActivityImageEditor> controller;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the editor and its text tools (the Text button). */
    ActivityImageEditor openText() {
        // No intent extras are given, so the editor opens without a picture path.
        controller = Robolectric.buildActivity(ActivityImageEditor.class).setup();
        ActivityImageEditor editor = controller.get();
        editor.lltexteditor.performClick();
        idle();
        return editor;
    }

    static void clickRow(RecyclerView list, int position) {
        // No scroll comes first, so only rows that are already laid out can be clicked; a row
        // without a holder gives null and throws here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Types a prefix and waits for the dropdown's filtering (a background thread). */
    static List<String> suggestionsFor(ActivityImageEditor editor, String prefix) throws InterruptedException {
        // The dropdown filters on a background thread and posts its rows to the main looper, so
        // this waits up to 100 rounds of a 20 ms sleep plus an idle until rows appear; if nothing
        // matches, it returns an empty list after about two seconds rather than failing.
        editor.edttext.setText(prefix);
        ListAdapter adapter = editor.edttext.getAdapter();
        for (int i = 0; i < 100 && adapter.getCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(String.valueOf(adapter.getItem(i)));
        }
        return texts;
    }

    @Test
    public void typingShowsOnThePictureAndDoneMakesItASticker() {
        ActivityImageEditor editor = openText();
        assertEquals(View.VISIBLE, editor.Cardtext.getVisibility());
        // tvText follows the field with no idle, so the editor copies the text while setText runs.
        editor.edttext.setText("Hello");
        assertEquals("Hello", editor.tvText.getText().toString());

        // Done turns the text into one sticker whose bitmap has a real width, and it closes the
        // text layer.
        editor.imgtextdone.performClick();
        idle();
        assertEquals(1, editor.stickerView.stickers.size());
        assertTrue(((BitmapDrawable) editor.stickerView.stickers.get(0).drawable).getBitmap().getWidth() > 0);
        assertEquals(View.GONE, editor.Rltextview.getVisibility());
    }

    static Bitmap drawn(View view) {
        // The view must be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The typed text shows in the screen's drawing at the text layer's place before Done. */
    @Test
    public void typedTextShowsOnTheScreenWhileEdited() {
        ActivityImageEditor editor = openText();
        // The whole decor view is drawn, so the text must show in the screen's drawing, not only
        // inside tvText.
        View screen = editor.getWindow().getDecorView();
        Bitmap before = drawn(screen);
        editor.edttext.setText("HELLO");
        idle();
        Bitmap after = drawn(screen);
        int[] at = new int[2];
        // getLocationInWindow gives tvText's top left in window coordinates, which match the decor
        // view's bitmap, so the loop scans only the text's rectangle.
        editor.tvText.getLocationInWindow(at);
        int changed = 0;
        for (int y = at[1]; y < at[1] + editor.tvText.getHeight(); y++) {
            for (int x = at[0]; x < at[0] + editor.tvText.getWidth(); x++) {
                if (before.getPixel(x, y) != after.getPixel(x, y)) {
                    changed++;
                }
            }
        }
        // More than 100 differing pixels means that letters were drawn, not just a stray edge.
        assertTrue("text pixels on screen: " + changed, changed > 100);
    }

    /** Back closes the text card, then asks whether to add the text: Yes adds it, No drops it. */
    @Test
    public void addTextQuestionYesAddsTheTextAndNoDropsIt() {
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            ActivityImageEditor editor = openText();
            editor.edttext.setText("HELLO");
            editor.onBackPressed();
            idle();
            assertEquals(View.GONE, editor.Cardtext.getVisibility());
            // A second back, with the card already closed, asks whether to add the typed text.
            editor.onBackPressed();
            idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(button).performClick();
            idle();
            // Yes adds one sticker and No adds none; either way the text layer closes and
            // scrollView shows again.
            assertEquals(button == DialogInterface.BUTTON_POSITIVE ? 1 : 0, editor.stickerView.stickers.size());
            assertEquals(View.GONE, editor.Rltextview.getVisibility());
            assertEquals(View.VISIBLE, editor.scrollView.getVisibility());
        }
    }

    @Test
    public void savedTextIsOfferedInTheNextEditor() throws InterruptedException {
        ActivityImageEditor first = openText();
        List<String> defaults = Arrays.asList("Good Morning", "Good Night", "Happy Birthday", "Congratulations");
        assertEquals(defaults, Arrays.asList(first.textSuggestions));
        // The text is typed but never turned into a sticker; destroying the editor must still keep
        // it for the next one.
        first.edttext.setText("Sunny day");
        controller.pause().stop().destroy();

        ActivityImageEditor second = openText();
        List<String> expected = new ArrayList<>(defaults);
        expected.add("Sunny day");
        // Saved text is appended after the defaults; typing "Su" narrows the dropdown to that text
        // alone, since no default starts with those letters.
        assertEquals(expected, Arrays.asList(second.textSuggestions));
        assertEquals(Arrays.asList("Sunny day"), suggestionsFor(second, "Su"));
    }

    @Test
    public void fontListSetsTheTextFont() {
        ActivityImageEditor editor = openText();
        editor.llTextstyle.performClick();
        idle();
        clickRow(editor.RvFontlist, 5);
        Paint font = new Paint();
        // Row 5 is checked against font_ori_6.otf by setting the same string at the same size and
        // comparing the widths within 0.01 pixels.
        font.setTypeface(Typeface.createFromAsset(editor.getAssets(), "font_ori_6.otf"));
        font.setTextSize(editor.tvText.getTextSize());
        assertEquals(font.measureText("Hello Abc"), editor.tvText.getPaint().measureText("Hello Abc"), 0.01f);
        // The spacing bar's 0..100 gives 0 to 1 em.
        editor.seekbartextspace.setProgress(20);
        assertEquals(0.2f, editor.tvText.getLetterSpacing(), 0.001f);
    }

    /** Each colour button sets where the next colour from the list goes. */
    @Test
    public void colourLandsWhereTheModeSays() {
        ActivityImageEditor editor = openText();
        // The colour list is expected to show Constants.colors in order, so row i applies
        // colors[i].
        int[] colors = Constants.colors;
        editor.edttext.setText("Hello");
        // Each mode button first picks where the colour of the next row goes: text colour here,
        // then background, shadow and border.
        editor.llTextColor.performClick();
        idle();
        clickRow(editor.Rvcolorlist, 3);
        assertEquals(colors[3], editor.tvText.getCurrentTextColor());

        editor.llTextbackground.performClick();
        idle();
        clickRow(editor.Rvcolorlist, 4);
        assertEquals(colors[4], ((ColorDrawable) editor.tvText.getBackground()).getColor());
        // The opacity bar keeps the colour and scales its 0..100 to an alpha: 50 gives 128.
        editor.seekBarColorPicker.setProgress(50);
        assertEquals(Color.argb(128, Color.red(colors[4]), Color.green(colors[4]), Color.blue(colors[4])), ((ColorDrawable) editor.tvText.getBackground()).getColor());

        editor.llTextshadow.performClick();
        idle();
        clickRow(editor.Rvcolorlist, 5);
        assertEquals(colors[5], editor.tvText.getShadowColor());
        // The offset bar's third band (21 to 29) puts the shadow right and up.
        editor.seekBarshadowcolor.setProgress(25);
        assertEquals(5f, editor.tvText.getShadowDx(), 0f);
        assertEquals(-5f, editor.tvText.getShadowDy(), 0f);
        assertEquals(colors[5], editor.tvText.getShadowColor());

        editor.llborder.performClick();
        idle();
        // The border colour is picked before the width is set, and both land on tvText's
        // strokeColor and strokeWidth.
        clickRow(editor.Rvcolorlist, 6);
        editor.borderSeekbar.setProgress(60);
        assertEquals(colors[6], editor.tvText.strokeColor);
        assertEquals(6f, editor.tvText.strokeWidth, 0f);
        idle();
        Bitmap drawn = Bitmap.createBitmap(editor.tvText.getWidth(), editor.tvText.getHeight(), Bitmap.Config.ARGB_8888);
        editor.tvText.draw(new Canvas(drawn));
        // Only exact matches count, so anti-aliased edge pixels, which blend colours, add to
        // neither side.
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        // The border shows as a ring around the letters, wider than their own stroke of fill.
        assertTrue(Arrays.stream(pixels).filter(p -> p == colors[6]).count() > Arrays.stream(pixels).filter(p -> p == colors[3]).count());

    }

    /** Quotes button -> category 4 (love) -> its second quote, back through both screens (33). */
    @Test
    public void pickedQuoteReachesTheEditorText() {
        ActivityImageEditor editor = openText();
        editor.llCahngeText.performClick();
        // Nothing is started for real: the editor's startActivityForResult call is captured, with
        // request code 33.
        IntentForResult toCategory = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(33, toCategory.requestCode);
        // The category screen is built by hand from the captured intent, so it receives whatever
        // extras the editor sent.
        ActivityLifofCategory category = Robolectric.buildActivity(ActivityLifofCategory.class, toCategory.intent).setup().get();
        idle();
        clickRow(category.RvCatlist, 4);
        // The category screen passes on the same request code 33 when a row is clicked.
        IntentForResult toQuotes = shadowOf(category).getNextStartedActivityForResult();
        assertEquals(33, toQuotes.requestCode);
        ActivityLifofquotes quotes = Robolectric.buildActivity(ActivityLifofquotes.class, toQuotes.intent).setup().get();
        idle();
        clickRow(quotes.RvCatlist, 1);
        assertTrue(quotes.isFinishing());

        // Results go back by hand, innermost first: the category screen takes the quote screen's
        // result and must finish, and then the editor takes the category's result.
        shadowOf(category).receiveResult(toQuotes.intent, shadowOf(quotes).getResultCode(), shadowOf(quotes).getResultIntent());
        assertTrue(category.isFinishing());
        shadowOf(editor).receiveResult(toCategory.intent, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        // The expected text is the quotes_love entry at index 1, the row that was clicked.
        String quote = editor.getResources().getStringArray(R.array.quotes_love)[1];
        assertEquals(quote, editor.tvText.getText().toString());
        assertEquals(quote, editor.edttext.getText().toString());
    }
}
