// Stands in for the User Messaging Platform's form loader (obfuscated): c holds the form the last consent update made ready, a the provider of the form factory.
package g3;

import java.util.concurrent.atomic.AtomicReference;

public class j_2 {

    public final AtomicReference<Object> c;
    public final K_2 a;

    public j_2(AtomicReference<Object> c, K_2 a) {
        this.c = c;
        this.a = a;
    }
}
