/*
 * Binds the dialog_bottom_runway_text layout, a ConstraintLayout root holding a background image
 * and a text view, to typed fields. inflate creates the layout and hands its root to bind. bind
 * resolves both children by id and fails with a NullPointerException naming whichever one is
 * missing first.
 */
package com.welvidor.natives.ivp.sdk.databinding;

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

import com.welvidor.natives.ivp.sdk.R;

public final class DialogBottomRunwayTextBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView runwayBg;

  @NonNull
  public final TextView runwayText;

  public DialogBottomRunwayTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView runwayBg, @NonNull TextView runwayText) {
    this.rootView = rootView;
    this.runwayBg = runwayBg;
    this.runwayText = runwayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRunwayTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRunwayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root its layout params but returns the
    // layout root itself. The manual addView then needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_bottom_runway_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRunwayTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // runway_bg is checked before runway_text, so with both absent the message names runway_bg.
    // Breaking out of this block skips the return and reaches the throw.
    missingId: {
      id = R.id.runway_bg;
      ImageView runwayBg = ViewBindings.findChildViewById(rootView, id);
      if (runwayBg == null) {
        break missingId;
      }

      id = R.id.runway_text;
      TextView runwayText = ViewBindings.findChildViewById(rootView, id);
      if (runwayText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups succeed. A root of
      // another type fails with ClassCastException.
      return new DialogBottomRunwayTextBinding((ConstraintLayout) rootView, runwayBg, runwayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
