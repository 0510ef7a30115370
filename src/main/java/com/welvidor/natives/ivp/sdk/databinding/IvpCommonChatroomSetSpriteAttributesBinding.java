/*
 * Binds the sprite-attributes layout: four choice text views, A to D, and a message text view
 * under a LinearLayout root. inflate builds the layout and passes its root to bind. bind checks
 * the five ids in a fixed order and returns the holder only when all are present. A view inflated
 * elsewhere from the same layout can be passed to bind directly.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonChatroomSetSpriteAttributesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four choice fields are all plain TextViews, found by the ids btn_choice_a through
   * btn_choice_d.
   */
  @NonNull
  public final TextView btnChoiceA;

  @NonNull
  public final TextView btnChoiceB;

  @NonNull
  public final TextView btnChoiceC;

  @NonNull
  public final TextView btnChoiceD;

  @NonNull
  public final TextView msgContentTv;

  public IvpCommonChatroomSetSpriteAttributesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChoiceA, @NonNull TextView btnChoiceB, @NonNull TextView btnChoiceC,
      @NonNull TextView btnChoiceD, @NonNull TextView msgContentTv) {
    this.rootView = rootView;
    this.btnChoiceA = btnChoiceA;
    this.btnChoiceB = btnChoiceB;
    this.btnChoiceC = btnChoiceC;
    this.btnChoiceD = btnChoiceD;
    this.msgContentTv = msgContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonChatroomSetSpriteAttributesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonChatroomSetSpriteAttributesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind while still using the parent
    // for layout parameters. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ivp_common_chatroom_set_sprite_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonChatroomSetSpriteAttributesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Success returns inside this block. Leaving it by break means a view was missing, and id
    // names the one that was.
    missingId: {
      // The order is a, b, c, d, then the message. For example, with both btn_choice_c and
      // msg_content_tv absent, a and b are found, id becomes btn_choice_c, and that is the id
      // reported.
      id = R.id.btn_choice_a;
      TextView btnChoiceA = ViewBindings.findChildViewById(rootView, id);
      if (btnChoiceA == null) {
        break missingId;
      }

      id = R.id.btn_choice_b;
      TextView btnChoiceB = ViewBindings.findChildViewById(rootView, id);
      if (btnChoiceB == null) {
        break missingId;
      }

      id = R.id.btn_choice_c;
      TextView btnChoiceC = ViewBindings.findChildViewById(rootView, id);
      if (btnChoiceC == null) {
        break missingId;
      }

      id = R.id.btn_choice_d;
      TextView btnChoiceD = ViewBindings.findChildViewById(rootView, id);
      if (btnChoiceD == null) {
        break missingId;
      }

      id = R.id.msg_content_tv;
      TextView msgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (msgContentTv == null) {
        break missingId;
      }

      // The root must be an android.widget.LinearLayout for this cast, which runs only after all
      // five views are found.
      return new IvpCommonChatroomSetSpriteAttributesBinding((LinearLayout) rootView, btnChoiceA,
          btnChoiceB, btnChoiceC, btnChoiceD, msgContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
