/*
 * Binds the kick/shut room layout, an image and a text under a RelativeLayout root, exposed as
 * skillIcon and skillText. inflate creates the tree and delegates to bind, which looks up iv_skill
 * and then tv_skill and wraps them with the root. A missing view ends the lookups at that point,
 * and its resource name goes into the NullPointerException message. If both views are missing, the
 * error therefore names iv_skill.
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

public final class IvpCommonRoomKickShutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView skillIcon;

  @NonNull
  public final TextView skillText;

  public IvpCommonRoomKickShutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSkill, @NonNull TextView tvSkill) {
    this.rootView = rootView;
    this.skillIcon = ivSkill;
    this.skillText = tvSkill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonRoomKickShutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonRoomKickShutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so its layout params come from parent, but it joins parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.ivp_common_room_kick_shut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonRoomKickShutBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_skill;
      ImageView ivSkill = ViewBindings.findChildViewById(rootView, id);
      if (ivSkill == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; binding a view of another type throws a
      // ClassCastException here.
      return new IvpCommonRoomKickShutBinding((RelativeLayout) rootView, ivSkill, tvSkill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
