package beltalix.top.anime.wallpaper.activity;

import app.adapters.SearchAdapter;
import app.compat.CallbackDispatcher;
import app.data.AppDataHolder;
import app.listeners.ActionClickListener;
import app.listeners.SearchTextWatcher;
import app.network.ApiClient;
import app.support.TaggedDelegate;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import g.k_2;

import java.util.ArrayList;
import java.util.List;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.local.App;
import beltalix.top.anime.wallpaper.model.AppConfig;

/**
 * Searches wallpapers. The full list is fetched only when the stored data version differs from the
 * config's version.
 */
public class SearchActivity extends k_2 {

    public static final int defaultValue = 0;

    public ViewFlipper viewFlipper;
    public RecyclerView recyclerView;
    public EditText searchInput;
    public Button searchButton;
    public SearchAdapter adapter;
    public int storedVersion;
    public String query;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public ArrayList results = new ArrayList<>();
    public CallbackDispatcher daoHelper;
    public List itemList = new ArrayList<>();
    public AppConfig appConfig;
    public TextView emptyText;
    public AppDataHolder searchHistory;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        daoHelper = CallbackDispatcher.getInstance(this);
        // The shared holder is created once and reused by later instances, which keep the first
        // instance's data.
        if (AppDataHolder.instance == null) {
            AppDataHolder holder = new AppDataHolder();
            holder.data = ((App) (Object) this).data;
            AppDataHolder.instance = holder;
        }
        searchHistory = AppDataHolder.instance;
        searchInput = (EditText) findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.recycler_view_search);
        viewFlipper = findViewById(R.id.view_flipper_search);
        searchButton = findViewById(R.id.btn_try_again);
        emptyText = findViewById(R.id.empty_text);

        // Item changes must not change the RecyclerView's own size for this setting to hold.
        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(2);
        recyclerView.setLayoutManager(layoutManager);

        searchButton.setOnClickListener(new ActionClickListener(1, this));

        U().C(true);
        U().J(getString(R.string.search_hint));

        appConfig = daoHelper.loadAppConfig();
        prefs = getSharedPreferences("anime_version", MODE_PRIVATE);
        editor = prefs.edit();
        // With no saved value the stored version is 0.
        storedVersion = prefs.getInt("anime_version", 0);

        // A missing config or a matching version skips the network and shows flipper child 1.
        // Otherwise all wallpapers are requested.
        if (appConfig == null || appConfig.getVersion() == storedVersion) {

            viewFlipper.setDisplayedChild(1);

        } else {
            ApiClient.getService().getAllWallpapers().k(new TaggedDelegate(8, this));
        }

        // The text watcher is attached on both paths, even while the fetch is still pending.
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // The action-bar Up arrow acts exactly like the back key here.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
