/*
 * Listens for ShanYan one-key login events and for clicks on a custom view. When the action
 * callback reports 3 with 0, it shows the view and points the provider's onConfirm at
 * ProviderFactory variant 2. LoginDialogAction variant 0 then invokes that after recording
 * agreement. Clicks go through showAction with LoginDialogAction variant 1.
 */
package login.flow;

import android.content.Context;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.welvidor.ivp.login.util.ShanYanLoginThemeProvider;

import app.ui2.LogHolder;

public final class OneKeyAuthPageListener implements ActionListener, ShanYanCustomInterface {

    public final ShanYanLoginThemeProvider owner;
    public final View view;

    public OneKeyAuthPageListener(ShanYanLoginThemeProvider accountDialog, View view) {
        this.owner = accountDialog;
        this.view = view;
    }

    @Override
    public void ActionListner(int i, int i2, String str) {
        LogHolder.logger.logInfo(new Object[0]);
        // Every event is logged first, and all other argument pairs change nothing.
        if (i == 3 && i2 == 0) {
            View view = this.view;
            view.setVisibility(View.VISIBLE);
            this.owner.onConfirm = new ProviderFactory(2);
        }
    }

    @Override
    public void onClick(Context context, View view) {
        ShanYanLoginThemeProvider accountDialog = this.owner;
        // Variant 1 of LoginDialogAction runs the provider's dismiss callback.
        accountDialog.showAction(this.view, new LoginDialogAction(accountDialog, 1));
    }

    public OneKeyAuthPageListener(View view, ShanYanLoginThemeProvider accountDialog) {
        this.view = view;
        this.owner = accountDialog;
    }
}
