/*
 * Paints the shadow of one arc segment by filling a pie slice of the arc's oval with a radial
 * gradient, reusing the paints, path and static color and position arrays held by ShadowPaints.
 * With a non-negative sweep, the oval is grown by shadowOffset on every side, and the inner wedge
 * is drawn with the edge paint and clipped out, so the gradient shows only outside the arc. The
 * canvas is transformed by the given matrix and restored before returning.
 */
package app.outline;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import app.shadow.ShadowPaints;

public final class ArcShadowOperation extends EdgeOperation
{
    public final ArcState arcState;

    public ArcShadowOperation(ArcState arcState)
    {
        this.arcState = arcState;
    }

    @Override
    public void draw(Matrix matrix, ShadowPaints shadowPaints, int shadowOffset, Canvas canvas)
    {
        float startAngle = arcState.startAngle;
        float sweepAngle = arcState.sweepAngle;
        RectF oval = new RectF(arcState.left, arcState.top, arcState.right, arcState.bottom);
        boolean invalidArc;
        byte shadowColorOffset;
        byte shadowRadiusOffset;
        Path arcPath;
        float shadowRadius;

        if(sweepAngle < 0F)
            invalidArc = true;
        else
            invalidArc = false;
        arcPath = shadowPaints.path;
        shadowColorOffset = 1;
        shadowRadiusOffset = 2;
        // A negative sweep keeps the oval as is and runs the gradient colors the other way.
        if(invalidArc)
        {
            ShadowPaints.shadowColors[0] = 0;
            ShadowPaints.shadowColors[1] = shadowPaints.shadowColor;
            ShadowPaints.shadowColors[2] = shadowPaints.shadowEndColor;
            ShadowPaints.shadowColors[3] = shadowPaints.shadowStartColor;
        } else
        {
            arcPath.rewind();
            arcPath.moveTo(oval.centerX(), oval.centerY());
            arcPath.arcTo(oval, startAngle, sweepAngle);
            arcPath.close();
            // A negative inset grows the oval: with shadowOffset 4, a 10-wide oval becomes 18
            // wide.
            float expandAmount = - shadowOffset;
            oval.inset(expandAmount, expandAmount);
            ShadowPaints.shadowColors[0] = 0;
            ShadowPaints.shadowColors[1] = shadowPaints.shadowStartColor;
            ShadowPaints.shadowColors[2] = shadowPaints.shadowEndColor;
            ShadowPaints.shadowColors[3] = shadowPaints.shadowColor;
        }
        // The gradient radius is half the oval width, and a zero or negative width ends the draw
        // before the division below.
        float shadowRadius1 = (float)oval.width() / 2.0F;
        if(shadowRadius1 <= 0.0F)
            return;
        // Positions 1 and 2 put the start color at the original edge and the end color halfway out
        // from there: radius 9 with offset 4 gives 1 - 4/9 ≈ 0.556 and then about 0.778.
        float gradientStart = 1.0F - shadowOffset / shadowRadius1;
        ShadowPaints.shadowPositions[shadowColorOffset] = gradientStart;
        ShadowPaints.shadowPositions[shadowRadiusOffset] = gradientStart + (1.0F - gradientStart) / 2.0F;
        RadialGradient radialGradient = new RadialGradient(oval.centerX(), oval.centerY(), shadowRadius1, ShadowPaints.shadowColors, ShadowPaints.shadowPositions, Shader.TileMode.CLAMP);
        Paint gradientPaint = shadowPaints.paint;
        gradientPaint.setShader(radialGradient);
        // Height over width is the vertical scale that stretches the circular gradient to the
        // oval's proportions.
        shadowRadius = (float)oval.height() / (float)oval.width();
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(1.0F, shadowRadius);
        if(!invalidArc)
        {
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, shadowPaints.edgePaint);
        }
        canvas.drawArc(oval, startAngle, sweepAngle, true, gradientPaint);
        canvas.restore();
    }
}
