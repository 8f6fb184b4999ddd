/*
 * Robolectric tests of the home screen, Activity_Launch. setUp clears PreferenceHolder's shared
 * instance so no earlier instance is reused, then builds the activity and drains the main looper
 * so its startup dialog and ads are in place. The helpers follow the import flow in order.
 * pickFromGallery answers the ACTION_PICK request (code 1) and returns the UCrop request (code
 * 69). cropReturns runs the real UCropActivity and passes its result back, and cropViewCentre
 * opens Crop_View (code 5) and reads its centre pixel.
 */
package com.seltalio.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import app.eraser.AppConstants;
import app.eraser.PreferenceHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_LaunchTest {
    /**
     * These are in the same order as the grant results passed to onRequestPermissionsResult.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Application app;
    private Activity_Launch activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceHolder.instance = null;
        activity = Robolectric.buildActivity(Activity_Launch.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen last started for a result: checks its request code and screen, gives its intent. */
    private Intent startedFor(int requestCode, Class<?> screen) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Checks the request code and the target class of the last activity started for a result.
        assertEquals(requestCode, started.requestCode);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    /** Picks a file from the gallery and returns UCropActivity's request. */
    private Intent pickFromGallery(File picked) {
        activity.galleryLayout.performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // -1 is RESULT_OK, and the picked file's Uri comes back as the result data.
        shadowOf(activity).receiveResult(pick.intent, -1, new Intent().setData(Uri.fromFile(picked)));
        return startedFor(69, UCropActivity.class);
    }

    /** Runs the real UCropActivity on the request, presses its crop button, hands its result back. */
    private void cropReturns(Intent cropRequest) throws Exception {
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).setup().get();
        com.yalantis.ucrop.view.UCropView view = crop.findViewById(com.yalantis.ucrop.R.id.ucrop);
        boolean pressed = false;
        // Polls up to 1000 times, 20 ms apart, for about 20 seconds. The crop menu item is pressed
        // only once the crop view has a drawable, and the loop runs until UCropActivity finishes
        // with its result.
        for (int i = 0; i < 1000 && !crop.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (!pressed && view.getCropImageView().getDrawable() != null) {
                // pressed holds whether clickMenuItem succeeded, so a press that fails is tried
                // again on the next round.
                pressed = shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
            }
        }
        // The crop result intent is handed to the home screen as if UCropActivity had returned it.
        assertEquals(-1, shadowOf(crop).getResultCode());
        shadowOf(activity).receiveResult(cropRequest, -1, shadowOf(crop).getResultIntent());
    }

    /** The picture that Crop_View, opened from the home screen's intent, shows at its centre. */
    private int cropViewCentre() {
        Intent open = startedFor(5, Crop_View.class);
        // Builds Crop_View from the started intent and reads its bitmap field.
        Bitmap shown = Robolectric.buildActivity(Crop_View.class, open).setup().get().bitmap;
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    public void permissionDialogAsksThenOffersSettingsAfterDenial() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The settings button is hidden in the first dialog. OK closes the dialog and requests the
        // permissions with code 100.
        assertEquals(View.GONE, dialog.findViewById(R.id.settings).getVisibility());
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);

        // -1 for each permission is PERMISSION_DENIED. After a denial the dialog shows again with
        // its settings button.
        activity.onRequestPermissionsResult(100, PERMISSIONS, new int[]{-1, -1, -1});
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.findViewById(R.id.settings).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // App settings are opened for this package through a package: Uri.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void cameraPictureIsCroppedIntoCropView() throws Exception {
        activity.cameraLayout.performClick();
        // Unlike the gallery path, no picker result is fed back here: idling the looper is enough
        // for the crop request to appear.
        shadowOf(Looper.getMainLooper()).idle();
        Intent crop = startedFor(69, UCropActivity.class);
        Uri taken = crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        // The captured frame is read from the input Uri's file path so its centre pixel can be
        // compared after cropping.
        Bitmap frame = BitmapFactory.decodeStream(new FileInputStream(taken.getPath()));

        cropReturns(crop);
        assertEquals(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2), cropViewCentre());
    }

    @Test
    public void galleryPictureIsCroppedIntoCropView() throws Exception {
        // A uniform green picture makes the centre check independent of how UCrop frames the crop.
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent crop = pickFromGallery(file);
        // The picked file goes to UCrop unchanged as its input.
        assertEquals(Uri.fromFile(file), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        cropReturns(crop);
        assertEquals(Color.GREEN, cropViewCentre());
    }

    @Test
    public void cancelledPickOrCropAndCropErrorChangeNothing() {
        activity.galleryLayout.performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // 0 is RESULT_CANCELED, and a cancelled pick starts nothing.
        shadowOf(activity).receiveResult(pick.intent, 0, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // This file does not need to exist, because the crop is never run here.
        Intent crop = pickFromGallery(new File(app.getCacheDir(), "any.png"));
        shadowOf(activity).receiveResult(crop, 0, null);
        // 96 is UCrop.RESULT_ERROR. Neither a cancelled crop nor an error starts Crop_View or
        // stores a crop Uri.
        shadowOf(activity).receiveResult(crop, 96, new Intent().putExtra(UCrop.EXTRA_ERROR, new Throwable("bad picture")));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(activity.cropResultUri);
    }

    @Test
    public void myCreationsOpens() {
        activity.myGalleryLayout.performClick();
        assertEquals(My_Creation_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareAppSendsMessageAndLinkThroughChooser() {
        activity.shareAppLayout.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(AppConstants.shareMessage + AppConstants.shareUrl, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensStoreOrToastsWhenNothingCan() {
        activity.rateAppLayout.performClick();
        assertEquals(AppConstants.shareUrl, shadowOf(activity).getNextStartedActivity().getDataString());

        // checkActivities(true) makes Robolectric refuse intents that no installed activity
        // handles, so the store link fails and the home screen shows a toast instead.
        shadowOf(app).checkActivities(true);
        activity.rateAppLayout.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The expected text includes its leading space, because the comparison is exact.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    private void press(int button) {
        // The flag is set to true before each back press so the rate dialog appears every time.
        // commit writes it synchronously.
        app.getSharedPreferences("app_prefs", 0).edit().putBoolean("pref_app_rate", true).commit();
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean rateAsked() {
        // The flag defaults to true when it is not set.
        return app.getSharedPreferences("app_prefs", 0).getBoolean("pref_app_rate", true);
    }

    @Test
    public void backDialogRatesGivesFeedbackOrLeaves() {
        press(DialogInterface.BUTTON_POSITIVE);
        // Rate opens the store link and clears the flag.
        assertEquals(AppConstants.shareUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(rateAsked());

        press(DialogInterface.BUTTON_NEGATIVE);
        // Feedback opens a chooser that wraps an email intent, and it also clears the flag.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertFalse(rateAsked());

        press(DialogInterface.BUTTON_NEUTRAL);
        // Leaving sends an ACTION_CLOSE broadcast, the first of this run, and finishes the
        // activity.
        assertEquals("ACTION_CLOSE", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsShowBannerNativeAdAndInterstitialAfterCrop() {
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        FrameLayout holder = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) holder.getChildAt(0);
        assertEquals(activity.nativeAd.getHeadline(), ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, activity.nativeAdLayout.getVisibility());
        // With a native ad showing, the placeholder banner image is hidden.
        assertEquals(View.GONE, activity.bannerImage.getVisibility());

        // interstitialHelper is static, so it is shared by every Activity_Launch instance.
        assertTrue(Activity_Launch.interstitialHelper.isLoaded());
        // A successful crop result (code 69, RESULT_OK) is what shows the interstitial.
        activity.onActivityResult(69, -1, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.parse("file:///c.png")));
        // Shown, so used up; its close loads the next one.
        assertFalse(Activity_Launch.interstitialHelper.isLoaded());
        // The next interstitial is reported as loaded only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Activity_Launch.interstitialHelper.isLoaded());
    }
}
