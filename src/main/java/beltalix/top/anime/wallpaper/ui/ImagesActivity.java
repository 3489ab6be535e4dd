/*
 * Two-column grid of images for one anime, or for a default category when started without an
 * "anime" extra. onCreate binds views, reads the extras, calls loadImages and then requests an
 * adaptive banner whose size getAdSize computes from the screen. loadImages shows images already
 * held by ImageRepository for animeId. When there are none, it fetches them by category from the
 * API, saves them under animeId and reads them back. The ViewFlipper shows child 0 while loading,
 * 1 for the grid and 2 on error. The pause, resume and destroy overrides each reach into the
 * banner's inner object, skipping it when absent.
 */
package beltalix.top.anime.wallpaper.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.greenrobot.greendao.query.QueryBuilder;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.b.a.f_2;
import c.d.b.b.a.h_2;
import c.d.b.b.f.a.hn2;
import c.d.b.b.f.a.ql2;

import beltalix.top.anime.wallpaper.adapter.ImageAdapter;
import beltalix.top.anime.wallpaper.api.ApiClient;
import app.anime.wallpaper.core.data.AnimeRepository;
import beltalix.top.anime.wallpaper.repository.ImageRepository;
import beltalix.top.anime.wallpaper.listener.ImagesAdsInitializationListener;
import beltalix.top.anime.wallpaper.listener.ImagesRetryClickListener;
import beltalix.top.anime.wallpaper.listener.ImagesSpanSizeLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.Anime;
import beltalix.top.anime.wallpaper.model.AnimeDao;
import beltalix.top.anime.wallpaper.model.Image;
import beltalix.top.anime.wallpaper.model.ObjectType;

public class ImagesActivity extends AppCompatActivity {
    public ImageRepository repository;
    public RecyclerView recyclerView;
    public ViewFlipper flipper;
    public ImageAdapter adapter;
    public List<Object> items;
    public String category;
    public Button retryButton;
    public TextView pageTitle;
    public ImageView loadingImage;

    public AnimeRepository animeRepository;
    /**
     * Stays null without the "anime" extra; loadImages then skips the title lookup and queries
     * images for a null id.
     */
    public Long animeId;
    public Anime anime;
    public h_2 adView;
    public FrameLayout adContainer;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // To hide Action Bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // To hide notification bar
        setContentView(R.layout.activity_images);

        adContainer = findViewById(R.id.ad_view_container);
        flipper = findViewById(R.id.flipper);
        recyclerView = findViewById(R.id.recycler);
        retryButton = findViewById(R.id.retry);
        pageTitle = findViewById(R.id.page_title);
        loadingImage = findViewById(R.id.image_loading);

        repository = ImageRepository.getInstance(null);
        animeRepository = AnimeRepository.getInstance(null);

        Glide.with(this).asGif().load(R.drawable.goku).into(loadingImage);

        // Span count 2 is the grid width that ImagesSpanSizeLookup works against.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new ImagesSpanSizeLookup(this, gridLayoutManager));
        recyclerView.setLayoutManager(gridLayoutManager);

        if (getIntent().hasExtra("anime")) {
            category = getIntent().getStringExtra("anime");
            // Requires "id" as a numeric string; a missing or non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            animeId = Long.parseLong(getIntent().getStringExtra("id"));
        } else {
            category = getString(R.string.default_cat);
        }

        retryButton.setOnClickListener(new ImagesRetryClickListener(this));



        loadImages();

        b.v.a_2.t(this, new ImagesAdsInitializationListener(this));


        adView = new h_2(ImagesActivity.this);
        adView.setAdUnitId(getString(R.string.bannier));
        adContainer.addView(adView);
        c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();



