// Stands in for Guava CollectPreconditions (entry null checks).
package V3;

import java.util.Objects;

public final class q_2 {
    public static void c(Object key, Object value) {
        Objects.requireNonNull(key, "null key");
        Objects.requireNonNull(value, "null value");
    }
}
