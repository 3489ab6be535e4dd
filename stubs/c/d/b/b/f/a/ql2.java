// Stands in for Mobile Ads' remote ad manager (older SDK): destroy, i = pause, G = resume, o0 = is loaded.
package c.d.b.b.f.a;

import android.os.RemoteException;

public final class ql2 {

    public boolean loaded;
    public boolean paused;
    public boolean destroyed;

    public void destroy() throws RemoteException {
        destroyed = true;
    }

    public void i() throws RemoteException {
        paused = true;
    }

    public void G() throws RemoteException {
        paused = false;
    }

    public boolean o0() throws RemoteException {
        return loaded;
    }
}
