// Stands in for a merged class: kind 16 is the User Messaging Platform's form-load success listener (it shows the form to the activity with the dismissed listener), kind 17 the form bridge callback; the EditText constructor is the emoji edit-text helper role.
package T1;

import android.app.Activity;
import android.widget.EditText;

import app.listeners.ResultLogger;

import consent.ConsentForm;

public final class d_2 {

    public final int kind;
    public final Object a;
    public final Object b;

    public d_2(EditText editText) {
        this(27, editText, null);
    }

    public d_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    public void onConsentFormLoadSuccess(ConsentForm form) {
        form.show((Activity) a, (ResultLogger) b);
    }
}
