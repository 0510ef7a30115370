/*
 * Wraps the fragment_invisible_card layout: a ConstraintLayout root with a buy button, an image
 * view and two text views. Both inflate overloads end in bind, which searches for the four
 * children in a fixed order and stops at the first that is missing. Only a complete set produces a
 * binding. Otherwise the id of the missing view is turned into its resource name and thrown in a
 * NullPointerException.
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

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

public final class FragmentInvisibleCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buy;

  @NonNull
  public final ImageView invisibleCard;

  @NonNull
  public final TextView privilege;

  @NonNull
  public final TextView privilegeTitle;

  /**
   * Fields are final and set once here, so a binding always refers to the views it was built with.
   */
  public FragmentInvisibleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buy, @NonNull ImageView invisibleCard,
      @NonNull TextView privilege, @NonNull TextView privilegeTitle) {
    this.rootView = rootView;
    this.buy = buy;
    this.invisibleCard = invisibleCard;
    this.privilege = privilege;
    this.privilegeTitle = privilegeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvisibleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvisibleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not the parent, and bind
    // sees the layout's own root.
    View root = inflater.inflate(R.layout.fragment_invisible_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvisibleCardBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed check share one error path. Because id is reassigned before each
    // lookup, a missing privilege view reports privilege even if privilege_title is also absent.
    missingId: {
      id = R.id.buy;
      MaterialButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.invisible_card;
      ImageView invisibleCard = ViewBindings.findChildViewById(rootView, id);
      if (invisibleCard == null) {
        break missingId;
      }

      id = R.id.privilege;
      TextView privilege = ViewBindings.findChildViewById(rootView, id);
      if (privilege == null) {
        break missingId;
      }

      id = R.id.privilege_title;
      TextView privilegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (privilegeTitle == null) {
        break missingId;
      }

      return new FragmentInvisibleCardBinding((ConstraintLayout) rootView, buy, invisibleCard,
          privilege, privilegeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
