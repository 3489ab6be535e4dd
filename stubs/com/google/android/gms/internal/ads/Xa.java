// Stands in for Mobile Ads' remote mediation adapter listener: b = closed, o = opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Xa {

    void b() throws RemoteException;

    void o() throws RemoteException;
}
