/*
 * Binds the fragment_spot_detail layout: a ConstraintLayout root and sixteen required children
 * spanning platform, carbon.widget, Material and WelnoVoView types. Either inflate overload
 * produces the root and hands it to bind, which resolves every child by id in alphabetical order,
 * stops at the first one absent, and reports its resource name in a NullPointerException. Only a
 * fully resolved tree reaches the constructor through bind, so every field is then non-null.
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

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

public final class FragmentSpotDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  /**
   * ImageView and ConstraintLayout each come in two kinds here: the imported simple names are the
   * platform and AndroidX classes, and the carbon.widget ones are written fully qualified because
   * a second import of the same simple name would clash.
   */
  @NonNull
  public final carbon.widget.ImageView boundary;

  @NonNull
  public final TextView giftDetail;

  /**
   * giftDetailLayout is a carbon.widget.ConstraintLayout while userLayout and the root use the
   * AndroidX class; changing the widget in XML without changing this field type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout giftDetailLayout;

  @NonNull
  public final carbon.widget.ImageView giftIcon;

  @NonNull
  public final WelnoVoView receiverAvatar;

  @NonNull
  public final TextView receiverNickname;

  @NonNull
  public final ImageView rule;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final WelnoVoView senderAvatar;

  @NonNull
  public final TextView senderNickname;

  @NonNull
  public final carbon.widget.ImageView spotInfoBg;

  @NonNull
  public final MaterialButton spotNav;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final ImageView zoneIcon;

  @NonNull
  public final TextView zoneText;

  /**
   * Stores the views as given and checks nothing; bind is the path that guarantees they exist and
   * have these types.
   */
  public FragmentSpotDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull carbon.widget.ImageView boundary, @NonNull TextView giftDetail,
      @NonNull carbon.widget.ConstraintLayout giftDetailLayout,
      @NonNull carbon.widget.ImageView giftIcon, @NonNull WelnoVoView receiverAvatar,
      @NonNull TextView receiverNickname, @NonNull ImageView rule, @NonNull TextView sendText,
      @NonNull WelnoVoView senderAvatar, @NonNull TextView senderNickname,
      @NonNull carbon.widget.ImageView spotInfoBg, @NonNull MaterialButton spotNav,
      @NonNull ConstraintLayout userLayout, @NonNull ImageView zoneIcon,
      @NonNull TextView zoneText) {
    this.rootView = rootView;
    this.banner = banner;
    this.boundary = boundary;
    this.giftDetail = giftDetail;
    this.giftDetailLayout = giftDetailLayout;
    this.giftIcon = giftIcon;
    this.receiverAvatar = receiverAvatar;
    this.receiverNickname = receiverNickname;
    this.rule = rule;
    this.sendText = sendText;
    this.senderAvatar = senderAvatar;
    this.senderNickname = senderNickname;
    this.spotInfoBg = spotInfoBg;
    this.spotNav = spotNav;
    this.userLayout = userLayout;
    this.zoneIcon = zoneIcon;
    this.zoneText = zoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_spot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants but not the root itself and returns null
      // if the root is no ViewGroup, in which case banner, the first lookup, is the id reported.
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.boundary;
      // The lookup is generic, so the assignment casts to carbon.widget.ImageView; a plain
      // ImageView under boundary in the layout throws ClassCastException instead of a missing-view
      // error.
      carbon.widget.ImageView boundary = ViewBindings.findChildViewById(rootView, id);
      if (boundary == null) {
        break missingId;
      }

      id = R.id.gift_detail;
      TextView giftDetail = ViewBindings.findChildViewById(rootView, id);
      if (giftDetail == null) {
        break missingId;
      }

      id = R.id.gift_detail_layout;
      carbon.widget.ConstraintLayout giftDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailLayout == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      carbon.widget.ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.receiver_avatar;
      WelnoVoView receiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (receiverAvatar == null) {
        break missingId;
      }

      id = R.id.receiver_nickname;
      TextView receiverNickname = ViewBindings.findChildViewById(rootView, id);
      if (receiverNickname == null) {
        break missingId;
      }

      // rule is an ImageView here, while fragment_spot_rule binds the same R.id.rule as a
      // TextView; each binding searches only its own tree, so the shared id does not mix them.
      id = R.id.rule;
      ImageView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.send_text;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.sender_avatar;
      WelnoVoView senderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (senderAvatar == null) {
        break missingId;
      }

      id = R.id.sender_nickname;
      TextView senderNickname = ViewBindings.findChildViewById(rootView, id);
      if (senderNickname == null) {
        break missingId;
      }

      id = R.id.spot_info_bg;
      carbon.widget.ImageView spotInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (spotInfoBg == null) {
        break missingId;
      }

      id = R.id.spot_nav;
      MaterialButton spotNav = ViewBindings.findChildViewById(rootView, id);
      if (spotNav == null) {
        break missingId;
      }

      id = R.id.user_layout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.zone_icon;
      ImageView zoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoneIcon == null) {
        break missingId;
      }

      id = R.id.zone_text;
      TextView zoneText = ViewBindings.findChildViewById(rootView, id);
      if (zoneText == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed, so a wrong root type shows up
      // as ClassCastException only when no child is missing.
      return new FragmentSpotDetailBinding((ConstraintLayout) rootView, banner, boundary,
          giftDetail, giftDetailLayout, giftIcon, receiverAvatar, receiverNickname, rule, sendText,
          senderAvatar, senderNickname, spotInfoBg, spotNav, userLayout, zoneIcon, zoneText);
    }
    // getResourceName returns the package:id/name form, so a missing zone_text yields the message
    // followed by a name ending in id/zone_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
