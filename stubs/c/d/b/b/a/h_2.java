// Stands in for Mobile Ads' AdView (older SDK): a plain view; a() loads it when it has a unit id.
package c.d.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

import c.d.b.b.f.a.hn2;

public final class h_2 extends FrameLayout {

    public final hn2 b = new hn2();
    public String adUnitId;
    public f_2 adSize;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void a(e_2 request) {
        b.h.loaded = adUnitId != null && !adUnitId.isEmpty();
    }
}
