/*
 * Tests the four ViewPager tabs of the activity package's MainActivity: their titles, their first
 * pages from the server, opening a wallpaper, paging, and failure with retry. PORT and await come
 * in statically from LaunchTest. No test starts the server before setup; each test starts it when
 * it needs the backend, and @After always stops it. tab() switches the pager and fetches the
 * fragment that ViewPager2 attached, which the tests then poll through its public fields.
 */
package fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static beltalix.top.anime.wallpaper.activity.LaunchTest.*;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listeners.PaginationScrollListener;
import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.MainActivity;
import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;
import server.BackendServer;

/** The main screen's four tabs: titles, first pages from the server, paging, failures and retry. */
@RunWith(RobolectricTestRunner.class)
public class TabListsTest {

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The labels of all four tabs must match tabTitles, in order, each time main() builds the
        // screen.
        for (int i = 0; i < 4; i++) {
            assertEquals(main.tabTitles[i], main.tabLayout.getTabAt(i).getText());
        }
        return main;
    }

    // Shows the tab at the position and returns its fragment.
    static <T extends Fragment> T tab(MainActivity main, int position) {
        // The false argument switches without the scroll animation.
        main.viewPager.setCurrentItem(position, false);
        // Idling 100 ms of looper time lets ViewPager2 attach the page. FragmentStateAdapter tags
        // each page "f" plus its item id, which here is the position.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // The cast is unchecked: T comes from the caller's variable, so a wrong fragment type
        // fails at that assignment.
        return (T) main.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void tabsFillFromServer() throws Exception {
        BackendServer.start(PORT);
        MainActivity main = main();
        TopWallpaperFragment top = tab(main, 0);
        await(() -> top.adapter != null);
        assertEquals(1, top.viewFlipper.getDisplayedChild());
        assertEquals(6, top.adapter.items.size());
        // A wallpaper opens the wallpaper screen with what it reads.
        top.recyclerView.measure(0, 0);
        top.recyclerView.layout(0, 0, 1080, 1920);
        top.recyclerView.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SetWallpaperActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(top.adapter.items.get(0).getImage(), open.getStringExtra("image"));
        assertEquals("top Category", open.getStringExtra("titleCategory"));
        WallpapersFragment wallpapers = tab(main, 1);
        // Both conditions are needed: the first page has arrived, and the loading flag has been
        // cleared afterwards.
        await(() -> wallpapers.wallpapers.size() >= 6 && !wallpapers.loading);
        assertEquals(View.GONE, wallpapers.loadingView.getVisibility());
        CategoryFragment categories = tab(main, 2);
        await(() -> categories.adapter.items.size() >= 6);
        ItemsFragment items = tab(main, 3);
        await(() -> items.adapter != null);
        assertEquals(1, items.flipper.getDisplayedChild());
    }

    @Test
    public void eachListFailsAndRetries() throws Exception {
        // The server is not started yet, so the top tab's first call fails and shows child 2.
        MainActivity main = main();
        TopWallpaperFragment top = tab(main, 0);
        await(() -> top.viewFlipper.getDisplayedChild() == 2);
        BackendServer.start(PORT);
        top.getView().findViewById(R.id.btn_try_again).performClick();
        // The retry shows child 0, the loading page, at once; only after that does the reply
        // switch the tab to the list.
        assertEquals(0, top.viewFlipper.getDisplayedChild());
        await(() -> top.viewFlipper.getDisplayedChild() == 1);
        BackendServer.stop();
        WallpapersFragment wallpapers = tab(main, 1);
        await(() -> !wallpapers.loading);
        // Page stays 0 after a failure, so the failed page is not counted as loaded.
        assertEquals(0, wallpapers.page);
        assertEquals(View.GONE, wallpapers.loadingView.getVisibility());
        CategoryFragment categories = tab(main, 2);
        await(() -> !categories.isLoading);
        assertEquals(0, categories.page);
        assertEquals(View.GONE, categories.progressBar.getVisibility());
        ItemsFragment items = tab(main, 3);
        await(() -> items.flipper.getDisplayedChild() == 2);
    }

    @Test
    public void pagingWaitsForLoadingLastPageAndEndOfList() {
        WallpapersFragment fragment = new WallpapersFragment();
        fragment.loadingView = new View(RuntimeEnvironment.getApplication());
        fragment.loadingView.setVisibility(View.GONE);
        // The layout manager below fakes 6 visible rows out of 12. At first visible 0 the rows end
        // at index 5, short of the end, while at 6 they reach the last item.
        fragment.page = 1;
        int[] firstVisible = {0};
        LinearLayoutManager lm = new LinearLayoutManager(RuntimeEnvironment.getApplication()) {
            @Override public int getChildCount() { return 6; }
            @Override public int getItemCount() { return 12; }
            @Override public int findFirstVisibleItemPosition() { return firstVisible[0]; }
        };
        PaginationScrollListener listener = new PaginationScrollListener(fragment, lm, 2);
        // The RecyclerView argument is null, so these checks rely only on the faked layout
        // manager.
        listener.onScrolled(null, 0, 10);
        assertEquals(1, fragment.page);
        firstVisible[0] = 6;
        fragment.loading = true;
        // Nothing may load while a load is in flight; the page check after the last-page case
        // covers this call too.
        listener.onScrolled(null, 0, 10);
        fragment.loading = false;
        fragment.lastPage = true;
        listener.onScrolled(null, 0, 10);
        assertEquals(1, fragment.page);
        fragment.lastPage = false;
        listener.onScrolled(null, 0, 10);
        // With loading and lastPage both false and the end in view, one scroll asks for the next
        // page, raises page from 1 to 2, sets loading and shows the loading view.
        assertEquals(2, fragment.page);
        assertTrue(fragment.loading);
        assertEquals(View.VISIBLE, fragment.loadingView.getVisibility());
    }
}
