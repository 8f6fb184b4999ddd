/*
 * Tests the saved-creations list, deleting from it, and sharing, previewing and setting wallpaper
 * from three screens. Before each test a picture is written into the app folder on external
 * storage, and FileProvider's static root cache is emptied. Tests build `My_Creation_Activity`,
 * `Share_Photo_Activity` or `Image_Preview_Activity` around that file, passing its path under the
 * extra key each screen reads. They then check the intents, toasts, files and media-store rows
 * that result.
 */
package com.seltalio.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.eraser.AppConstants;
import app.eraser.CreationAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsShareTest {
    /**
     * Path of the picture written before each test, used both for extras and for comparing
     * results.
     */
    File saved;

    /** Writes a picture into the app folder as the editor's save does. */
    @Before
    public void savePicture() throws Exception {
        // FileProvider keeps the roots it first saw; each test here has a new storage folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // `mkdirs` creates the app folder when it is missing and does nothing otherwise.
        File dir = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        dir.mkdirs();
        // `currentTimeMillis` in the name matches how saves are named here, with `folderName` as
        // prefix and `.jpg` as suffix.
        saved = new File(dir, AppConstants.folderName + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // The bytes are a 40x30 PNG despite the `.jpg` name; the quality argument of 10 is
            // ignored for PNG, which is lossless.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 10, out);
        }
    }

    private My_Creation_Activity creations() {
        My_Creation_Activity activity = Robolectric.buildActivity(My_Creation_Activity.class).setup().get();
        // Idling runs whatever the screen posted to the main looper during setup, so its rows
        // exist before tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private CreationAdapter.CreationViewHolder firstRow(My_Creation_Activity activity) {
        // A cast of the first laid-out row; it is null if no row was bound at position 0, so tests
        // call it only when a picture exists.
        return (CreationAdapter.CreationViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
    }

    private <T extends Activity> T open(Class<T> screen, String key) {
        // The path goes under a key chosen by the caller: `"ImagePath1"` for the share screen and
        // `"ImagePath"` for the preview screen.
        return Robolectric.buildActivity(screen, new Intent().putExtra(key, saved.getPath())).setup().get();
    }

    /** The next started activity is a chooser sharing the saved picture by a content Uri. */
    private void assertSharedByContentUri(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in `EXTRA_INTENT`, and that intent carries the
        // picture's Uri in `EXTRA_STREAM`.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri must be a `content` Uri under the app's provider authority, not a `file` Uri,
        // and must end in the saved file's name.
        assertEquals("content://com.seltalio.backgrounderaser.provider", uri.getScheme() + "://" + uri.getAuthority());
        assertEquals(saved.getName(), uri.getLastPathSegment());
    }

    @Test
    public void savedPicturesAreListedNewestFirstAndOpenInPreview() throws Exception {
        File older = new File(saved.getParentFile(), "older.jpg");
        new FileOutputStream(older).close();
        // One minute (60000 ms) older, so ordering by modification time puts `saved` first and
        // `older` second.
        older.setLastModified(saved.lastModified() - 60000);
        My_Creation_Activity activity = creations();
        assertEquals(Arrays.asList(saved.getAbsolutePath(), older.getAbsolutePath()), activity.paths);
        // Size is shown in whole kilobytes by integer division; for example 2500 bytes becomes "2
        // KB".
        assertEquals(saved.length() / 1024 + " KB", firstRow(activity).sizeText.getText().toString());

        // The interstitial loaded at start is shown first; the preview opens when it closes.
        firstRow(activity).creationImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Image_Preview_Activity.class.getName(), preview.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), preview.getStringExtra("ImagePath"));
    }

    @Test
    public void emptyFolderGivesEmptyList() {
        // With the only picture removed, the list has no rows.
        saved.delete();
        assertEquals(0, creations().adapter.getItemCount());
    }

    @Test
    public void deleteAsksThenRemovesFileAndRow() {
        MediaRows media = new MediaRows();
        media.rows.add(saved.getAbsolutePath());
        // Registers the fake under the media store's authority, so the screen's delete call
        // reaches it.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        My_Creation_Activity activity = creations();
        firstRow(activity).deleteButton.performClick();
        // Confirms the dialog; the file, the media row and the list row must all be gone
        // afterwards.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        assertTrue(media.rows.isEmpty());
        assertEquals(0, activity.recyclerView.getChildCount());
    }

    /**
     * The device's media store as the delete uses it: a row per picture, deleted by its _data
     * path (the host's own fake deletes by row id only).
     */
    public static class MediaRows extends ContentProvider {
        /**
         * The `_data` paths of the rows still present.
         */
        final Set<String> rows = new HashSet<>();

        @Override public int delete(Uri uri, String where, String[] args) {
            // The path arrives as the first selection argument. The return value counts rows
            // removed: 1 if the path was present, 0 otherwise.
            return rows.remove(args[0]) ? 1 : 0;
        }

        @Override public boolean onCreate() { return true; }
        /**
         * The remaining operations are not used by the delete and return empty values.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void shareFromEachScreenSendsContentUri() {
        Share_Photo_Activity share = open(Share_Photo_Activity.class, "ImagePath1");
        share.findViewById(R.id.btn_share).performClick();
        assertSharedByContentUri(share);

        // The same file is shared from a list row and then from the preview screen, and each must
        // produce the same kind of content Uri.
        My_Creation_Activity activity = creations();
        firstRow(activity).shareButton.performClick();
        assertSharedByContentUri(activity);

        Image_Preview_Activity preview = open(Image_Preview_Activity.class, "ImagePath");
        preview.findViewById(R.id.btn_share).performClick();
        assertSharedByContentUri(preview);
    }

    @Test
    public void appSharesGoToThatAppOrSayItIsMissing() {
        Image_Preview_Activity preview = open(Image_Preview_Activity.class, "ImagePath");
        preview.findViewById(R.id.btn_whatsapp).performClick();
        // Neither app's package is installed in the host's package manager, so each button only
        // shows a toast.
        assertEquals("Whatsapp app is not installed", ShadowToast.getTextOfLatestToast());
        preview.findViewById(R.id.btn_instagram).performClick();
        assertEquals("Instagram app is not installed", ShadowToast.getTextOfLatestToast());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.applicationInfo = new ApplicationInfo();
        facebook.applicationInfo.packageName = facebook.packageName;
        // Installing a package under this name makes the third button send directly to that
        // package instead of showing a toast.
        shadowOf(preview.getPackageManager()).installPackage(facebook);
        preview.findViewById(R.id.btn_facebook).performClick();
        Intent sent = shadowOf(preview).getNextStartedActivity();
        assertEquals("com.facebook.katana", sent.getPackage());
        // The direct send carries the picture as a Uri whose last segment is the saved file's
        // name.
        assertEquals(saved.getName(), ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void wallpaperIsSetWithToast() {
        Share_Photo_Activity share = open(Share_Photo_Activity.class, "ImagePath1");
        share.findViewById(R.id.btn_wallpaper).performClick();
        assertEquals("Image set into WallPaper", ShadowToast.getTextOfLatestToast());
        // The shadow wallpaper manager records the bitmap set for the system flag, which proves
        // the call reached it.
        assertNotNull(shadowOf(WallpaperManager.getInstance(share)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        ShadowToast.reset();
        // The preview screen's wallpaper button must show the same toast.
        open(Image_Preview_Activity.class, "ImagePath").findViewById(R.id.btn_wallpaper).performClick();
        assertEquals("Image set into WallPaper", ShadowToast.getTextOfLatestToast());
    }
}
