/*
 * Lets the user trace a freehand outline over a bitmap with a dashed, shadowed stroke, and shows a
 * preview of the square under the finger. Each touch event while drawing appends the raw touch
 * point to a shared static list. onDraw redraws the bitmap at the current scale and joins every
 * other point with quadratic curves. The outline is closed by appending the first point (the
 * anchor), either when the finger returns near it or when it lifts after more than twelve points,
 * and drawing then stops. The preview is cut from a render of the crop_it view once onDraw has set
 * cropReady.
 */
package app.eraser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seltalio.backgrounderaser.R;

import java.util.ArrayList;
import java.util.List;

public class CropView extends View implements View.OnTouchListener
{

  // ===========================================================
  // Fields
  // ===========================================================


  public float touchX;
  /**
   * touchX and touchY hold a copy of the last touch, clamped to the image and then moved to the
   * top-left corner of the preview square.
   */
  public float touchY;
  /**
   * Outline points in touch order. The list is static, so every CropView shares it, and each
   * constructor replaces it with an empty list.
   */
  public static List<Point> points;
  /**
   * First point of the stroke; it is appended again to close the outline.
   */
  public Point anchor = null;
  /**
   * Set by onDraw when the point count is odd, and set by onTouch to the lifted point for the
   * close test on ACTION_UP.
   */
  public Point lastPoint = null;
  public Paint strokePaint;
  /**
   * Cleared once the outline is closed; after that, touches add no points.
   */
  public boolean drawing = true;
  /**
   * Becomes true on the first touch event, when that point is taken as the anchor.
   */
  public boolean started = false;
  /**
   * Static, so every instance draws the bitmap passed to the most recent constructor.
   */
  public static Bitmap sourceBitmap;
  /**
   * Off-screen bitmap and canvas the size of the source. captureView renders into them, so each
   * capture overwrites the one before.
   */
  public static Bitmap cropBitmap;
  public static Canvas cropCanvas;
  public Bitmap croppedBitmap;
  /**
   * Canvas zoom used by onDraw; ScaleListener keeps it between 0.1 and 5.0.
   */
  public float scale = 1.0F;

  public int imageHeight, imageWidth,screenWidth,screenHeight;
  public ImageView previewView;
  public RelativeLayout container;
  /**
   * Set by onDraw and cleared by onTouch, so a preview is cut at most once per redraw.
   */
  public boolean cropReady = false;
  /**
   * Side of the preview square in pixels, with cropHalf as its half; the constructor picks both
   * from the screen width.
   */
  public int cropSize = 300, cropHalf = 150;
  public Matrix matrix = new Matrix();

