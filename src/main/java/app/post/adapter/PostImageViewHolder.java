/*
 * Recycler row holding one SquareImageView that is also its item view, kept as a typed field so
 * binding code needs no cast or lookup.
 */
package app.post.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.ivp.core.widget.SquareImageView;

public final class PostImageViewHolder extends RecyclerView.ViewHolder {
    public final SquareImageView imageView;

    public PostImageViewHolder(SquareImageView squareImageView) {
        super(squareImageView);
        this.imageView = squareImageView;
    }
}
