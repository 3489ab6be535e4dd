/*
 * Full-screen viewer for one stored image chosen by the long "id" extra. onCreate binds the views,
 * starts the ad objects and attaches click listeners. It then reads the Image row from the
 * repository database and starts a Glide load of its big image, with ImageLoadListener receiving
 * the outcome. Saving happens in two steps: downloadImage2 fetches the bytes through the Retrofit
 * API client, then a DownloadTask on the activity's own thread pool streams them into an
 * AnimeWallpaper folder on external storage and broadcasts a media-scan request. Fields are public
 * and reach the listener objects that receive this activity; image, progressDialog and savedFile
 * carry state across these steps.
 */
package beltalix.top.anime.wallpaper.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import c.d.b.b.a.l;
import c.d.b.b.f.a.ak2;
import c.d.b.b.f.a.fn2;
import c.d.b.b.f.a.jn2;
import c.d.b.b.f.a.pi;
import c.d.b.b.f.a.ql2;
import c.d.b.b.f.a.ri;
import c.d.b.b.f.a.vi;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import okhttp3.ResponseBody;

import org.greenrobot.greendao.query.QueryBuilder;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.api.ApiClient;
import beltalix.top.anime.wallpaper.listener.AdsInitializationListener;
import beltalix.top.anime.wallpaper.listener.DownloadClickListener;
import beltalix.top.anime.wallpaper.listener.ImageBottomSheetCallback;
import beltalix.top.anime.wallpaper.listener.ImageLoadListener;
import beltalix.top.anime.wallpaper.listener.LikeClickListener;
import beltalix.top.anime.wallpaper.listener.MakeItClickListener;
import beltalix.top.anime.wallpaper.listener.OpenPopupClickListener;
import beltalix.top.anime.wallpaper.listener.ReportClickListener;
import beltalix.top.anime.wallpaper.listener.RetryClickListener;
import beltalix.top.anime.wallpaper.repository.ImageRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import beltalix.top.anime.wallpaper.model.Image;
import beltalix.top.anime.wallpaper.model.ImageDao;

public class ImageActivity extends AppCompatActivity {
    public ImageRepository repository;
    public ImageView imageView;
    public LinearLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    public ImageButton likeButton, downloadButton;
    public Button reportButton;
    public RelativeLayout errorLayout, loadingLayout , bottomSheetLayout;
    public Button retryButton, makeItButton;
    public FloatingActionButton openPopupButton;
    public ImageView loadingImage;
    public ProgressDialog progressDialog;
    public Image image;
    public Long imageId;
    public Dialog loadingDialog;
    public l interstitialAd;
    public c.d.b.b.a.b0.b_2 rewardedAd;
    public String reportText;

