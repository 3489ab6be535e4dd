// Stands in for Mobile Ads' click-signals processor: d() adds the signals to a URL.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public final class e5_2 {

    // The real processor holds a signals source (b); here it is the processor itself.
    public final e5_2 b = this;

    public String c(Context context) {
        return "";
    }

    public static Uri d(Uri uri, String signals) throws f5_2 {
        return uri;
    }
}
