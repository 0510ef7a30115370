/*
 * Suspension state for BindAccountViewModel.buildVerifyRequest. It keeps a request map saved
 * across suspension, the resumed result and the label.
 */
package app.account2;

import com.welvidor.natives.ivp.common.bean.ImiRequestMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VerifyRequestContinuation extends ContinuationImpl {
    public ImiRequestMap requestMap;
    public Object result;
    public int label;
    public final BindAccountViewModel viewModel;

    public VerifyRequestContinuation(BindAccountViewModel bindAccountViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = bindAccountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume, buildVerifyRequest reads its state from this continuation. The label's sign
        // bit tells it to reuse this object.
        return BindAccountViewModel.buildVerifyRequest(this.viewModel, 0, null, this);
    }
}
