/*
 * Binds the phone login layout: a ConstraintLayout root with phone and code entry sections, each a
 * carbon.widget ConstraintLayout with a title and an EditText, plus a code status TextView and a
 * toolbar. inflate builds activity_phone_login detached, adds it to the parent when asked, and
 * passes the root to bind. bind resolves eight children by id, code views first, then phone views,
 * then the toolbar, and returns the binding only if every lookup succeeds.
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

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText codeEditor;

  /**
   * carbon.widget ConstraintLayout, like phoneNumLayout, while the root is the androidx
   * ConstraintLayout.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout codeLayout;

  /**
   * Typed as TextView, so callers can set its text without a cast.
   */
  @NonNull
  public final TextView codeStatus;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final EditText phoneEditor;

  @NonNull
  public final carbon.widget.ConstraintLayout phoneNumLayout;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow field order; swapping two views of the same type, such as codeTitle and
   * phoneTitle, still compiles but binds them to the wrong fields.
   */
  public ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeEditor, @NonNull carbon.widget.ConstraintLayout codeLayout,
      @NonNull TextView codeStatus, @NonNull TextView codeTitle, @NonNull EditText phoneEditor,
      @NonNull carbon.widget.ConstraintLayout phoneNumLayout, @NonNull TextView phoneTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.codeEditor = codeEditor;
    this.codeLayout = codeLayout;
    this.codeStatus = codeStatus;
    this.codeTitle = codeTitle;
    this.phoneEditor = phoneEditor;
    this.phoneNumLayout = phoneNumLayout;
    this.phoneTitle = phoneTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, leaving the caller to place the returned root into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its id.
    int id;
    // Lookups follow field order: with code_editor present but code_layout absent, the message
    // names code_layout and no later view is checked.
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

      id = R.id.phone_editor;
      // phoneEditor and codeEditor are both EditText, so a layout that swaps their ids still binds
      // without error.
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

      // The root is cast only here, so a root of another type passes every lookup and then fails
      // with ClassCastException.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, codeEditor, codeLayout,
          codeStatus, codeTitle, phoneEditor, phoneNumLayout, phoneTitle, toolbar);
    }
    // getResourceName maps the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
