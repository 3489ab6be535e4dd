// Stands in for Mobile Ads' AdRequest under a second name.
package ads;

import androidx.fragment.app.C_2;

public final class AdLoadRequest extends AdRequest {

    public AdLoadRequest(C_2 builder) {
        super(builder);
    }
}
