/*
 * When invoked with two ints, builds and shows a dialog asking the user to accept the recharge
 * agreement before paying. Cancel gets no listener. OK gets a CacheKey listener carrying the two
 * ints, the pack id, description, tag, name, charge type, success-dialog value, the view model and
 * the recharge-dialog state. After showing, it marks the protocolShown state and persists the
 * show_protocol_dia preference.
 */
package app.recharge;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.AlertDialogBuilder;

import com.welvidor.natives.ivp.sdk.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProtocolDialogShower implements Function2 {
    public final Context context;
    public final androidx.compose.runtime.MutableState $showRechargeDialog;
    public final RechargeViewModel onAgree;
    public final int $packId;
    public final int $descText;
    public final String $packTag;
    public final String $packName;
    public final String $chargeType;
    public final int $showRechargeSuccessDialog;
    public final androidx.compose.runtime.MutableState $dialogScaleBottom;
    public final SharedPreferences $showProtocolRemind;

    public ProtocolDialogShower(Context ctx, SharedPreferences sp, RechargeViewModel viewModel, int packId, int descText, String packTag, String packName, String chargeType, int showRechargeSuccessDialog, androidx.compose.runtime.MutableState showRechargeDialog, androidx.compose.runtime.MutableState protocolShown) {
        this.context = ctx;
        this.$showProtocolRemind = sp;
        this.onAgree = viewModel;
        this.$packId = packId;
        this.$descText = descText;
        this.$packTag = packTag;
        this.$packName = packName;
        this.$chargeType = chargeType;
        this.$showRechargeSuccessDialog = showRechargeSuccessDialog;
        this.$showRechargeDialog = showRechargeDialog;
        this.$dialogScaleBottom = protocolShown;
    }

    @Override
    public Object invoke(Object firstObj, Object secondObj) {
        // Both arguments must be Integer: any other type fails the cast with ClassCastException,
        // and null fails the unboxing with NullPointerException.
        int first = (Integer) firstObj;
        int second = (Integer) secondObj;
        AlertDialogBuilder builder = new AlertDialogBuilder(this.context);
        builder.message = "您必须完整阅读并同意《星悦充值协议》才能进行充值操作，是否同意协议并继续充值操作？";
        builder.setNegativeButton(R.string.imi_common_button_cancel, null);
        // All data for the agree path travels through the CacheKey; this class never calls the
        // view model itself.
        builder.setPositiveButton(R.string.imi_common_button_ok, new CacheKey(this.onAgree, first, second, this.$packId, this.$descText, this.$packTag, this.$packName, this.$chargeType, this.$showRechargeSuccessDialog, this.$showRechargeDialog));
        builder.create().show();
        // Remember once that the protocol dialog has been shown.
        androidx.compose.runtime.MutableState protocolShown = this.$dialogScaleBottom;
        // Because the write is guarded by the state value, it happens only while protocolShown is
        // still false. Later invocations show the dialog again but skip the write.
        if (!(Boolean) protocolShown.getValue()) {
            protocolShown.setValue(Boolean.TRUE);
            SharedPreferences.Editor editor = this.$showProtocolRemind.edit();
            editor.putBoolean("show_protocol_dia", true);
            // apply writes the preference asynchronously and reports no failure.
            editor.apply();
        }
        return Unit.INSTANCE;
    }
}
