// Stands in for an access-ordered LinkedHashMap subclass (a media3 key cache).
package datastruct;

import java.util.LinkedHashMap;

public class OrderedMap extends LinkedHashMap {
    public OrderedMap(int capacity, float loadFactor, boolean accessOrder) {
        super(capacity, loadFactor, accessOrder);
    }
}
