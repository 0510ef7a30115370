/*
 * Binds the retrieve-password screen layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds each required child by id and passes them
 * all, with the root, to the constructor. Every field then points into that one tree, so the
 * binding is only as current as the tree it was built from. A required child that is absent stops
 * binding with an exception naming its resource id, so no field is ever left null.
 */
package com.welvidor.ivp.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.ivp.login.R;

/**
 * Holds the root plus eleven child views; all are final, so a binding never switches to another
 * tree after construction.
 */
public final class ActivityRetrievePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText codeEditor;

  /**
   * The three input rows use carbon's ConstraintLayout, a different class from the androidx one
   * the root uses; the fully qualified name keeps the two apart in this file.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout codeLayout;

  @NonNull
  public final TextView codeStatus;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final EditText newPasswordEditor;

  @NonNull
  public final carbon.widget.ConstraintLayout newPasswordLayout;

  @NonNull
  public final TextView newPasswordTitle;

  @NonNull
  public final EditText phoneEditor;

  @NonNull
  public final carbon.widget.ConstraintLayout phoneNumLayout;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final Toolbar toolbar;

  public ActivityRetrievePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeEditor, @NonNull carbon.widget.ConstraintLayout codeLayout,
      @NonNull TextView codeStatus, @NonNull TextView codeTitle,
      @NonNull EditText newPasswordEditor, @NonNull carbon.widget.ConstraintLayout newPasswordLayout,
      @NonNull TextView newPasswordTitle, @NonNull EditText phoneEditor,
      @NonNull carbon.widget.ConstraintLayout phoneNumLayout, @NonNull TextView phoneTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.codeEditor = codeEditor;
    this.codeLayout = codeLayout;
    this.codeStatus = codeStatus;
    this.codeTitle = codeTitle;
    this.newPasswordEditor = newPasswordEditor;
    this.newPasswordLayout = newPasswordLayout;
    this.newPasswordTitle = newPasswordTitle;
    this.phoneEditor = phoneEditor;
    this.phoneNumLayout = phoneNumLayout;
    this.phoneTitle = phoneTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, typed as the androidx ConstraintLayout so
    // callers get the concrete type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent still supplies
    // layout params for the root, and attaching happens separately below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_retrieve_password, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id for the error.
    int id;
    // Example: if code_editor is found but code_layout is not, the break happens right after id
    // was set to R.id.code_layout, so that is the id reported. The checks run in field order and
    // stop at the first gap, so later missing views are not reported.
    missingId: {
      id = R.id.code_editor;
      EditText codeEditor = ViewBindings.findChildViewById(rootView, id);
      if (codeEditor == null) {
        break missingId;
      }

      id = R.id.code_layout;
      carbon.widget.ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.code_status;
      TextView codeStatus = ViewBindings.findChildViewById(rootView, id);
      if (codeStatus == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.new_password_editor;
      EditText newPasswordEditor = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditor == null) {
        break missingId;
      }

      id = R.id.new_password_layout;
      carbon.widget.ConstraintLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.new_password_title;
      TextView newPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTitle == null) {
        break missingId;
      }

      id = R.id.phone_editor;
      EditText phoneEditor = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditor == null) {
        break missingId;
      }

      id = R.id.phone_num_layout;
      carbon.widget.ConstraintLayout phoneNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumLayout == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the inflated root to be
      // an androidx ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityRetrievePasswordBinding((ConstraintLayout) rootView, codeEditor,
          codeLayout, codeStatus, codeTitle, newPasswordEditor, newPasswordLayout,
          newPasswordTitle, phoneEditor, phoneNumLayout, phoneTitle, toolbar);
    }
    // Reached only through a break. getResourceName turns the int id into its readable
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
