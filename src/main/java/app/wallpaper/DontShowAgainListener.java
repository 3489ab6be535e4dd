package app.wallpaper;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;
import beltalix.top.anime.wallpaper.utils.AppUtils;

/**
 * Handles the Done button of the rating dialog. It may open the store page, then stores the
 * dontshowagain flag so that DownloadWallpaperTask skips the dialog on later downloads, and closes
 * the dialog.
 */
public final class DontShowAgainListener implements View.OnClickListener {
    public final SetWallpaperActivity activity;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {

        // AppUtils.lastRating holds the last rating set by RatingListener. The store page opens
        // only at 4 or more.
        if (AppUtils.lastRating >= 4){
            AppUtils.openStorePage(activity);
        }

        // apply() writes the flag asynchronously, and the dismissal does not wait for it.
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
