package app.post.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.ui.PayloadHolder;

public final class PostViewHolder extends RecyclerView.ViewHolder {
    public final PayloadHolder binding;

    /**
     * The binding's root must be a FrameLayout, or the cast throws.
     */
    public PostViewHolder(PayloadHolder payloadHolder) {
        super((FrameLayout) payloadHolder.root);
        this.binding = payloadHolder;
    }
}
