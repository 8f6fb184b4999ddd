/*
 * Decodes the intent's picture to fit the screen, adds a CropView of exactly that size to crop_it,
 * and wires the buttons to listener classes that call back into the public methods here. The
 * outline lives in CropView's static points list, which resetDrawing clears and getCroppedBitmap
 * reads. saveCrop shows a dialog and then posts CropSaveRunnable. setDrawingEnabled and updateCrop
 * are how callers switch drawing on or off and ask for a redraw.
 */
package com.seltalio.backgrounderaser;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import b.r.Helpers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.eraser.CropAdListener;
import app.eraser.CropBackClickListener;
import app.eraser.CropHighlightClickListener;
import app.eraser.CropPerformClickListener;
import app.eraser.CropSaveRunnable;
import app.eraser.CropSelectListener;
import app.eraser.CropStartRunnable;
import app.eraser.CropView;
import app.eraser.DrawHintClickListener;

import java.util.List;

/**
 * Lasso crop screen. The picture of the intent data is shown through a CropView inside crop_it;
 * the finger draws an outline on it, and done saves what lies inside the outline and opens it in
 * the eraser.
 */
public class Crop_View extends AppCompatActivity {
    public RelativeLayout rootLayout;
    /**
     * Holds the CropView. CropView captures this layout for its magnifier.
     */
    public RelativeLayout cropLayout;
    /**
     * Created in onCreate with the picture and the two crop_preview views.
     */
    public CropView cropView;
    public ImageView resetButton;
    public ImageView doneButton;
    public View hintLayout;
    public ProgressDialog progressDialog;
    public AdView adView;
    /**
     * The picture as shown, one bitmap pixel to one view pixel, so the outline's points are
     * bitmap coordinates.
     */
    public Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_view);
        this.rootLayout = findViewById(R.id.crop_root);
        this.cropLayout = findViewById(R.id.crop_it);
        this.resetButton = findViewById(R.id.btn_reset);
        this.doneButton = findViewById(R.id.btn_done);
        this.hintLayout = findViewById(R.id.hint_lay);
        findViewById(R.id.btn_back).setOnClickListener(new CropBackClickListener(this));
        this.resetButton.setOnClickListener(new CropSelectListener(this));
        this.doneButton.setOnClickListener(new CropHighlightClickListener(this));
        this.hintLayout.setOnClickListener(new DrawHintClickListener(this));
        findViewById(R.id.hint_ok).setOnClickListener(new CropPerformClickListener(this));

        // The picture fits the screen less the top bar, the hint bar and the banner.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        // 160 dp is kept free for the bars. At density 3 that is 480 px, which leaves 1440 of 1920
        // px for the picture.
        int height = metrics.heightPixels - Helpers.dpToPx(this, 160);
        // Example: on a 1080 × 1440 area a 4000 × 3000 picture is sampled to 2000 × 1500, capped
        // at 1440 × 1080 and then fitted to 1080 × 810.
        this.bitmap = Helpers.scaleToFit(Helpers.decodeUri(getIntent().getData(), this, Math.max(width, height)), width, height);
        this.cropView = new CropView(this, this.bitmap, findViewById(R.id.crop_preview),
                findViewById(R.id.crop_preview_rel));
        // The view is sized exactly to the bitmap so that no scaling sits between the view and the
        // picture; getCroppedBitmap relies on this point-to-pixel match.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.bitmap.getWidth(), this.bitmap.getHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.cropLayout.addView(this.cropView, params);
        // Posting makes CropStartRunnable run later on the UI thread, after onCreate has finished.
        this.rootLayout.post(new CropStartRunnable(this));

        // *** Banner Ad ****
        this.adView = findViewById(R.id.ad_view);
        this.adView.loadAd(new AdRequest.Builder().build());
        this.adView.setAdListener(new CropAdListener(this));
    }

    public void setDrawingEnabled(boolean enabled) {
        // CropView reads this flag; resetDrawing turns it back on.
        this.cropView.drawing = enabled;
    }

    public void updateCrop() {
        // invalidate only schedules a redraw; it does not draw at once.
        this.cropView.invalidate();
    }

    /**
     * Forgets the outline, so drawing starts afresh.
     */
    public void resetDrawing() {
        // points is a static list on CropView, so clearing it here empties the outline for every
        // CropView instance.
        CropView.points.clear();
        this.cropView.started = false;
        setDrawingEnabled(true);
        updateCrop();
    }

    /**
     * Shows the progress dialog; CropSaveRunnable then saves on the UI thread and dismisses it.
     */
    public void saveCrop() {
        this.progressDialog = ProgressDialog.show(this, "", getString(R.string.saving_image), true);
        // Posting instead of calling directly lets the dialog be drawn before the save, which runs
        // on this same thread.
        this.rootLayout.post(new CropSaveRunnable(this));
    }

    /**
     * The pixels of the picture inside the drawn outline, transparent outside, cut to the
     * outline's bounds. The whole picture when nothing was drawn.
     */
    public Bitmap getCroppedBitmap() {
        List<Point> points = CropView.points;
        Path path = new Path();
        // The first point opens the path and every later point adds a straight segment; close then
        // joins the last point back to the first.
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        path.close();
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Rect area = new Rect();
        bounds.roundOut(area);
        // intersect clamps the area to the picture and returns false when the two do not overlap.
        // For example, bounds −5,20..120,80 on a 100 × 100 picture become 0,20..100,80, which
        // gives a 100 × 60 result. An empty outline, or one with no area, returns the shown bitmap
        // itself rather than a copy.
        if (!area.intersect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight()) || area.isEmpty()) {
            return this.bitmap;
        }
        // ARGB_8888 has an alpha channel, and the new bitmap starts fully transparent, which is
        // what keeps everything outside the outline clear.
        Bitmap cropped = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        // Shifts the canvas so that picture coordinates land inside the smaller bitmap: the point
        // (area.left, area.top) maps to (0, 0).
        canvas.translate(-area.left, -area.top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Paints the outline's interior opaque as a mask, with soft anti-aliased edges.
        canvas.drawPath(path, paint);
        // SRC_IN keeps the picture only where the mask already has alpha, scaled by that alpha, so
        // pixels outside the outline stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(this.bitmap, 0, 0, paint);
        return cropped;
    }

    public static Context getActivityContext(Crop_View activity) {
        return activity;
    }

    public static AdView getAdView(Crop_View activity) {
        return activity.adView;
    }
}
