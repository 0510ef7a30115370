/*
 * Holds the suspended state of LoginViewModel.refreshAppConfig: its text and NetworkAppConfig
 * locals, the last resumed result and the step label.
 */
package login;

import com.welvidor.ivp.core.api.model.NetworkAppConfig;

import app.core.SuspendContinuation;

public final class AppConfigContinuation extends SuspendContinuation {
    public String text;
    public NetworkAppConfig networkAppConfig;
    public final LoginViewModel viewModel;
    public Object result;
    public int label;

    public AppConfigContinuation(LoginViewModel loginViewModel, SuspendContinuation continuation) {
        super(continuation);
        viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit of label, then re-enters refreshAppConfig with null for its other
        // argument.
        label |= Integer.MIN_VALUE;
        return LoginViewModel.refreshAppConfig(this.viewModel, null, this);
    }
}
