/*
 * Binds the layout_decoration_entry layout: a ConstraintLayout root holding one required TextView.
 * inflate builds the tree from the layout, optionally adds it to a parent, and passes the root to
 * bind. bind finds the TextView by id and throws a NullPointerException naming entry_text if it is
 * absent.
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

public final class LayoutDecorationEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView entryText;

  public LayoutDecorationEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView entryText) {
    this.root = rootView;
    this.entryText = entryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDecorationEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDecorationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only resolves layout params; attaching is done by hand so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.layout_decoration_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDecorationEntryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Only one lookup, so on failure id holds entry_text's value and the message names it.
    missingId: {
      id = R.id.entry_text;
      TextView entryText = ViewBindings.findChildViewById(rootView, id);
      if (entryText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not an androidx ConstraintLayout.
      return new LayoutDecorationEntryBinding((ConstraintLayout) rootView, entryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
