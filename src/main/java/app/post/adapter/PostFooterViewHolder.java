package app.post.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.chat5.TaggedWrapper;

public final class PostFooterViewHolder extends RecyclerView.ViewHolder {
    public final TaggedWrapper binding;

    /**
     * The wrapper's root must be a LinearLayout, or the cast throws.
     */
    public PostFooterViewHolder(TaggedWrapper taggedWrapper) {
        super((LinearLayout) taggedWrapper.root);
        this.binding = taggedWrapper;
    }
}
