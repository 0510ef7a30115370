/*
 * Binds the dark pay dialog's host avatar, nickname, group label, radio group, coin label and open
 * button into the fragment. Clicks on the open button and the more link go to onViewClicked. The
 * open button is found once, checked as a Button for mBtnOpen and given the listener; the more
 * link gets only a listener. unbind nulls all six fields, removes both listeners and throws if
 * called twice.
 */
package com.welvidor.natives.ivp.love;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LovePayDarkDialogFragment_ViewBinding implements Unbinder {
  public LovePayDarkDialogFragment target;

  public View openView;

  public View moreView;

  @UiThread
  public LovePayDarkDialogFragment_ViewBinding(final LovePayDarkDialogFragment target,
      View source) {
    this.target = target;

    target.mIvHostAvatar = Utils.findRequiredViewAsType(source, R.id.iv_love_host_avatar, "field 'mIvHostAvatar'", ImageView.class);
    target.mTvHostNick = Utils.findRequiredViewAsType(source, R.id.tv_love_host_nick, "field 'mTvHostNick'", TextView.class);
    target.mTvHostGroup = Utils.findRequiredViewAsType(source, R.id.tv_love_host_group, "field 'mTvHostGroup'", TextView.class);
    // These three ids are the same ones the guard pay fragment's binding uses, so this layout must
    // define them as a RadioGroup, a TextView and a Button.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.room_guide_pay_tv_coin, "field 'mTvCoin'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.guard_pay_btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
    target.mBtnOpen = Utils.castView(view, R.id.guard_pay_btn_open, "field 'mBtnOpen'", Button.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love_more, "method 'onViewClicked'");
    moreView = view;
    // The more link shares the open button's debounce, so a tap on one right after a tap on the
    // other is ignored until the main thread drains its queue.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LovePayDarkDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHostAvatar = null;
    target.mTvHostNick = null;
    target.mTvHostGroup = null;
    target.mRadioGroup = null;
    target.mTvCoin = null;
    target.mBtnOpen = null;

    openView.setOnClickListener(null);
    openView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
