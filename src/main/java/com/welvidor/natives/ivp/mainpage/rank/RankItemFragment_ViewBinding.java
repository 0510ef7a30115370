/*
 * Binds the views of a rank-item layout into a RankItemFragment and sends clicks on its three
 * podium views back to it. The constructor finds each required id inside source, casts the view
 * and writes it to the target's field. Each podium view gets its own debounced listener that calls
 * target.onViewClicked with the clicked view. unbind reverses this only once: it clears the fields
 * and detaches the listeners, and a second call throws.
 */
package com.welvidor.natives.ivp.mainpage.rank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.R;

public class RankItemFragment_ViewBinding implements Unbinder {
  private RankItemFragment target;

  /**
   * The three podium views are kept here, apart from the target's fields, so unbind can still
   * reach them to remove their click listeners after those fields are nulled.
   */
  private View topThreeFirstView;

  private View topThreeSecondView;

  private View topThreeThreeView;

  @UiThread
  public RankItemFragment_ViewBinding(final RankItemFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_three_first, "field 'mTopThreeFirst' and method 'onViewClicked'");
    target.mTopThreeFirst = Utils.castView(view, R.id.top_three_first, "field 'mTopThreeFirst'", IvpRankThreeTopItem.class);
    topThreeFirstView = view;
    // All three podium views share target.onViewClicked, which tells them apart by the view it
    // receives; the debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_three_second, "field 'mTopThreeSecond' and method 'onViewClicked'");
    target.mTopThreeSecond = Utils.castView(view, R.id.top_three_second, "field 'mTopThreeSecond'", IvpRankThreeTopItem.class);
    topThreeSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_three_three, "field 'mTopThreeThree' and method 'onViewClicked'");
    target.mTopThreeThree = Utils.castView(view, R.id.top_three_three, "field 'mTopThreeThree'", IvpRankThreeTopItem.class);
    topThreeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container and the list get no listeners, so no extra reference to them is kept for
    // unbind.
    target.mLlRankItemTopThree = Utils.findRequiredViewAsType(source, R.id.ll_rank_item_top_three, "field 'mLlRankItemTopThree'", LinearLayout.class);
    target.mRecyclerRankItem = Utils.findRequiredViewAsType(source, R.id.recycler_rank_item, "field 'mRecyclerRankItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankItemFragment target = this.target;
    // Nulling this.target marks the binding as cleared, so a second unbind throws instead of
    // detaching listeners from views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopThreeFirst = null;
    target.mTopThreeSecond = null;
    target.mTopThreeThree = null;
    target.mLlRankItemTopThree = null;
    target.mRecyclerRankItem = null;

    topThreeFirstView.setOnClickListener(null);
    topThreeFirstView = null;
    topThreeSecondView.setOnClickListener(null);
    topThreeSecondView = null;
    topThreeThreeView.setOnClickListener(null);
    topThreeThreeView = null;
  }
}
