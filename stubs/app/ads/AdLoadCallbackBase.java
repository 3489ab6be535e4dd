// Stands in for Mobile Ads' InterstitialAdLoadCallback.
package app.ads;

import app.adload.LoadError;

public abstract class AdLoadCallbackBase {

    public void onAdLoaded(Object ad) {
    }

    public void onAdFailed(LoadError error) {
    }
}
