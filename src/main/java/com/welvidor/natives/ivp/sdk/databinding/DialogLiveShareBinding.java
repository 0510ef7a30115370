/*
 * Binds the dialog_live_share layout: a FrameLayout root with a close ImageView, a plain View at
 * line_live_share and five TextViews. The inflate overloads inflate the layout, attach it to a
 * parent when asked, and delegate to bind. bind resolves seven ids under the root and returns a
 * binding only if every one is present. Callers then use the public final fields, which are set
 * once in the constructor and not changed by this class.
 */
package com.welvidor.natives.ivp.sdk.databinding;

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

import com.welvidor.natives.ivp.sdk.R;

public final class DialogLiveShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivLiveShareClose;

  /**
   * lineLiveShare is typed only as View, so anything beyond View methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View lineLiveShare;

  @NonNull
  public final TextView tvLiveShareQq;

  @NonNull
  public final TextView tvLiveShareTitle;

  @NonNull
  public final TextView tvLiveShareWx;

  @NonNull
  public final TextView tvLiveShareWxTimeline;

  @NonNull
  public final TextView tvLiveShareZone;

  /**
   * Parameter and field names follow the layout ids; for example, iv_live_share_close ends up in
   * ivLiveShareClose. Five TextView arguments sit in a row, so an ordering mistake in bind compiles without
   * complaint.
   */
  public DialogLiveShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLiveShareClose,
      @NonNull View lineLiveShare, @NonNull TextView tvLiveShareQq,
      @NonNull TextView tvLiveShareTitle, @NonNull TextView tvLiveShareWx,
      @NonNull TextView tvLiveShareWxTimeline, @NonNull TextView tvLiveShareZone) {
    this.rootView = rootView;
    this.ivLiveShareClose = ivLiveShareClose;
    this.lineLiveShare = lineLiveShare;
    this.tvLiveShareQq = tvLiveShareQq;
    this.tvLiveShareTitle = tvLiveShareTitle;
    this.tvLiveShareWx = tvLiveShareWx;
    this.tvLiveShareWxTimeline = tvLiveShareWxTimeline;
    this.tvLiveShareZone = tvLiveShareZone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root has no parent and no layout params
    // derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while keeping the
    // returned view as the layout root, which bind needs; the addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.dialog_live_share, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The seven ids are checked from iv_live_share_close to tv_live_share_zone; the first absent
    // one stops the search, and later ones are not examined.
    missingId: {
      id = R.id.iv_live_share_close;
      ImageView ivLiveShareClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveShareClose == null) {
        break missingId;
      }

      id = R.id.line_live_share;
      View lineLiveShare = ViewBindings.findChildViewById(rootView, id);
      if (lineLiveShare == null) {
        break missingId;
      }

      id = R.id.tv_live_share_qq;
      TextView tvLiveShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveShareQq == null) {
        break missingId;
      }

      id = R.id.tv_live_share_title;
      TextView tvLiveShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_share_wx;
      TextView tvLiveShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveShareWx == null) {
        break missingId;
      }

      id = R.id.tv_live_share_wx_timeline;
      TextView tvLiveShareWxTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveShareWxTimeline == null) {
        break missingId;
      }

      id = R.id.tv_live_share_zone;
      TextView tvLiveShareZone = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveShareZone == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all child lookups, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new DialogLiveShareBinding((FrameLayout) rootView, ivLiveShareClose, lineLiveShare,
          tvLiveShareQq, tvLiveShareTitle, tvLiveShareWx, tvLiveShareWxTimeline, tvLiveShareZone);
    }
    // For example, if tv_live_share_zone is absent, the message is "Missing required view with ID:
    // " followed by the package, ":id/tv_live_share_zone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
