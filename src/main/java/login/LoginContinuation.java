/*
 * Holds the suspended state of LoginViewModel.buildLoginParams: text, request-map and flag locals,
 * the last resumed result and the step label. invokeSuspend sets the top bit of label and
 * re-enters buildLoginParams with null and false for its other arguments.
 */
package login;

import com.welvidor.natives.ivp.common.bean.ImiRequestMap;

import app.core.SuspendContinuation;

public final class LoginContinuation extends SuspendContinuation {
    public String text;
    public ImiRequestMap requestMap;
    public boolean flag;

    public Object result;
    public final LoginViewModel viewModel;
    public int label;

    public LoginContinuation(LoginViewModel loginViewModel, SuspendContinuation continuation) {
        super(continuation);
        viewModel = loginViewModel;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return LoginViewModel.buildLoginParams(this.viewModel, null, null, false, this);
    }
}
