/*
 * Holds typed references to the views of the dialog_message_config layout, so callers can read and
 * set its fields without repeated lookups. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up every required child by ID in a fixed order inside a labeled
 * block. The first lookup that returns null breaks out of the block, and the method throws with
 * that ID's resource name. The message_layout child is wrapped in its own
 * ItemRoomMessageSpanBinding rather than stored as a raw view.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogMessageConfigBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts whatever view it is given to ConstraintLayout, so a
   * root of any other type ends in a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText backgroundColorEditor;

  @NonNull
  public final LinearLayout backgroundColorLayout;

  @NonNull
  public final LinearLayout bottomEndLayout;

  @NonNull
  public final EditText bottomEndXEditor;

  @NonNull
  public final EditText bottomEndYEditor;

  @NonNull
  public final LinearLayout bottomStartLayout;

  @NonNull
  public final EditText bottomStartXEditor;

  @NonNull
  public final EditText bottomStartYEditor;

  @NonNull
  public final EditText contentTopMarginEditor;

  @NonNull
  public final LinearLayout contentTopMarginLayout;

  @NonNull
  public final ScrollView detailScrollView;

  @NonNull
  public final EditText idEditor;

  @NonNull
  public final LinearLayout idLayout;

  /**
   * A nested binding for the view found under message_layout, not a view itself; access to the
   * views inside it goes through ItemRoomMessageSpanBinding.
   */
  @NonNull
  public final ItemRoomMessageSpanBinding messageLayout;

  /**
   * The three RadioButtons multipleLines, singleLine and twoLines are looked up separately from
   * textLinesGroup; bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton multipleLines;

  @NonNull
  public final EditText nicknameColorEditor;

  @NonNull
  public final LinearLayout nicknameColorLayout;

  @NonNull
  public final RadioButton singleLine;

  @NonNull
  public final EditText sizeFactorEditor;

  @NonNull
  public final LinearLayout sizeFactorLayout;

  @NonNull
  public final EditText strokeColorEditor;

  @NonNull
  public final LinearLayout strokeColorLayout;

  @NonNull
  public final RadioGroup textLinesGroup;

  @NonNull
  public final LinearLayout textLinesLayout;

  @NonNull
  public final EditText textPaddingBottomEditor;

  @NonNull
  public final EditText textPaddingEndEditor;

  @NonNull
  public final LinearLayout textPaddingLayout;

  @NonNull
  public final EditText textPaddingStartEditor;

  @NonNull
  public final EditText textPaddingTopEditor;

  @NonNull
  public final LinearLayout topEndLayout;

  @NonNull
  public final EditText topEndXEditor;

  @NonNull
  public final EditText topEndYEditor;

  @NonNull
  public final LinearLayout topStartLayout;

  @NonNull
  public final EditText topStartXEditor;

  @NonNull
  public final EditText topStartYEditor;

  @NonNull
  public final RadioButton twoLines;

  public DialogMessageConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText backgroundColorEditor, @NonNull LinearLayout backgroundColorLayout,
      @NonNull LinearLayout bottomEndLayout, @NonNull EditText bottomEndXEditor,
      @NonNull EditText bottomEndYEditor, @NonNull LinearLayout bottomStartLayout,
      @NonNull EditText bottomStartXEditor, @NonNull EditText bottomStartYEditor,
      @NonNull EditText contentTopMarginEditor, @NonNull LinearLayout contentTopMarginLayout,
      @NonNull ScrollView detailScrollView, @NonNull EditText idEditor,
      @NonNull LinearLayout idLayout, @NonNull ItemRoomMessageSpanBinding messageLayout,
      @NonNull RadioButton multipleLines, @NonNull EditText nicknameColorEditor,
      @NonNull LinearLayout nicknameColorLayout, @NonNull RadioButton singleLine,
      @NonNull EditText sizeFactorEditor, @NonNull LinearLayout sizeFactorLayout,
      @NonNull EditText strokeColorEditor, @NonNull LinearLayout strokeColorLayout,
      @NonNull RadioGroup textLinesGroup, @NonNull LinearLayout textLinesLayout,
      @NonNull EditText textPaddingBottomEditor, @NonNull EditText textPaddingEndEditor,
      @NonNull LinearLayout textPaddingLayout, @NonNull EditText textPaddingStartEditor,
      @NonNull EditText textPaddingTopEditor, @NonNull LinearLayout topEndLayout,
      @NonNull EditText topEndXEditor, @NonNull EditText topEndYEditor,
      @NonNull LinearLayout topStartLayout, @NonNull EditText topStartXEditor,
      @NonNull EditText topStartYEditor, @NonNull RadioButton twoLines) {
    this.rootView = rootView;
    this.backgroundColorEditor = backgroundColorEditor;
    this.backgroundColorLayout = backgroundColorLayout;
    this.bottomEndLayout = bottomEndLayout;
    this.bottomEndXEditor = bottomEndXEditor;
    this.bottomEndYEditor = bottomEndYEditor;
    this.bottomStartLayout = bottomStartLayout;
    this.bottomStartXEditor = bottomStartXEditor;
    this.bottomStartYEditor = bottomStartYEditor;
    this.contentTopMarginEditor = contentTopMarginEditor;
    this.contentTopMarginLayout = contentTopMarginLayout;
    this.detailScrollView = detailScrollView;
    this.idEditor = idEditor;
    this.idLayout = idLayout;
    this.messageLayout = messageLayout;
    this.multipleLines = multipleLines;
    this.nicknameColorEditor = nicknameColorEditor;
    this.nicknameColorLayout = nicknameColorLayout;
    this.singleLine = singleLine;
    this.sizeFactorEditor = sizeFactorEditor;
    this.sizeFactorLayout = sizeFactorLayout;
    this.strokeColorEditor = strokeColorEditor;
    this.strokeColorLayout = strokeColorLayout;
    this.textLinesGroup = textLinesGroup;
    this.textLinesLayout = textLinesLayout;
    this.textPaddingBottomEditor = textPaddingBottomEditor;
    this.textPaddingEndEditor = textPaddingEndEditor;
    this.textPaddingLayout = textPaddingLayout;
    this.textPaddingStartEditor = textPaddingStartEditor;
    this.textPaddingTopEditor = textPaddingTopEditor;
    this.topEndLayout = topEndLayout;
    this.topEndXEditor = topEndXEditor;
    this.topEndYEditor = topEndYEditor;
    this.topStartLayout = topStartLayout;
    this.topStartXEditor = topStartXEditor;
    this.topStartYEditor = topStartYEditor;
    this.twoLines = twoLines;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so the binding and the view tree share
   * one root; this is the view to attach to a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent from which to build
   * LayoutParams for the root element's layout attributes; whichever container later receives
   * getRoot() supplies them.
   */
  @NonNull
  public static DialogMessageConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the parent here only supplies LayoutParams for
   * the root; when attachToParent is true the root is added with addView afterwards, which needs a
   * non-null parent, since addView is called on it directly and a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static DialogMessageConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views below rootView and
   * returns null when the ID is absent; the result is assigned straight to the declared type, so a
   * view with the right ID but an incompatible class fails with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public static DialogMessageConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // id is set before each lookup, so on a break it still holds the failed one; lookups stop at
    // the first gap, so if both stroke_color_editor and two_lines are absent, only
    // stroke_color_editor is reported.
    missingId: {
      id = R.id.background_color_editor;
      EditText backgroundColorEditor = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorEditor == null) {
        break missingId;
      }

      id = R.id.background_color_layout;
      LinearLayout backgroundColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorLayout == null) {
        break missingId;
      }

      id = R.id.bottom_end_layout;
      LinearLayout bottomEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomEndLayout == null) {
        break missingId;
      }

      id = R.id.bottom_end_x_editor;
      EditText bottomEndXEditor = ViewBindings.findChildViewById(rootView, id);
      if (bottomEndXEditor == null) {
        break missingId;
      }

      id = R.id.bottom_end_y_editor;
      EditText bottomEndYEditor = ViewBindings.findChildViewById(rootView, id);
      if (bottomEndYEditor == null) {
        break missingId;
      }

      id = R.id.bottom_start_layout;
      LinearLayout bottomStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomStartLayout == null) {
        break missingId;
      }

      id = R.id.bottom_start_x_editor;
      EditText bottomStartXEditor = ViewBindings.findChildViewById(rootView, id);
      if (bottomStartXEditor == null) {
        break missingId;
      }

      id = R.id.bottom_start_y_editor;
      EditText bottomStartYEditor = ViewBindings.findChildViewById(rootView, id);
      if (bottomStartYEditor == null) {
        break missingId;
      }

      id = R.id.content_top_margin_editor;
      EditText contentTopMarginEditor = ViewBindings.findChildViewById(rootView, id);
      if (contentTopMarginEditor == null) {
        break missingId;
      }

      id = R.id.content_top_margin_layout;
      LinearLayout contentTopMarginLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTopMarginLayout == null) {
        break missingId;
      }

      id = R.id.detail_scrollView;
      ScrollView detailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (detailScrollView == null) {
        break missingId;
      }

      id = R.id.id_editor;
      EditText idEditor = ViewBindings.findChildViewById(rootView, id);
      if (idEditor == null) {
        break missingId;
      }

      id = R.id.id_layout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.message_layout;
      // message_layout is fetched as a plain View because only its presence is checked here; the
      // next line turns it into a nested binding.
      View messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }
      // The nested binding is built at once, before the later lookups run, so any failure inside
      // ItemRoomMessageSpanBinding.bind surfaces ahead of a missing view further down this list.
      ItemRoomMessageSpanBinding binding_messageLayout = ItemRoomMessageSpanBinding.bind(messageLayout);

      id = R.id.multiple_lines;
      RadioButton multipleLines = ViewBindings.findChildViewById(rootView, id);
      if (multipleLines == null) {
        break missingId;
      }

      id = R.id.nickname_color_editor;
      EditText nicknameColorEditor = ViewBindings.findChildViewById(rootView, id);
      if (nicknameColorEditor == null) {
        break missingId;
      }

      id = R.id.nickname_color_layout;
      LinearLayout nicknameColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameColorLayout == null) {
        break missingId;
      }

      id = R.id.single_line;
      RadioButton singleLine = ViewBindings.findChildViewById(rootView, id);
      if (singleLine == null) {
        break missingId;
      }

      id = R.id.size_factor_editor;
      EditText sizeFactorEditor = ViewBindings.findChildViewById(rootView, id);
      if (sizeFactorEditor == null) {
        break missingId;
      }

      id = R.id.size_factor_layout;
      LinearLayout sizeFactorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeFactorLayout == null) {
        break missingId;
      }

      id = R.id.stroke_color_editor;
      EditText strokeColorEditor = ViewBindings.findChildViewById(rootView, id);
      if (strokeColorEditor == null) {
        break missingId;
      }

      id = R.id.stroke_color_layout;
      LinearLayout strokeColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (strokeColorLayout == null) {
        break missingId;
      }

      id = R.id.text_lines_group;
      RadioGroup textLinesGroup = ViewBindings.findChildViewById(rootView, id);
      if (textLinesGroup == null) {
        break missingId;
      }

      id = R.id.text_lines_layout;
      LinearLayout textLinesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLinesLayout == null) {
        break missingId;
      }

      id = R.id.text_padding_bottom_editor;
      EditText textPaddingBottomEditor = ViewBindings.findChildViewById(rootView, id);
      if (textPaddingBottomEditor == null) {
        break missingId;
      }

      id = R.id.text_padding_end_editor;
      EditText textPaddingEndEditor = ViewBindings.findChildViewById(rootView, id);
      if (textPaddingEndEditor == null) {
        break missingId;
      }

      id = R.id.text_padding_layout;
      LinearLayout textPaddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (textPaddingLayout == null) {
        break missingId;
      }

      id = R.id.text_padding_start_editor;
      EditText textPaddingStartEditor = ViewBindings.findChildViewById(rootView, id);
      if (textPaddingStartEditor == null) {
        break missingId;
      }

      id = R.id.text_padding_top_editor;
      EditText textPaddingTopEditor = ViewBindings.findChildViewById(rootView, id);
      if (textPaddingTopEditor == null) {
        break missingId;
      }

      id = R.id.top_end_layout;
      LinearLayout topEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (topEndLayout == null) {
        break missingId;
      }

      id = R.id.top_end_x_editor;
      EditText topEndXEditor = ViewBindings.findChildViewById(rootView, id);
      if (topEndXEditor == null) {
        break missingId;
      }

      id = R.id.top_end_y_editor;
      EditText topEndYEditor = ViewBindings.findChildViewById(rootView, id);
      if (topEndYEditor == null) {
        break missingId;
      }

      id = R.id.top_start_layout;
      LinearLayout topStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (topStartLayout == null) {
        break missingId;
      }

      id = R.id.top_start_x_editor;
      EditText topStartXEditor = ViewBindings.findChildViewById(rootView, id);
      if (topStartXEditor == null) {
        break missingId;
      }

      id = R.id.top_start_y_editor;
      EditText topStartYEditor = ViewBindings.findChildViewById(rootView, id);
      if (topStartYEditor == null) {
        break missingId;
      }

      id = R.id.two_lines;
      RadioButton twoLines = ViewBindings.findChildViewById(rootView, id);
      if (twoLines == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast requires the root itself to
      // be a ConstraintLayout, which no earlier step checks.
      return new DialogMessageConfigBinding((ConstraintLayout) rootView, backgroundColorEditor,
          backgroundColorLayout, bottomEndLayout, bottomEndXEditor, bottomEndYEditor,
          bottomStartLayout, bottomStartXEditor, bottomStartYEditor, contentTopMarginEditor,
          contentTopMarginLayout, detailScrollView, idEditor, idLayout, binding_messageLayout,
          multipleLines, nicknameColorEditor, nicknameColorLayout, singleLine, sizeFactorEditor,
          sizeFactorLayout, strokeColorEditor, strokeColorLayout, textLinesGroup, textLinesLayout,
          textPaddingBottomEditor, textPaddingEndEditor, textPaddingLayout, textPaddingStartEditor,
          textPaddingTopEditor, topEndLayout, topEndXEditor, topEndYEditor, topStartLayout,
          topStartXEditor, topStartYEditor, twoLines);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and throws Resources.NotFoundException instead if
    // rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, not later when
    // one of the fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
