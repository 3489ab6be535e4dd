/*
 * Robolectric tests of the ad wiring on MainActivity, ListWallpActivity and SetWallpaperActivity.
 * config() leaves exactly one AppConfig row in the app's DAO session. Its banner, rewarded and
 * video ids decide which ads a screen creates, and an empty id leaves that ad out.
 * g3.Q_2.nextStatus is set to 1 around every test and to 2 only in the consent test; the value 2
 * makes the privacy item appear. AppUtils.progressDialog is static, so it is reset too, keeping
 * one test's dialog from satisfying another's checks.
 */
package beltalix.top.anime.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import beltalix.top.anime.wallpaper.utils.AppUtils;
import android.view.MenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.LifecycleHandler;
import app.compat.CallbackDispatcher;
import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.AppConfig;
import beltalix.top.anime.wallpaper.model.DaoSession;
import consent.ConsentComponent;
import consent.ConsentForm;
import consent.FormManager;
import consent.LazyProvider;

/** Banners, the privacy-options item and the ads in front of the wallpaper screen's download and save. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Used for all four image extras of the wallpaper screen.
     */
    static final String IMAGE = "http://127.0.0.1:8089/images/1.png";

    // No backend is needed here: the screens' loads may fail, the ads do not depend on them.
    @Before
    public void start() {
        // Reset before each test, as stop() also does afterwards, since the consent test changes
        // it.
        g3.Q_2.nextStatus = 1;
        // Static: a dialog left over from an earlier test would break the null checks on it.
        AppUtils.progressDialog = null;
    }

    @After
    public void stop() {
        g3.Q_2.nextStatus = 1;
    }

    private static void config(String banner, String rewarded, String video) {
        // The dispatcher's data is the DaoSession; clearing the table first leaves the inserted
        // row as the only config.
        DaoSession session = (DaoSession) CallbackDispatcher.getInstance(RuntimeEnvironment.getApplication()).data;
        session.getAppConfigDao().deleteAll();
        // Only the banner, rewarded and video ids vary between tests; the other constructor values
        // stay fixed.
        session.getAppConfigDao().insert(new AppConfig(null, 1, banner, "", rewarded, video));
    }

    private static ActivityController<SetWallpaperActivity> wallpaper() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetWallpaperActivity.class)
                .putExtra("id", "1").putExtra("image", IMAGE).putExtra("image_m", IMAGE)
                .putExtra("thumb", IMAGE).putExtra("titleCategory", "Naruto");
        return Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup();
    }

    @Test
    public void screensShowTheirBannerOnlyWithABannerId() {
        // Runs the same checks twice, with a banner id and with an empty one; the second pass
        // expects no LifecycleHandler and empty containers.
        for (String banner : new String[]{"banner-unit", ""}) {
            config(banner, "", "");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), ListWallpActivity.class)
                    .putExtra("title", "Naruto").putExtra("url", "naruto");
            ListWallpActivity list = Robolectric.buildActivity(ListWallpActivity.class, listIntent).setup().get();
            ActivityController<SetWallpaperActivity> wall = wallpaper();
            shadowOf(Looper.getMainLooper()).idle();

            boolean expected = !banner.isEmpty();
            // With a banner id, each screen holds a LifecycleHandler and exactly one child in its
            // ad container; without one, the container stays empty.
            assertEquals(expected, main.adLoader instanceof LifecycleHandler);
            assertEquals(expected ? 1 : 0, main.adContainer.getChildCount());
            assertEquals(expected, list.adLoader instanceof LifecycleHandler);
            assertEquals(expected ? 1 : 0, list.adContainer.getChildCount());
            assertEquals(expected, wall.get().lifecycleHandler != null);
            assertEquals(expected ? 1 : 0, wall.get().adContainer.getChildCount());
            if (expected) {
                // The screen's lifecycle reaches its banner.
                LifecycleHandler handler = wall.get().lifecycleHandler;
                // Pause and resume of the controller must reach the handler's paused flag, and
                // destroy must set destroyed.
                wall.pause();
                assertTrue(handler.paused);
                wall.resume();
                assertFalse(handler.paused);
                wall.pause().stop().destroy();
                assertTrue(handler.destroyed);
            }
        }
    }

    @Test
    public void privacyOptionsItemOnlyWhenConsentIsRequiredAndOpensTheForm() {
        config("banner-unit", "", "");
        // With the status left at 1, the privacy item stays hidden.
        MainActivity free = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(free.navigationView.getMenu().findItem(R.id.menu_privacy).isVisible());

        // Set before the activity is built, so its setup already runs with the new status.
        g3.Q_2.nextStatus = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem item = main.navigationView.getMenu().findItem(R.id.menu_privacy);
        assertTrue(item.isVisible());
        // Without consent no ads are requested.
        assertNull(main.adLoader);
        // Reaches the loaded form through the consent component's lazy provider and its form
        // manager; shown tracks how often the form was displayed.
        ConsentForm form = (ConsentForm) ((FormManager) ((LazyProvider) ConsentComponent.get(main).formManagerProvider).get()).loadedForm.get();
        // The first show comes from start-up; the menu action below must make it two.
        assertEquals(1, form.shown);

        main.navigationView.getMenu().performIdentifierAction(R.id.menu_privacy, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, form.shown);
    }

    @Test
    public void wallpaperDownloadAndSavePassThroughLoadedAdsElseStraight() {
        // No banner; the rewarded and video ids are set, so both full-screen ads exist once the
        // screen is ready.
        config("", "rewarded-unit", "video-unit");
        SetWallpaperActivity a = wallpaper().get();
        assertNotNull(a.rewardedAd);
        assertNotNull(a.videoAd);

        a.findViewById(R.id.imageDownload).performClick();
        // With a rewarded ad, download first shows the ad dialog and holds the progress dialog
        // back until the dialog button is pressed.
        assertTrue(a.adDialog.isShowing());
        assertNull(a.progressDialog);
        a.adDialogButton.performClick();
        assertTrue(a.adLoaded);
        // The rewarded ad is used up: its field is cleared and the download's progress dialog
        // shows.
        assertNull(a.rewardedAd);
        assertTrue(a.progressDialog.isShowing());

        // Save takes the same path with the video ad, but it sets downloadPending and uses the
        // static progress dialog in AppUtils.
        a.findViewById(R.id.imageSave).performClick();
        assertTrue(a.adDialog.isShowing());
        assertNull(AppUtils.progressDialog);
        a.adDialogButton.performClick();
        assertTrue(a.downloadPending);
        assertNull(a.videoAd);
        assertTrue(AppUtils.progressDialog.isShowing());

        // With no ad ids, both actions skip the ad dialog and show progress at once.
        config("", "", "");
        // Cleared again, so the check on this plain screen can only pass on a dialog that it shows
        // itself.
        AppUtils.progressDialog = null;
        SetWallpaperActivity plain = wallpaper().get();
        assertNull(plain.rewardedAd);
        plain.findViewById(R.id.imageDownload).performClick();
        assertFalse(plain.adDialog.isShowing());
        assertTrue(plain.progressDialog.isShowing());
        plain.findViewById(R.id.imageSave).performClick();
        assertFalse(plain.adDialog.isShowing());
        assertTrue(AppUtils.progressDialog.isShowing());
    }
}
