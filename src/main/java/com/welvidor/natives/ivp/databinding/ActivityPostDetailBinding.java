package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.chatroom.emotion.EmotionView;
import com.welvidor.natives.ivp.specialeffect.MP4View;

/**
 * Holds the views of R.layout.activity_post_detail: the panel switch container at the root, the
 * content column (toolbar, the post list's touch overlay, the comment input bar), the emotion panel
 * and the gift effect view.
 */
public final class ActivityPostDetailBinding implements ViewBinding {
  @NonNull
  public final PanelSwitchContainer rootView;

  @NonNull
  public final LinearLayout contentParent;

  @NonNull
  public final EmotionView emotionView;

  @NonNull
  public final MP4View mp4View;

  @NonNull
  public final FrameLayout panelContainer;

  @NonNull
  public final PanelSwitchContainer panelSwitchContainer;

  @NonNull
  public final ImageView postInputSend;

  @NonNull
  public final EditText stateInputEdit;

  @NonNull
  public final ImageView stateInputEmoji;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View touchView;

  public ActivityPostDetailBinding(@NonNull PanelSwitchContainer rootView,
      @NonNull LinearLayout contentParent, @NonNull EmotionView emotionView,
      @NonNull MP4View mp4View, @NonNull FrameLayout panelContainer,
      @NonNull PanelSwitchContainer panelSwitchContainer, @NonNull ImageView postInputSend,
      @NonNull EditText stateInputEdit, @NonNull ImageView stateInputEmoji,
      @NonNull Toolbar toolbar, @NonNull View touchView) {
    this.rootView = rootView;
    this.contentParent = contentParent;
    this.emotionView = emotionView;
    this.mp4View = mp4View;
    this.panelContainer = panelContainer;
    this.panelSwitchContainer = panelSwitchContainer;
    this.postInputSend = postInputSend;
    this.stateInputEdit = stateInputEdit;
    this.stateInputEmoji = stateInputEmoji;
    this.toolbar = toolbar;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public PanelSwitchContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks the views up in a fixed order and throws naming the first one that is missing. */
  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentParent;
      LinearLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.emotion_view;
      EmotionView emotionView = ViewBindings.findChildViewById(rootView, id);
      if (emotionView == null) {
        break missingId;
      }

      id = R.id.mp4View;
      MP4View mp4View = ViewBindings.findChildViewById(rootView, id);
      if (mp4View == null) {
        break missingId;
      }

      id = R.id.panel_container;
      FrameLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than looked up below it.
      PanelSwitchContainer panelSwitchContainer = (PanelSwitchContainer) rootView;

      id = R.id.post_input_send;
      ImageView postInputSend = ViewBindings.findChildViewById(rootView, id);
      if (postInputSend == null) {
        break missingId;
      }

      id = R.id.state_input_edit;
      EditText stateInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (stateInputEdit == null) {
        break missingId;
      }

      id = R.id.state_input_emoji;
      ImageView stateInputEmoji = ViewBindings.findChildViewById(rootView, id);
      if (stateInputEmoji == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      return new ActivityPostDetailBinding((PanelSwitchContainer) rootView, contentParent,
          emotionView, mp4View, panelContainer, panelSwitchContainer, postInputSend,
          stateInputEdit, stateInputEmoji, toolbar, touchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
