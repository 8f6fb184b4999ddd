// Stand-in for the ad service's wrapper of an ad listener (shortened name tea in the first
// commit).
package d.c.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public final class tea {
    public final AdListener listener;

    public tea(AdListener listener) {
        this.listener = listener;
    }
}
