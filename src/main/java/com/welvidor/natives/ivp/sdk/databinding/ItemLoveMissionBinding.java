/*
 * Binds the three text views of the item_love_mission layout under a LinearLayout root. inflate
 * creates the layout and defers to bind, which finds each view by id and either returns a fully
 * populated binding or throws naming the first missing id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemLoveMissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvItemLoveMissionDesc;

  /**
   * Typed as the carbon TextView subclass, so the view under this id must be that class for bind
   * to succeed.
   */
  @NonNull
  public final carbon.widget.TextView tvItemLoveMissionNo;

  @NonNull
  public final TextView tvItemLoveMissionStatus;

  public ItemLoveMissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemLoveMissionDesc, @NonNull carbon.widget.TextView tvItemLoveMissionNo,
      @NonNull TextView tvItemLoveMissionStatus) {
    this.rootView = rootView;
    this.tvItemLoveMissionDesc = tvItemLoveMissionDesc;
    this.tvItemLoveMissionNo = tvItemLoveMissionNo;
    this.tvItemLoveMissionStatus = tvItemLoveMissionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater; the parent, when present, is used only for
    // layout params.
    View root = inflater.inflate(R.layout.item_love_mission, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveMissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. id is updated before each one, so a break leaves it pointing
    // at the missing view.
    missingId: {
      id = R.id.tv_item_love_mission_desc;
      TextView tvItemLoveMissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveMissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_love_mission_No;
      carbon.widget.TextView tvItemLoveMissionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveMissionNo == null) {
        break missingId;
      }

      id = R.id.tv_item_love_mission_status;
      TextView tvItemLoveMissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveMissionStatus == null) {
        break missingId;
      }

      // The cast requires the root of the passed view to be a LinearLayout.
      return new ItemLoveMissionBinding((LinearLayout) rootView, tvItemLoveMissionDesc,
          tvItemLoveMissionNo, tvItemLoveMissionStatus);
    }
    // Only a break from the block above reaches here. The exception names the id that was last
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
