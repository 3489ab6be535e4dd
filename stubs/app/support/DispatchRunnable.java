// Stands in for the User Messaging Platform's consent-info update task under a clear name.
package app.support;

import android.app.Activity;

import adsconsent.ConsentRequestParams;

import androidx.fragment.app.C_2;

import compat.CompatCallback;

import consent.ConsentComponent;

public final class DispatchRunnable extends S0.o_2 {

    public DispatchRunnable(ConsentComponent component, Activity activity, ConsentRequestParams params, C_2 success, CompatCallback failure, int kind, boolean flag) {
        super(component, activity, params, success, failure, kind, flag);
    }
}
