package app.outline;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import app.provider.ShapeOutlineProvider;

/**
 * Uses the view's outline when the shape can be drawn as a round rect, and falls back to clipping
 * otherwise.
 */
public final class ShapeOutline extends ShadowDelegate
{
    public boolean shapeClipped = false;
    public float shadowSize = 0.0F;
    public ShapeOutline(NavigationView view)
    {
        installOutline(view);
    }

    private void installOutline(View view)
    {
        view.setOutlineProvider(new ShapeOutlineProvider(1, this));
    }

    @Override
    public void updateOutline(NavigationView view){
        float shadowRadius;
        // shadowSize defaults to the left edge size and is replaced below if the bounds get
        // widened.
        if (shapeAppearance != null && bounds != null) {
            shadowRadius = shapeAppearance.leftEdge.getEdgeSize(bounds);
        } else {
            shadowRadius = 0;
        }
        shadowSize = shadowRadius;

        boolean shapeClipped = false;

        // 1. Is shape evenly rounded?
        if (!bounds.isEmpty() && shapeAppearance != null && shapeAppearance.isRoundRect(bounds)) {
            shapeClipped = true;
        }

        // 2. Can the bounds be widened so that the shape becomes a round rect?
        if (!shapeClipped) {
            // Widening needs non-empty bounds, a shape and shadows enabled.
            if (bounds.isEmpty() || shapeAppearance == null || !shadowEnabled || shapeAppearance.isRoundRect(bounds)) {
                shapeClipped = false;
            } else {
                // Check that corners are CornerTreatments
                if (!(shapeAppearance.topLeftCorner instanceof CornerTreatment)
                        || !(shapeAppearance.topRightCorner instanceof CornerTreatment)
                        || !(shapeAppearance.bottomLeftCorner instanceof CornerTreatment)
                        || !(shapeAppearance.bottomRightCorner instanceof CornerTreatment)) {
                    shapeClipped = false;
                } else {
                    float edgeTopOffset = shapeAppearance.topEdge.getEdgeSize(bounds);
                    float edgeLeftOffset = shapeAppearance.leftEdge.getEdgeSize(bounds);
                    float edgeBottomOffset = shapeAppearance.bottomEdge.getEdgeSize(bounds);
                    float edgeRightOffset = shapeAppearance.rightEdge.getEdgeSize(bounds);
                    // When only two sizes are set and they are equal, move one side of the bounds
                    // out by that size so the outline can still be drawn as a round rect.
                    if (edgeTopOffset == 0f && edgeBottomOffset == 0f && edgeLeftOffset == edgeRightOffset) {
                        // Edges of top 0, bottom 0, left 8 and right 8 move bounds.left from 0 to
                        // -8 and set shadowSize to 8. bounds is changed in place, so a later call
                        // starts from the widened rect.
                        bounds.set(bounds.left - edgeLeftOffset, bounds.top, bounds.right, bounds.bottom);
                        shadowSize = edgeLeftOffset;
                        shapeClipped = true;
                    } else if (edgeTopOffset == 0f && edgeLeftOffset == 0f && edgeBottomOffset == edgeRightOffset) {
                        bounds.set(bounds.left, bounds.top - edgeBottomOffset, bounds.right, bounds.bottom);
                        shadowSize = edgeBottomOffset;
                        shapeClipped = true;
                    } else if (edgeLeftOffset == 0f && edgeRightOffset == 0f && edgeTopOffset == edgeBottomOffset) {
                        bounds.set(bounds.left, bounds.top, bounds.right + edgeTopOffset, bounds.bottom);
                        shadowSize = edgeTopOffset;
                        shapeClipped = true;
                    } else if (edgeBottomOffset == 0f && edgeRightOffset == 0f && edgeTopOffset == edgeLeftOffset) {
                        bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + edgeTopOffset);
                        shadowSize = edgeTopOffset;
                        shapeClipped = true;
                    }
                }
            }
        }
        // If none of the four cases matched, this stays false and the view is clipped.
        this.shapeClipped = shapeClipped;

        // Use the view's outline instead of the clip path.
        view.setClipToOutline(!isClipped());

        // This will change whether we are on the clipping or outlining scheme.
        if (isClipped()) {
            // If we are clipping, we should invalidate to force a draw.
            view.invalidate();
        } else {
            // If we are not clipping, invalidate the outline so the shadow redraws.
            view.invalidateOutline();
        }

    }
    /**
     * Clipped when no round-rect form was found, or whenever forceClip is set.
     */
    @Override
    public boolean isClipped(){
        return !shapeClipped || forceClip;
    }
}
