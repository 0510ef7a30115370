/*
 * Composable lambda holding two RechargeRebateItem values and two Function0 callbacks, which
 * switchId sends to DialogKt.CollectConfirmContent or CollectConfirmDialog. Case 1 checks the
 * incoming changed int before drawing. Case 0 and the default branch recompose with fixed flags
 * and ignore the second invoke argument.
 */
package app.rebate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaFunction2 implements Function2 {

    public final int switchId;
    public final RechargeRebateItem first;
    public final RechargeRebateItem second;
    public final Function0 header;
    public final Function0 footer;

    /**
     * This form always selects switchId 1, the branch that checks the changed int.
     */
    public ComposableLambdaFunction2(RechargeRebateItem rechargeRebateItem, RechargeRebateItem rechargeRebateItem2, Function0 function0, Function0 function02) {
        switchId = 1;
        first = rechargeRebateItem;
        second = rechargeRebateItem2;
        header = function0;
        footer = function02;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.switchId) {
            case 0: {
                Composer composer = (Composer) o;
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                DialogKt.CollectConfirmContent(this.first, this.second, this.header, this.footer, composer, i);
                break;
            }
            case 1: {
                Composer composer = (Composer) o;
                // Only 2 in the low two bits makes z false, and 0, 1 and 3 make it true; bit 0 and
                // z go to composerImpl.N, and when N returns false, CollectConfirmContent is
                // skipped and Q runs.
                int intValue = (Integer) o2;
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(i, z)) {
                    DialogKt.CollectConfirmContent(this.first, this.second, this.header, this.footer, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                int i = RecomposeScopeImplKt.updateChangedFlags(3073);
                DialogKt.CollectConfirmDialog(this.first, this.second, this.header, this.footer, composer, i);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * switchId comes from i2 and i is not stored; 0 reaches CollectConfirmContent with fixed
     * flags, and any value other than 0 or 1 reaches CollectConfirmDialog.
     */
    public ComposableLambdaFunction2(RechargeRebateItem rechargeRebateItem, RechargeRebateItem rechargeRebateItem2, Function0 function0, Function0 function02, int i, int i2) {
        this.switchId = i2;
        this.first = rechargeRebateItem;
        this.second = rechargeRebateItem2;
        this.header = function0;
        this.footer = function02;
    }
}
