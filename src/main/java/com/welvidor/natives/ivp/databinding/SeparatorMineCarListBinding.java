/*
 * Wraps the separator_mine_car_list layout, a ConstraintLayout root holding one TextView exposed
 * as carCategory. Both inflate overloads build the view through the LayoutInflater and pass it to
 * bind, which finds carCategory below the root. If that child is missing, bind throws a
 * NullPointerException naming the absent ID rather than returning a binding with a null field.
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

public final class SeparatorMineCarListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView carCategory;

  public SeparatorMineCarListBinding(@NonNull ConstraintLayout root,
      @NonNull TextView carCategory) {
    this.root = root;
    this.carCategory = carCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeparatorMineCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorMineCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it provide layout params. Attaching happens
    // through addView only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.separator_mine_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorMineCarListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.car_category;
      TextView carCategory = ViewBindings.findChildViewById(rootView, id);
      if (carCategory == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new SeparatorMineCarListBinding((ConstraintLayout) rootView, carCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
