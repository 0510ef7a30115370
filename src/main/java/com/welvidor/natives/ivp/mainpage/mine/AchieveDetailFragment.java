/*
 * Shows achievement tasks as three pages in a ViewPager, with a row of three tab TextViews above
 * it. The enum lists the pages in order, and a pager adapter builds them. Tab clicks and page
 * changes both go through selectTab, so the selected tab and the current page stay in step. Tab
 * order in the layout must match the enum order, because a child's index in the tab row is used as
 * the page index.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvidor.natives.ivp.R;

import com.welvidor.natives.ivp.common.BaseFragment;

import profile.AchieveTaskFragment;

import java.util.ArrayList;
import java.util.Collections;

public class AchieveDetailFragment extends BaseFragment {

    @BindView(R.id.ll_achieve_detail_tab) public LinearLayout mLlTab;
    @BindView(R.id.tv_achieve_detail_tab_daily) public TextView mTabDaily;
    @BindView(R.id.tv_achieve_detail_tab_gift) public TextView mTabGift;
    @BindView(R.id.tv_achieve_detail_tab_game) public TextView mTabGame;
    @BindView(R.id.vp_achieve_detail) public ViewPager mVp;

    /**
     * The declaration order sets each page's index, and with it the tab that selects the page. All
     * three pages use the same fragment class and differ only by title and type.
     */
    public enum AchievesTask {
        DAILY("日常", AchieveTaskFragment.class, 1),
        GIFT("送礼", AchieveTaskFragment.class, 2),
        GAME("游戏", AchieveTaskFragment.class, 3),;

        public Class<?> clazz;
        public String title;
        public int type;

        AchievesTask(String title, Class<?> clazz, int type) {
            this.title = title;
            this.clazz = clazz;
            this.type = type;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_achieve_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setupViewPager();
    }

    public final void setupViewPager() {
        ArrayList<AchievesTask> list = new ArrayList<>();
        // values() returns the constants in declaration order, so the pages are DAILY, GIFT and
        // GAME at indices 0, 1 and 2.
        Collections.addAll(list, AchievesTask.values());
        AchieveDetailPagerAdapter adapter = new AchieveDetailPagerAdapter(mContext, getChildFragmentManager(), list);
        mVp.setAdapter(adapter);
        // A limit of 3 on each side is at least the page count, so the pager keeps all three pages
        // alive instead of rebuilding them on swipes.
        mVp.setOffscreenPageLimit(3);
        // Only the c callback does anything: it passes the new page index to selectTab to
        // highlight the tab. The other two callbacks are empty.
        mVp.e(new ViewPager.h_2() {
            @Override
            public void W(int i) {

            }

            @Override
            public void C(int i, float v, int i1) {

            }

            @Override
            public void c(int i) {
                selectTab(i);
            }
        });
        // Marks the first tab as selected at start, because the listener is not called for the
        // page the pager opens on.
        selectTab(0);
    }

    public final void selectTab(int index) {
        // Every child of the tab row is cast to TextView, so the row may contain only the three
        // tab TextViews.
        for (int i = 0; i < mLlTab.getChildCount(); i++) {
            TextView item = (TextView) mLlTab.getChildAt(i);
            if (i == index) {
                item.setSelected(true);
                // The guard keeps the pager from being moved again when the call comes from its
                // own page-change callback. It only moves the pager when a tab was clicked.
                if (mVp.getCurrentItem() != i) {
                    mVp.setCurrentItem(i);
                }
            } else {
                item.setSelected(false);
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tv_achieve_detail_tab_daily,
            R.id.tv_achieve_detail_tab_gift,
            R.id.tv_achieve_detail_tab_game})
    public void onViewClicked(View view) {
        // The tab ids are mapped to fixed page indices 0, 1 and 2, which must follow the enum
        // order.
        switch (view.getId()) {
            case R.id.tv_achieve_detail_tab_daily:
                selectTab(0);
                break;
            case R.id.tv_achieve_detail_tab_gift:
                selectTab(1);
                break;
            case R.id.tv_achieve_detail_tab_game:
                selectTab(2);
                break;
        }
    }
}
