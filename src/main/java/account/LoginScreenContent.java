/*
 * Two-kind composable content for AccountLoginActivity, invoked as a Function2 with a Composer and
 * an int mask. Kind 0 calls TextKt.Content with a remembered lambda, which is a new instance of
 * this class with kind 1, so the first pass wraps the second. Kind 1 reads the activity's view
 * model, its snapshot list and its account and password text states. It then obtains seven
 * callbacks through the composer's K and g0 calls and passes everything to
 * LoginScreenKt.AccountLoginScreen. Both kinds call Q and emit nothing when N returns false.
 */
package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ComposeView;

import com.welvidor.ivp.login.account.AccountLoginActivity;

import kotlin.Unit;

import material.TextKt;

import app.post.ui.ComposeLambda;
import composable.ComposableLambdas;
import gift.DispatchLambda;
import login.LoginViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginScreenContent implements Function2 {

    public final ComposeView view;
    public final AccountLoginActivity activity;

    public LoginScreenContent(AccountLoginActivity accountLoginActivity, ComposeView composeView, int kind) {
        this.kind = kind;
        this.activity = accountLoginActivity;
        this.view = composeView;
    }

    /**
     * 0 selects the outer wrapper branch; any other value selects the login-screen branch.
     */
    public final int kind;

    @Override // functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                int flags = (Integer) changedFlags;
                int defaultFlag = AccountLoginActivity.defaultFlag;
                ComposerImpl composerImpl = (ComposerImpl) currentComposer;
                // N receives the mask's low bit and whether its two low bits differ from 2. For
                // example, a mask of 2 gives (0, false) and a mask of 3 gives (1, true). On false,
                // the else branch calls Q instead of composing.
                if (composerImpl.N(flags & 1, (flags & 3) != 2)) {
                    // The nested instance shares this activity and view, and only its kind
                    // differs; 532700822 and 3072 are fixed arguments.
                    TextKt.Content(null, null, null, ComposableLambdas.rememberLambda(532700822, new LoginScreenContent(activity, view, 1), composerImpl), composerImpl, 3072);
                } else {
                    composerImpl.Q();
                }
                return unit;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                int flags = (Integer) changedFlags;
                int defaultFlag = AccountLoginActivity.defaultFlag;
                ComposerImpl composerImpl = (ComposerImpl) currentComposer;
                if (composerImpl.N(flags & 1, (flags & 3) != 2)) {
                    LoginViewModel viewModel = activity.getLoginViewModel();
                    SnapshotStateList snapshotList = activity.snapshotList;
                    // Both text states are read during composition as plain Strings. They go into
                    // the third and fifth positions of AccountLoginScreen, the same positions
                    // LoginFormContent fills with title and hint.
                    String accountText = (String) ((MutableState) activity.accountState).getValue();
                    boolean titleChanged = composerImpl.h(activity);
                    Object titleCallback = composerImpl.K();
                    c1_2 empty = androidx.compose.runtime.l.a;
                    // Each callback block follows one rule. If h reports true for the key object,
                    // or K returned the same object as l.a, a new callback is built and handed to
                    // g0. Otherwise the object returned by K is cast and reused. The blocks run in
                    // the same sequence on every pass.
                    if (titleChanged || titleCallback == empty) {
                        titleCallback = new AccountLoginAction(activity, 4);
                        composerImpl.g0(titleCallback);
                    }
                    Function1 onTitleChange = (Function1) titleCallback;
                    String passwordText = (String) ((MutableState) activity.passwordState).getValue();
                    boolean hintChanged = composerImpl.h(activity);
                    Object hintCallback = composerImpl.K();
                    if (hintChanged || hintCallback == empty) {
                        hintCallback = new AccountLoginAction(activity, 5);
                        composerImpl.g0(hintCallback);
                    }
                    Function1 onHintChange = (Function1) hintCallback;
                    boolean submitChanged = composerImpl.h(activity);
                    Object submitCallback = composerImpl.K();
                    if (submitChanged || submitCallback == empty) {
                        submitCallback = new DispatchLambda(25, activity);
                        composerImpl.g0(submitCallback);
                    }
                    Function0 onSubmit = (Function0) submitCallback;
                    // Unlike the other blocks, the cancel callback is keyed on and built from the
                    // ComposeView, not the activity.
                    boolean cancelChanged = composerImpl.h(view);
                    Object cancelCallback = composerImpl.K();
                    if (cancelChanged || cancelCallback == empty) {
                        cancelCallback = new DispatchLambda(26, view);
                        composerImpl.g0(cancelCallback);
                    }
                    Function0 onCancel = (Function0) cancelCallback;
                    boolean emailChanged = composerImpl.h(activity);
                    Object emailCallback = composerImpl.K();
                    if (emailChanged || emailCallback == empty) {
                        emailCallback = new AccountLoginAction(activity, 6);
                        composerImpl.g0(emailCallback);
                    }
                    Function1 onEmailChange = (Function1) emailCallback;
                    boolean passwordChanged = composerImpl.h(activity);
                    Object passwordCallback = composerImpl.K();
                    if (passwordChanged || passwordCallback == empty) {
                        // The AccountLoginAction instances differ only by the int passed with the
                        // activity: 4, 5, 6 and 1 for the title, hint, email and password
                        // callbacks.
                        passwordCallback = new AccountLoginAction(activity, 1);
                        composerImpl.g0(passwordCallback);
                    }
                    Function1 onPasswordChange = (Function1) passwordCallback;
                    boolean loginChanged = composerImpl.h(activity);
                    Object loginCallback = composerImpl.K();
                    if (loginChanged || loginCallback == empty) {
                        loginCallback = new ComposeLambda(13, activity);
                        composerImpl.g0(loginCallback);
                    }
                    // Passes the fixed 8 as the changed mask rather than deriving it from flags.
                    LoginScreenKt.AccountLoginScreen(
                            viewModel,
                            snapshotList,
                            accountText,
                            onTitleChange,
                            passwordText,
                            onHintChange,
                            onSubmit,
                            onCancel,
                            onEmailChange,
                            onPasswordChange,
                            (Function2) loginCallback,
                            composerImpl,
                            8);
                    return unit;
                }
                composerImpl.Q();
                return unit;
            }
        }
    }
}
