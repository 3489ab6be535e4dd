// Stands in for Mobile Ads' internal error logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class PB {

    public static void k(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
