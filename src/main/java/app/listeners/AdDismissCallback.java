package app.listeners;

import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;

/**
 * Multi-mode ad callback of SetWallpaperActivity.
 * Mode 0: sets adLoaded and clears the rewarded ad.
 * Other modes: sets downloadPending and clears the video ad.
 */
public final class AdDismissCallback implements o2.m_2 {

    public final int mode;
    public final SetWallpaperActivity activity;

    /**
     * The activity comes first and the mode second, unlike the other multi-mode listeners here.
     */
    public AdDismissCallback(SetWallpaperActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void b() {
        switch (mode) {
            case 0: {
                SetWallpaperActivity s = activity;
                s.adLoaded = true;
                // Callers check for null before showing, so this ad object is not shown again from
                // those paths.
                s.rewardedAd = null;
                break;
            }
            default: {
                SetWallpaperActivity s = activity;
                s.downloadPending = true;
                // Clearing it makes the video branch of the click handlers a no-op until a new ad
                // is stored.
                s.videoAd = null;
                break;
            }
        }
    }
}
