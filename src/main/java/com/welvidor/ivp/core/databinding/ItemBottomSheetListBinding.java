/*
 * Binds the item_bottom_sheet_list layout: a RelativeLayout root holding one required title
 * TextView. inflate always defers to bind, which looks the title up by ID below the root and
 * throws if it is absent, so a binding never exists with a missing view.
 */
package com.welvidor.ivp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvidor.ivp.core.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBottomSheetListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomDialogListItemTitle;

  private ItemBottomSheetListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomDialogListItemTitle) {
    this.rootView = rootView;
    this.bottomDialogListItemTitle = bottomDialogListItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only exit for a missing view: break skips the constructor call and
    // lands on the throw, with id still holding the ID that was not found.
    missingId: {
      id = R.id.bottom_dialog_list_item_title;
      TextView bottomDialogListItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogListItemTitle == null) {
        break missingId;
      }

      return new ItemBottomSheetListBinding((RelativeLayout) rootView, bottomDialogListItemTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception text names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
