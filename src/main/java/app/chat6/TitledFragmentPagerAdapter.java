/*
 * Adapter on p1_2 serving fragments and their titles by position from two parallel collections
 * that the caller fills in after construction.
 */
package app.chat6;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p1_2;

import java.util.ArrayList;

public final class TitledFragmentPagerAdapter extends p1_2 {
    public String[] titles;
    public ArrayList fragments;

    @Override
    public final int d() {
        // The count comes from titles alone, so fragments needs at least as many entries or o
        // throws IndexOutOfBoundsException.
        return this.titles.length;
    }

    @Override
    public final CharSequence e(int i) {
        return this.titles[i];
    }

    @Override
    public final androidx.fragment.app.j0_2 o(int i) {
        return (androidx.fragment.app.j0_2) this.fragments.get(i);
    }

    public TitledFragmentPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
