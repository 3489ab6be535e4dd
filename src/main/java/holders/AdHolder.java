package holders;

import interstitial.InterstitialAd;

/**
 * The last loaded interstitial, kept between screens. Written by the interstitial load callback.
 */
public final class AdHolder {

    public static InterstitialAd interstitialAd;
}
