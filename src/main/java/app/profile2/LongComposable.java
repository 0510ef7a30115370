/*
 * Binds the colour, label, click callback, modifier, leading-icon body and changed mask of a
 * profile action button, and replays them in that order when invoked with a Composer.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import composable.ComposableBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class LongComposable implements Function2 {
    /**
     * A long passed unchanged as the first argument to ActionButton.
     */
    public final long color;
    public final String label;
    public final Function0 onStartChat;
    public final Modifier modifier;
    public final ComposableBody leadingIcon;
    public final int changed;

    public LongComposable(long j, String str, Function0 function0, Modifier modifier, ComposableBody composableBody, int i) {
        this.color = j;
        this.label = str;
        this.onStartChat = function0;
        this.modifier = modifier;
        this.leadingIcon = composableBody;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed | 1 sets the low bit before the mask goes through updateChangedFlags; the
        // Integer passed to invoke is not used.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProfileScreenKt.ActionButton(this.color, this.label, this.onStartChat, this.modifier, this.leadingIcon, composer, i);
        return Unit.INSTANCE;
    }
}
