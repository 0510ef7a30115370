/*
 * Runnable that reports a timeout failure to a phone-info callback when it runs. It builds a
 * message from the configured timeout and looks up the operator type for the context through
 * AuthHelper. It then passes the fixed code 1023, the sub type and the three timing values
 * unchanged to getPhoneInfoFailed.
 */
package app.auth;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoCallbacks;

import app.identifier2.PhoneInfoCallbackHandler;

public final class TimeoutCallbackTask implements Runnable {
    public final GetPhoneInfoCallbacks callback;
    public final long timeoutMs;
    public final int subType;
    public final Context context;
    public final long sendTime;
    public final long recvTime;
    public final long costTime;

    /**
     * The handler is stored under the GetPhoneInfoCallbacks interface, so run relies only on that
     * interface's methods.
     */
    public TimeoutCallbackTask(PhoneInfoCallbackHandler callback, long timeoutMs, int subType, Context context, long sendTime, long recvTime, long costTime) {
        this.callback = callback;
        this.timeoutMs = timeoutMs;
        this.subType = subType;
        this.context = context;
        this.sendTime = sendTime;
        this.recvTime = recvTime;
        this.costTime = costTime;
    }

    @Override
    public final void run() {
        // For example, a timeoutMs of 5000 gives timeout_5000.
        String timeoutMsg = "timeout_" + this.timeoutMs;
        String carrier = AuthHelper.getInstance().getOperatorType(this.context);
        
        TimeoutCallbackTask self = this;
        self.callback.getPhoneInfoFailed(1023, 0, "\u8d85\u65f6", timeoutMsg, self.subType, 
                carrier, self.sendTime, self.recvTime, self.costTime);
    }
}
