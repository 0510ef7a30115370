/*
 * Restartable content lambda that redraws one recharge package item. It calls
 * RechargeKt.RechargePackageItem with the captured info, the hint, disabled and header flags, and
 * the selection callback.
 */
package app.recharge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RechargeBannerContent implements Function2 {
    public final RechargeInfo $imageLoader;
    public final boolean $showHint;
    public final boolean $disabled;
    public final boolean $isHeader;
    public final Function0 $onSelect;

    /**
     * The opcode argument is accepted but neither stored nor used.
     */
    public RechargeBannerContent(RechargeInfo info, boolean showHint, boolean disabled, boolean isHeader, Function0 onSelect, int opcode) {
        this.$imageLoader = info;
        this.$showHint = showHint;
        this.$disabled = disabled;
        this.$isHeader = isHeader;
        this.$onSelect = onSelect;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The composer's changed word is only unboxed and then ignored; the flags always come from
        // the fixed value 9.
        RechargeKt.RechargePackageItem(this.$imageLoader, this.$showHint, this.$disabled, this.$isHeader, this.$onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
