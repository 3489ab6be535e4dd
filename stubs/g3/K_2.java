// Stands in for the User Messaging Platform's lazy provider (obfuscated): a() gives the provided value, made once.
package g3;

import java.util.function.Supplier;

public class K_2 {

    public final Supplier<?> provider;
    public Object value;

    public K_2(Supplier<?> provider) {
        this.provider = provider;
    }

    public static K_2 b(Supplier<?> provider) {
        return new K_2(provider);
    }

    public synchronized Object a() {
        if (value == null) {
            value = provider.get();
        }
        return value;
    }
}
