package beltalix.top.anime.wallpaper.listener;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import beltalix.top.anime.wallpaper.ui.ImageActivity;

/** Mobile Ads initialisation of the ImageActivity screen; its ads are requested without waiting for it. */
public final class AdsInitializationListener implements OnInitializationCompleteListener {
    public final ImageActivity activity;

    public AdsInitializationListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete() {
    }
}
