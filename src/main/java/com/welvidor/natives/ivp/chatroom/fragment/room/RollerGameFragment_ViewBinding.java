/*
 * Connects RollerGameFragment to its layout. It finds the roller view, the prize grid, the prize
 * image and the two text views by id, and routes clicks on the start and reset buttons to
 * onViewClicked through DebouncingOnClickListener wrappers. The two button views are kept in
 * fields so that unbind can remove their click listeners along with clearing the fragment's
 * fields. A second unbind throws IllegalStateException.
 */
package com.welvidor.natives.ivp.chatroom.fragment.room;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.chatroom.ui.RollerView;
import com.welvidor.natives.ivp.sdk.R;

public class RollerGameFragment_ViewBinding implements Unbinder {
  private RollerGameFragment target;

  private View startView;

  private View resetView;

  @UiThread
  public RollerGameFragment_ViewBinding(final RollerGameFragment target, View source) {
    this.target = target;

    View view;
    target.mRollerView = Utils.findRequiredViewAsType(source, R.id.rollerView, "field 'mRollerView'", RollerView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_roller_prizes, "field 'mRecycler'", RecyclerView.class);
    target.mIvLottery = Utils.findRequiredViewAsType(source, R.id.iv_roller_lottery, "field 'mIvLottery'", ImageView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_roller_game_count, "field 'mTvCount'", TextView.class);
    target.mTvResetNum = Utils.findRequiredViewAsType(source, R.id.tv_roller_reset_num, "field 'mTvResetNum'", TextView.class);
    // Both buttons share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ib_roller_start, "method 'onViewClicked'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_roller_reset, "method 'onViewClicked'");
    resetView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRollerView = null;
    target.mRecycler = null;
    target.mIvLottery = null;
    target.mTvCount = null;
    target.mTvResetNum = null;

    // Removing the listeners drops the references that lead back to the fragment through target.
    startView.setOnClickListener(null);
    startView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
