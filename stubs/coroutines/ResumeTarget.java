// Stands in for Kotlin's Continuation.
package coroutines;

public interface ResumeTarget {
    void resumeWith(Object result);
}
