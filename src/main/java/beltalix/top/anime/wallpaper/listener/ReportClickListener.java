/*
 * Builds a mail intent to the report address, with a fixed subject and the activity's prepared
 * report text as body, and passes it to the system chooser.
 */
package beltalix.top.anime.wallpaper.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.ui.ImageActivity;

/** Reports the image by mail: the text names the image id and its anime. */
public final class ReportClickListener implements View.OnClickListener {
    public final ImageActivity activity;

    public ReportClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ACTION_SENDTO with a mailto: URI limits the targets to apps that handle mail addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.report_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.report_subject));
        intent.putExtra(Intent.EXTRA_TEXT, activity.reportText);
        // The chooser asks the user which app to use each time, instead of going straight to a
        // saved default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.report_subject)));
    }
}
