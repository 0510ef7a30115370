/*
 * Wraps the fragment_gallery layout: a ConstraintLayout root with a RecyclerView and a
 * SmartRefreshLayout found by id. inflate creates the tree and passes it to bind. bind checks the
 * two children in order and builds the binding only when both exist; otherwise it throws.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView galleryList;

  @NonNull
  public final SmartRefreshLayout srlGallery;

  public FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView galleryList, @NonNull SmartRefreshLayout srlGallery) {
    this.rootView = rootView;
    this.galleryList = galleryList;
    this.srlGallery = srlGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; attachment, if asked for, is a separate addView call.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so if gallery_list is found but srl_gallery is not, the message
    // names srl_gallery.
    missingId: {
      id = R.id.gallery_list;
      RecyclerView galleryList = ViewBindings.findChildViewById(rootView, id);
      if (galleryList == null) {
        break missingId;
      }

      id = R.id.srl_gallery;
      SmartRefreshLayout srlGallery = ViewBindings.findChildViewById(rootView, id);
      if (srlGallery == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, so a root of another type throws a
      // ClassCastException here.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, galleryList, srlGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
