/*
 * Holds typed references to the views of the festival dialog layout. The root is a FrameLayout
 * with two image buttons, a list, an empty-state hint, a title and an included bottom section.
 * inflate creates the layout and then calls bind. bind looks up each required child by id in a
 * fixed order and builds the instance only when all are present. Otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonDlgFestivalDlgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView chargeQuicklyIv;

  @NonNull
  public final ImageView festivalCloseIv;

  @NonNull
  public final IvpCommonItemFestivalBottomViewBinding festivalDetailBottomView;

  @NonNull
  public final ListView festivalDlgListView;

  @NonNull
  public final TextView festivalEmptyHintTv;

  @NonNull
  public final TextView festivalTitleTv;

  /**
   * Only stores the references. Use bind or inflate to get an instance, because they check that
   * every view exists first.
   */
  public IvpCommonDlgFestivalDlgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chargeQuicklyIv, @NonNull ImageView festivalCloseIv,
      @NonNull IvpCommonItemFestivalBottomViewBinding festivalDetailBottomView,
      @NonNull ListView festivalDlgListView, @NonNull TextView festivalEmptyHintTv,
      @NonNull TextView festivalTitleTv) {
    this.rootView = rootView;
    this.chargeQuicklyIv = chargeQuicklyIv;
    this.festivalCloseIv = festivalCloseIv;
    this.festivalDetailBottomView = festivalDetailBottomView;
    this.festivalDlgListView = festivalDlgListView;
    this.festivalEmptyHintTv = festivalEmptyHintTv;
    this.festivalTitleTv = festivalTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonDlgFestivalDlgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout_ attributes on the XML root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonDlgFestivalDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is done by
    // hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ivp_common_dlg_festival_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonDlgFestivalDlgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so breaking out of the block leaves it holding the id that
    // was not found.
    missingId: {
      id = R.id.charge_quickly_iv;
      ImageView chargeQuicklyIv = ViewBindings.findChildViewById(rootView, id);
      if (chargeQuicklyIv == null) {
        break missingId;
      }

      id = R.id.festival_close_iv;
      ImageView festivalCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (festivalCloseIv == null) {
        break missingId;
      }

      id = R.id.festival_detail_bottom_view;
      // The bottom section is an included layout. It is found as a plain View and then wrapped in
      // its own binding class.
      View festivalDetailBottomView = ViewBindings.findChildViewById(rootView, id);
      if (festivalDetailBottomView == null) {
        break missingId;
      }
      IvpCommonItemFestivalBottomViewBinding binding_festivalDetailBottomView = IvpCommonItemFestivalBottomViewBinding.bind(festivalDetailBottomView);

      id = R.id.festival_dlg_list_view;
      ListView festivalDlgListView = ViewBindings.findChildViewById(rootView, id);
      if (festivalDlgListView == null) {
        break missingId;
      }

      id = R.id.festival_empty_hint_tv;
      TextView festivalEmptyHintTv = ViewBindings.findChildViewById(rootView, id);
      if (festivalEmptyHintTv == null) {
        break missingId;
      }

      id = R.id.festival_title_tv;
      TextView festivalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (festivalTitleTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A root view of another type throws ClassCastException.
      return new IvpCommonDlgFestivalDlgBinding((FrameLayout) rootView, chargeQuicklyIv,
          festivalCloseIv, binding_festivalDetailBottomView, festivalDlgListView,
          festivalEmptyHintTv, festivalTitleTv);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
