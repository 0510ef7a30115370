package login.flow;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LoginDialogAction implements Function0 {

    public final int variant;
    public final AccountDialog owner;

    public LoginDialogAction(AccountDialog accountDialog, int i) {
        this.variant = i;
        this.owner = accountDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        AccountDialog accountDialog = this.owner;
        // Variant 0 confirms. Any other value runs the dialog's navigation action if one is set.
        switch (i) {
            case 0:
                // The dialog is dismissed and the checkbox set before onConfirm runs. A null
                // onConfirm is skipped.
                accountDialog.dialog.dismiss();
                OneKeyLoginManager.getInstance().setCheckBoxValue(true);
                Function0 function0 = accountDialog.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            default:
                LoginNavigationAction loginNavigationAction = accountDialog.navigation;
                if (loginNavigationAction != null) {
                    loginNavigationAction.invoke();
                }
                return unit;
        }
    }
}
