package app.anime.wallpaper.core.listener;

import android.view.View;

import beltalix.top.anime.wallpaper.ui.SplashActivity;

/** Licence declined: nothing is stored and the app is left. */
public final class DeclineLicenseListener implements View.OnClickListener {
    public final SplashActivity activity;

    public DeclineLicenseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.licenseDialog.dismiss();
        activity.finish();
    }
}
