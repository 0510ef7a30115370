/*
 * Keeps only the RecyclerView. The rootLayout argument is not stored, and because the class does
 * not implement ViewBinding there is no getRoot.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding {
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(ConstraintLayout rootLayout, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
