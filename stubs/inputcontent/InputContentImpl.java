// Stands in for androidx.core InputContentInfoCompat's API 25 implementation.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Unlike the androidx class, this exposes only the wrapped InputContentInfo, with no forwarding
 * getters or permission calls.
 */
public final class InputContentImpl {
    public final InputContentInfo info;

    public InputContentImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
