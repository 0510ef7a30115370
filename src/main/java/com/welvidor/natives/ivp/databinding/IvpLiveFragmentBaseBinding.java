/*
 * Binds the ivp_live_fragment_base layout: a RelativeLayout root holding a SmartRefreshLayout, a
 * RecyclerView and an included empty-view layout. inflate builds the tree, optionally adds it to a
 * parent, and passes it to bind, which finds each child by id. The included layout is exposed as
 * an IvpCommonEmptyViewBinding, built by handing the found view to that class's bind, rather than
 * as a plain View. A missing id makes bind throw a NullPointerException naming it.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class IvpLiveFragmentBaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Nested binding built from the view with id empty, not the raw view.
   */
  @NonNull
  public final IvpCommonEmptyViewBinding empty;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout srlHomeLive;

  public IvpLiveFragmentBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull IvpCommonEmptyViewBinding empty, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout srlHomeLive) {
    this.root = rootView;
    this.empty = empty;
    this.recyclerview = recyclerview;
    this.srlHomeLive = srlHomeLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpLiveFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpLiveFragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is manual, so bind always receives the
    // layout's root.
    View root = inflater.inflate(R.layout.ivp_live_fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpLiveFragmentBaseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Runs as soon as the empty view is found, before the recyclerview and srl_home_live
      // lookups. Anything this nested bind throws surfaces ahead of a missing-id error for those
      // two.
      IvpCommonEmptyViewBinding binding_empty = IvpCommonEmptyViewBinding.bind(empty);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Checked last, so if both recyclerview and srl_home_live are missing, the message names
      // recyclerview.
      id = R.id.srl_home_live;
      SmartRefreshLayout srlHomeLive = ViewBindings.findChildViewById(rootView, id);
      if (srlHomeLive == null) {
        break missingId;
      }

      return new IvpLiveFragmentBaseBinding((RelativeLayout) rootView, binding_empty, recyclerview,
          srlHomeLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
