// Stands in for Mobile Ads' InterstitialAd: loads when its unit id is not empty, else reports a load error.
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;

import app.adload.LoadError;
import app.ads.AdLoadCallbackBase;

public final class InterstitialAd extends A2.a_2 {

    public InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallbackBase callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailed(new LoadError("Invalid ad unit id."));
        } else {
            callback.onAdLoaded(new InterstitialAd(adUnitId));
        }
    }

    public void show(Activity activity) {
        b(activity);
    }
}
