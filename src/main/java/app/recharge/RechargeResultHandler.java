/*
 * Turns the pending RechargeParams into a RechargeResultEvent on the default EventBus. It marks
 * the user as recharged when needed, logs through CallbackHub, and clears the pending params.
 */
package app.recharge;

import com.welvidor.natives.ivp.common.bean.event.RechargeResultEvent;

import com.welvidor.natives.ivp.common.pay.RechargeParams;
import org.greenrobot.eventbus.EventBus;
import app.callback.CallbackHub;
import app.ui2.CommonUtils;
import app.ui2.LogHolder;

public final class RechargeResultHandler {
    public RechargeParams pendingResult;

    public final void postResult(boolean success) {
        RechargeParams it = this.pendingResult;
        // With no pending params, both type and amount fall back to 0.
        int type = CommonUtils.unboxIntOrZero(it != null ? Integer.valueOf(it.getType()) : null);
        RechargeParams ix = this.pendingResult;
        int amount = CommonUtils.unboxIntOrZero(ix != null ? Integer.valueOf(ix.getAmount()) : null);
        boolean hasRecharged = app.ui2.CommonUtils.hasRecharged();
        // hasRecharged is read before markUserRecharged can run, so the event carries its negation
        // from before this recharge.
        RechargeResultEvent event = new RechargeResultEvent(0, type, amount, !hasRecharged, success);
        // Types 1 and 5 do not mark the user as recharged. For example, type 2 for a user who has
        // not recharged yet does.
        if (type != 1 && type != 5 && !hasRecharged) {
            app.ui2.CommonUtils.markUserRecharged();
        }

        EventBus.getDefault().post(event);
        LogHolder hub = LogHolder.getCallbackHub();
        hub.getClass();
        CallbackHub.logInfo(new Object[0]);
        // Cleared after posting, so a second call without new params reports type 0 and amount 0.
        this.pendingResult = null;
    }
}
