package app.editor.actions;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;
import d.c.b.a.a.b_2;

public class EditorAdListener extends b_2 {

    /**
     * The editor argument is not stored; the calls in a() are static.
     */
    public EditorAdListener(ActivityImageEditor editor) {
    }

    @Override
    public void a() {
        ActivityImageEditor.noOp();
        ActivityImageEditor.loadInterstitialAd();
    }
}
