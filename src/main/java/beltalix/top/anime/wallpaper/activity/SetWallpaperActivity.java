/*
 * Shows one wallpaper full screen and lets the user scale it, report it, mark or unmark it as a
 * favorite, download it, save it, or go back. onCreate requires an "id" extra and builds a Wallp
 * from the "image", "image_m" and "thumb" extras. It wires each button to onClick and, when a
 * stored AppConfig exists, starts loading each ad slot whose id is non-empty. onClick dispatches
 * by view id. Download and save first open an ad dialog when the matching ad field is set, and
 * otherwise call downloadImage or saveWallpaper directly. Save may go through a runtime permission
 * request whose result re-enters saveWallpaper.
 */
package beltalix.top.anime.wallpaper.activity;

import androidx.core.content.ContextCompat;

import app.listeners.AdChoiceClickListener;
import app.listeners.DialogActionListener;
import app.listeners.ReportDialogListener;
import app.listeners.ReportReasonListener;
import app.listeners.AdLoadCallback;
import app.listeners.BannerBuilder;
import app.listeners.WallpaperLoadCallback;
import app.listeners.WallpaperTask;

import com.squareup.picasso.Picasso;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.C_2;

import com.google.android.gms.internal.ads.Yc;
import com.google.android.gms.internal.ads.dd;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ads.AdRequest;
import ads.LifecycleCallbacks;
import ads.LifecycleHandler;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.AppConfig;
import beltalix.top.anime.wallpaper.model.DaoSession;
import beltalix.top.anime.wallpaper.model.Wallp;
import beltalix.top.anime.wallpaper.model.WallpDao;

import download.Downloader;

import interstitial.InterstitialAd;

import holders.AdHolder;

import androidx.core.app.ActivityCompat;

import app.compat.CallbackDispatcher;


public class SetWallpaperActivity extends AppCompatActivity implements View.OnClickListener, Serializable {

    /**
     * Index of the flipper child shown by showWallpaper; also passed to DialogActionListener in
     * the permission-denied dialog.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Checked for null in onPause, onResume and onDestroy, which forward those lifecycle events to
     * it only when it is set.
     */
    public LifecycleHandler lifecycleHandler;
    public FrameLayout adContainer;
    public AppConfig appConfig;
    public boolean adLoaded;
    /**
     * When non-null, the download button opens the ad dialog instead of downloading straight away.
     */
    public dd rewardedAd;
    /**
     * When non-null, the save button opens the ad dialog instead of saving straight away.
     */
    public Yc videoAd;
    public String imageTitle;
    /**
     * Built in onCreate from the image name and category, and set as the report dialog's title
     * text.
     */
    public String reportMessage;
    public Button adDialogButton;
    public Dialog adDialog;
    /**
     * Created in onCreate with a weak reference back to this activity; saveWallpaper hands it the
     * image URL and target name.
     */
    public Downloader downloader;
    public boolean downloadPending;
    /**
     * Shared store from CallbackDispatcher.getInstance; its data is cast to DaoSession for
     * favorite inserts, deletes and config reads.
     */
    public CallbackDispatcher favoriteStore;
    public ImageButton favoriteButton;
    public Dialog reportDialog;
    public ViewFlipper viewFlipper;
    public ImageView imageView;
    /**
     * Created lazily by downloadImage and reused; onDestroy dismisses it if it is still showing.
     */
    public ProgressDialog progressDialog;

    /**
     * Built in onCreate from intent extras; every action reads its image URL.
     */
    public Wallp wallpaper;


    /**
     * Switches the flipper to its first child and loads the full image into imageView through
     * Picasso, with a Downloader as the load callback. It then hides the action bar and goes full
     * screen. It needs viewFlipper and imageView, so onCreate calls it only after finding them.
     */
    public final void showWallpaper() {
        viewFlipper.setDisplayedChild(DEFAULT_INDEX);
        Picasso.with(getApplicationContext())
                .load(wallpaper.getImage())
                .into(imageView, new Downloader(9, this));
        getSupportActionBar().hide();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Shows a progress dialog and starts WallpaperTask with a one-element array holding the
     * wallpaper's image URL. The dialog is skipped when the activity is finishing, but the task
     * starts either way.
     */
    public final void downloadImage() {
        if (!isFinishing()) {
            String string = getString(R.string.dialog_message);
            // One dialog is reused across repeated downloads instead of a new window being created
            // each time.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(SetWallpaperActivity.this);
            }
            progressDialog.setMessage(string);
            progressDialog.show();
        }
        String[] strArr = new String[1];
        String str = this.wallpaper.getImage();
        strArr[0] = str;
        new WallpaperTask(0, this).execute(strArr);
    }

