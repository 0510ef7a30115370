/*
 * Binds the item_good_number layout, a carbon ConstraintLayout root with three required text
 * views: format, obtainCondition and recycleCondition. inflate creates the view tree and forwards
 * its root to bind, which resolves the children by id in that order. bind builds the binding once
 * all three are found, and otherwise throws a NullPointerException carrying the resource name of
 * the first missing id.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.R;

public final class ItemGoodNumberBinding implements ViewBinding {
  /**
   * rootView is carbon.widget.ConstraintLayout, not the androidx class, so the cast in bind
   * requires the layout root to be that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView format;

  @NonNull
  public final TextView obtainCondition;

  @NonNull
  public final TextView recycleCondition;

  public ItemGoodNumberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView format,
      @NonNull TextView obtainCondition, @NonNull TextView recycleCondition) {
    this.rootView = rootView;
    this.format = format;
    this.obtainCondition = obtainCondition;
    this.recycleCondition = recycleCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.item_good_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.format;
      TextView format = ViewBindings.findChildViewById(rootView, id);
      if (format == null) {
        break missingId;
      }

      id = R.id.obtain_condition;
      TextView obtainCondition = ViewBindings.findChildViewById(rootView, id);
      if (obtainCondition == null) {
        break missingId;
      }

      id = R.id.recycle_condition;
      TextView recycleCondition = ViewBindings.findChildViewById(rootView, id);
      if (recycleCondition == null) {
        break missingId;
      }

      return new ItemGoodNumberBinding((ConstraintLayout) rootView, format, obtainCondition,
          recycleCondition);
    }
    // getResourceName gives the full package:type/entry name, which makes the message point at the
    // exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
