package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as ListToolbarBinding, but a distinct type, so the two are not interchangeable.
 */
public final class RecyclerToolbarBinding {
    public final RecyclerView list;
    public final Toolbar toolbar;

    public RecyclerToolbarBinding(ConstraintLayout root, RecyclerView list, Toolbar toolbar) {
        this.list = list;
        this.toolbar = toolbar;
    }
}
