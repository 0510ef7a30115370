/*
 * Holds the suspended state of LoginViewModel.saveLoginUser: the name and NetworkLogin locals, the
 * last resumed result and the step label.
 */
package login;

import com.welvidor.ivp.core.api.model.NetworkLogin;

import app.core.SuspendContinuation;

public final class NetworkLoginContinuation extends SuspendContinuation {
    public String name;
    public NetworkLogin networkLogin;
    public final LoginViewModel viewModel;
    public Object result;
    public int label;

    public NetworkLoginContinuation(LoginViewModel loginViewModel, SuspendContinuation continuation) {
        super(continuation);
        viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit of label, then re-enters saveLoginUser with null for its other two
        // arguments and this object.
        label |= Integer.MIN_VALUE;
        return LoginViewModel.saveLoginUser(this.viewModel, null, null, this);
    }
}
