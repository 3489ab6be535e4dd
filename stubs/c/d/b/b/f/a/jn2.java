// Stands in for Mobile Ads' InterstitialAd delegate (older SDK); its ad manager (e) exists once a load started.
package c.d.b.b.f.a;

public final class jn2 {

    public ql2 e;
}
