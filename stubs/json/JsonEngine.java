// Stands in for Gson.
package json;

public class JsonEngine {
}
