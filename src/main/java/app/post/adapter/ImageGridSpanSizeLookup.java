package app.post.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

// A single image fills the row; odd counts above one start with two half-width items.
public final class ImageGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;

    public ImageGridSpanSizeLookup(int i) {
        this.spanCount = i;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        int i2 = this.spanCount;
        // Out of six spans: with 5 items, positions 0 and 1 get 3 and 2 to 4 get 2. Any multiple
        // of three gives 2 everywhere.
        return i2 == 1 ? 6 : (i2 % 3 == 0 || (i2 % 2 != 0 && i >= 2)) ? 2 : 3;
    }
}
