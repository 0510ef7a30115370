package app.live.adapter;

import androidx.fragment.app.j0_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s1_2;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends s1_2 {
    public final ArrayList fragments;

    public FragmentListPagerAdapter(FragmentManager manager, ArrayList fragments) {
        super(manager, 0);
        // The list is kept by reference, so later changes to it change the page count and the
        // pages returned.
        this.fragments = fragments;
    }

    @Override // r8.a_2
    public final int d() {
        return this.fragments.size();
    }

    @Override // androidx.fragment.app.s1_2
    public final j0_2 o(int position) {
        // Throws ClassCastException if the entry at this position is not a j0_2.
        return (j0_2) this.fragments.get(position);
    }
}