    public final void saveWallpaper() {
        // From API 30 the save runs without asking for storage permission; below that,
        // WRITE_EXTERNAL_STORAGE must be granted first.
        if (Build.VERSION.SDK_INT >= 30) {
            // The target name is the current time in milliseconds as text, so repeated saves do
            // not share a name.
            this.downloader.download(this, this.wallpaper.getImage(), "" + System.currentTimeMillis());
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            // Validate the request and skip the notification permission below API 33
            Set<Integer> set = new HashSet<>();
            // Any empty entry aborts with an exception; notification-permission entries are
            // recorded by index so they can be left out.
            for (int i = 0; i < permissions.length; i += 1) {
                String permission = permissions[i];
                if (TextUtils.isEmpty(permission)) {
                    throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
                }
                if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(permission, "android.permission.POST_NOTIFICATIONS")) {
                    set.add(i);
                }
            }
            // Traced with the single entry here: it is not the notification permission, so the set
            // stays empty, size is 0 and filtered is the same array as permissions.
            int size = set.size();
            String[] filtered = size > 0 ? new String[permissions.length - size] : permissions;
            if (size > 0) {
                // If every entry was dropped there is nothing left to request, so the method
                // returns without asking.
                if (size == permissions.length) {
                    return;
                }
                int index = 0;
                for (int i2 = 0; i2 < permissions.length; i2 += 1) {
                    if (!set.contains(i2)) {
                        filtered[index] = permissions[i2];
                        index++;
                    }
                }
            }
            // Request code 1 is what onRequestPermissionsResult checks before it retries the save.
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            // Permission is already granted, so the save proceeds just as on API 30 and above.
            this.downloader.download(this, this.wallpaper.getImage(), "" + System.currentTimeMillis());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageScale:
                // Toggles between CENTER_CROP and FIT_CENTER; any other scale type present
                // beforehand becomes CENTER_CROP on the first tap.
                this.imageView.setScaleType((this.imageView.getScaleType() == ScaleType.CENTER_CROP)
                        ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
                return;
            case R.id.imageReport:
                if (!isFinishing()) {
                    // The layout is set again on each opening, so the radio selection starts empty
                    // and the report button starts disabled every time.
                    this.reportDialog.setContentView(R.layout.dialog_report);
                    RadioGroup group = this.reportDialog.findViewById(R.id.radio_group_1);
                    TextView textView = this.reportDialog.findViewById(R.id.tvReportTitle);
                    Button button = this.reportDialog.findViewById(R.id.btnDialogCancel);
                    Button button2 = this.reportDialog.findViewById(R.id.imageReport);
                    // ReportReasonListener receives this button so that a change of reason in the
                    // radio group can act on it.
                    button2.setEnabled(false);
                    textView.setText(this.reportMessage);
                    group.setOnCheckedChangeListener(new ReportReasonListener(this, button2));
                    // ReportDialogListener takes a code per button: 1 for cancel, 2 for report,
                    // and 0 for the ad dialog's close button in onCreate.
                    button.setOnClickListener(new ReportDialogListener(this, 1));
                    button2.setOnClickListener(new ReportDialogListener(this, 2));
                    this.reportDialog.show();
                }
                return;
            case R.id.imageWallpaper:
                showWallpaper();
                return;
            case R.id.imageFavorite:
                // A count of zero means the image is not yet a favorite, so it is inserted;
                // otherwise rows matching the image are deleted. The icon is updated in both
                // cases.
                if (this.favoriteStore.countByImage(this.wallpaper.getImage()) == 0) {
                    ((DaoSession) this.favoriteStore.data).getWallpDao().insert(this.wallpaper);
                    this.favoriteButton.setImageResource(R.drawable.ic_favorite);
                    if (!isFinishing()) {
                        new AlertDialog.Builder(this).setIcon(R.drawable.ic_drawer_favorite).setTitle(R.string.text_add_favorite).setNegativeButton(R.string.text_ok, null).create().show();
                    }
                } else {
                    CallbackDispatcher favoriteStore = this.favoriteStore;
                    String image = this.wallpaper.getImage();
                    StringBuilder sb = new StringBuilder("DELETE FROM Wallpaper WHERE ");
                    sb.append(WallpDao.Properties.Image.columnName);
                    sb.append(" LIKE ?");
                    ((DaoSession) favoriteStore.data).getDatabase().rawQuery(sb.toString(), new String[]{image}).moveToNext();
                    this.favoriteButton.setImageResource(R.drawable.ic_favorite_border);
                }
                return;
            case R.id.imageDownload:
                // With the ad field set, the dialog button gets AdChoiceClickListener with false;
                // the save branch below uses true instead.
                if (this.rewardedAd != null) {
                    this.adDialogButton.setOnClickListener(new AdChoiceClickListener(this, false));
                    this.adDialog.show();
                } else {
                    // With no ad dialog, the download starts at once. An interstitial follows only
                    // when a config with a non-empty interstitial id exists and AdHolder holds an
                    // ad.
                    this.downloadImage();
                    if (this.appConfig == null || this.appConfig.getInterstitialId().isEmpty()) return;
                    final InterstitialAd interstitialAd = AdHolder.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    }
                }
                return;
            case R.id.imageBack:
                onBackPressed();
                return;
            case R.id.imageSave:
                if (this.videoAd != null) {
                    this.adDialogButton.setOnClickListener(new AdChoiceClickListener(this, true));
                    this.adDialog.show();
                } else {
                    saveWallpaper();
                }
                return;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_set_wallpaper);
        this.adDialog = new Dialog(this);
        Downloader downloader = new Downloader(16, false);
        downloader.activityRef = new WeakReference<>(this);
        this.downloader = downloader;
        this.favoriteStore = CallbackDispatcher.getInstance(this);
        // The id extra only gates entry; its value is not read, and the wallpaper is built from
        // the image, image_m and thumb extras.
        if (getIntent().hasExtra("id")) {
            this.wallpaper = new Wallp();
            this.wallpaper.setImage_m(this.getIntent().getStringExtra("image_m"));
            this.wallpaper.setImage(this.getIntent().getStringExtra("image"));
            this.wallpaper.setThumb(this.getIntent().getStringExtra("thumb"));
            String titleCategory = this.getIntent().getStringExtra("titleCategory");
            String image = this.getIntent().getStringExtra("image");
            // The substring starts at the last slash, so the slash is kept: an image path ending
            // in /a1.jpg gives an id text of /a1.jpg.
            this.reportMessage = "Report this image id (" + image.substring(image.lastIndexOf("/")) + ")";
            this.reportMessage = this.reportMessage + " Category : " + titleCategory;
        } else {
            // Nothing to show without an id: the screen closes and goes no further.
            finish();
            return;
        }
        View scaleButton = this.findViewById(R.id.imageScale);
        View wallpaperButton = this.findViewById(R.id.imageWallpaper);
        this.imageView = this.findViewById(R.id.ivWallpaperFullScreen);
        this.reportDialog = new Dialog(this);
        this.viewFlipper = this.findViewById(R.id.viewFlipper);
        this.favoriteButton = findViewById(R.id.imageFavorite);
        View downloadButton = this.findViewById(R.id.imageDownload);
        View reportButton = this.findViewById(R.id.imageReport);
        View saveButton = this.findViewById(R.id.imageSave);
        View backButton = this.findViewById(R.id.imageBack);
        saveButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        this.favoriteButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        scaleButton.setOnClickListener(this);
        // Picks the bordered icon when the store has no row for this image and the filled one when
        // it has, matching the toggle in onClick.
        this.favoriteButton.setImageResource((this.favoriteStore.countByImage(this.wallpaper.getImage()) == 0) ? R.drawable.ic_favorite_border : R.drawable.ic_favorite);
        CallbackDispatcher instance = CallbackDispatcher.getInstance(this);
        adContainer = findViewById(R.id.adContainer);
        // Ads are set up only when at least one AppConfig row is stored and loadAppConfig returns
        // a config. Each slot below loads independently when its id is non-empty.
        if (((DaoSession) instance.data).getAppConfigDao().count() != 0) {
            this.appConfig = instance.loadAppConfig();
            AppConfig appConfig = this.appConfig;
            if (appConfig != null) {
                if (!appConfig.getInterstitialId().isEmpty()) {
                    String interstitialId = this.appConfig.getInterstitialId();
                    C_2 loadListener = new C_2(19);
                    InterstitialAd.load(this, interstitialId, new AdRequest(loadListener), new app.wallpaper.AdLoadCallback());
                }
                if (!this.appConfig.getRewardedInterstitialAd().isEmpty()) {
                    String rewardedInterstitialAd = this.appConfig.getRewardedInterstitialAd();
                    C_2 loadListener = new C_2(19);
                    dd.a(this, rewardedInterstitialAd, new AdRequest(loadListener), new WallpaperLoadCallback(this));
                }
                if (!this.appConfig.getVideoId().isEmpty()) {
                    C_2 loadListener = new C_2(19);
                    AdRequest adRequest = new AdRequest(loadListener);
                    Yc.a(this, this.appConfig.getVideoId(), adRequest, new AdLoadCallback(this));
                }
                if (!this.appConfig.getBannerId().isEmpty()) {
                    // Posted to the container's message queue, so the banner is built on a later
                    // pass of the main thread after onCreate returns.
                    adContainer.post(new BannerBuilder(6, this));
                }
            }
        }

