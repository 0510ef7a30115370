/*
 * Binds the dialog_return layout to a holder of seven typed views under the root: a button, two
 * images, a RecyclerView and three text views. Callers get a holder from an inflate overload,
 * which inflates the layout and then calls bind. They can also call bind directly when the tree
 * already exists. bind looks each id up in a fixed order and either returns a fully filled holder
 * or throws, naming the first missing id.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class DialogReturnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final ImageView ivReturnBg;

  @NonNull
  public final ImageView ivReturnWelcome;

  @NonNull
  public final RecyclerView rlReturnPrize;

  @NonNull
  public final TextView tvReturnGiftHint;

  @NonNull
  public final TextView tvReturnLevelDesc;

  @NonNull
  public final TextView tvReturnLevelDetail;

  /**
   * Stores the views as given without checking them, so the non-null guarantee holds only for
   * holders built through bind.
   */
  public DialogReturnBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReturn,
      @NonNull ImageView ivReturnBg, @NonNull ImageView ivReturnWelcome,
      @NonNull RecyclerView rlReturnPrize, @NonNull TextView tvReturnGiftHint,
      @NonNull TextView tvReturnLevelDesc, @NonNull TextView tvReturnLevelDetail) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.ivReturnBg = ivReturnBg;
    this.ivReturnWelcome = ivReturnWelcome;
    this.rlReturnPrize = rlReturnPrize;
    this.tvReturnGiftHint = tvReturnGiftHint;
    this.tvReturnLevelDesc = tvReturnLevelDesc;
    this.tvReturnLevelDetail = tvReturnLevelDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params during inflation, so its layout_ attributes
    // from the XML do not apply until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_return, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before bind, so a failed bind still leaves the root
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view id that is reported as missing.
    int id;
    missingId: {
      id = R.id.btn_return;
      // ViewBindings.findChildViewById searches below rootView and returns null on a miss instead
      // of throwing. The label block turns each such null into the single error path after it.
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.iv_return_bg;
      ImageView ivReturnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnBg == null) {
        break missingId;
      }

      id = R.id.iv_return_welcome;
      ImageView ivReturnWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnWelcome == null) {
        break missingId;
      }

      id = R.id.rl_return_prize;
      RecyclerView rlReturnPrize = ViewBindings.findChildViewById(rootView, id);
      if (rlReturnPrize == null) {
        break missingId;
      }

      id = R.id.tv_return_gift_hint;
      TextView tvReturnGiftHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnGiftHint == null) {
        break missingId;
      }

      id = R.id.tv_return_level_desc;
      TextView tvReturnLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_return_level_detail;
      TextView tvReturnLevelDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnLevelDetail == null) {
        break missingId;
      }

      return new DialogReturnBinding((ConstraintLayout) rootView, btnReturn, ivReturnBg,
          ivReturnWelcome, rlReturnPrize, tvReturnGiftHint, tvReturnLevelDesc, tvReturnLevelDetail);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
