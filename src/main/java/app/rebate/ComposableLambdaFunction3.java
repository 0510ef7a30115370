/*
 * Recomposition lambda for DialogKt.RebateButton. It replays the button with the stored Modifier,
 * text and click callback, and passes changed through updateChangedFlags while scale goes in as
 * given.
 */
package app.rebate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableLambdaFunction3 implements Function2 {

    public final Modifier painter;
    public final String label;
    public final Function0 onClick;
    public final int changed;
    public final int scale;

    public ComposableLambdaFunction3(Modifier painterRes, String text, Function0 function0, int i, int i2) {
        this.painter = painterRes;
        this.label = text;
        this.onClick = function0;
        this.changed = i;
        this.scale = i2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Only the Composer argument is used; the second invoke argument is ignored because the
        // changed value comes from the stored field.
        Composer composer = (Composer) o;
        // The lowest bit of changed is always set before the updateChangedFlags call; for example, 0 becomes
        // 1. scale passes through unchanged.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DialogKt.RebateButton(this.painter, this.label, this.onClick, composer, i, this.scale);
        return Unit.INSTANCE;
    }
}
