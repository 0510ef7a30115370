package com.welvidor.natives.zcommon.ui;

import android.app.Dialog;
import android.content.Context;

import com.welvidor.natives.ivp.R;

/**
 * zcommon's plain dialog: its Builder makes an empty dialog in the app's dialog style, whose
 * caller shows it and then sets its content view.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context, R.style.GiftStarDialog);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
