// Stands in for Mobile Ads' RewardedAd (obfuscated): loads when its unit id is not empty; when shown it reports shown, the reward, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import ads.AdContentCallback;
import ads.AdRequest;

public final class Yc {

    // The real ad keeps its full-screen callback in an inner holder (c.t); here the holder is the ad itself.
    public final Yc c = this;
    public AdContentCallback t;
    public final String adUnitId;

    public Yc(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, AdRequest request, A2.b_2 callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.b(new o2.j_2("Invalid ad unit id."));
        } else {
            callback.d(new Yc(adUnitId));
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
