/*
 * On each scroll event, decides whether to fetch the next page for the target picked by mode. It
 * stops if the target's loading flag or last-page flag is set. It also stops unless the layout
 * manager shows the list's last item. To load, it sets the loading flag, increments the page,
 * shows a progress view and enqueues the ApiClient request for the new page with a callback
 * holding the target.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;

import app.compat.CallbackDispatcher;
import app.support.TaggedDelegate;

import fragments.CategoryFragment;
import fragments.WallpapersFragment;

import beltalix.top.anime.wallpaper.activity.ListWallpActivity;

/**
 * Multi-mode scroll listener that loads the next page of its target
 * once the list is scrolled to its end.
 */
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final int mode;
    public final Object target;
    /**
     * Item counts and positions are read from this manager rather than from the recyclerView
     * argument, so it must belong to the list being scrolled.
     */
    public final LinearLayoutManager layoutManager;

    /**
     * Unlike ActionClickListener, target comes first and mode last. Mode 0 is ListWallpActivity, 1
     * CategoryFragment, and 2 or any other value WallpapersFragment.
     */
    public PaginationScrollListener(Object target, LinearLayoutManager layoutManager, int mode) {
        this.mode = mode;
        this.target = target;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager lm = layoutManager;
        int visibleItems = lm.getChildCount();
        int totalItems = lm.getItemCount();
        int firstVisible = lm.findFirstVisibleItemPosition();

        boolean isLoading;
        switch (mode) {
            case 0: isLoading = ((ListWallpActivity) target).isLoading; break;
            case 1: isLoading = ((CategoryFragment) target).isLoading; break;
            case 2: isLoading = ((WallpapersFragment) target).loading; break;
            default: isLoading = ((WallpapersFragment) target).loading; break;
        }
        // The loading flag is set just before each request, so later scroll events return here
        // until something clears it. At most one page request is therefore pending.
        if (isLoading) return;

        boolean lastPage;
        switch (mode) {
            case 0: lastPage = ((ListWallpActivity) target).isLastPage; break;
            case 1: lastPage = ((CategoryFragment) target).isLastPage; break;
            case 2: lastPage = ((WallpapersFragment) target).lastPage; break;
            default: lastPage = ((WallpapersFragment) target).lastPage; break;
        }
        if (lastPage) return;
        // Loads only when the visible window reaches the end. With 4 visible children starting at
        // position 16 of 20 items, 4 + 16 = 20 is not below 20, so loading proceeds; starting at
        // 15 it returns. A firstVisible of -1, returned when nothing is laid out, also returns.
        if (visibleItems + firstVisible < totalItems || firstVisible < 0) return;

        // Load more
        switch (mode) {
            case 0: {
                ListWallpActivity a = (ListWallpActivity) target;
                // The page is incremented before the call, so the request asks for the next page.
                // The activity's url is kept.
                a.isLoading = true; a.page++;
                a.loadingView.setVisibility(android.view.View.VISIBLE);
                ApiClient.getService().getWallpapers(a.url, a.page).enqueue(
                        new CallbackDispatcher(9, a));
                break;
            }
            case 1: {
                CategoryFragment f = (CategoryFragment) target;
                f.isLoading = true; f.page++;
                f.progressBar.setVisibility(android.view.View.VISIBLE);
                // Mode 1 is the only branch that uses a TaggedDelegate. Modes 0, 2 and all others
                // use CallbackDispatcher.
                ApiClient.getService().getWallpaperPage(f.page).enqueue(
                        new TaggedDelegate(11, f));
                break;
            }
            case 2: {
                WallpapersFragment f = (WallpapersFragment) target;
                f.loading = true; f.page++;
                f.loadingView.setVisibility(android.view.View.VISIBLE);
                // Modes 2 and above use the same WallpapersFragment fields and callback tag 15 and
                // differ only in the endpoint: getTagPage here, getCollectionPage for other modes.
                ApiClient.getService().getTagPage(f.page).enqueue(
                        new CallbackDispatcher(15, f));
                break;
            }
            default: {
                WallpapersFragment f = (WallpapersFragment) target;
                f.loading = true; f.page++;
                f.loadingView.setVisibility(android.view.View.VISIBLE);
                ApiClient.getService().getCollectionPage(f.page).enqueue(
                        new CallbackDispatcher(15, f));
                break;
            }
        }
    }
}
