/*
 * Binds the ivp_common_custom_alertdialog layout and exposes its seven required child views as
 * typed fields. These are two MaterialButtons, a title and a message TextView, a
 * MaxHeightScrollView for content, an androidx ConstraintLayout for the buttons and a carbon
 * ConstraintLayout. Both inflate overloads funnel into bind. bind resolves every child by ID in a
 * fixed order and either returns a complete binding or throws naming the first ID it could not
 * find.
 */
package com.welvidor.ivp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welvidor.ivp.core.R;
import com.welvidor.ivp.core.widget.MaxHeightScrollView;

import androidx.viewbinding.ViewBindings;

public final class IvpCommonCustomAlertdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNegativeButton;

  @NonNull
  public final MaterialButton btnPositiveButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final MaxHeightScrollView contentLayout;

  /**
   * Typed with the carbon library's ConstraintLayout, distinct from the androidx ConstraintLayout
   * used for buttonLayout, so code using this field gets the carbon type's API.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout llCustomDialog;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private IvpCommonCustomAlertdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNegativeButton, @NonNull MaterialButton btnPositiveButton,
      @NonNull ConstraintLayout buttonLayout, @NonNull MaxHeightScrollView contentLayout,
      @NonNull carbon.widget.ConstraintLayout llCustomDialog, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegativeButton = btnNegativeButton;
    this.btnPositiveButton = btnPositiveButton;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.llCustomDialog = llCustomDialog;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonCustomAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonCustomAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added by hand when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ivp_common_custom_alertdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonCustomAlertdialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and identifies
    // which lookup failed.
    int id;
    missingId: {
      // Each step sets id before searching. A failure at the third lookup, for example, leaves id
      // equal to R.id.button_layout, so the message names that view rather than an earlier one.
      id = R.id.btn_negativeButton;
      MaterialButton btnNegativeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNegativeButton == null) {
        break missingId;
      }

      id = R.id.btn_positiveButton;
      MaterialButton btnPositiveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPositiveButton == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // The cast assumes the view with this ID is a MaxHeightScrollView. A different type in the
      // layout raises ClassCastException rather than the missing-view error.
      MaxHeightScrollView contentLayout = (MaxHeightScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_custom_dialog;
      carbon.widget.ConstraintLayout llCustomDialog =
          (carbon.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCustomDialog == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root itself is cast to RelativeLayout.
      return new IvpCommonCustomAlertdialogBinding((RelativeLayout) rootView, btnNegativeButton,
          btnPositiveButton, buttonLayout, contentLayout, llCustomDialog, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
