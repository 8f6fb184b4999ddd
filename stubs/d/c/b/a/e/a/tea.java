// Stand-in for the ad service's wrapper of an ad listener (shortened name tea in the first
// commit).
package d.c.b.a.e.a;

import d.c.b.a.a.b_2;

public final class tea {
    public final b_2 listener;

    public tea(b_2 listener) {
        this.listener = listener;
    }
}
