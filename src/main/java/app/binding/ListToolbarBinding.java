/*
 * Pairs a RecyclerView with a Toolbar from a ConstraintLayout screen; the constructor only stores
 * the two views.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListToolbarBinding {
    public final RecyclerView list;
    public final Toolbar toolbar;

    public ListToolbarBinding(ConstraintLayout root, RecyclerView list, Toolbar toolbar) {
        this.list = list;
        this.toolbar = toolbar;
    }
}
