/*
 * An item decoration that spaces grid cells evenly. Each cell's column decides how the horizontal
 * spacing is split between its left and right offsets. Every cell gets bottom spacing, and
 * first-row cells also get top spacing.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 多列网格中的间距
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        final int position = parent.getChildAdapterPosition(view);
        // Example with spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1
        // gets 10 and 10, and column 2 gets 20 and 0.
        final int column = position % this.spanCount;
        outRect.left = column * this.spacing / this.spanCount;
        outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
        if (position < this.spanCount) {
            // top edge
            outRect.top = this.spacing;
        }
        outRect.bottom = this.spacing;
    }

}
