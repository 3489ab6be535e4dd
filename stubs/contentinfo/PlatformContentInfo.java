// Stands in for androidx.core ContentInfoCompat.Compat31Impl.
package contentinfo;

import android.view.ContentInfo;

public final class PlatformContentInfo {
    public final ContentInfo info;

    public PlatformContentInfo(ContentInfo info) {
        // Null is kept here, unlike androidx.core, which throws on null.
        this.info = info;
    }
}
