/*
 * Builds the report text when a reason is picked. The submit button is enabled. For each of the
 * four known radio ids, the activity's reportMessage plus a quoted reason label is stored in
 * imageTitle, which ReportDialogListener puts in the e-mail body.
 */
package app.listeners;

import android.widget.Button;
import android.widget.RadioGroup;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;

/**
 * Report reason radio group change handler of SetWallpaperActivity.
 */
public final class ReportReasonListener implements RadioGroup.OnCheckedChangeListener {

    public final SetWallpaperActivity activity;
    public final Button submitButton;

    public ReportReasonListener(SetWallpaperActivity activity, Button submitButton) {
        this.activity = activity;
        this.submitButton = submitButton;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SetWallpaperActivity a = activity;
        a.getClass();
        // The button is enabled before the id check. An unknown id, or -1 when the group is
        // cleared, therefore still enables it while leaving imageTitle unchanged.
        submitButton.setEnabled(true);
        String message;
        switch (i) {
            case R.id.radioButtonReport1:
                // Each choice is rebuilt from reportMessage, so switching reasons replaces the
                // label instead of appending to the previous one.
                message = a.reportMessage + " 'Offensive'";
                break;
            case R.id.radioButtonReport2:
                message = a.reportMessage + " 'Not of Public Interest'";
                break;
            case R.id.radioButtonReport3:
                message = a.reportMessage + " 'Bad Quality'";
                break;
            case R.id.radioButtonReport4:
                message = a.reportMessage + " 'Soumis a droits d'auteur (Copyrighted)'";
                break;
            default:
                return;
        }
        a.imageTitle = message;
    }
}
