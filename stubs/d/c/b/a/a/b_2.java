// Stand-in for the ad service's ad listener (shortened name b_2 in the first commit). Ads are not
// rebuilt here: the offline stand-ins in com.google.android.gms.ads call these reports on the main
// thread. Subclasses override the reports they care about; the others do nothing.
package d.c.b.a.a;

public abstract class b_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load, with the error code. */
    public void a(int errorCode) {
    }

    /** The ad was loaded. */
    public void d() {
    }
}
