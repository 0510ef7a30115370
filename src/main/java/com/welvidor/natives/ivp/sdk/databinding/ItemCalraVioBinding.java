/*
 * Holds typed references to the views of the item_live_audience layout, so callers avoid repeated
 * id lookups. Either inflate overload creates that layout and hands its root to bind. bind
 * resolves six required child views in a fixed order and builds the instance. It can also be
 * called on a root inflated elsewhere. The root must be a carbon ConstraintLayout and every listed
 * id must exist beneath it, or bind throws.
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

import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

public final class ItemCalraVioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WelnoVoView avatarView;

  @NonNull
  public final ImageView richIcon;

  @NonNull
  public final ImageView sealIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final TextView nickText;

  public ItemCalraVioBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelnoVoView avatarView, @NonNull ImageView richIcon,
      @NonNull ImageView sealIcon, @NonNull ImageView vipIcon,
      @NonNull LinearLayout levelLayout, @NonNull TextView nickText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.richIcon = richIcon;
    this.sealIcon = sealIcon;
    this.vipIcon = vipIcon;
    this.levelLayout = levelLayout;
    this.nickText = nickText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalraVioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalraVioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use parent only to build
    // layout params. Attaching is done separately below, and when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_live_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalraVioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first view
    // that was not found, and later ids are never searched. For example, if the avatar is found
    // but iv_item_live_audience_rich is not, the exception names the rich id, and the seal, vip,
    // level and nick lookups are skipped.
    missingId: {
      id = R.id.iv_item_live_audience_avatar;
      WelnoVoView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_item_live_audience_rich;
      ImageView richIcon = ViewBindings.findChildViewById(rootView, id);
      if (richIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_live_audience_seal;
      ImageView sealIcon = ViewBindings.findChildViewById(rootView, id);
      if (sealIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_live_audience_vip;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.ll_item_live_audience_level;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_live_audience_nick;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast still throws ClassCastException if
      // the root is not a carbon ConstraintLayout.
      return new ItemCalraVioBinding((ConstraintLayout) rootView, avatarView, richIcon, sealIcon,
          vipIcon, levelLayout, nickText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
