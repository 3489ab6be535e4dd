// Stands in for Play services' tasks Continuation.
package tasks;

public interface TaskContinuation {

    Object then(TaskResult task);
}
