// Stands in for a Mobile Ads internal future factory.
package com.google.android.gms.internal.ads;

import futures.AdFuture;

public interface Bw {

    AdFuture a_3();
}
