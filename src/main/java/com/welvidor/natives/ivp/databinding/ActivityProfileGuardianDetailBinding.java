/*
 * Binds the activity_profile_guardian_detail layout to typed fields. inflate builds the tree and
 * hands its root to bind, which resolves avatar, guardian_join, guardian_list, header_img and
 * toolbar in that order. It then either builds the binding or throws with the first id that was
 * absent. The ids header_img and toolbar are also looked up by the gift detail binding; each
 * lookup is scoped to its own root, so the shared names do not clash.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.RecyclerView;

import com.welvidor.natives.ivp.R;

public final class ActivityProfileGuardianDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ImageView here is carbon.widget.ImageView from the imports, while guardianJoin and headerImg
   * are spelled out as android.widget.ImageView. Changing that import retypes avatar but not those
   * two, and each field's class must match its layout element or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final android.widget.ImageView guardianJoin;

  /**
   * RecyclerView resolves to the imported carbon.widget class, not the androidx one.
   */
  @NonNull
  public final RecyclerView guardianList;

  @NonNull
  public final android.widget.ImageView headerImg;

  @NonNull
  public final Toolbar toolbar;

  public ActivityProfileGuardianDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull android.widget.ImageView guardianJoin,
      @NonNull RecyclerView guardianList, @NonNull android.widget.ImageView headerImg,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.guardianJoin = guardianJoin;
    this.guardianList = guardianList;
    this.headerImg = headerImg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileGuardianDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileGuardianDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_guardian_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileGuardianDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.guardian_join;
      android.widget.ImageView guardianJoin = ViewBindings.findChildViewById(rootView, id);
      if (guardianJoin == null) {
        break missingId;
      }

      id = R.id.guardian_list;
      RecyclerView guardianList = ViewBindings.findChildViewById(rootView, id);
      if (guardianList == null) {
        break missingId;
      }

      id = R.id.header_img;
      android.widget.ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached once all five views are found; the root cast needs a ConstraintLayout.
      return new ActivityProfileGuardianDetailBinding((ConstraintLayout) rootView, avatar,
          guardianJoin, guardianList, headerImg, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
