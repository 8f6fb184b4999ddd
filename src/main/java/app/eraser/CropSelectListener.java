/*
 * Handles a reset-button click: tints the button with the selected colour, calls resetDrawing, and
 * then posts CropColorResetRunnable on the root layout.
 */
package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.Crop_View;
import com.seltalio.backgrounderaser.R;

public class CropSelectListener implements View.OnClickListener {

    public final Crop_View view;


    public CropSelectListener(Crop_View crop_View) {
        this.view = crop_View;
    }

    @Override
    public void onClick(View view) {
        Crop_View cropView = this.view;
        // The tint is applied before the reset, so the highlight stays visible for the whole 300
        // ms delay.
        cropView.resetButton.setColorFilter(cropView.getResources().getColor(R.color.selected_color));
        this.view.resetDrawing();
        // Restore the button colour shortly after the click
        this.view.rootLayout.postDelayed(new CropColorResetRunnable(this), 300L);
    }
}
