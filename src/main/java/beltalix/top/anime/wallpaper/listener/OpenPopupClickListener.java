/*
 * Opens or closes the image screen's bottom sheet: each tap reads the sheet's current state and
 * sets the opposite one, through the behavior object the activity holds.
 */
package beltalix.top.anime.wallpaper.listener;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import beltalix.top.anime.wallpaper.ui.ImageActivity;

/** The floating button opens the collapsed bottom sheet and closes an open one. */
public final class OpenPopupClickListener implements View.OnClickListener {
    public final ImageActivity activity;

    public OpenPopupClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the expanded state collapses; collapsed, dragging, settling or any other state all
        // lead to expanded.
        if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
