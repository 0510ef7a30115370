/*
 * Serves two unrelated dialogs, chosen by mode, which is fixed by the constructor used: the
 * activity constructor sets mode 1 plus a reward string, and the Context constructor sets mode 0.
 * Mode 0 shows the dialog_live_command_redpackage layout with a get button and a close button.
 * Mode 1 shows the loot result as HTML with an OK button. onCreate and onClick both branch on the
 * same mode, so each mode's views and click handling stay paired.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import app.chatroom.CallbackBinder;
import app.ui.LayoutListener;
import app.ui2.DimensionUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.sdk.R;

public final class RoomRewardDialog extends Dialog implements View.OnClickListener {
    public final int mode;
    /**
     * Holds a CallbackBinder in mode 0, which only callers assign, and the tv_msg TextView in mode
     * 1, which onCreate sets; the Object type lets one field serve both.
     */
    public Object textView;
    /**
     * In mode 0 nothing here assigns this, so it stays null unless a caller sets it before the
     * dialog is created.
     */
    public String text;

    public RoomRewardDialog(RoomLayoutInitActivity activity, String reward) {
        super(activity, R.style.imi_GiftStarDialog);
        mode = 1;
        this.text = reward;
    }

    public RoomRewardDialog(Context context, int themeResId) {
        super(context, themeResId);
        mode = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (mode) {
            case 0: {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_live_command_redpackage);

                TextView tvCommand = findViewById(R.id.tv_command);
                tvCommand.setText(text);
                findViewById(R.id.btn_get).setOnClickListener(this);
                findViewById(R.id.imgbtn_close).setOnClickListener(this);

                final WindowManager.LayoutParams attributes = getWindow().getAttributes();
                // 240 by 317 dp; at density 2 that is 480 by 634 pixels.
                attributes.width = (int) (240 * DimensionUtil.getDisplayMetrics().density);
                attributes.height = (int) (317 * DimensionUtil.getDisplayMetrics().density);
                getWindow().setAttributes(attributes);
                return;
            }
            case 1: {
                super.onCreate(savedInstanceState);

                setContentView(R.layout.ivp_common_room_loot_result);

                textView = findViewById(R.id.tv_msg);
                TextView tvMsg = (TextView) textView;
                tvMsg.setText(Html.fromHtml(text));
                ViewTreeObserver observer = ((TextView) textView).getViewTreeObserver();
                observer.addOnGlobalLayoutListener(new LayoutListener(3, this));
                findViewById(R.id.btn_ok).setOnClickListener(this);

                final WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.width = (int) (345 * DimensionUtil.getDisplayMetrics().density);
                attributes.height = (int) (345 * DimensionUtil.getDisplayMetrics().density);
                getWindow().setAttributes(attributes);
                return;
            }
            default:
        }
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                int id = v.getId();
                if (id == R.id.btn_get) {
                    // A null binder skips the callback, but the dialog still closes.
                    CallbackBinder binder = (CallbackBinder) textView;
                    if (binder != null) {
                        binder.invoke(binder.callback);
                    }
                    dismiss();
                } else if (id == R.id.imgbtn_close) {
                    dismiss();
                }
                return;
            }
            case 1: {
                // Only the OK button has this listener in mode 1, so any click here closes the
                // dialog.
                dismiss();
                return;
            }
            default:
        }
    }
}
