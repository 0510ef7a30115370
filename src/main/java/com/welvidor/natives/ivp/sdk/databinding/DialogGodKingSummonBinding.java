/*
 * Binds R.layout.dialog_god_king_summon, a ConstraintLayout root holding a MaterialButton, a close
 * image, a background image and a content text, to final fields. Both inflate overloads end in
 * bind, which can also wrap a root inflated elsewhere. bind checks the four ids in a fixed order
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogGodKingSummonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton answerSummonButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView summonBackground;

  @NonNull
  public final TextView summonContentText;

  public DialogGodKingSummonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton answerSummon, @NonNull ImageView close,
      @NonNull ImageView summonBg, @NonNull TextView summonContent) {
    this.rootView = rootView;
    this.answerSummonButton = answerSummon;
    this.closeImage = close;
    this.summonBackground = summonBg;
    this.summonContentText = summonContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGodKingSummonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGodKingSummonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent; attachment, if requested, is done separately with addView.
    View root = inflater.inflate(R.layout.dialog_god_king_summon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGodKingSummonBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // First in the lookup order, so when several views are absent the error names answer_summon
      // ahead of the others.
      id = R.id.answer_summon;
      MaterialButton answerSummonButton = ViewBindings.findChildViewById(rootView, id);
      if (answerSummonButton == null) {
        break missingId;
      }

      // The same R.id.close is bound by dialog_game_real_name_auth; the lookup is confined to this
      // rootView's descendants, so it resolves to this dialog's view.
      id = R.id.close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.summon_bg;
      ImageView summonBackground = ViewBindings.findChildViewById(rootView, id);
      if (summonBackground == null) {
        break missingId;
      }

      id = R.id.summon_content;
      TextView summonContentText = ViewBindings.findChildViewById(rootView, id);
      if (summonContentText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a ConstraintLayout.
      return new DialogGodKingSummonBinding((ConstraintLayout) rootView, answerSummonButton,
          closeImage, summonBackground, summonContentText);
    }
    // Yields the full package:type/entry name of the failed id, such as one ending in
    // id/summon_content, so the message identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
