/*
 * Sets up the category tab's two-column grid and sends the first page request as soon as the view
 * is inflated. The public fields hold the paging state (page, isLoading, isLastPage) and the
 * views. The scroll listener and the tagged response delegate both receive this fragment. Every
 * field is set before either of them gets the fragment, so neither sees unset state.
 */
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

import app.listeners.PaginationScrollListener;
import app.network.ApiClient;
import app.support.TaggedDelegate;

import beltalix.top.anime.wallpaper.R;

import categorylist.CategoryAdapter;

/**
 * Third tab: categories, one more page whenever the grid is scrolled to its end. The flipper shows
 * the list at once; each page, the first one too, comes under the bottom spinner.
 */
public final class CategoryFragment extends Fragment {

    public ViewFlipper viewFlipper;
    public RecyclerView recyclerView;
    public View progressBar;
    public CategoryAdapter adapter;
    public ArrayList categories;
    public boolean isLoading;
    public boolean isLastPage;
    public int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        viewFlipper = view.findViewById(R.id.view_flipper);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.pb_loading);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        categories = new ArrayList();
        page = 0;
        isLastPage = false;
        adapter = new CategoryAdapter(getContext(), new ArrayList());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PaginationScrollListener(this, layoutManager, 1));
        viewFlipper.setDisplayedChild(1);
        // isLoading is raised before the request goes out, so a load already counts as in flight
        // when the first scroll event arrives.
        isLoading = true;
        // page starts at 0 above, so this first request asks for page 1.
        page++;
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().getWallpaperPage(page).enqueue(new TaggedDelegate(11, this));
        return view;
    }
}
