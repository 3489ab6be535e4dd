// Stands in for the User Messaging Platform's form providers (obfuscated): kind 4 provides the presenter of the form held by its fifth argument; kind 5 is the form bridge, which provides nothing here.
package v2;

import java.util.function.Supplier;

public final class o_2 implements Supplier<Object> {

    public final int kind;
    public final Object formHolder;

    public o_2(Object app, Object webView, Object a, Object b, Object formHolder, Object callback, int kind) {
        this.kind = kind;
        this.formHolder = formHolder;
    }

    @Override
    public Object get() {
        if (kind == 4) {
            return new g3.i_2(((g1.l_2) formHolder).get());
        }
        return null;
    }
}
