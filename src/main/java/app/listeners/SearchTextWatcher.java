package app.listeners;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

import database.DatabaseManager;

import tasks.UiTask;

import beltalix.top.anime.wallpaper.activity.SearchActivity;
import beltalix.top.anime.wallpaper.model.CategoryDao;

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
        // Previous matches are dropped before querying.
        a.results.clear();
        a.query = query;
        DatabaseManager manager = a.searchHistory;
        String query2 = s.toString();
        A5.f_2 builder = manager.session.getCategoryDao().queryBuilder();
        org.greenrobot.greendao.e title = CategoryDao.Properties.Title;
        // The lowercased text is wrapped in % so a title matches anywhere. For example, "Nar"
        // becomes "%nar%".
        String pattern = "%" + query2.toLowerCase() + "%";
        title.getClass();
        builder.c(new A5.g_2(title, " LIKE ?", pattern));
        A5.a_2 categoryQuery = builder.b();
        // A query instance is bound to its owner thread, and running it from another thread
        // throws.
        if (Thread.currentThread() != categoryQuery.e) {
            throw new org.greenrobot.greendao.d_2("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
        }
        org.greenrobot.greendao.database.a_2 database = categoryQuery.a.getDatabase();
        String[] parameters = categoryQuery.d;
        Cursor cursor = database.k(categoryQuery.c, parameters);
        a.results = ((org.greenrobot.greendao.a_2) categoryQuery.b.u).loadAllAndCloseCursor(cursor);
        // The list is updated through runOnUiThread after the results are stored.
        a.runOnUiThread(new UiTask(5, this));
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
