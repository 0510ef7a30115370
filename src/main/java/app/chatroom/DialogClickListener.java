/*
 * Click listener for room alert dialogs, with two behaviours chosen by constructor. Mode 0
 * forwards the click, with its stored preferences, key, checkbox and dialog, to the global speaker
 * handler. Mode 1 routes a BraroTiaModel by gift id to an accept callback, a reward dialog or a
 * cancel callback, then dismisses the dialog.
 */
package app.chatroom;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.chatroom.ui.RoomRewardDialog;
import com.welvidor.natives.ivp.sdk.R;

import androidx.appcompat.app.AlertDialog;
import app.brarotia.BraroTiaModel;

/**
 * 通用房间对话框按钮监听器
 * 处理对话框按钮的点击事件，支持不同类型的对话框逻辑
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for the speaker dialog, 1 for the gift dialog; onClick
     * treats any value other than 0 like 1.
     */
    public final int mode;
    /**
     * The three untyped slots hold different types per mode, and onClick casts them back, so a
     * mismatch throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final RoomLayoutInitActivity activity;
    public final AlertDialog dialog;
    public final Object third;

    public DialogClickListener(SharedPreferences view1, String view2, RoomLayoutInitActivity activity, AlertDialog dialog, CheckBox view3) {
        mode = 0;
        first = view1;
        second = view2;
        this.activity = activity;
        this.dialog = dialog;
        third = view3;
    }

    public DialogClickListener(BraroTiaModel view1, RoomLayoutInitActivity activity, CallbackBinder view2, CallbackBinder view3, AlertDialog alertDialog) {
        this.mode = 1;
        this.first = view1;
        this.activity = activity;
        this.second = view2;
        this.third = view3;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode){
            case 0:
                // This branch does not dismiss the dialog itself.
                RoomLayoutInitActivity.onGlobalSpeakerDialogClick((android.content.SharedPreferences)first,(java.lang.String)second,activity,dialog,(CheckBox)third,view);
                break;

            default:
                BraroTiaModel giftModel = (BraroTiaModel)first;
                CallbackBinder acceptCallback = (CallbackBinder)second;
                CallbackBinder cancelCallback = (CallbackBinder)third;

                // Gift 1969 accepts directly. 2362 opens a reward dialog that holds the cancel
                // callback. Every other id cancels.
                switch (giftModel.getGiftId()) {
                    case 1969:
                        acceptCallback.invoke(giftModel);
                        break;
                    case 2362:
                        // The command red packet: the dialog shows the command (the model's remark)
                        // and its get button grabs through the cancel callback, bound to the model.
                        int imi_GiftStarDialog = R.style.imi_GiftStarDialog;
                        RoomRewardDialog rewardDialog = new RoomRewardDialog(activity, imi_GiftStarDialog);
                        rewardDialog.text = giftModel.getRemark();
                        rewardDialog.textView = cancelCallback;
                        rewardDialog.show();
                        break;

                    default:
                        cancelCallback.invoke(giftModel);
                }

                // Runs after every gift branch, including the one that just showed the reward
                // dialog, so the alert closes whichever path was taken.
                dialog.dismiss();
        }
    }
}
