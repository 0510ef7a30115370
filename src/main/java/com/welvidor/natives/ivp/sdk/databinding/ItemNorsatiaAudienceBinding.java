/*
 * Turns the item_norsatia_audience view tree into a binding, whether the tree is freshly inflated
 * or already exists. Both inflate overloads create the tree and then call bind. bind resolves each
 * child in turn and constructs the binding only at the end, so a half-filled binding is never
 * returned. getRoot hands back the same LinearLayout that bind received.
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
 * Holds typed references to the five child views of item_norsatia_audience, under a LinearLayout
 * root. bind fills all of them or throws.
 */
public final class ItemNorsatiaAudienceBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; the cast in bind fixes its type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemNorsatiaAudienceAvatar;

  @NonNull
  public final ImageView ivItemNorsatiaAudienceRich;

  @NonNull
  public final ImageView ivItemNorsatiaAudienceSeal;

  @NonNull
  public final ImageView ivItemNorsatiaAudienceVip;

  @NonNull
  public final TextView tvNorsatiaAudienceNickname;

  public ItemNorsatiaAudienceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemNorsatiaAudienceAvatar, @NonNull ImageView ivItemNorsatiaAudienceRich,
      @NonNull ImageView ivItemNorsatiaAudienceSeal, @NonNull ImageView ivItemNorsatiaAudienceVip,
      @NonNull TextView tvNorsatiaAudienceNickname) {
    this.rootView = rootView;
    this.ivItemNorsatiaAudienceAvatar = ivItemNorsatiaAudienceAvatar;
    this.ivItemNorsatiaAudienceRich = ivItemNorsatiaAudienceRich;
    this.ivItemNorsatiaAudienceSeal = ivItemNorsatiaAudienceSeal;
    this.ivItemNorsatiaAudienceVip = ivItemNorsatiaAudienceVip;
    this.tvNorsatiaAudienceNickname = tvNorsatiaAudienceNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNorsatiaAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element have no container to be
    // resolved against until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNorsatiaAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on both paths. With true, inflate would return parent, not the
    // inflated root, and bind would search the wrong tree. Attaching is therefore done by addView
    // afterwards.
    View root = inflater.inflate(R.layout.item_norsatia_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNorsatiaAudienceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup so that, after a break, it names the child that failed. For
    // example, with avatar and rich present but seal absent, the exception names seal's id, and
    // vip and nickname are never looked up.
    missingId: {
      id = R.id.iv_item_norsatia_audience_avatar;
      ImageView ivItemNorsatiaAudienceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNorsatiaAudienceAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_norsatia_audience_rich;
      ImageView ivItemNorsatiaAudienceRich = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNorsatiaAudienceRich == null) {
        break missingId;
      }

      id = R.id.iv_item_norsatia_audience_seal;
      ImageView ivItemNorsatiaAudienceSeal = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNorsatiaAudienceSeal == null) {
        break missingId;
      }

      id = R.id.iv_item_norsatia_audience_vip;
      ImageView ivItemNorsatiaAudienceVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNorsatiaAudienceVip == null) {
        break missingId;
      }

      id = R.id.tv_norsatia_audience_nickname;
      TextView tvNorsatiaAudienceNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNorsatiaAudienceNickname == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ItemNorsatiaAudienceBinding((LinearLayout) rootView, ivItemNorsatiaAudienceAvatar,
          ivItemNorsatiaAudienceRich, ivItemNorsatiaAudienceSeal, ivItemNorsatiaAudienceVip,
          tvNorsatiaAudienceNickname);
    }
    // The name is resolved through the root's Resources, so the message carries the full resource
    // name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
