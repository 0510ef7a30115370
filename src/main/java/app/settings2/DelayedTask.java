/*
 * Deferred action whose target and two ints mean different things by type. Type 0 sends a ping
 * acknowledgement carrying the two ints on an Http2Connection. Any other type sets the view's
 * agreement status to true and forwards the ints to its selection listener.
 */
package app.settings2;

import com.welvidor.natives.ivp.common.pay.RechargeView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.io.IOException;

import app.recharge.SelectionListener;

import state.StateHolder;

public final class DelayedTask implements Function0 {
    public final int type;
    public final Object target;
    public final int arg1;
    public final int arg2;

    /**
     * Argument order differs from field order: the third int is the type and the object comes
     * last.
     */
    public DelayedTask(int i, int i2, int i3, Object obj) {
        this.type = i3;
        this.target = obj;
        this.arg1 = i;
        this.arg2 = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Http2Connection http2Connection = (Http2Connection) this.target;
                int i = this.arg1;
                int i2 = this.arg2;
                try {
                    http2Connection.writer.ping(i, i2, true);
                } catch (IOException e) {
                    CancelReason cancelReason = CancelReason.PROTOCOL_ERROR;
                    http2Connection.close(cancelReason, cancelReason, e);
                }
                return Unit.INSTANCE;
            default:
                RechargeView view = (RechargeView) this.target;

                StateHolder stateHolder = view.agreementStatus;
                Boolean of = true;
                stateHolder.getClass();
                stateHolder.update(null, of);
                SelectionListener selectionListener = view.listener;
                if (selectionListener != null) {
                    selectionListener.onValueChanged(this.arg1, this.arg2);
                    return Unit.INSTANCE;
                }
                // Returns null rather than Unit when no listener is set, though the status has
                // already been updated.
                return null;
        }
    }
}
