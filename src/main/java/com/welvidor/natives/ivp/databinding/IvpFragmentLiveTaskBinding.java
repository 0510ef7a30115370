/*
 * Binds the views of the ivp_fragment_live_task layout to typed fields. inflate builds the view
 * tree from the layout and hands its root to bind. bind looks up five required children by ID and
 * constructs the binding only once all of them are found; otherwise it throws, naming the first
 * missing ID. getRoot returns the FrameLayout root for the fragment to use as its view.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * Every field is final and set once in the constructor, so a different view tree needs a new
 * instance from bind.
 */
public final class IvpFragmentLiveTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAssistant;

  @NonNull
  public final ImageView ivFestivalTask;

  @NonNull
  public final LinearLayout llDaily;

  @NonNull
  public final LinearLayout llFestivalTask;

  @NonNull
  public final TextView tvFestivalTask;

  public IvpFragmentLiveTaskBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAssistant, @NonNull ImageView ivFestivalTask,
      @NonNull LinearLayout llDaily, @NonNull LinearLayout llFestivalTask,
      @NonNull TextView tvFestivalTask) {
    this.rootView = rootView;
    this.ivAssistant = ivAssistant;
    this.ivFestivalTask = ivFestivalTask;
    this.llDaily = llDaily;
    this.llFestivalTask = llFestivalTask;
    this.tvFestivalTask = tvFestivalTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpFragmentLiveTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpFragmentLiveTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attachment stays false
    // here and is done below by hand. That way the inflater returns the layout root rather than
    // the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.ivp_fragment_live_task, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpFragmentLiveTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the missing
    // view's ID for the error below. Only the path where every view is found reaches the return.
    // Lookups run in this fixed order, so if several views are missing, the first one in this
    // order is reported.
    missingId: {
      id = R.id.iv_assistant;
      ImageView ivAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistant == null) {
        break missingId;
      }

      id = R.id.iv_festival_task;
      ImageView ivFestivalTask = ViewBindings.findChildViewById(rootView, id);
      if (ivFestivalTask == null) {
        break missingId;
      }

      id = R.id.ll_daily;
      LinearLayout llDaily = ViewBindings.findChildViewById(rootView, id);
      if (llDaily == null) {
        break missingId;
      }

      id = R.id.ll_festival_task;
      LinearLayout llFestivalTask = ViewBindings.findChildViewById(rootView, id);
      if (llFestivalTask == null) {
        break missingId;
      }

      id = R.id.tv_festival_task;
      TextView tvFestivalTask = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalTask == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new IvpFragmentLiveTaskBinding((FrameLayout) rootView, ivAssistant, ivFestivalTask,
          llDaily, llFestivalTask, tvFestivalTask);
    }
    // getResourceName turns the numeric ID into its full resource name, such as
    // package:id/ll_daily, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
