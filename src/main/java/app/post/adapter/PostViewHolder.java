/*
 * Recycler row whose item view is the root of a LayoutPostListEmptyBinding; the binding is kept so
 * that layout's child views stay reachable through it.
 */
package app.post.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.ivp.databinding.LayoutPostListEmptyBinding;

public final class PostViewHolder extends RecyclerView.ViewHolder {
    public final LayoutPostListEmptyBinding binding;

    public PostViewHolder(LayoutPostListEmptyBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
