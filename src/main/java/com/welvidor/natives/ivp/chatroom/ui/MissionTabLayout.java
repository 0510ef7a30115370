/*
 * Shows a row of numbered mission tabs plus a separate guard entry, kept in step with a ViewPager
 * whose pages are the missions followed by one last guard page. setupWithViewPager has to run
 * after the pager has an adapter: it stores the current mission and builds one MissionTabBean per
 * page except the last, with statuses from currentPosition and hasUnfinished. Tab and guard clicks
 * only move the pager through setPage, and page selections come back through onPageSelected. That
 * makes the pager decide which page is selected. selectTab and markAllCompleted then rewrite every
 * bean's status, refresh the adapter and toggle the interactive flag that gates clicks.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvidor.natives.ivp.chatroom.entity.MissionTabBean;
import com.welvidor.natives.ivp.sdk.R;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import m0.ContextCompat;

import re.MissionTabAdapter;

import ud.OnItemClickListener;

import yd.Logger;

/**
 * Tab bar for mission pages, linked with a ViewPager. The last page is the guard entry.
 */
public class MissionTabLayout extends FrameLayout implements OnItemClickListener, ViewPager.OnPageChangeListener {

    public static final int STATUS_PENDING = 0; // mission not reached
    public static final int STATUS_COMPLETED = 1; // mission completed
    public static final int STATUS_CURRENT = 2; // current or selected mission
    public final Context context;
    @BindView(R.id.bg_mission_tab_star)
    public View mBgTabStar;
    @BindView(R.id.bg_mission_tab_guard)
    public View mBgTabGuard;
    @BindView(R.id.pb_mission_tab)
    public ProgressBar mProgressBar;
    @BindView(R.id.recycler_mission_tab)
    public RecyclerView mRecyclerView;
    public List<MissionTabBean> tabBeans;
    public MissionTabAdapter adapter;
    public ViewPager viewPager;
    /**
     * Counts every pager page including the guard page, so there are totalPages - 1 mission tabs.
     */
    public int totalPages;
    // position of the current mission
    public int currentPosition;
    /**
     * When false, every tab is shown as completed whatever currentPosition is.
     */
    public boolean hasUnfinished;
    /**
     * Set to false while the guard page is showing, which lets any tab click through and blocks
     * guard clicks.
     */
    public boolean interactive = true; // can interact
    /**
     * Set to -1 while the guard page is selected, which matches no tab index.
     */
    public int selectedPosition;
    public int selectedColor;
    public int unselectedColor;

    public MissionTabLayout(Context context) {
        this(context, null);
    }

    public MissionTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MissionTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        loadColors(context);
        initView(context);
    }

    /**
     * Set current page.
     */
    private void setPage(int position) {
        // Before setupWithViewPager no pager is stored, so this does nothing.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    private void setViews(int totalPages) {
        this.totalPages = totalPages;
        // The tabs run from index 0 to totalPages - 2, so the bar's maximum is the last tab index.
        // With 6 pages there are tabs 0 to 4, so the maximum is 4, and currentPosition 2 fills
        // half the bar.
        mProgressBar.setMax(totalPages - 2);
        mProgressBar.setProgress(currentPosition);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        tabBeans = new ArrayList<>();
        // Tab numbers start at 1 for display. Tabs after currentPosition get no status here.
        for (int i = 0; i < totalPages - 1; i++) {
            MissionTabBean bean = new MissionTabBean();
            bean.setNumber(i + 1);

            if (hasUnfinished) {
                if (i < currentPosition) {
                    bean.setStatus(STATUS_COMPLETED);
                } else if (i == currentPosition) {
                    bean.setStatus(STATUS_CURRENT);
                }
            } else {
                bean.setStatus(STATUS_COMPLETED);
            }

            tabBeans.add(bean);
        }

        adapter = new MissionTabAdapter(tabBeans);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Opens the pager on the current mission.
        setPage(currentPosition);
    }

    /**
     * Highlights the guard entry and resets the mission tabs without a selection.
     */
    public final void markAllCompleted() {
        mBgTabStar.setBackgroundColor(unselectedColor);
        mBgTabGuard.setBackgroundColor(selectedColor);

        interactive = false;

        // Unlike selectTab, no tab is marked current. With currentPosition 2 and unfinished
        // missions, tabs 0 and 1 become completed and the rest pending.
        for (int i = 0; i < tabBeans.size(); i++) {
            if (hasUnfinished) {
                if (i < currentPosition) {
                    tabBeans.get(i).setStatus(STATUS_COMPLETED);
                } else {
                    tabBeans.get(i).setStatus(STATUS_PENDING);
                }
            } else {
                tabBeans.get(i).setStatus(STATUS_COMPLETED);
            }
        }
        adapter.notifyDataSetChanged();

        // -1 matches no tab, so a click on any tab moves the pager afterwards.
        selectedPosition = -1;
    }

    /**
     * Load colors from resource.
     */
    public final void loadColors(Context context) {
        selectedColor = ContextCompat.f(context, R.color.mission_tab_selected);
        unselectedColor = ContextCompat.f(context, R.color.mission_tab_unselected);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mission_tab, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Linked with ViewPager. MissionTabLayout can not be used alone.
     */
    public void setupWithViewPager(ViewPager viewPager, int currentPosition, boolean hasUnfinished) {
        this.viewPager = viewPager;
        this.currentPosition = currentPosition;
        this.hasUnfinished = hasUnfinished;

        this.viewPager.e(this);

        PagerAdapter adapter = this.viewPager.getAdapter();
        // Without a pager adapter the method returns after storing its arguments, and the tabs are
        // never built.
        if (adapter == null) {
            Logger.e("should set adapter first.");
            return;
        }

        setViews(adapter.getCount());
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        handlePageSelected(position);
    }

    /**
     * If the last page is selected, highlights the guard entry,
     * otherwise selects the mission tab at {@code position}.
     */
    public final void handlePageSelected(int position) {
        // The last index is the guard page. With 6 pages, position 5 highlights the guard entry
        // and positions 0 to 4 select a tab.
        if (position == totalPages - 1) {
            markAllCompleted();
        } else {
            selectTab(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A click moves the pager while the guard page is showing or when the tab is not already
        // selected; a click on the selected tab does nothing.
        if (!interactive || position != selectedPosition) {
            setPage(position);
        }
    }

    /**
     * When the {@code position} selected, adjust other positions.
     * Marks tabs before the current mission as complete and others as pending,
     * then marks {@code position} as current.
     */
    public final void selectTab(int position) {
        mBgTabStar.setBackgroundColor(selectedColor);
        mBgTabGuard.setBackgroundColor(unselectedColor);

        interactive = true;

        selectedPosition = position;
        // Each tab is first reset from currentPosition and then overridden if it is the selected
        // one. With currentPosition 2, position 4 and unfinished missions, tabs 0 and 1 are
        // completed, 2 and 3 pending and 4 current.
        for (int i = 0; i < totalPages - 1; i++) {
            if (hasUnfinished) {
                if (i < currentPosition) {
                    tabBeans.get(i).setStatus(STATUS_COMPLETED);
                } else {
                    tabBeans.get(i).setStatus(STATUS_PENDING);
                }
            } else {
                tabBeans.get(i).setStatus(STATUS_COMPLETED);
            }

            if (position == i) {
                tabBeans.get(i).setStatus(STATUS_CURRENT);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_mission_tab_guard)
    public void onViewClicked() {
        // Guard clicks are ignored while the guard page is already shown.
        if (interactive) {
            setPage(totalPages - 1);
        }
    }
}
