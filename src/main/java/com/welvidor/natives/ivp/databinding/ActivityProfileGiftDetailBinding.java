/*
 * Binds the activity_profile_gift_detail layout. inflate builds the tree, optionally attaches it
 * to a parent, and passes the root to bind. bind looks up gift_list, header_img and toolbar under
 * that root, then either builds the binding or throws, naming the first id not found. The root
 * must be a ConstraintLayout for bind's cast to succeed.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ActivityProfileGiftDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final Toolbar toolbar;

  public ActivityProfileGiftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView giftList, @NonNull ImageView headerImg, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.giftList = giftList;
    this.headerImg = headerImg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams only, and it must be non-null when attachToParent is true because
   * addView is called on it.
   */
  @NonNull
  public static ActivityProfileGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileGiftDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup, so a break leaves it naming the view that was missing,
      // which the throw below reports.
      id = R.id.gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.header_img;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root of any other class throws
      // ClassCastException at this cast.
      return new ActivityProfileGiftDetailBinding((ConstraintLayout) rootView, giftList, headerImg,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
