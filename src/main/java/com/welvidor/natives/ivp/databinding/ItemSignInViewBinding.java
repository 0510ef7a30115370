/*
 * Holds the views of the item_sign_in_view layout: a ConstraintLayout root with day and prize
 * texts and a prize icon. The inflate overloads build the layout and pass it to bind. bind looks
 * up the three children by id in the order day, prize_desc, prize_icon, then creates the holder.
 * If any is missing, it throws a NullPointerException naming the first absent id.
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

public final class ItemSignInViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView prizeDesc;

  @NonNull
  public final ImageView prizeIcon;

  public ItemSignInViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day,
      @NonNull TextView prizeDesc, @NonNull ImageView prizeIcon) {
    this.rootView = rootView;
    this.day = day;
    this.prizeDesc = prizeDesc;
    this.prizeIcon = prizeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent while still using parent for
    // layout params. attachToParent true adds the root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_in_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id equal to that view's id; the later lookups are
    // skipped.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.prize_desc;
      TextView prizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (prizeDesc == null) {
        break missingId;
      }

      // The prize icon is found last, so it is reported only when day and prize_desc are both
      // present.
      id = R.id.prize_icon;
      ImageView prizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (prizeIcon == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ItemSignInViewBinding((ConstraintLayout) rootView, day, prizeDesc, prizeIcon);
    }
    // The numeric id is turned into its resource name, so the message shows which layout id is
    // missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
