package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/** Typed references to the views of R.layout.layout_live_input_bar, the room's chat input bar. */
public final class LayoutLiveInputBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText afterInputTalkEdt;

  @NonNull
  public final CheckBox cbFlyText;

  @NonNull
  public final CheckBox cbSpeaker;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final ImageView ivLiveInputUnfold;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView globalSpeakerHint;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final TextView tvLiveInputUser;

  /** Holds the unfold icon and the target user's name: the chat-user popup's anchor. */
  @NonNull
  public final LinearLayout chatUserContainer;

  public LayoutLiveInputBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText afterInputTalkEdt, @NonNull CheckBox cbFlyText, @NonNull CheckBox cbSpeaker,
      @NonNull ImageView emoji, @NonNull ImageView ivLiveInputUnfold,
      @NonNull ImageView moreButton, @NonNull TextView globalSpeakerHint,
      @NonNull ImageView sendButton, @NonNull TextView tvLiveInputUser,
      @NonNull LinearLayout chatUserContainer) {
    this.rootView = rootView;
    this.afterInputTalkEdt = afterInputTalkEdt;
    this.cbFlyText = cbFlyText;
    this.cbSpeaker = cbSpeaker;
    this.emoji = emoji;
    this.ivLiveInputUnfold = ivLiveInputUnfold;
    this.moreButton = moreButton;
    this.globalSpeakerHint = globalSpeakerHint;
    this.sendButton = sendButton;
    this.tvLiveInputUser = tvLiveInputUser;
    this.chatUserContainer = chatUserContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveInputBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_input_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveInputBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.after_input_talk_edt;
      EditText afterInputTalkEdt = ViewBindings.findChildViewById(rootView, id);
      if (afterInputTalkEdt == null) {
        break missingId;
      }
      id = R.id.cb_fly_text;
      CheckBox cbFlyText = ViewBindings.findChildViewById(rootView, id);
      if (cbFlyText == null) {
        break missingId;
      }
      id = R.id.cb_speaker;
      CheckBox cbSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (cbSpeaker == null) {
        break missingId;
      }
      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }
      id = R.id.iv_live_input_unfold;
      ImageView ivLiveInputUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveInputUnfold == null) {
        break missingId;
      }
      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }
      id = R.id.global_speaker_hint;
      TextView globalSpeakerHint = ViewBindings.findChildViewById(rootView, id);
      if (globalSpeakerHint == null) {
        break missingId;
      }
      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.tv_live_input_user;
      TextView tvLiveInputUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveInputUser == null) {
        break missingId;
      }
      id = R.id.chat_user_container;
      LinearLayout chatUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatUserContainer == null) {
        break missingId;
      }
      return new LayoutLiveInputBarBinding((ConstraintLayout) rootView, afterInputTalkEdt,
          cbFlyText, cbSpeaker, emoji, ivLiveInputUnfold, moreButton, globalSpeakerHint, sendButton,
          tvLiveInputUser, chatUserContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
