/*
 * Holds typed references to the FrameLayout root and the required child views of the
 * dialog_achievement layout. inflate creates the layout and passes its root to bind. bind resolves
 * the five children by id in a fixed order, throws a NullPointerException naming the first one
 * that is absent, and builds the binding only once all are found.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogAchievementBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAchieveDialog;

  @NonNull
  public final ImageView ivAchieveDialogClose;

  @NonNull
  public final ImageView ivAchieveDialogIcon;

  @NonNull
  public final TextView tvAchieveDialogDesc;

  @NonNull
  public final TextView tvAchieveDialogTitle;

  public DialogAchievementBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clAchieveDialog, @NonNull ImageView ivAchieveDialogClose,
      @NonNull ImageView ivAchieveDialogIcon, @NonNull TextView tvAchieveDialogDesc,
      @NonNull TextView tvAchieveDialogTitle) {
    this.rootView = rootView;
    this.clAchieveDialog = clAchieveDialog;
    this.ivAchieveDialogClose = ivAchieveDialogClose;
    this.ivAchieveDialogIcon = ivAchieveDialogIcon;
    this.tvAchieveDialogDesc = tvAchieveDialogDesc;
    this.tvAchieveDialogTitle = tvAchieveDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets parent provide layout params while
    // the layout root is still returned. The root is added to parent by hand, and a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchievementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block past the return and lands on the throw
    // with id still set. For example, if only iv_achieve_dialog_icon is missing, the two earlier
    // lookups succeed and the message names that icon id.
    missingId: {
      id = R.id.cl_achieve_dialog;
      ConstraintLayout clAchieveDialog = ViewBindings.findChildViewById(rootView, id);
      if (clAchieveDialog == null) {
        break missingId;
      }

      id = R.id.iv_achieve_dialog_close;
      ImageView ivAchieveDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAchieveDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_achieve_dialog_icon;
      ImageView ivAchieveDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAchieveDialogIcon == null) {
        break missingId;
      }

      id = R.id.tv_achieve_dialog_desc;
      TextView tvAchieveDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveDialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_achieve_dialog_title;
      TextView tvAchieveDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveDialogTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type passes every lookup and then fails
      // with ClassCastException instead of the missing-view message.
      return new DialogAchievementBinding((FrameLayout) rootView, clAchieveDialog,
          ivAchieveDialogClose, ivAchieveDialogIcon, tvAchieveDialogDesc, tvAchieveDialogTitle);
    }
    // getResourceName maps the int id back to its package:type/entry name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
