/*
 * Tests the screen that lists one anime's images and the screen for a single image, using the
 * app's DaoSession and BackendServer on port 8089. setUp stores anime 1 "Naruto", and every image
 * row the tests insert points at it. images() opens the list for that anime, and image() inserts
 * image 7 and opens it once loading has ended. The waiting is done by UiScreensTest.await, and
 * snackbar() reads the Material snackbar's text after waiting for it. Several tests stop or
 * restart the server partway through, so they can check both the error page and the retry path.
 */
package beltalix.top.anime.wallpaper.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.adapter.ImageAdapter;
import beltalix.top.anime.wallpaper.local.App;
import beltalix.top.anime.wallpaper.model.Anime;
import beltalix.top.anime.wallpaper.model.DaoSession;
import beltalix.top.anime.wallpaper.model.Image;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ImageScreensTest {
    /**
     * Base URL on the same loopback port that setUp starts; tests add "full/" or "t/" paths under
     * it for the two URLs of a stored image.
     */
    static final String FILES = "http://127.0.0.1:8089/files/e67e22/";
    DaoSession session;

    @Before
    public void setUp() throws Exception {
        BackendServer.start(8089);
        session = ((App) RuntimeEnvironment.getApplication()).daoSession;
        // Anime 1 gives the list screen a stored title and gives image 7 an anime name for the
        // report text "Anime : Naruto".
        session.getAnimeDao().insert(new Anime(1L, "Naruto", null));
    }

    @After
    public void tearDown() { BackendServer.stop(); }

    ImagesActivity images() {
        // The anime id travels as the String "1", the same form that search and the splash-to-list
        // flow use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesActivity.class).putExtra("anime", "Naruto").putExtra("id", "1");
        return Robolectric.buildActivity(ImagesActivity.class, intent).setup().get();
    }

    /**
     * The id 7 is fixed, and each test that uses this helper calls it only once. Here the screen
     * gets the id as a long extra, unlike the list screen's String id. Waiting until the loading
     * layout is GONE covers both a finished load and a failed one.
     */
    ImageActivity image(String bigImage, String name) throws Exception {
        session.getImageDao().insert(new Image(7L, bigImage, null, name, false, 1L));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("id", 7L);
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        UiScreensTest.await(() -> screen.loadingLayout.getVisibility() == View.GONE);
        return screen;
    }

    /**
     * Material adds snackbar_text only once a snackbar is shown, so the helper waits for that view
     * before it reads the text.
     */
    static String snackbar(ImageActivity screen) throws Exception {
        UiScreensTest.await(() -> screen.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return ((TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void storedImagesAreShownWithoutACallAndOpenTheImageById() {
        session.getImageDao().insert(new Image(5L, FILES + "full/a.jpg", FILES + "t/a.png", "a.jpg", false, 1L));
        session.getImageDao().insert(new Image(6L, FILES + "full/b.jpg", FILES + "t/b.png", "b.jpg", false, 1L));
        BackendServer.stop();
        ImagesActivity screen = images();
        assertEquals(1, screen.flipper.getDisplayedChild());
        assertEquals(2, screen.adapter.getItemCount());
        // The first cell is created and bound by hand because no layout pass runs here, and
        // binding is what wires its click.
        ImageAdapter.Holder cell = screen.adapter.onCreateViewHolder(screen.recyclerView, 0);
        screen.adapter.onBindViewHolder(cell, 0);
        cell.itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), open.getComponent().getClassName());
        // The started intent must carry the clicked item's own id as a long, so the image screen
        // can load that same row.
        assertEquals((long) ((Image) screen.items.get(0)).getId(), open.getLongExtra("id", 0));
    }

    @Test
    public void withoutAStoredAnimeTheTitleIsHiddenAndTheImagesLoad() throws Exception {
        // There are two cases: an anime id (99) with no stored anime, and an intent with no extras
        // at all. In both, the title is hidden and the list still loads from the running server.
        for (Intent intent : new Intent[]{new Intent().putExtra("anime", "Naruto").putExtra("id", "99"), new Intent()}) {
            ImagesActivity screen = Robolectric.buildActivity(ImagesActivity.class, intent).setup().get();
            assertEquals(View.GONE, screen.pageTitle.getVisibility());
            UiScreensTest.await(() -> screen.flipper.getDisplayedChild() == 1);
            assertEquals(1, screen.flipper.getDisplayedChild());
        }
    }

    @Test
    public void failedFetchShowsTheErrorPageAndRetryLoadsTheImages() throws Exception {
        // With the server down, the fetch fails and the flipper shows child 2, the error page.
        BackendServer.stop();
        ImagesActivity screen = images();
        UiScreensTest.await(() -> screen.flipper.getDisplayedChild() == 2);
        assertEquals(2, screen.flipper.getDisplayedChild());
        BackendServer.start(8089);
        screen.retryButton.performClick();
        UiScreensTest.await(() -> screen.flipper.getDisplayedChild() == 1);
        // Seven is the number of images the restarted server returns for anime 1, so the retry
        // really fetched again.
        assertEquals(7, screen.adapter.getItemCount());
    }

    @Test
    public void imageLoadsTogglesTheLikeAndDownloadsIntoTheFolder() throws Exception {
        ImageActivity screen = image(FILES + "full/naruto-1.jpg", "naruto-1.jpg");
        // The bottom sheet only becomes visible after a successful load; the failed-image test
        // expects it GONE.
        assertEquals(View.VISIBLE, screen.bottomSheetLayout.getVisibility());
        screen.reportButton.performClick();
        // The report button starts a chooser, and the mail intent inside it carries the image id
        // and the name of its anime.
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Report this image id (7) Anime : Naruto", mail.getStringExtra(Intent.EXTRA_TEXT));
        screen.makeItButton.performClick();
        // Robolectric's WallpaperManager shadow records the system bitmap, so a non-null value
        // means the set-wallpaper button applied the image.
        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        screen.likeButton.performClick();
        // Each press flips the stored liked flag, which starts false on insert, so two presses
        // bring it back to false.
        assertTrue(session.getImageDao().load(7L).getLiked());
        screen.likeButton.performClick();
        assertFalse(session.getImageDao().load(7L).getLiked());

        screen.downloadButton.performClick();
        // The "Wallpaper set" snackbar can still be leaving when the download ends.
        UiScreensTest.await(() -> screen.findViewById(com.google.android.material.R.id.snackbar_text) != null
                && "Image Saved!".equals(((TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString()));
        assertEquals("Image Saved!", snackbar(screen));
        // The download lands at AnimeWallpaper/<image name> under external storage, and the length
        // check rules out an empty file.
        File saved = new File(Environment.getExternalStorageDirectory(), "AnimeWallpaper/naruto-1.jpg");
        assertTrue(saved.length() > 0);
    }

    @Test
    public void downloadRefusesANameThatLeavesTheFolder() throws Exception {
        // "AnimeWallpaper/../escape.jpg" would resolve to escape.jpg in the external storage root.
        // That is the path checked below, along with the error snackbar.
        ImageActivity screen = image(FILES + "full/naruto-1.jpg", "../escape.jpg");
        screen.downloadButton.performClick();
        assertEquals(screen.getString(R.string.title_error), snackbar(screen));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "escape.jpg").exists());
    }

    @Test
    public void failedImageShowsTheErrorPageAndRetryLoadsAgain() throws Exception {
        // This path is outside files/, so the image load fails and the screen ends on the error
        // layout.
        ImageActivity screen = image("http://127.0.0.1:8089/missing.jpg", "missing.jpg");
        assertEquals(View.VISIBLE, screen.errorLayout.getVisibility());
        assertEquals(View.GONE, screen.bottomSheetLayout.getVisibility());
        screen.retryButton.performClick();
        // Checked without await, so the retry is expected to switch to loading and hide the error
        // on the spot.
        assertEquals(View.VISIBLE, screen.loadingLayout.getVisibility());
        assertEquals(View.GONE, screen.errorLayout.getVisibility());
    }
}
