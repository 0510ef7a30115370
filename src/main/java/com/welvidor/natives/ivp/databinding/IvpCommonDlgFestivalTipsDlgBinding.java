/*
 * Binds the views of the festival tips dialog, whose FrameLayout root holds a close icon, an icon,
 * a title and a content text. Both inflate overloads inflate the layout and pass the root to bind.
 * bind checks four required children by id, in a fixed order, and either returns the filled
 * binding or throws NullPointerException naming the first missing id.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonDlgFestivalTipsDlgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView festivalTipsCloseIv;

  @NonNull
  public final TextView festivalTipsContentTv;

  @NonNull
  public final ImageView festivalTipsIconIv;

  @NonNull
  public final TextView festivalTipsTitleTv;

  /**
   * Stores the four view references and the root without checks. bind performs the lookups that
   * guarantee they are non-null.
   */
  public IvpCommonDlgFestivalTipsDlgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView festivalTipsCloseIv, @NonNull TextView festivalTipsContentTv,
      @NonNull ImageView festivalTipsIconIv, @NonNull TextView festivalTipsTitleTv) {
    this.rootView = rootView;
    this.festivalTipsCloseIv = festivalTipsCloseIv;
    this.festivalTipsContentTv = festivalTipsContentTv;
    this.festivalTipsIconIv = festivalTipsIconIv;
    this.festivalTipsTitleTv = festivalTipsTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonDlgFestivalTipsDlgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonDlgFestivalTipsDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and adds the view manually. A null parent
    // with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.ivp_common_dlg_festival_tips_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonDlgFestivalTipsDlgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step assigns id first, so any break carries the id of the view that is absent.
    missingId: {
      id = R.id.festival_tips_close_iv;
      ImageView festivalTipsCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (festivalTipsCloseIv == null) {
        break missingId;
      }

      id = R.id.festival_tips_content_tv;
      TextView festivalTipsContentTv = ViewBindings.findChildViewById(rootView, id);
      if (festivalTipsContentTv == null) {
        break missingId;
      }

      id = R.id.festival_tips_icon_iv;
      ImageView festivalTipsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (festivalTipsIconIv == null) {
        break missingId;
      }

      id = R.id.festival_tips_title_tv;
      TextView festivalTipsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (festivalTipsTitleTv == null) {
        break missingId;
      }

      // Casting the root to FrameLayout requires the bound root to be that type, or a
      // ClassCastException is thrown.
      return new IvpCommonDlgFestivalTipsDlgBinding((FrameLayout) rootView, festivalTipsCloseIv,
          festivalTipsContentTv, festivalTipsIconIv, festivalTipsTitleTv);
    }
    // Only a break reaches this point. The resource name in package:type/name form identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
