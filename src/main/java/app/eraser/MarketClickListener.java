/*
 * Opens the app's store listing by sending an ACTION_VIEW intent built from AppConstants.shareUrl.
 */
package app.eraser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.seltalio.backgrounderaser.Activity_Launch;

public class MarketClickListener implements View.OnClickListener {
    public final Activity_Launch activity;

    public MarketClickListener(Activity_Launch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(AppConstants.shareUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
