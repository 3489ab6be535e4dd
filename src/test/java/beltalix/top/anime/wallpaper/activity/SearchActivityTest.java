/*
 * Tests the search screen against `BackendServer` on port 8089, with an `AppConfig` carrying data
 * version 3 stored before each test. The screen compares that version with the "anime_version"
 * value in preferences of the same name. When they differ it fetches the categories, replaces the
 * category table and stores the version. When they match it shows the list straight away. The view
 * flipper shows child 1 for the list and child 2 for the error view. The backend's data yields 8
 * categories, and typed text filters them by title.
 */
package beltalix.top.anime.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.compat.CallbackDispatcher;
import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.AppConfig;
import beltalix.top.anime.wallpaper.model.Category;
import beltalix.top.anime.wallpaper.model.CategoryDao;
import beltalix.top.anime.wallpaper.model.DaoSession;
import server.BackendServer;

/** The search screen as the toolbar icon opens it: category sync by data version, search by title, a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void start() throws Exception {
        BackendServer.start(8089);
        // The stored config (as the splash screen saves it) carries data version 3.
        session().getAppConfigDao().insert(new AppConfig(null, 3, "", "", "", ""));
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    /**
     * The `data` field of the application's `CallbackDispatcher` instance is the app's
     * `DaoSession`.
     */
    static DaoSession session() {
        return (DaoSession) CallbackDispatcher.getInstance(RuntimeEnvironment.getApplication()).data;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("anime_version", Context.MODE_PRIVATE);
    }

    /**
     * No intent extras: the screen needs none.
     */
    static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Polls up to 300 times, 10 ms apart, for the flipper to show `child`, then asserts it.
     */
    static void await(SearchActivity a, int child) throws InterruptedException {
        for (int i = 0; i < 300 && a.viewFlipper.getDisplayedChild() != child; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(child, a.viewFlipper.getDisplayedChild());
    }

    /**
     * The 50 ms of looper time lets the filtering that the text change posts run before the
     * adapter is read.
     */
    static void type(SearchActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_search)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void newVersionFetchesAndStoresTheCategories() throws Exception {
        // A category the server does not return, stored before the screen opens.
        session().getCategoryDao().insert(new Category(null, "Stale", "stale", null, false));
        SearchActivity a = open();
        assertEquals(a.getString(R.string.search_hint), a.getSupportActionBar().getTitle().toString());
        await(a, 1);
        // replaced as a whole: the stale row is gone
        assertEquals(8, session().getCategoryDao().count());
        assertEquals(0, session().getCategoryDao().queryBuilder().where(CategoryDao.Properties.Title.eq("Stale")).count());
        // The stored version now matches the config, so a later open would skip the fetch.
        assertEquals(3, prefs().getInt("anime_version", 0));
    }

    @Test
    public void sameVersionGoesStraightToTheList() {
        // The preference already matches the config's version 3, so the list shows without any
        // wait and the category table stays empty.
        prefs().edit().putInt("anime_version", 3).commit();
        SearchActivity a = open();
        assertEquals(1, a.viewFlipper.getDisplayedChild());
        assertEquals(0, session().getCategoryDao().count());
    }

    @Test
    public void failedFetchShowsRetryWhichFetchesAgain() throws Exception {
        // With the server down the fetch fails and child 2 (retry) shows.
        BackendServer.stop();
        SearchActivity a = open();
        await(a, 2);
        BackendServer.start(8089);
        a.findViewById(R.id.btn_try_again).performClick();
        await(a, 1);
        assertEquals(8, session().getCategoryDao().count());
    }

    @Test
    public void typingMatchesTitlesAnywhereInAnyCaseOrShowsTheEmptyText() throws Exception {
        SearchActivity a = open();
        await(a, 1);
        // Upper-case "PIECE" matches exactly one title, so matching ignores case and finds text
        // inside a title.
        type(a, "PIECE");
        assertEquals(1, a.adapter.getItemCount());
        assertEquals(View.GONE, a.emptyText.getVisibility());
        // No title matches, so the adapter is empty and the empty text shows.
        type(a, "gundam");
        assertEquals(0, a.adapter.getItemCount());
        assertEquals(View.VISIBLE, a.emptyText.getVisibility());
    }

    @Test
    public void resultOpensTheCategoryWallpapers() throws Exception {
        SearchActivity a = open();
        await(a, 1);
        // Lower-case "slayer" matches "Demon Slayer". Its click hands the title and the url
        // "demon-slayer" to the wallpaper list.
        type(a, "slayer");
        a.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ListWallpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Demon Slayer", next.getStringExtra("title"));
        assertEquals("demon-slayer", next.getStringExtra("url"));
    }
}
