/*
 * Binds the user information layout, whose LinearLayout root holds three image views, a
 * RecyclerView, a RelativeLayout and a TextView. inflate creates the tree and passes it to bind.
 * bind looks up the six children in the order the fields are declared and builds the binding only
 * when all of them are found. Otherwise it throws with the name of the first missing id. The
 * fields are final, so one binding refers to the same view objects for its whole life.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class UserinfoDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivFootprint;

  @NonNull
  public final ImageView ivNoCar;

  @NonNull
  public final ImageView ivUserCar;

  @NonNull
  public final RecyclerView recyclerUserDesc;

  @NonNull
  public final RelativeLayout rlNoCar;

  @NonNull
  public final TextView tvGoMall;

  public UserinfoDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFootprint,
      @NonNull ImageView ivNoCar, @NonNull ImageView ivUserCar,
      @NonNull RecyclerView recyclerUserDesc, @NonNull RelativeLayout rlNoCar,
      @NonNull TextView tvGoMall) {
    this.root = rootView;
    this.ivFootprint = ivFootprint;
    this.ivNoCar = ivNoCar;
    this.ivUserCar = ivUserCar;
    this.recyclerUserDesc = recyclerUserDesc;
    this.rlNoCar = rlNoCar;
    this.tvGoMall = tvGoMall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserinfoDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must pass
    // the container.
    View root = inflater.inflate(R.layout.userinfo_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_footprint;
      // Each lookup result is assigned to a declared view type; a view with this id but an
      // incompatible class throws ClassCastException at the assignment instead of taking the
      // missing-id path.
      ImageView ivFootprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFootprint == null) {
        break missingId;
      }

      id = R.id.iv_no_car;
      ImageView ivNoCar = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCar == null) {
        break missingId;
      }

      id = R.id.iv_user_car;
      ImageView ivUserCar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCar == null) {
        break missingId;
      }

      id = R.id.recycler_user_desc;
      // recycler_user_desc has to resolve to a RecyclerView; the binding only hands it over and
      // sets no adapter or layout manager.
      RecyclerView recyclerUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUserDesc == null) {
        break missingId;
      }

      id = R.id.rl_no_car;
      RelativeLayout rlNoCar = ViewBindings.findChildViewById(rootView, id);
      if (rlNoCar == null) {
        break missingId;
      }

      id = R.id.tv_go_mall;
      TextView tvGoMall = ViewBindings.findChildViewById(rootView, id);
      if (tvGoMall == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout.
      return new UserinfoDescBinding((LinearLayout) rootView, ivFootprint, ivNoCar, ivUserCar,
          recyclerUserDesc, rlNoCar, tvGoMall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
