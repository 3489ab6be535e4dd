/*
 * Tests the single-wallpaper screen with its images served by `BackendServer` on port 8089:
 * display, scale toggle, reporting, favourites, setting the wallpaper, saving to DCIM, and the
 * storage prompt below API 30. `start` resets everything one test could leave for the next: the
 * server, Picasso's singleton, the config and favourite tables, and the static
 * `AppUtils.progressDialog`. `open` passes the same URL as full, medium and thumbnail image, with
 * the category "Naruto". Network work finishes on other threads, so tests wait with `await`, which
 * advances the looper clock.
 */
package beltalix.top.anime.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import beltalix.top.anime.wallpaper.utils.AppUtils;
import android.widget.ImageButton;
import android.widget.ImageView.ScaleType;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

import com.squareup.picasso.Picasso;

import app.compat.CallbackDispatcher;
import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.DaoSession;
import beltalix.top.anime.wallpaper.model.Wallp;
import server.BackendServer;

/** The wallpaper screen as a grid opens it, with its files served by the backend. */
@RunWith(RobolectricTestRunner.class)
public class SetWallpaperActivityTest {

    /**
     * A file the backend serves.
     */
    static final String IMAGE = "http://127.0.0.1:8089/files/e67e22/full/naruto-1.jpg";
    /**
     * A path the backend does not serve, used to make image loads and downloads fail.
     */
    static final String MISSING = "http://127.0.0.1:8089/missing/naruto-1.jpg";

    /**
     * The app's database session, set in `start` before each test.
     */
    DaoSession session;

    @Before
    public void start() throws Exception {
        BackendServer.start(8089);
        // Picasso is one instance per process, but Robolectric clears its dispatcher's pending batch message
        // between tests, which can leave that instance delivering nothing: each test takes a new one.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        session = (DaoSession) CallbackDispatcher.getInstance(RuntimeEnvironment.getApplication()).data;
        // Empty tables, so favourite counts start at zero.
        session.getAppConfigDao().deleteAll();
        session.getWallpDao().deleteAll();
        // The static dialog is cleared so a dialog left by an earlier test cannot pass
        // `downloadErrorSaysSo`, which waits for it to be null, or the null check in the API 29
        // test.
        AppUtils.progressDialog = null;
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    /**
     * The id "1" is required: without it the screen finishes, as `withoutIdTheScreenFinishes`
     * shows.
     */
    static SetWallpaperActivity open(String image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetWallpaperActivity.class)
                .putExtra("id", "1").putExtra("image", image).putExtra("image_m", image)
                .putExtra("thumb", image).putExtra("titleCategory", "Naruto");
        return Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup().get();
    }

