/*
 * Tints the done button with the selected colour and then calls saveCrop. CropSaveRunnable is
 * where that tint is set back to unselected.
 */
package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.Crop_View;
import com.seltalio.backgrounderaser.R;

public class CropHighlightClickListener implements View.OnClickListener {
    public final Crop_View view;

    public CropHighlightClickListener(Crop_View view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        Crop_View cropView = this.view;
        cropView.doneButton.setColorFilter(cropView.getResources().getColor(R.color.selected_color));
        this.view.saveCrop();
    }
}
