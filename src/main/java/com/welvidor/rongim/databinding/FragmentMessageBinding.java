/*
 * Gives typed access to the fragment_message layout: a ViewPager2, a TabLayout, two image buttons,
 * a carbon FrameLayout and a title ConstraintLayout, all under a ConstraintLayout root. Either
 * inflate creates the layout and forwards its root to bind, or the caller passes an existing root
 * to bind directly. bind looks up each required view in turn, throws a NullPointerException naming
 * the first absent one, and otherwise hands every view to the constructor, which stores them in
 * final fields.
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
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.rongim.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.contact.
   */
  @NonNull
  public final ImageView contactButton;

  @NonNull
  public final ViewPager2 messagePager;

  /**
   * Carbon's FrameLayout, found under R.id.publish_post; it is the only field here that is not a
   * platform or AndroidX view type.
   */
  @NonNull
  public final FrameLayout publishPostLayout;

  /**
   * Found under R.id.rank_for_host.
   */
  @NonNull
  public final ImageView rankForHostButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  public FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactButton, @NonNull ViewPager2 messagePager,
      @NonNull FrameLayout publishPostLayout, @NonNull ImageView rankForHostButton,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.messagePager = messagePager;
    this.publishPostLayout = publishPostLayout;
    this.rankForHostButton = rankForHostButton;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores its id before the search and breaks out on null, so after the block id
    // names the first view that was not found, and the checks stop there.
    missingId: {
      id = R.id.contact;
      ImageView contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.message_pager;
      ViewPager2 messagePager = ViewBindings.findChildViewById(rootView, id);
      if (messagePager == null) {
        break missingId;
      }

      id = R.id.publish_post;
      FrameLayout publishPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishPostLayout == null) {
        break missingId;
      }

      id = R.id.rank_for_host;
      ImageView rankForHostButton = ViewBindings.findChildViewById(rootView, id);
      if (rankForHostButton == null) {
        break missingId;
      }

      // The id is tabLayout in camel case, unlike the snake_case ids around it.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new FragmentMessageBinding((ConstraintLayout) rootView, contactButton, messagePager,
          publishPostLayout, rankForHostButton, tabLayout, titleLayout);
    }
    // Turns the numeric id into its package:type/entry name so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
