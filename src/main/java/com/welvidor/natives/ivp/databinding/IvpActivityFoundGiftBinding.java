/*
 * Holds the views of the ivp_activity_found_gift layout: a list, a toolbar, and an included
 * empty-state block exposed as its own nested binding. Inflation always flows into bind, which
 * looks the three children up in order and fails with a message naming the first one it could not
 * find.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpActivityFoundGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding object rather than a View; the view it wraps is the one with id empty.
   */
  @NonNull
  public final IvpFoundGiftEmptyViewBinding empty;

  @NonNull
  public final RecyclerView packageList;

  @NonNull
  public final Toolbar toolbar;

  public IvpActivityFoundGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull IvpFoundGiftEmptyViewBinding empty, @NonNull RecyclerView packageList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.packageList = packageList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpActivityFoundGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpActivityFoundGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though it is not attached here; attaching happens
    // only on request below.
    View root = inflater.inflate(R.layout.ivp_activity_found_gift, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpActivityFoundGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty;
      // Fetched as a plain View because the nested binding, not this class, reads the children
      // inside it.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is built as soon as the view is found, before package_list and toolbar
      // are looked up, so anything it throws comes ahead of their checks.
      IvpFoundGiftEmptyViewBinding binding_empty = IvpFoundGiftEmptyViewBinding.bind(empty);

      id = R.id.package_list;
      RecyclerView packageList = ViewBindings.findChildViewById(rootView, id);
      if (packageList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a root of the wrong class would
      // be.
      return new IvpActivityFoundGiftBinding((ConstraintLayout) rootView, binding_empty, packageList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
