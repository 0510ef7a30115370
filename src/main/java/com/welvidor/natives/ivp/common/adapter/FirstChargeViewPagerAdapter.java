/*
 * Supplies a view pager with a caller-provided list of fragments and a tab title for each page.
 * The page count and the fragment at each position come straight from that list, so the order of
 * the list decides which page gets which title.
 */
package com.welvidor.natives.ivp.common.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FirstChargeViewPagerAdapter extends FragmentPagerAdapter {

    public final Context context;
    public final List<Fragment> fragments;

    public FirstChargeViewPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.context = context;
        this.fragments = fragmentList;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles exist only for positions 0 and 1; any later page shows an empty title.
        switch (position) {
            case 0:
                return context.getString(R.string.imi_grade_charge_pkg_text);
            case 1:
                return context.getString(R.string.imi_charge_pkg_text);
            default:
                return "";
        }
    }
}
