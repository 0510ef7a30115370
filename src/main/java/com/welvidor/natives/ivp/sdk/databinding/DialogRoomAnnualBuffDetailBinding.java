package com.welvidor.natives.ivp.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/** Typed references to the views of R.layout.dialog_room_annual_buff_detail, one annual buff's details. */
public final class DialogRoomAnnualBuffDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final carbon.widget.FrameLayout bgLayout;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final carbon.widget.TextView remainingView;

  @NonNull
  public final TextView titleView;

  public DialogRoomAnnualBuffDetailBinding(@NonNull LinearLayout rootView,
      @NonNull carbon.widget.FrameLayout bgLayout, @NonNull TextView descView, @NonNull ImageView iconView,
      @NonNull carbon.widget.TextView remainingView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.descView = descView;
    this.iconView = iconView;
    this.remainingView = remainingView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomAnnualBuffDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_layout;
      carbon.widget.FrameLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }
      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.remaining_view;
      carbon.widget.TextView remainingView = ViewBindings.findChildViewById(rootView, id);
      if (remainingView == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      return new DialogRoomAnnualBuffDetailBinding((LinearLayout) rootView, bgLayout, descView,
          iconView, remainingView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
