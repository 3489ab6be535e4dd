/*
 * Drives the real screens under Robolectric against BackendServer on port 8089, which is started
 * before each test and stopped after it, then reads what they stored. Accepting the licence on the
 * splash screen fills the anime store. Opening the images screen for one of those anime then
 * stores its images, linked to that anime row. The await helper lets background network replies
 * post back to the main looper before anything is asserted.
 */
package beltalix.top.anime.wallpaper.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.anime.wallpaper.core.data.AnimeRepository;
import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.SplashActivity;
import beltalix.top.anime.wallpaper.local.App;
import beltalix.top.anime.wallpaper.repository.ImageRepository;
import beltalix.top.anime.wallpaper.ui.ImagesActivity;
import server.BackendServer;

/** The jobs of the local database, each through the screen that does it, against the backend on loopback. */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    DaoSession session;

    @Before
    public void setUp() throws Exception {
        BackendServer.start(8089);
        session = ((App) RuntimeEnvironment.getApplication()).daoSession;
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Idles the main looper until the network callbacks have posted back and done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times with a 50 ms sleep, so it gives up after about five seconds; it
        // never fails by itself and leaves a timeout for the next assertion to report.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // This last idle runs even when done already holds, so anything the final callback posted
        // is handled before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void otherVersionStoresTheAnimeAndTheImagesOfOne() throws Exception {
        // Fully qualified because the imported SplashActivity is the one in the activity package,
        // and this flow needs the ui one.
        beltalix.top.anime.wallpaper.ui.SplashActivity splash =
                Robolectric.buildActivity(beltalix.top.anime.wallpaper.ui.SplashActivity.class).setup().get();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
        await(splash::isFinishing);
        assertEquals(4, AnimeRepository.getInstance(null).getAll().size());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesActivity.class)
                .putExtra("anime", "One Piece").putExtra("id", "2");
        ImagesActivity screen = Robolectric.buildActivity(ImagesActivity.class, intent).setup().get();
        // Child 1 of the flipper is the list page, so reaching it means the image call has come
        // back.
        await(() -> screen.flipper.getDisplayedChild() == 1);
        List<Image> stored = ImageRepository.getInstance(null).getImagesByAnime(2L);
        assertEquals(5, stored.size());
        assertEquals("One Piece", stored.get(0).getAnime().getName());
        assertEquals(5, screen.adapter.getItemCount());
    }
}
