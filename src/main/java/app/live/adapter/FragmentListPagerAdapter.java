/*
 * Serves the fragments of a caller-supplied list to a ViewPager through FragmentStatePagerAdapter,
 * taking the page count and each page straight from the list by position.
 */
package app.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList fragments;

    public FragmentListPagerAdapter(FragmentManager manager, ArrayList fragments) {
        // Behaviour flag 0 is the FragmentStatePagerAdapter mode that sets the user-visible hint
        // on fragments instead of capping their lifecycle at RESUMED.
        super(manager, 0);
        // The list is kept by reference, so later changes to it show up in getCount and getItem.
        this.fragments = fragments;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Throws ClassCastException if the entry at this position is not a Fragment.
        return (Fragment) this.fragments.get(position);
    }
}
