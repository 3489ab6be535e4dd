// Stands in for Mobile Ads' LoadAdError (interstitial loads).
package app.adload;

public final class LoadError {

    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
