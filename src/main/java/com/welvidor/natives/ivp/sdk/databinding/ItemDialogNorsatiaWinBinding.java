/*
 * Wraps item_dialog_norsatia_win. inflate passes the inflated root to bind, which looks up the
 * image and then the text by their ids, then returns a binding or throws with the missing id's
 * resource name.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Holds the image and text of item_dialog_norsatia_win under a LinearLayout root.
 */
public final class ItemDialogNorsatiaWinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found by id iv_item_dialog_norsatia_win anywhere under root.
   */
  @NonNull
  public final ImageView image;

  /**
   * Found by id tv_item_dialog_norsatia_win.
   */
  @NonNull
  public final TextView text;

  public ItemDialogNorsatiaWinBinding(@NonNull LinearLayout root, @NonNull ImageView image,
      @NonNull TextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDialogNorsatiaWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogNorsatiaWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the LinearLayout itself rather than the parent.
    // addView then attaches it, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dialog_norsatia_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogNorsatiaWinBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first one missing.
    int id;
    // If the image is missing, the text is never looked up, and the message names
    // iv_item_dialog_norsatia_win.
    missingId: {
      id = R.id.iv_item_dialog_norsatia_win;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_item_dialog_norsatia_win;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemDialogNorsatiaWinBinding((LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
