/*
 * Binds footer_live_mission, a ConstraintLayout holding three TextViews. inflate creates the tree,
 * and bind resolves tip_1, tip_2 and tips in that order, failing with a NullPointerException that
 * names the first missing id.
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

public final class FooterLiveMissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tips;

  public FooterLiveMissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tip1,
      @NonNull TextView tip2, @NonNull TextView tips) {
    this.root = rootView;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FooterLiveMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLiveMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root's layout_ attributes are resolved against it; when parent
    // is null, as in the one-argument overload, they are dropped. Attachment happens only through
    // addView.
    View root = inflater.inflate(R.layout.footer_live_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLiveMissionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The fields tip1 and tip2 come from the ids tip_1 and tip_2. If tip_2 and tips are both
    // missing, the lookup stops at tip_2, and only that name is reported.
    missingId: {
      id = R.id.tip_1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip_2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException,
      // even after every child was found.
      return new FooterLiveMissionBinding((ConstraintLayout) rootView, tip1, tip2, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
