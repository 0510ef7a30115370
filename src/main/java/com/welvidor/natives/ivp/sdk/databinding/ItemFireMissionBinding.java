/*
 * Binds item_fire_mission, whose root is the carbon.widget ConstraintLayout, to a MaterialButton
 * and three TextViews. bind looks up mission_action, mission_detail, mission_title and wood_number
 * in that order. It returns the binding or throws with the resource name of the lookup that
 * failed.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class ItemFireMissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from id mission_action; detail and title likewise come from mission_detail and
   * mission_title.
   */
  @NonNull
  public final MaterialButton action;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView title;

  /**
   * Bound from id wood_number, the only one of the four ids without the mission_ prefix.
   */
  @NonNull
  public final TextView woodNumber;

  public ItemFireMissionBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton action,
      @NonNull TextView detail, @NonNull TextView title, @NonNull TextView woodNumber) {
    this.root = root;
    this.action = action;
    this.detail = detail;
    this.title = title;
    this.woodNumber = woodNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFireMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFireMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind, and attachToParent true with a
    // null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_fire_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFireMissionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first one missing.
    int id;
    // Example: if mission_title is absent, the first two lookups succeed, id is R.id.mission_title
    // when the break happens, and wood_number is never searched.
    missingId: {
      id = R.id.mission_action;
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.mission_detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.mission_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wood_number;
      TextView woodNumber = ViewBindings.findChildViewById(rootView, id);
      if (woodNumber == null) {
        break missingId;
      }

      // The cast expects the carbon.widget ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ItemFireMissionBinding((ConstraintLayout) rootView, action, detail, title,
          woodNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
