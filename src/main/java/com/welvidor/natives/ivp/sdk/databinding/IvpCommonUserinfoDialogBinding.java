/*
 * Gives typed access to the views of the ivp_common_userinfo_dialog layout. The root is a
 * FrameLayout, and the children are avatar, close and VIP images, two dot images with their row,
 * id and nickname text views, and a ViewPager. Both inflate overloads end in bind. bind looks up
 * each child by id and either returns an instance holding all nine views or throws. The fields are
 * final and set once by the constructor.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonUserinfoDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivUserinfoAvatar;

  @NonNull
  public final ImageView ivUserinfoClose;

  @NonNull
  public final ImageView ivUserinfoDot1;

  @NonNull
  public final ImageView ivUserinfoDot2;

  @NonNull
  public final ImageView ivUserinfoVip;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final TextView tvUserinfoId;

  @NonNull
  public final TextView tvUserinfoNickname;

  @NonNull
  public final ViewPager vpUserinfo;

  public IvpCommonUserinfoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivUserinfoAvatar, @NonNull ImageView ivUserinfoClose,
      @NonNull ImageView ivUserinfoDot1, @NonNull ImageView ivUserinfoDot2,
      @NonNull ImageView ivUserinfoVip, @NonNull LinearLayout llDots, @NonNull TextView tvUserinfoId,
      @NonNull TextView tvUserinfoNickname, @NonNull ViewPager vpUserinfo) {
    this.rootView = rootView;
    this.ivUserinfoAvatar = ivUserinfoAvatar;
    this.ivUserinfoClose = ivUserinfoClose;
    this.ivUserinfoDot1 = ivUserinfoDot1;
    this.ivUserinfoDot2 = ivUserinfoDot2;
    this.ivUserinfoVip = ivUserinfoVip;
    this.llDots = llDots;
    this.tvUserinfoId = tvUserinfoId;
    this.tvUserinfoNickname = tvUserinfoNickname;
    this.vpUserinfo = vpUserinfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonUserinfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML have nothing to resolve
    // against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonUserinfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand instead of passing true to inflate, because inflate with true
    // returns the parent, not the new root that bind needs. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ivp_common_userinfo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonUserinfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order, and the first null decides the id that gets reported. For
      // example, if both iv_userinfo_close and vp_userinfo are absent, id still holds
      // iv_userinfo_close when the block is left, and later ids are never searched.
      id = R.id.iv_userinfo_avatar;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // id is absent or rootView is not a ViewGroup.
      ImageView ivUserinfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_close;
      ImageView ivUserinfoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoClose == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_dot1;
      ImageView ivUserinfoDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoDot1 == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_dot2;
      ImageView ivUserinfoDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoDot2 == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_vip;
      ImageView ivUserinfoVip = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoVip == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_id;
      TextView tvUserinfoId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserinfoId == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_nickname;
      TextView tvUserinfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserinfoNickname == null) {
        break missingId;
      }

      id = R.id.vp_userinfo;
      ViewPager vpUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (vpUserinfo == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new IvpCommonUserinfoDialogBinding((FrameLayout) rootView, ivUserinfoAvatar,
          ivUserinfoClose, ivUserinfoDot1, ivUserinfoDot2, ivUserinfoVip, llDots, tvUserinfoId,
          tvUserinfoNickname, vpUserinfo);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
