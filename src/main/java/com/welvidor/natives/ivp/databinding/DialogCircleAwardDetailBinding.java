package com.welvidor.natives.ivp.databinding;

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

import com.welvidor.natives.emotion.R;

/**
 * Typed references to the views in dialog_circle_award_detail, with a LinearLayout as root.
 */
public final class DialogCircleAwardDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView awardDisplayImage;

  @NonNull
  public final TextView awardDesc;

  @NonNull
  public final TextView awardName;

  @NonNull
  public final ImageView close;

  public DialogCircleAwardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView awardDisplayImage, @NonNull TextView awardDesc,
      @NonNull TextView awardName, @NonNull ImageView close) {
    this.rootView = rootView;
    this.awardDisplayImage = awardDisplayImage;
    this.awardDesc = awardDesc;
    this.awardName = awardName;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleAwardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleAwardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_circle_award_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleAwardDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found.
    missingId: {
      id = R.id.award_display_image;
      ImageView awardDisplayImage = ViewBindings.findChildViewById(rootView, id);
      if (awardDisplayImage == null) {
        break missingId;
      }

      id = R.id.award_desc;
      TextView awardDesc = ViewBindings.findChildViewById(rootView, id);
      if (awardDesc == null) {
        break missingId;
      }

      id = R.id.award_name;
      TextView awardName = ViewBindings.findChildViewById(rootView, id);
      if (awardName == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new DialogCircleAwardDetailBinding((LinearLayout) rootView, awardDisplayImage,
          awardDesc, awardName, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
