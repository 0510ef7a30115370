/*
 * Carries the outcome of a lazy list measure pass. It holds the visible CarViewModel items, the
 * first item and its offset, the viewport bounds, content padding, total count, orientation and
 * the wrapped LayoutResult. Width, height, alignment lines and placement all come from
 * measureResult, so this type adds list data on top of an existing layout. scrollBy handles a
 * small scroll by shifting item positions in place. It then builds a new result around the same
 * items list and measureResult.
 */
package app.compose.lazy;

import androidx.compose.foundation.gestures.Orientation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

import layout.LayoutResult;

import lists.CollectionUtils;

import java.util.List;
import java.util.Map;

import androidx.compose.ui.unit.Density;

public final class LazyMeasureResult implements LayoutResult {
    public final CarViewModel firstItem;
    public final int firstOffset;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    /**
     * Typed Object, but scrollBy reads it as a List of CarViewModel.
     */
    public final Object items;
    public final boolean scrollable;
    public final LayoutResult measureResult;
    public final boolean canScrollForward;
    public final int viewportEnd;
    public final int viewportStart;
    public final int totalItemsCount;
    /**
     * After scrollBy this holds the applied shift, because the new result passes scrollBy here.
     */
    public final float scrollOffset;
    public final CoroutineScope scope;
    public final float spacing;
    public final Density density;
    public final long constraints;
    public final Orientation orientation;


    public LazyMeasureResult(CarViewModel firstItem, int firstOffset, boolean canScrollForward, float scrollOffset, LayoutResult measureResult, float mainAxisSpacing, boolean scrollable, CoroutineScope scope, Density density, long constraints, List items, int viewportEnd, int viewportStart, int totalItemsCount, Orientation orientation, int beforeContentPadding, int afterContentPadding) {
        this.firstItem = firstItem;
        this.firstOffset = firstOffset;
        this.canScrollForward = canScrollForward;
        this.scrollOffset = scrollOffset;
        this.measureResult = measureResult;
        this.spacing = mainAxisSpacing;
        this.scrollable = scrollable;
        this.scope = scope;
        this.density = density;
        this.constraints = constraints;
        this.items = items;
        this.viewportEnd = viewportEnd;
        this.viewportStart = viewportStart;
        this.totalItemsCount = totalItemsCount;
        this.orientation = orientation;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
    }

    @Override
    public final Map alignmentLines() {
        return measureResult.alignmentLines();
    }

    @Override
    public final void placeChildren() {
        measureResult.placeChildren();
    }

    @Override
    public final Function1 placementBlock() {
        return measureResult.placementBlock();
    }

    /**
     * Shifts the already measured items by the given delta without remeasuring,
     * or returns null when that is not possible.
     */
    public final LazyMeasureResult scrollBy(int scrollBy, boolean updateState) {
        // Returns null and leaves every item untouched when scrollable is true, when there are no
        // items or no first item, or when any later check fails. Items move only after all checks
        // pass.
        if (!scrollable) {
            Object items = this.items;
            if (!((List)items).isEmpty()) {
                CarViewModel firstItem = this.firstItem;
                if (firstItem != null) {
                    int currentFirstItemSize = firstItem.mainAxisSize;
                    int newScrollOffset = firstOffset - scrollBy;
                    // The new first offset must stay inside the first item: firstOffset 30 with
                    // size 100 allows scrollBy 20 (offset 10) but not 40 (offset -10).
                    if (newScrollOffset >= 0 && newScrollOffset < currentFirstItemSize) {
                        CarViewModel firstItem2 = (CarViewModel)CollectionUtils.first((List)items);
                        CarViewModel lastItem = (CarViewModel)CollectionUtils.last((List)items);
                        // An item marked fixed at either end rules out the in-place shift.
                        boolean noExtraItems = !firstItem2.fixed && !lastItem.fixed;
                        if (noExtraItems) {
                            int minOffset = viewportStart;
                            int maxOffset = viewportEnd;
                            boolean maxAvailableOffset;
                            if (scrollBy < 0) {
                                int toFirst = firstItem2.offset + firstItem2.mainAxisSize - maxOffset;
                                int toLast = lastItem.offset + lastItem.mainAxisSize - minOffset;
                                // The shift is allowed only if the smaller of the two distances
                                // computed for its direction is strictly greater than its
                                // magnitude.
                                maxAvailableOffset = Math.min(toFirst, toLast) > -scrollBy;
                            } else {
                                maxOffset -= firstItem2.offset;
                                minOffset -= lastItem.offset;
                                maxAvailableOffset = Math.min(maxOffset, minOffset) > scrollBy;
                            }
                            if (maxAvailableOffset) {
                                int size = ((List<?>)items).size();
                                for (int i = 0; i < size; i++) {
                                    CarViewModel item = (CarViewModel)((List<?>)items).get(i);
                                    boolean reverseLayout = item.reverseLayout;
                                    int[] offsets = item.offsets;
                                    // Fixed items keep their positions; every other item moves by
                                    // scrollBy.
                                    if (!item.fixed) {
                                        item.offset += scrollBy;
                                        int size2 = offsets.length;
                                        for (int j = 0; j < size2; j++) {
                                            // Only even-indexed entries of offsets move, or
                                            // odd-indexed ones when reverseLayout is set. For
                                            // example, {0, 10, 0, 130} shifted by 5 without
                                            // reverse becomes {5, 10, 5, 130}.
                                            if (reverseLayout && (j & 1) != 0 || !reverseLayout && (j & 1) == 0) {
                                                offsets[j] += scrollBy;
                                            }
                                        }
                                        if (updateState) {
                                            size2 = item.placeables.size();
                                            for (int j2 = 0; j2 < size2; j2++) {
                                                // With updateState, the animator is called once per
                                                // placeable with that placeable's index and the item
                                                // key.
                                                item.animator.a(j2, item.key);
                                            }
                                        }
                                    }
                                }
                                // A positive shift always marks the new result as able to scroll
                                // forward; otherwise the old value carries over.
                                boolean canScrollForward = this.canScrollForward || scrollBy > 0;
                                // The same items list is passed on, so the items shifted above are
                                // shared by this result and the new one.
                                LazyMeasureResult newResult = new LazyMeasureResult(this.firstItem, newScrollOffset,
                                        canScrollForward, scrollBy, measureResult, spacing, scrollable,
                                        scope, density, constraints, (List)items, viewportEnd,
                                        viewportStart, totalItemsCount, orientation, beforeContentPadding
                                        , afterContentPadding);
                                return newResult;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    // Width in the high 32 bits, height in the low 32 bits.
    public final long packedSize() {
        // Width 1080 and height 1920 give 1080 << 32 | 1920; masking the height keeps a negative
        // value from filling the high bits.
        return (long) measureResult.getWidth() << 32 | measureResult.getHeight() & 0xffffffffL;
    }

    @Override
    public final int getHeight() {
        return measureResult.getHeight();
    }

    @Override
    public final int getWidth() {
        return measureResult.getWidth();
    }
}
