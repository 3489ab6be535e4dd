package beltalix.top.anime.wallpaper.listener;

import android.view.View;

import beltalix.top.anime.wallpaper.ui.ImagesActivity;

/** Retry on the images grid's error page: loads the images again. */
public final class ImagesRetryClickListener implements View.OnClickListener {
    public final ImagesActivity activity;

    public ImagesRetryClickListener(ImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadImages();
    }
}
