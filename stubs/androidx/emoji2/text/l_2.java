// Stands in for the User Messaging Platform's posted privacy-options result: it reports a FormError by code.
package androidx.emoji2.text;

import app.listeners.ResultLogger;

public final class l_2 implements Runnable {

    public final ResultLogger listener;
    public final int code;

    public l_2(ResultLogger listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        String message = code == 1 ? "No consent information." : code == 2 ? "No valid response received yet."
                : code == 3 ? "Privacy options form is not required." : "Privacy options form is being loaded.";
        listener.logResult(new G0.b_2(code, message));
    }
}
