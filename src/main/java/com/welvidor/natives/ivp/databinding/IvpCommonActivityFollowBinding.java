/*
 * Holds typed references into the follow screen layout: an empty-state TextView, a RecyclerView, a
 * SmartRefreshLayout and a toolbar. inflate creates the tree and hands it to bind, which finds the
 * four children in a fixed order. bind fails on the first one that is absent.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class IvpCommonActivityFollowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.empty. findChildViewById returns whatever type the assignment asks for, so if
   * that id held a view that is not a TextView, bind would throw ClassCastException.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView followList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public IvpCommonActivityFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView empty, @NonNull RecyclerView followList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyText = empty;
    this.followList = followList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ivp_common_activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonActivityFollowBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Only the first missing id is reported. For example, if empty is found but follow_list is
      // not, the message names follow_list, and refresh_layout and toolbar are never looked up.
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.follow_list;
      RecyclerView followList = ViewBindings.findChildViewById(rootView, id);
      if (followList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all four lookups return non-null, so every field meets its
      // @NonNull annotation. The root must be a ConstraintLayout or the cast throws.
      return new IvpCommonActivityFollowBinding((ConstraintLayout) rootView, empty, followList,
          refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
