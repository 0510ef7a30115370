/*
 * Gives typed access to the item_rank_more layout, a ConstraintLayout root with a single rank
 * banner image. inflate builds the layout and calls bind, which either finds the banner and
 * returns the binding or throws naming its ID.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

public final class ItemRankMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * ImageView is imported from carbon.widget in this class, so the banner must be a Carbon
   * ImageView, not a plain platform one.
   */
  @NonNull
  public final ImageView rankBanner;

  public ItemRankMoreBinding(@NonNull ConstraintLayout root, @NonNull ImageView rankBanner) {
    this.root = root;
    this.rankBanner = rankBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRankMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankMoreBinding bind(@NonNull View rootView) {
    // Reports the ID of the required child if it is missing.
    int id;
    // With one child the block has a single exit: a null banner breaks out to the exception, and a
    // found one returns the binding.
    missingId: {
      id = R.id.rank_banner;
      ImageView rankBanner = ViewBindings.findChildViewById(rootView, id);
      if (rankBanner == null) {
        break missingId;
      }

      return new ItemRankMoreBinding((ConstraintLayout) rootView, rankBanner);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message names
    // rank_banner readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
