// Stands in for Mobile Ads' MobileAds: initialisation completes at once and calls its listener.
package com.google.android.gms.ads;

import android.content.Context;

import app.listeners.IndexedAction;

public final class MobileAds {

    public static void a(Context context, IndexedAction listener) {
        listener.run();
    }
}
