package download;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.squareup.picasso.Callback;

import java.lang.ref.WeakReference;

import app.network.ApiClient;
import app.wallpaper.DownloadWallpaperTask;
import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;
import beltalix.top.anime.wallpaper.utils.AppUtils;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Kind 9: the load callback of the full image (success keeps flipper child 0, failure shows child 1 with
 * the show button). Kind 16: saves a wallpaper to the gallery: fetches the file from the server and
 * hands its body to DownloadWallpaperTask. Both hold the activity only weakly.
 */
public final class Downloader implements Callback, retrofit2.Callback<ResponseBody> {

    public final int kind;
    public WeakReference<SetWallpaperActivity> activityRef;
    public String fileName;

    public Downloader(int kind, boolean ignored) {
        this.kind = kind;
    }

    public Downloader(int kind, SetWallpaperActivity activity) {
        this.kind = kind;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onSuccess() {
        SetWallpaperActivity a = activityRef.get();
        if (a != null) {
            a.viewFlipper.setDisplayedChild(SetWallpaperActivity.DEFAULT_INDEX);
        }
    }

    @Override
    public void onError() {
        SetWallpaperActivity a = activityRef.get();
        if (a != null) {
            a.viewFlipper.setDisplayedChild(1);
        }
    }

    /** Shows the save progress (AppUtils.progressDialog, 0-100) and starts the download of url into DCIM/fileName.jpg. */
    public void download(SetWallpaperActivity activity, String url, String fileName) {
        this.fileName = fileName;
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.text_saving));
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setCancelable(false);
        AppUtils.progressDialog = dialog;
        if (!activity.isFinishing()) {
            dialog.show();
        }
        ApiClient.getService().downloadFile(url).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        SetWallpaperActivity a = activityRef.get();
        if (a == null) {
            return;
        }
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, new java.io.IOException("HTTP " + response.code()));
            return;
        }
        // DCIM may not exist yet on a fresh device; the task writes straight into it.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs();
        DownloadWallpaperTask task = new DownloadWallpaperTask();
        task.context = a.getApplicationContext();
        task.activity = a;
        task.fileName = fileName;
        // The same preferences as the main screen's rating prompt, so one opt-out covers both.
        SharedPreferences prefs = a.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        task.prefs = prefs;
        task.prefsEditor = prefs.edit();
        task.execute(response.body());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        SetWallpaperActivity a = activityRef.get();
        if (a == null) {
            return;
        }
        AppUtils.dismissProgress(a);
        AppUtils.showMessage(a, a.getString(R.string.download_error), a.getString(R.string.download_error_msg), R.drawable.ic_error);
    }
}
