// Stand-in for the ad service's object wrapper interface (shortened name a_2 in the first
// commit): an interface carried over a binder. a_3.a(binder) gives the local object behind the
// binder, or a wrapper of a remote one.
package d.c.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    String DESCRIPTOR = "d.c.b.a.c.a_2";

    abstract class a_3 {
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return () -> binder;
        }
    }
}
