/*
 * Restartable content lambda that draws one ConchExchangeModel row with its click callback. Opcode
 * 0 uses RechargeGoods.GoodsItemRow, and any other opcode uses ConchPackKt.packItem.
 */
package app.recharge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RechargeSectionContent implements Function2 {
    public final int opcode;
    public final ConchExchangeModel $modifier;
    public final Function1 $onClick;

    /**
     * The changed argument is not stored, and both branches always pass updateChangedFlags(1), so
     * only the force bit is ever set.
     */
    public RechargeSectionContent(ConchExchangeModel model, Function1 onClick, int changed, int opcode) {
        this.opcode = opcode;
        // Despite its name, $modifier holds the exchange model passed to either row.
        this.$modifier = model;
        this.$onClick = onClick;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        int opcode = this.opcode;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (opcode) {
            case 0:
                RechargeGoods.GoodsItemRow(this.$modifier, this.$onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ConchPackKt.packItem(this.$modifier, this.$onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
