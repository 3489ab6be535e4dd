// Stands in for Mobile Ads' internal singleton of services (C); c is its utility.
package u2;

import y2.E_2;

public final class h {

    public static final h C = new h();

    public final E_2 c = new E_2();
}
