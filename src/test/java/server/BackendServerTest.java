package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.ApiClient;
import beltalix.top.anime.wallpaper.model.Wallp;
import retrofit2.Response;

/** The backend's paging through the app's own client: fixed pages, only the very last item flagged, then 404. */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {
    @Before
    public void setUp() throws Exception {
        BackendServer.start(8089);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void categoryPagesFlagOnlyTheLastItemAndEndWithNotFound() throws Exception {
        List<Wallp> all = new ArrayList<>();
        Response<List<Wallp>> page;
        for (int p = 0; (page = ApiClient.getService().getWallpapers("naruto", p).execute()).isSuccessful(); p++) {
            assertEquals(Math.min(6, 14 - all.size()), page.body().size());
            all.addAll(page.body());
        }
        assertEquals(404, page.code());
        assertEquals(14, all.size());
        for (int i = 0; i < all.size(); i++) {
            assertEquals(i == 13, all.get(i).getIsLast());
        }
    }

    @Test
    public void tabPagesCountFromOneAndUnknownNamesFail() throws Exception {
        assertEquals(6, ApiClient.getService().getWallpaperPage(1).execute().body().size());
        assertEquals(true, ApiClient.getService().getWallpaperPage(2).execute().body().get(1).getIsLast());
        assertEquals(404, ApiClient.getService().getWallpaperPage(3).execute().code());
        assertFalse(ApiClient.getService().getWallpapers("no-such-category", 0).execute().isSuccessful());
    }
}
