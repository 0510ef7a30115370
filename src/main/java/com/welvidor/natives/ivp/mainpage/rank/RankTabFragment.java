/*
 * Shows a ranking page with two or three radio tabs, a three-slot podium and a list, all filled
 * from one RankTabPageResponse. setupRankTabs must run first, after the views are bound. It stores
 * the rank type and response that every later step reads, prepares the RecyclerView, registers
 * this fragment as the tab listener and loads the left tab. Each tab change picks a list from the
 * response by tab id and rank type and hands it to handleRankList. handleRankList rebuilds the
 * adapter, fills the podium unless the type is TYPE_LAST_WEEK, and posts a RankHeightEvent on the
 * default EventBus.
 */
package com.welvidor.natives.ivp.mainpage.rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean;
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import events.RankHeightEvent;

import adapters.RankTabAdapter;

import com.welvidor.natives.ivp.common.BaseFragment;

import com.welvidor.natives.ivp.common.util.LogUtil;

public class RankTabFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

  private RankTabAdapter adapter;
  /**
   * Only TYPE_LAST_WEEK is tested in this class; any other value takes the day, week and month
   * path.
   */
  public static final int TYPE_DAY = 1;
  public static final int TYPE_WEEK = 2;
  public static final int TYPE_LAST_WEEK = 4;
  public static final int TYPE_MONTH = 5;

  private int rankType;
  /**
   * Null until setupRankTabs runs; onCheckedChanged dereferences it, so a tab change before setup
   * would throw.
   */
  private RankTabPageResponse pageResponse;

  @BindView(R.id.rg_rank_tab) public RadioGroup mRadioGroup;
  @BindView(R.id.rb_rank_tab_left) public RadioButton mRbLeft;
  @BindView(R.id.rb_rank_tab_middle) public RadioButton mRbMiddle;
  @BindView(R.id.rb_rank_tab_right) public RadioButton mRbRight;
  @BindView(R.id.recycler_rank_tab) public RecyclerView mRecyclerView;
  @BindView(R.id.top_three_first) public IvpRankThreeTopItem mTopThreeFirst;
  @BindView(R.id.top_three_second) public IvpRankThreeTopItem mTopThreeSecond;
  @BindView(R.id.top_three_third) public IvpRankThreeTopItem mTopThreeThird;
  @BindView(R.id.ll_rank_tab_top_three) public LinearLayout mLlTopThree;

  @Override public int getLayoutId() {
    return R.layout.fragment_rank_tab;
  }

  private void handleRankList(List<RankTabBean> list) {
    LogUtil.d(rankType + ", " + list.size());
    // A new adapter over an empty list replaces the previous one on every load, so rows from the
    // last tab never carry over.
    adapter = new RankTabAdapter(new ArrayList<RankTabBean>(), this.rankType);
    mRecyclerView.setAdapter(adapter);
    if (rankType == TYPE_LAST_WEEK) {
      adapter.addAll(list);
      RankHeightEvent event = new RankHeightEvent();
      // Height is 56 per entry; for example, 10 entries give 10 * 56 = 560.
      event.setHeight(list.size() * 56);
      EventBus.getDefault().post(event);
    } else {
      // With fewer than three entries only the podium is filled, with unused slots hidden, so the
      // subList calls below can't go out of range.
      if (list.size() < 3) {
        bindTopThree(list);
        RankHeightEvent event = new RankHeightEvent();
        event.setHeight(list.size() * 56);
        EventBus.getDefault().post(event);
        return;
      }
      // For 10 entries, indexes 0 to 2 go to the podium and 3 to 9 become 7 list rows, while the
      // posted height still counts all 10: 10 * 56 = 560.
      bindTopThree(list.subList(0, 3));
      adapter.addAll(list.subList(3, list.size()));
      RankHeightEvent event = new RankHeightEvent();
      event.setHeight(list.size() * 56);
      EventBus.getDefault().post(event);
    }
  }

  /**
   * Indexes 0, 1 and 2 fill the first, second and third slots; slots without an entry are hidden.
   */
  private void bindTopThree(List<RankTabBean> list) {
    bindSlot(mTopThreeFirst, list, 0);
    bindSlot(mTopThreeSecond, list, 1);
    bindSlot(mTopThreeThird, list, 2);
  }

  private void bindSlot(IvpRankThreeTopItem item, List<RankTabBean> list, int index) {
    if (index < list.size()) {
      // INVISIBLE rather than GONE keeps an empty slot's space, so the filled podium positions
      // don't shift.
      item.setVisibility(View.VISIBLE);
      item.bind(mContext, list.get(index), rankType);
    } else {
      item.setVisibility(View.INVISIBLE);
    }
  }

  public void setupRankTabs(int type, RankTabPageResponse response) {
    LogUtil.d("rankType: " + type);
    this.rankType = type;
    this.pageResponse = response;
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerView.setNestedScrollingEnabled(false);
    // This adapter is replaced at once by the handleRankList call that the direct onCheckedChanged
    // call below triggers.
    adapter = new RankTabAdapter(new ArrayList<RankTabBean>(), this.rankType);
    mRecyclerView.setAdapter(adapter);

    mRadioGroup.setOnCheckedChangeListener(this);
    // Calling the listener directly loads the left tab's list without changing which button is
    // checked.
    onCheckedChanged(mRadioGroup, R.id.rb_rank_tab_left);
    // In last-week mode only two tabs show: the left tab gives last week's list, and the right tab
    // gives getWeekRankList for this week.
    if (type == TYPE_LAST_WEEK) {
      mRbMiddle.setVisibility(View.GONE);
      mLlTopThree.setVisibility(View.GONE);
      mRbLeft.setText("上周");
      mRbRight.setText("本周");
    } else {
      mRbMiddle.setVisibility(View.VISIBLE);
      mLlTopThree.setVisibility(View.VISIBLE);
      mRbLeft.setText("日榜");
      mRbMiddle.setText("周榜");
      mRbRight.setText("月榜");
    }
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    LogUtil.d("checkedId: " + checkedId);
    // An id other than the three buttons matches no case and leaves the shown list unchanged.
    switch (checkedId) {
      case R.id.rb_rank_tab_left:
        if (rankType == TYPE_LAST_WEEK) {
          handleRankList(pageResponse.getLastWeekRankList());
        } else {
          handleRankList(pageResponse.getDayRankList());
        }
        break;
      case R.id.rb_rank_tab_middle:
        handleRankList(pageResponse.getWeekRankList());
        break;
      case R.id.rb_rank_tab_right:
        if (rankType == TYPE_LAST_WEEK) {
          handleRankList(pageResponse.getWeekRankList());
        } else {
          handleRankList(pageResponse.getMonthRankList());
        }
        break;
    }
  }
}
