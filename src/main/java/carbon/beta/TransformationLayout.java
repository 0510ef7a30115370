/*
 * A FrameLayout subclass that only subclasses can construct, passing null for both superclass
 * constructor arguments. The four deprecated maximum-size accessors forward to setMaxHeight,
 * setMaxWidth, getMaxHeight and getMaxWidth. Each of the seven margin setters hands this view and
 * its value to its own static helper in SharedHelpers, and no setter keeps any state of its own.
 */
package carbon.beta;

import android.view.MotionEvent;

import carbon.widget.FrameLayout;

public class TransformationLayout extends FrameLayout {
	protected TransformationLayout() {
		super(null, null);
	}

	// Touch handling is not supported here; both handlers always throw a NullPointerException.
	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev) {
		throw null;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		throw null;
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
