// Stands in for androidx.webkit's JavaScriptReplyProxyImpl factory (the peer created for a reply proxy).
package F2;

import java.util.concurrent.Callable;

import app.compat.CornerTreatment;

public final class v_2 implements Callable<Object> {
    public final int kind;
    public final Object proxy;

    public v_2(int kind, Object proxy) {
        this.kind = kind;
        this.proxy = proxy;
    }

    @Override
    public Object call() {
        return new CornerTreatment();
    }
}
