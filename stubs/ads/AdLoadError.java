// Stands in for Mobile Ads' LoadAdError (rewarded-interstitial loads).
package ads;

public final class AdLoadError {

    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
