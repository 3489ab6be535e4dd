package app.listeners;

import beltalix.top.anime.wallpaper.activity.ListWallpActivity;

/**
 * Callback bound to ListWallpActivity.
 */
public final class ListWallpCallback extends Z2.d_2 {

    public final ListWallpActivity activity;

    public ListWallpCallback(ListWallpActivity activity) {
        super(7);
        this.activity = activity;
    }

    @Override
    public final void l() {
        // Throws NullPointerException if recyclerView is not yet set.
        activity.recyclerView.getClass();
    }
}
