package app.wallpaper;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;

import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;

/**
 * Every rating change is stored in b_2.b, which DontShowAgainListener reads when Done is pressed.
 */
public final class RatingListener implements RatingBar.OnRatingBarChangeListener {
    public final SetWallpaperActivity activity;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;
    public final AppCompatButton button;

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        android.support.v4.media.session.b_2.b = rating;
        // Only a full 5 opts out and closes at once. Lower ratings wait for Done.
        if (android.support.v4.media.session.b_2.b == 5) {

            android.support.v4.media.session.b_2.r(activity);

            editor.putBoolean("dontshowagain", true);
            editor.apply();
            dialog.dismiss();

        }
        // Runs for every change, even one that just dismissed the dialog.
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
