// Stands in for a merged Mobile Ads / consent class: kind 19 is the AdRequest builder, kind 7 a provider of the consent form's web view holder, kind 8 the success listener of a consent retry.
package androidx.fragment.app;

import java.util.function.Supplier;

public final class C_2 implements Supplier<Object>, T3.b_2 {

    public final int kind;
    public final Object target;

    public C_2(int kind) {
        this(kind, null);
    }

    public C_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        return target;
    }

    @Override
    public void i() {
        consent.ConsentState state = (consent.ConsentState) target;
        synchronized (state.lock) {
            state.retryInProgress = false;
        }
    }
}
