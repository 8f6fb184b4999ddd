/*
 * Edits a private ARGB_8888 copy of the picture in place. Brush strokes draw straight onto that
 * copy during the gesture, while auto and lasso cuts go through runCut: a CutTask computes on a
 * worker thread, then posts itself back to write the pixels and close the dialog. Every change
 * first saves a full pixel snapshot with pushUndo, and undo and redo swap whole arrays between
 * undoList and redoList, reporting through notifyHistory. setImageBitmap must be called before
 * touches have any effect.
 */
package app.eraser;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;
import com.seltalio.backgrounderaser.R;

import java.util.ArrayList;

/**
 * The eraser: shows its own mutable copy of the picture and edits it by touch. Modes (see
 * EraserSupport.mode): 0 none, 1 erase with the brush, 2 auto (clears the connected area of similar
 * colour), 3 lasso (draw an outline, then setInsideCut cuts inside or outside it), 4 restore (the
 * brush paints the original back through Activity_Edit_Eraser.tileShader). Touch coordinates are
 * bitmap pixels; the brush acts offset pixels above the finger.
 */
public class MaskEditorView extends AppCompatImageView {
    /**
     * Each snapshot is a full int array of width × height, so a 1000 × 1000 picture costs 4 MB per
     * entry and up to 40 MB of undo.
     */
    public static final int MAX_HISTORY = 10;
    /** Magnifier scale against the picture on screen. */
    public static final float LENS = 1.5f;
    public ProgressDialog progressDialog;
    /**
     * The copy being edited, also returned by getFinalBitmap and sampled by lensPaint's shader.
     */
    public Bitmap bitmap;
    public int width;
    public int height;
    public int mode = 0;
    /**
     * Screen pixels; dab and onDraw divide by zoom, so 20 at zoom 2 is a 10-pixel radius on the
     * bitmap.
     */
    public int radius = 20;
    public int offset = 75;
    /**
     * Largest per-channel difference, out of 255, that the auto fill accepts; 255 or more accepts
     * every visible pixel. Each CutTask copies it when built.
     */
    public int threshold = 30;
    public float zoom = 1f;
    public boolean circleBrush = true;
    public boolean editingEnabled = true;
    public boolean insideCut = true;
    public boolean touching = false;
    public boolean lassoClosed = false;
    public float lastX;
    public float lastY;
    /** Point of the last auto erase while it is the last change, for refreshMask; else -1. */
    public float autoX = -1;
    public float autoY;
    public Path lassoPath = new Path();
    public ArrayList<int[]> undoList = new ArrayList<>();
    public ArrayList<int[]> redoList = new ArrayList<>();
    public Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint lensPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public BrushCursorView shaderView;
    public EraserSupport.ButtonStateCallback undoRedoListener;
    public EraserSupport.ProgressCallback actionListener;

