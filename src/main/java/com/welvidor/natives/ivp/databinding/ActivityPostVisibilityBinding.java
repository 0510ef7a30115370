/*
 * Binds the activity_post_visibility layout to typed fields. Each inflate overload builds the view
 * tree from the layout resource and hands it to bind. bind looks up 21 child views by id, and the
 * constructor stores them with the root ConstraintLayout. Every path that builds a binding goes
 * through bind, so a returned instance always has all of its views. If any required id is absent,
 * bind throws instead of returning a partial binding.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.welvidor.natives.ivp.R;

/**
 * Holds one final reference per looked-up view. A binding stays tied to the tree it was built
 * from, and inflating the layout again needs a new binding.
 */
public final class ActivityPostVisibilityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.done in bind, so this field name does not match its id; renaming either side
   * means changing bind too.
   */
  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextView friendDesc;

  @NonNull
  public final ConstraintLayout friendLayout;

  @NonNull
  public final TextView friendTitle;

  @NonNull
  public final TextView invisibleDesc;

  @NonNull
  public final ConstraintLayout invisibleLayout;

  @NonNull
  public final ImageView invisibleNav;

  @NonNull
  public final TextView invisibleTitle;

  @NonNull
  public final TextView publicDesc;

  @NonNull
  public final ConstraintLayout publicLayout;

  @NonNull
  public final TextView publicTitle;

  @NonNull
  public final RadioButton rbFriend;

  @NonNull
  public final RadioButton rbInvisible;

  @NonNull
  public final RadioButton rbPublic;

  /**
   * This is the only radio button typed as MaterialRadioButton. If the view under rb_visible is a
   * plain RadioButton, the typed assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final MaterialRadioButton rbVisible;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as carbon.widget.LinearLayout rather than the Android one, so the view under
   * visibility_group must be that class or a subclass.
   */
  @NonNull
  public final LinearLayout visibilityGroup;

  @NonNull
  public final TextView visibleDesc;

  @NonNull
  public final ConstraintLayout visibleLayout;

  @NonNull
  public final ImageView visibleNav;

  @NonNull
  public final TextView visibleTitle;

  /**
   * Stores the given views without checking them. bind is what guarantees each one is non-null, so
   * a direct caller must give the same guarantee.
   */
  public ActivityPostVisibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull TextView friendDesc,
      @NonNull ConstraintLayout friendLayout, @NonNull TextView friendTitle,
      @NonNull TextView invisibleDesc, @NonNull ConstraintLayout invisibleLayout,
      @NonNull ImageView invisibleNav, @NonNull TextView invisibleTitle,
      @NonNull TextView publicDesc, @NonNull ConstraintLayout publicLayout,
      @NonNull TextView publicTitle, @NonNull RadioButton rbFriend,
      @NonNull RadioButton rbInvisible, @NonNull RadioButton rbPublic,
      @NonNull MaterialRadioButton rbVisible, @NonNull Toolbar toolbar,
      @NonNull LinearLayout visibilityGroup, @NonNull TextView visibleDesc,
      @NonNull ConstraintLayout visibleLayout, @NonNull ImageView visibleNav,
      @NonNull TextView visibleTitle) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.friendDesc = friendDesc;
    this.friendLayout = friendLayout;
    this.friendTitle = friendTitle;
    this.invisibleDesc = invisibleDesc;
    this.invisibleLayout = invisibleLayout;
    this.invisibleNav = invisibleNav;
    this.invisibleTitle = invisibleTitle;
    this.publicDesc = publicDesc;
    this.publicLayout = publicLayout;
    this.publicTitle = publicTitle;
    this.rbFriend = rbFriend;
    this.rbInvisible = rbInvisible;
    this.rbPublic = rbPublic;
    this.rbVisible = rbVisible;
    this.toolbar = toolbar;
    this.visibilityGroup = visibilityGroup;
    this.visibleDesc = visibleDesc;
    this.visibleLayout = visibleLayout;
    this.visibleNav = visibleNav;
    this.visibleTitle = visibleTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the top of the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityPostVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false, so the parent only supplies layout
    // params. Attaching is done separately below, which makes the returned root the inflated view
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_post_visibility, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree. rootView must be a ConstraintLayout because it is cast at
   * the end, and each child must match the declared type of its field.
   */
  @NonNull
  public static ActivityPostVisibilityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Any failed lookup uses break to skip the return, leaving id set to the id that failed.
    // Example: if done is found but friend_desc is not, id is R.id.friend_desc when the block
    // exits. Only that id is reported, even if later views are also missing.
    missingId: {
      id = R.id.done;
      // The generic result is cast to the variable's type, so a view of the wrong class throws
      // ClassCastException here before the null check.
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.friend_desc;
      TextView friendDesc = ViewBindings.findChildViewById(rootView, id);
      if (friendDesc == null) {
        break missingId;
      }

      id = R.id.friend_layout;
      ConstraintLayout friendLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendLayout == null) {
        break missingId;
      }

      id = R.id.friend_title;
      TextView friendTitle = ViewBindings.findChildViewById(rootView, id);
      if (friendTitle == null) {
        break missingId;
      }

      id = R.id.invisible_desc;
      TextView invisibleDesc = ViewBindings.findChildViewById(rootView, id);
      if (invisibleDesc == null) {
        break missingId;
      }

      id = R.id.invisible_layout;
      ConstraintLayout invisibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (invisibleLayout == null) {
        break missingId;
      }

      id = R.id.invisible_nav;
      ImageView invisibleNav = ViewBindings.findChildViewById(rootView, id);
      if (invisibleNav == null) {
        break missingId;
      }

      id = R.id.invisible_title;
      TextView invisibleTitle = ViewBindings.findChildViewById(rootView, id);
      if (invisibleTitle == null) {
        break missingId;
      }

      id = R.id.public_desc;
      TextView publicDesc = ViewBindings.findChildViewById(rootView, id);
      if (publicDesc == null) {
        break missingId;
      }

      id = R.id.public_layout;
      ConstraintLayout publicLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicLayout == null) {
        break missingId;
      }

      id = R.id.public_title;
      TextView publicTitle = ViewBindings.findChildViewById(rootView, id);
      if (publicTitle == null) {
        break missingId;
      }

      id = R.id.rb_friend;
      RadioButton rbFriend = ViewBindings.findChildViewById(rootView, id);
      if (rbFriend == null) {
        break missingId;
      }

      id = R.id.rb_invisible;
      RadioButton rbInvisible = ViewBindings.findChildViewById(rootView, id);
      if (rbInvisible == null) {
        break missingId;
      }

      id = R.id.rb_public;
      RadioButton rbPublic = ViewBindings.findChildViewById(rootView, id);
      if (rbPublic == null) {
        break missingId;
      }

      id = R.id.rb_visible;
      MaterialRadioButton rbVisible = ViewBindings.findChildViewById(rootView, id);
      if (rbVisible == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.visibility_group;
      LinearLayout visibilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (visibilityGroup == null) {
        break missingId;
      }

      id = R.id.visible_desc;
      TextView visibleDesc = ViewBindings.findChildViewById(rootView, id);
      if (visibleDesc == null) {
        break missingId;
      }

      id = R.id.visible_layout;
      ConstraintLayout visibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (visibleLayout == null) {
        break missingId;
      }

      id = R.id.visible_nav;
      ImageView visibleNav = ViewBindings.findChildViewById(rootView, id);
      if (visibleNav == null) {
        break missingId;
      }

      id = R.id.visible_title;
      TextView visibleTitle = ViewBindings.findChildViewById(rootView, id);
      if (visibleTitle == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. Arguments must follow the constructor's
      // parameter order, and many share the TextView or ConstraintLayout type, so swapping two of
      // them would still compile.
      return new ActivityPostVisibilityBinding((ConstraintLayout) rootView, doneButton, friendDesc,
          friendLayout, friendTitle, invisibleDesc, invisibleLayout, invisibleNav, invisibleTitle,
          publicDesc, publicLayout, publicTitle, rbFriend, rbInvisible, rbPublic, rbVisible, toolbar,
          visibilityGroup, visibleDesc, visibleLayout, visibleNav, visibleTitle);
    }
    // getResourceName returns the full package:type/entry name of the failed id, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, the same type callers would catch for
    // other null failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
