/*
 * Posted to the UI thread after each read of a download. It shows the share of duration bytes
 * received so far, both on the progress bar and as a percent label.
 */
package app.listeners;

import android.widget.TextView;

import beltalix.top.anime.wallpaper.activity.VideoActivity;

public final class ProgressUpdater implements Runnable
{

    public final VideoActivity activity;
    public final long duration;

    public ProgressUpdater(VideoActivity activity, long duration)
    {
	this.activity = activity;
	this.duration = duration;
    }

    @Override
    public final void run()
    {
	// duration must be non-zero. For example, 2048 bytes of 8192 gives 204800 / 8192 = 25, shown
	// as 25%.
	activity.progressBar.setProgress((int) (activity.downloadedBytes * 100L / duration));
	TextView textView = activity.progressText;
	StringBuilder builder = new StringBuilder().append((int) (activity.downloadedBytes * 100L / duration));
	builder.append("%");
	textView.setText(builder.toString());
    }

}