  /**
   * Stores the bitmap in the static sourceBitmap and gives it to the preview view, which stays
   * hidden for now. It then sizes the preview square, builds the dashed paint, resets the point
   * list and allocates the capture bitmap.
   */
  @SuppressLint("WrongConstant")
  public CropView(Context context, Bitmap bitmap, ImageView l, RelativeLayout z) {
    super(context);

    CropView.sourceBitmap = bitmap;
    this.previewView = l;
    this.container=z;
    previewView.setImageBitmap(sourceBitmap);
    previewView.setVisibility(INVISIBLE);

    Canvas localCanvas = new Canvas();
    imageWidth = sourceBitmap.getWidth();
    imageHeight = sourceBitmap.getHeight();
    System.out.println("img_width"+imageWidth+"img_height"+imageHeight);

    DisplayMetrics dm = getResources().getDisplayMetrics();
    screenWidth= dm.widthPixels;
    screenHeight= dm.heightPixels;

    // Screen width picks the square: under 500 px gives 100, under 800 gives 200, under 1100 gives
    // 300, and anything wider gives 400. A 1080 px wide screen gets 300 with cropHalf 150.
    if(screenWidth<500)
    {
      cropSize=100;
      cropHalf=50;
    }

    else if(screenWidth<800)
    {
      cropSize=200;
      cropHalf=100;
    }

    else if(screenWidth<1100)
    {
      cropSize=300;
      cropHalf=150;
    }

    else
    {
      cropSize=400;
      cropHalf=200;
    }

    setFocusable(true);
    setFocusableInTouchMode(true);

    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    // Dashes of 5 px with 10 px gaps, starting 3 px into the pattern.
    PathEffect dashEffect = new DashPathEffect(new float[]{5, 10},3);
    strokePaint.setPathEffect(dashEffect);
    strokePaint.setStrokeWidth(5);
    strokePaint.setColor(0xffffffff);

    // A shadow layer on a stroked path is drawn through a software layer, so the view switches to
    // one before setShadowLayer. Integer.MIN_VALUE as a colour is 0x80000000, which is
    // half-transparent black.
    if (Build.VERSION.SDK_INT >= 11)
    {
      setLayerType(View.LAYER_TYPE_SOFTWARE, strokePaint);
      strokePaint.setShadowLayer(5.5f, 6.0f, 6.0f, Integer.MIN_VALUE);
    }

    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(sourceBitmap.getWidth(), sourceBitmap.getHeight());

    this.setOnTouchListener(this);

    // A new view starts with an empty outline and waits for its first touch to set the anchor.
    CropView.points = new ArrayList<Point>();
    this.started = false;

    ScaleGestureDetector localScaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
    // RGB_565 stores no alpha, so every captured pixel is opaque.
    cropBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.RGB_565);
    cropCanvas = new Canvas(cropBitmap);
  }


  /**
   * Draws the given view into the shared capture canvas and returns the shared cropBitmap.
   * Anything beyond the source bitmap's size is clipped, and the next call overwrites the result.
   */
  public static Bitmap captureView(View view)
  {
    view.draw(cropCanvas);
    return cropBitmap;
  }

  public static boolean isReady()
  {
    return true;
  }

  /**
   * Closure test used while drawing and on lift. The count comes from the shared list, not from
   * the two points passed in. With ten points stored and a start of (100,100), an end of (103,97)
   * closes the outline and (104,100) does not.
   */
  public final boolean isFull(Point start, Point end)
  {
    int i = end.x;
    int j = end.y;

    // Full once ten points exist and the end is back within 3 px of the start.
    return CropView.points.size()>=10 && Math.abs(i - start.x) <= 3 && Math.abs(j - start.y) <= 3;
  }

  /* scal the image*/
  @Override
  public void onDraw(Canvas canvas)
  {
    // Scaling first means the bitmap and the outline are both drawn at scale from the top-left
    // corner.
    canvas.scale(scale, scale);

    canvas.drawBitmap(sourceBitmap, 0, 0, null);

    Path path = new Path();
    boolean first = true;
    // Walks every other point. Index 0 starts the path, each even index with a successor curves
    // through that point to the next one, and a final even index with no successor ends in a
    // straight line. With five points: moveTo p0, quadTo p2 to p3, lineTo p4, and p1 is passed
    // over.
    for(int i=0; i<points.size(); i+=2){
      Point point = points.get(i);

      if(first){
        first = false;
        path.moveTo(point.x, point.y);
      }
      else if(i<points.size() - 1){
        Point next = points.get(i+1);
        path.quadTo(point.x, point.y, next.x, next.y);
      }
      else{
        // Reached only for an odd count of three or more, so lastPoint is updated only then.
        lastPoint = points.get(i);
        path.lineTo(point.x, point.y);
      }
    }

    canvas.drawPath(path, strokePaint);

    // Marks that a frame exists, so the next touch may cut a preview from the rendered view.
    cropReady = true;

  }

  /**
   * Treats each touch event as one outline point. It clamps a copy of the coordinates to the
   * image, cuts a preview if a frame has been drawn, appends the raw point, and on lift closes a
   * long enough outline with the anchor. On ACTION_CANCEL, sourceBitmap is replaced by a capture
   * of crop_it; that capture is the shared cropBitmap, which later captures overwrite.
   */
  @SuppressLint({ "LongLogTag", "WrongConstant" })
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // point keeps the raw coordinates, which may lie outside the image; only touchX and touchY are
    // clamped.
    Point point = new Point();
    point.x = (int)event.getX();
    point.y = (int)event.getY();

    previewView.setVisibility(VISIBLE);

    touchX = event.getX();
    touchY = event.getY();

    // Negative values clamp to 1, and values past the image clamp to its width or height. On a
    // 1000x800 image, (-20, 900) becomes (1, 800).
    if (touchX < 0) {
      touchX = 1f;
    }

    if (touchY < 0) {
      touchY = 1f;
    }

    if (touchX >= imageWidth) {
      touchX = imageWidth;
    }

    if (touchY >= imageHeight) {
      touchY = imageHeight;
    }

    if(drawing){

      // The first event sets started in the branch below, so this branch handles every later
      // event.
      if(started){

        // Once the finger is back at the anchor, the anchor is appended to close the outline and
        // drawing stops.
        if(isFull(anchor, point))
        {
          points.add(anchor);
          drawing = false;
        }

        else if(point.x<0 || point.y<0 || point.x > imageWidth || point.y>imageHeight){

        }

        if (!started){
          anchor = point;
          started = true;
        }

        Log.e("Hi  ==>", "Size: " + point.x + " " + point.y);

        // A preview is cut only if onDraw has run since the last cut.
        if (cropReady){

          if ((touchX > 0) && (touchY >= 0) && (touchX <= imageWidth) && (touchY <= imageHeight)) {

            // Centres the square on the finger, then shifts it back inside the image. For a 300
            // square, a 1000x800 image and a touch at (100, 700): (-50, 550) becomes (0, 500). An
            // image smaller than cropSize on a side gives a square cut to that side.
            touchX = (touchX - cropHalf);
            touchY = (touchY - cropHalf);

            if (touchX <= 0) {
              touchX = 0;
            }

            if (touchY <= 0) {
              touchY = 0;
            }

            if (touchX + cropSize >= imageWidth) {
              touchX = Math.max(0, imageWidth - cropSize);
            }

            if (touchY + cropSize >= imageHeight) {
              touchY = Math.max(0, imageHeight - cropSize);
            }

            // The square is cut from a fresh render of the crop_it view into cropBitmap, not from
            // sourceBitmap.
            Bitmap capture = captureView(getRootView().findViewById(R.id.crop_it));
            int left = (int)touchX;
            int top = (int)touchY;
            croppedBitmap = Bitmap.createBitmap(capture, left, top, Math.min(cropSize, imageWidth), Math.min(cropSize, imageHeight), matrix, true);
            previewView.setImageBitmap(croppedBitmap);

            // When the square sits within cropSize of both the left and top edges, the container
            // moves down to screenHeight - 130 - cropHalf × density. For a height of 1920,
            // cropHalf 150 and density 3, that gives 1340.
            if ((touchX >= 0) && (touchX <= cropSize) && (touchY <= cropSize)) {
              RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)container.getLayoutParams();
              params.leftMargin = 1;
              params.topMargin = ((int)(screenHeight - 130 - cropHalf * getResources().getDisplayMetrics().density));
              container.setLayoutParams(params);
            } else {
              // Elsewhere the preview stays at the top left.
              RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)container.getLayoutParams();
              params.leftMargin = 1;
              params.topMargin = 1;
              container.setLayoutParams(params);
            }
          }

          // Hides the preview that was made visible at the start of this event once the cut is
          // done.
          previewView.setVisibility(INVISIBLE);
        }
      }

      else {

        // On the first event the point becomes the anchor and the same cut runs. The container
        // always ends at the top left, because that placement is applied after the lower one.
        if ((point.x > imageWidth) || (point.y > imageHeight)){
        }

        if (!started){
          anchor = point;
          started = true;
        }

        Log.e("Hi  ==>", "Size: " + point.x + " " + point.y);

        if (cropReady){

          if (touchX > 0) {

            touchX = (touchX - cropHalf);
            touchY = (touchY - cropHalf);

            if (touchX <= 0) {
              touchX = 0;
            }

            if (touchY <= 0) {
              touchY = 0;
            }

            if (touchX + cropSize >= imageWidth) {
              touchX = Math.max(0, imageWidth - cropSize);
            }

            if (touchY + cropSize >= imageHeight) {
              touchY = Math.max(0, imageHeight - cropSize);
            }

            Bitmap capture = captureView(getRootView().findViewById(R.id.crop_it));
            int left = (int)touchX;
            int top = (int)touchY;
            croppedBitmap = Bitmap.createBitmap(capture, left, top, Math.min(cropSize, imageWidth), Math.min(cropSize, imageHeight), matrix, true);
            previewView.setImageBitmap(croppedBitmap);

            if (touchX >= 0) {
              RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)container.getLayoutParams();
              params.leftMargin = 1;
              params.topMargin = ((int)(screenHeight - 130 - cropHalf * getResources().getDisplayMetrics().density));
              container.setLayoutParams(params);
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)container.getLayoutParams();
            params.leftMargin = 1;
            params.topMargin = 1;
            container.setLayoutParams(params);
          }

          previewView.setVisibility(INVISIBLE);
        }
      }

      // Cleared after any cut, so the next preview waits for the next onDraw.
      cropReady = false;

      // Each event while drawing adds its raw point. On the event that closes the outline, this
      // point lands after the anchor.
      CropView.points.add(point);

      if (!started){
        anchor = point;
        started = true;
      }

      Log.e("Hi  ==>", "Size: " + point.x + " " + point.y);

      if (cropReady){

        if (touchX > 0) {

          touchX = (touchX - cropHalf);
          touchY = (touchY - cropHalf);

          if (touchX <= 0) {
            touchX = 0;
          }

          if (touchY <= 0) {
            touchY = 0;
          }

          if (touchX + cropSize >= imageWidth) {
            touchX = (imageWidth - cropSize);
          }

          if (touchY + cropSize >= imageHeight) {
            touchY = (imageHeight - cropSize);
          }

          Bitmap capture = captureView(getRootView().findViewById(R.id.crop_it));
          int left = (int)touchX;
          int top = (int)touchY;
          croppedBitmap = Bitmap.createBitmap(capture, left, top, cropSize, cropSize, matrix, true);
          previewView.setImageBitmap(croppedBitmap);

          if (touchX >= 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)container.getLayoutParams();
            params.leftMargin = 1;
            params.topMargin = ((int)(screenHeight - 130 - cropHalf * getResources().getDisplayMetrics().density));
            container.setLayoutParams(params);
          }

          RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)container.getLayoutParams();
          params.leftMargin = 1;
          params.topMargin = 1;
          container.setLayoutParams(params);
        }

        previewView.setVisibility(INVISIBLE);
      }

      cropReady = false;
    }

    else {
      // Once the outline is closed, touches only hide the preview.
      previewView.setVisibility(INVISIBLE);
    }


    // Requests onDraw, which sets cropReady for the next event.
    invalidate();

    // On lift, an outline with more than 12 points that did not end near the anchor is closed by
    // appending the anchor. A 40-point stroke ending 50 px away is closed; a 12-point stroke stays
    // open, and drawing continues on the next touch.
    if(event.getAction() == MotionEvent.ACTION_UP){
      Log.d("Action up*******~~~~~~~>>>>", "called"   );
      lastPoint = point;

      // draw line with Anchor, not with lastPoint
      if(drawing && CropView.points.size() > 12 && !isFull(anchor, lastPoint)){
        drawing = false;
        CropView.points.add(anchor);
      }

      previewView.setVisibility(INVISIBLE);
    }

    //If we cancel the motion
    if (event.getAction() == MotionEvent.ACTION_CANCEL)
      sourceBitmap = captureView(getRootView().findViewById(R.id.crop_it));

    // Returning true for every action keeps the rest of the gesture coming to this view.
    return true;
  }



  private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
  {

    /**
     * Multiplies scale by each gesture step, clamps it to 0.1–5.0 and redraws. For example, 4.0 ×
     * 1.5 gives 6.0, which is stored as 5.0.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector)
    {
      scale *= detector.getScaleFactor();
      scale = Math.max(0.1f, Math.min(scale, 5.0f));
      invalidate();
      return true;
    }
  }

}
