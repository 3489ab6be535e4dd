package beltalix.top.anime.wallpaper.listener;

import android.view.View;

import beltalix.top.anime.wallpaper.ui.ImageActivity;

/** Retry on the image screen's error page: loads the image again. */
public final class RetryClickListener implements View.OnClickListener {
    public final ImageActivity activity;

    public RetryClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadImage();
    }
}
