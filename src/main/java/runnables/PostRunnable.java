package runnables;

import C1.f_2;

/**
 * The banner builder of C1.f_2 under the name SetWallpaperActivity uses (kind 6).
 */
public final class PostRunnable extends f_2 {

    public PostRunnable(int kind, Object target) {
        super(kind, target);
    }
}
