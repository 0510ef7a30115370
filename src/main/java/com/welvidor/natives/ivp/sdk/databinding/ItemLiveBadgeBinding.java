/*
 * Holds typed references to item_live_badge's gift star icon, honor badge icon and honor badge
 * number text. Inflating creates the layout and routes its root through bind, which resolves the
 * three ids in order and constructs the binding only when all are found. Its root type is the
 * androidx ConstraintLayout, unlike the carbon one used by the activity and audience item
 * bindings.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemLiveBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftStarIcon;

  @NonNull
  public final ImageView honorBadgeIcon;

  /**
   * Bound from iv_honor_badge_num and typed as a TextView, so the layout must declare a TextView
   * or a subclass under that id.
   */
  @NonNull
  public final TextView honorBadgeNum;

  public ItemLiveBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftStarIcon, @NonNull ImageView honorBadgeIcon,
      @NonNull TextView honorBadgeNum) {
    this.rootView = rootView;
    this.giftStarIcon = giftStarIcon;
    this.honorBadgeIcon = honorBadgeIcon;
    this.honorBadgeNum = honorBadgeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The view joins the parent only
    // through the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBadgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_badge_gift_star;
      ImageView giftStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftStarIcon == null) {
        break missingId;
      }

      id = R.id.iv_honor_badge;
      ImageView honorBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (honorBadgeIcon == null) {
        break missingId;
      }

      id = R.id.iv_honor_badge_num;
      TextView honorBadgeNum = ViewBindings.findChildViewById(rootView, id);
      if (honorBadgeNum == null) {
        break missingId;
      }

      return new ItemLiveBadgeBinding((ConstraintLayout) rootView, giftStarIcon, honorBadgeIcon,
          honorBadgeNum);
    }
    // Reached only by a break, when id holds the first missing view's id. For example, with
    // iv_badge_gift_star absent, the message names it and neither honor badge id is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
