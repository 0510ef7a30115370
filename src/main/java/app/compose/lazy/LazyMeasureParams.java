/*
 * Holds the inputs of one lazy list measure pass and turns an index into a measured CarViewModel.
 * The constructor copies its arguments and derives constraints once. measureItem then reads the
 * key from itemsProvider, measures through measurer, and packs the results with the alignment,
 * padding, spacing and state.placementTracker values kept here.
 */
package app.compose.lazy;

import alignment.HorizontalAlignment;
import alignment.VerticalAlignment;

import androidx.compose.foundation.lazy.layout.e0_2;
import androidx.compose.foundation.lazy.layout.g0_2;

import java.util.List;

import units.ConstraintBounds;
import units.ConstraintsFactory;

public final class LazyMeasureParams implements g0_2 {
    public final LazyListState state;
    public final CollectStateJob itemsProvider;
    public final e0_2 measurer;
    public final long constraints;
    public final boolean vertical;
    public final e0_2 measureScope;
    public final int itemCount;
    public final int spacing;
    public final HorizontalAlignment horizontalAlignment;
    public final VerticalAlignment verticalAlignment;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long animationSpec;


    public LazyMeasureParams(long constraints, boolean vertical, CollectStateJob itemsProvider, e0_2 measureScope, int itemCount, int spacing, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment, int beforeContentPadding, int afterContentPadding, long animationSpec, LazyListState lazyListState) {
        this.vertical = vertical;
        this.measureScope = measureScope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.animationSpec = animationSpec;
        this.state = lazyListState;
        this.itemsProvider = itemsProvider;
        // measurer and measureScope are the same object, since both fields take the measureScope
        // argument.
        this.measurer = measureScope;
        // Only the cross axis keeps its bound; the main axis is unbounded.
        this.constraints = ConstraintsFactory.create(vertical ? ConstraintBounds.maxWidth(constraints) :
                Integer.MAX_VALUE, vertical ? Integer.MAX_VALUE : ConstraintBounds.maxHeight(constraints), 5);
    }

    /**
     * Uses the constraints argument it is given, which hides the field of the same name, so
     * callers choose which bounds apply.
     */
    public final CarViewModel measureItem(int index, long constraints) {
        CollectStateJob itemProvider = itemsProvider;
        // The key and the intervals.j value are both looked up with the same index.
        Object key = itemProvider.keyAt(index);
        Object contentType = itemProvider.intervals.j(index);
        List placeables = measurer.a(index, constraints);

        // The last item gets 0 spacing and all others get spacing: with itemCount 10, index 9 gets
        // 0 and index 8 gets spacing.
        return new CarViewModel(index,
                placeables, vertical, horizontalAlignment, verticalAlignment,
                measureScope.b.getLayoutDirection(), beforeContentPadding, afterContentPadding,
                (index == itemCount- 1) ? 0 : spacing, animationSpec, key, contentType,
                this.state.placementTracker, constraints);
    }
}
