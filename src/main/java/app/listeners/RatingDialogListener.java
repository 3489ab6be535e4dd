package app.listeners;

import android.view.View;

import beltalix.top.anime.wallpaper.activity.MainActivity;
import beltalix.top.anime.wallpaper.utils.AppUtils;

/**
 * Multi-mode OnClickListener for the rating dialog in MainActivity.
 * Mode 0: dismiss.
 * Other modes: handle the chosen rating, remember not to ask again and dismiss.
 */
public final class RatingDialogListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;

    /**
     * Mode 0 only dismisses. Every other mode records the rating choice and dismisses.
     */
    public RatingDialogListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.ratingDialog.dismiss();
                break;
            }
            default: {
                MainActivity a = activity;
                // Four stars or more also open the store page. Lower ratings only set the flag and
                // dismiss.
                if (a.rating >= 4.0f) {
                    AppUtils.openStorePage(a);
                }
                // The flag is written for every rating, low ones included.
                a.editor.putBoolean("dontshowagain", true);
                a.editor.apply();
                a.ratingDialog.dismiss();
                break;
            }
        }
    }
}
