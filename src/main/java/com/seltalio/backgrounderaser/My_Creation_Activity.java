/*
 * Keeps one list of file paths that the CreationAdapter shares, refills it from the app folder on
 * every resume, and answers the adapter's preview and share callbacks. A preview tap stores the
 * row in previewPosition and then either shows the interstitial, whose close listener calls
 * handleAdClosed, or calls handleAdClosed directly. Either way the preview opens and the next ad
 * is requested.
 */
package com.seltalio.backgrounderaser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.eraser.AppConstants;
import app.eraser.CreationAdapter;
import app.eraser.MyCreationAdClosedListener;
import app.eraser.MyCreationAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the pictures saved in the app folder, newest first. A tap opens the picture in
 * Image_Preview_Activity (after the interstitial when one is loaded); share and delete act on
 * the row.
 */
public class My_Creation_Activity extends AppCompatActivity implements CreationAdapter.CreationItemListener {
    public RecyclerView recyclerView;
    public CreationAdapter adapter;
    /**
     * The adapter was given this same list instance, so the list is cleared and refilled in place,
     * never replaced, and the adapter is then notified.
     */
    public ArrayList<String> paths = new ArrayList<>();
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * The row whose preview opens once the interstitial closes.
     */
    public int previewPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        this.recyclerView = findViewById(R.id.rv_creation);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The activity goes in as both of the first two arguments, since it is a context and also
        // implements CreationItemListener.
        this.adapter = new CreationAdapter(this, this, this.paths);
        this.recyclerView.setAdapter(this.adapter);

        // *** Banner Ad ****
        this.adView = findViewById(R.id.ad_view);
        this.adView.loadAd(new AdRequest.Builder().build());
        this.adView.setAdListener(new MyCreationAdListener(this));
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        this.interstitialAd.setAdListener(new MyCreationAdClosedListener(this));
        loadInterstitialAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up pictures saved or deleted while another screen was in
        // front; it also runs right after onCreate.
        loadCreations();
    }

    /**
     * Fills paths with the files of the app folder, newest first. A missing or empty folder gives
     * an empty list.
     */
    public void loadCreations() {
        this.paths.clear();
        // listFiles returns null when the folder does not exist or is not a directory, which is
        // why the result is checked below.
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName).listFiles();
        if (files != null) {
            // Newest first: a file modified at 200 sorts before one modified at 100. Directories
            // are sorted too but skipped below.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                if (file.isFile()) {
                    this.paths.add(file.getAbsolutePath());
                }
            }
        }
        // Called even when the folder is missing, so an emptied list is redrawn.
        this.adapter.notifyDataSetChanged();
    }

    public void loadInterstitialAd() {
        // Skips the request when an ad is already loading or waiting, so each close starts at most
        // one new load.
        if (!this.interstitialAd.isLoading() && !this.interstitialAd.isLoaded()) {
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onPreview(int position) {
        // Stored before show() because the close callback carries no position of its own and reads
        // this field.
        this.previewPosition = position;
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            // With no ad ready, the preview opens at once and a new load is attempted.
            handleAdClosed(this);
        }
    }

    @Override
    public void onShare(int position) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            // Only the picture is attached here, without the share text that the preview screen
            // adds. A file outside the provider's paths, or a position outside the list, ends in
            // the catch.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "com.seltalio.backgrounderaser.provider", new File(this.paths.get(position))));
            startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the chosen picture in the preview screen and asks for the next interstitial.
     */
    public static void handleAdClosed(My_Creation_Activity activity) {
        Intent intent = new Intent(activity, Image_Preview_Activity.class);
        intent.putExtra("ImagePath", activity.paths.get(activity.previewPosition));
        activity.startActivity(intent);
        // A shown interstitial is used up, so loading here prepares the next one for the following
        // tap.
        activity.loadInterstitialAd();
    }

    public static AdView getAdView(My_Creation_Activity activity) {
        return activity.adView;
    }
}
