/*
 * Builds a tabbed hall screen from inflated XML. Once inflation finishes, it creates one
 * HallTabFragment per tab code, hands them to a HallPagerAdapter on the host activity's support
 * fragment manager, and links a TabLayout to the pager. Which set of tab codes is used depends on
 * the channel id read from ApiParams. Later, onUpdate asks fragments through the adapter to
 * refresh when they report needing it, and the scroll callback tells the fragment at the scrolled
 * position that it is shown. The fragments list filled during inflation is the same list handed to
 * the adapter and read by the scroll callback.
 */
package com.welvidor.natives.zcommon.pages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.adapter.HallPagerAdapter;
import com.welvidor.natives.zcommon.dialog.HallTabFragment;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.Logger;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class HallPage extends LinearLayout implements
        ViewPager.OnPageChangeListener, PageLifecycle {

    /**
     * Tab codes in display order: the position in this array becomes the pager position, and the
     * value becomes that fragment's tab_index argument.
     */
    private final int[] defaultTabs = {1, 3, 5, 4};
    /**
     * Used instead of defaultTabs when the channel id is 1114. It also has four entries, so pager
     * positions 0 to 3 exist with either set.
     */
    private final int[] altTabs = {1, 2, 3, 4};
    PageListener listener;
    private Context context;
    private ViewPager pager;
    private HallPagerAdapter adapter;
    private TabLayout indicator;// tab title
    /**
     * Filled once in onFinishInflate, indexed by pager position and passed to the adapter, so an
     * index here matches the adapter's getItem position.
     */
    private ArrayList<Fragment> fragments; // to refresh some fragments;

    public HallPage(Context context) {
        super(context);
        this.context = context;
        fragments = new ArrayList<Fragment>();
    }

    public HallPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        fragments = new ArrayList<Fragment>();
    }

    public HallPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        fragments = new ArrayList<Fragment>();
    }

    @Override
    public void onUpdate(boolean forceUpdate) {
        Logger.d("HallPage", "==> onUpdate()");
        // A forced update or a positive userId refreshes every tab that asks for it. Otherwise
        // only the fragment at position 3, the fourth tab, is checked.
        if (forceUpdate || AppConfig.get(context).userId > 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                HallTabFragment fragment = (HallTabFragment) adapter.getItem(i);
                if (fragment.needsRefresh()) {
                    fragment.refresh();
                }
            }
        } else {
            HallTabFragment fragment = (HallTabFragment) adapter.getItem(3);
            if (fragment.needsRefresh()) {
                fragment.refresh();
            }
        }
    }

    @Override
    public void onResume() {
        Logger.d("HallPage", "==> onResume()");
    }

    @Override
    public void onPause() {
        Logger.d("HallPage", "==> onPause()");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Logger.d("HallPage", "==> onFinishInflate() begin mFragments.size = "
                + fragments.size());
        pager = (ViewPager) this.findViewById(R.id.main_page_pager);
        int vipId = AppConfig.get(context).userId;
        Logger.d("HallPage", "==> create frag with uid: " + vipId + " sid: "
                + AppConfig.get(context).sessionId);

        int[] tabs = defaultTabs;
        // channel 1114 uses its own tab set
        if (ApiParams.channelId == 1114) {
            tabs = altTabs;
        }
        Fragment fragment;
        Bundle params;
        // Every fragment gets the userId read above and an empty sessionId, plus its own tab code;
        // tabs[i] ends up at pager position i.
        for (int i = 0; i < tabs.length; i++) {
            fragment = new HallTabFragment(context, tabs[i]);
            params = new Bundle();
            params.putInt("userId", vipId);
            params.putString("sessionId", "");
            params.putInt("tab_index", tabs[i]);
            fragment.setArguments(params);
            fragments.add(fragment);
        }
        try {
            // Requires the context to be an AppCompatActivity. If it is not, the cast throws, the
            // adapter, titles and current item stay unset, and execution still continues to the
            // tab indicator setup below.
            FragmentManager fm = ((AppCompatActivity) context)
                    .getSupportFragmentManager();
            adapter = new HallPagerAdapter(fm, fragments);
            Logger.e("HallPage", "==> fm size = "
                    + fm.getBackStackEntryCount() + "|HallPagerAdapter = "
                    + adapter.getCount());
            String[] titles = getResources().getStringArray(
                    R.array.imi_plaza_tab_text);
            adapter.setTitles(titles);
            pager.setAdapter(adapter);
            pager.setCurrentItem(0);
        } catch (ClassCastException e) {
            Logger.e("HallPage", "Can't get the fragment manager with this");
        }
        indicator = (TabLayout) this
                .findViewById(R.id.main_page_indicator);
        // The tab labels come from the adapter's page titles, which are set just above from the
        // string array.
        indicator.setupWithViewPager(pager);
        indicator.setTabTextColors(getResources().getColor(R.color.text_color),
                Color.RED);
        indicator.setSelectedTabIndicatorColor(Color.RED);
        Logger.d("HallPage", "==> onFinishInflate() end mFragments.size = "
                + fragments.size());
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int pageIndex, float arg1, int arg2) {
        // pageIndex is the position of the leftmost visible page during a scroll, so the fragment
        // at that position is notified. This relies on fragments holding exactly one entry per
        // pager position.
        HallTabFragment fragment = (HallTabFragment) fragments.get(pageIndex);
        fragment.onPageShown();
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    public void setParams(PageListener listener) {
        this.listener = listener;
    }

    public interface PageListener {
    }

}
