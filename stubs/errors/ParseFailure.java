// Stands in for media3's ParserException.
package errors;

import java.io.IOException;

public class ParseFailure extends IOException {
    public ParseFailure(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Unlike media3's ParserException factory, this records no malformed-content flag or data
     * type.
     */
    public static ParseFailure malformed(String message, Throwable cause) {
        return new ParseFailure(message, cause);
    }
}
