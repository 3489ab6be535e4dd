/*
 * Click handler for the rate dialog's positive button. It stores the never-ask flag through the
 * editor it was given, closes the dialog and opens the store listing for this app's own package
 * name.
 */
package app.anime.wallpaper.core.listener;

import android.content.SharedPreferences;
import android.view.View;

import beltalix.top.anime.wallpaper.ui.MainActivity;

/** "Rate" on the rate dialog: never asks again and opens the store listing. */
public final class FollowRateDialogListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SharedPreferences.Editor editor;

    public FollowRateDialogListener(MainActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.putBoolean("dontshowagain", true);
        // commit writes synchronously, so the flag is saved before the dialog closes and the store
        // opens.
        editor.commit();
        activity.rateDialog.dismiss();
        activity.openStoreListing(activity.getPackageName());
    }
}
