// Stands in for Play services' main-thread precondition check.
package checks;

import android.os.Looper;

public final class ThreadChecks {

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
