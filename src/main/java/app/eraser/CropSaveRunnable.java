package app.eraser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;
import com.seltalio.backgrounderaser.Crop_View;
import com.seltalio.backgrounderaser.R;

import app.eraser.AppConstants;

import java.io.File;
import java.io.FileOutputStream;

public class CropSaveRunnable implements Runnable {

    public final Crop_View view;

    @Override
    public void run() {

        // Save the cropped image, register it with the media scanner and open it in the eraser
        Uri uri;
        String root = Environment.getExternalStorageDirectory().toString();
        File dir = new File(root + "/" + AppConstants.folderName);
        dir.mkdirs();
        // Names are made unique by the millisecond clock. For example, folder "X" at 1000 gives
        // X1000.png inside X.
        File file = new File(dir, AppConstants.folderName + System.currentTimeMillis() + ".png");
        String filename = file.getPath();
        // A leftover file with the same name is deleted, so the next step creates it afresh.
        if (file.exists()) {
            file.delete();
        }

        boolean saved = false;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            try (FileOutputStream fos = new FileOutputStream(file)) {
                Bitmap b = view.getCroppedBitmap();
                // The quality value 10 is ignored for PNG.
                saved = b.compress(Bitmap.CompressFormat.PNG, 10, fos);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (saved) {
            // The media scan makes the saved file visible to gallery apps.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            uri = Uri.fromFile(new File(filename));
            mediaScanIntent.setData(uri);
            this.view.sendBroadcast(mediaScanIntent);
            Intent intent = new Intent(Crop_View.getActivityContext(this.view), Activity_Edit_Eraser.class);
            Uri uri2 = Uri.fromFile(new File(filename));
            intent.setData(uri2);
            this.view.startActivity(intent);
        } else {
            // On failure the user is told, and neither the scan nor the eraser runs.
            Toast.makeText(this.view, "Save failed", Toast.LENGTH_SHORT).show();
        }
        Crop_View cropView = this.view;
        // The done button highlight set by CropHighlightClickListener ends here, and the progress
        // dialog is dismissed last.
        cropView.doneButton.setColorFilter(cropView.getResources().getColor(R.color.unselected));
        this.view.progressDialog.dismiss();
    }

    public CropSaveRunnable(Crop_View crop_View) {
        super();
        this.view = crop_View;
    }
}