    /**
     * Core threads are let time out in onCreate, so an idle pool ends its threads after
     * keepAliveTime seconds.
     */
    public int corePoolSize = 60;
    /**
     * Also the work queue capacity: the first 60 tasks start core threads, the next 80 wait in the
     * queue, and only then are up to 20 more threads started; once 80 threads are busy and 80
     * tasks wait, the default policy rejects further submissions with RejectedExecutionException.
     */
    public int maximumPoolSize = 80;
    /**
     * Interpreted in TimeUnit.SECONDS below, so idle threads linger 1000 s, about 16.7 minutes.
     */
    public int keepAliveTime = 1000;
    public BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(maximumPoolSize);
    /**
     * Field initializers run in textual order, so workQueue already exists here; each activity
     * instance builds its own pool.
     */
    public Executor executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, workQueue);
    /**
     * Set in the download response callback; reused to build the full file path.
     */
    public String savePath;
    public String label;
    /**
     * Written by writeResponseBodyToDisk on a pool thread and read later in onPostExecute on the
     * main thread.
     */
    public File savedFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // To hide Action Bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // To hide notification bar
        // Comes after requestWindowFeature, which Android only accepts before content is added.
        setContentView(R.layout.activity_image);
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);


        rewardedAd = new c.d.b.b.a.b0.b_2(this, getString(R.string.video));
        rewardedAd = loadRewardedAd();

        bottomSheetLayout = findViewById(R.id.bottom_sheet_layout);
        errorLayout = findViewById(R.id.page_error);
        loadingLayout = findViewById(R.id.page_loading);

        imageView =  findViewById(R.id.image);
        imageView =  findViewById(R.id.image);
        openPopupButton = findViewById(R.id.open_popup);

        bottomSheet = findViewById(R.id.bottom_sheet);
        downloadButton = findViewById(R.id.download);
        likeButton = findViewById(R.id.like);
        makeItButton = findViewById(R.id.make_it);
        retryButton = findViewById(R.id.retry);

        reportButton = findViewById(R.id.btn_report);
        loadingImage = findViewById(R.id.image_loading);


        loadingDialog = new Dialog(this);

        // Shared repository; loadImageDetails reads its daoSession.
        repository = ImageRepository.getInstance(null);

        b.v.a_2.t(this, new AdsInitializationListener(this));


        interstitialAd = new l(this) ;
        interstitialAd.b(getString(R.string.inter));
        interstitialAd.a(new c.d.b.b.a.e_2.a_2().a());


        // Popup the information
        openPopupButton.setOnClickListener(new OpenPopupClickListener(this));

        // Retry to load the image
        retryButton.setOnClickListener(new RetryClickListener(this));

        // Report this image
        reportButton.setOnClickListener(new ReportClickListener(this));

        // Using lib to load image
        Glide.with(this).asGif().load(R.drawable.pikatcho).into(loadingImage);

        // Same checks BottomSheetBehavior.from performs: bottom_sheet must sit directly in a
        // CoordinatorLayout and carry a BottomSheetBehavior, or onCreate throws and the activity
        // never opens.
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        bottomSheetBehavior = (BottomSheetBehavior) behavior;
        // Not hideable, so the sheet can be dragged between collapsed and expanded but never
        // swiped off screen.
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setBottomSheetCallback(new ImageBottomSheetCallback(this));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Order matters: loadImage reads image.getBigImage(), and image is only assigned by
        // loadImageDetails.
        loadImageDetails();

        loadImage();

        downloadButton.setOnClickListener(new DownloadClickListener(this));

        likeButton.setOnClickListener(new LikeClickListener(this));

        makeItButton.setOnClickListener(new MakeItClickListener(this));
    }

    // Shows the rewarded ad when it is ready; otherwise reloads it and falls back to the interstitial
    public final void showAd() {
        pi rewardedAdImpl = rewardedAd.a;
        boolean rewardedLoaded;
        // A RemoteException is logged and treated as not loaded, so control drops to the fallback
        // branch.
        try {
            rewardedLoaded = rewardedAdImpl.a.U();
        } catch (RemoteException e) {
            c.d.b.b.b.a_2.H2("#007 Could not call remote method.", e);
            rewardedLoaded = false;
        }
        if (rewardedLoaded) {
            // Anonymous callback with no overrides, so it adds no handling of its own.
            c.d.b.b.a.b0.c_2 adCallback = new c.d.b.b.a.b0.c_2() {
            };
            pi showImpl = rewardedAd.a;
            try {
                showImpl.a.N2(new ri(adCallback));
                showImpl.a.d4(new c.d.b.b.d.b_2<>(this));
            } catch (RemoteException e) {
                c.d.b.b.b.a_2.H2("#007 Could not call remote method.", e);
            }
        } else {
            // A fresh rewarded request is started for the next call before trying the
            // interstitial; if neither reports loaded, nothing is shown this time.
            rewardedAd = loadRewardedAd();
            boolean interstitialLoaded = false;
            jn2 interstitialImpl = interstitialAd.a;
            try {
                ql2 adManager = interstitialImpl.e;
                // With no manager, interstitialLoaded stays false and the interstitial is skipped.
                if (adManager != null) {
                    interstitialLoaded = adManager.o0();
                }
            } catch (RemoteException e) {
                c.d.b.b.b.a_2.H2("#007 Could not call remote method.", e);
            }
            if (interstitialLoaded){
                interstitialAd.d();
            }
        }
    }

    /**
     * Builds a new rewarded object for the "video" unit id with an empty load callback and sends a
     * default request; a RemoteException is only logged, so a non-null object is returned even
     * when the request was never sent.
     */
    public c.d.b.b.a.b0.b_2 loadRewardedAd() {
        c.d.b.b.a.b0.b_2 adRewardedAd = new c.d.b.b.a.b0.b_2(this, getString(R.string.video));
        c.d.b.b.a.b0.d_2 adLoadCallback = new c.d.b.b.a.b0.d_2() {
        };
        c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();

        pi rewardedAdImpl = adRewardedAd.a;
        fn2 requestParcel = adRequest.a;
        try {
            rewardedAdImpl.a.t6(ak2.a(rewardedAdImpl.b, requestParcel), new vi(adLoadCallback));
        } catch (RemoteException e) {
            c.d.b.b.b.a_2.H2("#007 Could not call remote method.", e);
        }
        return adRewardedAd;
    }

    /**
     * Requires a stored row whose key equals the "id" extra; list().get(0) throws
     * IndexOutOfBoundsException when none matches. The bookmark icon mirrors the liked flag, and
     * reportText is built for ReportClickListener, e.g. id 42 with anime name "X" gives "Report
     * this image id (42) Anime : X".
     */
    public void loadImageDetails() {
        if (getIntent().hasExtra("id")) {
            // Default 0 is only used if the extra exists but is not a long.
            imageId = getIntent().getLongExtra("id", 0);

            QueryBuilder<Image> qb = repository.daoSession.getImageDao().queryBuilder();
            qb.where(ImageDao.Properties.Id.eq(imageId));
            image = qb.list().get(0);

            if (image.getLiked()){
                likeButton.setImageResource(R.drawable.ic_bookmark_like);
            }else {
                likeButton.setImageResource(R.drawable.ic_bookmark);
            }

            reportText = "Report this image id (" + image.getId()  + ")";
            if (image.getAnime()!=null) reportText = reportText + " Anime : " + image.getAnime().getName();

        } else {
            // Leaves the screen; image stays unset in this case.
            onBackPressed();
        }
    }

    /**
     * Safe to call again, as the retry path does: each call resets loading visible, error and
     * sheet hidden, then starts a new Glide request into the same ImageView.
     */
    public void loadImage() {
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        bottomSheetLayout.setVisibility(View.GONE);
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(image.getBigImage());
        ImageLoadListener listener = new ImageLoadListener(this);
        // Replace any previous request listeners with this one
        requestBuilder.listener(listener);
        requestBuilder.into(imageView);
    }

    /**
     * Retrofit on Android delivers both callbacks on the main thread, so the views and dialogs can
     * be touched there; the actual file write is handed off to DownloadTask.
     */
    public void downloadImage2() {
        progressDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true);
        progressDialog.show();

        ApiClient.getApiService().downloadImage(image.getBigImage())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        if (response.isSuccessful()) {
                            savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                    + "/AnimeWallpaper/";
                            File file = new File(savePath);
                            if (!file.exists()) {
                                // mkdirs also creates any missing parent directories.
                                file.mkdirs();
                            }

                            // E.g. name "a.jpg" gives "<external>/AnimeWallpaper/a.jpg".
                            String imgPath = savePath + image.getImageName();
                            // A name such as "../x.jpg" resolves outside the folder and is refused
                            // with an error snackbar instead of being written.
                            if (isInsideFolder(file, new File(imgPath))) {
                                // The response body is passed unread; its stream is consumed on
                                // the pool thread, off the main thread.
                                new DownloadTask().executeOnExecutor(executor, response.body(), imgPath);
                            } else {
                                showSnackbar(getString(R.string.title_error));
                            }

                        } else {
                            showSnackbar(getString(R.string.title_error));
                        }

                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progressDialog.dismiss();
                        showSnackbar("Downloading Error");
                    }

                });
    }


    /**
     * Inner, non-static, so it reads and writes the activity's progressDialog and savedFile.
     * Parameters are positional: objs[0] a ResponseBody, objs[1] the target path as a String; the
     * result is "true" or "false".
     */
    public class DownloadTask extends AsyncTask<Object, String, String> {
        @Override
        public void onPreExecute() {
            Log.e("DownPre", " ---- ");

        }

        @Override
        public String doInBackground(Object... objs) {
            ResponseBody body = (ResponseBody) objs[0];
            boolean writtenToDisk = false;
            String imgPath = (String) objs[1];
            writtenToDisk = writeResponseBodyToDisk(body, imgPath);

            // String concatenation turns the boolean into "true" or "false", which onPostExecute
            // compares by text.
            return writtenToDisk + "";

        }


        @Override
        public void onPostExecute(String result) {
            progressDialog.dismiss();
            if (result.equals("true")) {
                // savedFile was assigned in writeResponseBodyToDisk.
                if (savedFile != null) {
                    // Media scanner broadcast so gallery apps index the new file.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(savedFile));
                    sendBroadcast(intent);
                }
                showSnackbar("Image Saved!");
            } else {
                showSnackbar("Downloading Error");
            }
        }

        @Override
        public void onProgressUpdate(String... progres) {
            Log.e("DownProRes", progres[0]);
        }
    }

    /**
     * Canonical paths resolve "..", "." and symlinks before comparing. The appended separator
     * stops sibling folders from matching by prefix: "/s/AnimeWallpaperX/a.jpg" does not start
     * with "/s/AnimeWallpaper/". Any IOException counts as outside.
     */
    private boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies the body in 4096-byte chunks until read returns -1, replacing any existing file at
     * that path. A failed read or write returns false; the finally block closes both streams. If a
     * close throws after the copy succeeded, the outer catch turns the result into false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String imgPath) {
        try {
            savedFile = new File(imgPath);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(savedFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Requires a view with id rootLayout in activity_image.
     */
    public void showSnackbar(String s) {
        Snackbar.make(findViewById(R.id.rootLayout), s, Snackbar.LENGTH_LONG).show();

    }

    /**
     * Only request code 1 is handled. An empty grantResults array, as from a cancelled request,
     * does nothing; only the first result is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadImage2();
                }
                return;
            }
        }
    }

}
