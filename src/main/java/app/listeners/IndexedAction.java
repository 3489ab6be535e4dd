/*
 * run() branches on the index given at construction and reads one static int into a local. It
 * reads ListWallpActivity.defaultValue for 0 and MainActivity.DEFAULT_INDEX for any other value.
 */
package app.listeners;

import beltalix.top.anime.wallpaper.activity.ListWallpActivity;
import beltalix.top.anime.wallpaper.activity.MainActivity;

/**
 * Multi-mode action that only touches the static state of an activity class.
 */
public final class IndexedAction {

    /**
     * Zero selects ListWallpActivity. Every other value, negative ones included, selects
     * MainActivity.
     */
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }

    public final void run() {
        switch (index) {
            case 0: {
                int i = ListWallpActivity.defaultValue;
                break;
            }
            default: {
                int i = MainActivity.DEFAULT_INDEX;
                break;
            }
        }
    }
}
