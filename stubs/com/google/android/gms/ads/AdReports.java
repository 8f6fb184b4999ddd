// Part of the ad stand-ins (no class of the ad service): posts an ad report to the main thread,
// so that it comes after the call that asked for it has returned.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdReports {
    private AdReports() {
    }

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
