/*
 * Holds typed references to the six children of item_live_fans_rank: the avatar, rich and vip
 * icons, and the index, nick and number texts. The inflate overloads create that layout and send
 * the root to bind, which resolves the ids in order and throws on the first missing one. The root
 * is cast to the carbon ConstraintLayout. indexText is a carbon TextView while nickText and
 * numText are android.widget.TextView, so each view in the layout must match its declared type or
 * the assignment in bind fails with ClassCastException.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.TextView;

import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

public final class ItemLiveDalsaVoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WelnoVoView avatarView;

  @NonNull
  public final ImageView richIcon;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Carbon TextView bound from tv_item_live_fans_index. ItemLiveDalsaVoHostBinding types the same
   * id as android.widget.TextView.
   */
  @NonNull
  public final TextView indexText;

  @NonNull
  public final android.widget.TextView nickText;

  @NonNull
  public final android.widget.TextView numText;

  public ItemLiveDalsaVoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelnoVoView avatarView, @NonNull ImageView richIcon,
      @NonNull ImageView vipIcon, @NonNull TextView indexText,
      @NonNull android.widget.TextView nickText, @NonNull android.widget.TextView numText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.richIcon = richIcon;
    this.vipIcon = vipIcon;
    this.indexText = indexText;
    this.nickText = nickText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDalsaVoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDalsaVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_live_fans_rank. parent only provides layout params here, and attaching is done
    // by the addView call that follows when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_fans_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDalsaVoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is avatar, rich, vip, index, nick, num. With only tv_item_live_fans_nick
    // absent, the first four lookups succeed and id ends as the nick id, so the exception names it
    // and num is not searched.
    missingId: {
      id = R.id.iv_item_live_fans_avatar;
      WelnoVoView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_item_live_fans_rich;
      ImageView richIcon = ViewBindings.findChildViewById(rootView, id);
      if (richIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_live_fans_vip;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_live_fans_index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.tv_item_live_fans_nick;
      android.widget.TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.tv_item_live_fans_num;
      android.widget.TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      return new ItemLiveDalsaVoBinding((ConstraintLayout) rootView, avatarView, richIcon, vipIcon,
          indexText, nickText, numText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
