package beltalix.top.anime.wallpaper.listener;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import beltalix.top.anime.wallpaper.ui.ImageActivity;

/**
 * Download after an ad. Up to Android 9 writing to shared storage needs the permission: it is asked
 * with request code 1 and onRequestPermissionsResult starts the download once granted.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final ImageActivity activity;

    public DownloadClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAd();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.downloadImage2();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
