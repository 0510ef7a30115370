/*
 * Dialog button listener that runs its DelayedTask on click and ignores which dialog and which
 * button were used.
 */
package app.recharge;

import android.content.DialogInterface;

import app.settings2.DelayedTask;
import com.welvidor.natives.ivp.common.pay.RechargeView;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int variant;
    public final DelayedTask action;

    public DialogClickListener2(DelayedTask action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int variant = this.variant;
        DelayedTask action = this.action;
        // Both branches read RechargeView.$stable, which makes Java load and initialise
        // RechargeView, and then invoke the task. So the variant does not change the outcome.
        switch (variant) {
            case 0:
                {
                    int marker = RechargeView.$stable;
                    action.invoke();
                    return;
                }
            default:
                {
                    int marker = RechargeView.$stable;
                    action.invoke();
                    return;
                }
        }
    }

}
