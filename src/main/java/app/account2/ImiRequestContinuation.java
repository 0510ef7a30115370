/*
 * Suspension state for BindAccountViewModel.buildBindRequest. It holds the resumed result, the
 * label, and the locals saved across suspension: an int, a string, a request map and a flag.
 */
package app.account2;

import com.welvidor.natives.ivp.common.bean.ImiRequestMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImiRequestContinuation extends ContinuationImpl {
    public int savedInt;
    public String savedText;
    public ImiRequestMap requestMap;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final BindAccountViewModel viewModel;

    public ImiRequestContinuation(BindAccountViewModel bindAccountViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = bindAccountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume, buildBindRequest reads its state from this continuation. The sign bit in the
        // label tells it to reuse this object.
        return BindAccountViewModel.buildBindRequest(this.viewModel, 0, (String) null, (String) null, false, this);
    }
}
