/*
 * Shows a fixed-size dialog that displays a command string and offers two buttons: the get button
 * notifies the caller's listener and closes the dialog, and the close button only closes it.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvidor.ivp.core.util.SizeExt;
import com.welvidor.natives.ivp.sdk.R;

public class GetCommandRedPackageDialog extends Dialog implements View.OnClickListener {
    public String command;

    /**
     * Callback run once for each tap on the get button, just before the dialog dismisses itself.
     */
    public interface OnSendListener {

        void onConfirm();

    }

    public OnSendListener listener;

    public GetCommandRedPackageDialog(Context context, String command, OnSendListener listener) {
        super(context, R.style.imi_GiftStarDialog);
        this.command = command;
        this.listener = listener;
    }

    /**
     * Must run after setContentView, as onCreate does, because every lookup here reads the
     * inflated layout. Width and height are dp values turned into pixels: at density 3.0 they
     * become 720 by 951, and the int cast drops any fraction.
     */
    public final void initViews() {
        TextView tv_command = findViewById(R.id.tv_command);
        tv_command.setText(command);
        findViewById(R.id.btn_get).setOnClickListener(this);
        findViewById(R.id.imgbtn_close).setOnClickListener(this);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (240 * SizeExt.getDensity());
        params.height = (int) (317 * SizeExt.getDensity());
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_get) {
            // A null listener is allowed; the tap still closes the dialog.
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();

        } else if (i == R.id.imgbtn_close) {
            dismiss();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_command_redpackage);
        initViews();
    }
}
