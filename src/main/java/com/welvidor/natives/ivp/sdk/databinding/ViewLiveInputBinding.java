/*
 * Binds the views of the live-input layout to typed final fields, so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout unattached, optionally adds it to
 * the parent, and hands the root to bind. bind resolves twenty-one children by id in a fixed order
 * and passes them, with the root, to the constructor. bind fails fast: the first id it cannot find
 * stops the lookups and becomes the message of a NullPointerException, so a binding exists only
 * with all twenty-three fields set. The binding holds no other state beyond these references into
 * one inflated hierarchy.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.welvidor.natives.ivp.chatroom.emotion.EmotionView;
import com.welvidor.natives.ivp.common.widget.VoiceInputView;
import com.welvidor.natives.ivp.sdk.R;

public final class ViewLiveInputBinding implements ViewBinding {
  /**
   * The root container handed out by getRoot; bind casts the inflated root to ConstraintLayout, so
   * a layout with any other root class throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView afterInputBtnEmoji;

  @NonNull
  public final CheckBox afterInputCb;

  @NonNull
  public final EditText afterInputTalkEdt;

  @NonNull
  public final ImageView afterInputVoice;

  @NonNull
  public final ImageButton afterSendTalkBtn;

  @NonNull
  public final RecyclerView broadcastList;

  @NonNull
  public final CheckBox cbSpeaker;

  @NonNull
  public final ConstraintLayout clLiveInputSelectBar;

  @NonNull
  public final LinearContentContainer contentLayout;

  @NonNull
  public final EmotionView emotionView;

  @NonNull
  public final ImageView ivLiveInputUnfold;

  @NonNull
  public final PanelContainer kbPanel;

  /**
   * Same object as rootView, not a child: bind assigns it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout kbRoot;

  /**
   * Typed with the Carbon LinearLayout imported above, not the platform class; a view of another
   * class under that id throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout llLiveInputSelector;

  @NonNull
  public final View paddingView;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final RecyclerView privateMessageDisplayList;

  @NonNull
  public final RecyclerView publicMessageDisplayList;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView tvLiveInputTo;

  @NonNull
  public final TextView tvLiveInputUser;

  @NonNull
  public final VoiceInputView voiceInputView;

  /**
   * Stores each view as given without checks; bind is the path that guarantees no argument is
   * null, so direct callers must supply the same non-null views themselves.
   */
  public ViewLiveInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView afterInputBtnEmoji, @NonNull CheckBox afterInputCb,
      @NonNull EditText afterInputTalkEdt, @NonNull ImageView afterInputVoice,
      @NonNull ImageButton afterSendTalkBtn, @NonNull RecyclerView broadcastList,
      @NonNull CheckBox cbSpeaker, @NonNull ConstraintLayout clLiveInputSelectBar,
      @NonNull LinearContentContainer contentLayout, @NonNull EmotionView emotionView,
      @NonNull ImageView ivLiveInputUnfold, @NonNull PanelContainer kbPanel,
      @NonNull ConstraintLayout kbRoot, @NonNull LinearLayout llLiveInputSelector,
      @NonNull View paddingView, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull RecyclerView privateMessageDisplayList,
      @NonNull RecyclerView publicMessageDisplayList, @NonNull Space spacer,
      @NonNull TextView tvLiveInputTo, @NonNull TextView tvLiveInputUser,
      @NonNull VoiceInputView voiceInputView) {
    this.rootView = rootView;
    this.afterInputBtnEmoji = afterInputBtnEmoji;
    this.afterInputCb = afterInputCb;
    this.afterInputTalkEdt = afterInputTalkEdt;
    this.afterInputVoice = afterInputVoice;
    this.afterSendTalkBtn = afterSendTalkBtn;
    this.broadcastList = broadcastList;
    this.cbSpeaker = cbSpeaker;
    this.clLiveInputSelectBar = clLiveInputSelectBar;
    this.contentLayout = contentLayout;
    this.emotionView = emotionView;
    this.ivLiveInputUnfold = ivLiveInputUnfold;
    this.kbPanel = kbPanel;
    this.kbRoot = kbRoot;
    this.llLiveInputSelector = llLiveInputSelector;
    this.paddingView = paddingView;
    this.panelSwitchLayout = panelSwitchLayout;
    this.privateMessageDisplayList = privateMessageDisplayList;
    this.publicMessageDisplayList = publicMessageDisplayList;
    this.spacer = spacer;
    this.tvLiveInputTo = tvLiveInputTo;
    this.tvLiveInputUser = tvLiveInputUser;
    this.voiceInputView = voiceInputView;
  }

  /**
   * The covariant ConstraintLayout return type spares callers a cast when they need
   * layout-specific calls on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent LayoutInflater has nothing to build layout params from, so the root's XML
   * layout attributes are not applied as LayoutParams until it is added to a container.
   */
  @NonNull
  public static ViewLiveInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the parent only supplies layout params and
   * addView does the attaching; attachToParent true with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static ViewLiveInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in declaration order and constructs the binding only when every
   * lookup succeeds; a missing view ends the method with an exception instead of a partial
   * binding.
   */
  @NonNull
  public static ViewLiveInputBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path below, while success
    // returns from inside it, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.after_input_btn_emoji;
      // ViewBindings.findChildViewById searches below the root for the id and returns null when
      // nothing matches, which is what the null checks rely on.
      ImageView afterInputBtnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (afterInputBtnEmoji == null) {
        break missingId;
      }

      id = R.id.after_input_cb;
      CheckBox afterInputCb = ViewBindings.findChildViewById(rootView, id);
      if (afterInputCb == null) {
        break missingId;
      }

      id = R.id.after_input_talk_edt;
      EditText afterInputTalkEdt = ViewBindings.findChildViewById(rootView, id);
      if (afterInputTalkEdt == null) {
        break missingId;
      }

      id = R.id.after_input_voice;
      ImageView afterInputVoice = ViewBindings.findChildViewById(rootView, id);
      if (afterInputVoice == null) {
        break missingId;
      }

      id = R.id.after_send_talk_btn;
      ImageButton afterSendTalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (afterSendTalkBtn == null) {
        break missingId;
      }

      id = R.id.broadcast_list;
      RecyclerView broadcastList = ViewBindings.findChildViewById(rootView, id);
      if (broadcastList == null) {
        break missingId;
      }

      id = R.id.cb_speaker;
      CheckBox cbSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (cbSpeaker == null) {
        break missingId;
      }

      id = R.id.cl_live_input_select_bar;
      ConstraintLayout clLiveInputSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (clLiveInputSelectBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearContentContainer contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emotion_view;
      EmotionView emotionView = ViewBindings.findChildViewById(rootView, id);
      if (emotionView == null) {
        break missingId;
      }

      id = R.id.iv_live_input_unfold;
      ImageView ivLiveInputUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveInputUnfold == null) {
        break missingId;
      }

      id = R.id.kbPanel;
      PanelContainer kbPanel = ViewBindings.findChildViewById(rootView, id);
      if (kbPanel == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the kbPanel id; kbRoot can never be reported as the
      // missing view.
      ConstraintLayout kbRoot = (ConstraintLayout) rootView;

      id = R.id.ll_live_input_selector;
      LinearLayout llLiveInputSelector = ViewBindings.findChildViewById(rootView, id);
      if (llLiveInputSelector == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.panelSwitchLayout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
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

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_live_input_to;
      TextView tvLiveInputTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveInputTo == null) {
        break missingId;
      }

      id = R.id.tv_live_input_user;
      TextView tvLiveInputUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveInputUser == null) {
        break missingId;
      }

      id = R.id.voice_input_view;
      VoiceInputView voiceInputView = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputView == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded; the first argument and kbRoot are the
      // same root object cast twice.
      return new ViewLiveInputBinding((ConstraintLayout) rootView, afterInputBtnEmoji,
          afterInputCb, afterInputTalkEdt, afterInputVoice, afterSendTalkBtn, broadcastList,
          cbSpeaker, clLiveInputSelectBar, contentLayout, emotionView, ivLiveInputUnfold, kbPanel,
          kbRoot, llLiveInputSelector, paddingView, panelSwitchLayout, privateMessageDisplayList,
          publicMessageDisplayList, spacer, tvLiveInputTo, tvLiveInputUser, voiceInputView);
    }
    // Converts the numeric id into its full resource name in the package:id/entry form, so a
    // missing spacer is named rather than shown as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this exception can read the missing view's resource name from its
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
