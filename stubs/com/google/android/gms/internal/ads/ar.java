// Stands in for Mobile Ads' mediation listener implementation that wraps the remote adapter listener (u).
package com.google.android.gms.internal.ads;

import mediation.AdapterListener;

public final class ar implements AdapterListener {

    public Object u;
}
