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

import com.welvidor.natives.ivp.sdk.R;

/** Typed references to the views of R.layout.view_room_annual_buff, one annual buff badge. */
public final class ViewRoomAnnualBuffBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buffPercent;

  @NonNull
  public final ImageView buffPropIcon;

  @NonNull
  public final TextView buffRemainTime;

  public ViewRoomAnnualBuffBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buffPercent, @NonNull ImageView buffPropIcon,
      @NonNull TextView buffRemainTime) {
    this.rootView = rootView;
    this.buffPercent = buffPercent;
    this.buffPropIcon = buffPropIcon;
    this.buffRemainTime = buffRemainTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAnnualBuffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAnnualBuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_annual_buff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAnnualBuffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buff_percent;
      TextView buffPercent = ViewBindings.findChildViewById(rootView, id);
      if (buffPercent == null) {
        break missingId;
      }
      id = R.id.buff_prop_icon;
      ImageView buffPropIcon = ViewBindings.findChildViewById(rootView, id);
      if (buffPropIcon == null) {
        break missingId;
      }
      id = R.id.buff_remain_time;
      TextView buffRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (buffRemainTime == null) {
        break missingId;
      }
      return new ViewRoomAnnualBuffBinding((ConstraintLayout) rootView, buffPercent, buffPropIcon,
          buffRemainTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
