// Stands in for Mobile Ads' wrapper of a RewardedAdCallback (older SDK).
package c.d.b.b.f.a;

import c.d.b.b.a.b0.c_2;

public final class ri {

    public final c_2 callback;

    public ri(c_2 callback) {
        this.callback = callback;
    }
}
