/*
 * Composable lambda that switchId sends down one of four paths. Case 0 checks the incoming changed
 * int before drawing DialogKt.CollectSuccessContent. Cases 1 and 2 recompose CollectSuccessDialog
 * or CollectSuccessContent with fixed flags. Any other value recomposes
 * ReturnPrizeDialogKt.ReturnPrizeDialog. Every path returns Unit.
 */
package app.rebate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dialog.returnprize.ReturnPrizeDialogKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaFunction1 implements Function2 {

    public final int switchId;
    public final int flags;
    public final Function0 content;

    /**
     * switchId comes from i3 and i2 is not stored; any value outside 0 to 2 reaches the
     * ReturnPrizeDialog branch.
     */
    public ComposableLambdaFunction1(int i, Function0 function0, int i2, int i3) {
        switchId = i3;
        flags = i;
        content = function0;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Integer num = (Integer) o2;
        switch (this.switchId) {
            case 0: {
                // Only 2 in the low two bits makes z false, and 0, 1 or 3 make it true; bit 0 goes
                // to composerImpl.N with z, and when N returns false, Q runs instead of drawing
                // content.
                int i = num;
                boolean z = (i & 3) != 2;
                int i2 = i & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(i2, z)) {
                    DialogKt.CollectSuccessContent(this.flags, this.content, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int i = RecomposeScopeImplKt.updateChangedFlags(49);
                DialogKt.CollectSuccessDialog(this.flags, this.content, composer, i);
                break;
            }
            case 2: {
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                DialogKt.CollectSuccessContent(this.flags, this.content, composer, i);
                break;
            }
            default: {
                // flags gets its low bit set first, for example 0 becomes 1 and 6 becomes 7.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ReturnPrizeDialogKt.ReturnPrizeDialog(this.content, composer, i);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Two-argument form with the int first always selects switchId 0.
     */
    public ComposableLambdaFunction1(int i, Function0 function0) {
        switchId = 0;
        flags = i;
        content = function0;
    }

    /**
     * Form with the Function0 first always selects switchId 3, the default branch.
     */
    public ComposableLambdaFunction1(Function0 function0, int i) {
        switchId = 3;
        content = function0;
        flags = i;
    }

}
