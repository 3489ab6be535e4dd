// Stands in for androidx.core ContentInfoCompat (core 1.5+).
package viewcompat;

import contentinfo.PlatformContentInfo;

public final class ContentInfoWrapper {
    public final PlatformContentInfo compat;

    public ContentInfoWrapper(PlatformContentInfo compat) {
        this.compat = compat;
    }
}
