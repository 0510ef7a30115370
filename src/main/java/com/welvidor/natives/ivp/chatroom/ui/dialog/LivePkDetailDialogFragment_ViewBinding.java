/*
 * Binds a PK detail dialog's avatar, nickname, score, current and total values, and reward views
 * into fields of LivePkDetailDialogFragment. The check text gets a debounced click that calls the
 * fragment's no-argument onViewClicked(). unbind() clears the seven fields and the listener, and
 * throws if the binding was already cleared.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class LivePkDetailDialogFragment_ViewBinding implements Unbinder {
    public LivePkDetailDialogFragment target;
    public View checkView;

    @UiThread
    public LivePkDetailDialogFragment_ViewBinding(final LivePkDetailDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its ID is missing or the view has a different type, so a layout
        // change shows up here.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_pk_detail_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_pk_detail_nick, "field 'mTvNick'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_pk_detail_score, "field 'mTvScore'", TextView.class);
        target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_pk_detail_current, "field 'mTvCurrent'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_pk_detail_total, "field 'mTvTotal'", TextView.class);
        target.mIvReward = Utils.findRequiredViewAsType(source, R.id.iv_pk_detail_reward, "field 'mIvReward'", ImageView.class);
        target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_pk_detail_reward, "field 'mTvReward'", TextView.class);
        // The check view has no fragment field, and it is stored only for unbind().
        view = Utils.findRequiredView(source, R.id.tv_pk_detail_check, "method 'onViewClicked'");
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler gets no view, which is enough because only this one view is wired to
                // it.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LivePkDetailDialogFragment b1 = target;
        // Only one unbind() is allowed per binding.
        if (b1 == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        b1.mIvAvatar = null;
        b1.mTvNick = null;
        b1.mTvScore = null;
        b1.mTvCurrent = null;
        b1.mTvTotal = null;
        b1.mIvReward = null;
        b1.mTvReward = null;

        // The listener is detached last, after the fragment's view fields are nulled.
        checkView.setOnClickListener(null);
        checkView = null;
    }
}
