package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the list view of a layout, set once at construction.
 */
public final class RecyclerBinding {
    public final RecyclerView list;

    public RecyclerBinding(ConstraintLayout root, RecyclerView list) {
        this.list = list;
    }
}
