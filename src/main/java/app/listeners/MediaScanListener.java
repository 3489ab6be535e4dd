package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import beltalix.top.anime.wallpaper.activity.VideoActivity;
import app.wallpaper.DownloadWallpaperTask;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener
{

    public final int kind;

    public MediaScanListener(int kind)
    {
	this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri)
    {
	// Both kinds ignore the scanned path and URI. Only a constant is read.
	switch (kind)
	{
	    case 0:
		int k = VideoActivity.INIT_STATE;
		break;
		
	    default:
	int k2 = DownloadWallpaperTask.STATUS_NONE;
	break;
	}
    }

}
