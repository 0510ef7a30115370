/*
 * Gives typed access to the badge info layout: a RelativeLayout root with three FrameLayouts, an
 * ImageButton, two ImageViews and four TextViews. inflate builds the tree, adds it to a parent
 * when asked, and passes it to bind. bind looks up all ten children in a fixed order and creates
 * the binding only when every one is found. The first lookup that fails ends the search with a
 * NullPointerException naming that id, and any views found before it are dropped.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonUserinfoBadgeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The FrameLayout fields and the views stored next to them are looked up one by one by id; bind
   * does not check how they are nested inside each other.
   */
  @NonNull
  public final FrameLayout flBadgeDesc;

  @NonNull
  public final FrameLayout flBadgeGet;

  @NonNull
  public final FrameLayout flBadgeOk;

  /**
   * ibBadgeOk and tvBadgeOk are separate views with separate ids, and both must exist for bind to
   * succeed.
   */
  @NonNull
  public final ImageButton ibBadgeOk;

  @NonNull
  public final ImageView ivBadgeAvatar;

  @NonNull
  public final ImageView ivBadgeClose;

  @NonNull
  public final TextView tvBadgeDesc;

  @NonNull
  public final TextView tvBadgeGet;

  @NonNull
  public final TextView tvBadgeName;

  @NonNull
  public final TextView tvBadgeOk;

  /**
   * Stores the references as given, with no checks. bind is the path that makes sure all ten are
   * non-null and come from the same tree.
   */
  public IvpCommonUserinfoBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBadgeDesc, @NonNull FrameLayout flBadgeGet,
      @NonNull FrameLayout flBadgeOk, @NonNull ImageButton ibBadgeOk,
      @NonNull ImageView ivBadgeAvatar, @NonNull ImageView ivBadgeClose,
      @NonNull TextView tvBadgeDesc, @NonNull TextView tvBadgeGet, @NonNull TextView tvBadgeName,
      @NonNull TextView tvBadgeOk) {
    this.rootView = rootView;
    this.flBadgeDesc = flBadgeDesc;
    this.flBadgeGet = flBadgeGet;
    this.flBadgeOk = flBadgeOk;
    this.ibBadgeOk = ibBadgeOk;
    this.ivBadgeAvatar = ivBadgeAvatar;
    this.ivBadgeClose = ivBadgeClose;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvBadgeGet = tvBadgeGet;
    this.tvBadgeName = tvBadgeName;
    this.tvBadgeOk = tvBadgeOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonUserinfoBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params come from no container. Use the three-argument
    // overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonUserinfoBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind sees the same root in both cases. When attachToParent is true
    // the root is added afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.ivp_common_userinfo_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonUserinfoBadgeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Ten lookups run in field order. For example, if tv_badge_desc, the seventh, is missing, the
    // six views already found are dropped and the exception names tv_badge_desc, even if later ids
    // are missing too.
    missingId: {
      id = R.id.fl_badge_desc;
      FrameLayout flBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (flBadgeDesc == null) {
        break missingId;
      }

      id = R.id.fl_badge_get;
      FrameLayout flBadgeGet = ViewBindings.findChildViewById(rootView, id);
      if (flBadgeGet == null) {
        break missingId;
      }

      id = R.id.fl_badge_ok;
      FrameLayout flBadgeOk = ViewBindings.findChildViewById(rootView, id);
      if (flBadgeOk == null) {
        break missingId;
      }

      id = R.id.ib_badge_ok;
      ImageButton ibBadgeOk = ViewBindings.findChildViewById(rootView, id);
      if (ibBadgeOk == null) {
        break missingId;
      }

      id = R.id.iv_badge_avatar;
      ImageView ivBadgeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_badge_close;
      ImageView ivBadgeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeClose == null) {
        break missingId;
      }

      id = R.id.tv_badge_desc;
      TextView tvBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tv_badge_get;
      TextView tvBadgeGet = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeGet == null) {
        break missingId;
      }

      id = R.id.tv_badge_name;
      TextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.tv_badge_ok;
      TextView tvBadgeOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeOk == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new IvpCommonUserinfoBadgeBinding((RelativeLayout) rootView, flBadgeDesc, flBadgeGet,
          flBadgeOk, ibBadgeOk, ivBadgeAvatar, ivBadgeClose, tvBadgeDesc, tvBadgeGet, tvBadgeName,
          tvBadgeOk);
    }
    // getResourceName gives the full package:type/entry form, so the message shows which layout id
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
