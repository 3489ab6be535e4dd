package beltalix.top.anime.wallpaper.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.VideoClickListener;
import app.listeners.WallpaperTask;
import app.network.ApiClient;

import callbacks.ImageLoadTarget;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.Wallp;
import beltalix.top.anime.wallpaper.utils.VideoLiveWallpaper;

/**
 * Downloads a wallpaper's video from the backend (WallpaperTask kind 1) and offers it as the live
 * wallpaper. Opened by an explicit intent with the same extras as SetWallpaperActivity.
 */
public class VideoActivity extends AppCompatActivity implements Callback<ResponseBody> {

    /** The backend's video for a wallpaper, relative to the API base URL. */
    public static final String VIDEO_PATH = "video.mp4";

    public Wallp wallpaper;
    public File downloadFile;
    public long downloadedBytes;
    public boolean fallbackToImage;
    public ProgressBar progressBar;
    public TextView progressText;
    public View failedView;
    public View downloadView;
    public View controlsView;
    public View statusView;
    public ProgressDialog progressDialog;
    public ImageLoadTarget imageTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        if (!getIntent().hasExtra("id")) {
            finish();
            return;
        }
        wallpaper = new Wallp();
        wallpaper.setImage(getIntent().getStringExtra("image"));
        wallpaper.setImage_m(getIntent().getStringExtra("image_m"));
        wallpaper.setThumb(getIntent().getStringExtra("thumb"));
        setTitle(getIntent().getStringExtra("titleCategory"));
        // Downloaded beside file.mp4, which the running live wallpaper may be playing meanwhile.
        downloadFile = new File(getExternalFilesDir(null), "download.mp4");
        progressBar = findViewById(R.id.videoProgress);
        progressText = findViewById(R.id.videoProgressText);
        failedView = findViewById(R.id.videoFailed);
        downloadView = findViewById(R.id.videoDownload);
        controlsView = findViewById(R.id.videoApply);
        statusView = findViewById(R.id.videoStatus);
        findViewById(R.id.videoRetry).setOnClickListener(new VideoClickListener(this, 0));
        findViewById(R.id.videoBack).setOnClickListener(new VideoClickListener(this, 1));
        controlsView.setOnClickListener(new VideoClickListener(this, 2));
        resetProgress();
        startDownload();
    }

    public void resetProgress() {
        downloadedBytes = 0;
        fallbackToImage = false;
        progressBar.setProgress(0);
        progressText.setText("0%");
        failedView.setVisibility(View.GONE);
        controlsView.setVisibility(View.GONE);
        downloadView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);
    }

    public void startDownload() {
        ApiClient.getService().downloadFile(VIDEO_PATH).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // The body is streamed off the main thread into downloadFile.
            new WallpaperTask(1, this).execute(response.body());
        } else {
            onFailure(call, new IOException("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        failedView.setVisibility(View.VISIBLE);
        downloadView.setVisibility(View.GONE);
        controlsView.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The download becomes file.mp4, the file the live wallpaper plays, and the chooser opens.
     * The controls stay to apply it again (VideoClickListener mode 2).
     */
    public void applyVideoWallpaper() {
        File file = new File(getExternalFilesDir(null), "file.mp4");
        file.delete();
        downloadFile.renameTo(file);
        downloadView.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        controlsView.setVisibility(View.VISIBLE);
        VideoLiveWallpaper.setAsWallpaper(this);
    }

    /**
     * Checks that the video at path plays before it is offered again; throws when it cannot be
     * prepared.
     */
    public void prepareVideo(String path, boolean looping) throws IOException {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setLooping(looping);
            player.prepare();
        } finally {
            player.release();
        }
        dismissProgress();
        VideoLiveWallpaper.setAsWallpaper(this);
    }

    @Override
    public void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }
}
