/*
 * Binds the honor badges layout, a LinearLayout root around one RecyclerView. inflate creates the
 * tree and calls bind. bind finds the list by R.id.recycler_badges and throws with that id's name
 * when it is absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class LayoutHonorBadgesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the view found as recycler_badges. Nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView badgesList;

  public LayoutHonorBadgesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerBadges) {
    this.root = rootView;
    this.badgesList = recyclerBadges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHonorBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHonorBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_honor_badges, parent, false);
    // attachToParent true with a null parent would dereference null. The inflater never attaches
    // the root itself, because it is added here only after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHonorBadgesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_badges;
      RecyclerView recyclerBadges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBadges == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeded.
      return new LayoutHonorBadgesBinding((LinearLayout) rootView, recyclerBadges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
