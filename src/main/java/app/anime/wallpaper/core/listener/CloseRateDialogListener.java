package app.anime.wallpaper.core.listener;

import android.view.View;

import beltalix.top.anime.wallpaper.ui.MainActivity;

/** "Later" on the rate dialog: it closes, and the counters let it come back on a later launch. */
public final class CloseRateDialogListener implements View.OnClickListener {
    public final MainActivity activity;

    public CloseRateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
    }
}
