/*
 * Binds the views of the dialog_post_reward layout: a reward button, a RecyclerView list, a
 * RadioGroup and a target text. inflate builds the tree from that layout, and bind resolves the
 * four ids in order. bind throws a NullPointerException naming the first one missing, so the
 * returned object never holds a null view.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

public final class DialogRenteTroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton rewardButton;

  /**
   * The list is only referenced here. No adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rewardGiftList;

  /**
   * The group is exposed as a whole. Any buttons inside it have no fields here and must be reached
   * through the group.
   */
  @NonNull
  public final RadioGroup rewardGiftNumGroup;

  @NonNull
  public final TextView rewardTarget;

  public DialogRenteTroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton rewardButton, @NonNull RecyclerView rewardGiftList,
      @NonNull RadioGroup rewardGiftNumGroup, @NonNull TextView rewardTarget) {
    this.rootView = rootView;
    this.rewardButton = rewardButton;
    this.rewardGiftList = rewardGiftList;
    this.rewardGiftNumGroup = rewardGiftNumGroup;
    this.rewardTarget = rewardTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenteTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout inflated is dialog_post_reward. parent only supplies layout parameters unless
   * attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static DialogRenteTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_post_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenteTroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      // First lookup. If reward_button is absent, nothing else is checked and reward_button is the
      // id reported.
      id = R.id.reward_button;
      MaterialButton rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.reward_gift_list;
      RecyclerView rewardGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rewardGiftList == null) {
        break missingId;
      }

      id = R.id.reward_gift_num_group;
      RadioGroup rewardGiftNumGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardGiftNumGroup == null) {
        break missingId;
      }

      id = R.id.reward_target;
      TextView rewardTarget = ViewBindings.findChildViewById(rootView, id);
      if (rewardTarget == null) {
        break missingId;
      }

      // All four views were found. The root must be a ConstraintLayout, or this cast throws.
      return new DialogRenteTroBinding((ConstraintLayout) rootView, rewardButton, rewardGiftList,
          rewardGiftNumGroup, rewardTarget);
    }
    // Resolves the saved id into its resource name for the message, for example a name ending in
    // id/reward_target when only the target text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
