// Stands in for Mobile Ads' open-measurement session service: L() starts a session, x maps ids to sessions.
package F2;

import java.util.HashMap;

public final class i_2 {

    public final Object x = new HashMap<String, Object>();

    public static void L(i_2 service, String sessionId) {
        ((HashMap<String, Object>) service.x).put(sessionId, new com.google.android.gms.internal.ads.As());
    }
}
