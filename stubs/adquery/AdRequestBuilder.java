// Stands in for a Mobile Ads internal request builder; its pending request resolves to a future.
package adquery;

import android.content.Context;
import android.os.Bundle;

import futures.AdFuture;

public final class AdRequestBuilder {

    public Context context;
    // The real request object holds a pending part; here both are the builder itself.
    public final AdRequestBuilder pending = this;

    public AdRequestBuilder createRequest(Context context, Object a, String format, Object b, Object c, int d, Object e, Bundle extras, Object f) {
        return this;
    }

    public Object resolve() {
        return new AdFuture();
    }
}
