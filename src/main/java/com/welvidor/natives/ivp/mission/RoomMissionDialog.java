/*
 * Bottom dialog that shows mission pages in a ViewPager with a matching TabLayout. onAttach reads
 * roomId from the arguments before the view exists. initView builds the page adapter from that
 * roomId, styles the tabs, links them to the pager and then loads festival info with request code
 * 2163. The reply decides the first tab's title. Tab custom views are inflated lazily by
 * refreshTabViews or onTabEvent, whichever runs first. MissionTabEvents from EventBus toggle a
 * point on the indexed tab.
 */
package com.welvidor.natives.ivp.mission;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.ivp.core.util.Timber;
import com.welvidor.natives.ivp.chatroom.entity.FestivalMission;
import com.welvidor.natives.ivp.common.BottomDialogFragment;
import com.welvidor.natives.ivp.common.http.NetManager;
import com.welvidor.natives.ivp.common.http.function.EnvelopingFunction;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.common.widget.LoadingView;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.user.UserDao;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class RoomMissionDialog extends BottomDialogFragment {
    /**
     * Set in onAttach, which Fragment calls before the view is created, so setupViewPager already
     * sees it.
     */
    public String roomId;
    public RoomMissionPageAdapter pageAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LoadingView loadingView;
    /**
     * Indexed by page position and read by refreshTabViews. A successful load with a festival task
     * replaces entry 0 with the task's name.
     */
    public String[] tabTitles = {"活动任务"};

    public static RoomMissionDialog newInstance(String roomId) {
        RoomMissionDialog d = new RoomMissionDialog();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        d.setArguments(args);
        return d;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ivp_room_mission_dialog;
    }

    @Override
    public void initView(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        loadingView = (LoadingView) view.findViewById(R.id.loading_mission);

        // The pager needs its adapter before setupWithViewPager, because that call creates one tab
        // per adapter page.
        setupViewPager();
        setupTabLayout();
        tabLayout.setupWithViewPager(viewPager);

        // Called last, since refreshTabViews and selectTab look up tabs that only exist after
        // setupWithViewPager.
        loadFestivalMission();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getString("roomId");
        }
    }

    // Lets the base dialog register this instance with EventBus
    @Override
    public boolean useEventBus() {
        return true;
    }

    private void setupViewPager() {
        // The child FragmentManager ties the page fragments to this dialog's lifecycle.
        pageAdapter = new RoomMissionPageAdapter(roomId, getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
    }

    public final void setupTabLayout() {
        // Both states use white. A selected tab is marked instead by the selected state of its
        // custom text view.
        tabLayout.setTabTextColors(Color.WHITE, Color.WHITE);
        tabLayout.setFillViewport(true);
        tabLayout.setSmoothScrollingEnabled(true);
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab has no custom view until refreshTabViews or onTabEvent inflates one, so
                // the check prevents a null dereference.
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.ivp_room_mission_tab_tv)
                            .setSelected(true);
                }
                viewPager.setCurrentItem(tabLayout.getSelectedTabPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.ivp_room_mission_tab_tv)
                            .setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    // 请求节日任务
    public final void loadFestivalMission() {
        // The user id comes from UserDao here, not from the fragment's getUid as in
        // FestivalMissionFragment.
        HashMap<String, Object> loadFestivalMissionMap = Mobile.getUidParams(UserDao.getUserId());
        NetManager.getApi().request(2163,
                NetManager.createBody(loadFestivalMissionMap))
                .r0(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .k2(new EnvelopingFunction<FestivalMission>())
                .c(new ApiSubscriber<FestivalMission>() {
                    @Override
                    public void onNext(FestivalMission response) {
                        // The loading view is hidden on success in both branches and also on
                        // error.
                        loadingView.hide();
                        // Only a hasFestivalTask value of 1 renames tab 0 and selects it. Any
                        // other value keeps the default title.
                        if (response.getHasFestivalTask() == 1) {
                            tabTitles[0] = response.getFestivalTaskName();
                            refreshTabViews();
                            tabLayout.selectTab(tabLayout.getTabAt(0));
                        } else {
                            refreshTabViews();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loadingView.hide();
                        // On error the tabs still get their custom views, showing the default
                        // title.
                        refreshTabViews();
                    }
                });
    }

    // 刷新tab选项UI
    public final void refreshTabViews() {
        // The loop runs once per page, one with the current adapter, so tabTitles needs at least
        // as many entries as the adapter has pages.
        for (int i = 0; i < pageAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                if (tab.getCustomView() == null) {
                    // Inflated only once. Later calls reuse the view, so a point already set by
                    // onTabEvent is kept.
                    tab.setCustomView(R.layout.ivp_room_mission_tab);
                }
                if (i == 0) {
                    // Marks only the first tab as selected; the other tabs keep their current
                    // state.
                    tab.getCustomView().findViewById(R.id.ivp_room_mission_tab_tv).setSelected(true);
                }
                ((TextView) tab.getCustomView().findViewById(R.id.ivp_room_mission_tab_tv))
                        .setText(tabTitles[i]);
            }
        }
    }

    @Subscribe
    public void onTabEvent(MissionTabEvent e) {
        Timber.l(e.toString());
        TabLayout.Tab tab = tabLayout.getTabAt(e.getIndex());
        if (tab != null) {
            // Inflates the custom view if the event arrives before refreshTabViews, so the point
            // still has a view to toggle.
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.ivp_room_mission_tab);
            }

            View view = tab.getCustomView();
            if (view != null) {
                // A showPoint of true makes the point VISIBLE; false makes it GONE.
                view.findViewById(R.id.iv_mission_tab_point)
                        .setVisibility(e.getShowPoint() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
