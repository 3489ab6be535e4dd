// Stands in for Kotlin's Intrinsics (parameter checks, stack-trace clean-up).
package kotlinsupport;

import java.util.Arrays;

public final class Checks {
    /**
     * Unlike Kotlin, the message names no calling method and the stack trace is left uncleaned.
     */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static Throwable cleanStackTrace(Throwable throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int start = 0;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                start = i + 1;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, start, trace.length));
        return throwable;
    }
}