        f_2 adSize = getAdSize();
        adSize.d = true;
        adView.setAdSize(adSize);
        adView.a(adRequest);
    }

    /**
     * Width in dp is pixels divided by density, e.g. 1080 px at 2.625 gives 411 dp. On a screen
     * 823 dp tall, maxHeight is min(90, round(123.45)) = 90; 411 falls in the last bracket, giving
     * round(411 / 320 * 50) = 64. The result is 411 x 64.
     */
    private f_2 getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Anchored adaptive banner: the ad height is bounded by the screen height in dp
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics displayMetrics;
        Configuration configuration;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && (configuration = resources.getConfiguration()) != null) {
            int orientation = configuration.orientation;
            screenHeight = Math.round((configuration.orientation == orientation ? displayMetrics.heightPixels : displayMetrics.widthPixels)
                    / displayMetrics.density);
        } else {
            // Sentinel for resources, metrics or configuration unavailable.
            screenHeight = -1;
        }
        if (screenHeight == -1) {
            // Falls back to the preset f_2.o instead of a computed size.
            return f_2.o;
        }
        // Caps the banner at 15% of screen height and never above 90 dp; e.g. a 400 dp tall screen
        // caps it at 60.
        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
        int height;
        // Width brackets: above 655 scale by 728x90, 633 to 655 fixed 81, 527 to 632 scale by
        // 468x60, 433 to 526 fixed 68, otherwise scale by 320x50.
        if (adWidth > 655) {
            height = Math.round(adWidth / 728.0F * 90.0F);
        } else if (adWidth > 632) {
            height = 81;
        } else if (adWidth > 526) {
            height = Math.round(adWidth / 468.0F * 60.0F);
        } else if (adWidth > 432) {
            height = 68;
        } else {
            height = Math.round(adWidth / 320.0F * 50.0F);
        }
        // The floor of 50 wins over the cap: a 300 dp tall screen gives maxHeight 45, yet the
        // height returned is 50.
        return new f_2(adWidth, Math.max(Math.min(height, maxHeight), 50));
    }

    /**
     * Starts a fresh list on each call, so a retry never duplicates rows, and shows the loading
     * child first.
     */
    public void loadImages() {
        items = new ArrayList<>();
        flipper.setDisplayedChild(0);

        QueryBuilder<Anime> qba = animeRepository.database.getAnimeDao().queryBuilder();
        qba.where(AnimeDao.Properties.Id.eq(animeId));
        // Without an id there is no row to look up; the id is the key, so at most one row matches.
        anime = animeId == null ? null : qba.unique();

        if (anime != null){
            pageTitle.setText(anime.getName() + "");
        }else {
            pageTitle.setVisibility(View.GONE);
        }

        // Cached images win; the network is only used when the repository holds none for this
        // animeId.
        if (repository.getImagesByAnime(animeId).size() != 0) {
            items.addAll(repository.getImagesByAnime(animeId));
            // Order is reshuffled on each load, so the grid order differs between visits.
            Collections.shuffle(items);
            adapter = new ImageAdapter(items, "img");
            recyclerView.setAdapter(adapter);
            flipper.setDisplayedChild(1);

        } else {
            Call<ObjectType<Image>> call = ApiClient.getApiService().getImages(category);
            call.enqueue(new Callback<ObjectType<Image>>() {
                @Override
                public void onResponse(Call<ObjectType<Image>> call, Response<ObjectType<Image>> response) {
                    // A successful status alone is not enough: a null body or null model list also
                    // shows the error child.
                    if (response.isSuccessful() && response.body() != null && response.body().getModelList() != null) {
                        items = new ArrayList<>();
                        // Saves first and then reads back, so the grid shows the repository's
                        // stored images for animeId rather than the raw response list.
                        repository.saveImages(response.body().getModelList(), animeId);
                        items.addAll(repository.getImagesByAnime(animeId));
                        Collections.shuffle(items);
                        adapter = new ImageAdapter(items, "img");
                        recyclerView.setAdapter(adapter);
                        flipper.setDisplayedChild(1);
                    } else {
                        flipper.setDisplayedChild(2);
                    }
                }

                @Override
                public void onFailure(Call<ObjectType<Image>> call, Throwable t) {
                    flipper.setDisplayedChild(2);
                }

            });
        }

    }




    @Override
    public void onDestroy() {
        // A RemoteException is only logged, so super.onDestroy still runs.
        if (adView != null) {
            hn2 adViewImpl = adView.b;
            try {
                ql2 adManager = adViewImpl.h;
                if (adManager != null) {
                    adManager.destroy();
                }
            } catch (RemoteException e) {
                c.d.b.b.b.a_2.H2("#007 Could not call remote method.", e);
            }
        }
        super.onDestroy();
    }

    /** Called when leaving the page. */
    @Override
    public void onPause() {
        // Runs before super.onPause; a missing inner manager is skipped.
        if (adView != null) {
            hn2 adViewImpl = adView.b;
            try {
                ql2 adManager = adViewImpl.h;
                if (adManager != null) {
                    adManager.i();
                }
            } catch (RemoteException e) {
                c.d.b.b.b.a_2.H2("#007 Could not call remote method.", e);
            }
        }
        super.onPause();
    }

    /** Called when returning to the page. */
    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, mirroring onPause.
        if (adView != null) {
            hn2 adViewImpl = adView.b;
            try {
                ql2 adManager = adViewImpl.h;
                if (adManager != null) {
                    adManager.G();
                }
            } catch (RemoteException e) {
                c.d.b.b.b.a_2.H2("#007 Could not call remote method.", e);
            }
        }
    }

}
