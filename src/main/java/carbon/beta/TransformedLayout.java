/*
 * Children are drawn through a matrix while touches are mapped back through its inverse, so a
 * child is hit where it appears. setMatrix stores the matrix and recomputes the inverse,
 * dispatchDraw concatenates the matrix, and dispatchTouchEvent transforms a copy of each event
 * before normal dispatch.
 */
package carbon.beta;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import carbon.widget.FrameLayout;

/**
 * A view whose content is drawn transformed by a matrix.
 */
public class TransformedLayout extends FrameLayout {
	/**
	 * Public, but assigning it directly leaves inverse stale, so touches would follow the old
	 * mapping; change it through setMatrix.
	 */
	public Matrix matrix;
	// Inverse of matrix, used to map touch events into the content's coordinates.
	private final Matrix inverse = new Matrix();

	protected TransformedLayout() {
		super(null, null);
	}

	@Override
	public final void dispatchDraw(Canvas canvas) {
		// Saves and restores so the concatenated matrix does not affect drawing after the
		// children.
		int count = canvas.save();
		canvas.concat(matrix);
		super.dispatchDraw(canvas);
		canvas.restoreToCount(count);
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent ev) {
		// A copy is transformed so the caller's event keeps its own coordinates; the copy is
		// recycled once dispatch returns.
		MotionEvent e = MotionEvent.obtain(ev);
		e.transform(inverse);
		boolean result = super.dispatchTouchEvent(e);
		e.recycle();
		return result;
	}

	public void setMatrix(Matrix matrix) {
		this.matrix = matrix;
		// A scale of 2 gives an inverse scale of 0.5, so a touch at (100, 40) reaches children at
		// (50, 20), which is where content at (50, 20) is drawn on screen. A non-invertible
		// matrix, such as a scale of 0, makes invert return false and leaves inverse unchanged.
		matrix.invert(inverse);
	}

	@Override
	@Deprecated
	public void setMaximumHeight(int maximumHeight) {
		setMaxHeight(maximumHeight);
	}

	@Override
	@Deprecated
	public void setMaximumWidth(int maximumWidth) {
		setMaxWidth(maximumWidth);
	}

	@Override
	@Deprecated
	public int getMaximumHeight() {
		return getMaxHeight();
	}

	@Override
	@Deprecated
	public int getMaximumWidth() {
		return getMaxWidth();
	}

	@Override
	public void setMargins(int margin) {
		com.google.protobuf.SharedHelpers.q(this, margin);
	}

	@Override
	public void setMarginLeft(int left) {
		com.google.protobuf.SharedHelpers.m(this, left);
	}

	@Override
	public void setMarginTop(int top) {
		com.google.protobuf.SharedHelpers.p(this, top);
	}

	@Override
	public void setMarginRight(int right) {
		com.google.protobuf.SharedHelpers.n(this, right);
	}

	@Override
	public void setMarginBottom(int bottom) {
		com.google.protobuf.SharedHelpers.k(this, bottom);
	}

	@Override
	public void setMarginStart(int start) {
		com.google.protobuf.SharedHelpers.o(this, start);
	}

	@Override
	public void setMarginEnd(int end) {
		com.google.protobuf.SharedHelpers.l(this, end);
	}
}
