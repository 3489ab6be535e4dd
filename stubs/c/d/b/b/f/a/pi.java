// Stands in for Mobile Ads' RewardedAd implementation (older SDK): U = is loaded, N2 = set the show callback, d4 = show, t6 = load (loaded when the unit id is not empty); b is its context.
package c.d.b.b.f.a;

import android.content.Context;
import android.os.RemoteException;

public final class pi {

    // The real implementation reaches its remote ad through a; here a is the implementation itself.
    public final pi a = this;
    public final Context b;
    public final String adUnitId;
    public boolean loaded;
    public ri callback;
    public int shown;

    public pi(Context context, String adUnitId) {
        this.b = context;
        this.adUnitId = adUnitId;
    }

    public boolean U() throws RemoteException {
        return loaded;
    }

    public void N2(ri callback) throws RemoteException {
        this.callback = callback;
    }

    public void d4(c.d.b.b.d.b_2<?> activity) throws RemoteException {
        shown++;
    }

    public void t6(fn2 request, vi callback) throws RemoteException {
        loaded = adUnitId != null && !adUnitId.isEmpty();
    }
}
