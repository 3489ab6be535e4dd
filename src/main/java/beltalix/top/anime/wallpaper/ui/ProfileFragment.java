/*
 * Shows the liked images in a two-column grid. onCreateView reads the title argument, sets the
 * empty message and reports the title to MainActivity. onResume queries the IMAGE table for rows
 * with LIKED set and hands a new list to ImageAdapter each time.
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

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.adapter.ImageAdapter;
import beltalix.top.anime.wallpaper.model.ImageDao;
import beltalix.top.anime.wallpaper.repository.ImageRepository;

/** The profile tab: the images the user liked (bookmarked), read again on every resume. */
public final class ProfileFragment extends Fragment {
    public String title;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public List<Object> items;

    public static ProfileFragment newInstance(String title) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Requires creation through newInstance; otherwise getArguments() is null.
        title = getArguments().getString("title");
        recyclerView = view.findViewById(R.id.list_recycler);
        emptyText = view.findViewById(R.id.list_empty);
        // The layout is shared with AnimeListFragment, so the profile's own empty message replaces
        // the default.
        emptyText.setText(R.string.profile_empty);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ((MainActivity) requireActivity()).updateTitleVisibility(title);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries the DAO directly; true matches rows storing 1, and the copy widens the Image
        // list to List<Object> for the adapter.
        items = new ArrayList<>(ImageRepository.getInstance(null).daoSession.getImageDao().queryBuilder()
                .where(ImageDao.Properties.Liked.eq(true)).list());
        // "img" is the mode string ImageAdapter receives for this list.
        recyclerView.setAdapter(new ImageAdapter(items, "img"));
        // The empty message appears only when no image is liked.
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
