/*
 * Continuation object for CyveNixPutter's suspended putToPackage call. It keeps the resumed
 * result, the label, an int slot and an HttpResult.Success slot.
 */
package gift;

import app.core.SuspendContinuation;
import com.welvidor.natives.ivp.common.bean.HttpResult;

public final class LoadResultContinuation extends SuspendContinuation {

    public int savedValue;

    public HttpResult.Success success;

    public Object result;

    public int label;

    public final CyveNixPutter putter;

    public LoadResultContinuation(CyveNixPutter putter, SuspendContinuation completion) {
        super(completion);
        this.putter = putter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters putToPackage with 0 and this object, which now holds the resumed result and
        // the marked label.
        return this.putter.putToPackage(0, this);
    }
}
