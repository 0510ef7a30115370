/*
 * Shows a prompt asking the user to bind a mobile number, with a bind action and a close icon.
 * Tapping bind opens the bind-mobile activity route through ARouter and then dismisses the dialog;
 * tapping close only dismisses it.
 */
package com.welvidor.natives.ivp.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welvidor.natives.ivp.sdk.R;

/**
 * 功能：绑定手机弹窗
 */

public class BindMobileHintDialog extends Dialog implements View.OnClickListener {

    public BindMobileHintDialog(@NonNull Context context) {
        // Without an explicit theme the dialog uses the imi_dialog style.
        this(context, R.style.imi_dialog);
    }

    public BindMobileHintDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_mobile_hint);
        // Listeners are attached only after setContentView, because findViewById finds nothing
        // before the layout is set.
        findViewById(R.id.tv_bind).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_bind) {
            ARouter.getInstance().build("/app/activity/bind_mobile").navigation();
            dismiss();
        } else if (i == R.id.iv_close) {
            dismiss();
        }
    }
}