        this.adDialog.setContentView(R.layout.dialog_ad);
        ImageButton btnClose = this.adDialog.findViewById(R.id.btnAdDialogClose);
        this.adDialogButton = this.adDialog.findViewById(R.id.adDialogButton);
        TextView title = this.adDialog.findViewById(R.id.dialog_title_ad);
        TextView msg = this.adDialog.findViewById(R.id.dialog_message_ad);
        btnClose.setOnClickListener(new ReportDialogListener(this, 0));
        title.setText(R.string.dialog_ad_title);
        msg.setText(R.string.dialog_ad_msg);
        adDialogButton.setText(R.string.dialog_ad_button);
        // Not cancelable, so back presses and outside taps do not close it; the close button is
        // wired to ReportDialogListener with code 0.
        this.adDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(this.adDialog.getWindow().getAttributes());
        // -1 is MATCH_PARENT, so the dialog spans the screen width. With bottom gravity and a
        // transparent background, it sits along the bottom edge.
        layoutParams.width = -1;
        this.adDialog.getWindow().setAttributes(layoutParams);
        this.adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.adDialog.getWindow().setGravity(Gravity.BOTTOM);

        // Runs last, after imageView and viewFlipper are assigned above.
        showWallpaper();
    }

    @Override
    public final void onDestroy() {
        // Forwards destroy to the handler when it is set, then dismisses a progress dialog that is
        // still showing before the window goes away.
        LifecycleCallbacks lifecycleCallbacks = lifecycleHandler;
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.destroy();
        }
        ProgressDialog progressDialog = this.progressDialog;
        if (!(progressDialog == null || !progressDialog.isShowing())) {
            this.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pause is forwarded before super.onPause, while resume below is forwarded after
        // super.onResume.
        LifecycleCallbacks lifecycleCallbacks = lifecycleHandler;
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.pause();
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code 1 request from saveWallpaper is handled. An empty result array, as when
        // the request is interrupted, counts as a denial and shows the explanation dialog.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (!this.isFinishing()) {
                    new AlertDialog.Builder(this).setIcon(R.drawable.ic_drawer_save).setTitle(R.string.text_save_permission_title).setMessage(R.string.msg_save_permission_denied).setNegativeButton(R.string.text_dismiss, new DialogActionListener(DEFAULT_INDEX, this)).create().show();
                }
            } else {
                // On a grant, saveWallpaper runs again and now passes its permission check
                // straight to the download.
                this.saveWallpaper();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LifecycleCallbacks lifecycleCallbacks = lifecycleHandler;
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.resume();
        }
    }
}
