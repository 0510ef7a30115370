/*
 * Binds the dialog_live_mission_prize layout to a FrameLayout root and five required children:
 * three TextViews, an ImageView and a MaterialButton. inflate creates the tree and calls bind,
 * which checks ids in field order and throws on the first absent one. A binding returned by bind
 * therefore has every field non-null.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogLiveMissionPrizeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as MaterialButton, so a plain android.widget.Button under known fails the cast in bind.
   */
  @NonNull
  public final MaterialButton known;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  public DialogLiveMissionPrizeBinding(@NonNull FrameLayout rootView, @NonNull TextView desc,
      @NonNull ImageView icon, @NonNull MaterialButton known, @NonNull TextView name,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.known = known;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMissionPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMissionPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled below rather than by the inflater, so root is the inflated layout root
    // that bind expects, never the parent.
    View root = inflater.inflate(R.layout.dialog_live_mission_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMissionPrizeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      // The order desc, icon, known, name, value decides which id the message names when several
      // are missing. For example, with known and value both absent, the message reports known.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.known;
      MaterialButton known = ViewBindings.findChildViewById(rootView, id);
      if (known == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast comes last, after all five lookups. A root of another type throws
      // ClassCastException.
      return new DialogLiveMissionPrizeBinding((FrameLayout) rootView, desc, icon, known, name,
          value);
    }
    // The message carries the full resource name of the id that ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
