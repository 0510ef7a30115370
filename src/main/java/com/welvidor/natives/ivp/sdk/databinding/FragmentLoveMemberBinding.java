/*
 * Binds the fragment_love_member layout, whose FrameLayout root holds a refresh layout, the member
 * list, a content container, and two nested layouts with their own bindings. bind looks the
 * children up in a fixed order. For the empty view and the mine-info block, it finds the nested
 * layout's root by id, delegates to LayoutEmptyBinding.bind or LayoutLoveMineInfoBinding.bind, and
 * stores the resulting binding rather than the raw view. Any missing view at this level ends in a
 * NullPointerException naming its id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentLoveMemberBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the nested binding, not a View, so the empty-state views are reached through its fields.
   */
  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final LinearLayout llLoveMemberContent;

  @NonNull
  public final LayoutLoveMineInfoBinding mineLoveLayout;

  @NonNull
  public final RecyclerView recyclerLoveMember;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentLoveMemberBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyBinding emptyView, @NonNull LinearLayout llLoveMemberContent,
      @NonNull LayoutLoveMineInfoBinding mineLoveLayout, @NonNull RecyclerView recyclerLoveMember,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llLoveMemberContent = llLoveMemberContent;
    this.mineLoveLayout = mineLoveLayout;
    this.recyclerLoveMember = recyclerLoveMember;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. addView runs when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_love_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs as soon as the nested root is found, before the remaining lookups here. Any exception
      // from the nested bind propagates from this line instead of taking the missing-id path
      // below.
      LayoutEmptyBinding binding_emptyView = LayoutEmptyBinding.bind(emptyView);

      id = R.id.ll_love_member_content;
      LinearLayout llLoveMemberContent = ViewBindings.findChildViewById(rootView, id);
      if (llLoveMemberContent == null) {
        break missingId;
      }

      id = R.id.mine_love_layout;
      View mineLoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLoveLayout == null) {
        break missingId;
      }
      LayoutLoveMineInfoBinding binding_mineLoveLayout = LayoutLoveMineInfoBinding.bind(mineLoveLayout);

      id = R.id.recycler_love_member;
      RecyclerView recyclerLoveMember = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLoveMember == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, unlike the ConstraintLayout roots of the
      // other fragment bindings.
      return new FragmentLoveMemberBinding((FrameLayout) rootView, binding_emptyView,
          llLoveMemberContent, binding_mineLoveLayout, recyclerLoveMember, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
