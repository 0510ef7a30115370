/*
 * Continuation state for suspending RechargeViewModel.prepareRecharge. Five int slots and four
 * String slots hold values across a suspension, together with the resume result, the label and the
 * owning view model.
 */
package app.recharge;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RechargeRetryContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public String L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public Object result;
    public int label;
    public final RechargeViewModel this$0;

    public RechargeRetryContinuation(RechargeViewModel rechargeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = rechargeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering prepareRecharge with zeros and nulls, so
        // it can tell a resumption from a fresh call.
        this.label |= 0x80000000;
        return this.this$0.prepareRecharge(0, 0, 0, 0, null, null, null, 0, null, this);
    }
}
