/*
 * Connects RollerGameFragment to its layout. The constructor fills five view fields and attaches
 * debouncing click listeners to the start and reset buttons, both calling onViewClicked. unbind
 * clears the fields, detaches the listeners and refuses to run twice.
 */
package com.welvidor.natives.ivp.game.roller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class RollerGameFragment_ViewBinding implements Unbinder {
    public RollerGameFragment target;

    /**
     * The two buttons have no field on the fragment, so these references are the only way unbind
     * can reach them to remove their listeners.
     */
    public View viewRollerStart;
    public View viewRollerReset;

    @UiThread
    public RollerGameFragment_ViewBinding(final RollerGameFragment target, View source) {
        this.target = target;

        // Every lookup is required; a missing id or wrong view type throws with the quoted field
        // name.
        target.mRollerView = Utils.findRequiredViewAsType(source, R.id.rollerView, "field 'mRollerView'", RollerView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_roller_prizes, "field 'mRecycler'", RecyclerView.class);
        target.mIvLottery = Utils.findRequiredViewAsType(source, R.id.iv_roller_lottery, "field 'mIvLottery'", ImageView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_roller_game_count, "field 'mTvCount'", TextView.class);
        target.mTvResetNum = Utils.findRequiredViewAsType(source, R.id.tv_roller_reset_num, "field 'mTvResetNum'", TextView.class);
        View view;
        // The start button is bound only for its click, so its description names just the method.
        view = Utils.findRequiredView(source, R.id.ib_roller_start, "method 'onViewClicked'");
        viewRollerStart = view;
        // The debounced listener ignores a click arriving too soon after another, which keeps a
        // double tap from starting the roller twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_roller_reset, "method 'onViewClicked'");
        viewRollerReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RollerGameFragment target = this.target;
        // Fails on a repeat call, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRollerView = null;
        target.mRecycler = null;
        target.mIvLottery = null;
        target.mTvCount = null;
        target.mTvResetNum = null;

        // Listeners are removed before the references are dropped, so the buttons no longer point
        // back at the fragment.
        viewRollerStart.setOnClickListener(null);
        viewRollerStart = null;
        viewRollerReset.setOnClickListener(null);
        viewRollerReset = null;
    }
}
