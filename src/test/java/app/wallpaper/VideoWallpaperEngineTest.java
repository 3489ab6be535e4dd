/*
 * Robolectric tests of the video live wallpaper engine. Each test creates the service and writes
 * file.mp4 into its external files directory. It then registers media info for that path with
 * ShadowMediaPlayer, so the shadow player can prepare it. Next it creates the engine and calls
 * onCreate before onSurfaceCreated, the order the engine is started in. The first test follows one
 * player through start, looping, zero volume, pause and resume on visibility, release on surface
 * loss, and receiver removal on destroy. The second shows that an unmute file in the internal
 * files directory, announced by a broadcast, raises the volume.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;

import app.receiver.WallpaperReceiver;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import beltalix.top.anime.wallpaper.utils.VideoLiveWallpaper;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperEngineTest {

    @Test
    public void loopsTheVideoMutedPausesWhenHiddenAndReleases() throws Exception {
        VideoLiveWallpaper service = Robolectric.setupService(VideoLiveWallpaper.class);
        File video = new File(service.getExternalFilesDir(null), "file.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        // Registers a 1000 ms duration for this exact path; the data source the engine sets must
        // match it for the shadow player to know the media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoWallpaperEngine engine = (VideoWallpaperEngine) service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);

        MediaPlayer player = engine.player;
        assertEquals(State.STARTED, shadowOf(player).getState());
        // Muted by default: volume 0 with no unmute file present.
        assertTrue(player.isLooping());
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);

        engine.onVisibilityChanged(false);
        assertEquals(State.PAUSED, shadowOf(player).getState());
        engine.onVisibilityChanged(true);
        assertEquals(State.STARTED, shadowOf(player).getState());

        engine.onSurfaceDestroyed(holder);
        // END is the shadow's state after release(); the engine also drops its reference to the
        // player.
        assertEquals(State.END, shadowOf(player).getState());
        assertNull(engine.player);
        engine.onDestroy();
        // After onDestroy, no WallpaperReceiver may remain registered on the application.
        assertFalse(shadowOf(service.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof WallpaperReceiver));
    }

    @Test
    public void unmuteFileGivesSoundAtOnceThroughTheReceiver() throws Exception {
        VideoLiveWallpaper service = Robolectric.setupService(VideoLiveWallpaper.class);
        File video = new File(service.getExternalFilesDir(null), "file.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoWallpaperEngine engine = (VideoWallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertEquals(0f, shadowOf(engine.player).getLeftVolume(), 0f);

        assertTrue(new File(service.getFilesDir(), "unmute").createNewFile());
        // The broadcast is delivered through the main looper, so idling it runs the receiver
        // before the volume is read.
        service.sendBroadcast(new Intent("com.example.anime.wallpaper"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, shadowOf(engine.player).getLeftVolume(), 0f);
        // The engine reads the same file when it gets a new surface.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertEquals(1f, shadowOf(engine.player).getLeftVolume(), 0f);
    }
}
