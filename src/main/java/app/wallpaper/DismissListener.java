/*
 * Click listener that dismisses its dialog. Mode 0, mode 1 and any other mode take the same
 * dismiss call, so the mode value does not change behavior.
 */
package app.wallpaper;

import android.app.Dialog;
import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    public DismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
