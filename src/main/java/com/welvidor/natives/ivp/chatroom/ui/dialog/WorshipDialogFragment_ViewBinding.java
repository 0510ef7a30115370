/*
 * Binds WorshipDialogFragment to its layout. Six display views are looked up and stored on the
 * fragment. The worship button and the close icon are also stored, and both are wired to the same
 * onViewClicked, which tells them apart by the view it receives. unbind clears every field,
 * detaches both listeners and may run only once.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class WorshipDialogFragment_ViewBinding implements Unbinder {
  public WorshipDialogFragment target;

  /**
   * These two references keep the clickable views so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  public View viewWorship;

  public View viewWorshipClose;

  @UiThread
  public WorshipDialogFragment_ViewBinding(final WorshipDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_worship_bg, "field 'mIvBg'", ImageView.class);
    target.mIvAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_worship_avatar_bg, "field 'mIvAvatarBg'", ImageView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_worship_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_worship_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_worship_content, "field 'mTvContent'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_worship_note, "field 'mTvNote'", TextView.class);
    // The view is looked up once. castView then checks that it is a Button before storing it in
    // mBtnWorship, while the untyped reference receives the listener. A view of another type at
    // this id throws.
    view = Utils.findRequiredView(source, R.id.btn_worship, "field 'mBtnWorship' and method 'onViewClicked'");
    target.mBtnWorship = Utils.castView(view, R.id.btn_worship, "field 'mBtnWorship'", Button.class);
    viewWorship = view;
    // The debouncing listener filters out rapid repeated taps before forwarding one to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The close icon follows the same pattern, but it must be an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_worship_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_worship_close, "field 'mIvClose'", ImageView.class);
    viewWorshipClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorshipDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mIvBg = null;
    target.mIvAvatarBg = null;
    target.mIvAvatar = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvNote = null;
    target.mBtnWorship = null;
    target.mIvClose = null;

    // Each listener captured the fragment, so detaching them stops the views from keeping it
    // alive.
    viewWorship.setOnClickListener(null);
    viewWorship = null;
    viewWorshipClose.setOnClickListener(null);
    viewWorshipClose = null;
  }
}
