/*
 * Holds the suspended state of LoginViewModel.submitCheckCode: a text local, the last resumed
 * result and the step label. invokeSuspend sets the top bit of label and re-enters submitCheckCode
 * with null arguments and itself.
 */
package login;

import app.core.SuspendContinuation;

public final class ConfigContinuation extends SuspendContinuation {
    public String text;
    public final LoginViewModel viewModel;
    public Object result;
    public int label;

    public ConfigContinuation(LoginViewModel loginViewModel, SuspendContinuation continuation) {
        super(continuation);
        viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;

        return viewModel.submitCheckCode(null, null, null, null, this);
    }
}
