/*
 * Dispatches a dialog button click by mode. Mode 0 runs MainActivity's superOnBackPressed on the
 * target. Mode 1 records the clicked index in an AtomicInteger. Mode 2 calls b() on the target.
 * Any other mode passes a fixed help URI and the target, used as a Context, to E_2.r.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

import beltalix.top.anime.wallpaper.activity.MainActivity;

import y2.E_2;

/**
 * Multi-mode OnClickListener for dialog buttons.
 * Mode 0: MainActivity back handling.
 * Mode 1: stores the clicked index.
 * Mode 2: calls y2.h.b().
 * Other modes: opens the push notification help page.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object target;

    public DialogButtonListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                MainActivity.superOnBackPressed((MainActivity) target);
                break;
            case 1:
                ((AtomicInteger) target).set(which);
                break;
            case 2:
                ((y2.h) target).b();
                break;
            default: {
                E_2 util = u2.h.C.c;
                Context context = (Context) target;
                // The target must be a Context in this mode, or the cast throws
                // ClassCastException.
                E_2.r(context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
            }
        }
    }
}
