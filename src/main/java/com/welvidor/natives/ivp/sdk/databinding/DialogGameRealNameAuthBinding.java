/*
 * Binds R.layout.dialog_game_real_name_auth, whose root is a FrameLayout, to final fields for
 * eleven child views. These are two EditText inputs, each paired by name with a
 * carbon.widget.ImageView, several TextView labels, a close image, a MaterialButton and two plain
 * background views. Both inflate overloads create the layout and pass its root to bind, which also
 * works on a root inflated elsewhere. bind looks the eleven ids up in a fixed order and constructs
 * the binding only when all are present, so no field of a built instance is null. The first absent
 * id in that order is reported in a NullPointerException.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogGameRealNameAuthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView hintTitleText;

  @NonNull
  public final EditText idEditText;

  /**
   * Typed as carbon.widget.ImageView, not android.widget.ImageView; findChildViewById casts to the
   * declared type, so if the layout uses another class for id_editor_bg the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final carbon.widget.ImageView idEditBackground;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final carbon.widget.ImageView nameEditBackground;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final View topBackground;

  /**
   * Parameter names mirror the layout ids and fields use descriptive names; for example authTitle
   * becomes titleText, idEditor becomes idEditText and idEditorBg becomes idEditBackground.
   */
  public DialogGameRealNameAuthBinding(@NonNull FrameLayout rootView, @NonNull TextView authTitle,
      @NonNull View bottomBg, @NonNull ImageView close, @NonNull TextView hint,
      @NonNull TextView hintTitle, @NonNull EditText idEditor,
      @NonNull carbon.widget.ImageView idEditorBg, @NonNull EditText nameEditor,
      @NonNull carbon.widget.ImageView nameEditorBg, @NonNull MaterialButton submit,
      @NonNull View topBg) {
    this.rootView = rootView;
    this.titleText = authTitle;
    this.bottomBackground = bottomBg;
    this.closeImage = close;
    this.hintText = hint;
    this.hintTitleText = hintTitle;
    this.idEditText = idEditor;
    this.idEditBackground = idEditorBg;
    this.nameEditText = nameEditor;
    this.nameEditBackground = nameEditorBg;
    this.submitButton = submit;
    this.topBackground = topBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent;
    // attaching, when asked, happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_game_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameRealNameAuthBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.auth_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      // R.id.close is also used by dialog_god_king_summon, but the search is limited to this
      // rootView's descendants, so only this dialog's close view can be returned.
      id = R.id.close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.hint_title;
      TextView hintTitleText = ViewBindings.findChildViewById(rootView, id);
      if (hintTitleText == null) {
        break missingId;
      }

      id = R.id.id_editor;
      EditText idEditText = ViewBindings.findChildViewById(rootView, id);
      if (idEditText == null) {
        break missingId;
      }

      id = R.id.id_editor_bg;
      carbon.widget.ImageView idEditBackground = ViewBindings.findChildViewById(rootView, id);
      if (idEditBackground == null) {
        break missingId;
      }

      // The two inputs are checked in the order id editor, id background, name editor, name
      // background; if both editors were absent, only id_editor would be named.
      id = R.id.name_editor;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.name_editor_bg;
      carbon.widget.ImageView nameEditBackground = ViewBindings.findChildViewById(rootView, id);
      if (nameEditBackground == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top element is
      // of a different type.
      return new DialogGameRealNameAuthBinding((FrameLayout) rootView, titleText, bottomBackground,
          closeImage, hintText, hintTitleText, idEditText, idEditBackground, nameEditText,
          nameEditBackground, submitButton, topBackground);
    }
    // The resource name gives the full package:type/entry form, so a missing submit button is
    // reported with a name ending in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
