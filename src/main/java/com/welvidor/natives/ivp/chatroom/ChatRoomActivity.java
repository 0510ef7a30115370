package com.welvidor.natives.ivp.chatroom;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.welvidor.ivp.core.widget.CustomAlertDialog;
import com.welvidor.natives.ivp.common.BaseActivity;
import com.welvidor.natives.ivp.common.util.NavUtil;
import com.welvidor.natives.ivp.common.util.RechargeUtil;
import com.welvidor.natives.ivp.sdk.R;

/**
 * The old chat-room screen's base: the room's messages to the screen (1002 a view's click handed on, 1003 a
 * seal set, 1026 a card or menu action in arg1) go through roomMsgHandler to onRoomMsgSwitch; a guest is
 * asked to log in, a short balance to recharge. It holds an activity component, as a Hilt screen does, so that
 * the Hilt dialogs it opens (the conch exchange) can attach; it injects nothing itself.
 */
public class ChatRoomActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private final ActivityComponentManager componentManager = new ActivityComponentManager(this);

    public final Handler roomMsgHandler = new Handler(Looper.getMainLooper(), msg -> {
        onRoomMsgSwitch(msg);
        return true;
    });

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    protected void onRoomMsgSwitch(Message msg) {
    }

    /** Asks a guest to log in; yes opens the login screen. */
    protected void showLoginPromptDlg(int requestCode) {
        new CustomAlertDialog.Builder(this)
                .setTitle(R.string.imi_const_tip_tip)
                .setMessage(R.string.imi_chatroom_not_login_prompt)
                .setNegativeButton(R.string.imi_common_button_cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.imi_room_web_login, (dialog, which) -> {
                    dialog.dismiss();
                    NavUtil.openLogin();
                })
                .create().show();
    }

    /** Opens the recharge screen for the room. */
    protected void doPay(String roomTn, int actionId) {
        RechargeUtil.INSTANCE.openRechargeForRoom(roomTn);
    }

    /** Tells that the balance is short; yes opens the recharge screen. */
    protected void showBalancePromtDlg(String roomTn) {
        new CustomAlertDialog.Builder(this)
                .setTitle(R.string.imi_const_tip_tip)
                .setMessage(R.string.imi_const_tip_charge)
                .setNegativeButton(R.string.imi_common_button_cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.imi_const_tip_yes, (dialog, which) -> {
                    dialog.dismiss();
                    doPay(roomTn, 2336);
                })
                .create().show();
    }
}
