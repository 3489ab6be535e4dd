/*
 * Handles clicks on SetWallpaperActivity's two dialogs by mode, dismissing the ad dialog or the
 * report dialog. For any mode above 1 it then builds a mailto URI from a string resource address,
 * a fixed subject and the activity's imageTitle. ReportReasonListener fills imageTitle with the
 * chosen reason.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;

/**
 * Multi-mode OnClickListener for SetWallpaperActivity.
 * Mode 0: dismiss the ad dialog.
 * Mode 1: dismiss the report dialog.
 * Other modes: dismiss the report dialog and send the report by e-mail.
 */
public final class ReportDialogListener implements View.OnClickListener {

    public final int mode;
    public final SetWallpaperActivity activity;

    public ReportDialogListener(SetWallpaperActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.adDialog.dismiss();
                break;
            }
            case 1: {
                activity.reportDialog.dismiss();
                break;
            }
            default: {
                SetWallpaperActivity a = activity;
                a.reportDialog.dismiss();
                // If no app handles the mailto intent, ActivityNotFoundException is caught and
                // ignored, so the click only closes the dialog.
                try {
                    String email = a.getString(R.string.e_email_report);
                    // Subject and body go through Uri.encode so that spaces and quotes in the
                    // report text survive the query string. The address itself is not encoded.
                    String append = "mailto:" + email
                            + "?&subject=" + Uri.encode("Report content")
                            + "&body=" + Uri.encode(a.imageTitle);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(append));
                    a.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                break;
            }
        }
    }
}
