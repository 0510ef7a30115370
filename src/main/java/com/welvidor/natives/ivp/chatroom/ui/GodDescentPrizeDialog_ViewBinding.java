/*
 * Binds GodDescentPrizeDialog to its layout by finding the background image and description text
 * in source and assigning them to the dialog's fields. It also wires the close icon so a tap calls
 * onViewClicked with no arguments. unbind releases the fields and the listener once; calling it
 * again throws IllegalStateException.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import y2.ViewClickListener;
import y2.ViewFinder;

public class GodDescentPrizeDialog_ViewBinding implements Unbinder {

    private GodDescentPrizeDialog target;

    /**
     * Holds the close icon only so unbind can remove its listener.
     */
    private View closeButton;

    @UiThread
    public GodDescentPrizeDialog_ViewBinding(GodDescentPrizeDialog target, View source) {
        this.target = target;

        View view;
        target.mIvBg = ViewFinder.findRequiredViewAsType(source, R.id.iv_god_descent_prize_bg, "field 'mIvBg'",
                ImageView.class);
        target.mTvDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_god_descent_prize_desc, "field 'mTvDesc'",
                TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_god_descent_prize_close, "method 'onViewClicked'");
        closeButton = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GodDescentPrizeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind call stops at the guard above.
        this.target = null;

        target.mIvBg = null;
        target.mTvDesc = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
