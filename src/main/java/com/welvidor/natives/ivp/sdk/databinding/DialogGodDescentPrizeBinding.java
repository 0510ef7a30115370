/*
 * Binds R.layout.dialog_god_descent_prize, a ConstraintLayout root with three children: a
 * background image, a close image and a description text. inflate creates the layout and passes
 * its root to bind. bind resolves the three ids in order and throws a NullPointerException naming
 * the first missing one instead of returning a partly filled binding.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogGodDescentPrizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView prizeBackground;

  @NonNull
  public final ImageView prizeCloseImage;

  @NonNull
  public final TextView prizeDescText;

  public DialogGodDescentPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGodDescentPrizeBg, @NonNull ImageView ivGodDescentPrizeClose,
      @NonNull TextView tvGodDescentPrizeDesc) {
    this.rootView = rootView;
    this.prizeBackground = ivGodDescentPrizeBg;
    this.prizeCloseImage = ivGodDescentPrizeClose;
    this.prizeDescText = tvGodDescentPrizeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGodDescentPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGodDescentPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind needs; the optional
    // addView then attaches it.
    View root = inflater.inflate(R.layout.dialog_god_descent_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGodDescentPrizeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_god_descent_prize_bg;
      ImageView prizeBackground = ViewBindings.findChildViewById(rootView, id);
      if (prizeBackground == null) {
        break missingId;
      }

      // Reached only after the background was found; if both the background and the close image
      // were absent, lookups stop at the first miss, so only iv_god_descent_prize_bg would be
      // named.
      id = R.id.iv_god_descent_prize_close;
      ImageView prizeCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeCloseImage == null) {
        break missingId;
      }

      id = R.id.tv_god_descent_prize_desc;
      TextView prizeDescText = ViewBindings.findChildViewById(rootView, id);
      if (prizeDescText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogGodDescentPrizeBinding((ConstraintLayout) rootView, prizeBackground,
          prizeCloseImage, prizeDescText);
    }
    // Converts the numeric id into its package:type/entry name for the message, e.g. a name ending
    // in id/tv_god_descent_prize_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
