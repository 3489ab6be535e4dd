/*
 * On every text change, replaces SearchActivity's results with the categories whose title matches
 * the typed text as a substring, then posts a UiTask to the UI thread. The query runs
 * synchronously on the thread that calls onTextChanged, through the DaoSession held in
 * searchHistory's data field.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.compat.CallbackDispatcher;

import java.util.ArrayList;

import tasks.UiTask;

import beltalix.top.anime.wallpaper.activity.SearchActivity;
import beltalix.top.anime.wallpaper.model.CategoryDao;
import beltalix.top.anime.wallpaper.model.DaoSession;

/**
 * Searches categories by title while the search text changes.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        SearchActivity a = activity;
        String query = s.toString();
        // The old list is cleared and then replaced by a new ArrayList below, so anything still
        // holding the previous list sees it empty.
        a.results.clear();
        a.query = query;
        CallbackDispatcher manager = a.searchHistory;
        String query2 = s.toString();
        // The % on each side makes LIKE match anywhere in the title: typing Naru gives %naru%.
        // Only the query is lowercased here.
        String pattern = "%" + query2.toLowerCase() + "%";
        a.results = new ArrayList(((DaoSession) manager.data).getCategoryDao().queryBuilder()
                .where(CategoryDao.Properties.Title.like(pattern)).list());
        a.runOnUiThread(new UiTask(5, this));
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
