// Stands in for Mobile Ads' AdRequest and its Builder (a_2, a() = build) (older SDK).
package c.d.b.b.a;

import c.d.b.b.f.a.fn2;

public final class e_2 {

    public final fn2 a = new fn2();

    public static final class a_2 {

        public e_2 a() {
            return new e_2();
        }
    }
}
