package beltalix.top.anime.wallpaper.listener;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import beltalix.top.anime.wallpaper.ui.ImageActivity;

/** Turns the floating button to point down while the sheet is open and up while it is collapsed. */
public final class ImageBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ImageActivity activity;

    public ImageBottomSheetCallback(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            activity.openPopupButton.setRotation(180f);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.openPopupButton.setRotation(0f);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
