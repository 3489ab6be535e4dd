/*
 * Rebuilds the search results from scratch on each edit, writing query, items and adapter straight
 * into SearchActivity's fields. Only afterTextChanged does any work. It runs a case-insensitive
 * substring match over the repository's full list.
 */
package app.anime.wallpaper.core.listener;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Locale;

import app.anime.wallpaper.core.adapter.AnimeAdapter;
import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.Anime;
import beltalix.top.anime.wallpaper.ui.SearchActivity;

/**
 * Filters the stored anime by name on every change of the search text. An empty text shows the search
 * prompt, no match the no-data page (flipper child 1); matches are listed on child 0.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trims and lowercases the text, so "  Naruto " becomes "naruto". Using Locale.ROOT keeps
        // locale rules such as the Turkish dotless i out of the match.
        activity.query = s.toString().trim().toLowerCase(Locale.ROOT);
        // Each edit gets a new list, so the adapter already on screen keeps its old list until it
        // is replaced below.
        activity.items = new ArrayList<>();
        if (activity.query.isEmpty()) {
            activity.noDataTitle.setText(activity.getString(R.string.anime_search_title));
            activity.viewFlipper.setDisplayedChild(1);
            return;
        }
        for (Anime anime : activity.repository.getAll()) {
            // Names that are null are skipped rather than throwing. The query "nar" matches
            // "Naruto" because both sides are lowercased.
            if (anime.getName() != null && anime.getName().toLowerCase(Locale.ROOT).contains(activity.query)) {
                activity.items.add(anime);
            }
        }
        if (activity.items.isEmpty()) {
            activity.noDataTitle.setText(activity.getString(R.string.anime_search_empty));
            activity.viewFlipper.setDisplayedChild(1);
        } else {
            // A new adapter is built for each non-empty result instead of notifying the old one.
            activity.adapter = new AnimeAdapter(activity.items, "search");
            activity.recyclerView.setAdapter(activity.adapter);
            activity.viewFlipper.setDisplayedChild(0);
        }
    }
}
