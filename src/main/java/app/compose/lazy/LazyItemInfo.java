/*
 * Reports scroll metrics and scrolls to items for either a lazy list or a grid. Kind 0 casts
 * source to LazyListState and any other kind casts it to GridScrollState, so the kind passed in
 * must match the state's type or every method fails its cast. Each method switches on kind. List
 * metrics come from layoutInfo and scrollPosition; grid metrics come partly from GridScrollMath
 * and ChatRoomUtils.
 */
package app.compose.lazy;

import androidx.compose.foundation.lazy.layout.r0_2;
import androidx.compose.foundation.lazy.layout.ViewModelTask;

import androidx.compose.foundation.gestures.Orientation;
import border.ScrollToItemBlock;
import androidx.compose.foundation.gestures.ScrollableState;

import app.chatroom.util.ChatRoomUtils;

import kotlin.Unit;

import grid.GridScrollMath;
import grid.GridScrollState;
import grid.GridScrollToItemBlock;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import mutation.ScrollPriority;

import semantics.CollectionSize;

public final class LazyItemInfo implements r0_2 {
    public final int kind;
    public final ScrollableState source;
    public final boolean reverse;


    public LazyItemInfo(ScrollableState rememberedState, boolean reverse, int kind) {
        this.kind = kind;
        this.source = rememberedState;
        this.reverse = reverse;
    }

    @Override
    public final int a() {
        switch (this.kind) {
            case 0:
                // Negated viewportEnd plus beforeContentPadding; viewportEnd 800 and padding 16
                // give -784.
                return -((LazyListState)source).layoutInfo().viewportEnd + ((LazyListState)source).
                        layoutInfo().beforeContentPadding;
            default:
                return -((GridScrollState)source).layoutInfo().viewportEnd + ((GridScrollState)source).layoutInfo().beforeContentPadding;
        }
    }

    @Override
    public final float b() {
        switch (this.kind) {
            case 0:
                int index = ((LazyListState)source).scrollPosition.firstVisibleIndex();
                int offset = ((LazyListState)source).scrollPosition.firstVisibleOffset();
                // Each index step counts 500, the offset is added, and 100 more is added while the
                // list can scroll forward. Index 3 with offset 20 gives 1520, or 1620 if more
                // content follows.
                return ((LazyListState)source).canScrollForward() ?
                        (float)(index * 500 + offset) + 100 : index * 500 + offset;
            default:
                ScrollableState state = this.source;
                return GridScrollMath.maxScrollOffset(((GridScrollState)state).layoutInfo(), ((GridScrollState)state).slotsPerLine());
        }
    }

    @Override
    public final CollectionSize c() {
        switch (this.kind) {
            case 0:
                // The two numbers swap when reverse is set; the list uses 1 and -1, and the grid
                // uses 1 and slotsPerLine.
                return this.reverse ? new CollectionSize(-1, 1) : new CollectionSize(1, -1);
            default:
                return this.reverse ?
                        new CollectionSize(((GridScrollState)source).slotsPerLine(), 1) : new CollectionSize(1, ((GridScrollState)source).slotsPerLine());
        }
    }

    @Override
    public final int d() {
        switch (this.kind) {
            case 0:
                // Gives the main-axis viewport size: the low 32 bits of packedSize (height) when
                // vertical, the high 32 bits (width) otherwise.
                return (int) (((LazyListState)source).layoutInfo().orientation == Orientation.Vertical ?
                        ((LazyListState) source).layoutInfo().packedSize() & 0xFFFFFFFFL :
                        ((LazyListState)source).layoutInfo().packedSize() >> 32);
            default:
                return (int)(((GridScrollState)source).layoutInfo().orientation == Orientation.Vertical ?
                            ((GridScrollState)source).layoutInfo().packedSize() & 0xFFFFFFFFL :
                            ((GridScrollState)source).layoutInfo().packedSize() >> 32);
        }
    }

    @Override
    public final float e() {
        switch (this.kind) {
            case 0:
                // This is the same index * 500 + offset value as b() without the extra 100, so b()
                // exceeds it by exactly 100 while forward scrolling is possible.
                return (float) (((LazyListState)source).scrollPosition.firstVisibleIndex() * 500
                        + ((LazyListState)source).scrollPosition.firstVisibleOffset());
            default:
                return ChatRoomUtils.estimatedScrollOffset(((GridScrollState)source));
        }
    }

    @Override
    public final Object f(int index, ViewModelTask continuation) {
        switch (this.kind) {
            case 0:
                LazyListState listState = (LazyListState) source;
                ScrollToItemBlock block = new ScrollToItemBlock(listState, index, null, 16);
                // Runs the scroll at ScrollPriority.Default with a ScrollToItemBlock for the
                // target index; continuation is passed through so the call can suspend.
                Object result = listState.scroll(ScrollPriority.Default, block, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    result = Unit.INSTANCE;
                }
                // Follows the suspend convention: COROUTINE_SUSPENDED is passed up unchanged when
                // the scroll suspends, and otherwise Unit is returned.
                return result == suspended ? result : Unit.INSTANCE;
            default:
                GridScrollState state = (GridScrollState) source;
                state.getClass();
                // Grid counterpart of the list scroll, with its own block type; the result is
                // handled the same way.
                GridScrollToItemBlock gridBlock = new GridScrollToItemBlock(state, index, null, 0);
                Object gridResult = state.scroll(ScrollPriority.Default, gridBlock, continuation);
                CoroutineSingletons gridSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (gridResult != gridSuspended) {
                    gridResult = Unit.INSTANCE;
                }
                return gridResult == gridSuspended ? gridResult : Unit.INSTANCE;
        }
    }
}
