/*
 * Home screen that offers camera, gallery, saved creations, share and rate entries and loads
 * banner, interstitial and native ads. On API 23 and above, onCreate first shows a permission
 * dialog if camera or storage access is missing, then wires the click listeners and starts every
 * ad load. An image picked with request code 1 is sent to UCropActivity, which writes its output
 * to a fixed cache file. The crop result opens Crop_View with that Uri and shows the interstitial
 * if one is ready. Pressing back opens a rate/feedback/exit dialog instead of closing the screen
 * right away.
 */
package com.seltalio.backgrounderaser;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import b.r.Helpers;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import app.eraser.AppConstants;
import app.eraser.CameraClickListener;
import app.eraser.ExitConfirmListener;
import app.eraser.GalleryClickListener;
import app.eraser.LaunchAdClosedListener;
import app.eraser.LaunchAdFailedListener;
import app.eraser.LaunchAdListener;
import app.eraser.MarketClickListener;
import app.eraser.NativeAdLoadedListener;
import app.eraser.OpenAppSettingsListener;
import app.eraser.OpenCreationsClickListener;
import app.eraser.PermissionOkListener;
import app.eraser.RateDialogClickListener;
import app.eraser.RateLaterListener;
import app.eraser.ShareAppClickListener;
import d.c.b.a.e.a.Rea;
import d.c.b.a.e.a.Yea;
import d.c.b.a.e.a.mb;
import d.c.b.a.e.a.qe;
import d.c.b.a.e.a.tea;
import d.c.b.a.e.a.vb;

import java.io.File;

public class Activity_Launch extends AppCompatActivity {

    /**
     * Static, so listeners and loadInterstitialAd can reach it without an activity reference; it
     * stays null until onCreate builds it, and each new onCreate replaces it.
     */
    public static InterstitialAd interstitialHelper;

    public AdView adView;
    /**
     * Holds the Uri of the most recent successful crop, which is also sent to Crop_View.
     */
    public Uri cropResultUri;
    public RelativeLayout cameraLayout;
    public RelativeLayout galleryLayout, shareAppLayout, rateAppLayout;
    public RelativeLayout myGalleryLayout;
    public ImageView bannerImage;
    public LinearLayout nativeAdLayout;
    public UnifiedNativeAd nativeAd;

    /**
     * Set once a permission request comes back with any of the three permissions still missing; it
     * makes showPermissionDialog add the settings button.
     */
    public boolean permissionDenied = false;

    public static void noOp() {
        // Do nothing
    }

    /**
     * Requires onCreate to have created interstitialHelper first; the guard skips a new request
     * while one is in flight or an ad is already waiting, which avoids duplicate loads.
     */
    public static void loadInterstitialAd() {
        if (!interstitialHelper.isLoading() && !interstitialHelper.isLoaded()) {
            interstitialHelper.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags are applied before setContentView, so the first layout pass already
        // has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launch);

        // Runtime checks exist only from API 23 on; missing any one of camera, read-storage or
        // write-storage access opens the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))) {
            this.showPermissionDialog();
        }


        cameraLayout = findViewById(R.id.camera);
        galleryLayout = findViewById(R.id.gallery);
        myGalleryLayout = findViewById(R.id.mygallery);
        rateAppLayout = findViewById(R.id.rateapps);
        shareAppLayout = findViewById(R.id.shareapp);
        bannerImage = findViewById(R.id.banner);
        myGalleryLayout.setOnClickListener(new OpenCreationsClickListener(this));
        // The count read from preferences here is not stored; an absent entry reads as 0.
        getSharedPreferenceInt("cntSP", "cntKey");

        cameraLayout.setOnClickListener(new CameraClickListener(this));
        galleryLayout.setOnClickListener(new GalleryClickListener(this));
        shareAppLayout.setOnClickListener(new ShareAppClickListener(this));
        rateAppLayout.setOnClickListener(new MarketClickListener(this));

        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = (new AdRequest.Builder()).build();
        adView.loadAd(adRequest);
        adView.setAdListener(new LaunchAdListener(Activity_Launch.this));

        // Created before loadInterstitialAd is called, since that method reads this static field.
        interstitialHelper = new InterstitialAd(Activity_Launch.this);
        interstitialHelper.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialHelper.setAdListener(new LaunchAdClosedListener(Activity_Launch.this));
        loadInterstitialAd();

        nativeAdLayout = findViewById(R.id.llnative);

        // Native ad
        String adUnitId = getString(R.string.ad_id_native);

        // Fails early if the context is null, before any native ad builder is made.
        Helpers.checkNotNull(this, "context cannot be null");
        Yea builder = Rea.a.c.a(this, adUnitId, new qe());
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this);
        // A RemoteException while registering either listener is only logged, so the builder is
        // still built without that listener.
        try {
             builder.a(new vb(nativeAdListener));
        } catch (RemoteException e) {
            Helpers.logWarning("Failed to add google native ad listener", e);
        }

        LaunchAdFailedListener adListener = new LaunchAdFailedListener(this);
        try {
            builder.b(new tea(adListener));
        } catch (RemoteException e) {
            Helpers.logWarning("Failed to set AdListener.", e);
        }

