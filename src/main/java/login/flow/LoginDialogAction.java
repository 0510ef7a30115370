package login.flow;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.welvidor.ivp.login.util.ShanYanLoginThemeProvider;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LoginDialogAction implements Function0 {

    public final int variant;
    public final ShanYanLoginThemeProvider owner;

    public LoginDialogAction(ShanYanLoginThemeProvider accountDialog, int i) {
        this.variant = i;
        this.owner = accountDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ShanYanLoginThemeProvider accountDialog = this.owner;
        // Variant 0 confirms. Any other value runs the provider's dismiss callback if one is set.
        switch (i) {
            case 0:
                // The privacy agreement is stored and the checkbox set before onConfirm runs. A
                // null onConfirm is skipped.
                accountDialog.getPrivacyStatusManager().agree();
                OneKeyLoginManager.getInstance().setCheckBoxValue(true);
                Function0 function0 = accountDialog.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            default:
                Function0 dismissCallback = accountDialog.getDismissCallback();
                if (dismissCallback != null) {
                    dismissCallback.invoke();
                }
                return unit;
        }
    }
}
