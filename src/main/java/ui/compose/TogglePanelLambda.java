/*
 * Replays one BottomSheetItem call with the stored label, action, enabled and selected values
 * whenever it is invoked with a Composer.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TogglePanelLambda implements Function2 {
    public final int changed;
    public final int changedForDefault;
    public final Function0 action;
    public final String label;
    public final boolean enabled;
    public final boolean selected;

    public TogglePanelLambda(String label, Function0 action, boolean enabled, boolean selected, int changed, int changedForDefault) {
        this.label = label;
        this.action = action;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
        this.changedForDefault = changedForDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.label;
        Function0 function0 = this.action;
        // Only changed gets bit 0 set before updateChangedFlags; changedForDefault goes through
        // untouched as BottomSheetItem's last argument, and the second invoke argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.changedForDefault;
        // Arguments keep the constructor's order, with enabled before selected, so swapping them
        // at a call site swaps the two states.
        CommonComponentsKt.BottomSheetItem(str, function0, this.enabled, selected, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