        // Stays null if building throws, and then no native ad request is sent.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(this, builder.la());
            // Only a loader that was built loads; a failed build leaves the screen without it.
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (RemoteException e) {
            Helpers.logError("Failed to build AdLoader.", e);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK for request 1 carries the chosen image Uri in data.getData(), which becomes
        // the crop input.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Uri sourceUri = data.getData();
            // Every crop writes to the same cache file name, so each new crop overwrites the last
            // one.
            Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "destination.jpg"));

            // create the intent required to start the screen
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri);
            bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);
            intent.setClass(this, UCropActivity.class);
            intent.putExtras(bundle);
            // The result of this launch is handled by the UCrop.REQUEST_CROP branch below.
            startActivityForResult(intent, 69);

        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri uri = (Uri) data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            // Saved on the activity so the cropped image's Uri outlives this callback.
            cropResultUri = (Uri) data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

            Intent viewImage = new Intent(this, Crop_View.class);
            viewImage.setData(cropResultUri);
            // Crop_View is started first, and the interstitial below is shown on top of it if one
            // has loaded.
            startActivityForResult(viewImage, 5);

            if (interstitialHelper != null && interstitialHelper.isLoaded()) {
                interstitialHelper.show();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Throwable throwable = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            Helpers.logError("Crop failed", throwable);
            Toast.makeText(this, getString(R.string.import_error), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {

        // The positive, negative and neutral buttons lead to rating, feedback and exit listeners,
        // so a back press never closes the screen directly.
        String title = getString(R.string.app_name);
        String message = getString(R.string.rate_app_message);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.dialog_app_rate), new RateDialogClickListener(Activity_Launch.this))
                .setNegativeButton(getString(R.string.dialog_your_feedback), new RateLaterListener(Activity_Launch.this))
                .setNeutralButton(getString(R.string.dialog_ask_later), new ExitConfirmListener(Activity_Launch.this));
        builder.setMessage(message).setTitle(title);
        AlertDialog alertExit = builder.create();
        alertExit.show();
    }

    /**
     * Builds a prefilled email with device and app version details and opens a chooser; any
     * failure, including a package lookup error, is logged instead of thrown.
     */
    public static void sendFeedback(Context context) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
        email.putExtra(Intent.EXTRA_CC, "");
        try {
            // Throws PackageManager.NameNotFoundException if the package is not found, which jumps
            // to the catch and skips the email.
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            email.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Cut-Out : Auto Cut Paste Photo Editor");
            email.putExtra(Intent.EXTRA_TEXT, "\n\n----------------------------------\n Device OS: Android \n Device OS version: " +
                    android.os.Build.VERSION.RELEASE + "\n App Version: " + version + "\n Device Brand: " + Build.BRAND +
                    "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER);
            // The message/rfc822 type narrows the chooser to apps that handle email.
            email.setType("message/rfc822");
            context.startActivity(Intent.createChooser(email, "Choose an Email client :"));
        } catch (Exception e) {
            Log.d("OpenFeedback", e.getMessage());
        }
    }

    public static AdView getAdView(Activity_Launch activity) {
        return activity.adView;
    }

    /**
     * Lets listener classes read the currently stored native ad.
     */
    public static UnifiedNativeAd getNativeAd(Activity_Launch activity) {
        return activity.nativeAd;
    }

    /**
     * Stores a loaded native ad so that onDestroy can release it later.
     */
    public static void setNativeAd(Activity_Launch activity, UnifiedNativeAd nativeAd) {
        activity.nativeAd = nativeAd;
    }

    /**
     * Opens AppConstants.shareUrl with ACTION_VIEW; if no app can handle it, startActivity throws.
     */
    public static void openStore(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.shareUrl)));
    }

     /**
      * Registers each asset view on adView, then fills in each asset or hides its view when the ad
      * lacks it. setNativeAd is called only after every asset view is registered.
      */
     public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Each find relies on the ad layout containing these ids; a missing id makes the later
        // getter return null and the cast or setVisibility fail.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the empty space, so the layout does not shift when an ad has no
            // body.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // A missing icon uses GONE, so its space collapses, unlike the other optional assets,
        // which keep their space.
        if (((mb) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((mb) nativeAd).c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating is a Double object, so null means none; floatValue converts it for the
        // RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registers the native ad with its view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        nativeAd.getVideoController();

    }

    /**
     * The first argument names the preferences file and the second the entry; mode 0 is
     * MODE_PRIVATE, and a missing entry returns 0.
     */
    public int getSharedPreferenceInt(String key, String value) {
        return getSharedPreferences(key, 0).getInt(value, 0);
    }

    @Override
    public void onDestroy() {
        // Releases the stored native ad, if one loaded, before the activity is torn down.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled; other codes do nothing.
        switch (requestCode) {
            case 100:
                // Only the first result is checked for granted (0); after that, all three
                // permissions are checked again because any of them may still be missing.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // Nothing
                    } else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // Nothing
                    } else {
                        // Marks the denial before showing the dialog again, so this time it
                        // includes the settings button.
                        permissionDenied = true;
                        this.showPermissionDialog();
                    }

                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Nothing
                } else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Nothing
                } else {
                    permissionDenied = true;
                    this.showPermissionDialog();
                }
            default:
        }
    }

    public void showPermissionDialog() {
        // Built again on each call, so every denial shows a fresh dialog rather than reusing an
        // old one.
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        dialog.setContentView(R.layout.permissionsdialog);
        dialog.setTitle(this.getResources().getString(R.string.permission).toString());
        // Not cancelable, so the user must choose the OK or settings button to leave it.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.ok).setOnClickListener(new PermissionOkListener(Activity_Launch.this, dialog));
        // The settings button appears only after a denial has been recorded.
        if (permissionDenied) {
            Button btnSettings = dialog.findViewById(R.id.settings);
            btnSettings.setVisibility(View.VISIBLE);
            btnSettings.setOnClickListener(new OpenAppSettingsListener(Activity_Launch.this
                    , dialog));
        }
        dialog.show();
    }
}
