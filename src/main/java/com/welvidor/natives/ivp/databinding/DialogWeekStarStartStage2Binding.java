/*
 * Binds the dialog_week_star_start_stage_2 layout to a holder under a ConstraintLayout root: the
 * close ImageButton, a carbon ConstraintLayout, a RecyclerView and a text view. inflate builds the
 * tree and passes it to bind. bind finds each view by id in turn and builds the holder only when
 * all four exist.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class DialogWeekStarStartStage2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ImageButton, so whatever view carries the close id in this layout is cast to
   * ImageButton by bind.
   */
  @NonNull
  public final ImageButton close;

  @NonNull
  public final carbon.widget.ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView missionList;

  @NonNull
  public final TextView missionTitle;

  public DialogWeekStarStartStage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull carbon.widget.ConstraintLayout contentLayout,
      @NonNull RecyclerView missionList, @NonNull TextView missionTitle) {
    this.rootView = rootView;
    this.close = close;
    this.contentLayout = contentLayout;
    this.missionList = missionList;
    this.missionTitle = missionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeekStarStartStage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeekStarStartStage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root is built with the parent's layout params, but it is added
    // to the parent only below.
    View root = inflater.inflate(R.layout.dialog_week_star_start_stage_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeekStarStartStage2Binding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view id that is reported as missing.
    int id;
    missingId: {
      // close is looked up first, so its absence is reported even if the other three views are
      // missing too.
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_layout;
      carbon.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mission_list;
      RecyclerView missionList = ViewBindings.findChildViewById(rootView, id);
      if (missionList == null) {
        break missingId;
      }

      id = R.id.mission_title;
      TextView missionTitle = ViewBindings.findChildViewById(rootView, id);
      if (missionTitle == null) {
        break missingId;
      }

      return new DialogWeekStarStartStage2Binding((ConstraintLayout) rootView, close, contentLayout,
          missionList, missionTitle);
    }
    // Reached only after a break, with id holding the failed lookup's id. The exception always
    // propagates, since no holder exists to return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
