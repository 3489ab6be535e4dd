package tasks;

import android.view.View;

import app.adapters.SearchAdapter;
import app.listeners.SearchTextWatcher;

import beltalix.top.anime.wallpaper.activity.SearchActivity;

/**
 * Work posted to the UI thread; the kind fixes what target is.
 */
public final class UiTask implements Runnable {

    public final int kind;
    public final Object target;

    public UiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                // Shows the search matches; the first search creates the adapter.
                SearchActivity a = ((SearchTextWatcher) target).activity;
                if (a.adapter == null) {
                    a.adapter = new SearchAdapter(a, a.results);
                    a.recyclerView.setAdapter(a.adapter);
                } else {
                    a.adapter.items = a.results;
                    a.adapter.notifyDataSetChanged();
                }
                a.emptyText.setVisibility(a.results.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }
}
