// Stands in for Mobile Ads' RewardedAd (older SDK); its implementation is a.
package c.d.b.b.a.b0;

import android.content.Context;

import c.d.b.b.f.a.pi;

public final class b_2 {

    public final pi a;

    public b_2(Context context, String adUnitId) {
        a = new pi(context, adUnitId);
    }
}
