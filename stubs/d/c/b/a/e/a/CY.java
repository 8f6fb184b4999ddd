// Stand-in for the ad service's parcel helper (shortened name CY in the first commit).
package d.c.b.a.e.a;

import android.os.IInterface;
import android.os.Parcel;

public final class CY {
    private CY() {
    }

    /** Writes the interface's binder into the parcel, or null for a null interface. */
    public static void a(Parcel parcel, IInterface iface) {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
