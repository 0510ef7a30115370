/*
 * Builds a sequence of path pieces from lineTo calls while tracking a current point and a heading
 * angle. At each corner, a turn of at most 180 degrees from the last heading is queued as a
 * zero-size arc before the corner itself. drawTo renders only the segments list. reset restarts at
 * a given point and clears both lists.
 */
package graphics.path;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {

    public float startX;
    public float startY;

    public float currentX;
    public float currentY;

    public float lastAngle;

    public float endAngle;

    public final ArrayList<PathSegment> segments = new ArrayList<>();
    public final ArrayList pendingSegments = new ArrayList<>();

    public final void drawTo(final Matrix matrix, final Path dest) {
        for (PathSegment segment : segments) {
            segment.transformArc(matrix, dest);
        }
    }

    public PathBuilder() {
        reset(0f, 0f, 270f, 0f);
    }

    public final void lineTo(float x, float y) {
        final PathPoint next = new PathPoint();
        next.x = x;
        next.y = y;

        segments.add(next);

        CornerSegment corner = new CornerSegment(next, currentX, currentY);

        final float startAngle = corner.angle() + 270f;
        final float endAngle = corner.angle() + 270f;

        arcToAngle(startAngle);

        pendingSegments.add(corner);

        lastAngle = endAngle;
        currentX = x;
        currentY = y;
    }

    public final void arcToAngle(float angle) {

        if (lastAngle == angle) {
            return;
        }

        // Example: lastAngle 270 and angle 300 give (30 + 360) % 360 = 30. Angle 200 gives 290,
        // which the next check rejects, so lastAngle stays unchanged.
        float sweepAngle = (angle - lastAngle + 360f) % 360f;

        if (sweepAngle > 180f) {
            return;
        }

        // Equal left/right and top/bottom make a zero-size oval at the current point.
        ArcSegment segment = new ArcSegment(currentX, currentY, currentX, currentY);

        segment.startAngle = lastAngle;
        segment.sweepAngle = sweepAngle;

        pendingSegments.add(new ArcSegmentWrapper(segment));

        lastAngle = angle;
    }

    public final void reset(float x, float y, float start, float sweep) {
        startX = x;
        startY = y;

        currentX = x;
        currentY = y;

        lastAngle = start;

        // With the constructor's values this is (270 + 0) % 360 = 270.
        endAngle = (start + sweep) % 360f;

        segments.clear();
        pendingSegments.clear();
    }
}
