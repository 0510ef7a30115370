/*
 * Chooses a grid span for each position of the search adapter by checking the type of the item at
 * that index in its data list.
 */
package app.post.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import app.search.RecommendItem;
import app.search.SearchAdapter;

public final class FeedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SearchAdapter adapter;

    public FeedSpanSizeLookup(SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        Object obj = this.adapter.getData().get(i);
        // A RecommendItem takes one span; anything else, null included, takes two, because
        // instanceof is false for null.
        return obj instanceof RecommendItem ? 1 : 2;
    }
}
