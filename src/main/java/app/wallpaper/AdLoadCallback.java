package app.wallpaper;

import app.adcache.AdHolder;
import app.adload.LoadError;
import app.ads.AdLoadCallbackBase;
import app.ads.InterstitialAd;

/**
 * Keeps the last loaded interstitial in AdHolder. A failed load drops any earlier one.
 */
public final class AdLoadCallback extends AdLoadCallbackBase{
    @Override
    public void onAdLoaded(Object ad) {
        AdHolder.interstitialAd = (InterstitialAd) ad;
    }

    @Override
    public void onAdFailed(LoadError adError) {
        AdHolder.interstitialAd = null;
    }
}
