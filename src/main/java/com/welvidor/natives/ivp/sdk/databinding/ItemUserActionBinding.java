/*
 * Binds the layout item_user_action, a ConstraintLayout root with one ImageView and one TextView.
 * inflate creates the tree and passes its root to bind. bind resolves both children by id and
 * builds the binding, or throws NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemUserActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemUserAction;

  @NonNull
  public final TextView tvItemUserAction;

  public ItemUserActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemUserAction, @NonNull TextView tvItemUserAction) {
    this.rootView = rootView;
    this.ivItemUserAction = ivItemUserAction;
    this.tvItemUserAction = tvItemUserAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root. Attaching
    // afterwards by addView still gives bind the right tree, but needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserActionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets either failed lookup jump to one shared throw; if the image is
    // missing, the text lookup never runs and the image's id is reported.
    missingId: {
      id = R.id.iv_item_user_action;
      ImageView ivItemUserAction = ViewBindings.findChildViewById(rootView, id);
      if (ivItemUserAction == null) {
        break missingId;
      }

      id = R.id.tv_item_user_action;
      TextView tvItemUserAction = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserAction == null) {
        break missingId;
      }

      // Reached only when both views were found; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new ItemUserActionBinding((ConstraintLayout) rootView, ivItemUserAction,
          tvItemUserAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
