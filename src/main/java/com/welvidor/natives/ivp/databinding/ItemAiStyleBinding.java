/*
 * Binds the item_ai_style layout, exposing its ConstraintLayout root and two carbon library
 * ImageView children as final fields. The inflate overloads build the tree and delegate to bind,
 * which looks up both children by ID in order and throws naming the first one missing.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

@SuppressWarnings("all")
public final class ItemAiStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as carbon.widget.ImageView, not the platform class, so the layout elements with these
   * IDs must be that class or a subclass.
   */
  @NonNull
  public final ImageView aiStyleImg;

  @NonNull
  public final ImageView selectedView;

  public ItemAiStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiStyleImg,
      @NonNull ImageView selectedView) {
    this.rootView = rootView;
    this.aiStyleImg = aiStyleImg;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and is only added to parent afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ai_style_img;
      ImageView aiStyleImg = ViewBindings.findChildViewById(rootView, id);
      if (aiStyleImg == null) {
        break missingId;
      }

      id = R.id.selected_view;
      ImageView selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      return new ItemAiStyleBinding((ConstraintLayout) rootView, aiStyleImg, selectedView);
    }
    // id still holds whichever lookup failed. If ai_style_img is found but selected_view is not,
    // the message names selected_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
