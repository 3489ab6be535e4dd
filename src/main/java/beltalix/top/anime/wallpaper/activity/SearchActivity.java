/*
 * Runs the search screen with a two-column results grid. onCreate compares the stored AppConfig
 * version with the int saved under "anime_version". It fetches categories through ApiClient, with
 * a TaggedDelegate tagged 8, only when a config exists and the two versions differ; otherwise it
 * shows flipper child 1 at once. Typing goes to SearchTextWatcher and the retry button to an
 * ActionClickListener tagged 1; each receives this activity, whose lists, adapter and preferences
 * are public fields. The up arrow acts as back.
 */
package beltalix.top.anime.wallpaper.activity;

import app.adapters.SearchAdapter;
import app.compat.CallbackDispatcher;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.AppConfig;

public class SearchActivity extends AppCompatActivity {

    public ViewFlipper viewFlipper;
    public RecyclerView recyclerView;
    public EditText searchInput;
    public Button searchButton;
    public SearchAdapter adapter;
    /**
     * Zero when the key was never saved. For example, a stored 0 with a config version of 5
     * triggers the request, while a stored 5 with version 5 skips it.
     */
    public int storedVersion;
    public String query;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public ArrayList results = new ArrayList<>();
    public CallbackDispatcher daoHelper;
    public ArrayList categoryList = new ArrayList<>();
    public AppConfig appConfig;
    public TextView emptyText;
    public CallbackDispatcher searchHistory;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        daoHelper = CallbackDispatcher.getInstance(this);
        // The shared holder comes from the application and is the same for every instance.
        searchHistory = daoHelper;
        searchInput = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.recycler_view_search);
        viewFlipper = findViewById(R.id.view_flipper_search);
        searchButton = findViewById(R.id.btn_try_again);
        emptyText = findViewById(R.id.empty_text);

        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        // Tag 1 selects this screen's behaviour in the shared listener class; the list screen uses
        // tag 0.
        searchButton.setOnClickListener(new ActionClickListener(1, this));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.search_hint));

        appConfig = daoHelper.loadAppConfig();
        // The file and the key share the name "anime_version".
        prefs = getSharedPreferences("anime_version", MODE_PRIVATE);
        editor = prefs.edit();
        storedVersion = prefs.getInt("anime_version", 0);

        // A missing config or a matching version skips the network and shows flipper child 1.
        // Otherwise the categories are requested.
        if (appConfig == null || appConfig.getVersion() == storedVersion) {

            viewFlipper.setDisplayedChild(1);

        } else {
            ApiClient.getService().getCategories().enqueue(new TaggedDelegate(8, this));
        }

        // The watcher is attached after the branch, so typing is handled whether or not categories
        // were requested.
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves exactly like the system back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
