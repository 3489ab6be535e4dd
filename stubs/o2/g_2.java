// Stands in for Mobile Ads' BaseAdView (obfuscated): a plain view; a() destroys, c() pauses, d() resumes.
package o2;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {

    public boolean paused;
    public boolean destroyed;

    public g_2(Context context) {
        super(context);
    }

    public void a() {
        destroyed = true;
    }

    public void c() {
        paused = true;
    }

    public void d() {
        paused = false;
    }
}
