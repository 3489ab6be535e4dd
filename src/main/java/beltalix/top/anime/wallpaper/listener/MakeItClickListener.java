package beltalix.top.anime.wallpaper.listener;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.io.IOException;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.ui.ImageActivity;

/** "Make it my wallpaper": after an ad, the shown image becomes the home screen wallpaper. */
public final class MakeItClickListener implements View.OnClickListener {
    public final ImageActivity activity;

    public MakeItClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAd();
        // Only a loaded image can be set; until then the button does nothing but say so.
        if (!(activity.imageView.getDrawable() instanceof BitmapDrawable)) {
            activity.showSnackbar(activity.getString(R.string.title_error));
            return;
        }
        try {
            WallpaperManager.getInstance(activity).setBitmap(((BitmapDrawable) activity.imageView.getDrawable()).getBitmap());
            activity.showSnackbar(activity.getString(R.string.ui_wallpaper_set));
        } catch (IOException e) {
            activity.showSnackbar(activity.getString(R.string.title_error));
        }
    }
}
