/*
 * Shows a full-screen splash, then moves on to MainActivity and finishes. On first run (a
 * "license" preference of 0) it shows a license dialog with accept and decline listeners built
 * with this activity, and does not continue by itself. Otherwise loadAnimeList runs: if the
 * repository is empty it fetches the anime list from the API and inserts each entry, then starts
 * splashThread. After a one-second pause that thread opens MainActivity, forwarding any launch
 * extras, and closes this screen. splashThread is built before loadAnimeList can run, and a Thread
 * can be started only once, so loadAnimeList must run at most once per activity.
 */
package beltalix.top.anime.wallpaper.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import beltalix.top.anime.wallpaper.api.ApiClient;
import app.anime.wallpaper.core.data.AnimeRepository;
import app.anime.wallpaper.core.listener.AcceptLicenseListener;
import app.anime.wallpaper.core.listener.DeclineLicenseListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.Anime;
import beltalix.top.anime.wallpaper.model.ObjectType;

public class SplashActivity extends AppCompatActivity {
    public AnimeRepository repository;
    public Thread splashThread;
    public Dialog licenseDialog;
    /**
     * Carries this activity's launch extras on to MainActivity, so its "rate" and "insta" handling
     * sees them.
     */
    public Intent mainIntent;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        repository = AnimeRepository.getInstance(null);

        licenseDialog = new Dialog(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            mainIntent.putExtras(getIntent().getExtras());
        }

        // The finally block moves on to MainActivity even when the one-second sleep is
        // interrupted.
        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    startActivity(mainIntent);
                    finish();
                }
            }
        };

        // A missing key reads as 0, meaning the license was never accepted; any other value skips
        // the dialog.
        int license = preferences.getInt("license", 0);
        if (license == 0) {
            licenseDialog.setContentView(R.layout.license_dialog);
            Button btnAgree = licenseDialog.findViewById(R.id.btn_accept);
            Button btnDecline = licenseDialog.findViewById(R.id.btn_decline);
            btnDecline.setOnClickListener(new DeclineLicenseListener(this));

            btnAgree.setOnClickListener(new AcceptLicenseListener(this));

            // Copies the window attributes, then widens the dialog to the full screen width.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(licenseDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            licenseDialog.getWindow().setAttributes(lp);
            licenseDialog.show();
        } else {
            loadAnimeList();
        }
    }

    public void loadAnimeList() {
        // The network fetch runs only when the local store holds no anime; otherwise the cached
        // entries are used.
        if (repository.getAll().size() == 0) {

            Call<ObjectType<Anime>> call = ApiClient.getApiService().getAnime();
            call.enqueue(new Callback<ObjectType<Anime>>() {
                @Override
                public void onResponse(Call<ObjectType<Anime>> call, Response<ObjectType<Anime>> response) {
                    // An unsuccessful response inserts nothing but still lets the splash continue.
                    if (response.isSuccessful()) {
                        for (Anime anime : response.body().getModelList()) {
                            repository.database.getAnimeDao().insert(anime);
                        }
                    }
                    // Both callbacks start the thread, so a failed or empty fetch never leaves the
                    // app stuck on the splash.
                    splashThread.start();
                }

                @Override
                public void onFailure(Call<ObjectType<Anime>> call, Throwable t) {
                    splashThread.start();
                }
            });
        } else {
            splashThread.start();
        }
    }
}
