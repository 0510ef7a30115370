/*
 * Calls MediaGrid again with the arguments it captured, so a holder of this object can run the
 * grid with a new Composer. Every field is final, so each invoke passes the same values.
 */
package app.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class MediaScreenInvoker implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final boolean $canManageContent;
    public final h0.x_2 $gridState;
    public final List $items;
    public final kotlin.jvm.functions.Function0 $onAddClick;
    public final kotlin.jvm.functions.Function1 $onDeleteClick;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final kotlin.jvm.functions.Function0 $onEmptyClick;
    public final kotlin.jvm.functions.Function1 $onGiftClick;
    public final boolean $showLoading;
    public final androidx.compose.ui.Modifier $this_MediaGrid;

    /**
     * Parameters arrive in MediaGrid's order and are stored one to one, e.g. function02 goes to
     * $onEmptyClick and function12 to $onGiftClick.
     */
    public MediaScreenInvoker(
            List list,
            boolean z,
            androidx.compose.ui.Modifier modifier,
            boolean z2,
            h0.x_2 lazyGridState,
            kotlin.jvm.functions.Function0 function0,
            kotlin.jvm.functions.Function0 function02,
            kotlin.jvm.functions.Function1 function1,
            kotlin.jvm.functions.Function1 function12,
            kotlin.jvm.functions.Function0 function03,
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
        // The captured $$changed gets its lowest bit set before updateChangedFlags, so 6 becomes 7
        // and 7 stays 7; the Integer passed in as obj2 is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MediaComposables.MediaGrid(this.$items, this.$showLoading, this.$this_MediaGrid, this.$canManageContent, this.$gridState, this.$onAddClick, this.$onEmptyClick, this.$onDeleteClick, this.$onGiftClick, this.$onDismiss, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
