package beltalix.top.anime.wallpaper.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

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
import beltalix.top.anime.wallpaper.activity.MainActivity;
import beltalix.top.anime.wallpaper.activity.SearchActivity;
import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;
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
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashReplacesTheStoredConfigWithOneRow() throws Exception {
        session.getAppConfigDao().insert(new AppConfig(null, 1, "old", "old", "old", "old"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(splash::isFinishing);
        List<AppConfig> rows = session.getAppConfigDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(3, rows.get(0).getVersion());
        assertEquals("banner-unit-1", rows.get(0).getBannerId());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashMovesOnWhenTheConfigCallFails() throws Exception {
        BackendServer.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(splash::isFinishing);
        assertEquals(0, session.getAppConfigDao().count());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouriteIsAddedAndRemovedByItsImageUrl() {
        String image = "http://127.0.0.1:8089/files/e98b38/full/naruto-1.jpg";
        session.getWallpDao().insert(new Wallp(null, "http://127.0.0.1:8089/files/b8651b/full/naruto-2.jpg", null, null, false));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetWallpaperActivity.class).putExtra("id", "1001")
                .putExtra("image", image).putExtra("image_m", image).putExtra("thumb", image).putExtra("titleCategory", "Naruto");
        SetWallpaperActivity screen = Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup().get();
        View favourite = screen.findViewById(R.id.imageFavorite);
        favourite.performClick();
        assertEquals(1, session.getWallpDao().queryBuilder().where(WallpDao.Properties.Image.eq(image)).count());
        favourite.performClick();
        List<Wallp> left = session.getWallpDao().queryBuilder().build().forCurrentThread().list();
        assertEquals(1, left.size());
        assertTrue(left.get(0).getImage().endsWith("naruto-2.jpg"));
    }

    @Test
    public void searchReplacesTheCategoriesAndFindsThemByTitle() throws Exception {
        session.getAppConfigDao().insert(new AppConfig(null, 3, "", "", "", ""));
        session.getCategoryDao().insert(new Category(null, "Stale", "stale", null, false));
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        await(() -> screen.viewFlipper.getDisplayedChild() == 1);
        assertEquals(8, session.getCategoryDao().count());
        assertEquals(0, session.getCategoryDao().queryBuilder().where(CategoryDao.Properties.Title.eq("Stale")).count());
        ((EditText) screen.findViewById(R.id.et_search)).setText("PIECE");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.results.size());
        assertEquals("One Piece", ((Category) screen.results.get(0)).getTitle());
    }

    @Test
    public void otherVersionStoresTheAnimeAndTheImagesOfOne() throws Exception {
        beltalix.top.anime.wallpaper.ui.SplashActivity splash =
                Robolectric.buildActivity(beltalix.top.anime.wallpaper.ui.SplashActivity.class).setup().get();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
        await(splash::isFinishing);
        assertEquals(4, AnimeRepository.getInstance(null).getAll().size());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesActivity.class)
                .putExtra("anime", "One Piece").putExtra("id", "2");
        ImagesActivity screen = Robolectric.buildActivity(ImagesActivity.class, intent).setup().get();
        await(() -> screen.flipper.getDisplayedChild() == 1);
        List<Image> stored = ImageRepository.getInstance(null).getImagesByAnime(2L);
        assertEquals(5, stored.size());
        assertEquals("One Piece", stored.get(0).getAnime().getName());
        assertEquals(5, screen.adapter.getItemCount());
    }
}
