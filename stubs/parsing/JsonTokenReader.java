// Stands in for Gson's JsonReader (peek() gives the token's ordinal + 1; 10 = END_DOCUMENT).
package parsing;

import java.io.Reader;

public class JsonTokenReader {
    public final Reader in;
    public int token = 10;

    public JsonTokenReader(Reader in) {
        this.in = in;
    }

    public int peek() {
        return token;
    }
}
