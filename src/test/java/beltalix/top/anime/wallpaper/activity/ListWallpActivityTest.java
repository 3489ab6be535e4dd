/*
 * Tests the paged wallpaper grid of one category against `BackendServer` on port 8089, which each
 * test starts and stops. `open()` launches the screen the way a category or search result does,
 * with "title" and "url" extras. The view flipper shows child 0 while loading, 1 for the grid and
 * 2 for the error view. Each page holds 6 wallpapers, so the 14 in "naruto" arrive as pages 0, 1
 * and 2, giving 6, 12 and 14 items. The helpers advance the looper clock as well as idling it, so
 * RecyclerView layout and scroll callbacks run.
 */
package beltalix.top.anime.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import beltalix.top.anime.wallpaper.R;
import server.BackendServer;

/** A category's wallpapers (data.json: "naruto" has 14, pages of 6), opened as a category or search result opens it. */
@RunWith(RobolectricTestRunner.class)
public class ListWallpActivityTest {

    /**
     * A new server for each test, so a test that stops it mid-way does not affect the next one.
     */
    @Before
    public void start() throws Exception {
        BackendServer.start(8089);
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    static ListWallpActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListWallpActivity.class)
                .putExtra("title", "Naruto").putExtra("url", "naruto");
        return Robolectric.buildActivity(ListWallpActivity.class, intent).setup().get();
    }

    /** Runs the main looper (frames included) until the reply has posted back and the condition holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 10 ms sleep plus 20 ms of looper time, about 3 s of waiting before
        // the final assertion fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Scrolls the grid to its last wallpaper, as the user does. */
    static void scrollToEnd(ListWallpActivity a) {
        // With 6 items this is position 5, the last one. The 50 ms of looper time lets layout and
        // the scroll listener run, and that listener starts the next page.
        a.recyclerView.scrollToPosition(a.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void firstPageFillsTheGridUnderTheCentredTitle() throws Exception {
        ListWallpActivity a = open();
        await(() -> a.viewFlipper.getDisplayedChild() == 1);
        assertEquals(6, a.adapter.getItemCount());
        // The grid has 2 columns.
        assertEquals(2, a.layoutManager.getSpanCount());
        assertFalse(a.isLastPage);
        assertEquals("Naruto", ((TextView) a.findViewById(R.id.action_bar_title)).getText().toString());
        // A wallpaper opens the wallpaper screen with its category.
        await(() -> a.recyclerView.getChildCount() > 0);
        a.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SetWallpaperActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Naruto", next.getStringExtra("titleCategory"));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        ListWallpActivity a = open();
        await(() -> a.viewFlipper.getDisplayedChild() == 1);
        // A next page that fails steps the page back, so the next scroll asks for it again.
        BackendServer.stop();
        // The request for page 1 fails against the stopped server; once loading ends, `page` is
        // back at 0.
        scrollToEnd(a);
        await(() -> !a.isLoading);
        assertEquals(0, a.page);
        BackendServer.start(8089);
        // Back to the top first, so the next scroll to the end moves the list again and fires the
        // scroll listener.
        a.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        scrollToEnd(a);
        // 12 items means 6 from page 0 plus 6 from page 1.
        await(() -> a.adapter.getItemCount() == 12);
        assertEquals(1, a.page);
        assertFalse(a.isLoading);
        assertEquals(View.GONE, a.loadingView.getVisibility());
    }

    @Test
    public void lastPageStopsPaging() throws Exception {
        ListWallpActivity a = open();
        await(() -> a.viewFlipper.getDisplayedChild() == 1);
        scrollToEnd(a);
        await(() -> a.adapter.getItemCount() == 12);
        scrollToEnd(a);
        // The third page brings only 2 more (14 = 6 + 6 + 2), and that short page sets
        // `isLastPage`.
        await(() -> a.isLastPage);
        assertEquals(14, a.adapter.getItemCount());
        // One more scroll starts no load: `page` stays 2, nothing is loading, and the count stays
        // at 14.
        scrollToEnd(a);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, a.page);
        assertFalse(a.isLoading);
        assertEquals(14, a.adapter.getItemCount());
    }

    @Test
    public void failureShowsRetryWhichLoadsThePageAgain() throws Exception {
        // The server is down before launch, so the first page fails and the error view (child 2)
        // shows.
        BackendServer.stop();
        ListWallpActivity a = open();
        await(() -> a.viewFlipper.getDisplayedChild() == 2);
        BackendServer.start(8089);
        a.findViewById(R.id.btn_try_again).performClick();
        // Try again switches to the loading view (child 0) at once, before any reply comes back.
        assertEquals(0, a.viewFlipper.getDisplayedChild());
        await(() -> a.viewFlipper.getDisplayedChild() == 1);
        assertEquals(6, a.adapter.getItemCount());
    }
}
