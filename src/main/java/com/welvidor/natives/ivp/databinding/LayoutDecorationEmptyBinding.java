/*
 * Binds the layout_decoration_empty layout: a ConstraintLayout root holding one required TextView.
 * inflate builds the tree from the layout, optionally adds it to a parent, and hands the root to
 * bind. bind finds the TextView by id and throws a NullPointerException naming empty_message if it
 * is absent.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class LayoutDecorationEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView emptyMessage;

  public LayoutDecorationEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyMessage) {
    this.root = rootView;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDecorationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDecorationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves layout params only; the manual addView below keeps the inflated root as
    // the view that bind casts.
    View root = inflater.inflate(R.layout.layout_decoration_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDecorationEmptyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // With a single lookup, id can only hold empty_message's value when the block is left, so that
    // is the only name the error can report.
    missingId: {
      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not an androidx ConstraintLayout.
      return new LayoutDecorationEmptyBinding((ConstraintLayout) rootView, emptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
