/*
 * Gives typed access to the views of the item_live_personalized layout. Both inflate methods build
 * the view tree and pass it to bind. bind looks up each required child by ID, casts the root to
 * carbon.widget.ConstraintLayout and stores the results in final fields. The root is held twice,
 * as rootView and as parentLayout, which are the same object.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.R;

public final class ItemLivePersonalizedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemHostAvatar;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView tvItemHostAudienceNum;

  @NonNull
  public final TextView tvItemHostNickname;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Assigns the references without checking them; bind is what ensures each one is non-null.
   */
  public ItemLivePersonalizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemHostAvatar, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView tvItemHostAudienceNum, @NonNull TextView tvItemHostNickname,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.ivItemHostAvatar = ivItemHostAvatar;
    this.parentLayout = parentLayout;
    this.tvItemHostAudienceNum = tvItemHostAudienceNum;
    this.tvItemHostNickname = tvItemHostNickname;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePersonalizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePersonalizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // add happens below; a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_live_personalized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePersonalizedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_item_host_avatar;
      ImageView ivItemHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHostAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a carbon.widget.ConstraintLayout; this
      // cast is only reached after the avatar lookup succeeds.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_item_host_audience_num;
      TextView tvItemHostAudienceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHostAudienceNum == null) {
        break missingId;
      }

      id = R.id.tv_item_host_nickname;
      TextView tvItemHostNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHostNickname == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new ItemLivePersonalizedBinding((ConstraintLayout) rootView, ivItemHostAvatar,
          parentLayout, tvItemHostAudienceNum, tvItemHostNickname, videoContainer);
    }
    // id still holds the ID whose lookup returned null, so for a missing video_container the
    // message ends with a name of the form package:id/video_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
