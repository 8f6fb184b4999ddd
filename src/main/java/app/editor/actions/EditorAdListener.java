package app.editor.actions;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.add.ActivityImageEditor;

public class EditorAdListener extends AdListener {

    /**
     * The editor argument is not stored; the calls in onAdClosed() are static.
     */
    public EditorAdListener(ActivityImageEditor editor) {
    }

    @Override
    public void onAdClosed() {
        ActivityImageEditor.noOp();
        ActivityImageEditor.loadInterstitialAd();
    }
}
