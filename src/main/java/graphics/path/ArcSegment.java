/*
 * Holds an oval's bounds and angles and appends that arc to a Path within the matrix's
 * untransformed space, then reapplies the matrix to the whole path.
 */
package graphics.path;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcSegment extends PathSegment {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public float startAngle;
    public float sweepAngle;

    public ArcSegment(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void transformArc(Matrix matrix, Path dest) {
        Matrix temp = this.inverse;
        matrix.invert(temp);

        dest.transform(temp);

        RectF bounds = tempBounds;

        bounds.set(left, top, right, bottom);

        // With forceMoveTo false, the arc joins the path's last point by a line.
        dest.arcTo(bounds, this.startAngle, this.sweepAngle, false);

        dest.transform(matrix);
    }

    /**
     * One RectF shared by every instance and reused on each call.
     */
    public static final RectF tempBounds = new RectF();
}
