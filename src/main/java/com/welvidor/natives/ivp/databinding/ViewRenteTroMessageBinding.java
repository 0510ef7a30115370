/*
 * Wraps the view_post_reward_message layout, a CardView root holding one TextView exposed as
 * marqueeMessage. inflate builds that layout, and bind finds the TextView beneath the root. The
 * binding is created only when it is found; otherwise a NullPointerException names the missing ID.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ViewRenteTroMessageBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView marqueeMessage;

  public ViewRenteTroMessageBinding(@NonNull CardView root, @NonNull TextView marqueeMessage) {
    this.root = root;
    this.marqueeMessage = marqueeMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewRenteTroMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRenteTroMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is view_post_reward_message. Any change to that layout's root type
    // or to its marquee_message ID must match the cast and lookup in bind.
    View root = inflater.inflate(R.layout.view_post_reward_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRenteTroMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.marquee_message;
      TextView marqueeMessage = ViewBindings.findChildViewById(rootView, id);
      if (marqueeMessage == null) {
        break missingId;
      }

      // The root is cast to CardView, so any other root type throws ClassCastException here.
      return new ViewRenteTroMessageBinding((CardView) rootView, marqueeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
