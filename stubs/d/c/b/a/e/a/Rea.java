// Stand-in for the ad service's client registry (shortened name Rea in the first commit): the
// entry point of the native ad builder chain, Rea.a.c.a(context, adUnitId, adapter).
package d.c.b.a.e.a;

import android.content.Context;

public final class Rea {
    public static final Rea a = new Rea();

    public final Factory c = new Factory();

    private Rea() {
    }

    public static final class Factory {
        /** Starts a native ad loader builder for the ad unit. */
        public Yea a(Context context, String adUnitId, qe adapter) {
            return new Yea(context, adUnitId);
        }
    }
}