    public MaskEditorView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.RED);
    }

    /**
     * Keeps a mutable copy, so the caller may recycle the bitmap it gives. Clears the history.
     */
    @Override
    public void setImageBitmap(Bitmap source) {
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        // Rebuilt over the new copy; CLAMP repeats edge pixels when the lens looks past the
        // picture's border.
        lensPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Snapshots of the old picture have a different size, so both histories are cleared.
        undoList.clear();
        redoList.clear();
        super.setImageBitmap(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editingEnabled || bitmap == null || mode == 0) {
            return false;
        }
        float x = event.getX();
        // Only y is shifted, converted to bitmap pixels: offset 75 at zoom 1.5 moves the brush 50
        // pixels above the finger.
        float y = event.getY() - offset / zoom;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (actionListener != null) actionListener.onLoadingChanged(0);
                if (mode == 1 || mode == 4) {
                    // One snapshot before the first dab, so a single undo reverts the whole
                    // stroke.
                    pushUndo();
                    dab(x, y, x, y);
                } else if (mode == 3) {
                    lassoPath.reset();
                    lassoPath.moveTo(x, y);
                    lassoClosed = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1 || mode == 4) dab(lastX, lastY, x, y);
                if (mode == 3) lassoPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (actionListener != null) actionListener.onLoadingChanged(1);
                if (mode == 2) {
                    autoErase(x, y, false);
                } else if (mode == 3) {
                    // The outline is only closed here; nothing is cut until setInsideCut.
                    lassoPath.close();
                    lassoClosed = true;
                    progress(5);
                } else {
                    notifyHistory();
                    progress(mode);
                }
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        if (shaderView != null) {
            // The magnifier shows the brush point on the side away from the finger.
            boolean left = event.getRawX() > shaderView.screenWidth / 2f;
            float cx = left ? shaderView.halfSize : shaderView.screenWidth - shaderView.halfSize;
            // Maps the brush point to the lens centre: move it to the origin, scale by zoom ×
            // LENS, then shift to (cx, halfSize); zoom 2 shows bitmap pixels 3 times larger.
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            matrix.postScale(zoom * LENS, zoom * LENS);
            matrix.postTranslate(cx, shaderView.halfSize);
            lensPaint.getShader().setLocalMatrix(matrix);
            shaderView.setBrush(lensPaint, (int) (radius * LENS), touching, left, !circleBrush);
        }
        invalidate();
        return true;
    }

    /** Erases (mode 1) or restores (mode 4) along the line between two points. */
    public void dab(float x0, float y0, float x1, float y1) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = erasePaint;
        if (mode == 4) {
            // tileShader is read on every restore dab, so a replaced shader takes effect from the
            // next dab.
            restorePaint.setShader(Activity_Edit_Eraser.tileShader);
            paint = restorePaint;
        }
        float r = radius / zoom;
        // Dabs stay at most half a radius apart: r 10 over 23 pixels gives n = 5, so 6 dabs 4.6
        // pixels apart; the floor of 1 avoids dividing by zero when r is 0.
        int n = (int) (Math.hypot(x1 - x0, y1 - y0) / Math.max(1f, r / 2)) + 1;
        for (int i = 0; i <= n; i++) {
            float x = x0 + (x1 - x0) * i / n;
            float y = y0 + (y1 - y0) * i / n;
            if (circleBrush) {
                canvas.drawCircle(x, y, r, paint);
            } else {
                canvas.drawRect(x - r, y - r, x + r, y + r, paint);
            }
        }
    }

    /**
     * Clears the area connected to (x, y) whose colour is within threshold of that point's. With
     * refresh, redoes the last auto erase from the picture it started on.
     */
    public void autoErase(float x, float y, boolean refresh) {
        // A refresh starts from the snapshot taken before the last auto erase, cloned so the fill
        // doesn't alter the stored snapshot; otherwise from the current pixels.
        int[] base = refresh ? undoList.get(undoList.size() - 1).clone() : pixels();
        int px = (int) x;
        int py = (int) y;
        // Outside the picture or on a transparent pixel nothing happens: no snapshot, no dialog
        // and no progress report.
        if (px < 0 || py < 0 || px >= width || py >= height || base[py * width + px] >>> 24 == 0) {
            return;
        }
        // pushUndo sets autoX to -1, so the point must be stored after it.
        if (!refresh) {
            pushUndo();
            autoX = x;
            autoY = y;
        }
        // The seed is the pixel index py × width + px, e.g. (3, 2) in a 10-wide picture is 23.
        runCut(base, null, py * width + px);
    }

    /**
     * Reruns the last auto erase with the current threshold from its starting snapshot, adding no
     * history entry; a pushUndo, undo or redo since then turns it off.
     */
    public void refreshMask() {
        if (autoX >= 0 && !undoList.isEmpty()) {
            autoErase(autoX, autoY, true);
        }
    }

    /** Cuts inside (true) or outside (false) the closed lasso outline, if there is one. */
    public void setInsideCut(boolean inside) {
        insideCut = inside;
        if (!lassoClosed) {
            return;
        }
        Path path = new Path(lassoPath);
        // WINDING fills the outline's inside and INVERSE_WINDING everything outside it; CutTask
        // clears whatever the path fills.
        path.setFillType(inside ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
        lassoPath.reset();
        lassoClosed = false;
        pushUndo();
        runCut(pixels(), path, 0);
    }

    /** Runs an auto or lasso cut off the UI thread while progressDialog shows. */
    public void runCut(int[] base, Path path, int seed) {
        // Creates a dialog, so runCut must be called on the UI thread; base is changed in place by
        // the task.
        progressDialog = ProgressDialog.show(getContext(), "", getContext().getString(R.string.processing_image), true);
        new Thread(new CutTask(base, path, seed)).start();
    }

    /** Undo: back to the picture before the last change. */
    public void completeErase() {
        step(undoList, redoList);
    }

    /** Redo: the change undone last, again. */
    public void updateEraseStatus() {
        step(redoList, undoList);
    }

    /**
     * Moves the current pixels to the other list and shows the last snapshot of from, after which
     * refreshMask can no longer rerun the auto erase; an empty from changes nothing but still
     * notifies.
     */
    public void step(ArrayList<int[]> from, ArrayList<int[]> to) {
        if (!from.isEmpty()) {
            to.add(pixels());
            setPixels(from.remove(from.size() - 1));
            autoX = -1;
        }
        notifyHistory();
    }

    public void pushUndo() {
        undoList.add(pixels());
        if (undoList.size() > MAX_HISTORY) {
            undoList.remove(0);
        }
        redoList.clear();
        autoX = -1;
    }

    public int[] pixels() {
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    public void setPixels(int[] pixels) {
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        invalidate();
    }

    public void notifyHistory() {
        if (undoRedoListener != null) {
            undoRedoListener.onUndoStateChanged(!undoList.isEmpty(), undoList.size());
            undoRedoListener.onRedoStateChanged(!redoList.isEmpty(), redoList.size());
        }
    }

    public void progress(int step) {
        if (actionListener != null) actionListener.onProgressUpdated(step);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        outlinePaint.setStrokeWidth(2 / zoom);
        if (mode == 3) {
            canvas.drawPath(lassoPath, outlinePaint);
        } else if (touching && (mode == 1 || mode == 4)) {
            float r = radius / zoom;
            if (circleBrush) {
                canvas.drawCircle(lastX, lastY, r, outlinePaint);
            } else {
                canvas.drawRect(lastX - r, lastY - r, lastX + r, lastY + r, outlinePaint);
            }
        }
    }

    public Bitmap getFinalBitmap() {
        return bitmap;
    }

    /**
     * Also drops any lasso outline, closed or not, without cutting, and keeps EraserSupport.mode
     * equal to this mode.
     */
    public void setMODE(int mode) {
        this.mode = mode;
        EraserSupport.mode = mode;
        lassoPath.reset();
        lassoClosed = false;
    }

    public void setZoomLevel(float zoom) {
        this.zoom = zoom;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public boolean isCircleBrush() {
        return circleBrush;
    }

    public void setCircleBrush(boolean circleBrush) {
        this.circleBrush = circleBrush;
    }

    public void setEditingEnabled(boolean editingEnabled) {
        this.editingEnabled = editingEnabled;
    }

    public void setShaderView(BrushCursorView shaderView) {
        this.shaderView = shaderView;
    }

    public void setUndoRedoListener(EraserSupport.ButtonStateCallback listener) {
        this.undoRedoListener = listener;
    }

    public void setActionListener(EraserSupport.ProgressCallback listener) {
        this.actionListener = listener;
    }

    /** Computes a cut on a worker thread, then posts itself back to show the result. */
    class CutTask implements Runnable {
        public final int[] pixels;
        public final Path path;
        public final int seed;
        /**
         * Copied from threshold as the task is built on the UI thread, so later setThreshold calls
         * don't affect this cut.
         */
        public final int limit = threshold;
        public boolean done = false;

        CutTask(int[] pixels, Path path, int seed) {
            this.pixels = pixels;
            this.path = path;
            this.seed = seed;
        }

        @Override
        public void run() {
            // Display run on the UI thread: writes the result, closes the dialog and reports 2 for
            // auto or 3 for lasso.
            if (done) {
                setPixels(pixels);
                progressDialog.dismiss();
                notifyHistory();
                progress(path == null ? 2 : 3);
                return;
            }
            if (path == null) {
                fill();
            } else {
                // The filled path is drawn into a blank mask; every pixel the path marks becomes
                // nonzero and is cleared below.
                Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                new Canvas(mask).drawPath(path, new Paint());
                int[] inside = new int[width * height];
                mask.getPixels(inside, 0, width, 0, 0, width, height);
                for (int i = 0; i < inside.length; i++) {
                    if (inside[i] != 0) pixels[i] = 0;
                }
            }
            // done must be true before post, so the posted run takes the display branch.
            done = true;
            post(this);
        }

        /** Flood fill from seed over visible pixels within limit of its colour, each channel. */
        public void fill() {
            int colour = pixels[seed];
            // A picture-sized stack is enough: a pixel is pushed only as it is set to 0, and a
            // zero pixel fails the alpha check, so none is pushed twice.
            int[] stack = new int[pixels.length];
            int n = 0;
            stack[n++] = seed;
            pixels[seed] = 0;
            while (n > 0) {
                int p = stack[--n];
                int x = p % width;
                // Left and right neighbours are skipped at the row edges so the fill doesn't wrap:
                // at width 10, p 20 is column 0 and 19 is replaced by -1; above and below are
                // range-checked next.
                int[] next = {x > 0 ? p - 1 : -1, x < width - 1 ? p + 1 : -1, p - width, p + width};
                for (int q : next) {
                    // Each candidate is compared with the seed's colour, not its neighbour's, so a
                    // gradient can't lead the fill away step by step.
                    if (q >= 0 && q < pixels.length && pixels[q] >>> 24 != 0 && near(pixels[q], colour)) {
                        pixels[q] = 0;
                        stack[n++] = q;
                    }
                }
            }
        }

        /**
         * Alpha is not compared; with limit 30, (100, 100, 100) against (125, 90, 131) fails on
         * blue by 31.
         */
        public boolean near(int a, int b) {
            return Math.abs(Color.red(a) - Color.red(b)) <= limit && Math.abs(Color.green(a) - Color.green(b)) <= limit
                    && Math.abs(Color.blue(a) - Color.blue(b)) <= limit;
        }
    }
}
