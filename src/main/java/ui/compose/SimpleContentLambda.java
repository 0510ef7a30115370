/*
 * Replays one NoticeBanner call with the stored text and enabled flag each time it is invoked with
 * a Composer.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SimpleContentLambda implements Function2 {
    public final int changed;
    public final int changedForDefault;
    public final String text;
    public final boolean enabled;

    /**
     * Takes the two flag ints first, unlike NoticeBanner, which receives text and enabled before
     * them.
     */
    public SimpleContentLambda(int changed, int changedForDefault, String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
        this.changed = changed;
        this.changedForDefault = changedForDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String text = this.text;
        // Bit 0 is set on changed before updateChangedFlags; changedForDefault is passed as is.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedForDefault = this.changedForDefault;
        CommonComponentsKt.NoticeBanner(text, this.enabled, composer, changedFlags, changedForDefault);
        return Unit.INSTANCE;
    }
}
