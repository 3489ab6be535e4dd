package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

import beltalix.top.anime.wallpaper.activity.ListWallpActivity;
import beltalix.top.anime.wallpaper.activity.MainActivity;
import beltalix.top.anime.wallpaper.activity.SplashActivity;
import beltalix.top.anime.wallpaper.model.AppConfig;
import beltalix.top.anime.wallpaper.model.Wallp;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {

    private static Wallp wallp(String image, boolean isLast) {
        return new Wallp(null, image, image, image, isLast);
    }

    /** Kind 8 (first page / retry) and kind 9 (next page) keep the list, the adapter and the paging flags. */
    @Test
    public void listPagesFillTheAdapterAndTakeTheLastPageFlagFromTheLastItem() {
        // A screen that is not created, so no request of its own runs; only the views the kinds use.
        ListWallpActivity activity = Robolectric.buildActivity(ListWallpActivity.class).get();
        activity.viewFlipper = new ViewFlipper(activity);
        for (int i = 0; i < 3; i++) activity.viewFlipper.addView(new View(activity));
        activity.recyclerView = new RecyclerView(activity);
        activity.loadingView = new ProgressBar(activity);
        activity.wallpapers = new ArrayList<>();

        new CallbackDispatcher(8, activity).onFailure(null, new IOException("offline"));
        assertEquals(2, activity.viewFlipper.getDisplayedChild());

        new CallbackDispatcher(8, activity).onResponse(null, Response.success(Arrays.asList(wallp("a", false), wallp("b", false))));
        assertEquals(1, activity.viewFlipper.getDisplayedChild());
        assertEquals(2, activity.adapter.getItemCount());
        assertFalse(activity.isLastPage);

        activity.page = 1;
        activity.isLoading = true;
        new CallbackDispatcher(9, activity).onFailure(null, new IOException("offline"));
        assertEquals(0, activity.page);
        assertFalse(activity.isLoading);

        activity.page = 1;
        new CallbackDispatcher(9, activity).onResponse(null, Response.success(Arrays.asList(wallp("c", false), wallp("d", true))));
        assertEquals(4, activity.adapter.getItemCount());
        assertTrue(activity.isLastPage);
        assertEquals(1, activity.page);
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    /** Kind 10 replaces the stored config and opens MainActivity, and still opens it when the fetch fails. */
    @Test
    public void splashStoresOneConfigAndOpensMainEvenOnFailure() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.database = CallbackDispatcher.getInstance(splash);
        splash.intent = new Intent(splash, MainActivity.class);

        new CallbackDispatcher(10, splash).onResponse(null, Response.success(new AppConfig(null, 1, "", "", "", "")));
        new CallbackDispatcher(10, splash).onResponse(null, Response.success(new AppConfig(null, 2, "", "", "", "")));
        assertEquals(2, splash.database.loadAppConfig().getVersion());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        shadowOf(splash).getNextStartedActivity();

        new CallbackDispatcher(10, splash).onFailure(null, new IOException("offline"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
