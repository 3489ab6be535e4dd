package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import beltalix.top.anime.wallpaper.activity.MainActivity;

import fragments.CategoryFragment;
import fragments.ItemsFragment;
import fragments.TopWallpaperFragment;
import fragments.WallpapersFragment;

/**
 * Pages the main screen's four tabs: top wallpapers, wallpapers, categories and items.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    // The tab titles, in page order; the tab strategy reads them.
    public String[] titles;

    public MainPagerAdapter(MainActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: return new TopWallpaperFragment();
            case 1: return new WallpapersFragment();
            case 2: return new CategoryFragment();
            default: return new ItemsFragment();
        }
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
