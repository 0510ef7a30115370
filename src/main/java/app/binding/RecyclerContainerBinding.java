/*
 * Pairs a root ViewGroup with one RecyclerView behind the ViewBinding interface. getRoot narrows
 * its return type to ViewGroup, so callers can treat the root as a container without a cast.
 */
package app.binding;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerContainerBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final RecyclerView recyclerView;

    public RecyclerContainerBinding(ViewGroup rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
