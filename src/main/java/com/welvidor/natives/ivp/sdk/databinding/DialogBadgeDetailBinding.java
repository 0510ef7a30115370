/*
 * Gives typed access to the root and seven required child views of the dialog_badge_detail layout,
 * two of which use carbon.widget.ConstraintLayout while the root uses the androidx class. Both
 * inflate overloads delegate to bind. bind resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first one missing.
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

public final class DialogBadgeDetailBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The carbon and androidx ConstraintLayout share a simple name, so this type is written fully
   * qualified. A content_layout of the androidx class would fail the cast in bind.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout contentLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final carbon.widget.ConstraintLayout detailLayout;

  @NonNull
  public final MaterialButton expireTime;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  public DialogBadgeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull carbon.widget.ConstraintLayout contentLayout, @NonNull TextView desc,
      @NonNull carbon.widget.ConstraintLayout detailLayout, @NonNull MaterialButton expireTime,
      @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.close = close;
    this.contentLayout = contentLayout;
    this.desc = desc;
    this.detailLayout = detailLayout;
    this.expireTime = expireTime;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBadgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and the root is attached afterwards if requested.
    // parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_badge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBadgeDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks past the return to the throw, with id naming that lookup. If desc and
    // name are both missing, desc is reported, because it is checked third and name is checked
    // last.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_layout;
      carbon.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      carbon.widget.ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.expire_time;
      // expire_time must be a MaterialButton or a subclass of it. A plain Button with that id
      // fails this assignment with ClassCastException instead of the missing-view exception.
      MaterialButton expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new DialogBadgeDetailBinding((ConstraintLayout) rootView, close, contentLayout, desc,
          detailLayout, expireTime, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
