/*
 * A dialog that runs in one of two modes fixed by its constructor. The one-argument form shows a
 * hint to bind a mobile number, and its layout and click wiring wait until onCreate. The
 * two-argument form shows a reminder with the given text and is built at once in the constructor.
 * Both onClick and onCreate switch on mode, so each mode reacts only to the ids in its own layout.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.welvidor.natives.ivp.sdk.R;

public final class AppDialog extends Dialog implements View.OnClickListener {
    // 0: bind mobile hint, 1: picture remind dialog
    public final int mode;

    public AppDialog(Context context) {
        super(context, R.style.imi_dialog);
        mode = 0;
    }

    /**
     * The content view is set before the dialog is shown, so its views can be found here. The
     * window is then sized to wrap its content and centred, and the edited attributes are written
     * back with setAttributes.
     */
    public AppDialog(Context context, String content) {
        super(context, com.luck.picture.lib.R.style.Picture_Theme_Dialog);
        mode = 1;
        setContentView(com.luck.picture.lib.R.layout.ps_remind_dialog);
        TextView btnOk = findViewById(com.luck.picture.lib.R.id.btnOk);
        ((TextView) findViewById(com.luck.picture.lib.R.id.tv_content)).setText(content);
        btnOk.setOnClickListener(this);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        getWindow().setWindowAnimations(com.luck.picture.lib.R.style.PictureThemeDialogWindowStyle);
        getWindow().setAttributes(attributes);
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int id = view.getId();
                //绑定手机
                if (id == R.id.tv_bind) {
                    // Navigates to the bind route first and only then dismisses this dialog.
                    ARouter.getInstance().build("/app/activity/bind_mobile").navigation();
                    dismiss();
                } else if (id == R.id.iv_close) {
                    dismiss();
                }
                break;
            default:
                if (view.getId() == com.luck.picture.lib.R.id.btnOk) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (mode) {
            case 0:
                // The hint layout is set only here, so its views exist from onCreate on; the
                // reminder mode already built its views in the constructor.
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_bind_mobile_hint);

                findViewById(R.id.tv_bind).setOnClickListener(this);
                findViewById(R.id.iv_close).setOnClickListener(this);
                break;
            default:
                super.onCreate(savedInstanceState);
                break;
        }
    }

}
