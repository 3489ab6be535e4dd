/*
 * Shows a two-column grid of stored anime. onCreateView reads the title argument, builds the views
 * and reports the title to MainActivity. onResume builds a new list from AnimeRepository, keeping
 * only anime that have stored images when the title is "saved". It then installs a new
 * AnimeAdapter and shows emptyText when the list is empty.
 */
package beltalix.top.anime.wallpaper.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.anime.wallpaper.core.adapter.AnimeAdapter;
import app.anime.wallpaper.core.data.AnimeRepository;
import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.Anime;
import beltalix.top.anime.wallpaper.repository.ImageRepository;

/**
 * The stored anime: "home" lists all of them, "saved" (the trending tab) only those whose images are
 * already stored on the device. The list is read again on every resume.
 */
public final class AnimeListFragment extends Fragment {
    /**
     * Any value other than "saved" shows all anime; the same string also goes to AnimeAdapter.
     */
    public String title;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public List<Object> items;

    public static AnimeListFragment newInstance(String title) {
        AnimeListFragment fragment = new AnimeListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // getArguments() is non-null only when the fragment was made through newInstance; a bare
        // constructor would fail here.
        title = getArguments().getString("title");
        recyclerView = view.findViewById(R.id.list_recycler);
        emptyText = view.findViewById(R.id.list_empty);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ((MainActivity) requireActivity()).updateTitleVisibility(title);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new list each time, so images stored or removed since the last resume change the list.
        items = new ArrayList<>();
        for (Anime anime : AnimeRepository.getInstance(null).getAll()) {
            // In "saved" mode this runs one image query per anime: with three anime, one of which
            // has no images, two are listed.
            if (!title.equals("saved") || ImageRepository.getInstance(null).getImagesByAnime(anime.getId()).size() != 0) {
                items.add(anime);
            }
        }
        recyclerView.setAdapter(new AnimeAdapter(items, title));
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
