/*
 * Gives typed access to the three children of the ivp_guard_task_item layout: two text views and
 * an image view under a RelativeLayout root. An inflate overload creates the root and passes it to
 * bind, or a caller hands bind a root it already has. bind finds each child by id and calls the
 * constructor only once all three are found; otherwise it throws.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpGuardTaskItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView guardTaskName;

  @NonNull
  public final TextView guardTaskPrize;

  @NonNull
  public final ImageView guardTaskStatus;

  /**
   * Stores the views without checking them, so a direct caller must pass children of the same root
   * for the fields to match.
   */
  public IvpGuardTaskItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guardTaskName, @NonNull TextView guardTaskPrize,
      @NonNull ImageView guardTaskStatus) {
    this.root = rootView;
    this.guardTaskName = guardTaskName;
    this.guardTaskPrize = guardTaskPrize;
    this.guardTaskStatus = guardTaskStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpGuardTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpGuardTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root rather than the
    // parent, and that root is what bind needs. parent only supplies layout params here. A true
    // attachToParent requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.ivp_guard_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpGuardTaskItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the child that was
    // absent.
    int id;
    missingId: {
      id = R.id.guard_task_name;
      TextView guardTaskName = ViewBindings.findChildViewById(rootView, id);
      if (guardTaskName == null) {
        break missingId;
      }

      id = R.id.guard_task_prize;
      TextView guardTaskPrize = ViewBindings.findChildViewById(rootView, id);
      if (guardTaskPrize == null) {
        break missingId;
      }

      id = R.id.guard_task_status;
      ImageView guardTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (guardTaskStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout.
      return new IvpGuardTaskItemBinding((RelativeLayout) rootView, guardTaskName, guardTaskPrize,
          guardTaskStatus);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
