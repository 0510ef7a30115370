/*
 * Holds a linear-layout root with a view pager, a tab layout and an optional divider; the
 * constructor stores the four references as given, and divider may be null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** ViewPager2 + TabLayout layout */
public final class ViewPagerTabBinding {
  @NonNull
  public final LinearLayout root;
  public final View divider;
  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final TabLayout tabLayout;

  public ViewPagerTabBinding(@NonNull LinearLayout root, @Nullable View divider,
          @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
    this.root = root;
    this.divider = divider;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

}
