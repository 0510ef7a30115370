package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.chatroom.ui.RoomAnnualBuffView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binding for view_room_annual_buffs: the user's and the room's annual buff rows.
 */
public final class ViewRoomAnnualBuffsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoomAnnualBuffView roomBuffView;

  @NonNull
  public final RoomAnnualBuffView userBuffView;

  public ViewRoomAnnualBuffsBinding(@NonNull LinearLayout rootView,
      @NonNull RoomAnnualBuffView roomBuffView, @NonNull RoomAnnualBuffView userBuffView) {
    this.rootView = rootView;
    this.roomBuffView = roomBuffView;
    this.userBuffView = userBuffView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAnnualBuffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAnnualBuffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_annual_buffs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAnnualBuffsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.room_buff_view;
      RoomAnnualBuffView roomBuffView = ViewBindings.findChildViewById(rootView, id);
      if (roomBuffView == null) {
        break missingId;
      }
      id = R.id.user_buff_view;
      RoomAnnualBuffView userBuffView = ViewBindings.findChildViewById(rootView, id);
      if (userBuffView == null) {
        break missingId;
      }
      return new ViewRoomAnnualBuffsBinding((LinearLayout) rootView, roomBuffView, userBuffView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
