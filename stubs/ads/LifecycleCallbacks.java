// Stands in for Mobile Ads' BaseAdView lifecycle under its real member names (destroy/pause/resume).
package ads;

import android.content.Context;

public abstract class LifecycleCallbacks extends o2.g_2 {

    public LifecycleCallbacks(Context context) {
        super(context);
    }

    public void destroy() {
        a();
    }

    public void pause() {
        c();
    }

    public void resume() {
        d();
    }
}
