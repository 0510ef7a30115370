/*
 * Connects AttentionHostDialog to its layout. The constructor looks up the nickname text and
 * avatar image in source and stores them in the dialog's fields. It then routes clicks on the
 * follow button to onViewClicked. unbind undoes all of this once; a second call throws
 * IllegalStateException.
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

public class AttentionHostDialog_ViewBinding implements Unbinder {

    private AttentionHostDialog target;

    /**
     * Kept so unbind can detach the click listener after the dialog's fields are cleared.
     */
    private View attentionButton;

    @UiThread
    public AttentionHostDialog_ViewBinding(AttentionHostDialog target, View source) {
        this.target = target;

        View view;
        target.mTvNick = ViewFinder.findRequiredViewAsType(source, R.id.tv_dialog_attention_nick, "field 'mTvNick'",
                TextView.class);
        target.mIvAvatar = ViewFinder.findRequiredViewAsType(source, R.id.iv_attention_host_avatar, "field 'mIvAvatar'",
                ImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.btn_attention_host, "method 'onViewClicked'");
        attentionButton = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionHostDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeated unbind call fail at the guard above instead of
        // touching released views.
        this.target = null;

        target.mTvNick = null;
        target.mIvAvatar = null;

        attentionButton.setOnClickListener(null);
        attentionButton = null;
    }
}
