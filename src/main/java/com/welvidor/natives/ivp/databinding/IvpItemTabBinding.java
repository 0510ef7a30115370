/*
 * Binds the views of the ivp_item_tab layout to typed fields: a ConstraintLayout root holding two
 * TextViews and an ImageView. inflate builds the view tree from the layout, optionally adds it to
 * a parent, then hands the root to bind. bind looks up each child by id and builds the binding. If
 * any child id is absent, bind throws a NullPointerException naming that id, so a layout that
 * drops or renames one fails at bind time rather than on first use.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpItemTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tabCount;

  @NonNull
  public final ImageView tabIv;

  @NonNull
  public final TextView tabTvCount;

  /**
   * Fields are stored as given. bind is the path that supplies views actually found under the
   * root.
   */
  public IvpItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabCount,
      @NonNull ImageView tabIv, @NonNull TextView tabTvCount) {
    this.root = rootView;
    this.tabCount = tabCount;
    this.tabIv = tabIv;
    this.tabTvCount = tabTvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as inflating with no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static IvpItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. Attaching is
    // done by hand just below, so the view given to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.ivp_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpItemTabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Lookups run in a fixed order and id keeps the last one tried. When several views are
    // missing, the message names the first, e.g. tab_count before tab_iv.
    missingId: {
      id = R.id.tab_count;
      TextView tabCount = ViewBindings.findChildViewById(rootView, id);
      if (tabCount == null) {
        break missingId;
      }

      id = R.id.tab_iv;
      ImageView tabIv = ViewBindings.findChildViewById(rootView, id);
      if (tabIv == null) {
        break missingId;
      }

      id = R.id.tab_tv_count;
      TextView tabTvCount = ViewBindings.findChildViewById(rootView, id);
      if (tabTvCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new IvpItemTabBinding((ConstraintLayout) rootView, tabCount, tabIv, tabTvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
