/*
 * Tests the ui package's splash, main and search screens, as well as PrivacyActivity, using the
 * app's DaoSession, its default SharedPreferences and BackendServer on port 8089. The splash tests
 * press the licence dialog's buttons and then check the stored "license" value, the anime count
 * and the next screen. The main-screen tests switch bottom tabs through the navigation listener,
 * fire option items and drive the back and rate dialogs. The search test types into the field and
 * opens the matching anime. The await helper is shared with ImageScreensTest, and next() turns
 * each started intent into one comparable string.
 */
package beltalix.top.anime.wallpaper.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import app.anime.wallpaper.core.adapter.AnimeAdapter;
import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.AboutUsActivity;
import beltalix.top.anime.wallpaper.local.App;
import beltalix.top.anime.wallpaper.model.Anime;
import beltalix.top.anime.wallpaper.model.DaoSession;
import server.BackendServer;

/** The other version's licence splash, main screen and search, each opened as its own flow opens it. */
@RunWith(RobolectricTestRunner.class)
public class UiScreensTest {
    DaoSession session;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        BackendServer.start(8089);
        session = ((App) RuntimeEnvironment.getApplication()).daoSession;
        // This is where the splash records acceptance, as the int "license" = 1; 0 means it was
        // never stored.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() { BackendServer.stop(); }

    /**
     * Each pass idles the main looper and sleeps 50 ms, up to 100 passes, which is about five
     * seconds. A final idle runs in every case, and the helper does not fail on timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String next(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
    }

    @Test
    public void acceptingTheLicenceStoresItFetchesTheAnimeAndOpensMain() throws Exception {
        // Four is the anime count the running backend returns, the same number DataJobsTest reads
        // back.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_accept).performClick();
        await(splash::isFinishing);
        assertEquals(1, prefs.getInt("license", 0));
        assertEquals(4, session.getAnimeDao().count());
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void decliningTheLicenceLeavesWithoutStoringOrFetching() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_decline).performClick();
        assertTrue(splash.isFinishing());
        // The 1.2 s sleep and the idle give any delayed or background work time to show up, so the
        // zero checks below cannot pass just because they ran early.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs.getInt("license", 0));
        assertEquals(0, session.getAnimeDao().count());
        assertNull(next(splash));
    }

    @Test
    public void splashOpensMainAlsoWhenTheAnimeCallFails() throws Exception {
        BackendServer.stop();
        // The "insta" extra given to the splash must reach the next screen even though the anime
        // call fails with the server stopped.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("insta", "x")).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
        await(splash::isFinishing);
        assertEquals("x", shadowOf(splash).getNextStartedActivity().getStringExtra("insta"));
    }

    /**
     * Item 0 means "keep the tab shown at start"; any other value is a menu id passed to the
     * navigation listener. The idle lets the fragment transaction commit before the container is
     * read.
     */
    static Object tab(MainActivity main, int item) {
        if (item != 0) main.navigationListener.onNavigationItemSelected(new RoboMenuItem(item));
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void mainNavigatesTabsRoutesOptionsAndAsksBeforeExit() throws Exception {
        // A single stored anime gives the first tab exactly one row.
        session.getAnimeDao().insert(new Anime(null, "Naruto", null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, ((AnimeListFragment) tab(main, 0)).items.size());
        // trending ("saved") lists only anime whose images are stored
        assertEquals(0, ((AnimeListFragment) tab(main, R.id.navigation_trending_anime)).items.size());
        // Fully qualified because this CategoryFragment lives in the fragments package, not in ui.
        assertTrue(tab(main, R.id.navigation_category) instanceof fragments.CategoryFragment);
        assertTrue(tab(main, R.id.navigation_profile) instanceof ProfileFragment);
        // On the profile tab the title is hidden and the user info block is shown.
        assertEquals(View.GONE, main.titleView.getVisibility());
        assertEquals(View.VISIBLE, main.infoUserLayout.getVisibility());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.option_about));
        assertEquals(AboutUsActivity.class.getName(), next(main));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.option_copyright));
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(main.getString(R.string.copyright_text), page.textView.getText().toString());

        // Back does not finish at once; it finishes only after the dialog's positive button is
        // pressed and the looper runs.
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateDialogComesOnTheThirdLaunchAnHourOnAndFollowingItStopsIt() {
        SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        // A stored count of 2 makes this launch the third, and 7,200,000 ms puts the first launch
        // two hours back, past the one-hour mark.
        rater.edit().putLong("launch_count", 2).putLong("date_firstlaunch", System.currentTimeMillis() - 7200_000L).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.rateDialog.isShowing());
        main.rateDialog.findViewById(R.id.btnfollow).performClick();
        assertFalse(main.rateDialog.isShowing());
        // Pressing follow sets "dontshowagain" and opens the store page, which is how later
        // launches skip the dialog.
        assertTrue(rater.getBoolean("dontshowagain", false));
        assertEquals("market://details?id=" + main.getPackageName(), next(main));
        // a launch with only "rateThisApp" opens this app's listing
        MainActivity rateLaunch = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("rateThisApp", "1")).setup().get();
        assertEquals("market://details?id=" + main.getPackageName(), next(rateLaunch));
    }

    @Test
    public void searchFiltersTheStoredAnimeByNameAndOpensTheImages() {
        // Only ids 2 and 3 are stored here, so "piece" can match nothing but "One Piece".
        session.getAnimeDao().insert(new Anime(2L, "One Piece", null));
        session.getAnimeDao().insert(new Anime(3L, "Death Note", null));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With an empty query the flipper rests on child 1, the no-data page.
        assertEquals(1, search.viewFlipper.getDisplayedChild());
        EditText input = search.findViewById(R.id.et_search);
        input.setText("zzz");
        assertEquals(1, search.viewFlipper.getDisplayedChild());
        assertEquals(search.getString(R.string.anime_search_empty), search.noDataTitle.getText().toString());
        // The lower-case query matches "One Piece", so matching ignores case; each setText filters
        // at once, with no looper idle.
        input.setText("piece");
        assertEquals(0, search.viewFlipper.getDisplayedChild());
        assertEquals(1, search.adapter.getItemCount());
        AnimeAdapter.Holder row = search.adapter.onCreateViewHolder(search.recyclerView, 0);
        search.adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        Intent images = shadowOf(search).getNextStartedActivity();
        // Class, name and String id are compared as one joined string, so a mismatch shows all
        // three values.
        assertEquals(ImagesActivity.class.getName() + " One Piece 2",
                images.getComponent().getClassName() + " " + images.getStringExtra("anime") + " " + images.getStringExtra("id"));
    }
}
