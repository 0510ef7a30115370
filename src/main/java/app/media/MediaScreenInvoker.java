package app.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

/**
 * Calls MediaGrid again with the captured arguments; the constructor takes them in a different
 * order from the fields.
 */
public final class MediaScreenInvoker implements wt.e_2 {
    public final int $$changed;
    public final boolean $canManageContent;
    public final h0.x_2 $gridState;
    public final List $items;
    public final wt.a_2 $onAddClick;
    public final wt.c $onDeleteClick;
    public final wt.a_2 $onDismiss;
    public final wt.a_2 $onEmptyClick;
    public final wt.c $onGiftClick;
    public final boolean $showLoading;
    public final i1.p_2 $this_MediaGrid;

    public MediaScreenInvoker(
            List list,
            boolean z,
            i1.p_2 modifier,
            boolean z2,
            h0.x_2 lazyGridState,
            wt.a_2 function0,
            wt.a_2 function02,
            wt.c function1,
            wt.c function12,
            wt.a_2 function03,
            int i
    ) {
        this.$items = list;
        this.$showLoading = z;
        this.$this_MediaGrid = modifier;
        this.$canManageContent = z2;
        this.$gridState = lazyGridState;
        this.$onAddClick = function0;
        this.$onEmptyClick = function02;
        this.$onDeleteClick = function1;
        this.$onGiftClick = function12;
        this.$onDismiss = function03;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second invoke argument is read but not used; flags come only from $$changed with bit
        // 0 forced on.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MediaComposables.MediaGrid(this.$items, this.$showLoading, this.$this_MediaGrid, this.$canManageContent, this.$gridState, this.$onAddClick, this.$onEmptyClick, this.$onDeleteClick, this.$onGiftClick, this.$onDismiss, composer, flags);
        return gt.p_2.a;
    }
}
