/*
 * Click handler on the image preview screen that shares the activity's imagePath image to WhatsApp
 * only. It records the target package on the activity and checks it is installed with
 * isPackageInstalled. If so, it sends an ACTION_SEND intent restricted to that package, carrying
 * the share text and a FileProvider content URI; otherwise it shows a toast.
 */
package app.eraser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.seltalio.backgrounderaser.Image_Preview_Activity;

import java.io.File;

public class ShareWhatsAppListener implements View.OnClickListener {
    public final Image_Preview_Activity activity;

    public ShareWhatsAppListener(Image_Preview_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored on the activity first, so the install check and setPackage both read this value.
        activity.sharePackage = "com.whatsapp";
        if (Image_Preview_Activity.isPackageInstalled(activity, activity.getApplicationContext(), activity.sharePackage)) {
            try {
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(android.content.Intent.EXTRA_TEXT, AppConstants.shareMessage + AppConstants.shareUrl);
                // The authority must match a FileProvider declared for the app, and the file must
                // lie in its configured paths, or getUriForFile throws IllegalArgumentException.
                share.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.getApplicationContext(), "com.seltalio.backgrounderaser.provider", new File(activity.imagePath)));
                share.setPackage(activity.sharePackage);
                activity.startActivity(share);
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    "Whatsapp app is not installed", Toast.LENGTH_SHORT).show();
        }

    }
}
