/*
 * Holds typed references to the views of the fragment_photo_edit layout under a ConstraintLayout
 * root, including a nested binding for an included tag layout. The inflate methods build the
 * layout and hand its root to bind. bind looks up each child by id in a fixed order and either
 * returns a binding or throws a NullPointerException naming the first absent id. The nested part
 * is bound by passing the found view to ViewAigcTagBinding.bind.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.ivp.core.databinding.ViewAigcTagBinding;
import com.welvidor.natives.ivp.R;

public final class FragmentPhotoEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ai;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView cut;

  /**
   * A second ConstraintLayout found below the root, so it is not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout editPhotoLayout;

  @NonNull
  public final Toolbar editPhotoToolbar;

  @NonNull
  public final ImageView preview;

  /**
   * Holds the object that ViewAigcTagBinding.bind returned for the view at aigc_tag_layout, not
   * that view itself.
   */
  @NonNull
  public final ViewAigcTagBinding aigcTagLayout;

  public FragmentPhotoEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ai,
      @NonNull MaterialButton confirm, @NonNull TextView cut,
      @NonNull ConstraintLayout editPhotoLayout, @NonNull Toolbar editPhotoToolbar,
      @NonNull ImageView preview, @NonNull ViewAigcTagBinding aigcTagLayout) {
    this.rootView = rootView;
    this.ai = ai;
    this.confirm = confirm;
    this.cut = cut;
    this.editPhotoLayout = editPhotoLayout;
    this.editPhotoToolbar = editPhotoToolbar;
    this.preview = preview;
    this.aigcTagLayout = aigcTagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned. parent, if given, only supplies
    // layout params, and attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ai;
      TextView ai = ViewBindings.findChildViewById(rootView, id);
      if (ai == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.cut;
      TextView cut = ViewBindings.findChildViewById(rootView, id);
      if (cut == null) {
        break missingId;
      }

      id = R.id.edit_photo_layout;
      ConstraintLayout editPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoLayout == null) {
        break missingId;
      }

      id = R.id.edit_photo_toolbar;
      // The layout must use the androidx appcompat Toolbar, or a subclass of it, at
      // edit_photo_toolbar, or this assignment throws ClassCastException.
      Toolbar editPhotoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoToolbar == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.aigc_tag_layout;
      // Found as a plain View because only its presence is checked here; its typed form comes from
      // ViewAigcTagBinding.bind below.
      View aigcTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (aigcTagLayout == null) {
        break missingId;
      }

      // Arguments are evaluated left to right, so the root cast happens before
      // ViewAigcTagBinding.bind is called. A root of another class throws ClassCastException, and
      // the nested bind never runs.
      return new FragmentPhotoEditBinding((ConstraintLayout) rootView, ai, confirm, cut,
          editPhotoLayout, editPhotoToolbar, preview, ViewAigcTagBinding.bind(aigcTagLayout));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
