/*
 * Binds the account login layout to typed final fields, so callers reach each child view without
 * further lookups. inflate builds the view tree from activity_account_login and passes its root to
 * bind. bind looks up sixteen child views by id in field order, then either constructs the binding
 * or throws. getRoot returns the layout's own ConstraintLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.ivp.login.R;

public final class ActivityAccountLoginBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of any other type fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText accountEditor;

  @NonNull
  public final ConstraintLayout accountLayout;

  /**
   * A carbon.widget ImageView, unlike clearAccount, historySwitch and pwdSwitcher, which are
   * android.widget ImageViews; the two types are not interchangeable when code uses these fields.
   */
  @NonNull
  public final ImageView accountLayoutBg;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final android.widget.ImageView clearAccount;

  @NonNull
  public final MaterialButton forgetPassword;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView historyListBg;

  /**
   * Typed as plain View, so bind only requires that the id exists, whatever view class carries it.
   */
  @NonNull
  public final View historyListTopLine;

  @NonNull
  public final android.widget.ImageView historySwitch;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final EditText passwordEditor;

  /**
   * A carbon.widget ConstraintLayout, while accountLayout and the root are the androidx
   * ConstraintLayout.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout passwordLayout;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final android.widget.ImageView pwdSwitcher;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given and checks nothing itself; bind is the path that guarantees each one
   * was found.
   */
  public ActivityAccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountEditor, @NonNull ConstraintLayout accountLayout,
      @NonNull ImageView accountLayoutBg, @NonNull TextView accountTitle,
      @NonNull android.widget.ImageView clearAccount, @NonNull MaterialButton forgetPassword,
      @NonNull RecyclerView historyList, @NonNull ImageView historyListBg,
      @NonNull View historyListTopLine, @NonNull android.widget.ImageView historySwitch,
      @NonNull MaterialButton loginButton, @NonNull EditText passwordEditor,
      @NonNull carbon.widget.ConstraintLayout passwordLayout, @NonNull TextView passwordTitle,
      @NonNull android.widget.ImageView pwdSwitcher, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountEditor = accountEditor;
    this.accountLayout = accountLayout;
    this.accountLayoutBg = accountLayoutBg;
    this.accountTitle = accountTitle;
    this.clearAccount = clearAccount;
    this.forgetPassword = forgetPassword;
    this.historyList = historyList;
    this.historyListBg = historyListBg;
    this.historyListTopLine = historyListTopLine;
    this.historySwitch = historySwitch;
    this.loginButton = loginButton;
    this.passwordEditor = passwordEditor;
    this.passwordLayout = passwordLayout;
    this.passwordTitle = passwordTitle;
    this.pwdSwitcher = pwdSwitcher;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so root layout params from the XML that need a
   * parent are not applied.
   */
  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand afterwards, so bind receives the layout's
    // own root rather than the parent that attaching during inflation would return.
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it is this layout's root with all sixteen
   * ids below it.
   */
  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its id.
    int id;
    // Checks run in field order, so when several views are absent only the first is named: with
    // neither password_editor nor toolbar present, the message names password_editor.
    missingId: {
      id = R.id.account_editor;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches; a view of an unrelated class under the id fails the cast at this assignment.
      EditText accountEditor = ViewBindings.findChildViewById(rootView, id);
      if (accountEditor == null) {
        break missingId;
      }

      id = R.id.account_layout;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.account_layout_bg;
      ImageView accountLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (accountLayoutBg == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.clear_account;
      android.widget.ImageView clearAccount = ViewBindings.findChildViewById(rootView, id);
      if (clearAccount == null) {
        break missingId;
      }

      id = R.id.forget_password;
      MaterialButton forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.history_list_bg;
      ImageView historyListBg = ViewBindings.findChildViewById(rootView, id);
      if (historyListBg == null) {
        break missingId;
      }

      id = R.id.history_list_top_line;
      View historyListTopLine = ViewBindings.findChildViewById(rootView, id);
      if (historyListTopLine == null) {
        break missingId;
      }

      id = R.id.history_switch;
      android.widget.ImageView historySwitch = ViewBindings.findChildViewById(rootView, id);
      if (historySwitch == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_editor;
      EditText passwordEditor = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditor == null) {
        break missingId;
      }

      id = R.id.password_layout;
      carbon.widget.ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.pwd_switcher;
      android.widget.ImageView pwdSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (pwdSwitcher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast happens only here.
      return new ActivityAccountLoginBinding((ConstraintLayout) rootView, accountEditor,
          accountLayout, accountLayoutBg, accountTitle, clearAccount, forgetPassword, historyList,
          historyListBg, historyListTopLine, historySwitch, loginButton, passwordEditor,
          passwordLayout, passwordTitle, pwdSwitcher, toolbar);
    }
    // getResourceName gives the package:type/entry form, so the error names the view, e.g. one
    // ending in id/login_button, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported at inflate or bind time, not on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
