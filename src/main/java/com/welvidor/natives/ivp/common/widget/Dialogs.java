package com.welvidor.natives.ivp.common.widget;

import android.content.Context;

import com.welvidor.ivp.core.widget.CustomAlertDialog;

/** The older screens' dialogs: a DialogBuilder is the app's CustomAlertDialog builder. */
public final class Dialogs {
    private Dialogs() {
    }

    public static class DialogBuilder extends CustomAlertDialog.Builder {
        public DialogBuilder(Context context) {
            super(context);
        }
    }
}
