/*
 * Binds the activity_other_login_way layout: an androidx ConstraintLayout root holding two
 * carbon.widget ConstraintLayout panels, a MaterialButton and a toolbar. inflate builds the tree
 * from the layout resource and passes its root to bind. bind resolves the four children by id in
 * field order and either returns the binding or throws with the first absent id's resource name.
 */
package com.welvidor.ivp.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.ivp.login.R;

public final class ActivityOtherLoginWayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both panels use carbon.widget.ConstraintLayout while the root uses the androidx class, so code
   * using these fields works with the carbon type.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout accountLoginLayout;

  @NonNull
  public final carbon.widget.ConstraintLayout qqLoginLayout;

  @NonNull
  public final MaterialButton switchPartition;

  /**
   * The toolbar id also appears in other layouts of this package; each binding looks it up only
   * below its own root.
   */
  @NonNull
  public final Toolbar toolbar;

  public ActivityOtherLoginWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull carbon.widget.ConstraintLayout accountLoginLayout,
      @NonNull carbon.widget.ConstraintLayout qqLoginLayout,
      @NonNull MaterialButton switchPartition, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountLoginLayout = accountLoginLayout;
    this.qqLoginLayout = qqLoginLayout;
    this.switchPartition = switchPartition;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherLoginWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherLoginWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_other_login_way, parent, false);
    // A true attachToParent needs a non-null parent; the root is added after inflation, so bind
    // still receives this layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherLoginWayBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its id.
    int id;
    // Lookups stop at the first null: with qq_login_layout absent, switch_partition and toolbar
    // are never checked.
    missingId: {
      id = R.id.account_login_layout;
      carbon.widget.ConstraintLayout accountLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginLayout == null) {
        break missingId;
      }

      id = R.id.qq_login_layout;
      carbon.widget.ConstraintLayout qqLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqLoginLayout == null) {
        break missingId;
      }

      id = R.id.switch_partition;
      MaterialButton switchPartition = ViewBindings.findChildViewById(rootView, id);
      if (switchPartition == null) {
        break missingId;
      }

      // Last lookup, so an absent toolbar is reported only when the three views before it exist.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a wrong root type shows up as
      // ClassCastException only once all four children were found.
      return new ActivityOtherLoginWayBinding((ConstraintLayout) rootView, accountLoginLayout,
          qqLoginLayout, switchPartition, toolbar);
    }
    // Resolves the failing id to its resource name so the message reads as package:id/name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
