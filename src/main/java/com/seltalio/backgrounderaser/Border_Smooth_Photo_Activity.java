/*
 * Smooths the edges of the erased result that Activity_Edit_Eraser leaves in its static fields,
 * previews it over one of several backgrounds, and saves the preview as a PNG before opening
 * ActivityImageEditor. onCreate decodes the imported image into maskBitmap and shows the
 * unsmoothed result first. Releasing the seek bar either restores that result or passes the
 * progress value to BitmapProcessRunnable on a worker thread. That thread's output reaches
 * BitmapDismissListener through a shared one-element array. applyMask clips the imported image
 * with blurred, shrunk and expanded copies of the result's alpha. Static accessors expose views,
 * sizes and applyMask to code outside the class.
 */
package com.seltalio.backgrounderaser;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;
import com.google.android.gms.ads.AdView;

import app.eraser.AppConstants;
import app.eraser.BitmapDismissListener;
import app.eraser.BitmapProcessRunnable;
import app.eraser.BorderAdClosedListener;
import app.eraser.BorderAdListener;
import app.eraser.HolderWrapper;
import app.eraser.ImageLoadRunnable;
import app.eraser.Marker;
import app.eraser.touch.TouchListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Border_Smooth_Photo_Activity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Screen height minus 47dp, set in onCreate and returned by getScreenHeight rather than any
     * measured view height.
     */
    public int canvasHeight;
    /**
     * Static, so it outlives this instance and is shared with every other reader. It starts as
     * Activity_Edit_Eraser.resultBitmap and is reset to it when the seek bar returns to 0.
     */
    public static Bitmap sharedBitmap;
    public int screenWidth;


    public SeekBar seekBar;
    public ImageView mainImageView;
    public ImageView backgroundImageView;
    /**
     * Decoded from the imported image in onCreate. Every applyMask call replaces it with a copy
     * scaled to the bitmap being masked.
     */
    public Bitmap maskBitmap;
    /**
     * Released in onDestroy if set.
     */
    public Bitmap previousBitmap = null;
    public RelativeLayout mainLayout;
    /**
     * When true, onDestroy leaves sharedBitmap alive. By default it is false, so sharedBitmap is
     * recycled.
     */
    public boolean keepPreview;
    public Marker adHelper;
    public AdView adView;
    /**
     * Static and created anew in each onCreate, so showInterstitialAd needs onCreate to have run
     * at least once before it is called.
     */
    public static InterstitialAd interstitialAd;

    public static void showInterstitialAd() {
        // This only requests a load, and skips the request when one is in progress or an ad is
        // already waiting, so repeated calls don't stack requests.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_smooth);
        d.f.a.d_2 adConfig = new d.f.a.d_2();
        adHelper = new HolderWrapper(this, adConfig);
        backgroundImageView = findViewById(R.id.tbg_img);
        mainImageView = findViewById(R.id.main_img);
        mainLayout = findViewById(R.id.main_rel);
        LinearLayout mainImageLayout = findViewById(R.id.logo_ll);



        try {

            // If this fails, maskBitmap stays null and the screen closes below with the import
            // error. applyMask rescales maskBitmap, so processing depends on this call
            // succeeding.
            maskBitmap = b.r.Helpers.decodeUri(Activity_Edit_Eraser.importedUri, Border_Smooth_Photo_Activity.this
                    , (Activity_Edit_Eraser.imageWidth > Activity_Edit_Eraser.imageHeight ? Activity_Edit_Eraser.imageWidth : Activity_Edit_Eraser.imageHeight));

            // The preview starts from the unsmoothed eraser output. The seek bar also starts at 0,
            // which means no smoothing.
            sharedBitmap = Activity_Edit_Eraser.resultBitmap;


        } catch (Exception e) {
            e.printStackTrace();
        }
        if (maskBitmap == null) {
            Toast.makeText(this, getString(R.string.import_error), Toast.LENGTH_LONG).show();
            finish();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // The 47dp is subtracted from the full display height, and the result is what
        // getScreenHeight reports.
        canvasHeight = height - b.r.Helpers.dpToPx(this, 47);


        // backgroundMode values 1 to 6 pick tbg to tbg5. Any other value falls back to the tbg
        // default set here.
        int tempResourceId = R.drawable.tbg;
        if (Activity_Edit_Eraser.backgroundMode == 1) {
            tempResourceId = R.drawable.tbg;
        }
        if (Activity_Edit_Eraser.backgroundMode == 2) {
            tempResourceId = R.drawable.tbg1;
        }

        if (Activity_Edit_Eraser.backgroundMode == 3) {
            tempResourceId = R.drawable.tbg2;

        }

        if (Activity_Edit_Eraser.backgroundMode == 4) {
            tempResourceId = R.drawable.tbg3;

        }
        if (Activity_Edit_Eraser.backgroundMode == 5) {
            tempResourceId = R.drawable.tbg4;

        }

        if (Activity_Edit_Eraser.backgroundMode == 6) {
            tempResourceId = R.drawable.tbg5;
        }


        // post queues the load to run later on the UI thread, after onCreate has returned.
        mainLayout.post(new ImageLoadRunnable(this, tempResourceId));

        TouchListener touchListener = new TouchListener();
        // enabled is a static flag, so setting it here affects every TouchListener, not just this
        // one.
        TouchListener.enabled = true;
        mainImageView.setOnTouchListener(touchListener);

        seekBar = this.findViewById(R.id.seekbar);
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener());


        this.adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new BorderAdListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new BorderAdClosedListener(this));

        // Only starts loading the interstitial. Showing it is not triggered here.
        showInterstitialAd();

    }


    /**
     * Processing runs only when the thumb is released, so a drag costs one pass instead of one per
     * progress step.
     */
    class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

        public SeekBarListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar.getProgress() == 0) {
                // At 0 the original result is shown again and sharedBitmap points back at it. This
                // also keeps a zero radius from ever reaching the blur, which needs a radius above
                // zero.
                Border_Smooth_Photo_Activity.getMainImageView(Border_Smooth_Photo_Activity.this).setImageBitmap(Border_Smooth_Photo_Activity.sharedBitmap = Activity_Edit_Eraser.resultBitmap);
            } else {

                // Each pass starts from Activity_Edit_Eraser.resultBitmap, not from the last
                // smoothed output, so moving the bar back and forth does not stack smoothing.
                processImage(Activity_Edit_Eraser.resultBitmap, seekBar.getProgress());
            }
        }

    }

    public static void clearState() {
    }

    /**
     * These static getters give outside callers access to the activity's views, sizes, ad view and
     * masking.
     */
    public static ImageView getMainImageView(Border_Smooth_Photo_Activity activity) {
        return activity.mainImageView;
    }

    public static ImageView getBackgroundImageView(Border_Smooth_Photo_Activity activity) {
        return activity.backgroundImageView;
    }


    public static int getScreenWidth(Border_Smooth_Photo_Activity activity) {
        return activity.screenWidth;
    }

    public static int getScreenHeight(Border_Smooth_Photo_Activity activity) {
        return activity.canvasHeight;
    }

    public static Bitmap createMaskedBitmap(Border_Smooth_Photo_Activity activity, Bitmap contourBitmap, int shadowRange) {
        return activity.applyMask(contourBitmap, shadowRange);
    }


    public static AdView getAdView(Border_Smooth_Photo_Activity activity) {
        return activity.adView;
    }

    // Blurs the alpha of the given bitmap and returns a shrunk and an expanded copy of the blurred mask.
    public Bitmap[] createMaskLayers(Bitmap foregroundMask, int shadowRadius) {
        // Same size and config as the input. It receives the blurred alpha only, drawn in the
        // paint's default colour, so only its alpha channel matters to the SRC_IN steps in
        // applyMask.
        Bitmap shadowMask = Bitmap.createBitmap(foregroundMask.getWidth(), foregroundMask.getHeight(),
                foregroundMask.getConfig());
        // Keeps only the alpha channel. Drawing this alpha bitmap with the blur paint spreads each
        // edge outward and inward by roughly shadowRadius.
        Bitmap areaMask = foregroundMask.extractAlpha();
        Canvas canvas = new Canvas();
        canvas.setBitmap(shadowMask);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));
        canvas.drawBitmap(areaMask, 0, 0, paint);
        Bitmap[] output;
        output = new Bitmap[2];
        // Index 0 is the shrunk layer and index 1 the expanded one. applyMask depends on this
        // order.
        output[0] = createShrunkBitmap(shadowMask, shadowRadius);
        output[1] = createExpandedBitmap(shadowMask, shadowRadius);
        return output;
    }

    public Bitmap createShrunkBitmap(Bitmap inputBitmap, int shadowRadius) {
        Bitmap shrunkBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(),
                inputBitmap.getConfig());
        // The bitmap is scaled down by 2*shadowRadius per axis. For a 500x400 input and radius 10
        // it becomes 480x380, drawn at (10,10), leaving a 10-pixel transparent frame. The radius
        // must be below half of each side, otherwise createScaledBitmap is given a size of zero or
        // less and throws.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(inputBitmap, inputBitmap.getWidth() - 2 * shadowRadius,
                inputBitmap.getHeight() - 2 * shadowRadius, true);
        Canvas drawingCanvas = new Canvas();
        drawingCanvas.setBitmap(shrunkBitmap);
        drawingCanvas.drawBitmap(scaledBitmap, shadowRadius, shadowRadius, null);
        return shrunkBitmap;
    }


    /**
     * The scaled copy is 2*shadowRadius larger per axis and centred, while the output keeps the
     * input size. Whatever lands past the edges is cut off.
     */
    public Bitmap createExpandedBitmap(Bitmap inputBitmap, int shadowRadius) {
        Bitmap expandedBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(),
                inputBitmap.getConfig());
        Bitmap scaledBitmap =
                Bitmap.createScaledBitmap(inputBitmap, inputBitmap.getWidth() + 2 * shadowRadius,
                        inputBitmap.getHeight() + 2 * shadowRadius, true);
        Canvas drawingCanvas = new Canvas();
        drawingCanvas.setBitmap(expandedBitmap);
        // Drawing at (-shadowRadius, -shadowRadius) centres the enlarged copy. With radius 10, a
        // 500x400 input is scaled to 520x420 and drawn at (-10,-10).
        drawingCanvas.drawBitmap(scaledBitmap, -shadowRadius, -shadowRadius, null);
        return expandedBitmap;
    }

    /**
     * Returns a new bitmap the caller owns. The two mask layers are recycled here, and maskBitmap
     * is replaced by a copy at the input size.
     */
    public final Bitmap applyMask(Bitmap bitmapToMask, int smoothnessRadius) {

        Bitmap maskedBitmap = Bitmap.createBitmap(bitmapToMask.getWidth(), bitmapToMask.getHeight(),
                bitmapToMask.getConfig());

        // Nearest-neighbour scaling (filter false) brings the imported image to exactly the
        // result's size, so the SRC_IN draws line up pixel for pixel.
        maskBitmap = Bitmap.createScaledBitmap(maskBitmap, bitmapToMask.getWidth(), bitmapToMask.getHeight(), false);

        Bitmap[] maskLayers = createMaskLayers(bitmapToMask, smoothnessRadius);

        Canvas maskingCanvas = new Canvas();
        maskingCanvas.setBitmap(maskedBitmap);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        // The first pass draws the expanded blurred outline. SRC_IN then keeps the imported image
        // only where that outline has alpha, scaled by it, so everything outside the grown edge
        // becomes transparent.
        maskingCanvas.drawBitmap(maskLayers[1], 0, 0, paint1);
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskingCanvas.drawBitmap(maskBitmap, 0, 0, paint1);

        Bitmap finalMaskedBitmap = Bitmap
                .createBitmap(bitmapToMask.getWidth(), bitmapToMask.getHeight(), bitmapToMask.getConfig());
        Canvas finalMaskingCanvas = new Canvas();
        finalMaskingCanvas.setBitmap(finalMaskedBitmap);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        // The second pass repeats this with the shrunk outline. Where the first pass kept pixels,
        // its alpha is multiplied by the shrunk layer's alpha, so the edge is pulled inward and
        // faded.
        finalMaskingCanvas.drawBitmap(maskLayers[0], 0, 0, paint2);
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        finalMaskingCanvas.drawBitmap(maskedBitmap, 0, 0, paint2);

        maskLayers[0].recycle();
        maskLayers[1].recycle();


        return finalMaskedBitmap;
    }

    public void processImage(Bitmap bitmap, int progress) {
        // The dialog is modal and non-cancelable, so the user cannot start another pass until this
        // one dismisses it.
        final ProgressDialog progressDialog = ProgressDialog
                .show(this, "", getString(R.string.processing_image), true);
        progressDialog.setCancelable(false);
        // A one-slot holder shared by the worker runnable and the dismiss listener, used to hand
        // the finished bitmap from one to the other.
        final Bitmap[] retValue = new Bitmap[1];
        new Thread(
                new BitmapProcessRunnable(this, retValue, bitmap, progress, progressDialog)).start();
        progressDialog.setOnDismissListener(new BitmapDismissListener(this, retValue));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                try {
                    finish();
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                    arrayIndexOutOfBoundsException.printStackTrace();
                } catch (ActivityNotFoundException activityNotFoundException) {
                    activityNotFoundException.printStackTrace();
                } catch (Resources.NotFoundException notFoundException) {
                    notFoundException.printStackTrace();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                } catch (StackOverflowError error) {
                    error.printStackTrace();
                } catch (IllegalArgumentException error) {
                    error.printStackTrace();
                }
                break;
            case R.id.save_image_btn:
                try {
                    mainImageView.setDrawingCacheEnabled(true);

                    Bitmap bitmapOrg = mainImageView.getDrawingCache();
                    // Width over height, used to keep the aspect ratio when resizing.
                    float ratio = (float) bitmapOrg.getWidth() / bitmapOrg.getHeight();


                    int maxSize = 1000;
                    int outWidth;
                    int outHeight;

                    // Images narrower than maxSize are scaled up so their longer side becomes maxSize.
                    if (bitmapOrg.getWidth() >= maxSize) {
                        outWidth = bitmapOrg.getWidth();
                        outHeight = bitmapOrg.getHeight();
                    } else if (bitmapOrg.getWidth() < bitmapOrg.getHeight()) {
                        outHeight = maxSize;
                        outWidth = Math.round(ratio * maxSize);
                    } else {
                        outWidth = maxSize;
                        outHeight = Math.round(maxSize / ratio);
                    }

                    Matrix m = new Matrix();
                    // Separate x and y factors map the cache exactly to outWidth by outHeight.
                    // Rounding can move the aspect ratio by a fraction of a pixel.
                    m.postScale((float) outWidth / bitmapOrg.getWidth(), (float) outHeight / bitmapOrg.getHeight());
                    Bitmap scaled = Bitmap.createBitmap(bitmapOrg, 0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(), m, true);
                    // The app name is used as the file-name prefix.
                    String path = saveBitmap(Border_Smooth_Photo_Activity.this, scaled, getResources().getString(R.string.app_name));
                    if (path == null) {
                        // Nothing was written: the screen stays, so the user can try again.
                        Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // The editor gets the saved file's path, not the bitmap itself. This screen
                    // then closes.
                    Intent in = new Intent(Border_Smooth_Photo_Activity.this, ActivityImageEditor.class);
                    in.putExtra("ImagePath", path);

                    startActivity(in);
                    finish();


                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            default:
                break;
        }
    }

    /**
     * Writes a PNG into a ".temp" folder under external storage and returns its absolute path, or
     * null when it could not be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String filename) {
        File imageFile = null;

        // create a File object for the parent directory

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File myDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/.temp");

                // have the object build the directory structure, if needed.
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                String extr = myDir.getAbsolutePath();
                // The timestamp has one-second resolution, so two saves within the same second
                // produce the same name and the second save overwrites the first.
                String fname = extr + "/" + filename + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";

                imageFile = new File(fname);
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                arrayIndexOutOfBoundsException.printStackTrace();
            } catch (ActivityNotFoundException activityNotFoundException) {
                activityNotFoundException.printStackTrace();
            } catch (Resources.NotFoundException notFoundException) {
                notFoundException.printStackTrace();
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            } catch (StackOverflowError error) {
                error.printStackTrace();
            } catch (IllegalArgumentException error) {
                error.printStackTrace();
            }
        }

        if (imageFile == null) {
            return null;
        }
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value of 100 is ignored by the compressor.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                    out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Asks the media scanner to index the new file so that other apps can list it.
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
        return imageFile.getAbsolutePath();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public void onPause() {
        ((HolderWrapper) adHelper).config.b(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ((HolderWrapper) adHelper).config.a(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {

        // Each bitmap is recycled and its field cleared on its own, so one failing step does not
        // stop the others.
        if (null != maskBitmap) {
            try {
                maskBitmap.recycle();
                maskBitmap = null;
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                arrayIndexOutOfBoundsException.printStackTrace();
            } catch (ActivityNotFoundException activityNotFoundException) {
                activityNotFoundException.printStackTrace();
            } catch (Resources.NotFoundException notFoundException) {
                notFoundException.printStackTrace();
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            } catch (StackOverflowError error) {
                error.printStackTrace();
            } catch (IllegalArgumentException error) {
                error.printStackTrace();
            }

        }

        if (null != previousBitmap) {
            try {
                previousBitmap.recycle();
                previousBitmap = null;
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                arrayIndexOutOfBoundsException.printStackTrace();
            } catch (ActivityNotFoundException activityNotFoundException) {
                activityNotFoundException.printStackTrace();
            } catch (Resources.NotFoundException notFoundException) {
                notFoundException.printStackTrace();
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            } catch (StackOverflowError error) {
                error.printStackTrace();
            } catch (IllegalArgumentException error) {
                error.printStackTrace();
            }

        }
        // sharedBitmap may be the same object as Activity_Edit_Eraser.resultBitmap, after onCreate
        // or after a reset to 0. In that case recycling it here also recycles that result.
        if (!keepPreview) {
            try {
                if (sharedBitmap != null) {
                    sharedBitmap.recycle();
                    sharedBitmap = null;
                }
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                arrayIndexOutOfBoundsException.printStackTrace();
            } catch (ActivityNotFoundException activityNotFoundException) {
                activityNotFoundException.printStackTrace();
            } catch (Resources.NotFoundException notFoundException) {
                notFoundException.printStackTrace();
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            } catch (StackOverflowError error) {
                error.printStackTrace();
            } catch (IllegalArgumentException error) {
                error.printStackTrace();
            }

        }

        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home is handled here and returns true. Every other item, handled or not, also reaches
        // the superclass below.
        if (item.getItemId() == android.R.id.home) {


            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;

        } else if (item.getItemId() == R.id.share_app) {

            // The shared text is the share message followed directly by the share URL.
            String shareBody = AppConstants.shareMessage
                    + AppConstants.shareUrl;

            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");

            sharingIntent.putExtra(
                    android.content.Intent.EXTRA_TEXT,
                    shareBody);
            startActivity(sharingIntent);

        } else if (item.getItemId() == R.id.moreapp) {

            Uri uriUrl = Uri.parse(AppConstants.developerUrl);

            Intent launchBrowser = new Intent(
                    Intent.ACTION_VIEW, uriUrl);
            try {
                startActivity(launchBrowser);
            } catch (ActivityNotFoundException e) {

                Toast.makeText(getApplicationContext(),
                        " unable to find market app",
                        Toast.LENGTH_LONG).show();
            }
        } else if (item.getItemId() == R.id.rate_us) {

            // Rate-us opens shareUrl, the same address appended to the share message.
            Uri uriUrl = Uri.parse(AppConstants.shareUrl);

            Intent launchBrowser = new Intent(
                    Intent.ACTION_VIEW, uriUrl);
            try {
                startActivity(launchBrowser);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(),
                        " unable to find market app",
                        Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
