package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.Crop_View;

public class CropPerformClickListener implements View.OnClickListener {
    public final Crop_View view;

    public CropPerformClickListener(Crop_View view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // Runs whatever listener resetButton has. The hint keeps its layout space.
        this.view.resetButton.performClick();
        this.view.hintLayout.setVisibility(View.INVISIBLE);
    }
}
