// Stands in for a Mobile Ads flag (d.p() gives the search-ad path).
package com.google.android.gms.internal.ads;

public final class f8 {

    public static final f8 d = new f8();

    public Object p() {
        return "search/ads";
    }
}
