/*
 * Binds the account manager layout, a LinearLayout root holding a nested LinearLayout, a
 * RecyclerView and a toolbar, into one object of typed fields. inflate creates the tree and hands
 * it to bind, which resolves each child by id in order and aborts on the first one absent.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ActivityAccountManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountManagerList;

  @NonNull
  public final RecyclerView accountRecycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters carry the layout id names while the fields use other names, matched by position:
   * llAccountManager goes to accountManagerList and recyclerAccountManager to accountRecycler.
   */
  public ActivityAccountManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAccountManager, @NonNull RecyclerView recyclerAccountManager,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountManagerList = llAccountManager;
    this.accountRecycler = recyclerAccountManager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    // Attaching happens after inflation, so the returned binding's root is the inflated view, not
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_account_manager;
      LinearLayout llAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (llAccountManager == null) {
        break missingId;
      }

      id = R.id.recycler_account_manager;
      RecyclerView recyclerAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAccountManager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAccountManagerBinding((LinearLayout) rootView, llAccountManager,
          recyclerAccountManager, toolbar);
    }
    // Only reached through a break, with id naming the first missing view; getResourceName turns
    // it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
