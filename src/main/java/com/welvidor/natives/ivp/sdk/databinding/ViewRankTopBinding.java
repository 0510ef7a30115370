/*
 * Binds a ranking-top layout, a ConstraintLayout with an animated view, an avatar, nickname, value
 * and two level indicators, to typed fields. inflate creates the root unattached, optionally adds
 * it to the parent, and passes it to bind. bind looks up six children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

public final class ViewRankTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id animated_avatar, not an id matching the field name.
   */
  @NonNull
  public final WelnoVoView welnoVo;

  /**
   * Unqualified ImageView here resolves to the Carbon class imported above; only richLevel uses
   * the platform class.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView fireValue;

  @NonNull
  public final TextView loveLevel;

  @NonNull
  public final TextView nickname;

  /**
   * Fully qualified because the short name ImageView already refers to the Carbon widget in this
   * file.
   */
  @NonNull
  public final android.widget.ImageView richLevel;

  public ViewRankTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelnoVoView welnoVo, @NonNull ImageView avatar,
      @NonNull TextView fireValue, @NonNull TextView loveLevel, @NonNull TextView nickname,
      @NonNull android.widget.ImageView richLevel) {
    this.rootView = rootView;
    this.welnoVo = welnoVo;
    this.avatar = avatar;
    this.fireValue = fireValue;
    this.loveLevel = loveLevel;
    this.nickname = nickname;
    this.richLevel = richLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ViewRankTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rank_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks animated view, avatar, fire value, love level, nickname and rich level in that order;
   * the first null ends the lookups.
   */
  @NonNull
  public static ViewRankTopBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id.
    int id;
    missingId: {
      // The animated view is checked first, so when it is missing no other id is examined.
      id = R.id.animated_avatar;
      WelnoVoView welnoVo = ViewBindings.findChildViewById(rootView, id);
      if (welnoVo == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.fire_value;
      TextView fireValue = ViewBindings.findChildViewById(rootView, id);
      if (fireValue == null) {
        break missingId;
      }

      id = R.id.love_level;
      TextView loveLevel = ViewBindings.findChildViewById(rootView, id);
      if (loveLevel == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rich_level;
      android.widget.ImageView richLevel = ViewBindings.findChildViewById(rootView, id);
      if (richLevel == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root cast throws ClassCastException for
      // a non-ConstraintLayout root.
      return new ViewRankTopBinding((ConstraintLayout) rootView, welnoVo, avatar, fireValue,
          loveLevel, nickname, richLevel);
    }
    // Turns the failed lookup's id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
