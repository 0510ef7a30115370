/*
 * Wraps the item_fast_message layout, whose ConstraintLayout root holds a single
 * carbon.widget.TextView. inflate expands the layout, and bind looks that text view up and throws
 * if it is absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemFastMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemFastMessage;

  public ItemFastMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemFastMessage) {
    this.rootView = rootView;
    this.tvItemFastMessage = tvItemFastMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_fast_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The expected type is carbon.widget.TextView, not android.widget.TextView, so a view of
      // another class with this ID would fail the implicit cast at assignment.
      id = R.id.tv_item_fast_message;
      TextView tvItemFastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFastMessage == null) {
        break missingId;
      }

      return new ItemFastMessageBinding((ConstraintLayout) rootView, tvItemFastMessage);
    }
    // Only reached through a break, when id still names tv_item_fast_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
