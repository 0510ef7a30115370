/*
 * ViewPager2 adapter over a held list of fragment instances: the page count is the list size and
 * each position yields the fragment stored there.
 */
package app.game;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends FragmentStateAdapter {
    public final ArrayList fragments;

    public FragmentListPagerAdapter(Fragment fragment, ArrayList arrayList) {
        super(fragment);
        this.fragments = arrayList;
    }

    @Override
    public final Fragment createFragment(int i) {
        // Returns the stored instance, not a new one; a position outside the list throws
        // IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
