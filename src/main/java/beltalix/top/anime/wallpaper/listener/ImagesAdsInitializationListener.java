package beltalix.top.anime.wallpaper.listener;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import beltalix.top.anime.wallpaper.ui.ImagesActivity;

/** Mobile Ads initialisation of the ImagesActivity screen; its ads are requested without waiting for it. */
public final class ImagesAdsInitializationListener implements OnInitializationCompleteListener {
    public final ImagesActivity activity;

    public ImagesAdsInitializationListener(ImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete() {
    }
}
