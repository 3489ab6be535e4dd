// Stands in for the User Messaging Platform's internal component under its clear names.
package consent;

import android.app.Application;
import android.content.Context;

public final class ConsentComponent extends g3.c_2 {

    public final Object consentStateProvider;
    public final Object formManagerProvider;
    public final Object executor;

    public ConsentComponent(Application app) {
        super(app);
        consentStateProvider = z;
        formManagerProvider = x;
        executor = v;
    }

    public static ConsentComponent get(Context context) {
        return (ConsentComponent) c(context);
    }
}
