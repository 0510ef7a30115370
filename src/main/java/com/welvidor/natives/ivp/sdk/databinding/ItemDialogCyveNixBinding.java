/*
 * Gives typed access to the views of the item_dialog_gift_package layout under a RelativeLayout
 * root: an image, a nested RelativeLayout container and two TextViews. bind finds them by iv_gift,
 * rl_01, tv_gift and tv_num in that order. It then returns the binding or throws with the resource
 * name of the lookup that failed.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemDialogCyveNixBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView giftImage;

  /**
   * Bound from id rl_01, a RelativeLayout found beneath the root RelativeLayout.
   */
  @NonNull
  public final RelativeLayout giftContainer;

  @NonNull
  public final TextView giftName;

  /**
   * Bound from id tv_num; giftName comes from tv_gift and giftImage from iv_gift.
   */
  @NonNull
  public final TextView giftNum;

  public ItemDialogCyveNixBinding(@NonNull RelativeLayout root, @NonNull ImageView giftImage,
      @NonNull RelativeLayout giftContainer, @NonNull TextView giftName,
      @NonNull TextView giftNum) {
    this.root = root;
    this.giftImage = giftImage;
    this.giftContainer = giftContainer;
    this.giftName = giftName;
    this.giftNum = giftNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDialogCyveNixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCyveNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is item_dialog_gift_package, not a layout named after this class. The
    // false flag keeps the return value as the layout root, and attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_dialog_gift_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCyveNixBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first one missing.
    int id;
    // For example, a layout with iv_gift but no rl_01 breaks with id set to R.id.rl_01, so the
    // exception message ends with that resource name and tv_gift is never searched.
    missingId: {
      id = R.id.iv_gift;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.rl_01;
      RelativeLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout root is another
      // class.
      return new ItemDialogCyveNixBinding((RelativeLayout) rootView, giftImage, giftContainer,
          giftName, giftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
