package app.anime.wallpaper.core.listener;

import android.view.View;

import beltalix.top.anime.wallpaper.ui.SplashActivity;

/** Licence accepted: the acceptance is stored, so the dialog is not shown again, and the splash goes on. */
public final class AcceptLicenseListener implements View.OnClickListener {
    public final SplashActivity activity;

    public AcceptLicenseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.preferencesEditor = activity.preferences.edit();
        activity.preferencesEditor.putInt("license", 1).apply();
        activity.licenseDialog.dismiss();
        activity.loadAnimeList();
    }
}
