// Stands in for Mobile Ads' InterstitialAd (older SDK): b = set unit id, a = load (when the id is not empty), d = show.
package c.d.b.b.a;

import android.content.Context;

import c.d.b.b.f.a.jn2;
import c.d.b.b.f.a.ql2;

public final class l {

    public final jn2 a = new jn2();
    public String adUnitId;
    public int shown;

    public l(Context context) {
    }

    public void b(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(e_2 request) {
        a.e = new ql2();
        a.e.loaded = adUnitId != null && !adUnitId.isEmpty();
    }

    public void d() {
        shown++;
    }
}
