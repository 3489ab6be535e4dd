// Stands in for a Mobile Ads internal utility: r() opens a URL in a viewer.
package y2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class E_2 {

    public static void r(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
