/*
 * Binds the views of the dialog_love layout to typed final fields, so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by id, wraps the layout_love_pay subtree in its own
 * LayoutGuardLovePayBinding, and calls the constructor only after every lookup succeeds. getRoot
 * returns the outer ConstraintLayout. If a child is absent, bind throws an exception naming the
 * first missing id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.sdk.R;

/**
 * bind never builds an instance with a null field, because it calls the constructor only after
 * every lookup has returned a view.
 */
public final class DialogLoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is the imported carbon.widget.ImageView, which is why the platform ImageView field
   * below is written with its full package name.
   */
  @NonNull
  public final ImageView boundary;

  @NonNull
  public final ConstraintLayout clLoveHostInfo;

  @NonNull
  public final ConstraintLayout clLovePrivilege;

  @NonNull
  public final android.widget.ImageView ivLoveHostAvatar;

  /**
   * Holds a binding for the included layout rather than its root View, so that layout's own views
   * are reached through this object.
   */
  @NonNull
  public final LayoutGuardLovePayBinding layoutLovePay;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvLoveHostGroup;

  @NonNull
  public final TextView tvLoveHostNick;

  @NonNull
  public final TextView tvLoveMore;

  @NonNull
  public final TextView tvLovePrivilegeIcon;

  @NonNull
  public final TextView tvLovePrivilegeList;

  @NonNull
  public final TextView tvLovePrivilegeProp;

  @NonNull
  public final TextView tvLovePrivilegeRank;

  /**
   * Parameters are positional and many share the TextView type, so reordering them still compiles
   * but assigns views to the wrong fields.
   */
  public DialogLoveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView boundary,
      @NonNull ConstraintLayout clLoveHostInfo, @NonNull ConstraintLayout clLovePrivilege,
      @NonNull android.widget.ImageView ivLoveHostAvatar, @NonNull LayoutGuardLovePayBinding layoutLovePay,
      @NonNull ProgressBar loadingProgress, @NonNull TextView tvLoveHostGroup,
      @NonNull TextView tvLoveHostNick, @NonNull TextView tvLoveMore,
      @NonNull TextView tvLovePrivilegeIcon, @NonNull TextView tvLovePrivilegeList,
      @NonNull TextView tvLovePrivilegeProp, @NonNull TextView tvLovePrivilegeRank) {
    this.rootView = rootView;
    this.boundary = boundary;
    this.clLoveHostInfo = clLoveHostInfo;
    this.clLovePrivilege = clLovePrivilege;
    this.ivLoveHostAvatar = ivLoveHostAvatar;
    this.layoutLovePay = layoutLovePay;
    this.loadingProgress = loadingProgress;
    this.tvLoveHostGroup = tvLoveHostGroup;
    this.tvLoveHostNick = tvLoveHostNick;
    this.tvLoveMore = tvLoveMore;
    this.tvLovePrivilegeIcon = tvLovePrivilegeIcon;
    this.tvLovePrivilegeList = tvLovePrivilegeList;
    this.tvLovePrivilegeProp = tvLovePrivilegeProp;
    this.tvLovePrivilegeRank = tvLovePrivilegeRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no parent from which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, because inflating with true returns the parent instead of
    // the new root. The parent is used here only to build layout params, and attachment is done by
    // hand below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_love, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the first view
    // not found, checked in this fixed order.
    missingId: {
      id = R.id.boundary;
      // findChildViewById searches beneath the root, not the root itself. Its result is cast to
      // the declared local type, so a view of another class with this id raises
      // ClassCastException.
      ImageView boundary = ViewBindings.findChildViewById(rootView, id);
      if (boundary == null) {
        break missingId;
      }

      id = R.id.cl_love_host_info;
      ConstraintLayout clLoveHostInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLoveHostInfo == null) {
        break missingId;
      }

      id = R.id.cl_love_privilege;
      ConstraintLayout clLovePrivilege = ViewBindings.findChildViewById(rootView, id);
      if (clLovePrivilege == null) {
        break missingId;
      }

      id = R.id.iv_love_host_avatar;
      android.widget.ImageView ivLoveHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveHostAvatar == null) {
        break missingId;
      }

      id = R.id.layout_love_pay;
      View layoutLovePay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLovePay == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so any exception from
      // LayoutGuardLovePayBinding.bind comes out before the later ids are checked.
      LayoutGuardLovePayBinding binding_layoutLovePay = LayoutGuardLovePayBinding.bind(layoutLovePay);

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_love_host_group;
      TextView tvLoveHostGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveHostGroup == null) {
        break missingId;
      }

      id = R.id.tv_love_host_nick;
      TextView tvLoveHostNick = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveHostNick == null) {
        break missingId;
      }

      id = R.id.tv_love_more;
      TextView tvLoveMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveMore == null) {
        break missingId;
      }

      id = R.id.tv_love_privilege_icon;
      TextView tvLovePrivilegeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvLovePrivilegeIcon == null) {
        break missingId;
      }

      id = R.id.tv_love_privilege_list;
      TextView tvLovePrivilegeList = ViewBindings.findChildViewById(rootView, id);
      if (tvLovePrivilegeList == null) {
        break missingId;
      }

      id = R.id.tv_love_privilege_prop;
      TextView tvLovePrivilegeProp = ViewBindings.findChildViewById(rootView, id);
      if (tvLovePrivilegeProp == null) {
        break missingId;
      }

      id = R.id.tv_love_privilege_rank;
      TextView tvLovePrivilegeRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLovePrivilegeRank == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException even though every lookup succeeded.
      return new DialogLoveBinding((ConstraintLayout) rootView, boundary, clLoveHostInfo,
          clLovePrivilege, ivLoveHostAvatar, binding_layoutLovePay, loadingProgress, tvLoveHostGroup,
          tvLoveHostNick, tvLoveMore, tvLovePrivilegeIcon, tvLovePrivilegeList, tvLovePrivilegeProp,
          tvLovePrivilegeRank);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
