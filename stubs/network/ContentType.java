// Stands in for okhttp's MediaType (params = its private name/value array).
package network;

public final class ContentType {
    public String[] params = new String[0];
}
