// Stands in for media3's Loader.Callback.
package loading;

import java.io.IOException;

import retry.RetryAction;

public interface LoadCallback {
    void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs);

    void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released);

    RetryAction onLoadError(Loadable loadable, IOException error, int errorCount);
}
