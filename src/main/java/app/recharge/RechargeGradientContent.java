/*
 * Restartable content lambda that re-invokes RechargeUi.RechargeTabScaffold with its captured
 * callback, two long values and two d1.c values.
 */
package app.recharge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RechargeGradientContent implements Function2 {
    public final Function0 $endColor;
    public final long $text;
    public final long $iconRes;
    public final d1.c $descriptionId;
    public final d1.c $packId;
    /**
     * Field names do not match their contents: $endColor is the callback, $text and $iconRes are
     * the two longs, and $descriptionId and $packId are the two d1.c values.
     */
    public final int $$changed;

    public RechargeGradientContent(Function0 function0, long first, long second, d1.c firstContent, d1.c secondContent, int changed) {
        this.$endColor = function0;
        this.$text = first;
        this.$iconRes = second;
        this.$descriptionId = firstContent;
        this.$packId = secondContent;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The stored changed word is ORed with 1 to set the force bit, so the scaffold recomposes
        // instead of skipping.
        RechargeUi.RechargeTabScaffold(this.$endColor, this.$text, this.$iconRes, this.$descriptionId, this.$packId, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
