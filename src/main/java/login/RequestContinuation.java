/*
 * Holds the suspended state of the view model's buildQuickLoginParams: text and request-map
 * locals, the last resumed result and the step label.
 */
package login;

import com.welvidor.natives.ivp.common.bean.ImiRequestMap;

import app.core.SuspendContinuation;

public final class RequestContinuation extends SuspendContinuation {
    public String text;
    public ImiRequestMap requestMap;
    public final LoginViewModel viewModel;
    public Object result;
    public int label;

    public RequestContinuation(LoginViewModel loginViewModel, SuspendContinuation continuation) {
        super(continuation);
        viewModel = loginViewModel;


    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then calls buildQuickLoginParams on the stored view model
        // with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        var loginViewModel = viewModel;
        return loginViewModel.buildQuickLoginParams(null, null, null, this);
    }
}
