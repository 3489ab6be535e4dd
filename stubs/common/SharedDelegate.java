// Stands in for a merged class: Play services' app-set id fallback client (requestTask) and androidx core's InputContentInfoCompat base implementation (the Uri constructor).
package common;

import android.content.ClipDescription;
import android.net.Uri;

import tasks.TaskResult;

public final class SharedDelegate {

    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public SharedDelegate(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }

    public Object requestTask() {
        return new TaskResult(null);
    }
}
