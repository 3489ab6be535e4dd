// Stands in for Mobile Ads' AdView: a banner for one ad unit id.
package ads;

import android.content.Context;

public final class LifecycleHandler extends LifecycleCallbacks {

    public final String adUnitId;

    public LifecycleHandler(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }
}
