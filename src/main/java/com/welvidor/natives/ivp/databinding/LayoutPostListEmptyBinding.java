/*
 * Gives typed access to the post list's empty-state views: an action text, an empty content block
 * with its text, and a recommendation area holding a RecyclerView. The inflate methods build
 * R.layout.layout_post_list_empty and pass its root to bind. bind resolves the five children in a
 * fixed order, throws on the first absent one, and otherwise wraps them with the FrameLayout root
 * returned by getRoot.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.TextView;

import com.welvidor.natives.ivp.R;

public final class LayoutPostListEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This field uses the imported carbon.widget.TextView. emptyText below is written as
   * android.widget.TextView because the simple name TextView is already taken by the import.
   */
  @NonNull
  public final TextView action;

  /**
   * Like the root's sibling types, this is carbon.widget.ConstraintLayout, not the androidx class.
   */
  @NonNull
  public final ConstraintLayout emptyContent;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final RecyclerView recommendList;

  public LayoutPostListEmptyBinding(@NonNull FrameLayout rootView, @NonNull TextView action,
      @NonNull ConstraintLayout emptyContent, @NonNull android.widget.TextView emptyText,
      @NonNull LinearLayout recommendLayout, @NonNull RecyclerView recommendList) {
    this.rootView = rootView;
    this.action = action;
    this.emptyContent = emptyContent;
    this.emptyText = emptyText;
    this.recommendLayout = recommendLayout;
    this.recommendList = recommendList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params come from the parent while
    // the attach stays optional.
    View root = inflater.inflate(R.layout.layout_post_list_empty, parent, false);
    // A true flag with a null parent fails here, so callers wanting an attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing. For
    // example, if action is found but empty_content is not, the exception names empty_content and
    // the later three are never searched.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.empty_content;
      ConstraintLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_text;
      // The variable's type fixes what the view under empty_text must be. If the layout holds a
      // view of another class there, the assignment throws ClassCastException rather than
      // returning null.
      android.widget.TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new LayoutPostListEmptyBinding((FrameLayout) rootView, action, emptyContent, emptyText,
          recommendLayout, recommendList);
    }
    // Builds the message from the full resource name of the failed ID, such as one ending in
    // ":id/recommend_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
