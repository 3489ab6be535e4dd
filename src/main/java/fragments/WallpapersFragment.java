package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.compat.CallbackDispatcher;
import app.listeners.PaginationScrollListener;
import app.network.ApiClient;

import beltalix.top.anime.wallpaper.R;

import wallpaperlist.WallpaperAdapter;

/**
 * Second tab: wallpapers, one more page whenever the grid is scrolled to its end. The flipper shows
 * the list at once; each page, the first one too, comes under the bottom spinner.
 */
public final class WallpapersFragment extends Fragment {

    public ViewFlipper flipper;
    public RecyclerView recyclerView;
    public View loadingView;
    public WallpaperAdapter adapter;
    public ArrayList wallpapers;
    public boolean loading;
    public boolean lastPage;
    public int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        flipper = view.findViewById(R.id.view_flipper);
        recyclerView = view.findViewById(R.id.recycler_view);
        loadingView = view.findViewById(R.id.pb_loading);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the list that each page is added to.
        wallpapers = new ArrayList();
        page = 0;
        lastPage = false;
        adapter = new WallpaperAdapter(getString(R.string.tab_wallpapers), wallpapers, getContext(), false);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PaginationScrollListener(this, layoutManager, 2));
        flipper.setDisplayedChild(1);
        loading = true;
        page++;
        loadingView.setVisibility(View.VISIBLE);
        ApiClient.getService().getTagPage(page).enqueue(new CallbackDispatcher(15, this));
        return view;
    }
}
