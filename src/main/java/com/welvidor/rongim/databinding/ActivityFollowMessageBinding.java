/*
 * View binding for activity_follow_message: a ConstraintLayout root with a bottom background view,
 * a RecyclerView, a MaterialButton and a Toolbar. bind checks the four children in a fixed order
 * and stops at the first one it cannot find. Callers get either all four references or a
 * NullPointerException naming the missing ID.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.rongim.R;

public final class ActivityFollowMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so whatever view type carries bottom_bg satisfies the lookup.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final RecyclerView followMessageList;

  @NonNull
  public final MaterialButton groupGreeting;

  @NonNull
  public final Toolbar toolbar;

  public ActivityFollowMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull RecyclerView followMessageList, @NonNull MaterialButton groupGreeting,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.followMessageList = followMessageList;
    this.groupGreeting = groupGreeting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, shapes the root's layout params. Attaching waits until after inflation
    // so bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_follow_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still set to that view's ID,
    // so the views after it are never checked.
    missingId: {
      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.follow_message_list;
      RecyclerView followMessageList = ViewBindings.findChildViewById(rootView, id);
      if (followMessageList == null) {
        break missingId;
      }

      id = R.id.group_greeting;
      MaterialButton groupGreeting = ViewBindings.findChildViewById(rootView, id);
      if (groupGreeting == null) {
        break missingId;
      }

      // R.id.toolbar is also bound in activity_greeting_setting; the search is confined to this
      // rootView, so only this layout's toolbar is picked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout, matching getRoot's return type.
      return new ActivityFollowMessageBinding((ConstraintLayout) rootView, bottomBg,
          followMessageList, groupGreeting, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
