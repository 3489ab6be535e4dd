// Stands in for media3's Loader (its RETRY and DONT_RETRY actions).
package loading;

import retry.RetryAction;

public final class LoadScheduler {
    public static final RetryAction RETRY = new RetryAction(true);
    public static final RetryAction DONT_RETRY = new RetryAction(false);
}
