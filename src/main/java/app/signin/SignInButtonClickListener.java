/*
 * Click listener for a SignInButton that forwards the click to its onSignIn callback, with
 * Boolean.FALSE for index 0 and Boolean.TRUE for any other index.
 */
package app.signin;

import android.view.View;

import com.welvidor.natives.ivp.mainpage.signin.SignInButton;

import kotlin.jvm.functions.Function1;

public final class SignInButtonClickListener implements View.OnClickListener {
    public final int index;
    public final SignInButton button;

    public SignInButtonClickListener(SignInButton button, int i) {
        this.index = i;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                int i = SignInButton.stable;
                // When SharedHelpers.M(v) returns true, the click is dropped and onSignIn is not
                // called.
                if (!com.google.protobuf.SharedHelpers.M(v)) {
                    Function1 function1 = this.button.onSignIn;
                    // onSignIn may be unset; a null callback makes the click do nothing rather
                    // than throw.
                    if (function1 != null) {
                        function1.invoke(Boolean.FALSE);
                        return;
                    }
                    return;
                }
                return;
            default:
                int i5 = SignInButton.stable;
                // This is the same gate as for index 0; only the Boolean passed differs.
                if (!com.google.protobuf.SharedHelpers.M(v)) {
                    Function1 function12 = this.button.onSignIn;
                    if (function12 != null) {
                        function12.invoke(Boolean.TRUE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
