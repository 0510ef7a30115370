/*
 * Binds the nine views of the rank-tab layout into a RankTabFragment's fields and clears them
 * again on unbind. No listeners are attached here; the radio group gets its listener only when
 * setupRankTabs runs. unbind may be called only once, and a second call throws
 * IllegalStateException.
 */
package com.welvidor.natives.ivp.mainpage.rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.R;

public class RankTabFragment_ViewBinding implements Unbinder {
  private RankTabFragment target;

  @UiThread
  public RankTabFragment_ViewBinding(RankTabFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the given type, and
    // the message names the field.
    target.mRbLeft = Utils.findRequiredViewAsType(source, R.id.rb_rank_tab_left, "field 'mRbLeft'", RadioButton.class);
    target.mRbMiddle = Utils.findRequiredViewAsType(source, R.id.rb_rank_tab_middle, "field 'mRbMiddle'", RadioButton.class);
    target.mRbRight = Utils.findRequiredViewAsType(source, R.id.rb_rank_tab_right, "field 'mRbRight'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_rank_tab, "field 'mRadioGroup'", RadioGroup.class);
    target.mTopThreeFirst = Utils.findRequiredViewAsType(source, R.id.top_three_first, "field 'mTopThreeFirst'", IvpRankThreeTopItem.class);
    target.mTopThreeSecond = Utils.findRequiredViewAsType(source, R.id.top_three_second, "field 'mTopThreeSecond'", IvpRankThreeTopItem.class);
    target.mTopThreeThird = Utils.findRequiredViewAsType(source, R.id.top_three_third, "field 'mTopThreeThird'", IvpRankThreeTopItem.class);
    target.mLlTopThree = Utils.findRequiredViewAsType(source, R.id.ll_rank_tab_top_three, "field 'mLlTopThree'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_rank_tab, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree, so the fragment must
    // not touch these views after unbind.
    target.mRbLeft = null;
    target.mRbMiddle = null;
    target.mRbRight = null;
    target.mRadioGroup = null;
    target.mTopThreeFirst = null;
    target.mTopThreeSecond = null;
    target.mTopThreeThird = null;
    target.mLlTopThree = null;
    target.mRecyclerView = null;
  }
}
