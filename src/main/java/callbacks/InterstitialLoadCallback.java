package callbacks;

/**
 * The interstitial load callback of app.wallpaper.AdLoadCallback (fills AdHolder) under the name
 * SetWallpaperActivity uses.
 */
public final class InterstitialLoadCallback extends app.wallpaper.AdLoadCallback {
}
