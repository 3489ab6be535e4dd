/*
 * Saves a downloaded wallpaper body as a jpg under DCIM on a background thread and reports percent
 * progress to the shared progress dialog. Back on the main thread, it counts successful downloads
 * in preferences. From the second success onward, it shows a bottom-anchored rating dialog wired
 * to DismissListener, DontShowAgainListener and RatingListener, unless dontshowagain is set or the
 * activity is finishing; otherwise it shows a saved message. Callers set context, activity,
 * fileName, prefs and prefsEditor before executing the task, and pass the response body as the
 * first argument.
 */
package app.wallpaper;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;

import okhttp3.ResponseBody;
import app.listeners.MediaScanListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;
import beltalix.top.anime.wallpaper.utils.AppUtils;

public final class DownloadWallpaperTask extends AsyncTask<ResponseBody, Integer, Boolean> {
    public Context context;
    public SetWallpaperActivity activity;
    public String fileName;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public Boolean doInBackground(ResponseBody... requestInfo) {

        final ResponseBody wallpaper = requestInfo[0];
        InputStream input = null;
        FileOutputStream output = null;
        // The flag starts true and turns false only on IOException; other exceptions are not
        // caught here.
        boolean isSuccessful = true;
        try {
            input = wallpaper.byteStream();
            byte[] data = new byte[4096];
            long total = 0;
            int count;
            long fileLength = wallpaper.contentLength();

            File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + fileName + ".jpg");
            output = new FileOutputStream(imgFile);

            // Each chunk reports the bytes written so far times 100 over contentLength: 2048 of
            // 8192 bytes gives 25.
            while ((count = input.read(data)) != -1) {
                total += count;
                output.write(data, 0, count);
                // publishing the progress....
                publishProgress((int) (total * 100 / fileLength));
            }

            // make image visible
            String[] FILE = {imgFile.getAbsolutePath()};
            MediaScanListener mediaScanClient = new MediaScanListener(1);
            MediaScannerConnection.scanFile(context, FILE,
                    null, mediaScanClient);

            output.flush();
        } catch (IOException ex) {
            isSuccessful = false;
        } finally {
            // Closing runs on both success and failure, and a failed close is only logged without
            // changing the result.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null)
                    output.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return isSuccessful;
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        int progressValue = progress[0];

        // Progress is applied only while the shared dialog exists and is showing and the activity
        // is not finishing, so updates that arrive outside that window are dropped.
        if (AppUtils.progressDialog != null && AppUtils.progressDialog.isShowing()) {
            if (!activity.isFinishing()) {
                // Update the progress dialog
                AppUtils.progressDialog.setProgress(progressValue);
            }
        }
    }

    @Override
    public void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (success){

            // The counter is read, incremented and written back, then read again below. The second
            // read sees the new value because apply updates the in-memory preferences at once.
            int count = prefs.getInt("downloadCount", 0);

            count++;

            prefsEditor.putInt("downloadCount", count);
            prefsEditor.apply();

            AppUtils.dismissProgress(activity);

            boolean dontShowDialogAgain = prefs.getBoolean("dontshowagain", false);
            int downloads = prefs.getInt("downloadCount", 0);
            // After the first download the count is 1, so the saved message shows; at 2 and above
            // the rating dialog is shown instead.
            if (dontShowDialogAgain || downloads < 2 || activity.isFinishing()) {
                AppUtils.showMessage(activity, activity.getString(R.string.action_set), activity.getString(R.string.saved_msg), R.drawable.ic_all_done);
                return;
            }
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.rate_us_dialog);

            ImageButton dismissDialog = dialog.findViewById(R.id.dismiss_dialog);
            AppCompatButton doneButton = dialog.findViewById(R.id.done_button);
            RatingBar ratingBar = dialog.findViewById(R.id.rating_bar);

            dismissDialog.setOnClickListener(new DismissListener(dialog, 2));

            // Done stays faded and disabled until RatingListener reports a rating change.
            doneButton.setAlpha(0.2f);
            doneButton.setEnabled(false);

            doneButton.setOnClickListener(new DontShowAgainListener(activity, prefsEditor, dialog));

            ratingBar.setOnRatingBarChangeListener(new RatingListener(activity, prefsEditor, dialog, doneButton));

            // The dialog is not cancelable, so it closes only through its buttons or a 5-star
            // rating.
            dialog.setCancelable(false);

            // Copying the current attributes first keeps the other window settings while only the
            // width changes.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            if (!activity.isFinishing()){
                dialog.show();
            }
        } else {

            AppUtils.dismissProgress(activity);
            // Any IOException during the save ends up here and shows the SD card permission error.
            AppUtils.showMessage(activity, context.getString(R.string.permission_error), context.getString(R.string.permission_error_msg_sdcard), R.drawable.ic_error);
        }
    }
}
