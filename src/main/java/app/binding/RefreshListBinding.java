/*
 * Holds a refresh layout, its list and a title view for a screen whose views are created
 * elsewhere; it does no inflation or lookup itself.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The root layout is passed in but not kept.
 */
public final class RefreshListBinding {

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public RefreshListBinding(ConstraintLayout rootView, SmartRefreshLayout refreshLayout,
                            RecyclerView recyclerView, TextView titleView) {
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  /**
   * Sets the same three fields as the other constructor with the parameters in reverse order; the
   * two differ by parameter types, so a call resolves by the order of its arguments.
   */
  public RefreshListBinding(ConstraintLayout rootView, TextView titleView,
                            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

}
