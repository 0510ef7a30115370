package app.layout;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

/** The measure scope and layout direction that an intrinsic measurement runs in. */
public final class LayoutContext {
    public final MeasureScope scope;
    public final LayoutDirection layoutDirection;

    public LayoutContext(MeasureScope scope, LayoutDirection layoutDirection) {
        this.scope = scope;
        this.layoutDirection = layoutDirection;
    }
}
