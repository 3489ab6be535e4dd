// Stands in for Play services' Task (its outcome only).
package tasks;

public final class TaskResult {

    public boolean canceled;
    public final Exception exception;

    public TaskResult(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return !canceled && exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
