package callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.FileOutputStream;
import java.io.IOException;

import beltalix.top.anime.wallpaper.activity.VideoActivity;
import beltalix.top.anime.wallpaper.utils.VideoLiveWallpaper;

/**
 * kind 11: the video could not be prepared, so the wallpaper's still image is saved at path and the
 * live wallpaper is offered with it. alpha keeps the PNG's transparency (JPEG otherwise).
 */
public final class ImageLoadTarget implements Target {

    public final VideoActivity activity;
    public final String path;
    public final int kind;
    public final boolean alpha;

    public ImageLoadTarget(VideoActivity activity, String path, int kind, boolean alpha) {
        this.activity = activity;
        this.path = path;
        this.kind = kind;
        this.alpha = alpha;
        // Picasso holds its targets weakly: the activity keeps this one until the image arrives.
        activity.imageTarget = this;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        activity.dismissProgress();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(alpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            onBitmapFailed(null);
            return;
        }
        VideoLiveWallpaper.setAsWallpaper(activity);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        activity.dismissProgress();
        activity.failedView.setVisibility(View.VISIBLE);
        activity.controlsView.setVisibility(View.GONE);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolder) {
    }
}
