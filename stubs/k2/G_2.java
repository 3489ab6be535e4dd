// Stands in for media3 Loader.Callback.
package k2;

import java.io.IOException;

public interface G_2 {
    void h(I_2 loadable, long elapsedMs, long durationMs);

    void R(I_2 loadable, long elapsedMs, long durationMs, boolean released);

    B1.f_2 u(I_2 loadable, IOException error, int errorCount);
}
