/*
 * Hosts the live room's ranking screen: fans rank, guardians and audience pages in a ViewPager,
 * with three tab labels above it. start packs the position, host id, room id and guardian type
 * into the Intent, and initIntent reads them back before initView builds the three fragments from
 * them. Tab clicks move the pager, and each page change calls updateTabs, so only the label for
 * the visible page is selected. The screen closes on the back button or on any UserActionEvent
 * delivered to onUserSendGift.
 */
package com.welvidor.natives.ivp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvidor.natives.ivp.chatroom.fragment.CalraVioFragment;
import com.welvidor.natives.ivp.chatroom.fragment.LiveFansFragment;
import com.welvidor.natives.ivp.common.bean.event.UserActionEvent;
import app.guard.GuardianListFragment;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.sdk.R2;

import java.util.ArrayList;
import java.util.List;

import oc.LiveRankPagerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sb.StatusBarUtils;

import xc.BaseActivity;

/**
 * 直播间主播粉丝，守护，观众排行聚合页
 */
public class LiveRankActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private static final String EXTRA_SELECTED_POSITION = "selected_position";
    public static final String EXTRA_GUARDIAN_TYPE = "guardian_type";
    @BindView(R2.id.tv_live_rank_tab_fans) public TextView mTvTabFans;
    @BindView(R2.id.tv_live_rank_tab_guardian) public TextView mTvTabGuardian;
    @BindView(R2.id.tv_live_rank_tab_audience) public TextView mTvTabAudience;
    @BindView(R2.id.pager_live_rank) public ViewPager mPager;

    private int selectedPosition;
    private int hostId;
    private String roomId;
    private int guardianType;

    /**
     * Pass a position in 0–2 for a tab to be highlighted. roomId may be null and is then handed on
     * as null to all three fragments.
     */
    public static void start(Context context, int selectedPosition, int hostId, String roomId,
            int guardianType) {
        Intent starter = new Intent(context, LiveRankActivity.class);
        starter.putExtra(EXTRA_SELECTED_POSITION, selectedPosition);
        // The host and room keys are plain literals and must match the ones read in initIntent.
        starter.putExtra("hostId", hostId);
        starter.putExtra("roomId", roomId);
        starter.putExtra(EXTRA_GUARDIAN_TYPE, guardianType);
        context.startActivity(starter);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Fires both on a swipe and on setCurrentItem from a tab click, so both paths update the
     * highlight here.
     */
    @Override
    public void onPageSelected(int position) {
        updateTabs(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_rank;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mPager.addOnPageChangeListener(this);
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        // Missing extras fall back to 0 for the ints and to null for roomId.
        selectedPosition = intent.getIntExtra(EXTRA_SELECTED_POSITION, 0);
        hostId = intent.getIntExtra("hostId", 0);
        roomId = intent.getStringExtra("roomId");
        guardianType = intent.getIntExtra(EXTRA_GUARDIAN_TYPE, 0);
    }

    @Override
    public void initStatusBar() {
        unLightStatusBar();
        StatusBarUtils.setColor(this, Color.BLACK);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();

        LiveFansFragment fansFragment = LiveFansFragment.newInstance(hostId, roomId);
        GuardianListFragment guardianFragment = GuardianListFragment.newInstance(roomId, guardianType);
        CalraVioFragment audienceFragment = CalraVioFragment.newInstance(roomId);
        // List order fixes each page's index, and updateTabs and onViewClicked both assume fans 0,
        // guardian 1, audience 2, so reordering here means changing both of them.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fansFragment);
        fragments.add(guardianFragment);
        fragments.add(audienceFragment);
        LiveRankPagerAdapter adapter =
                new LiveRankPagerAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive once created, so each list keeps
        // its state when the user switches tabs.
        mPager.setOffscreenPageLimit(3);
        mPager.setCurrentItem(selectedPosition);

        // Sets the highlight directly for the start page. An out-of-range value such as 5 hits the
        // default case and leaves every tab unselected.
        updateTabs(selectedPosition);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSendGift(UserActionEvent event) {
        finish();
    }

    /**
     * For positions 0–2 this selects exactly one label and clears the other two; any other
     * position changes nothing.
     */
    private void updateTabs(int position) {
        switch (position) {
            case 0:
                // 切换到粉丝排行榜
                mTvTabFans.setSelected(true);
                mTvTabGuardian.setSelected(false);
                mTvTabAudience.setSelected(false);
                break;
            case 1:
                // 切换到守护排行榜
                mTvTabFans.setSelected(false);
                mTvTabGuardian.setSelected(true);
                mTvTabAudience.setSelected(false);
                break;
            case 2:
                // 切换到观众列表
                mTvTabFans.setSelected(false);
                mTvTabGuardian.setSelected(false);
                mTvTabAudience.setSelected(true);
                break;
            default:
                break;
        }
    }

    @OnClick({R2.id.iv_live_rank_back, R2.id.tv_live_rank_tab_fans, R2.id.tv_live_rank_tab_guardian,
            R2.id.tv_live_rank_tab_audience})
    public void onViewClicked(View view) {
        // Compares the runtime R ids, while the annotation lists R2 ids because annotation values
        // must be compile-time constants. Tab clicks only move the pager; onPageSelected then
        // updates the labels.
        int id = view.getId();
        if (id == R.id.iv_live_rank_back) {
            finish();
        } else if (id == R.id.tv_live_rank_tab_fans) {
            mPager.setCurrentItem(0);
        } else if (id == R.id.tv_live_rank_tab_guardian) {
            mPager.setCurrentItem(1);
        } else if (id == R.id.tv_live_rank_tab_audience) {
            mPager.setCurrentItem(2);
        }
    }
}
