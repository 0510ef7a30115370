/*
 * Binds the fragment_contact layout, which holds a back button, a tab container with a TabLayout,
 * and a ViewPager, to typed final fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds each child by ID in turn and builds the binding only when all four are
 * present. getRoot returns the root ConstraintLayout.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.rongim.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactBack;

  /**
   * A ConstraintLayout child that is looked up by ID, not the root, so it is a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout contactTabContainer;

  @NonNull
  public final TabLayout contactTabLayout;

  /**
   * This is the androidx ViewPager, not ViewPager2, so code that drives the pager must use the
   * ViewPager adapter API.
   */
  @NonNull
  public final ViewPager contactViewPager;

  public FragmentContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contactBack,
      @NonNull ConstraintLayout contactTabContainer, @NonNull TabLayout contactTabLayout,
      @NonNull ViewPager contactViewPager) {
    this.rootView = rootView;
    this.contactBack = contactBack;
    this.contactTabContainer = contactTabContainer;
    this.contactTabLayout = contactTabLayout;
    this.contactViewPager = contactViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so parent gives layout parameters even when
    // it is not attached to; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Lookups go from contact_back to contact_view_pager, and the first one that returns null
    // breaks to the throw with id still set to it.
    missingId: {
      id = R.id.contact_back;
      ImageView contactBack = ViewBindings.findChildViewById(rootView, id);
      if (contactBack == null) {
        break missingId;
      }

      id = R.id.contact_tab_container;
      ConstraintLayout contactTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactTabContainer == null) {
        break missingId;
      }

      id = R.id.contact_tab_layout;
      TabLayout contactTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactTabLayout == null) {
        break missingId;
      }

      id = R.id.contact_view_pager;
      ViewPager contactViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contactViewPager == null) {
        break missingId;
      }

      return new FragmentContactBinding((ConstraintLayout) rootView, contactBack,
          contactTabContainer, contactTabLayout, contactViewPager);
    }
    // The numeric id becomes its full resource name, for example one ending in
    // id/contact_tab_layout when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
