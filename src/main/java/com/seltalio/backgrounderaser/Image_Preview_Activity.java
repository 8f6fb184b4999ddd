/*
 * Loads the file named by the ImagePath extra into a bitmap and an ImageView, then hands the
 * buttons to listener classes that read imagePath and imageBitmap from this activity. Sharing to
 * one particular app goes through shareToApp, which checks that the package is installed and
 * attaches the file as a FileProvider content URI.
 */
package com.seltalio.backgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.eraser.AppConstants;
import app.eraser.BackClickListener;
import app.eraser.FacebookClickListener;
import app.eraser.InstagramClickListener;
import app.eraser.PreviewAdListener;
import app.eraser.PreviewShareClickListener;
import app.eraser.ShareWhatsAppListener;
import app.eraser.PreviewWallpaperClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Shows one saved picture (path in the "ImagePath" extra) with back, share, share to WhatsApp,
 * Facebook or Instagram, and set-as-wallpaper buttons, and a banner ad.
 */
public class Image_Preview_Activity extends AppCompatActivity {
    /**
     * Set from the intent in onCreate; the share code builds its content URI from this path.
     */
    public String imagePath;
    /**
     * Decoded at full size, and null when the file cannot be decoded, in which case the ImageView
     * shows nothing. The wallpaper listener sets this same bitmap.
     */
    public Bitmap imageBitmap;
    /**
     * The app the last app-specific share went to.
     */
    public String sharePackage;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        this.imagePath = getIntent().getStringExtra("ImagePath");
        this.imageBitmap = BitmapFactory.decodeFile(this.imagePath);
        ((ImageView) findViewById(R.id.preview_image)).setImageBitmap(this.imageBitmap);
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new PreviewShareClickListener(this));
        findViewById(R.id.btn_whatsapp).setOnClickListener(new ShareWhatsAppListener(this));
        findViewById(R.id.btn_facebook).setOnClickListener(new FacebookClickListener(this));
        findViewById(R.id.btn_instagram).setOnClickListener(new InstagramClickListener(this));
        findViewById(R.id.btn_wallpaper).setOnClickListener(new PreviewWallpaperClickListener(this));

        // *** Banner Ad ****
        this.adView = findViewById(R.id.ad_view);
        this.adView.loadAd(new AdRequest.Builder().build());
        this.adView.setAdListener(new PreviewAdListener(this));
    }

    /**
     * The View parameter matches the click-handler signature; the view itself is not used.
     */
    public void Facebook(View view) {
        shareToApp("com.facebook.katana", "Facebook");
    }

    public void Instagram(View view) {
        shareToApp("com.instagram.android", "Instagram");
    }

    /**
     * Shares the picture with the share message and link to the one app given, as
     * ShareWhatsAppListener does, or says that the app is not installed.
     */
    public void shareToApp(String packageName, String appName) {
        // Recorded before the installed check, so it changes even when no share happens.
        this.sharePackage = packageName;
        if (isPackageInstalled(this, getApplicationContext(), packageName)) {
            // setPackage sends the intent straight to that one app, with no chooser.
            // ActivityNotFoundException covers an installed app that takes no such share, and
            // IllegalArgumentException covers a path outside the provider's configured folders.
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage + AppConstants.shareUrl);
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "com.seltalio.backgrounderaser.provider", new File(this.imagePath)));
                share.setPackage(packageName);
                startActivity(share);
            } catch (ActivityNotFoundException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(), appName + " app is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isPackageInstalled(Image_Preview_Activity activity, Context context, String packageName) {
        try {
            // NameNotFoundException, thrown for a package that is not installed or not visible to
            // this app, is the only signal used here; flags 0 ask for no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static AdView getAdView(Image_Preview_Activity activity) {
        return activity.adView;
    }
}
