// Stands in for Gson's TypeAdapter.
package json;

import parsing.JsonTokenReader;

public interface TypeReader {
    Object read(JsonTokenReader reader);
}
