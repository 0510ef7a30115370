/*
 * Gives typed access to the fragment_host_mission_pager layout: a ScrollView root holding a
 * RecyclerView and a guard description TextView. inflate builds the tree and passes its root to
 * bind. bind finds both views in that order and returns the binding, or throws a
 * NullPointerException naming the first missing id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class FragmentPelnoRexPagerBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so bind casts to it and getRoot returns that type.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView guardDesc;

  public FragmentPelnoRexPagerBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView recyclerPelnoRexPager, @NonNull TextView tvPelnoRexGuardDesc) {
    this.rootView = rootView;
    this.recycler = recyclerPelnoRexPager;
    this.guardDesc = tvPelnoRexGuardDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelnoRexPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPelnoRexPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_host_mission_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelnoRexPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_host_mission_pager;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Looked up only once the RecyclerView is found, so with both missing the message names
      // recycler_host_mission_pager.
      id = R.id.tv_host_mission_guard_desc;
      TextView guardDesc = ViewBindings.findChildViewById(rootView, id);
      if (guardDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentPelnoRexPagerBinding((ScrollView) rootView, recycler, guardDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
