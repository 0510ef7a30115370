/*
 * Binds the activity_gallery_pager layout to final fields. Its root ConstraintLayout contains a
 * ViewPager2, an ImageView, a nested ConstraintLayout and a TextView. Callers get an instance
 * either from inflate, which builds the tree and delegates to bind, or from bind on an already
 * inflated root. bind checks each child in a fixed order and throws on the first absent one, so no
 * instance ever holds a null view.
 */
package com.welvidor.natives.ivp.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.welvidor.natives.ivp.R;

public final class ActivityGalleryPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewPager2 galleryPager;

  @NonNull
  public final ImageView galleryPagerBack;

  /**
   * A nested ConstraintLayout distinct from root. Because both have the same type, the
   * constructor's first and fourth arguments could be swapped without a compile error, so bind
   * must pass rootView first.
   */
  @NonNull
  public final ConstraintLayout galleryPagerToolbar;

  @NonNull
  public final TextView mediaCount;

  public ActivityGalleryPagerBinding(@NonNull ConstraintLayout root,
      @NonNull ViewPager2 galleryPager, @NonNull ImageView galleryPagerBack,
      @NonNull ConstraintLayout galleryPagerToolbar, @NonNull TextView mediaCount) {
    this.root = root;
    this.galleryPager = galleryPager;
    this.galleryPagerBack = galleryPagerBack;
    this.galleryPagerToolbar = galleryPagerToolbar;
    this.mediaCount = mediaCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGalleryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true needs a non-null parent. The root is inflated detached and then
    // added, so bind receives it the same way in either case.
    View root = inflater.inflate(R.layout.activity_gallery_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.gallery_pager;
      ViewPager2 galleryPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryPager == null) {
        break missingId;
      }

      id = R.id.gallery_pager_back;
      ImageView galleryPagerBack = ViewBindings.findChildViewById(rootView, id);
      if (galleryPagerBack == null) {
        break missingId;
      }

      id = R.id.gallery_pager_toolbar;
      ConstraintLayout galleryPagerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (galleryPagerToolbar == null) {
        break missingId;
      }

      id = R.id.media_count;
      TextView mediaCount = ViewBindings.findChildViewById(rootView, id);
      if (mediaCount == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new ActivityGalleryPagerBinding((ConstraintLayout) rootView, galleryPager,
          galleryPagerBack, galleryPagerToolbar, mediaCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
