/*
 * Serves a caller-supplied list of fragments to a view pager through the state-saving fragment
 * adapter, so page order and page count come straight from that list.
 */
package com.welvidor.natives.ivp.chatroom.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class LiveRankPagerAdapter extends FragmentStatePagerAdapter {

    public final List<Fragment> fragments;

    public LiveRankPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie in 0..size-1; the list is kept by reference, so later changes to it
        // reach the pager only after notifyDataSetChanged.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
