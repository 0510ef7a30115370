/*
 * Wires ConchExchangeFragment to its layout. Two detail text views are stored in the fragment.
 * Both exchange buttons send their clicks to the same onViewClicked(View), so the handler tells
 * them apart by the view it receives. unbind clears the text fields and both listeners, and it may
 * run only once.
 */
package com.welvidor.natives.ivp.common.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class ConchExchangeFragment_ViewBinding implements Unbinder {
  private ConchExchangeFragment target;

  /**
   * The two button fields exist only so unbind can remove their listeners.
   */
  private View diamondButton;

  private View starButton;

  @UiThread
  public ConchExchangeFragment_ViewBinding(final ConchExchangeFragment target, View source) {
    this.target = target;

    // One local variable is reused for each button lookup. Each result is copied to its field
    // before the next lookup overwrites the local.
    View view;
    target.mTvDiamondDetail = Utils.findRequiredViewAsType(source, R.id.tv_conch_exchange_diamond_detail, "field 'mTvDiamondDetail'", TextView.class);
    target.mTvStarDetail = Utils.findRequiredViewAsType(source, R.id.tv_conch_exchange_star_detail, "field 'mTvStarDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_conch_exchange_diamond, "method 'onViewClicked'");
    diamondButton = view;
    // The debouncing listener filters out rapid repeat clicks before it calls the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_conch_exchange_star, "method 'onViewClicked'");
    starButton = view;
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
    ConchExchangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDiamondDetail = null;
    target.mTvStarDetail = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the
    // fragment.
    diamondButton.setOnClickListener(null);
    diamondButton = null;
    starButton.setOnClickListener(null);
    starButton = null;
  }
}
