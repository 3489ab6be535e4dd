/*
 * Routes ad lifecycle callbacks to one of three handlers chosen by kind. Kind 0 serves the video
 * ad held by SetWallpaperActivity, and kind 1 serves the rewarded ad installed by
 * WallpaperLoadCallback. Any other kind forwards close and open events to a remote listener
 * reached through the target's u field, and logs a warning if that call throws RemoteException.
 * Each branch casts target without checking, so the kind given to the constructor must match the
 * runtime type of target.
 */
package app.listeners;

import checks.ThreadChecks;

import android.app.AlertDialog;
import android.os.RemoteException;

import androidx.fragment.app.C_2;

import adlog.AdLogger;
import ads.AdContentCallback;
import ads.AdLoadRequest;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Xa;
import com.google.android.gms.internal.ads.Yc;
import com.google.android.gms.internal.ads.ar;

import mediation.AdapterListener;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;

public final class AdEventHandler extends AdContentCallback
{

    /**
     * Chosen once at construction and read by every callback; the adapter constructor fixes it at
     * 2.
     */
    public final int kind;
    /**
     * Kind 0 expects a SetWallpaperActivity and kind 1 a WallpaperLoadCallback; other kinds expect
     * an object castable to ar.
     */
    public final Object target;

    public AdEventHandler(int kind, Object target)
    {
	super();
	this.kind = kind;
	this.target = target;
    }

    private final void reserved1()
    {
    }

    private final void reserved2()
    {
    }

    private final void reserved3()
    {
    }

    @Override
    public final void onAdClosed()
    {
	SetWallpaperActivity activity;
	switch (kind)
	{
	    case 0:
		activity = (SetWallpaperActivity)target;
		// Drops the ad that was just shown so it is not shown again.
		activity.videoAd = null;
		// When a download is pending, closing the ad goes straight to saving the wallpaper.
		// Otherwise a new ad is requested and the user is shown a dialog.
		if (!activity.downloadPending)
		{
		    C_2 builder = new C_2(19);
		    AdLoadRequest request = new AdLoadRequest(builder);
		    Yc.a(activity, activity.appConfig.getVideoId(), request,
			    new AdLoadCallback(activity));
		    // Skipped while the activity is finishing, because a dialog cannot be attached to a
		    // window that is going away.
		    if (!activity.isFinishing())
		    {
			AlertDialog.Builder alert;
			alert = new AlertDialog.Builder(activity);
			alert.setIcon(R.drawable.mb_warning);
			alert.setTitle(activity.getString(R.string.cb_view_video_title));
			alert.setMessage(R.string.toast_loading_ad);
			alert.setNegativeButton(R.string.yes, null);
			// The positive button hands control back to this handler through DialogActionListener
			// kind 1.
			alert.setPositiveButton(activity.getString(R.string.no),
				new DialogActionListener(1, this));
			alert.create().show();
		    }
		} else
		{
		    activity.saveWallpaper();
		}
		break;
		
	    case 1:
		WallpaperLoadCallback callback = (WallpaperLoadCallback)target;
		activity = callback.activity;
		// adLoaded decides whether the image download starts at once or a dialog wired to
		// DialogActionListener kind 2 is shown first.
		if (!activity.adLoaded)
		{
		    if (!activity.isFinishing())
		    {
			AlertDialog.Builder alert;
			alert = new AlertDialog.Builder(activity);
			alert.setIcon(R.drawable.mb_warning);
			alert.setTitle(R.string.set_wallpaper_title);
			alert.setMessage(activity.getString(R.string.toast_loading_ad));
			alert.setNegativeButton(R.string.yes, null);
			alert.setPositiveButton(activity.getString(R.string.cancel),
				new DialogActionListener(2, this));
			alert.create().show();
		    }
		} else
		{
		    activity.downloadImage();
		}
		break;

	    default:
		ar listener = (ar)target;
		// The check's message requires the remote call below to run on the main UI thread.
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		AdLogger.logInfo("Adapter called onAdClosed.");
		try
		{
		    ((Xa) listener.u).b();
		} catch (RemoteException e)
		{
		    AdLogger.logWarning("#007 Could not call remote method.", e);
		}
		break;
	}
    }

    @Override
    public void onAdShowFailed()
    {
	switch (kind)
	{
	    // Only kind 0 reacts, by clearing the ad so it is not reused; kinds 1 and 2 and any other
	    // value ignore the failure.
	    case 0:
	    ((SetWallpaperActivity)target).videoAd = null;
		break;
		
	    case 1:
	    case 2:
		break;
	}
    }

    @Override
    public final void onAdOpened()
    {
	switch (kind)
	{
	    // Kinds 0 and 1 take no action when the ad opens.
	    case 0:
	    case 1:
		break;
		
	    default:
		 ar listener = (ar)target;
		    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		    AdLogger.logInfo("Adapter called onAdOpened.");
		    try
		    {
			((Xa) listener.u).o();
		    } catch (RemoteException e)
		    {
			AdLogger.logWarning("#007 Could not call remote method.", e);
		    }
		    break;
		
	}	
    }

    /**
     * Fixes kind at 2 with the listener as target, so events take the forwarding branches.
     */
    public AdEventHandler(AbstractAdViewAdapter adapter, AdapterListener listener)
    {
	super();
	this.kind = 2;
	this.target = listener;
    }
}
