// Stands in for Mobile Ads' AdRequest, built from its builder.
package ads;

import androidx.fragment.app.C_2;

public class AdRequest {

    public AdRequest(C_2 builder) {
    }
}
