/*
 * Handles clicks in VideoActivity, with action choosing the behaviour: 0 restarts the download, 1
 * acts like Back, and any other value prepares the saved video file, falling back to the image if
 * that fails.
 */
package app.listeners;

import callbacks.ImageLoadTarget;

import android.app.ProgressDialog;
import android.view.View;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.VideoActivity;

public final class VideoClickListener implements View.OnClickListener
{

    public final int action;
    public final VideoActivity activity;

    public VideoClickListener(VideoActivity activity, int action)
    {
	this.action = action;
	this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {

	VideoActivity activity = this.activity;
	switch (action)
	{
	    case 0:
		activity.resetProgress();
		activity.startDownload();
		break;
		
	    case 1:
		activity.onBackPressed();
		break;
		
	    default:
		if (!activity.isFinishing())
		{
		    String msg = activity.getString(R.string.wallpaper_progressbar);
		    // The dialog is created on the first such click and reused on later clicks.
		    if (activity.progressDialog == null)
		    {
			activity.progressDialog = new ProgressDialog(activity);
		    }
		    activity.progressDialog.setMessage(msg);
		    activity.progressDialog.show();
		
		}
		try
		{
		    // The path is the app's external files directory plus file.mp4, the same path the
		    // fallback below passes on.
		    activity.prepareVideo(activity.getExternalFilesDir(null) + File.separator + "file.mp4", false);
		} catch (IOException e)
		{

		    // The flag makes WallpaperTask type 1 finish through VideoLiveWallpaper.setAsWallpaper
		    // instead of applyVideoWallpaper. The wallpaper image is then fetched with Picasso for
		    // the same file path.
		    activity.fallbackToImage = true;
		    String str = activity.getExternalFilesDir(null) + File.separator + "file.mp4";
		    Picasso.with(activity).load(activity.wallpaper.getImage()).into(
			    new ImageLoadTarget(activity, str, 11, false));
		    e.printStackTrace();
		}
	}
    }



}
