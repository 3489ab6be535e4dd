/*
 * Flips the shown image's liked flag in memory, writes the whole Image row back through the shared
 * session's ImageDao, then picks the bookmark icon from the flag just stored.
 */
package beltalix.top.anime.wallpaper.listener;

import android.view.View;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.ui.ImageActivity;

/** Toggles the image's like (bookmark) in the database and its icon. */
public final class LikeClickListener implements View.OnClickListener {
    public final ImageActivity activity;

    public LikeClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.image.setLiked(!activity.image.getLiked());
        // update finds the row by the image's id and rewrites every column, not only the liked
        // one.
        activity.repository.daoSession.getImageDao().update(activity.image);
        activity.likeButton.setImageResource(activity.image.getLiked() ? R.drawable.ic_bookmark_like : R.drawable.ic_bookmark);
    }
}
