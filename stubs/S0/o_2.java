// Stands in for the User Messaging Platform's consent-info update task (obfuscated): it sets the consent status at once (Q_2.nextStatus), readies the form when consent is required, and calls the success listener.
package S0;

import android.app.Activity;

import consent.ConsentForm;

public class o_2 implements Runnable {

    public final g3.c_2 component;
    public final Activity activity;
    public final T3.b_2 success;
    public final T3.a_2 failure;

    public o_2(g3.c_2 component, Activity activity, n4.e params, T3.b_2 success, T3.a_2 failure, int kind, boolean flag) {
        this.component = component;
        this.activity = activity;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        g3.Q_2 info = (g3.Q_2) ((g3.K_2) component.z).a();
        g3.j_2 formLoader = (g3.j_2) ((g3.K_2) component.x).a();
        synchronized (info.d) {
            info.f = true;
            info.status = g3.Q_2.nextStatus;
        }
        formLoader.c.set(info.status == 1 ? null : new ConsentForm());
        success.i();
    }
}
