package notices;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A short message at the bottom of a screen (a Material Snackbar on the given view's window).
 */
public final class Notice {

    public final Snackbar snackbar;

    public Notice(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static Notice create(View view, String text) {
        return new Notice(Snackbar.make(view, text, Snackbar.LENGTH_LONG));
    }

    public void show() {
        snackbar.show();
    }
}
