// Stands in for the User Messaging Platform's internal component (obfuscated): one per application, it holds the providers of the consent information (z), the form loader (x), the app (u), the executor (v) and the form's other parts (y, A, w).
package g3;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import consent.ConsentComponent;
import consent.ConsentState;
import consent.FormManager;
import consent.LazyProvider;

public class c_2 {

    public static ConsentComponent instance;

    public final Application app;
    public Object z;
    public Object x;
    public Object u;
    public Object v;
    public Object y;
    public Object A;
    public Object w;

    public c_2(Application app) {
        this.app = app;
        u = new g1.l_2(0, app);
        v = new consent.BackgroundExecutor();
        y = new K_2(() -> null);
        w = new K_2(() -> null);
        ConsentState state = new ConsentState((ConsentComponent) this);
        z = new LazyProvider(() -> state);
        FormManager formManager = new FormManager(new AtomicReference<>(), new K_2(() -> new d_2(this)), (w_2) v);
        state.formLoader = formManager;
        x = new LazyProvider(() -> formManager);
    }

    // A new application (each Robolectric test has its own) gets a new component.
    public static synchronized c_2 c(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new ConsentComponent(app);
        }
        return instance;
    }
}
