/*
 * Serves MainActivity in two roles. It names the pager's tabs from the activity's tabTitles array.
 * It also reacts to the interface callbacks d() and i(). d() refreshes the menu items when the
 * consent manager's b() returns 3. i() fetches a form, wires the objects that present it, and asks
 * for it to load, reporting success or failure through callbacks that share one logging
 * ResultLogger.
 */
package app.listeners;

import androidx.fragment.app.C_2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import g.I_2;

import g3.K_2;
import g3.P_2;
import g3.Q_2;
import g3.x_2;

import beltalix.top.anime.wallpaper.activity.MainActivity;

/**
 * Consent callbacks for MainActivity, and the tab titles of its pager.
 */
public final class ConsentFormLoader implements T3.b_2, T3.a_2, TabLayoutMediator.TabConfigurationStrategy {

    public final MainActivity activity;

    public ConsentFormLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes tabTitles directly. The array needs at least as many entries as the
        // pager has tabs, or this throws ArrayIndexOutOfBoundsException.
        tab.setText(activity.tabTitles[position]);
    }

    @Override
    public void d() {
        MainActivity a = activity;
        if (a.consentManager.b() == 3) {
            a.updateMenuItems();
        }
    }

    @Override
    public void i() {
        MainActivity a = activity;
        // Mode 1 makes the logger write any non-null error to the log. The same instance goes to
        // both the success and the failure callbacks.
        ResultLogger loggerError = new ResultLogger(1);

        // Returns without building anything when the flag read through component z's holder is
        // set.
        if (((Q_2) ((K_2) g3.c_2.c(a).z).a()).a()) {
            return;
        }

        g3.j_2 formLoader = (g3.j_2) ((K_2) g3.c_2.c(a).x).a();
        x_2.a();
        T1.d_2 onFormLoaded = new T1.d_2(16, a, loggerError);
        I_2 onFormFailed = new I_2(2, loggerError);
        formLoader.getClass();
        x_2.a();
        g3.k_2 form = (g3.k_2) formLoader.c.get();
        // With no form available, the failure callback receives an error carrying the message
        // shown, and the method stops before any wiring.
        if (form == null) {
            onFormFailed.h(new P_2("No available form can be built.", 3).a());
            return;
        }

        g3.d_2 formFactory = (g3.d_2) formLoader.a.a();
        formFactory.getClass();
        g3.c_2 component = formFactory.a;
        g1.l_2 appHolder = (g1.l_2) component.u;
        K_2 webViewHolder = K_2.b(new C_2(7, appHolder));
        g1.l_2 formHolder = new g1.l_2(3, form);
        I_2 delegate = new I_2(3, false);
        g1.l_2 sameAppHolder;
        K_2 sharedHolder;
        // sameAppHolder and sharedHolder are captured here so that the second v2.o_2 below is
        // built from the same component fields as this one.
        v2.o_2 formBridge = new v2.o_2(sameAppHolder = (g1.l_2) component.u,
                webViewHolder,
                (K_2) component.y,
                (g3.a_2) component.A,
                delegate,
                sharedHolder = (K_2) component.v,
                5);
        T1.d_2 bridgeCallback = new T1.d_2(17, webViewHolder, formBridge);
        K_2 presenterHolder = K_2.b(new v2.o_2(sameAppHolder,
                (K_2) component.w,
                webViewHolder,
                sharedHolder,
                formHolder,
                bridgeCallback,
                4));
        // The delegate takes its holder only once; a holder already present throws
        // IllegalStateException. The load request goes through the delegate only after the holder
        // is set.
        if ((K_2) delegate.u != null) {
            throw new IllegalStateException();
        }
        delegate.u = presenterHolder;
        ((g3.i_2) delegate.a()).b(onFormLoaded, onFormFailed);
    }
}
