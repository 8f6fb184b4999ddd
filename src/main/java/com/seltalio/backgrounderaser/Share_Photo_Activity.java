/*
 * Loads the picture at the path from the "ImagePath1" extra into the image view, hooks the share
 * and wallpaper buttons to listener objects built around this activity, and requests a banner ad.
 * The static getters are how those listeners read the path, the frame view and the ad view. The
 * getters return null until onCreate has set the fields, so no button or ad callback should run
 * before it.
 */
package com.seltalio.backgrounderaser;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.eraser.ShareClickListener;
import app.eraser.SharePhotoAdListener;
import app.eraser.WallpaperClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the picture just saved by the editor (its path comes in the "ImagePath1" extra) and
 * offers to share it or set it as the wallpaper, with a banner ad below.
 */
public class Share_Photo_Activity extends AppCompatActivity {
    public String imagePath;
    /**
     * The frame around the picture; its drawing cache is what the wallpaper button sets.
     */
    public View imageLayout;
    public ImageView imageView;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_photo);
        // If the file at this path cannot be read, decodeFile returns null and the image view
        // stays empty.
        this.imagePath = getIntent().getStringExtra("ImagePath1");
        this.imageLayout = findViewById(R.id.image_layout);
        this.imageView = findViewById(R.id.share_image);
        this.imageView.setImageBitmap(BitmapFactory.decodeFile(this.imagePath));
        findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.btn_wallpaper).setOnClickListener(new WallpaperClickListener(this));

        // *** Banner Ad ****
        this.adView = findViewById(R.id.ad_view);
        this.adView.loadAd(new AdRequest.Builder().build());
        // loadAd returns before the ad arrives, so a listener attached on the next line still
        // receives the load callbacks.
        this.adView.setAdListener(new SharePhotoAdListener(this));
    }

    /**
     * Each getter takes the activity as a parameter, so the listener classes need only a reference
     * to the activity to reach these fields.
     */
    public static String getImagePath(Share_Photo_Activity activity) {
        return activity.imagePath;
    }

    public static View getImageLayout(Share_Photo_Activity activity) {
        return activity.imageLayout;
    }

    public static AdView getAdView(Share_Photo_Activity activity) {
        return activity.adView;
    }
}
