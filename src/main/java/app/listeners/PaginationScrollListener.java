package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.compat.CallbackDispatcher;
import app.support.TaggedDelegate;

import fragments.CollectionFragment;
import fragments.TagFragment;
import fragments.WallpaperFragment;

import handlers.ResponseHandler;

import r0.K_2;

import beltalix.top.anime.wallpaper.activity.ListWallpActivity;

/**
 * Multi-mode scroll listener that loads the next page of its target
 * once the list is scrolled to its end.
 */
public final class PaginationScrollListener extends K_2 {

    public final int mode;
    public final Object target;
    public final LinearLayoutManager layoutManager;

    /**
     * Unlike ActionClickListener, target comes first and mode last. Mode 0 is ListWallpActivity, 1
     * WallpaperFragment, 2 TagFragment, and any other value CollectionFragment.
     */
    public PaginationScrollListener(Object target, LinearLayoutManager layoutManager, int mode) {
        this.mode = mode;
        this.target = target;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager lm = layoutManager;
        int visibleItems = lm.v();
        int totalItems = lm.B();
        int firstVisible = lm.O0();

        boolean isLoading;
        switch (mode) {
            case 0: isLoading = ((ListWallpActivity) target).isLoading; break;
            case 1: isLoading = ((WallpaperFragment) target).isLoading; break;
            case 2: isLoading = ((TagFragment) target).isLoading; break;
            default: isLoading = ((CollectionFragment) target).isLoading; break;
        }
        // isLoading is set below before the request is sent, so scroll events during that request
        // return here instead of asking for another page.
        if (isLoading) return;

        boolean lastPage;
        switch (mode) {
            case 0: lastPage = ((ListWallpActivity) target).isLastPage; break;
            case 1: lastPage = ((WallpaperFragment) target).isLastPage; break;
            case 2: lastPage = ((TagFragment) target).isLastPage; break;
            default: lastPage = ((CollectionFragment) target).isLastPage; break;
        }
        if (lastPage) return;
        // Loads only once the visible range reaches the end. For example, 10 visible from 40 with
        // 50 total gives 50, so it loads; starting at 39 it returns. A negative firstVisible also
        // returns.
        if (visibleItems + firstVisible < totalItems || firstVisible < 0) return;

        // Load more
        switch (mode) {
            case 0: {
                ListWallpActivity a = (ListWallpActivity) target;
                // The flag and page are updated before the request, so the request uses the next
                // page number and the guard above blocks repeats.
                a.isLoading = true; a.page++;
                a.loadingView.setVisibility(android.view.View.VISIBLE);
                ApiClient.instance().getWallpapers(a.category, a.page).k(
                        new CallbackDispatcher(9, a));
                break;
            }
            case 1: {
                WallpaperFragment f = (WallpaperFragment) target;
                f.isLoading = true; f.page++;
                f.loadingView.setVisibility(android.view.View.VISIBLE);
                ApiClient.instance().getWallpaperPage(f.page).k(
                        new TaggedDelegate(11, f));
                break;
            }
            case 2: {
                TagFragment f = (TagFragment) target;
                f.isLoading = true; f.page++;
                f.loadingView.setVisibility(android.view.View.VISIBLE);
                ApiClient.instance().getTagPage(f.page).k(
                        new CallbackDispatcher(15, f));
                break;
            }
            default: {
                CollectionFragment f = (CollectionFragment) target;
                f.isLoading = true; f.page++;
                f.loadingView.setVisibility(android.view.View.VISIBLE);
                ApiClient.instance().getCollectionPage(f.page).k(
                        new ResponseHandler(15, f));
                break;
            }
        }
    }
}
