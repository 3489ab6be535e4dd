// Stands in for Mobile Ads' request parcel factory (older SDK).
package c.d.b.b.f.a;

import android.content.Context;

public final class ak2 {

    public static fn2 a(Context context, fn2 request) {
        return request;
    }
}
