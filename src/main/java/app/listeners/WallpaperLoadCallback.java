/*
 * Receives the result of a rewarded ad load for SetWallpaperActivity. A failed load is ignored and
 * leaves the activity's rewardedAd as it was.
 */
package app.listeners;

import ads.AdLoadError;

import com.google.android.gms.internal.ads.dd;

import rewarded.RewardedLoadCallback;

import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;

public final class WallpaperLoadCallback extends RewardedLoadCallback
{

    public final SetWallpaperActivity activity;

    public WallpaperLoadCallback(SetWallpaperActivity activity)
    {
	this.activity = activity;
    }

    @Override
    public final void onLoadFailed(AdLoadError error)
    {

    }

    @Override
    public final void onLoaded(Object obj)
    {
	dd rewardedAd = (dd)obj;
	activity.rewardedAd = rewardedAd;
	
	// Kind 1 sends the ad's close event to AdEventHandler case 1, which reads this callback's
	// activity.
	AdEventHandler handler = new AdEventHandler(1, this);
	rewardedAd.c.t = handler;
    }

}
