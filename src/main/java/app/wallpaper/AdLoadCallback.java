/*
 * Keeps the most recently loaded interstitial in the shared AdHolder field and sets it to null
 * when a load fails, so readers of that field see null after a failure.
 */
package app.wallpaper;

import holders.AdHolder;
import app.adload.LoadError;
import app.ads.AdLoadCallbackBase;
import interstitial.InterstitialAd;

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
