package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.listeners.ActionClickListener;

import beltalix.top.anime.wallpaper.R;

import ui.ItemAdapter;

/**
 * Fourth tab: one page of items, replaced on every load. Flipper children: 0 loading, 1 list,
 * 2 error, 3 empty.
 */
public final class ItemsFragment extends Fragment {

    public ViewFlipper flipper;
    public RecyclerView recyclerView;
    public ItemAdapter adapter;
    public ArrayList items;
    public int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        flipper = view.findViewById(R.id.view_flipper);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // A new view gets a new adapter from the first result.
        adapter = null;
        Button retryButton = view.findViewById(R.id.btn_try_again);
        ActionClickListener load = new ActionClickListener(2, this);
        retryButton.setOnClickListener(load);
        // The first load is the retry's own request.
        load.onClick(retryButton);
        return view;
    }
}
