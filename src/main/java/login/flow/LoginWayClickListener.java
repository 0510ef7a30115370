/*
 * Click handler for a ShanYan custom view that asks the AccountDialog to run a
 * LoginNavigationAction for the stored view and activity. Variant 0 leads to OtherLoginWayActivity
 * through navigation variant 1. Any other variant leads to PhoneLoginActivity through navigation
 * variant 0.
 */
package login.flow;

import android.content.Context;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.welvidor.ivp.login.login.LoginActivity;

public final class LoginWayClickListener implements ShanYanCustomInterface {

    public final int variant;
    public final AccountDialog owner;
    public final LoginActivity activity;
    /**
     * showAction receives this stored view, not the clicked view passed to onClick.
     */
    public final View view;

    public LoginWayClickListener(AccountDialog accountDialog, View view, LoginActivity loginActivity, int i) {
        this.variant = i;
        this.owner = accountDialog;
        this.view = view;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(Context context, View view) {
        // Negative or large variants take the default branch.
        switch (this.variant) {
            case 0:
                LoginNavigationAction loginNavigationAction = new LoginNavigationAction(this.activity, 1);
                AccountDialog accountDialog = this.owner;
                accountDialog.showAction(this.view, loginNavigationAction);
                return;
            default:
                LoginNavigationAction loginNavigationAction2 = new LoginNavigationAction(this.activity, 0);
                AccountDialog accountDialog2 = this.owner;
                accountDialog2.showAction(this.view, loginNavigationAction2);
                return;
        }
    }
}
