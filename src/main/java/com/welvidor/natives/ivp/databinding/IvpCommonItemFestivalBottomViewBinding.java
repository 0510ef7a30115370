/*
 * Binds the festival bottom view layout: a LinearLayout root holding a detail text and a duration
 * text. Both inflate paths end in bind, which finds the two texts by id under the root. If either
 * is absent, bind throws a NullPointerException naming that id.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonItemFestivalBottomViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView festivalDetailTv;

  @NonNull
  public final TextView festivalDurationTv;

  public IvpCommonItemFestivalBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView festivalDetailTv, @NonNull TextView festivalDurationTv) {
    this.rootView = rootView;
    this.festivalDetailTv = festivalDetailTv;
    this.festivalDurationTv = festivalDurationTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonItemFestivalBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonItemFestivalBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and any add happens afterwards through addView. That
    // step throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.ivp_common_item_festival_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonItemFestivalBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the break path knows which view failed. Detail is checked
    // before duration.
    missingId: {
      id = R.id.festival_detail_tv;
      TextView festivalDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (festivalDetailTv == null) {
        break missingId;
      }

      id = R.id.festival_duration_tv;
      TextView festivalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (festivalDurationTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here.
      return new IvpCommonItemFestivalBottomViewBinding((LinearLayout) rootView, festivalDetailTv,
          festivalDurationTv);
    }
    // The resource name, such as package:id/festival_duration_tv, makes the error point at the
    // layout entry to correct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
