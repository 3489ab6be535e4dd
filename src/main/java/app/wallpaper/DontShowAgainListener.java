package app.wallpaper;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;

/**
 * Done handler: always stores dontshowagain so the rating dialog stays hidden from then on, then
 * closes it.
 */
public final class DontShowAgainListener implements View.OnClickListener {
    public final SetWallpaperActivity activity;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {

        // b_2.b holds the last rating set by RatingListener. r(activity) runs only at 4 or more.
        if (android.support.v4.media.session.b_2.b >= 4){
            android.support.v4.media.session.b_2.r(activity);
        }

        editor.putBoolean("dontshowagain", true);
        editor.apply();
        dialog.dismiss();

    }

    public DontShowAgainListener(SetWallpaperActivity activity, SharedPreferences.Editor editor, Dialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
    }
}
