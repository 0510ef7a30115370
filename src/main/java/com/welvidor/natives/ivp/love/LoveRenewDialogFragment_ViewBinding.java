/*
 * Binds the renew dialog fragment's host info, value, level, rank, member and mission list views
 * from a root view. Clicks on the renew button and on the rank and member rows go to the
 * fragment's onViewClicked(View), which tells them apart by view id. The three clickable views are
 * kept in this binding so that unbind() can remove their listeners after it has nulled the
 * fragment's fields. unbind() is valid only once; a second call throws IllegalStateException.
 */
package com.welvidor.natives.ivp.love;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoveRenewDialogFragment_ViewBinding implements Unbinder {
    public LoveRenewDialogFragment target;

    public View renewButton;
    /**
     * Kept separately from mLlRank in the fragment because unbind() nulls that field before it
     * removes the listener.
     */
    public View rankLayoutView;
    public View memberLayoutView;

    @UiThread
    public LoveRenewDialogFragment_ViewBinding(final LoveRenewDialogFragment target, View source) {
        this.target = target;

        target.mIvHostAvatar = Utils.findRequiredViewAsType(source, R.id.iv_love_renew_host_avatar, "field 'mIvHostAvatar'", ImageView.class);
        target.mTvHostNick = Utils.findRequiredViewAsType(source, R.id.tv_love_renew_host_nick, "field 'mTvHostNick'", TextView.class);
        target.mTvHostGroup = Utils.findRequiredViewAsType(source, R.id.tv_love_renew_host_group, "field 'mTvHostGroup'", TextView.class);
        View view;
        // Found untyped so one reference serves both the MaterialButton field and the listener; a
        // view of the wrong class in the layout fails at the cast below.
        view = Utils.findRequiredView(source, R.id.btn_love_renew, "field 'mBtn' and method 'onViewClicked'");
        target.mBtn = Utils.castView(view, R.id.btn_love_renew, "field 'mBtn'", MaterialButton.class);
        renewButton = view;
        // Debounced: repeat taps are ignored until the listener re-arms on the main thread, so a
        // fast double tap on renew calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_love_renew_value, "field 'mTvValue'", TextView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_love_renew_level, "field 'mTvLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_love_renew_rank, "field 'mLlRank' and method 'onViewClicked'");
        target.mLlRank = Utils.castView(view, R.id.ll_love_renew_rank, "field 'mLlRank'", LinearLayout.class);
        rankLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_love_renew_rank, "field 'mTvRank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_love_renew_member, "field 'mLlMember' and method 'onViewClicked'");
        target.mLlMember = Utils.castView(view, R.id.ll_love_renew_member, "field 'mLlMember'", LinearLayout.class);
        memberLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMember = Utils.findRequiredViewAsType(source, R.id.tv_love_renew_member, "field 'mTvMember'", TextView.class);
        // mRecycler is only looked up here; any adapter or layout manager must be set by the
        // fragment after binding.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_love_renew_mission, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoveRenewDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes the check above reject a repeated call.
        this.target = null;

        target.mIvHostAvatar = null;
        target.mTvHostNick = null;
        target.mTvHostGroup = null;
        target.mBtn = null;
        target.mTvValue = null;
        target.mTvLevel = null;
        target.mLlRank = null;
        target.mTvRank = null;
        target.mLlMember = null;
        target.mTvMember = null;
        target.mRecycler = null;

        // Removing the listeners drops the anonymous listeners' hold on the fragment once its
        // views are released.
        renewButton.setOnClickListener(null);
        renewButton = null;
        rankLayoutView.setOnClickListener(null);
        rankLayoutView = null;
        memberLayoutView.setOnClickListener(null);
        memberLayoutView = null;
    }
}
