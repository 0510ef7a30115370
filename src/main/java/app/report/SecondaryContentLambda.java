/*
 * Compose content callback that draws ReportDialogsKt.ReportActionButton with the modifier, label,
 * color and click handler captured at construction, using the Composer it is invoked with.
 */
package app.report;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class SecondaryContentLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    /**
     * Kept as a long and passed through to ReportActionButton untouched.
     */
    public final long color;
    public final Function0 onClick;
    /**
     * Captured once and reused on every invoke, so each redraw starts from the same flags.
     */
    public final int changed;

    public SecondaryContentLambda(Modifier modifier, String text, long color, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on the captured changed value before updateChangedFlags; for example, 4 becomes 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ReportDialogsKt.ReportActionButton(this.modifier, this.text, this.color, this.onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
