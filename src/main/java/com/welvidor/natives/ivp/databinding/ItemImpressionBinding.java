/*
 * Binds the item_impression layout: a ConstraintLayout root with a delete image and two text views
 * for the impression content and count. inflate creates the tree and passes the root to bind,
 * which resolves the three children by id in order and throws a NullPointerException naming the
 * first missing one. bind can also be used on a view inflated elsewhere.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import com.welvidor.natives.ivp.R;

public final class ItemImpressionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImpression;

  /**
   * impressionContent and impressionCount are carbon.widget.TextView, while deleteImpression is a
   * plain android.widget.ImageView.
   */
  @NonNull
  public final TextView impressionContent;

  @NonNull
  public final TextView impressionCount;

  public ItemImpressionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImpression, @NonNull TextView impressionContent,
      @NonNull TextView impressionCount) {
    this.rootView = rootView;
    this.deleteImpression = deleteImpression;
    this.impressionContent = impressionContent;
    this.impressionCount = impressionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_impression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImpressionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_impression;
      ImageView deleteImpression = ViewBindings.findChildViewById(rootView, id);
      if (deleteImpression == null) {
        break missingId;
      }

      id = R.id.impression_content;
      TextView impressionContent = ViewBindings.findChildViewById(rootView, id);
      if (impressionContent == null) {
        break missingId;
      }

      id = R.id.impression_count;
      TextView impressionCount = ViewBindings.findChildViewById(rootView, id);
      if (impressionCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an androidx ConstraintLayout.
      return new ItemImpressionBinding((ConstraintLayout) rootView, deleteImpression,
          impressionContent, impressionCount);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
