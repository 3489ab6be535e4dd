// Stands in for the failure listener of the User Messaging Platform's consent retry: the retry is over.
package compat;

import consent.ConsentState;

public final class CompatCallback implements T3.a_2 {

    public final int kind;
    public final ConsentState state;

    public CompatCallback(int kind, ConsentState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void d() {
        synchronized (state.lock) {
            state.retryInProgress = false;
        }
    }
}
