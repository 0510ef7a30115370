/*
 * Binds the root and four child views of one dialog layout; one of the children is a
 * ConstraintLayout from the carbon.widget package rather than from androidx. inflate creates the
 * tree and delegates to bind, which fetches the children by id in order and throws at the first
 * one that is absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogFireGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed ImageButton, so the close id in this layout must resolve to an ImageButton or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageButton close;

  /**
   * Fully qualified because the simple name ConstraintLayout already refers to the androidx class
   * imported for root; the two are distinct types.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout contentLayout;

  @NonNull
  public final ImageView guideTable;

  @NonNull
  public final TextView guideTop;

  public DialogFireGuideBinding(@NonNull ConstraintLayout root, @NonNull ImageButton close,
      @NonNull carbon.widget.ConstraintLayout contentLayout, @NonNull ImageView guideTable,
      @NonNull TextView guideTop) {
    this.root = root;
    this.close = close;
    this.contentLayout = contentLayout;
    this.guideTable = guideTable;
    this.guideTop = guideTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFireGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_fire_guide, parent, false);
    // Attaching is done separately, and only with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireGuideBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so that the failing id is still known when a break skips the
    // return.
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // The lookup is typed to the carbon class, so an androidx ConstraintLayout under
      // content_layout fails with ClassCastException.
      carbon.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guide_table;
      ImageView guideTable = ViewBindings.findChildViewById(rootView, id);
      if (guideTable == null) {
        break missingId;
      }

      id = R.id.guide_top;
      TextView guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must itself be an androidx
      // ConstraintLayout for the cast to pass.
      return new DialogFireGuideBinding((ConstraintLayout) rootView, close, contentLayout,
          guideTable, guideTop);
    }
    // Turns the id left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
