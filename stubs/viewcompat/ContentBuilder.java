// Stands in for androidx.core ContentInfoCompat.BuilderCompat (core 1.5+).
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setExtras(Bundle extras);

    void setFlags(int flags);

    void setLinkUri(Uri uri);

    ContentInfoWrapper build();
}
