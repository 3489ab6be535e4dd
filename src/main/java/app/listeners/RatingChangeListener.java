/*
 * Stores each new star rating on MainActivity and enables the submit button. A rating of exactly
 * five also opens the store page, saves dontshowagain and dismisses the dialog right away.
 */
package app.listeners;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;

import beltalix.top.anime.wallpaper.activity.MainActivity;
import beltalix.top.anime.wallpaper.utils.AppUtils;

/**
 * Star rating change handler of the rating dialog; enables the submit button.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final MainActivity activity;
    public final AppCompatButton submitButton;

    public RatingChangeListener(MainActivity activity, AppCompatButton submitButton) {
        this.activity = activity;
        this.submitButton = submitButton;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        MainActivity a = activity;
        a.rating = v;
        // Only exactly 5.0 takes this path. A rating such as 4.5 leaves the dialog open for the
        // submit button.
        if (v == 5.0f) {
            AppUtils.openStorePage(a);
            a.editor.putBoolean("dontshowagain", true);
            a.editor.apply();
            a.ratingDialog.dismiss();
        }
        View button = submitButton;
        // The button is enabled for every rating, including after the dialog has just been
        // dismissed.
        button.setAlpha(1.0f);
        button.setEnabled(true);
    }
}
