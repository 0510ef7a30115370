/*
 * Holds a single Toolbar from a ConstraintLayout screen as a final field set by the constructor.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarBinding {
    public final Toolbar toolbar;

    public ToolbarBinding(ConstraintLayout root, Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
