package app.post.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.ivp.databinding.LayoutPostRecommendBinding;

public final class PostFooterViewHolder extends RecyclerView.ViewHolder {
    public final LayoutPostRecommendBinding binding;

    /**
     * The binding's root must be a LinearLayout, or the cast throws.
     */
    public PostFooterViewHolder(LayoutPostRecommendBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
