/*
 * Plays a looping video from the app's external files directory as a live wallpaper. A MediaPlayer
 * is created on each surface creation, started or paused as visibility changes, and released when
 * the surface goes away. Sound is on only if an unmute file exists in the internal files
 * directory. A broadcast receiver is registered in onCreate and unregistered in onDestroy, so
 * those two calls must pair.
 */
package app.wallpaper;

import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.receiver.WallpaperReceiver;

import java.io.File;
import java.io.IOException;

import beltalix.top.anime.wallpaper.utils.VideoLiveWallpaper;

public final class VideoWallpaperEngine extends WallpaperService.Engine {
    public final VideoLiveWallpaper wallpaper;
    public WallpaperReceiver wallpaperReceiver;
    public MediaPlayer player;

    public VideoWallpaperEngine(VideoLiveWallpaper videoLiveWallpaper) {
        // An inner Engine class needs its enclosing WallpaperService instance, hence the qualified
        // super call.
        videoLiveWallpaper.super();
        this.wallpaper = videoLiveWallpaper;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        Context context = wallpaper;
        player = new MediaPlayer();
        player.setSurface(holder.getSurface());
        try {
            player.reset();
            player.setDataSource(
                    wallpaper.getExternalFilesDir(null) + File.separator + "file.mp4");
            player.setLooping(true);
            // This scaling mode fills the surface while keeping the video's aspect ratio and crops
            // whatever overflows.
            player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            // prepare runs synchronously and throws IOException when the file cannot be opened.
            player.prepare();
            player.start();

            // Only the existence of the unmute file is tested; its contents are ignored.
            File file = new File(context.getFilesDir() + "/unmute");
            if (file.exists()) {
                player.setVolume(1f, 1f);
            } else {
                player.setVolume(0f, 0f);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An unprepared player cannot start or pause, so there is none until the next surface.
            player.release();
            player = null;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The player is null before the first surface, when the video could not be opened and
        // after the surface is destroyed.
        if (player == null) {
            return;
        }
        if (visible) {
            player.start();
        } else {
            player.pause();
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        if (player == null) {
            return;
        }
        // stop is called only while the video is playing. The player is then released and set to
        // null, so later visibility changes return early.
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        player = null;
    }

    @Override
    public void onCreate(SurfaceHolder holder) {
        super.onCreate(holder);
        IntentFilter intentFilter = new IntentFilter("com.example.anime.wallpaper");

        wallpaperReceiver = new WallpaperReceiver(1, this, false);
        wallpaper.registerReceiver(wallpaperReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is null here after onSurfaceDestroyed or a failed open, hence the check.
        if (player != null) {
            player.release();
        }

        wallpaper.unregisterReceiver(wallpaperReceiver);
    }
}
