/*
 * Binds the views of the dialog_vip_detail layout to typed public fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up the close icon, detail layout, detail list and name text by id
 * and builds the holder from them. A holder is returned only when all four views were found;
 * otherwise bind throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class DialogCyteTroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final carbon.widget.ConstraintLayout detailLayout;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final TextView name;

  public DialogCyteTroBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull carbon.widget.ConstraintLayout detailLayout, @NonNull RecyclerView detailList,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.close = close;
    this.detailLayout = detailLayout;
    this.detailList = detailList;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCyteTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCyteTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Passing false stops the inflater
    // from attaching it, so attaching happens once, below, and only on request.
    View root = inflater.inflate(R.layout.dialog_vip_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCyteTroBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view id that is reported as missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      carbon.widget.ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detail_list;
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast fails after every lookup has
      // passed.
      return new DialogCyteTroBinding((ConstraintLayout) rootView, close, detailLayout,
          detailList, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
