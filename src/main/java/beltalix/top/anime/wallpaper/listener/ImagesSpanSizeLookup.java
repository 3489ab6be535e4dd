package beltalix.top.anime.wallpaper.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import beltalix.top.anime.wallpaper.model.Image;
import beltalix.top.anime.wallpaper.ui.ImagesActivity;

/** An image takes one column; any other item of the grid spans the whole row. */
public final class ImagesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ImagesActivity activity;
    public final GridLayoutManager manager;

    public ImagesSpanSizeLookup(ImagesActivity activity, GridLayoutManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.items.get(position) instanceof Image ? 1 : manager.getSpanCount();
    }
}
