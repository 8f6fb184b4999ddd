/*
 * Loads the editor's source bitmap, fits it to the canvas, pads it with a transparent border and
 * fits it again, then dismisses the progress dialog. In pro mode the bitmap comes from the bundled
 * logo_cutouteditor resource; otherwise importedUri is decoded with the larger canvas side as the
 * size argument. A null bitmap or any Throwable sets the importing flag that EraserDismissListener
 * checks to report an import error. Results go through the activity's static accessors: the padded
 * source bitmap, an unpadded editable copy, and the static imageWidth and imageHeight.
 */
package app.eraser;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;
import com.seltalio.backgrounderaser.R;

public class ResizeImageTask implements Runnable {

    /**
     * Dismissed at the end of run on both the success and failure paths.
     */
    public final ProgressDialog dialog;
    public final Activity_Edit_Eraser eraser;

    public ResizeImageTask(Activity_Edit_Eraser eraser, ProgressDialog progressDialog) {
        this.eraser = eraser;
        this.dialog = progressDialog;
    }

    @Override
    public void run() {

        try {

            if (Activity_Edit_Eraser.isProMode(eraser)){
                Activity_Edit_Eraser.setSourceBitmap(this.eraser, BitmapFactory.decodeResource(this.eraser.getResources(), R.mipmap.logo_cutouteditor));
                // The decoded logo is scaled to the canvas size before the shared padding step.
                Activity_Edit_Eraser.setSourceBitmap(this.eraser, b.r.Helpers.scaleToFit(Activity_Edit_Eraser.getSourceBitmap(this.eraser), Activity_Edit_Eraser.getCanvasWidth(this.eraser), Activity_Edit_Eraser.getCanvasHeight(this.eraser)));
            } else {
                // The third argument is the larger canvas side; e.g. a 1080 by 1500 canvas passes
                // 1500.
                Activity_Edit_Eraser.setSourceBitmap(this.eraser,
                    b.r.Helpers.decodeUri(Activity_Edit_Eraser.importedUri, this.eraser,
                            Activity_Edit_Eraser.getCanvasWidth(this.eraser) > Activity_Edit_Eraser.getCanvasHeight(this.eraser) ? Activity_Edit_Eraser.getCanvasWidth(this.eraser) : Activity_Edit_Eraser.getCanvasHeight(this.eraser)));

                StringBuilder message = new StringBuilder();
                message.append(Activity_Edit_Eraser.getSourceBitmap(this.eraser).getWidth());
                message.append(" ");
                message.append(Activity_Edit_Eraser.getCanvasWidth(this.eraser));
                message.append(" Resizing Image ");
                // Entered only when the bitmap fits inside the canvas on both sides.
                if (Activity_Edit_Eraser.getSourceBitmap(this.eraser).getWidth() <= Activity_Edit_Eraser.getCanvasWidth(this.eraser) && Activity_Edit_Eraser.getSourceBitmap(this.eraser).getHeight() <= Activity_Edit_Eraser.getCanvasHeight(this.eraser)) {
                    message.append(false);
                    message.append(" ");
                    message.append(Activity_Edit_Eraser.getSourceBitmap(this.eraser).getHeight());
                    message.append(" ");
                    message.append(Activity_Edit_Eraser.getCanvasHeight(this.eraser));
                    Log.i("texting", message.toString());
                    // Inside this branch the first two tests cannot hold, so the rescale runs only
                    // when both sides are smaller, e.g. 800 by 600 on a 1080 by 1500 canvas, but
                    // not 1080 by 600.
                    if (Activity_Edit_Eraser.getSourceBitmap(this.eraser).getWidth() > Activity_Edit_Eraser.getCanvasWidth(this.eraser) || Activity_Edit_Eraser.getSourceBitmap(this.eraser).getHeight() > Activity_Edit_Eraser.getCanvasHeight(this.eraser) || (Activity_Edit_Eraser.getSourceBitmap(this.eraser).getWidth() < Activity_Edit_Eraser.getCanvasWidth(this.eraser) && Activity_Edit_Eraser.getSourceBitmap(this.eraser).getHeight() < Activity_Edit_Eraser.getCanvasHeight(this.eraser))) {
                        Activity_Edit_Eraser.setSourceBitmap(this.eraser, b.r.Helpers.scaleToFit(Activity_Edit_Eraser.getSourceBitmap(this.eraser), Activity_Edit_Eraser.getCanvasWidth(this.eraser), Activity_Edit_Eraser.getCanvasHeight(this.eraser)));
                    }
                }
                Log.i("texting", message.append(true).append(" ").append(Activity_Edit_Eraser.getSourceBitmap(this.eraser).getHeight()).append(" ").append(Activity_Edit_Eraser.getCanvasHeight(this.eraser)).toString());
                // Runs whether or not the branch above did, so the bitmap goes through b.r.Helpers.scaleToFit
                // with the canvas size once more.
                Activity_Edit_Eraser.setSourceBitmap(this.eraser, b.r.Helpers.scaleToFit(Activity_Edit_Eraser.getSourceBitmap(this.eraser), Activity_Edit_Eraser.getCanvasWidth(this.eraser), Activity_Edit_Eraser.getCanvasHeight(this.eraser)));
            }

            // In the imported branch a null decode already throws at the first getWidth call, and
            // the catch sets the same flag.
            if (Activity_Edit_Eraser.getSourceBitmap(this.eraser) == null) {
                Activity_Edit_Eraser.setImporting(this.eraser, true);
            } else {

                // The editable copy is taken before padding, so it has no border.
                Activity_Edit_Eraser.setEditBitmap(this.eraser,Activity_Edit_Eraser.getSourceBitmap(this.eraser).copy(Activity_Edit_Eraser.getSourceBitmap(this.eraser).getConfig(), true));

                // Border added on each side; e.g. if dpToPx returns 126, the bitmap grows by 252
                // in each dimension.
                int resizeempty = b.r.Helpers.dpToPx(this.eraser, 42);

                // The static size records the fitted image without the border.
                Activity_Edit_Eraser.imageWidth = Activity_Edit_Eraser.getSourceBitmap(this.eraser).getWidth();
                Activity_Edit_Eraser.imageHeight = Activity_Edit_Eraser.getSourceBitmap(this.eraser).getHeight();

                // Pad the image with a transparent border on every side
                Bitmap emptyresize = Bitmap.createBitmap(Activity_Edit_Eraser.getSourceBitmap(this.eraser).getWidth() + (resizeempty * 2), Activity_Edit_Eraser.getSourceBitmap(this.eraser).getHeight() + (resizeempty * 2), Activity_Edit_Eraser.getSourceBitmap(this.eraser).getConfig());
                Canvas drawResizeCanvas = new Canvas(emptyresize);
                drawResizeCanvas.drawColor(Color.TRANSPARENT);
                // Drawing at the border offset centres the image; e.g. 1080 by 1350 with a 126
                // border becomes 1332 by 1602.
                drawResizeCanvas.drawBitmap(Activity_Edit_Eraser.getSourceBitmap(this.eraser), (float) resizeempty, (float) resizeempty, null);
                Activity_Edit_Eraser.setSourceBitmap(this.eraser, emptyresize);

                // When padding makes a side exceed the canvas, as 1332 exceeds 1080 above, the
                // bitmap is fitted again; one that matches one canvas side and is smaller on the
                // other is left as it is.
                if (Activity_Edit_Eraser.getSourceBitmap(this.eraser).getWidth() > Activity_Edit_Eraser.getCanvasWidth(this.eraser) || Activity_Edit_Eraser.getSourceBitmap(this.eraser).getHeight() > Activity_Edit_Eraser.getCanvasHeight(this.eraser) || (Activity_Edit_Eraser.getSourceBitmap(this.eraser).getWidth() < Activity_Edit_Eraser.getCanvasWidth(this.eraser) && Activity_Edit_Eraser.getSourceBitmap(this.eraser).getHeight() < Activity_Edit_Eraser.getCanvasHeight(this.eraser))) {
                    Activity_Edit_Eraser.setSourceBitmap(this.eraser,
                            b.r.Helpers.scaleToFit(Activity_Edit_Eraser.getSourceBitmap(this.eraser),Activity_Edit_Eraser.getCanvasWidth(this.eraser), Activity_Edit_Eraser.getCanvasHeight(this.eraser)));
                }
            }


            // Holds this thread for one second before the success-path dismissal.
            Thread.sleep(1000);
        } catch (Throwable e) {

            e.printStackTrace();
            // The flag is set before the dialog is dismissed, so it is already true when dismissal
            // is handled.
            Activity_Edit_Eraser.setImporting(this.eraser, true);
            this.dialog.dismiss();
        }

        this.dialog.dismiss();
    }


}
