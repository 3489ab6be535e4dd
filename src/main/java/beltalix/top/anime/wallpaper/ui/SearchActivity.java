/*
 * Prepares the search screen: it swaps in its own view flipper, sets up a one-column list with an
 * empty item list, and shows child 1 with a search image and prompt text before any typing. Each
 * text change in the search field goes to a SearchTextWatcher built with this activity. The public
 * fields (adapter, views, repository, items, query) are how that watcher reaches the screen's
 * state. The adapter and query are not assigned here.
 */
package beltalix.top.anime.wallpaper.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.anime.wallpaper.core.adapter.AnimeAdapter;
import app.anime.wallpaper.core.data.AnimeRepository;
import app.anime.wallpaper.core.listener.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

import beltalix.top.anime.wallpaper.R;

public class SearchActivity extends AppCompatActivity {
    public AnimeAdapter adapter;

    public ViewFlipper viewFlipper;
    public RecyclerView recyclerView;
    public EditText searchInput;
    public AnimeRepository repository;
    public TextView noDataTitle;
    public ImageView noDataImage;

    public List<Object> items;
    public String query;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        final View decorView = getWindow().getDecorView();
        final int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        searchInput = findViewById(R.id.et_search);
        viewFlipper = findViewById(R.id.flipper);
        // activity_search also holds the program's search views: this screen shows its own flipper instead.
        viewFlipper.setVisibility(View.VISIBLE);
        findViewById(R.id.view_flipper_search).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recycler);
        Button retry = findViewById(R.id.retry);
        noDataTitle = findViewById(R.id.title_no_data);
        noDataImage = findViewById(R.id.image);
        // Obtains the shared repository instance, passing null rather than a context.
        repository = AnimeRepository.getInstance(null);

        items = new ArrayList<>();
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager gridLayout = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayout);
        noDataImage.setImageResource(R.drawable.img_search);
        noDataTitle.setText(getString(R.string.anime_search_title));
        // Child index 1 stays on screen until other code changes it, together with the search
        // image and prompt set just above.
        viewFlipper.setDisplayedChild(1);

        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }
}
