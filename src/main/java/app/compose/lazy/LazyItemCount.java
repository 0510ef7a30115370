/*
 * Answers item-count questions from a LazyListState, reading its latest layoutInfo on each call.
 * It reports how many items fit the viewport, whether any are visible, the first and last visible
 * indexes, and the total count.
 */
package app.compose.lazy;

import androidx.compose.foundation.lazy.layout.o_2;

import androidx.compose.foundation.gestures.Orientation;

import lists.CollectionUtils;

import java.util.Collection;
import java.util.List;

public final class LazyItemCount implements o_2 {
    public final LazyListState state;


    public LazyItemCount(LazyListState lazyListState) {
        this.state = lazyListState;
    }

    @Override
    public final int a() {
        boolean empty = ((List)state.layoutInfo().items).isEmpty();

        if (empty) {
            return 0;
        } else {
            LazyMeasureResult info = state.layoutInfo();
            // Vertical lists take the low 32 bits of packedSize, which is the height; horizontal
            // lists take the high 32 bits, which is the width.
            int viewportSize = (int) (info.orientation == Orientation.Vertical ?
                    info.packedSize() & 0xFFFFFFFFL : info.packedSize() >> 32);
            LazyMeasureResult result = state.layoutInfo();
            Object items = result.items;
            int size = ((Collection)items).size();
            int totalSize = 0;

            for (int i = 0; i < size; ++i) {
                totalSize += ((CarViewModel)((List)items).get(i)).mainAxisSizeWithSpacing;
            }

            // For example, four items of 120 each with afterContentPadding 0 average 120, and a
            // 1000 viewport gives 1000 / 120 = 8.
            int averageSize = totalSize / ((List)items).size() + result.afterContentPadding;
            if (averageSize != 0) {
                int count = viewportSize / averageSize;
                if (count >= 1) {
                    return count;
                }
            }

            // Reached when the average is 0 or the viewport is smaller than one average item, so a
            // non-empty list reports at least 1.
            return 1;
        }
    }

    @Override
    public final boolean b() {
        boolean notEmpty = !((Collection)state.layoutInfo().items).isEmpty();

        return notEmpty;
    }

    @Override
    public final int c() {
        return Math.max(0, state.scrollPosition.firstVisibleIndex());
    }

    @Override
    public final int d() {
        int lastIndex = this.getItemCount() - 1;
        // Capped at totalItemsCount - 1 and at the last visible item's index, whichever is
        // smaller.
        lastIndex = Math.min(lastIndex, ((CarViewModel)
                CollectionUtils.last(((List)state.layoutInfo().items))).index);
        return lastIndex;
    }

    @Override
    public final int getItemCount() {
        return state.layoutInfo().totalItemsCount;
    }
}
