/*
 * Tests the video wallpaper screen against `BackendServer`, whose port comes from the
 * "api.base.url" property. Launch downloads the video with progress, saves it as "file.mp4" in the
 * app's external files dir and starts the live-wallpaper chooser. If the player cannot prepare the
 * video, the screen falls back to the still image under the same file name. A failed download or
 * fallback shows the failed view, and its retry downloads again. `await` returns the next started
 * intent, or null once the failed view shows or time runs out.
 */
package beltalix.top.anime.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.squareup.picasso.Picasso;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.utils.VideoLiveWallpaper;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * The property can point the tests at another server; it defaults to local port 8089.
     */
    static final String BASE = System.getProperty("api.base.url", "http://127.0.0.1:8089/");
    static final String IMAGE = BASE + "files/e67e22/full/1.jpg";

    /**
     * The server starts on the port taken from `BASE`, so the image URLs and the server always
     * agree.
     */
    @Before
    public void startServer() throws Exception {
        // Picasso is one instance per process, but Robolectric clears its dispatcher's pending batch message
        // between tests, which can leave that instance delivering nothing: each test takes a new one.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        BackendServer.start(URI.create(BASE).getPort());
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    /**
     * The same extras the grid passes, with one URL used as full, medium and thumbnail image.
     */
    private static VideoActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("id", "1").putExtra("image", IMAGE).putExtra("image_m", IMAGE)
                .putExtra("thumb", IMAGE).putExtra("titleCategory", "Naruto");
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    /** Lets the download (or image load) post back until a screen opens or the failed view shows. */
    private static Intent await(VideoActivity activity) throws InterruptedException {
        // Up to 400 rounds of 25 ms of looper clock plus 25 ms of sleep. `getNextStartedActivity`
        // removes the intent it returns, so each started screen is seen by one call only.
        for (int i = 0; i < 400; i++) {
            // Advancing the clock also runs the image loader's delayed batch on its own thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null || activity.failedView.getVisibility() == View.VISIBLE) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    /**
     * The chooser must name `VideoLiveWallpaper` as the live wallpaper to apply.
     */
    private static void assertChooser(Intent intent) {
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName component = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoLiveWallpaper.class.getName(), component.getClassName());
    }

    @Test
    public void downloadsWithProgressThenAppliesTheVideo() throws Exception {
        VideoActivity activity = launch();
        assertChooser(await(activity));
        File video = new File(activity.getExternalFilesDir(null), "file.mp4");
        assertTrue(video.length() > 0);
        // After the download, the temporary download file no longer exists and `file.mp4` holds
        // the video.
        assertFalse(activity.downloadFile.exists());
        assertEquals(100, activity.progressBar.getProgress());
        // The text is the progress value followed by "%", here "100%".
        assertEquals(activity.progressBar.getProgress() + "%", activity.progressText.getText().toString());
        assertEquals(View.VISIBLE, activity.controlsView.getVisibility());
        assertEquals(View.GONE, activity.downloadView.getVisibility());
    }

    @Test
    public void videoThatCannotBePreparedFallsBackToTheStillImage() throws Exception {
        VideoActivity activity = launch();
        // This first wait lets the launch download finish, so the failure below hits only the
        // apply step.
        await(activity);
        File video = new File(activity.getExternalFilesDir(null), "file.mp4");
        // Any later prepare of `file.mp4` by a media player throws, so applying the video fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(video.getPath()), new IOException("unsupported"));

        activity.controlsView.performClick();
        assertTrue(activity.progressDialog.isShowing());
        Intent chooser = await(activity);

        assertTrue(activity.fallbackToImage);
        assertChooser(chooser);
        assertFalse(activity.progressDialog.isShowing());
        // The still image (a JPEG) now stands where the video was.
        byte[] saved = Files.readAllBytes(video.toPath());
        assertEquals(0xFFD8, (saved[0] & 0xFF) << 8 | (saved[1] & 0xFF));
    }

    @Test
    public void retryAfterAFailedFallbackAppliesTheNewDownload() throws Exception {
        VideoActivity activity = launch();
        await(activity);
        File video = new File(activity.getExternalFilesDir(null), "file.mp4");
        ShadowMediaPlayer.addException(DataSource.toDataSource(video.getPath()), new IOException("unsupported"));
        // The still image now points at a file the server lacks, so the fallback fails too and the
        // failed view shows with no chooser.
        activity.wallpaper.setImage(BASE + "files/e67e22/full/missing");

        activity.controlsView.performClick();
        assertNull(await(activity));
        assertTrue(activity.fallbackToImage);

        // Retry downloads again, and that new download is applied through the chooser rather than
        // the fallback image.
        activity.findViewById(R.id.videoRetry).performClick();
        assertChooser(await(activity));
        assertFalse(activity.downloadFile.exists());
        assertEquals(View.VISIBLE, activity.controlsView.getVisibility());
    }

    @Test
    public void failedDownloadShowsRetryThatDownloadsAgain() throws Exception {
        // A folder in the download's place makes WallpaperTask's write fail.
        File blocker = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "download.mp4");
        assertTrue(blocker.mkdirs());
        VideoActivity activity = launch();
        // The first download fails, so only the failed view is visible and the other three views
        // are gone.
        assertNull(await(activity));
        assertEquals(View.VISIBLE, activity.failedView.getVisibility());
        assertEquals(View.GONE, activity.downloadView.getVisibility());
        assertEquals(View.GONE, activity.controlsView.getVisibility());
        assertEquals(View.GONE, activity.statusView.getVisibility());

        // With the folder removed, retry hides the failed view at once, and the new download
        // completes and opens a screen.
        assertTrue(blocker.delete());
        activity.findViewById(R.id.videoRetry).performClick();
        assertEquals(View.GONE, activity.failedView.getVisibility());
        assertNotNull(await(activity));
        assertTrue(new File(activity.getExternalFilesDir(null), "file.mp4").length() > 0);
    }
}
