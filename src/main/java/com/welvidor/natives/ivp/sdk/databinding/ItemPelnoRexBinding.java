/*
 * Turns the item_host_mission layout into an object holding its carbon.widget.ConstraintLayout
 * root and five child views: done and share images plus content, index and progress texts. The
 * fields carry the ItemPelnoRex prefix while the layout and ids use item_host_mission; each field
 * maps to the id with the same suffix. inflate creates the layout and passes it to bind, which
 * looks the five up in order and throws a NullPointerException naming the first id not found.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemPelnoRexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivItemPelnoRexDone;

  @NonNull
  public final ImageView ivItemPelnoRexShare;

  @NonNull
  public final TextView tvItemPelnoRexContent;

  /**
   * Fully qualified because TextView alone means the imported android.widget.TextView; only this
   * index view is a carbon text view.
   */
  @NonNull
  public final carbon.widget.TextView tvItemPelnoRexIndex;

  @NonNull
  public final TextView tvItemPelnoRexProgress;

  /**
   * Stores the views as given with no checks; bind passes only views it has found.
   */
  public ItemPelnoRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemPelnoRexDone, @NonNull ImageView ivItemPelnoRexShare,
      @NonNull TextView tvItemPelnoRexContent,
      @NonNull carbon.widget.TextView tvItemPelnoRexIndex,
      @NonNull TextView tvItemPelnoRexProgress) {
    this.root = rootView;
    this.ivItemPelnoRexDone = ivItemPelnoRexDone;
    this.ivItemPelnoRexShare = ivItemPelnoRexShare;
    this.tvItemPelnoRexContent = tvItemPelnoRexContent;
    this.tvItemPelnoRexIndex = tvItemPelnoRexIndex;
    this.tvItemPelnoRexProgress = tvItemPelnoRexProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPelnoRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPelnoRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is item_host_mission; false keeps the returned view that layout's
    // root rather than parent.
    View root = inflater.inflate(R.layout.item_host_mission, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPelnoRexBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be reported by name.
    int id;
    missingId: {
      // Example of the name mapping: the view under iv_item_host_mission_done fills
      // ivItemPelnoRexDone.
      id = R.id.iv_item_host_mission_done;
      ImageView ivItemPelnoRexDone = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPelnoRexDone == null) {
        break missingId;
      }

      id = R.id.iv_item_host_mission_share;
      ImageView ivItemPelnoRexShare = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPelnoRexShare == null) {
        break missingId;
      }

      id = R.id.tv_item_host_mission_content;
      TextView tvItemPelnoRexContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPelnoRexContent == null) {
        break missingId;
      }

      id = R.id.tv_item_host_mission_index;
      // Cast to carbon.widget.TextView on assignment, so a plain TextView under this id throws
      // ClassCastException rather than being reported as missing.
      carbon.widget.TextView tvItemPelnoRexIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPelnoRexIndex == null) {
        break missingId;
      }

      id = R.id.tv_item_host_mission_progress;
      TextView tvItemPelnoRexProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPelnoRexProgress == null) {
        break missingId;
      }

      // The root must be the carbon ConstraintLayout imported above, or this cast fails after all
      // five lookups succeed.
      return new ItemPelnoRexBinding((ConstraintLayout) rootView, ivItemPelnoRexDone,
          ivItemPelnoRexShare, tvItemPelnoRexContent, tvItemPelnoRexIndex,
          tvItemPelnoRexProgress);
    }
    // Reports the full resource name of whichever id failed first, e.g. iv_item_host_mission_done
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
