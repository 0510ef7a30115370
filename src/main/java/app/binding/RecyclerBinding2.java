package app.binding;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding2 {
    public final RecyclerView recyclerView;

    /**
     * rootView is accepted but not kept; only the list is stored.
     */
    public RecyclerBinding2(ViewGroup rootView, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
