/*
 * Handler for the recommend-the-app button on Activity_Launch. It builds a send intent from the
 * AppConstants strings and starts it through the activity it was given.
 */
package app.eraser;

import android.content.Intent;
import android.view.View;

import com.seltalio.backgrounderaser.Activity_Launch;

/**
 * Shares the app's message and store link as plain text through a chooser.
 */
public class ShareAppClickListener implements View.OnClickListener {
    public final Activity_Launch activity;

    public ShareAppClickListener(Activity_Launch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, AppConstants.appName);
        intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage + AppConstants.shareUrl);
        // The chooser titled "Share via" appears on every tap, so no default handler can skip the
        // user's choice.
        this.activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
