// Stands in for Kotlin's KotlinNullPointerException.
package results;

public class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }
}