    /**
     * Up to 400 rounds of a 25 ms sleep plus 25 ms of looper clock, then a final assertion.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Advancing the clock lets delayed background work (the image loader's batches) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The resource the favourite button's drawable was made from, compared with `ic_favorite` and
     * `ic_favorite_border`.
     */
    static int icon(SetWallpaperActivity a) {
        return shadowOf(a.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheImageFullScreenAndScaleToggles() throws Exception {
        SetWallpaperActivity a = open(IMAGE);
        assertFalse(a.getSupportActionBar().isShowing());
        await(() -> a.imageView.getDrawable() != null);
        // Child 0 is the image; child 1, seen in the next test, offers to show it again.
        assertEquals(0, a.viewFlipper.getDisplayedChild());

        // The first tap gives `FIT_CENTER`, and a second tap returns to `CENTER_CROP`.
        a.findViewById(R.id.imageScale).performClick();
        assertEquals(ScaleType.FIT_CENTER, a.imageView.getScaleType());
        a.findViewById(R.id.imageScale).performClick();
        assertEquals(ScaleType.CENTER_CROP, a.imageView.getScaleType());
        a.findViewById(R.id.imageBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void imageThatDoesNotLoadOffersTheShowButton() throws Exception {
        SetWallpaperActivity a = open(MISSING);
        // The failed load switches to child 1. Tapping it reloads (child 0) and fails back to
        // child 1.
        await(() -> a.viewFlipper.getDisplayedChild() == 1);
        a.findViewById(R.id.imageWallpaper).performClick();
        assertEquals(0, a.viewFlipper.getDisplayedChild());
        await(() -> a.viewFlipper.getDisplayedChild() == 1);
    }

    @Test
    public void withoutIdTheScreenFinishes() {
        // No extras at all, so the screen finishes during setup and never builds its wallpaper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetWallpaperActivity.class);
        SetWallpaperActivity a = Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup().get();
        assertTrue(a.isFinishing());
        assertNull(a.wallpaper);
    }

    @Test
    public void reportMailsTheChosenReason() {
        SetWallpaperActivity a = open(IMAGE);
        a.findViewById(R.id.imageReport).performClick();
        // The report dialog's own send button shares the `imageReport` id with the toolbar button,
        // and it stays disabled until a reason is picked.
        Dialog dialog = a.reportDialog;
        assertTrue(dialog.isShowing());
        assertFalse(dialog.findViewById(R.id.imageReport).isEnabled());
        dialog.findViewById(R.id.radioButtonReport3).performClick();
        assertTrue(dialog.findViewById(R.id.imageReport).isEnabled());
        dialog.findViewById(R.id.imageReport).performClick();

        assertFalse(dialog.isShowing());
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:" + a.getString(R.string.e_email_report)));
        // The mail text names the image by the path at the end of its URL ("/naruto-1.jpg"), then
        // its category and the chosen reason; it is URI-encoded in the mailto data.
        assertTrue(mail.getDataString().endsWith(Uri.encode("Report this image id (/naruto-1.jpg) Category : Naruto 'Bad Quality'")));
    }

    @Test
    public void favouriteAddsAndRemovesByImageUrl() {
        // Another favourite under a different image URL proves that counts and removals match the
        // exact URL.
        session.getWallpDao().insert(new Wallp(null, IMAGE.replace("naruto-1", "naruto-2"), null, null, false));
        SetWallpaperActivity a = open(IMAGE);
        assertEquals(R.drawable.ic_favorite_border, icon(a));
        // Adding turns the icon filled, stores one row and shows a dialog.
        a.favoriteButton.performClick();
        assertEquals(1, a.favoriteStore.countByImage(IMAGE));
        assertEquals(R.drawable.ic_favorite, icon(a));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // A second screen for the same image reads the stored favourite and starts with the filled
        // icon.
        SetWallpaperActivity again = open(IMAGE);
        assertEquals(R.drawable.ic_favorite, icon(again));
        again.favoriteButton.performClick();
        // `a`'s store reads the same database, so it sees the removal made through `again`; only
        // the naruto-2 row is left.
        assertEquals(0, a.favoriteStore.countByImage(IMAGE));
        assertEquals(1, session.getWallpDao().count());
        assertEquals(R.drawable.ic_favorite_border, icon(again));
    }

    @Test
    public void setAsWallpaperSetsTheBitmapAndSaysSo() throws Exception {
        SetWallpaperActivity a = open(IMAGE);
        // Setting the wallpaper shows a progress dialog until it is done. The bitmap then lands on
        // the system wallpaper and a snackbar confirms it.
        a.findViewById(R.id.imageDownload).performClick();
        assertTrue(a.progressDialog.isShowing());
        await(() -> !a.progressDialog.isShowing());
        WallpaperManager manager = WallpaperManager.getInstance(a);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        TextView notice = a.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(a.getString(R.string.wallpaper_set), notice.getText().toString());
    }

    @Test
    public void saveWritesToDcimAndAsksForARatingFromTheSecondSave() throws Exception {
        SetWallpaperActivity a = open(IMAGE);
        SharedPreferences prefs = a.getSharedPreferences("apprater", 0);
        // Saving shows the static `AppUtils.progressDialog`. Completion is seen through the
        // "downloadCount" preference rising to 1.
        a.findViewById(R.id.imageSave).performClick();
        assertTrue(AppUtils.progressDialog.isShowing());
        await(() -> prefs.getInt("downloadCount", 0) == 1);
        // Exactly one non-empty .jpg in public DCIM, passed to the media scanner, and confirmed by
        // the `saved_msg` dialog.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertEquals(a.getString(R.string.saved_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // Waits at least 2 ms so the second save starts at a later clock time than the first.
        Thread.sleep(2);
        a.findViewById(R.id.imageSave).performClick();
        // At a download count of 2 the rating dialog appears. Its done button is disabled until a
        // rating is set, and done then closes it and stores `dontshowagain`.
        await(() -> prefs.getInt("downloadCount", 0) == 2);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(rate.findViewById(R.id.done_button).isEnabled());
        ((RatingBar) rate.findViewById(R.id.rating_bar)).setRating(3);
        rate.findViewById(R.id.done_button).performClick();
        assertFalse(rate.isShowing());
        assertTrue(prefs.getBoolean("dontshowagain", false));
    }

    @Test
    public void downloadErrorSaysSo() throws Exception {
        // The download fails, so the progress dialog is cleared to null, the error message shows,
        // and the download count stays 0.
        SetWallpaperActivity a = open(MISSING);
        a.findViewById(R.id.imageSave).performClick();
        await(() -> AppUtils.progressDialog == null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.download_error_msg), shadowOf(error).getMessage());
        assertEquals(0, a.getSharedPreferences("apprater", 0).getInt("downloadCount", 0));
    }

    @Test
    public void belowApi30SavingAsksForStorageFirst() {
        SetWallpaperActivity a = open(IMAGE);
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // Forcing `SDK_INT` to 29 takes the pre-API-30 path, where saving needs the storage
        // permission. The `finally` block resets it so later tests are not left at 29.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            // The save asks for the permission with request code 1 and starts no download yet.
            a.findViewById(R.id.imageSave).performClick();
            assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
            assertNull(AppUtils.progressDialog);
            // Earlier starts are cleared so the next read is the settings intent.
            shadowOf(a).clearNextStartedActivities();

            // -1 is `PERMISSION_DENIED`. The denial dialog's negative button opens the app's
            // details page in system settings.
            a.onRequestPermissionsResult(1, perms, new int[]{-1});
            AlertDialog denied = ShadowAlertDialog.getLatestAlertDialog();
            denied.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent settings = shadowOf(a).getNextStartedActivity();
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
            assertEquals("package:" + a.getPackageName(), settings.getDataString());

            // The permission is granted in the shadow app first, then the result code 0
            // (`PERMISSION_GRANTED`) is delivered, and the save goes ahead with its progress
            // dialog.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
            a.onRequestPermissionsResult(1, perms, new int[]{0});
            assertTrue(AppUtils.progressDialog.isShowing());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
