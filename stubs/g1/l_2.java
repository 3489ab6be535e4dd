// Stands in for the User Messaging Platform's instance provider (obfuscated): it provides the value it holds.
package g1;

import java.util.function.Supplier;

public final class l_2 implements Supplier<Object> {

    public final int kind;
    public final Object value;

    public l_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
