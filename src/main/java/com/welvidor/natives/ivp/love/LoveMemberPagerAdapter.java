/*
 * Serves a caller-supplied list of LoveMemberFragment pages to a ViewPager, taking both the page
 * count and each page straight from that list.
 */
package com.welvidor.natives.ivp.love;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class LoveMemberPagerAdapter extends FragmentPagerAdapter {
    public List<LoveMemberFragment> fragments;

    public LoveMemberPagerAdapter(@NonNull FragmentManager fm, List<LoveMemberFragment> fragments) {
        // Only the current page is brought to the resumed state, and the other pages stay at
        // started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
