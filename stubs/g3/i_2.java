// Stands in for the User Messaging Platform's form presenter (obfuscated): b() loads the form and reports it.
package g3;

import consent.ConsentForm;

public final class i_2 {

    public final Object form;

    public i_2(Object form) {
        this.form = form;
    }

    public void b(T1.d_2 onLoaded, g.I_2 onFailed) {
        if (form instanceof ConsentForm) {
            onLoaded.onConsentFormLoadSuccess((ConsentForm) form);
        } else {
            onFailed.h(new P_2("No available form can be built.", 3).a());
        }
    }
}
