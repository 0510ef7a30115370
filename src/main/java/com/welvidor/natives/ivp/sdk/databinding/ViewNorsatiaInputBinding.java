/*
 * Wraps the view tree of the layout view_norsatia_input so callers reach its views through typed
 * fields instead of repeated lookups. Callers either call inflate, which builds the tree and
 * passes its root to bind, or call bind on a tree they already have. bind looks up each required
 * child by id, wraps the two nested sections in their own binding types, and passes everything to
 * the constructor. One missing child makes bind throw rather than return a partly filled binding,
 * so a returned instance has every view present.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Holds typed references to the views of R.layout.view_norsatia_input. Every field is assigned once
 * in the constructor and is never null.
 */
public final class ViewNorsatiaInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutNorsatiaInputAfterBinding afterLayout;

  @NonNull
  public final ViewNorsatiaInputBeforeBinding beforeLayout;

  @NonNull
  public final LinearLayout inputEmoShowFlipView;

  @NonNull
  public final ViewFlow inputEmoViewflow;

  @NonNull
  public final ChgCircleFlowIndicator inputEmoViewflowIndicator;

  @NonNull
  public final LinearLayout llToolbarMiddleGroup;

  @NonNull
  public final RecyclerView privateMessageDisplayList;

  @NonNull
  public final RecyclerView publicMessageDisplayList;

  @NonNull
  public final Button standardExpressionSwitchBtn;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final Button vipExpressionSwitchBtn;

  /**
   * Arguments are positional and must stay in the same order as the call at the end of bind. Two
   * parameters are named differently from the fields they fill: inputEmoViewflowindic and
   * viewswitch.
   */
  public ViewNorsatiaInputBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNorsatiaInputAfterBinding afterLayout,
      @NonNull ViewNorsatiaInputBeforeBinding beforeLayout,
      @NonNull LinearLayout inputEmoShowFlipView, @NonNull ViewFlow inputEmoViewflow,
      @NonNull ChgCircleFlowIndicator inputEmoViewflowindic,
      @NonNull LinearLayout llToolbarMiddleGroup, @NonNull RecyclerView privateMessageDisplayList,
      @NonNull RecyclerView publicMessageDisplayList,
      @NonNull Button standardExpressionSwitchBtn, @NonNull ViewSwitcher viewswitch,
      @NonNull Button vipExpressionSwitchBtn) {
    this.rootView = rootView;
    this.afterLayout = afterLayout;
    this.beforeLayout = beforeLayout;
    this.inputEmoShowFlipView = inputEmoShowFlipView;
    this.inputEmoViewflow = inputEmoViewflow;
    this.inputEmoViewflowIndicator = inputEmoViewflowindic;
    this.llToolbarMiddleGroup = llToolbarMiddleGroup;
    this.privateMessageDisplayList = privateMessageDisplayList;
    this.publicMessageDisplayList = publicMessageDisplayList;
    this.standardExpressionSwitchBtn = standardExpressionSwitchBtn;
    this.viewSwitcher = viewswitch;
    this.vipExpressionSwitchBtn = vipExpressionSwitchBtn;
  }

  /**
   * Returns the same RelativeLayout that bind received, the top of the tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNorsatiaInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNorsatiaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach set it would return the parent
    // rather than the inflated root. The root is added by hand below, and a given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.view_norsatia_input, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws while the view is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewNorsatiaInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.after_layout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has the id.
      View afterLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterLayout == null) {
        break missingId;
      }
      // The nested binding runs its own lookups on this section. It can throw for its own missing
      // child before the remaining ids here are checked.
      LayoutNorsatiaInputAfterBinding binding_afterLayout = LayoutNorsatiaInputAfterBinding.bind(afterLayout);

      id = R.id.before_layout;
      View beforeLayout = ViewBindings.findChildViewById(rootView, id);
      if (beforeLayout == null) {
        break missingId;
      }
      ViewNorsatiaInputBeforeBinding binding_beforeLayout = ViewNorsatiaInputBeforeBinding.bind(beforeLayout);

      id = R.id.input_emo_show_flip_view;
      // The view's type comes from the variable it is assigned to. A view with this id but of
      // another class fails with a ClassCastException rather than giving null.
      LinearLayout inputEmoShowFlipView = ViewBindings.findChildViewById(rootView, id);
      if (inputEmoShowFlipView == null) {
        break missingId;
      }

      id = R.id.input_emo_viewflow;
      ViewFlow inputEmoViewflow = ViewBindings.findChildViewById(rootView, id);
      if (inputEmoViewflow == null) {
        break missingId;
      }

      id = R.id.input_emo_viewflowindic;
      ChgCircleFlowIndicator inputEmoViewflowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (inputEmoViewflowIndicator == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_middle_group;
      LinearLayout llToolbarMiddleGroup = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarMiddleGroup == null) {
        break missingId;
      }

      id = R.id.private_message_display_list;
      RecyclerView privateMessageDisplayList = ViewBindings.findChildViewById(rootView, id);
      if (privateMessageDisplayList == null) {
        break missingId;
      }

      id = R.id.public_message_display_list;
      RecyclerView publicMessageDisplayList = ViewBindings.findChildViewById(rootView, id);
      if (publicMessageDisplayList == null) {
        break missingId;
      }

      id = R.id.standard_expression_switch_btn;
      Button standardExpressionSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (standardExpressionSwitchBtn == null) {
        break missingId;
      }

      id = R.id.viewswitch;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = R.id.vip_expression__switch_btn;
      Button vipExpressionSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipExpressionSwitchBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with a different root type fails here even
      // after every lookup has passed.
      return new ViewNorsatiaInputBinding((RelativeLayout) rootView, binding_afterLayout,
          binding_beforeLayout, inputEmoShowFlipView, inputEmoViewflow, inputEmoViewflowIndicator,
          llToolbarMiddleGroup, privateMessageDisplayList, publicMessageDisplayList,
          standardExpressionSwitchBtn, viewSwitcher, vipExpressionSwitchBtn);
    }
    // Only a break reaches this line, so id holds the first id that was not found. For example, if
    // after_layout is found but before_layout is not, the message names before_layout and none of
    // the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
