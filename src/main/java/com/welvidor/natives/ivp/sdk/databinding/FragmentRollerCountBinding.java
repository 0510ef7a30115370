/*
 * Gives typed access to the fragment_roller_count layout: a title ImageView, a RecyclerView and a
 * count TextView inside a ConstraintLayout root. Inflating goes through the three-argument
 * inflate, which hands the new root to bind. bind resolves the three children in order and throws
 * on the first one missing. The binding only holds the views; filling the list and the count text
 * is left to its caller.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class FragmentRollerCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRollerCountTitle;

  @NonNull
  public final RecyclerView recyclerRollerCount;

  @NonNull
  public final TextView tvRollerCountNum;

  public FragmentRollerCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRollerCountTitle, @NonNull RecyclerView recyclerRollerCount,
      @NonNull TextView tvRollerCountNum) {
    this.rootView = rootView;
    this.ivRollerCountTitle = ivRollerCountTitle;
    this.recyclerRollerCount = recyclerRollerCount;
    this.tvRollerCountNum = tvRollerCountNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRollerCountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRollerCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, with attach false; attaching happens
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_roller_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRollerCountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if tv_roller_count_num is missing, the first two lookups succeed and the error
    // reports tv_roller_count_num.
    missingId: {
      id = R.id.iv_roller_count_title;
      ImageView ivRollerCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRollerCountTitle == null) {
        break missingId;
      }

      id = R.id.recycler_roller_count;
      RecyclerView recyclerRollerCount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRollerCount == null) {
        break missingId;
      }

      id = R.id.tv_roller_count_num;
      TextView tvRollerCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRollerCountNum == null) {
        break missingId;
      }

      // Only reachable when none of the three lookups returned null; a root of another type than
      // ConstraintLayout throws ClassCastException on this cast.
      return new FragmentRollerCountBinding((ConstraintLayout) rootView, ivRollerCountTitle,
          recyclerRollerCount, tvRollerCountNum);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
