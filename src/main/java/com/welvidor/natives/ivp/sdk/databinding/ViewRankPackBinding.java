/*
 * Binds a FrameLayout root that holds one StrokeTextView countdown, exposing both as typed fields.
 * inflate produces the root unattached, optionally adds it to the parent, and calls bind. bind
 * needs only the countdown lookup and reuses the root as rankPackEntry, so the countdown is the
 * only view that can be reported missing.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import com.welvidor.natives.ivp.sdk.R;

public final class ViewRankPackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StrokeTextView rankPackCountdown;

  /**
   * Same object as rootView; callers may use either field for the root.
   */
  @NonNull
  public final FrameLayout rankPackEntry;

  public ViewRankPackBinding(@NonNull FrameLayout rootView,
      @NonNull StrokeTextView rankPackCountdown, @NonNull FrameLayout rankPackEntry) {
    this.rootView = rootView;
    this.rankPackCountdown = rankPackCountdown;
    this.rankPackEntry = rankPackEntry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation; attaching happens through addView only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ViewRankPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rank_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup; a root that is not a FrameLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static ViewRankPackBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id.
    int id;
    // Breaking out skips the return and leads to the missing-view exception.
    missingId: {
      id = R.id.rank_pack_countdown;
      StrokeTextView rankPackCountdown = ViewBindings.findChildViewById(rootView, id);
      if (rankPackCountdown == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot trigger the missing-view path.
      FrameLayout rankPackEntry = (FrameLayout) rootView;

      return new ViewRankPackBinding((FrameLayout) rootView, rankPackCountdown, rankPackEntry);
    }
    // The id here is always the countdown id, since that is the block's only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
