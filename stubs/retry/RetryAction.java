// Stands in for media3's Loader.LoadErrorAction.
package retry;

public final class RetryAction {
    public final boolean retry;

    public RetryAction(boolean retry) {
        this.retry = retry;
    }
}
