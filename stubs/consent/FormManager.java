// Stands in for the User Messaging Platform's form loader under its clear names.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class FormManager extends g3.j_2 {

    public final AtomicReference<Object> loadedForm;
    public final AtomicReference<Object> current;
    public final BackgroundExecutor executor;

    public FormManager(AtomicReference<Object> form, g3.K_2 factory, g3.w_2 executor) {
        super(form, factory);
        loadedForm = form;
        current = form;
        this.executor = (BackgroundExecutor) executor;
    }
}
