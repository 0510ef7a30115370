/*
 * Layout parameters adding nothing to BaseLayoutParams; each constructor passes its arguments
 * straight to the matching superclass constructor.
 */
package carbon.beta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import layout.BaseLayoutParams;

public final class LayoutParams extends BaseLayoutParams {

	public LayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}

	public LayoutParams(ViewGroup.MarginLayoutParams source) {
		super(source);
	}

	public LayoutParams(Context c, AttributeSet attrs) {
		super(c, attrs);
	}
}
