/*
 * Binds the divide dialog layout, whose root is a LinearLayout, to six typed child views: two
 * RelativeLayout zones, two background images and two image buttons. inflate creates the tree and
 * passes its root to bind. bind checks every id in turn and fails with an exception naming the
 * first absent one.
 */
package com.welvidor.ivp.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.ivp.login.R;

/**
 * All six child fields are final and refer into the single tree passed to bind.
 */
public final class DialogDivideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView divide1ZoneBg;

  @NonNull
  public final ImageButton divide1ZoneBtn;

  @NonNull
  public final ImageView divide2ZoneBg;

  @NonNull
  public final ImageButton divide2ZoneBtn;

  @NonNull
  public final RelativeLayout zone1Layout;

  @NonNull
  public final RelativeLayout zone2Layout;

  public DialogDivideBinding(@NonNull LinearLayout rootView, @NonNull ImageView divide1ZoneBg,
      @NonNull ImageButton divide1ZoneBtn, @NonNull ImageView divide2ZoneBg,
      @NonNull ImageButton divide2ZoneBtn, @NonNull RelativeLayout zone1Layout,
      @NonNull RelativeLayout zone2Layout) {
    this.rootView = rootView;
    this.divide1ZoneBg = divide1ZoneBg;
    this.divide1ZoneBtn = divide1ZoneBtn;
    this.divide2ZoneBg = divide2ZoneBg;
    this.divide2ZoneBtn = divide2ZoneBtn;
    this.zone1Layout = zone1Layout;
    this.zone2Layout = zone2Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDivideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent supply the root's layout params.
    // Adding the view separately keeps the returned binding rooted at the layout itself.
    View root = inflater.inflate(R.layout.dialog_divide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDivideBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id for the error.
    int id;
    // Example: if divide_1zone_bg and divide_1zone_btn are found but divide_2zone_bg is not, the
    // break leaves id at R.id.divide_2zone_bg. The error then names that id, and the two button
    // and zone lookups after it never run.
    missingId: {
      id = R.id.divide_1zone_bg;
      ImageView divide1ZoneBg = ViewBindings.findChildViewById(rootView, id);
      if (divide1ZoneBg == null) {
        break missingId;
      }

      id = R.id.divide_1zone_btn;
      ImageButton divide1ZoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (divide1ZoneBtn == null) {
        break missingId;
      }

      id = R.id.divide_2zone_bg;
      ImageView divide2ZoneBg = ViewBindings.findChildViewById(rootView, id);
      if (divide2ZoneBg == null) {
        break missingId;
      }

      id = R.id.divide_2zone_btn;
      ImageButton divide2ZoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (divide2ZoneBtn == null) {
        break missingId;
      }

      // The zone fields take their views from the ids rl_1zone and rl_2zone, so searching the
      // layout for the field names will not find these views.
      id = R.id.rl_1zone;
      RelativeLayout zone1Layout = ViewBindings.findChildViewById(rootView, id);
      if (zone1Layout == null) {
        break missingId;
      }

      id = R.id.rl_2zone;
      RelativeLayout zone2Layout = ViewBindings.findChildViewById(rootView, id);
      if (zone2Layout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogDivideBinding((LinearLayout) rootView, divide1ZoneBg, divide1ZoneBtn,
          divide2ZoneBg, divide2ZoneBtn, zone1Layout, zone2Layout);
    }
    // Only a break reaches this point, with id still holding the lookup that failed; its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
