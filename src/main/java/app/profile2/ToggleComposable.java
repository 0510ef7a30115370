/*
 * Replays ProfileScreenKt.ProfileActions with the nine values stored at construction and the
 * Composer passed to invoke, returning Unit.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ToggleComposable implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final boolean loading;
    public final String text;
    /**
     * state holds the Modifier, which is passed sixth, after the string.
     */
    public final Modifier state;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onChange;
    public final int flags;

    /**
     * Parameters are stored in ProfileActions' argument order, and invoke passes them in that
     * order, so a reorder there must be copied here.
     */
    public ToggleComposable(boolean enabled, boolean visible, boolean selected, boolean loading, String text, Modifier state, Function0 onClick, Function0 onLongClick, Function1 onChange, int i) {
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.loading = loading;
        this.text = text;
        this.state = state;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onChange = onChange;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The cast of p1 below throws for a non-Integer value; the unboxed number is dropped.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 0 of flags is set before conversion, so flags 0 becomes 1 and flags 3 stays 3.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProfileScreenKt.ProfileActions(this.enabled, this.visible, this.selected, this.loading, this.text, this.state, this.onClick, this.onLongClick, this.onChange, composer, i);
        return Unit.INSTANCE;
    }
}
