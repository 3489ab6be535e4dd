// Stands in for Mobile Ads' wrapper of a RewardedAdLoadCallback (older SDK).
package c.d.b.b.f.a;

import c.d.b.b.a.b0.d_2;

public final class vi {

    public final d_2 callback;

    public vi(d_2 callback) {
        this.callback = callback;
    }
}
