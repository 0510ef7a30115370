/*
 * Linear layout params whose width and height fall back to wrap_content when the XML leaves that
 * attribute out.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Layout params that fall back to wrap_content when the width or height attribute is missing.
 */
public final class AttributeLayoutParams extends LinearLayout.LayoutParams {
    /**
     * Reads each dimension only if the attribute has a value. For example, a view with
     * layout_width but no layout_height gets the given width and a WRAP_CONTENT height.
     */
    @Override
    public final void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
        if (a.hasValue(widthAttr)) {
            width = a.getLayoutDimension(widthAttr, "layout_width");
        } else {
            width = WRAP_CONTENT;
        }

        if (a.hasValue(heightAttr)) {
            height = a.getLayoutDimension(heightAttr, "layout_height");
        } else {
            height = WRAP_CONTENT;
        }
    }

    public AttributeLayoutParams(int width, int height) {
        super(width, height);
    }

    public AttributeLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }
}
