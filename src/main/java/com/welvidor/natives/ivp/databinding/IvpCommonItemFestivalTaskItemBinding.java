/*
 * Binds one festival task row. Its LinearLayout root holds a progress text, an action button, an
 * icon and a label. inflate builds the row, optionally adds it to a parent, and then calls bind.
 * bind finds each of the four children by id in order and throws NullPointerException, naming the
 * id, as soon as one is missing.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonItemFestivalTaskItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView festivalChargeProgressTv;

  @NonNull
  public final Button festivalItemBtn;

  @NonNull
  public final ImageView festivalItemIconIv;

  @NonNull
  public final TextView festivalItemTv;

  /**
   * Plain field assignment. The null checks happen in bind before this is called.
   */
  public IvpCommonItemFestivalTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView festivalChargeProgressTv, @NonNull Button festivalItemBtn,
      @NonNull ImageView festivalItemIconIv, @NonNull TextView festivalItemTv) {
    this.rootView = rootView;
    this.festivalChargeProgressTv = festivalChargeProgressTv;
    this.festivalItemBtn = festivalItemBtn;
    this.festivalItemIconIv = festivalItemIconIv;
    this.festivalItemTv = festivalItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonItemFestivalTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's XML layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonItemFestivalTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the row is added only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ivp_common_item_festival_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonItemFestivalTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated ahead of each lookup, so after a break it names the first child that is
    // absent.
    missingId: {
      id = R.id.festival_charge_progress_tv;
      TextView festivalChargeProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (festivalChargeProgressTv == null) {
        break missingId;
      }

      id = R.id.festival_item_btn;
      Button festivalItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (festivalItemBtn == null) {
        break missingId;
      }

      id = R.id.festival_item_icon_iv;
      ImageView festivalItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (festivalItemIconIv == null) {
        break missingId;
      }

      id = R.id.festival_item_tv;
      TextView festivalItemTv = ViewBindings.findChildViewById(rootView, id);
      if (festivalItemTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IvpCommonItemFestivalTaskItemBinding((LinearLayout) rootView,
          festivalChargeProgressTv, festivalItemBtn, festivalItemIconIv, festivalItemTv);
    }
    // Reached only by a break. The full resource name in package:type/name form goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
