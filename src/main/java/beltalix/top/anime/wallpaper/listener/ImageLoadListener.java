/*
 * Glide request listener that swaps the loading page for either the error page or the bottom sheet
 * once the image request ends.
 */
package beltalix.top.anime.wallpaper.listener;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import beltalix.top.anime.wallpaper.ui.ImageActivity;

/** Ends the loading page: the error page when the image fails, else the image with its bottom sheet. */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final ImageActivity activity;

    public ImageLoadListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
        // Returning false leaves Glide's normal failure handling, such as an error drawable, to
        // run as well.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.bottomSheetLayout.setVisibility(View.VISIBLE);
        // Returning false lets Glide still put the drawable into the target; returning true would
        // tell Glide the listener had handled it, and the image would not show.
        return false;
    }
}
