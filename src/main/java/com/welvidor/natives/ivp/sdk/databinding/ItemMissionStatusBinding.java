/*
 * Binds the item_mission_status layout: a ConstraintLayout root and three text views found by id.
 * The inflate methods create the tree and hand it to bind, which either returns a binding with
 * every field set or throws a NullPointerException naming the first missing child. The root is
 * exposed twice, as rootView and as rootItemMissionStatus, and both fields hold the same object.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemMissionStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same instance as rootView, because bind takes it from the root cast rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootItemMissionStatus;

  @NonNull
  public final TextView stvItemMissionStatusNum;

  @NonNull
  public final TextView tvItemMissionStatusNotBegin;

  @NonNull
  public final TextView tvItemMissionStatusType;

  public ItemMissionStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootItemMissionStatus, @NonNull TextView stvItemMissionStatusNum,
      @NonNull TextView tvItemMissionStatusNotBegin, @NonNull TextView tvItemMissionStatusType) {
    this.rootView = rootView;
    this.rootItemMissionStatus = rootItemMissionStatus;
    this.stvItemMissionStatusNum = stvItemMissionStatusNum;
    this.tvItemMissionStatusNotBegin = tvItemMissionStatusNotBegin;
    this.tvItemMissionStatusType = tvItemMissionStatusType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemMissionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no layout params from a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false only supplies layout params; attaching happens below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_mission_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done because this view is the root itself, and the child search used below
      // would not find the root by its own id. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is checked.
      ConstraintLayout rootItemMissionStatus = (ConstraintLayout) rootView;

      // Assigned before the lookup so that, after a break, id still names the view that was not
      // found.
      id = R.id.stv_item_mission_status_num;
      TextView stvItemMissionStatusNum = ViewBindings.findChildViewById(rootView, id);
      if (stvItemMissionStatusNum == null) {
        break missingId;
      }

      id = R.id.tv_item_mission_status_not_begin;
      TextView tvItemMissionStatusNotBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMissionStatusNotBegin == null) {
        break missingId;
      }

      id = R.id.tv_item_mission_status_type;
      TextView tvItemMissionStatusType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMissionStatusType == null) {
        break missingId;
      }

      // rootView is cast a second time, so both constructor arguments are the same object.
      return new ItemMissionStatusBinding((ConstraintLayout) rootView, rootItemMissionStatus,
          stvItemMissionStatusNum, tvItemMissionStatusNotBegin, tvItemMissionStatusType);
    }
    // Runs only after a break, with id left on the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
