// Stands in for Guava CompactHashMap.
package V3;

import java.util.HashMap;

public class v_2 extends HashMap {
}
