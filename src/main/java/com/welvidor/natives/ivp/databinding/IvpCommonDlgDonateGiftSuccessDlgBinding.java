/*
 * Binds the ivp_common_dlg_donate_gift_success_dlg layout, whose FrameLayout root must contain a
 * Button with ID donate_ok_btn; the binding exposes it as okButton.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonDlgDonateGiftSuccessDlgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button okButton;

  /**
   * The donate_ok_btn view arrives as donateOkBtn and is stored under the field name okButton.
   */
  public IvpCommonDlgDonateGiftSuccessDlgBinding(@NonNull FrameLayout rootView,
      @NonNull Button donateOkBtn) {
    this.rootView = rootView;
    this.okButton = donateOkBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonDlgDonateGiftSuccessDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonDlgDonateGiftSuccessDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the FrameLayout root itself; a parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.ivp_common_dlg_donate_gift_success_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonDlgDonateGiftSuccessDlgBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.donate_ok_btn;
      Button donateOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (donateOkBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise a ClassCastException is
      // thrown here instead of the missing-view exception.
      return new IvpCommonDlgDonateGiftSuccessDlgBinding((FrameLayout) rootView, donateOkBtn);
    }
    // Only reached when donate_ok_btn was not found, so id still holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
