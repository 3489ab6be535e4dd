// Stands in for the User Messaging Platform's ConsentForm: show() counts the showing and reports dismissal.
package consent;

import android.app.Activity;

import app.listeners.ResultLogger;

public final class ConsentForm extends g3.k_2 {

    public int shown;

    public void show(Activity activity, ResultLogger dismissedListener) {
        shown++;
        dismissedListener.logResult(null);
    }
}
