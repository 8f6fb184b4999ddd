package app.eraser;

import com.seltalio.backgrounderaser.Activity_Launch;

import d.c.b.a.a.b_2;

/**
 * The activity argument is not kept. The static calls below act on Activity_Launch.
 */
public class LaunchAdClosedListener extends b_2 {

    public LaunchAdClosedListener(Activity_Launch activity) {
    }

    @Override // d.c.b.a.a.b_2
    public void a() {
        // noOp runs before the next interstitial is loaded.
        Activity_Launch.noOp();
        Activity_Launch.loadInterstitialAd();
    }
}
