// Stands in for Mobile Ads' RewardedInterstitialAdLoadCallback.
package rewarded;

import ads.AdLoadError;

public abstract class RewardedLoadCallback {

    public void onLoadFailed(AdLoadError error) {
    }

    public void onLoaded(Object ad) {
    }
}
