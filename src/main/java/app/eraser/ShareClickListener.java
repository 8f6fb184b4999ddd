/*
 * Shares the image whose path the share activity holds. It sends the image through a chooser with
 * the promotional text attached.
 */
package app.eraser;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.seltalio.backgrounderaser.Share_Photo_Activity;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {
    public final Share_Photo_Activity activity;

    public ShareClickListener(Share_Photo_Activity share_photo_activity) {
        this.activity = share_photo_activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            // The message and link go as the text, beside the file Uri.
            intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage+AppConstants.shareUrl);
            // FileProvider turns the file path into a content Uri under the given authority, which
            // must match a provider declared in the manifest. A path outside that provider's
            // configured paths makes getUriForFile throw IllegalArgumentException.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.activity.getApplicationContext(), "com.seltalio.backgrounderaser.provider", new File(Share_Photo_Activity.getImagePath(this.activity))));
            this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (Exception e) {
            // Any failure is only printed, so no chooser appears and the user sees nothing.
            e.printStackTrace();
        }
    }
}
