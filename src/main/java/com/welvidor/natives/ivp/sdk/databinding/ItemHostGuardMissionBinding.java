/*
 * Turns the item_host_guard_mission layout into an object holding its
 * carbon.widget.ConstraintLayout root and three mission text views: content, index and progress.
 * inflate creates the layout and hands the root to bind, which can also take a view inflated
 * elsewhere. bind looks the three up by id in that order and throws a NullPointerException naming
 * the first id not found. The index view is typed as carbon.widget.TextView, while the other two
 * are android.widget.TextView.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemHostGuardMissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvItemHostGuardMissionContent;

  /**
   * Written fully qualified because the simple name TextView already refers to the imported
   * android.widget.TextView.
   */
  @NonNull
  public final carbon.widget.TextView tvItemHostGuardMissionIndex;

  @NonNull
  public final TextView tvItemHostGuardMissionProgress;

  public ItemHostGuardMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemHostGuardMissionContent,
      @NonNull carbon.widget.TextView tvItemHostGuardMissionIndex,
      @NonNull TextView tvItemHostGuardMissionProgress) {
    this.root = rootView;
    this.tvItemHostGuardMissionContent = tvItemHostGuardMissionContent;
    this.tvItemHostGuardMissionIndex = tvItemHostGuardMissionIndex;
    this.tvItemHostGuardMissionProgress = tvItemHostGuardMissionProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHostGuardMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostGuardMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the returned view; attaching follows only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_host_guard_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostGuardMissionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_item_host_guard_mission_content;
      TextView tvItemHostGuardMissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHostGuardMissionContent == null) {
        break missingId;
      }

      id = R.id.tv_item_host_guard_mission_index;
      // The generic lookup is cast to carbon.widget.TextView at this assignment, so a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      carbon.widget.TextView tvItemHostGuardMissionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHostGuardMissionIndex == null) {
        break missingId;
      }

      id = R.id.tv_item_host_guard_mission_progress;
      TextView tvItemHostGuardMissionProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHostGuardMissionProgress == null) {
        break missingId;
      }

      // The root is cast to the carbon ConstraintLayout imported above, not the androidx one.
      return new ItemHostGuardMissionBinding((ConstraintLayout) rootView,
          tvItemHostGuardMissionContent, tvItemHostGuardMissionIndex, tvItemHostGuardMissionProgress
          );
    }
    // getResourceName yields the full package:type/entry name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
