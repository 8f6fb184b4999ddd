package app.editor.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import app.eraser.AppConstants;
import com.seltalio.backgrounderaser.Share_Photo_Activity;
import com.seltalio.backgrounderaser.add.ActivityImageEditor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveConfirmListener implements DialogInterface.OnClickListener {
    public final app.editor.actions.SaveClickListener owner;

    public SaveConfirmListener(app.editor.actions.SaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.cancel();
        Bitmap b;
        // The drawing cache has to be on before getDrawingCache, or there is no cached bitmap of
        // cardScreen to write. It is turned off again once the write has ended.
        owner.editor.cardScreen.setDrawingCacheEnabled(true);
        b = owner.editor.cardScreen.getDrawingCache();

        String extr = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(extr + "/" + AppConstants.folderName);
        myDir.mkdirs();
        // The name is folderName, then the current millis, then .png, as the data is PNG. At
        // 1234 ms it ends in "1234.png". Two saves in the same millisecond share a name, and the
        // older file is deleted below.
        String fname = AppConstants.folderName + System.currentTimeMillis() + ".png";
        File file = new File(myDir, fname);
        // path is taken before the write, and both the scanner broadcast and the share screen use
        // it once the write has succeeded.
        String path = file.getPath();
        if (file.exists())
            file.delete();

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            try (FileOutputStream ostream = new FileOutputStream(file)) {
                if (!b.compress(Bitmap.CompressFormat.PNG, 10, ostream))
                    throw new IOException("The picture could not be written");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(owner.editor.getApplicationContext(), "Save failed", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            owner.editor.cardScreen.setDrawingCacheEnabled(false);
        }
        Toast.makeText(owner.editor.getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();

        owner.editor.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        Intent doneIntent = new Intent(ActivityImageEditor.getActivityRef(owner.editor), Share_Photo_Activity.class);
        doneIntent.putExtra("ImagePath1", path);
        owner.editor.startActivity(doneIntent);
        // The ad step runs last, after the share screen has been started.
        if (ActivityImageEditor.interstitialAd != null && ActivityImageEditor.interstitialAd.isLoaded()) {
            ActivityImageEditor.interstitialAd.show();
        } else {
            ActivityImageEditor.noOp();
        }
    }
}
