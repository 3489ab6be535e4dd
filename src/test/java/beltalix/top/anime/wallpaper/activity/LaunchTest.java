/*
 * Tests the app's launch path with Robolectric: the splash screen handing over to the main screen,
 * and the main screen's drawer, options menu, launch extras, rating and ads prompts, and
 * back-press confirmation. Each activity is built through `setup()`, and the tests read what it
 * started with `getNextStartedActivity()`. The splash tests talk to `BackendServer` on `PORT`, and
 * `stopServer` shuts that server down after every test. The other tests run without starting the
 * server. `await` and `settle` move the main looper forward so work posted back to it (network
 * replies, drawer slides, dialog clicks) runs before the assertions.
 */
package beltalix.top.anime.wallpaper.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.WindowManager;

import androidx.core.view.GravityCompat;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.compat.CallbackDispatcher;
import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.AppConfig;
import beltalix.top.anime.wallpaper.model.DaoSession;
import server.BackendServer;

/** The launch: splash to main, and the main screen's drawer, menu, launch extras, prompts and back. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Polls up to 400 times, sleeping 25 ms and then idling the main looper each round, so replies
     * from background threads get to run. That is about 10 s of sleep in all before the final
     * `assertTrue` fails the test.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * `setup()` takes the activity through create, start and resume, so any launch extras in
     * `intent` have already been acted on when this returns.
     */
    static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    // Runs the drawer's slide to its end: Robolectric draws no frames, so the scroll is computed here.
    static void settle(MainActivity main) {
        // One second of looper time lets the drawer's animation run out, `computeScroll` applies
        // its end position, and the last `idle` runs whatever the finished slide posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        main.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The port of the configured base URL.
    public static final int PORT = java.net.URI.create(System.getProperty("api.base.url", "http://127.0.0.1:8089/")).getPort();

    /**
     * Runs after every test, including those that never started the server.
     */
    @After
    public void stopServer() {
        BackendServer.stop();
    }

    /**
     * Launches the splash screen with a "title" extra and checks that the window is fullscreen and
     * has no action bar before waiting for the screen to finish. It then checks that the next
     * screen is `MainActivity` with the title passed through. Both splash tests share this helper,
     * so the handover must look the same whether or not the server answers.
     */
    SplashActivity splash() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("title", "Naruto");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // A non-zero result of the mask means the fullscreen bit is set in the window flags.
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertFalse(splash.getSupportActionBar().isShowing());
        await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Naruto", next.getStringExtra("title"));
        return splash;
    }

    @Test
    public void splashSavesConfigAndOpensMain() throws Exception {
        BackendServer.start(PORT);
        // The `data` field of the application's `CallbackDispatcher` instance is its `DaoSession`,
        // so this inserts straight into the app's database.
        DaoSession session = (DaoSession) CallbackDispatcher.getInstance(RuntimeEnvironment.getApplication()).data;
        // A stale config row with version 1 is stored before the splash screen runs, so the test
        // can see that row replaced rather than joined.
        session.getAppConfigDao().insert(new AppConfig(null, 1, "old", "old", "old", "old"));
        splash();
        // loadAppConfig's unique() throws unless the stale row was replaced by one
        assertEquals(3, CallbackDispatcher.getInstance(RuntimeEnvironment.getApplication()).loadAppConfig().getVersion());
    }

    @Test
    public void splashOpensMainWhenServerIsDown() throws Exception {
        // With the server down the config fetch fails, yet the splash screen must still finish and
        // open the main screen.
        BackendServer.stop();
        splash();
    }

    @Test
    public void drawerItemsAndHomeToggle() {
        MainActivity main = main(new Intent());
        // The home item, sent as the toolbar would send it, opens the drawer from the start edge.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // `performIdentifierAction` fires the drawer item's handler as a tap does; "about" both
        // closes the drawer and opens `AboutUsActivity`.
        main.navigationView.getMenu().performIdentifierAction(R.id.about, 0);
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_search, 0);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_rate, 0);
        // The rate item opens a market link for the app's own package.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_share, 0);
        // Share starts a chooser, so the real share intent sits in `EXTRA_INTENT`, and its text
        // begins with the `share_text` string.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.share_text)));
    }

    @Test
    public void searchMenuOpensSearch() {
        MainActivity main = main(new Intent());
        // `clickMenuItem` goes through the options menu, not the drawer, to the same search
        // screen.
        shadowOf(main).clickMenuItem(R.id.menu_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchExtrasInOrder() {
        // Each `main()` call builds a fresh activity, and only its first started intent is read.
        // With both "rate" and "url" present the store link for the named package wins. "rateApp"
        // opens the app's own store page. "insta" wins over "url". "url" alone opens the wallpaper
        // list with that url.
        Intent intent = new Intent().putExtra("rate", "some.app").putExtra("url", "naruto").putExtra("title", "Naruto");
        Intent store = shadowOf(main(intent)).getNextStartedActivity();
        assertEquals("market://details?id=some.app", store.getDataString());
        // The package set on the intent limits it to that store app, not any handler of the link.
        assertEquals("com.android.vending", store.getPackage());
        Intent own = shadowOf(main(new Intent().putExtra("rateApp", "1"))).getNextStartedActivity();
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), own.getDataString());
        Intent insta = shadowOf(main(new Intent().putExtra("insta", "https://i.example/a").putExtra("url", "x"))).getNextStartedActivity();
        assertEquals("com.instagram.android", insta.getPackage());
        Intent list = shadowOf(main(new Intent().putExtra("url", "naruto").putExtra("title", "Naruto"))).getNextStartedActivity();
        assertEquals(ListWallpActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("naruto", list.getStringExtra("url"));
    }

    @Test
    public void ratingPromptFromThirdLaunchAfterAnHour() {
        // The rating prompt's state lives in the "apprater" preferences: the launch count, the
        // first-launch time and `dontshowagain`.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        long now = System.currentTimeMillis();
        // The stored count starts at 1 and the first launch is set 2 hours back (7,200,000 ms),
        // and this launch shows no prompt.
        prefs.edit().putLong("launch_count", 1).putLong("date_firstlaunch", now - 7_200_000).commit();
        assertFalse(main(new Intent()).ratingDialog.isShowing());
        // The first launch is moved to 30 minutes back (1,800,000 ms), and again there is no
        // prompt.
        prefs.edit().putLong("date_firstlaunch", now - 1_800_000).commit();
        assertFalse(main(new Intent()).ratingDialog.isShowing());
        // With the first launch 2 hours back once more, this next launch shows the prompt.
        prefs.edit().putLong("date_firstlaunch", now - 7_200_000).commit();
        MainActivity main = main(new Intent());
        assertTrue(main.ratingDialog.isShowing());
        // With a rating of 3, submit closes the prompt and stores `dontshowagain`. No activity is
        // started, so no store page opens.
        main.rating = 3;
        main.ratingDialog.findViewById(R.id.btn_submit).performClick();
        assertFalse(main.ratingDialog.isShowing());
        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void adsDialogOnlyOnce() {
        // The first main screen shows a dialog. The second one shows none of its own, so the
        // latest dialog is still the same object.
        main(new Intent());
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        main(new Intent());
        assertSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = main(new Intent());
        // Back only shows a confirmation; the activity keeps running until the positive button is
        // clicked and the looper runs the click's work.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
