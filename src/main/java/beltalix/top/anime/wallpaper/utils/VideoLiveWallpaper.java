package beltalix.top.anime.wallpaper.utils;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import app.wallpaper.VideoWallpaperEngine;

import beltalix.top.anime.wallpaper.activity.VideoActivity;

/**
 * The live wallpaper that loops the video saved as file.mp4 (see VideoWallpaperEngine).
 */
public final class VideoLiveWallpaper extends WallpaperService {

    /**
     * Opens the system live-wallpaper chooser on this service, where the user confirms it.
     */
    public static void setAsWallpaper(VideoActivity activity) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, VideoLiveWallpaper.class));
        activity.startActivity(intent);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoWallpaperEngine(this);
    }
}
