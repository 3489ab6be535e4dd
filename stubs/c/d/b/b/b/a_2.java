// Stands in for Mobile Ads' internal warning logger (older SDK).
package c.d.b.b.b;

import android.util.Log;

public final class a_2 {

    public static void H2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
