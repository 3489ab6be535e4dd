package app.outline;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import app.provider.ShapeOutlineProvider;

/**
 * Always keeps the view's outline. Only forceClip switches it to clipping.
 */
public final class RectOutline extends ShadowDelegate
{
    public RectOutline(NavigationView view)
    {
        installOutline(view);
    }
    private void installOutline(View view)
    {
        // Passes 2 to the same provider class that ShapeOutline gives 1.
        view.setOutlineProvider(new ShapeOutlineProvider(2, this));
    }

    @Override
    public void updateOutline(NavigationView view) {

        // Outline clipping is on exactly when forceClip is off.
        view.setClipToOutline(!forceClip);

        // This will change whether we are on the clipping or outlining scheme.
        if (forceClip) {
            // If we are clipping, we should invalidate to force a draw.
            view.invalidate();
        } else {
            // If we are not clipping, invalidate the outline so the shadow redraws.
            view.invalidateOutline();
        }

    }

    @Override
    public boolean isClipped() {
        return forceClip;
    }
}
