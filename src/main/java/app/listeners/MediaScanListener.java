package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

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
	// Both kinds ignore the scanned path and URI.
    }

}
