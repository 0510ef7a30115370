/*
 * Gives typed access to the item_live_personalized_title layout: a plain View and a TextView under
 * an androidx ConstraintLayout root. Inflation feeds bind, which resolves both children by ID and
 * keeps the root twice, as rootView and as parentLayout.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ItemLivePersonalizedTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View contentDivider;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView recommendTitle;

  /**
   * Stores the references as given; bind passes the same ConstraintLayout as both rootView and
   * parentLayout.
   */
  public ItemLivePersonalizedTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentDivider, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView recommendTitle) {
    this.rootView = rootView;
    this.contentDivider = contentDivider;
    this.parentLayout = parentLayout;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePersonalizedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePersonalizedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params;
    // attaching is done by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_personalized_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePersonalizedTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content_divider;
      // The result type is inferred from the variable, so a view with this ID but of another class
      // fails with ClassCastException rather than coming back null.
      View contentDivider = ViewBindings.findChildViewById(rootView, id);
      if (contentDivider == null) {
        break missingId;
      }

      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      return new ItemLivePersonalizedTitleBinding((ConstraintLayout) rootView, contentDivider,
          parentLayout, recommendTitle);
    }
    // Reached only through a break, with id set to the first ID whose lookup returned null, for
    // example recommend_title when content_divider was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
