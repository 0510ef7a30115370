/*
 * Supplies a ViewPager with fragments built by the caller and with tab titles read once from
 * resources at construction. All three overrides index by the same position.
 */
package com.welvidor.natives.ivp.game.norsatia.user;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Pager adapter whose page count comes from the norsatia_tab_titles string array, not from the
 * fragment list.
 */
public class NorsatiaChatAdapter extends FragmentPagerAdapter {
    public String[] titles;
    public List<Fragment> fragments;

    public NorsatiaChatAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.norsatia_tab_titles);
        fragments = fragmentList;
    }

    @Override
    public int getCount() {
        // With 3 titles but 2 fragments, the pager would call getItem(2) and the list would throw
        // IndexOutOfBoundsException. The fragment list must therefore cover every title.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // Returns the caller's instance without creating one. The list is held by reference, so
        // later changes to it show up here.
        return fragments.get(position);
    }
}
