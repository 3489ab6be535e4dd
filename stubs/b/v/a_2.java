// Stands in for Mobile Ads' MobileAds (older SDK, obfuscated): initialisation completes at once and calls its listener.
package b.v;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class a_2 {

    public static void t(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }
}
