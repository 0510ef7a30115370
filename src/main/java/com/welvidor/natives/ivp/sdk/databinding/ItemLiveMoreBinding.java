/*
 * Binds the item_live_more layout: a RelativeLayout root holding a point image and a text view.
 * inflate builds R.layout.item_live_more and passes the root to bind. bind finds the image first,
 * then the text, and throws with the resource name of whichever is missing first.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemLiveMoreBinding implements ViewBinding {
  /**
   * The layout's root must be a RelativeLayout, because bind casts the given view to it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemLiveMorePoint;

  @NonNull
  public final TextView tvItemLiveMore;

  public ItemLiveMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemLiveMorePoint, @NonNull TextView tvItemLiveMore) {
    this.rootView = rootView;
    this.ivItemLiveMorePoint = ivItemLiveMorePoint;
    this.tvItemLiveMore = tvItemLiveMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrowed to RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemLiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its layout_ attributes are unresolved until the caller adds it
    // with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater from attaching, so the attach below happens only on
    // request.
    View root = inflater.inflate(R.layout.item_live_more, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMoreBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only iv_item_live_more_point is reported, because the first null
    // breaks out before the text lookup.
    missingId: {
      id = R.id.iv_item_live_more_point;
      ImageView ivItemLiveMorePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLiveMorePoint == null) {
        break missingId;
      }

      id = R.id.tv_item_live_more;
      TextView tvItemLiveMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLiveMore == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException for a
      // non-RelativeLayout root.
      return new ItemLiveMoreBinding((RelativeLayout) rootView, ivItemLiveMorePoint, tvItemLiveMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
