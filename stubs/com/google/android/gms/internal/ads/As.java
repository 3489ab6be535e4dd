// Stands in for a Mobile Ads open-measurement session; a() finishes it.
package com.google.android.gms.internal.ads;

public final class As {

    public boolean finished;

    public void a() {
        finished = true;
    }
}
