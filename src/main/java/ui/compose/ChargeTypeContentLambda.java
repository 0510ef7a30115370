/*
 * Stores the arguments of one CheckableIcon or PayWayList call and, when invoked with a Composer,
 * calls that composable again with them. The two constructors take their arguments in the order of
 * their target's parameters, so index, changed and action appear at different positions in each.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.recharge.RechargeKt;

/**
 * Restart block for CheckableIcon (kind 0) or PayWayList (kind 1). Payload is a Modifier or a
 * ChargeTypeResponseBean, and the constructor used decides which.
 */
public final class ChargeTypeContentLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final int index;
    /**
     * Click callback; CheckableIcon receives it as its sixth argument, PayWayList as its third.
     */
    public final Function1 action;
    public final boolean selected;
    public final boolean enabled;
    public final int changed;
    /**
     * Base value for the composer flags; both branches OR in 1 before updateChangedFlags.
     */
    public final int changedForDefault;

    public ChargeTypeContentLambda(ChargeTypeResponseBean payload, int index, Function1 action, boolean selected, boolean enabled, int changed, int changedForDefault) {
        this.kind = 1;
        this.payload = payload;
        this.index = index;
        this.action = action;
        this.selected = selected;
        this.enabled = enabled;
        this.changed = changed;
        this.changedForDefault = changedForDefault;
    }

    public ChargeTypeContentLambda(Modifier modifier, int index, int changed, boolean selected, boolean enabled, Function1 action, int changedForDefault) {
        this.kind = 0;
        this.payload = modifier;
        this.index = index;
        this.changed = changed;
        this.selected = selected;
        this.enabled = enabled;
        this.action = action;
        this.changedForDefault = changedForDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier2 = (Modifier) this.payload;
                int i = this.index;
                int i2 = this.changed;
                boolean z = this.selected;
                boolean z2 = this.enabled;
                Function1 function1 = this.action;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedForDefault | 1);
                // Here changed is passed as CheckableIcon's third plain argument, not as flags.
                CommonComponentsKt.CheckableIcon(modifier2, i, i2, z, z2, function1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ChargeTypeResponseBean bean = (ChargeTypeResponseBean) this.payload;
                int i3 = this.index;
                Function1 function12 = this.action;
                boolean isSelected = this.selected;
                boolean isEnabled = this.enabled;
                int i4 = this.changed;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedForDefault | 1);
                // changed goes in as PayWayList's sixth argument, after the two booleans,
                // mirroring the kind 1 constructor's order.
                RechargeKt.PayWayList(bean, i3, function12, isSelected, isEnabled, i4, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
