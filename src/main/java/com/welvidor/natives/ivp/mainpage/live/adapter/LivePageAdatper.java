/*
 * Supplies the fragments for the live-page tabs, one per entry in the string array, and that array
 * also gives the page titles. The first two positions are fixed fragment types. The last position
 * and every position in between get a list fragment whose arguments carry a tab id and a protocol
 * id.
 */
package com.welvidor.natives.ivp.mainpage.live.adapter;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.support.v4.app.ak_2;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.util.LogUtil;

import com.welvidor.natives.ivp.mainpage.live.FocusFragment;
import livetab.HotFragment;
import livetab.LiveListFragment;
import livetab.TabFragment;

public class LivePageAdatper extends ak_2 {

    private static final String TAG = "LivePageAdatper";
    private Context context;
    private String[] titles;

    /**
     * Holds the fragment created most recently by getItem, overwritten on each call.
     */
    private TabFragment curFragment;

    /**
     * 推荐
     */
    private static final int TAB_ID_SELECT = 0;

    /**
     * 关注
     */
    private static final int TAB_ID_FOCUS = 4;

    /**
     * 热门
     */
    private static final int TAB_ID_HOT = 2;

    /**
     * 全站
     */
    private static final int TAB_ID_FULL = 1;

    private static final int TAB_ID_MLIVE = 5;

    private static final int TAB_ID_MOB = 1;

    /**
     * 附近
     */
    private static final int TAB_ID_NEARBY = 1;

    /**
     * 新人
     */
    private static final int TAB_ID_NEW = 3;

    /**
     * 其他
     */
    private static final int TAB_ID_OTHER = 3;

    public LivePageAdatper(final FragmentManager fragmentManager, final Context context) {
        super(fragmentManager);
        this.context = context;
        titles = context.getResources().getStringArray(R.array.imi_main_page_live);
    }

    @Override
    public int getCount() {
        // The page count comes from the title array, so adding a title adds a page.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        LogUtil.d(TAG, "position:" + position);
        if (position == 0) {
            // Position 0 is checked first, so with a single title the only page is a HotFragment.
            curFragment = new HotFragment();
        } else if (position == 1) {
            curFragment = new FocusFragment();
        } else if (position == titles.length - 1) {
            curFragment = new LiveListFragment();
            final Bundle bundle = new Bundle();
            bundle.putInt("KEY_BUNDLE_TABID", -1);
            bundle.putInt("KEY_BUNDLE_PROTOCOLID", 2339);
            curFragment.setArguments(bundle);
        } else {
            curFragment = new LiveListFragment();
            final Bundle bundle = new Bundle();
            // Tab ids are shifted down by one from the position, so with five titles position 2
            // gets tab id 1 and position 3 gets tab id 2, each with protocol 2340.
            bundle.putInt("KEY_BUNDLE_TABID", position - 1);
            bundle.putInt("KEY_BUNDLE_PROTOCOLID", 2340);
            curFragment.setArguments(bundle);
        }
        return curFragment;
    }
}
