/*
 * Captures every argument of LoginScreenKt.AccountLoginScreen except the composer, and replays
 * that call when invoked as a two-argument function with a Composer. The constructor stores the
 * view model, list, two strings and seven callbacks. invoke forwards them unchanged, in the order
 * AccountLoginScreen takes them, and returns Unit.
 */
package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import login.LoginViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginFormContent implements Function2 {
    public final String title;
    public final String hint;
    public final List items;
    public final LoginViewModel state;
    public final Function1 onEmailChange;
    public final Function1 onTitleChange;
    public final Function1 onHintChange;
    public final Function0 onCancel;
    public final Function2 onLogin;
    public final Function0 onSubmit;
    public final Function1 onPasswordChange;

    public LoginFormContent(LoginViewModel viewModel, List list, String title, Function1 onTitleChange, String hint, Function1 onHintChange, Function0 onSubmit, Function0 onCancel, Function1 onEmailChange, Function1 onPasswordChange, Function2 onLogin, int flags) {
        this.state = viewModel;
        this.items = list;
        this.title = title;
        this.onTitleChange = onTitleChange;
        this.hint = hint;
        this.onHintChange = onHintChange;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onEmailChange = onEmailChange;
        this.onPasswordChange = onPasswordChange;
        this.onLogin = onLogin;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changedFlags).getClass();
        // The changed mask comes from the constant 9 passed through updateChangedFlags, not from
        // the incoming changedFlags. That value is only cast to Integer first, so a non-Integer
        // argument fails with ClassCastException.
        int changed = RecomposeScopeImplKt.updateChangedFlags(9);
        LoginScreenKt.AccountLoginScreen(state, items, title, onTitleChange, hint, onHintChange, onSubmit, onCancel, onEmailChange, onPasswordChange, onLogin, currentComposer, changed);
        return Unit.INSTANCE;
    }
}
