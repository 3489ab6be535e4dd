/*
 * Shows a paged two-column grid of wallpapers for one category, named by the "title" and "url"
 * intent extras. onCreate wires the views, starts ads and a banner only when a stored AppConfig
 * row exists, puts a centered custom title in the action bar, and requests the current page of the
 * url through ApiClient with a CallbackDispatcher tagged 8. Scrolling is watched by a
 * PaginationScrollListener, and the retry button gets an ActionClickListener. Every field is
 * public, so these helper objects, which all receive this activity, can read and change the list,
 * page, loading flags, adapter and flipper. adLoader, when set, is paused, resumed and destroyed
 * along with the activity.
 */
package beltalix.top.anime.wallpaper.activity;

import app.compat.CallbackDispatcher;
import app.listeners.ActionClickListener;
import app.listeners.BannerBuilder;
import app.listeners.IndexedAction;
import app.listeners.ListWallpCallback;
import app.listeners.PaginationScrollListener;
import app.network.ApiClient;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import java.io.Serializable;
import java.util.ArrayList;

import o2.g_2;

import wallpaperlist.WallpaperAdapter;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.AppConfig;
import beltalix.top.anime.wallpaper.model.DaoSession;

public class ListWallpActivity extends AppCompatActivity implements Serializable {

    /**
     * Zero serves as the empty-table test, the first flipper child and the tag passed to several
     * helper constructors.
     */
    public static final int defaultValue = 0;

    /**
     * Both stay null unless the intent carries a "title" extra.
     */
    public String title = null, url;

    public AppConfig appConfig;
    public ProgressBar loadingView;
    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;
    public GridLayoutManager layoutManager;
    public ArrayList wallpapers;
    public Button loadButton;
    public ViewFlipper viewFlipper;
    public CallbackDispatcher daoHelper;
    public int page = 0;

    public boolean isLoading = false;
    public boolean isLastPage = false;
    public FrameLayout adContainer;
    public g_2 adLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_wallp);

        // "url" is only read when "title" is present, so an intent without "title" leaves url null
        // for the first request.
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
        }
        wallpapers = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_view);
        loadingView = findViewById(R.id.pb_loading);
        viewFlipper = findViewById(R.id.view_flipper);
        loadButton = findViewById(R.id.btn_try_again);
        layoutManager = new GridLayoutManager(this, 2);
        // ListWallpCallback decides, per position, how many of the two spans an item occupies.
        layoutManager.setSpanSizeLookup(new ListWallpCallback(this));
        recyclerView.setLayoutManager(layoutManager);


        daoHelper = CallbackDispatcher.getInstance(this);
        adContainer = findViewById(R.id.ad_frame);
        // Ads are set up only when the AppConfig table has at least one row; otherwise appConfig
        // stays null here.
        if (((DaoSession) daoHelper.data).getAppConfigDao().count() != defaultValue) {

            appConfig = daoHelper.loadAppConfig();
            MobileAds.a(this, new IndexedAction(defaultValue));

            // An empty banner id skips the banner. The builder is queued on the container's
            // message queue, so it runs after onCreate returns.
            if (!appConfig.getBannerId().isEmpty()) {
                adContainer.post(new BannerBuilder(3, this));
            }
        }


        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ActionBar actionBar = getSupportActionBar();
        View view = getLayoutInflater().inflate(R.layout.custom_action_bar, null);
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the custom title wraps its width and
        // fills the bar's height.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(-2,
                -1);

        params.gravity = Gravity.CENTER;
        actionBar.setCustomView(view, params);
        // The lookup comes after setCustomView, because the title view only exists in the window
        // once the custom view is attached. A null title leaves it empty.
        TextView textviewTitle = findViewById(R.id.action_bar_title);
        textviewTitle.setText(title);
        viewFlipper.setDisplayedChild(defaultValue);

        // The first request uses page 0 and passes this activity to the callback, which receives
        // the response.
        ApiClient.getService().getWallpapers(url, page).enqueue(new CallbackDispatcher(8, this));

        PaginationScrollListener scrollListener = new PaginationScrollListener(this, layoutManager, defaultValue);
        recyclerView.addOnScrollListener(scrollListener);

        loadButton.setOnClickListener(new ActionClickListener(defaultValue, this));
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // adLoader stays null when no banner was built, so each lifecycle hook checks it first.
        if (adLoader != null) {
            adLoader.a();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adLoader != null) {
            adLoader.d();
        }
    }

    @Override
    public final void onPause() {
        if (adLoader != null) {
            adLoader.c();
        }
        super.onPause();
    }

}
