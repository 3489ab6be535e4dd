// Stands in for Mobile Ads' AdView delegate (older SDK) holding its ad manager (h).
package c.d.b.b.f.a;

public final class hn2 {

    public final ql2 h = new ql2();
}
