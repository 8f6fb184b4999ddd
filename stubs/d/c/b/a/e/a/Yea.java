// Stand-in for the ad service's native ad loader builder (shortened name Yea in the first
// commit): it keeps the registered listeners; la() builds what AdLoader loads with. Offline,
// nothing here throws, though the calls are declared as remote ones.
package d.c.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

public final class Yea {
    public final Context context;
    public final String adUnitId;
    public vb nativeListener;
    public tea adListener;

    public Yea(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** Registers the native ad listener. */
    public void a(vb listener) throws RemoteException {
        this.nativeListener = listener;
    }

    /** Registers the ad listener. */
    public void b(tea listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Builds the loader: here the builder itself, with its listeners. */
    public Yea la() throws RemoteException {
        return this;
    }
}
