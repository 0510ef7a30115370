/*
 * Wraps an inflated dialog_norsatia_lost layout. inflate builds the view tree and hands it to
 * bind. bind looks up the hint button and the hint text, then returns them with the LinearLayout
 * root, or throws naming the first id it could not find.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Holds the views of dialog_norsatia_lost. Both child fields are found in bind, so neither is null
 * after construction.
 */
public final class DialogNorsatiaLostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton btnNorsatiaHint;

  @NonNull
  public final TextView tvNorsatiaHint;

  public DialogNorsatiaLostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnNorsatiaHint, @NonNull TextView tvNorsatiaHint) {
    this.root = rootView;
    this.btnNorsatiaHint = btnNorsatiaHint;
    this.tvNorsatiaHint = tvNorsatiaHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent, so the inflater has no container to resolve the root's layout_
   * attributes against, and nothing is attached.
   */
  @NonNull
  public static DialogNorsatiaLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNorsatiaLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added by
    // addView, which needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_norsatia_lost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNorsatiaLostBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in order and leave the labeled block at the first null, so id then names the
    // missing view; if both views are absent, only btn_norsatia_hint is reported.
    missingId: {
      id = R.id.btn_norsatia_hint;
      ImageButton btnNorsatiaHint = ViewBindings.findChildViewById(rootView, id);
      if (btnNorsatiaHint == null) {
        break missingId;
      }

      id = R.id.tv_norsatia_hint;
      TextView tvNorsatiaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNorsatiaHint == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; a root of any other view type throws
      // ClassCastException here even after both children were found.
      return new DialogNorsatiaLostBinding((LinearLayout) rootView, btnNorsatiaHint, tvNorsatiaHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
