package app.listeners;

import ads.LifecycleHandler;

import beltalix.top.anime.wallpaper.activity.ListWallpActivity;
import beltalix.top.anime.wallpaper.activity.MainActivity;
import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;

/**
 * Posted banner builder. kind decides the screen: 3 ListWallpActivity, 4 MainActivity, 6
 * SetWallpaperActivity. The banner for the config's banner id goes into the screen's ad container
 * and is kept where the screen's onPause/onResume/onDestroy reach it.
 */
public class BannerBuilder implements Runnable {

    public final int kind;
    public final Object target;

    public BannerBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                ListWallpActivity a = (ListWallpActivity) target;
                LifecycleHandler banner = new LifecycleHandler(a, a.appConfig.getBannerId());
                a.adContainer.addView(banner);
                a.adLoader = banner;
                break;
            }
            case 4: {
                MainActivity a = (MainActivity) target;
                LifecycleHandler banner = new LifecycleHandler(a, a.appConfig.getBannerId());
                a.adContainer.addView(banner);
                a.adLoader = banner;
                break;
            }
            default: {
                SetWallpaperActivity a = (SetWallpaperActivity) target;
                LifecycleHandler banner = new LifecycleHandler(a, a.appConfig.getBannerId());
                a.adContainer.addView(banner);
                a.lifecycleHandler = banner;
                break;
            }
        }
    }
}
