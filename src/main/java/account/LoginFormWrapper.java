/*
 * Holds every argument of LoginScreenKt.LoginContent apart from the composer and the changed
 * masks, and replays that call when invoked as a two-argument function with a Composer. The
 * constructor stores three booleans, two strings, a list, nine callbacks and a flags mask. invoke
 * forwards them in LoginContent's parameter order and returns Unit.
 */
package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginFormWrapper implements Function2 {
    public final String title;
    public final String hint;
    public final List items;
    /**
     * enabled, visible and loading are forwarded as plain values; visible is passed immediately
     * before onVisibleChange, and loading immediately before onLoadingChange.
     */
    public final boolean enabled;
    public final boolean visible;
    public final Function1 onTitleChange;
    public final Function1 onHintChange;
    public final Function1 onVisibleChange;
    public final Function0 onCancel;
    public final Function2 onLogin;
    public final Function0 onSubmit;
    public final Function1 onPasswordChange;
    public final boolean loading;
    public final Function1 onLoadingChange;
    public final Function1 onEmailChange;
    /**
     * Raw mask given to the constructor; it is passed through updateChangedFlags on each invoke
     * rather than once at construction.
     */
    public final int flags;

    public LoginFormWrapper(boolean enabled, List list, String title, Function1 onTitleChange, String hint, Function1 onHintChange, boolean visible, Function1 onVisibleChange, boolean loading, Function1 onLoadingChange, Function0 onSubmit, Function0 onCancel, Function1 onEmailChange, Function1 onPasswordChange, Function2 onLogin, int changed, int flags) {
        this.enabled = enabled;
        this.items = list;
        this.title = title;
        this.onTitleChange = onTitleChange;
        this.hint = hint;
        this.onHintChange = onHintChange;
        this.visible = visible;
        this.onVisibleChange = onVisibleChange;
        this.loading = loading;
        this.onLoadingChange = onLoadingChange;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onEmailChange = onEmailChange;
        this.onPasswordChange = onPasswordChange;
        this.onLogin = onLogin;
        this.flags = flags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changedFlags).getClass();
        // getClass() on a null changedFlags throws NullPointerException; its value is not used
        // otherwise. The first int comes from the fixed 817889281 and the second from the stored
        // flags, both passed through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(817889281);
        int changedDefaults = RecomposeScopeImplKt.updateChangedFlags(flags);
        // The argument order must match LoginContent's parameter list exactly: neighbouring
        // parameters share types (String, Function1, boolean), so a swap would still compile.
        LoginScreenKt.LoginContent(enabled, items, title, onTitleChange, hint, onHintChange, visible, onVisibleChange, loading, onLoadingChange, onSubmit, onCancel, onEmailChange, onPasswordChange, onLogin, currentComposer, changed, changedDefaults);
        return Unit.INSTANCE;
    }
}
