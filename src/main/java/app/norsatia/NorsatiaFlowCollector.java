/*
 * Collects two flows for NorsatiaActivity and never suspends, returning Unit from every emit.
 * Index 0 expects Balance values and passes their conchAmount to the activity. Any other index
 * shows the recharge hint dialog for each RechargeHint emitted.
 */
package app.norsatia;

import com.welvidor.natives.ivp.user.Balance;
import app.config.RechargeHint;

import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NorsatiaFlowCollector implements FlowCollector<Object> {
    public final int index;
    public final NorsatiaActivity activity;

    public NorsatiaFlowCollector(NorsatiaActivity norsatiaActivity, int i) {
        this.index = i;
        this.activity = norsatiaActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                this.activity.updateConchAmount(((Balance) obj).conchAmount);
                return unit;
            default:
                // A null emission fails the instanceof test and is ignored.
                if ((RechargeHint) obj instanceof RechargeHint) {
                    this.activity.showRechargeHintDialog();
                }
                return unit;
        }
    }
}
