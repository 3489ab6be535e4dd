/*
 * Dismisses the activity's ad dialog, then shows an ad of the kind picked by the flag given at
 * construction. The video path needs a non-empty video id in the config and a non-null video ad.
 * The other path prefers the rewarded ad. Without one, it starts the image download and shows the
 * shared interstitial if its id is set. The video and rewarded ads receive an AdDismissCallback
 * whose mode matches the kind: 1 for video, 0 for rewarded.
 */
package app.listeners;

import android.view.View;

import holders.AdHolder;

import com.google.android.gms.internal.ads.Yc;
import com.google.android.gms.internal.ads.dd;

import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;
import beltalix.top.anime.wallpaper.model.AppConfig;

/**
 * Handles the ad choice button click: dismiss dialog and show video or rewarded/interstitial ad.
 */
public final class AdChoiceClickListener implements View.OnClickListener {

    public final SetWallpaperActivity activity;
    public final boolean showVideoAd;

    public AdChoiceClickListener(SetWallpaperActivity activity, boolean showVideoAd) {
        this.activity = activity;
        this.showVideoAd = showVideoAd;
    }

    @Override
    public final void onClick(View v) {
        SetWallpaperActivity a = activity;
        a.adDialog.dismiss();
        if (showVideoAd) {
            AppConfig appConfig = a.appConfig;
            if (appConfig != null && !appConfig.getVideoId().isEmpty()) {
                Yc ycVar = a.videoAd;
                if (ycVar != null) {
                    ycVar.b(a, new AdDismissCallback(a, 1));
                }
            }
        } else {
            dd rewarded = a.rewardedAd;
            if (rewarded != null) {
                rewarded.b(a, new AdDismissCallback(a, 0));
            } else {
                a.downloadImage();
                AppConfig appConfig = a.appConfig;
                if (appConfig != null && !appConfig.getInterstitialId().isEmpty()) {
                    A2.a_2 interstitialAd = AdHolder.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.b(a);
                    }
                }
            }
        }
    }
}
