/*
 * Reacts to every rating bar change. A 5-star rating opens the store page, sets dontshowagain and
 * closes the dialog straight away. Any rating enables the Done button that was disabled when the
 * dialog was built.
 */
package app.wallpaper;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;

import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;
import beltalix.top.anime.wallpaper.utils.AppUtils;

/**
 * Every rating change is stored in AppUtils.lastRating, which DontShowAgainListener reads when
 * Done is pressed.
 */
public final class RatingListener implements RatingBar.OnRatingBarChangeListener {
    public final SetWallpaperActivity activity;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;
    public final AppCompatButton button;

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        AppUtils.lastRating = rating;
        // Below 5 the dialog stays open and the choice is left to Done, where a rating of 4 or
        // more still opens the store page.
        if (AppUtils.lastRating == 5) {

            AppUtils.openStorePage(activity);

            editor.putBoolean("dontshowagain", true);
            editor.apply();
            dialog.dismiss();

        }
        button.setAlpha(1);
        button.setEnabled(true);
    }

    public RatingListener(SetWallpaperActivity activity, SharedPreferences.Editor editor, Dialog dialog, AppCompatButton button) {
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
        this.button = button;
    }
}
