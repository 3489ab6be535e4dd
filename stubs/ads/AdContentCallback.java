// Stands in for Mobile Ads' FullScreenContentCallback (dismissed, failed to show, showed).
package ads;

public abstract class AdContentCallback {

    public void onAdClosed() {
    }

    public void onAdShowFailed() {
    }

    public void onAdOpened() {
    }
}
