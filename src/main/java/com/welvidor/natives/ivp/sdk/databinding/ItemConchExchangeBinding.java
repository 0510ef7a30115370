/*
 * Gives typed access to the views of the item_conch_exchange layout: a carbon.widget
 * ConstraintLayout root with three android TextViews, one carbon.widget TextView, a MaterialButton
 * and an ImageView. Both inflate overloads lead to bind, which finds each child by id in a fixed
 * order and then either builds the binding or throws with the resource name of the id it could not
 * find. The constructor only stores its arguments and checks nothing, so bind is the path that
 * ensures every field is non-null.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class ItemConchExchangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView addition;

  @NonNull
  public final carbon.widget.TextView additionTitle;

  @NonNull
  public final MaterialButton buy;

  @NonNull
  public final TextView cost;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  public ItemConchExchangeBinding(@NonNull ConstraintLayout root, @NonNull TextView addition,
      @NonNull carbon.widget.TextView additionTitle, @NonNull MaterialButton buy, @NonNull TextView cost,
      @NonNull ImageView icon, @NonNull TextView name) {
    this.root = root;
    this.addition = addition;
    this.additionTitle = additionTitle;
    this.buy = buy;
    this.cost = cost;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemConchExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConchExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the returned view is the layout root
    // that bind expects, while a non-null parent still supplies layout params. Attaching is done
    // by hand below, and a true flag with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_conch_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConchExchangeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first one missing.
    int id;
    // Example: if addition is found but addition_title is not, the break leaves id at
    // R.id.addition_title, and the message ends with that entry's resource name.
    missingId: {
      id = R.id.addition;
      TextView addition = ViewBindings.findChildViewById(rootView, id);
      if (addition == null) {
        break missingId;
      }

      id = R.id.addition_title;
      carbon.widget.TextView additionTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionTitle == null) {
        break missingId;
      }

      id = R.id.buy;
      MaterialButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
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

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not the carbon.widget ConstraintLayout.
      return new ItemConchExchangeBinding((ConstraintLayout) rootView, addition, additionTitle,
          buy, cost, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
