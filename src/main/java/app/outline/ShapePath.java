/*
 * Builds a shape as a list of path operations for drawing plus a separate list of shadow
 * operations, tracking the current point and heading. Each lineTo records a point, adds an arc
 * shadow for a turn of up to 180 degrees from the current heading, and then adds a line shadow.
 * applyTo replays only the path operations onto a Path through the matrix.
 */
package app.outline;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ShapePath
{
    public final ArrayList pathPoints;
    public final ArrayList shadowOps;

    public float radius;
    public float currentAngle;
    public float currentX;
    public float currentY;
    public float endAngle;

    public ShapePath()
    {
        pathPoints = new ArrayList();
        shadowOps = new ArrayList();
        reset(0.0F, 270F, 0.0F);
    }
    public void reset(float radius, float currentX, float currentY)
    {
        this.radius = radius;
        this.currentX = 0.0F;
        this.currentY = radius;
        this.currentAngle = currentX;
        this.endAngle = (currentX + currentY) % 360F;
        pathPoints.clear();
        shadowOps.clear();
    }
    public void applyTo(Matrix matrix, Path path)
    {
        int size = pathPoints.size();
        for(int index = 0; index < size; index++)
        {
            PathOperation pathOperation = (PathOperation) pathPoints.get(index);
            pathOperation.applyTo(matrix, path);
        }
    }
    public void lineTo(float x, float y)
    {
        PathPoint pathPoint = new PathPoint();
        pathPoint.x = x;
        pathPoint.y = y;
        pathPoints.add(pathPoint);
        LineOperation lineOperation = new LineOperation(pathPoint, currentX, currentY);
        // The line's angle plus 270 becomes the new heading, and arcTo first covers the turn from
        // the previous heading.
        float start = lineOperation.angle() + 270F;
        float end = lineOperation.angle() + 270F;
        arcTo(start);
        shadowOps.add(lineOperation);
        currentAngle = end;
        currentX = x;
        currentY = y;
    }
    public void arcTo(float end)
    {
        if(currentAngle == end)
            return;
        // Adding 360 before the modulo keeps the sweep between 0 and 360: going from 350 to 10
        // degrees gives 20. Turns over 180 add no arc and leave currentAngle unchanged here.
        float sweep = (end - currentAngle + 360F) % 360F;
        if(sweep > 180F)
            return;
        ArcState arcState = new ArcState(currentX, currentY, currentX, currentY);
        arcState.startAngle = currentAngle;
        arcState.sweepAngle = sweep;
        shadowOps.add(new ArcShadowOperation(arcState));
        currentAngle = end;
    }
}
