/*
 * Handles dialog button clicks by a mode fixed at construction, casting target to the type that
 * mode expects. Mode 0 opens the system details screen for this app's package from a
 * SetWallpaperActivity. Any mode above 2 does the same from a VideoActivity. Modes 1 and 2 reach a
 * SetWallpaperActivity through an AdEventHandler and repeat the two ad paths of
 * AdChoiceClickListener: the video ad, or the rewarded ad with download and interstitial as the
 * fallback.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import holders.AdHolder;

import com.google.android.gms.internal.ads.Yc;
import com.google.android.gms.internal.ads.dd;

import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;
import beltalix.top.anime.wallpaper.activity.VideoActivity;
import beltalix.top.anime.wallpaper.model.AppConfig;

/**
 * Multi-mode DialogInterface.OnClickListener.
 * Mode 0 and other modes: open the app details settings.
 * Mode 1: show the video ad.
 * Mode 2: show the rewarded ad, or download and show the interstitial ad.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * Mode 0 needs a SetWallpaperActivity, modes 1 and 2 an AdEventHandler, and other modes a
     * VideoActivity.
     */
    public final Object target;

    public DialogActionListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                Context context = (SetWallpaperActivity) target;
                context.getClass();
                Intent intent = new Intent();
                // The joined action equals Settings.ACTION_APPLICATION_DETAILS_SETTINGS. The
                // package URI set next chooses which app's page opens.
                intent.setAction("android.settings."
                        + ("APPLICATION_" + "DETAILS_SETTINGS"));
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                break;
            }
            case 1: {
                AdEventHandler handler = (AdEventHandler) target;
                handler.getClass();
                // In mode 1 the handler's target is the activity itself. In mode 2 it is a
                // WallpaperLoadCallback whose activity field is used. The handler must therefore
                // have been built with the target that matches the mode.
                SetWallpaperActivity a = (SetWallpaperActivity) handler.target;
                AppConfig appConfig = a.appConfig;
                if (appConfig != null && !appConfig.getVideoId().isEmpty()) {
                    Yc ycVar = a.videoAd;
                    if (ycVar != null) {
                        // Mode 1 on the callback makes a dismissal set downloadPending and clear
                        // videoAd.
                        ycVar.b(a, new AdDismissCallback(a, 1));
                    }
                }
                break;
            }
            case 2: {
                SetWallpaperActivity a = ((WallpaperLoadCallback) ((AdEventHandler) target).target).activity;
                dd rewarded = a.rewardedAd;
                if (rewarded != null) {
                    rewarded.b(a, new AdDismissCallback(a, 0));
                } else {
                    // Without a rewarded ad the download starts immediately. The interstitial is
                    // then shown only when its id is non-empty and the shared instance is
                    // non-null.
                    a.downloadImage();
                    AppConfig appConfig = a.appConfig;
                    if (appConfig != null && !appConfig.getInterstitialId().isEmpty()) {
                        A2.a_2 interstitialAd = AdHolder.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.b(a);
                        }
                    }
                }
                break;
            }
            // Same intent as mode 0, but started from a VideoActivity.
            default: { // VideoActivity
                Context context = (VideoActivity) target;
                context.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings."
                        + ("APPLICATION_" + "DETAILS_SETTINGS"));
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                break;
            }
        }
    }
}
