// Stands in for Mobile Ads' InterstitialAd (obfuscated): b(activity) shows it.
package A2;

import android.app.Activity;

public class a_2 {

    public final String adUnitId;
    public int shown;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(Activity activity) {
        shown++;
    }
}
