package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import java.io.File;

import app.wallpaper.VideoWallpaperEngine;

/**
 * kind 1 is the video wallpaper's receiver for "com.example.anime.wallpaper": it applies the mute
 * rule again (sound only while files/unmute exists), so a change of that file takes effect at once.
 */
public final class WallpaperReceiver extends BroadcastReceiver {

    public final int kind;
    public final VideoWallpaperEngine engine;
    public final boolean ordered;

    public WallpaperReceiver(int kind, VideoWallpaperEngine engine, boolean ordered) {
        this.kind = kind;
        this.engine = engine;
        this.ordered = ordered;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 1:
                MediaPlayer player = engine.player;
                // No player between surfaces: the next onSurfaceCreated reads the file itself.
                if (player != null) {
                    float volume = new File(engine.wallpaper.getFilesDir() + "/unmute").exists() ? 1f : 0f;
                    player.setVolume(volume, volume);
                }
                break;
        }
    }
}
