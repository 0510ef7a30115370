/*
 * Binds the publish-post screen: a ConstraintLayout root holding a text editor with a length
 * counter, a media list, voice and audio widgets, visibility controls, a publish button and the
 * keyboard/panel switching containers. The inflate overloads build the tree from
 * activity_publish_post and hand it to bind, which resolves every child by id and passes them to
 * the constructor. The constructor only stores them, so callers reach the widgets through the
 * public final fields. Each bind call makes a fresh holder; nothing is cached between calls.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.panel.PanelContainer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.widget.AudioView;
import com.welvidor.natives.ivp.common.widget.VoiceInputView;
import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer;

/**
 * Holds the views of the publish-post layout. Every field is non-null because bind only constructs
 * it after all 19 child views are found.
 */
public final class ActivityPublishPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The content that the panel switch container lifts above the keyboard or panel. */
  @NonNull
  public final ConstraintLayout contentParent;

  @NonNull
  public final PanelSwitchContainer panelSwitchContainer;

  @NonNull
  public final MaterialCardView addContentEntryLayout;

  @NonNull
  public final ImageButton addMedia;

  @NonNull
  public final ImageButton addVoice;

  @NonNull
  public final AudioView audioView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final ImageButton navVisibility;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final MaterialButton publish;

  @NonNull
  public final ImageView publishHint;

  @NonNull
  public final TextView textContentLength;

  @NonNull
  public final EditText textEditor;

  @NonNull
  public final ImageButton toggleKeyboard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView visibilityDesc;

  @NonNull
  public final VoiceInputView voiceInput;

  /**
   * Parameter order differs from field order: contentParent and panelSwitchContainer come last,
   * after voiceInput, matching the order bind finds them. Four parameters are ConstraintLayouts
   * (rootView, contentLayout, contentParent) or otherwise share types (several ImageButtons and
   * TextViews), so reordering arguments can swap views without a compile error.
   */
  public ActivityPublishPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView addContentEntryLayout, @NonNull ImageButton addMedia,
      @NonNull ImageButton addVoice, @NonNull AudioView audioView, @NonNull Guideline bottomGuideline,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView mediaList,
      @NonNull ImageButton navVisibility, @NonNull PanelContainer panelContainer,
      @NonNull MaterialButton publish, @NonNull ImageView publishHint,
      @NonNull TextView textContentLength, @NonNull EditText textEditor,
      @NonNull ImageButton toggleKeyboard, @NonNull Toolbar toolbar,
      @NonNull TextView visibilityDesc, @NonNull VoiceInputView voiceInput,
      @NonNull ConstraintLayout contentParent, @NonNull PanelSwitchContainer panelSwitchContainer) {
    this.rootView = rootView;
    this.contentParent = contentParent;
    this.panelSwitchContainer = panelSwitchContainer;
    this.addContentEntryLayout = addContentEntryLayout;
    this.addMedia = addMedia;
    this.addVoice = addVoice;
    this.audioView = audioView;
    this.bottomGuideline = bottomGuideline;
    this.contentLayout = contentLayout;
    this.mediaList = mediaList;
    this.navVisibility = navVisibility;
    this.panelContainer = panelContainer;
    this.publish = publish;
    this.publishHint = publishHint;
    this.textContentLength = textContentLength;
    this.textEditor = textEditor;
    this.toggleKeyboard = toggleKeyboard;
    this.toolbar = toolbar;
    this.visibilityDesc = visibilityDesc;
    this.voiceInput = voiceInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_publish_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 19 child views in a fixed order and throws on the first one that is absent.
   * rootView must be this layout's ConstraintLayout root.
   */
  @NonNull
  public static ActivityPublishPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break always leaves id on the view that was not
    // found. For example, if add_media is absent, add_content_entry_layout has already matched and
    // the exception names add_media.
    missingId: {
      id = R.id.add_content_entry_layout;
      // findChildViewById searches the children of rootView and their descendants, so views nested
      // inside contentLayout or other containers are still found.
      MaterialCardView addContentEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (addContentEntryLayout == null) {
        break missingId;
      }

      id = R.id.add_media;
      ImageButton addMedia = ViewBindings.findChildViewById(rootView, id);
      if (addMedia == null) {
        break missingId;
      }

      id = R.id.add_voice;
      ImageButton addVoice = ViewBindings.findChildViewById(rootView, id);
      if (addVoice == null) {
        break missingId;
      }

      id = R.id.audio_view;
      AudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.nav_visibility;
      ImageButton navVisibility = ViewBindings.findChildViewById(rootView, id);
      if (navVisibility == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.publish;
      MaterialButton publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.publish_hint;
      ImageView publishHint = ViewBindings.findChildViewById(rootView, id);
      if (publishHint == null) {
        break missingId;
      }

      id = R.id.text_content_length;
      TextView textContentLength = ViewBindings.findChildViewById(rootView, id);
      if (textContentLength == null) {
        break missingId;
      }

      id = R.id.text_editor;
      EditText textEditor = ViewBindings.findChildViewById(rootView, id);
      if (textEditor == null) {
        break missingId;
      }

      id = R.id.toggle_keyboard;
      ImageButton toggleKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (toggleKeyboard == null) {
        break missingId;
      }

      // The toolbar id name is shared with the other activity bindings, but the lookup is scoped
      // to this rootView, so other layouts do not interfere.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.visibility_desc;
      TextView visibilityDesc = ViewBindings.findChildViewById(rootView, id);
      if (visibilityDesc == null) {
        break missingId;
      }

      id = R.id.voice_input;
      VoiceInputView voiceInput = ViewBindings.findChildViewById(rootView, id);
      if (voiceInput == null) {
        break missingId;
      }

      // contentParent and panelSwitchContainer are checked last. If a layout lacks several views,
      // the error reports the earliest missing one in this sequence, not necessarily the first in
      // the layout.
      id = R.id.content_parent;
      ConstraintLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.panel_switch_container;
      PanelSwitchContainer panelSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchContainer == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new ActivityPublishPostBinding((ConstraintLayout) rootView, addContentEntryLayout,
          addMedia, addVoice, audioView, bottomGuideline, contentLayout, mediaList, navVisibility,
          panelContainer, publish, publishHint, textContentLength, textEditor, toggleKeyboard,
          toolbar, visibilityDesc, voiceInput, contentParent, panelSwitchContainer);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding yields this exception and never a partially filled
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
