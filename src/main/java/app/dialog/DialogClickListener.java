/*
 * Handles clicks on a WorshipRechargeDialog, where the flag given at construction picks between
 * two actions: simply closing the dialog, or closing it and then asking the hosting room activity
 * to start a recharge.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int dialog_worship_recharge$flag;
    public final WorshipRechargeDialog dialog_worship_recharge$this_that;

    public DialogClickListener(WorshipRechargeDialog worshipRechargeDialog, int i) {
        this.dialog_worship_recharge$flag = i;
        this.dialog_worship_recharge$this_that = worshipRechargeDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.dialog_worship_recharge$flag;
        WorshipRechargeDialog worshipRechargeDialog = this.dialog_worship_recharge$this_that;
        switch (i) {
            case 0:
                worshipRechargeDialog.dismiss();
                return;
            // Every flag other than 0 lands here, so the dialog is dismissed on both paths before
            // anything else happens.
            default:
                worshipRechargeDialog.dismiss();
                FragmentActivity activity = worshipRechargeDialog.getActivity();
                // The cast is guarded: when the host activity is null or of another type, the
                // recharge call is skipped and the click only dismisses the dialog.
                RoomLayoutInitActivity roomLayoutInitActivity = activity instanceof RoomLayoutInitActivity ? (RoomLayoutInitActivity) activity : null;
                if (roomLayoutInitActivity != null) {
                    roomLayoutInitActivity.onRecharge(31, null);
                    return;
                }
                return;
        }
    }
}
