/*
 * Replays one TopAppBar call with nine saved arguments whenever it is invoked with a Composer; the
 * second invoke argument is read as a Number and dropped.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class StyledContentLambda implements Function2 {
    public final long duration;
    public final Function0 action;
    public final String title;
    public final boolean enabled;
    /**
     * Stored as a ComposableLambda but handed to TopAppBar as a Function3 in the seventh position,
     * just after content.
     */
    public final ComposableLambda colors;
    public final int changed;
    public final Function2 content;
    public final Function3 icon;
    public final int changedForDefault;

    /**
     * Parameter order matches TopAppBar's, with the composer and flags supplied only at invoke
     * time.
     */
    public StyledContentLambda(String title, Function0 action, long duration, Function3 icon, boolean enabled, Function2 content, ComposableLambda colors, int changed, int changedForDefault) {
        this.title = title;
        this.action = action;
        this.duration = duration;
        this.icon = icon;
        this.enabled = enabled;
        this.content = content;
        this.colors = colors;
        this.changed = changed;
        this.changedForDefault = changedForDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.title;
        Function0 function0 = this.action;
        long j = this.duration;
        Function3 function3 = this.icon;
        boolean z = this.enabled;
        Function2 function2 = this.content;
        ComposableLambda composableLambda = this.colors;
        // changed gets bit 0 set before updateChangedFlags, so a stored 0 arrives as
        // updateChangedFlags(1); changedForDefault is forwarded unchanged as the last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.changedForDefault;
        CommonComponentsKt.TopAppBar(str, function0, j, function3, z, function2, (Function3) composableLambda, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
