// Stands in for the User Messaging Platform's lazy provider under its clear name.
package consent;

import java.util.function.Supplier;

public final class LazyProvider extends g3.K_2 {

    public LazyProvider(Supplier<?> provider) {
        super(provider);
    }

    public Object get() {
        return a();
    }
}
