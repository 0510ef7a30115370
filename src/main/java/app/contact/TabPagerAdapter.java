/*
 * Serves pages and tab titles from two lists the caller supplies, matched by index; the page count
 * follows the fragment list, so titles needs at least as many entries.
 */
package app.contact;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments;
    public final ArrayList titles;

    public TabPagerAdapter(FragmentManager fragmentManager, ArrayList titles, ArrayList fragments) {
        // Behavior 1 keeps only the current page RESUMED, while the other pages stop at STARTED.
        super(fragmentManager, 1);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return (CharSequence) this.titles.get(i);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }
}
