// Stands in for Mobile Ads' RewardedInterstitialAd (obfuscated): loads when its unit id is not empty; when shown it reports shown, the reward, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import ads.AdContentCallback;
import ads.AdLoadError;
import ads.AdRequest;

import rewarded.RewardedLoadCallback;

public final class dd {

    // The real ad keeps its full-screen callback in an inner holder (c.t); here the holder is the ad itself.
    public final dd c = this;
    public AdContentCallback t;
    public final String adUnitId;

    public dd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, AdRequest request, RewardedLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onLoadFailed(new AdLoadError("Invalid ad unit id."));
        } else {
            callback.onLoaded(new dd(adUnitId));
        }
    }

    public void b(Activity activity, o2.m_2 rewardListener) {
        AdContentCallback callback = t;
        if (callback != null) {
            callback.onAdOpened();
        }
        rewardListener.b();
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
