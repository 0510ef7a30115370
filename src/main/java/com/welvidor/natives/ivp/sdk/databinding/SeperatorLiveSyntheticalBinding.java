/*
 * Binds the separator layout, whose ConstraintLayout root holds a single TextView, missionType;
 * inflate builds the tree and bind checks that the text view is present before wrapping both.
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

public final class SeperatorLiveSyntheticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView missionType;

  public SeperatorLiveSyntheticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView missionType) {
    this.root = rootView;
    this.missionType = missionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeperatorLiveSyntheticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeperatorLiveSyntheticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached by addView and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.seperator_live_synthetical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeperatorLiveSyntheticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mission_type;
      // findChildViewById searches the root's children, not the root itself, so mission_type must
      // be on a descendant view.
      TextView missionType = ViewBindings.findChildViewById(rootView, id);
      if (missionType == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new SeperatorLiveSyntheticalBinding((ConstraintLayout) rootView, missionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
