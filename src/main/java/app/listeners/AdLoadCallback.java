/*
 * Keeps SetWallpaperActivity.videoAd in step with the outcome of a video ad load: a failure clears
 * it and a success stores the delivered object.
 */
package app.listeners;

import com.google.android.gms.internal.ads.Yc;

import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;

/**
 * Load callback of the video ad in SetWallpaperActivity.
 */
public final class AdLoadCallback extends A2.b_2 {

    public final SetWallpaperActivity activity;

    public AdLoadCallback(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(o2.j_2 error) {
        activity.videoAd = null;
    }

    @Override
    public final void d(Object videoObj) {
        Yc yc = (Yc) videoObj;
        SetWallpaperActivity a = activity;
        a.videoAd = yc;
        // A non-null ad gets an AdEventHandler in mode 0, set into its c.t field. A null result is
        // still stored but gets no handler.
        if (yc != null) {
            AdEventHandler handler = new AdEventHandler(0, a);
            yc.c.t = handler;
        }
    }
}
