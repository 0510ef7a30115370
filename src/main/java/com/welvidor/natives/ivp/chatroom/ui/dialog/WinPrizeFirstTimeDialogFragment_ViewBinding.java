/*
 * Connects WinPrizeFirstTimeDialogFragment to its inflated layout. The constructor finds the
 * content text view and stores it on the fragment, then routes taps on the acknowledge button to
 * onViewClicked. unbind undoes both steps and may run only once.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class WinPrizeFirstTimeDialogFragment_ViewBinding implements Unbinder {
  public WinPrizeFirstTimeDialogFragment target;

  /**
   * The button is kept here so that unbind can detach its listener.
   */
  public View viewWinPrizeKnown;

  @UiThread
  public WinPrizeFirstTimeDialogFragment_ViewBinding(final WinPrizeFirstTimeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // This call throws if the id is missing or points at a view of another type, so the layout
    // must contain this TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_win_prize_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_win_prize_known, "method 'onViewClicked'");
    viewWinPrizeKnown = view;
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
    WinPrizeFirstTimeDialogFragment target = this.target;
    // Because the first unbind clears target, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;

    target.mTvContent = null;

    // Removing the listener drops the anonymous listener, which holds the fragment through the
    // captured target.
    viewWinPrizeKnown.setOnClickListener(null);
    viewWinPrizeKnown = null;
  }
}
