/*
 * View binding for activity_greeting_setting. Its RelativeLayout root holds a TextView, a
 * ConstraintLayout, a carbon ImageView, an emoji ImageButton, an EmotionView, an IMInputView, a
 * PanelContainer, a save MaterialButton, a Toolbar, a PanelSwitchContainer and a LinearLayout.
 * inflate creates the tree, and bind resolves these eleven children by ID in a fixed order. A
 * binding is returned only when every one is found; otherwise a NullPointerException names the
 * first missing ID.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.effective.android.panel.view.panel.PanelContainer;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer;
import com.welvidor.natives.ivp.chatroom.emotion.EmotionView;
import com.welvidor.rongim.R;
import com.welvidor.rongim.widget.IMInputView;

public final class ActivityGreetingSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field is named contentText but is bound from R.id.content; the ID, not the field name,
   * decides which view it holds.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is carbon.widget.ImageView, not the framework ImageView. The lookup casts to this class,
   * so the view with editor_bg must be of it.
   */
  @NonNull
  public final ImageView editorBg;

  @NonNull
  public final ImageButton emojiButton;

  @NonNull
  public final EmotionView emotionView;

  @NonNull
  public final IMInputView inputView;

  @NonNull
  public final PanelContainer kbPanel;

  @NonNull
  public final MaterialButton saveGreetingButton;

  @NonNull
  public final Toolbar toolbar;

  /** Swaps the keyboard and the emotion panel below the input; inputContainer is its content. */
  @NonNull
  public final PanelSwitchContainer panelSwitchContainer;

  /**
   * Resolved last in bind, so a layout without inputContainer fails only after all ten other views
   * have been found.
   */
  @NonNull
  public final LinearLayout inputContainer;

  public ActivityGreetingSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView editorBg, @NonNull ImageButton emojiButton,
      @NonNull EmotionView emotionView, @NonNull IMInputView inputView,
      @NonNull PanelContainer kbPanel, @NonNull MaterialButton saveGreetingButton,
      @NonNull Toolbar toolbar, @NonNull PanelSwitchContainer panelSwitchContainer,
      @NonNull LinearLayout inputContainer) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.contentLayout = contentLayout;
    this.editorBg = editorBg;
    this.emojiButton = emojiButton;
    this.emotionView = emotionView;
    this.inputView = inputView;
    this.kbPanel = kbPanel;
    this.saveGreetingButton = saveGreetingButton;
    this.toolbar = toolbar;
    this.panelSwitchContainer = panelSwitchContainer;
    this.inputContainer = inputContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's RelativeLayout root, which bind then
    // casts; attaching to the parent is a separate step.
    View root = inflater.inflate(R.layout.activity_greeting_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingSettingBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view currently being looked up, so a break from any of the eleven checks
    // reports exactly that view.
    missingId: {
      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editor_bg;
      ImageView editorBg = ViewBindings.findChildViewById(rootView, id);
      if (editorBg == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageButton emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.emotion_view;
      EmotionView emotionView = ViewBindings.findChildViewById(rootView, id);
      if (emotionView == null) {
        break missingId;
      }

      id = R.id.input;
      IMInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // kbPanel and panelSwitchContainer use camel-case IDs, unlike the snake-case ones around
      // them. The R.id names here must match the layout's IDs exactly.
      id = R.id.kbPanel;
      PanelContainer kbPanel = ViewBindings.findChildViewById(rootView, id);
      if (kbPanel == null) {
        break missingId;
      }

      id = R.id.save_greeting;
      MaterialButton saveGreetingButton = ViewBindings.findChildViewById(rootView, id);
      if (saveGreetingButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.panelSwitchContainer;
      PanelSwitchContainer panelSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchContainer == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the type getRoot returns, so the layout's root element
      // must be one.
      return new ActivityGreetingSettingBinding((RelativeLayout) rootView, contentText,
          contentLayout, editorBg, emojiButton, emotionView, inputView, kbPanel, saveGreetingButton,
          toolbar, panelSwitchContainer, inputContainer);
    }
    // Only reached by a break, with id holding the resource ID of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
