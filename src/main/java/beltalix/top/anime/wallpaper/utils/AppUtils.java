package beltalix.top.anime.wallpaper.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import beltalix.top.anime.wallpaper.R;

import tasks.TaskResult;

/**
 * The app's static helpers: its store page, the save flow's progress and message dialogs, the
 * last star rating and a failed app-set task.
 */
public final class AppUtils {

    // The save flow's progress dialog; DownloadWallpaperTask moves its bar.
    public static ProgressDialog progressDialog;
    // The last star rating chosen in the rating dialog after a save.
    public static float lastRating;

    // Opens this app's store page: the store app first, else the web page in any viewer.
    public static void openStorePage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.market_details) + context.getPackageName())));
        }
    }

    // A task that has failed with the given exception.
    public static TaskResult failedTask(Exception exception) {
        return new TaskResult(exception);
    }

    // Closes the progress dialog when it is showing.
    public static void dismissProgress(Activity activity) {
        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    // Shows a message dialog with a title, a message, an icon and an OK button.
    public static void showMessage(Activity activity, String title, String message, int icon) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(icon)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
