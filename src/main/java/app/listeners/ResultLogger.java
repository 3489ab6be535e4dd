/*
 * logResult does nothing in mode 0. Any other mode writes a non-null result as a, then ": ", then
 * b, at warning level under the tag ContentValues, and ignores null.
 */
package app.listeners;

import android.util.Log;

/**
 * Multi-mode result callback; mode 1 logs a non-null error.
 */
public final class ResultLogger {

    public final int mode;

    public ResultLogger(int mode) {
        this.mode = mode;
    }

    public final void logResult(G0.b_2 result) {
        switch (mode) {
            case 0: {
                break;
            }
            default: {
                if (result != null) {
                    Log.w("ContentValues", result.a + ": " + result.b);
                }
                break;
            }
        }
    }
}
