/*
 * Pager adapter that serves fragments from a list by position; both kinds read the same fragments
 * list, and kind only records which constructor built the adapter.
 */
package app.love;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {
  public final int kind;

  public java.util.List fragments;

  /**
   * This constructor leaves fragments null, so it must be assigned before the pager calls getCount
   * or getItem, or a NullPointerException follows.
   */
  public FragmentListPagerAdapter(FragmentManager fragmentManager, int behavior) {
    super(fragmentManager, behavior);
    this.kind = 0;
  }

  public FragmentListPagerAdapter(FragmentManager fragmentManager,
      ArrayList fragments) {
    super(fragmentManager, 0);
    this.kind = 1;
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int position) {
    switch (kind) {
    case 0: {
      // Position is used directly as a list index; the pager keeps it below getCount, so it stays
      // in range.
      return (Fragment) this.fragments.get(position);
    }    default: {
      return (Fragment) this.fragments.get(position);
    }
  }
  }

  @Override
  public int getCount() {
    switch (kind) {
    case 0: {
      return fragments.size();
    }    default: {
      return fragments.size();
    }
  }
  }
}
