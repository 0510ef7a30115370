/*
 * Click handler for FirstRechargeSuccessDialog. Opcode 0 only dismisses the dialog. Any other
 * opcode also finishes the host activity and calls IvpCommonUtils.openBestFirstLottery with the
 * dialog's type and room id.
 */
package app.recharge;

import android.app.Activity;
import android.view.View;

import com.welvidor.natives.ivp.common.util.IvpCommonUtils;

public final class RechargeDialogClickListener implements View.OnClickListener {
    public final FirstRechargeSuccessDialog dialog;
    public final int opcode;

    public RechargeDialogClickListener(FirstRechargeSuccessDialog dialog, int opcode) {
        this.opcode = opcode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FirstRechargeSuccessDialog dialog;
        switch (this.opcode) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                dialog = this.dialog;
                dialog.dismiss();
                Activity activity = dialog.getActivity();
                // If no activity is returned, finishing is skipped, but the lottery call below
                // still runs.
                if (activity != null) {
                    activity.finish();
                }
                String roomId = dialog.getRoomId();
                IvpCommonUtils.openBestFirstLottery(dialog.getType(), roomId);
                break;
        }
    }
}
