// Stands in for merged User Messaging Platform classes: kind 2 is the form-load failure listener (h reports the error to its ResultLogger), kind 3 a delegate provider whose target u is set later.
package g;

import app.listeners.ResultLogger;

public final class I_2 {

    public final int kind;
    public Object u;

    public I_2(int kind, Object target) {
        this.kind = kind;
        if (kind == 2) {
            u = target;
        }
    }

    public void h(G0.b_2 error) {
        ((ResultLogger) u).logResult(error);
    }

    public Object a() {
        return ((g3.K_2) u).a();
    }
}
