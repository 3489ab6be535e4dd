// Stands in for the User Messaging Platform's ConsentInformation under its clear names.
package consent;

import adsconsent.ConsentRequestParams;

public final class ConsentState extends g3.Q_2 {

    public final Object lock = d;
    public final ConsentComponent component;
    public ConsentRequestParams requestParams;
    public boolean retryInProgress;
    public FormManager formLoader;

    public ConsentState(ConsentComponent component) {
        super(component);
        this.component = component;
    }

    /**
     * Here from consent status; the library reads the update response.
     */
    public int getRequirementStatus() {
        return b();
    }

    public boolean isUpdateCalled() {
        synchronized (lock) {
            return f;
        }
    }
}
