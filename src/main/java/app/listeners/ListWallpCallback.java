package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import beltalix.top.anime.wallpaper.activity.ListWallpActivity;

/**
 * Span lookup of ListWallpActivity's grid.
 */
public final class ListWallpCallback extends GridLayoutManager.SpanSizeLookup {

    public final ListWallpActivity activity;

    public ListWallpCallback(ListWallpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        // Every wallpaper takes one of the two columns.
        return 1;
    }
}
