// Stands in for Gson's JsonIOException.
package json;

public class JsonIoException extends RuntimeException {
    public JsonIoException(String message) {
        super(message);
    }
}
