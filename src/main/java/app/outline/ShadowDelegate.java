/*
 * Holds the clip flag, shadow flag, bounds, path and shape model shared by the outline delegates.
 * drawShadow passes them to ShadowRenderer only when the bounds are not inverted and a shape is
 * set. Subclasses decide the outline and clipping.
 */
package app.outline;

import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.material.navigation.NavigationView;

public abstract class ShadowDelegate
{
    public boolean forceClip = false;
    public boolean shadowEnabled = false;
    public RectF bounds = new RectF();
    public final Path path = new Path();
    public ShapeAppearanceModel shapeAppearance;
    public final void drawShadow()
    {
        if (bounds.left <= bounds.right && bounds.top <= bounds.bottom && shapeAppearance != null)
            ShadowRenderer.INSTANCE.drawShadow(shapeAppearance, 1f, bounds, null, path);
    }
    public abstract void updateOutline(NavigationView view);
    public abstract boolean isClipped();
}
