/*
 * Gives typed access to the views of the item_conch_exchange_dialog layout, whose root is an
 * androidx ConstraintLayout holding four TextViews and an ImageView. The inflate overloads end in
 * bind, which checks the five ids in order and either builds the binding or throws, naming the
 * missing resource.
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

public final class ItemConchExchangeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView addition;

  /**
   * Here buy is a plain TextView rather than the MaterialButton used in ItemConchExchangeBinding,
   * so code shared between the two layouts can only treat it as a TextView.
   */
  @NonNull
  public final TextView buy;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  public ItemConchExchangeDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView addition,
      @NonNull TextView buy, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull TextView value) {
    this.root = root;
    this.addition = addition;
    this.buy = buy;
    this.icon = icon;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemConchExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConchExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent. Attaching is
    // done by addView afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_conch_exchange_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConchExchangeDialogBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first one missing.
    int id;
    // Each null lookup breaks past the return. For example, in a layout without value, id is set
    // to R.id.value last, so the exception text ends with that id's name.
    missingId: {
      id = R.id.addition;
      TextView addition = ViewBindings.findChildViewById(rootView, id);
      if (addition == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast expects an androidx ConstraintLayout root; any other root class throws
      // ClassCastException.
      return new ItemConchExchangeDialogBinding((ConstraintLayout) rootView, addition, buy, icon,
          name, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
