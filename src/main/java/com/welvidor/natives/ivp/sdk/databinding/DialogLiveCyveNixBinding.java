/*
 * Binds the dialog_live_gift_package layout to a FrameLayout root and nine required descendants.
 * Among them are two Carbon buttons, a Carbon ConstraintLayout, a RecyclerView and two views typed
 * as plain View. Callers either inflate through an inflate overload or pass an existing root to
 * bind. Both paths run the same ordered lookups, and a binding returned by bind has every field
 * non-null. Fields are final and set once in the constructor, so a binding never changes which
 * views it refers to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogLiveCyveNixBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as carbon.widget.Button, so a standard android.widget.Button under btn_getgifts fails
   * the cast in bind.
   */
  @NonNull
  public final Button btnGetgifts;

  /**
   * Distinct from rootView: this is a descendant found by content_root, while rootView is the
   * outer FrameLayout passed to bind.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final Button getAllWithSameName;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as View, so any widget under this id is accepted and the lookup fails only when the
   * id is absent.
   */
  @NonNull
  public final View lineLiveCyveNixBottom;

  @NonNull
  public final View lineLiveCyveNixTop;

  /**
   * Bound with no adapter or layout manager set here, so the caller has to supply both before the
   * list shows items.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvLiveCyveNixDesc;

  @NonNull
  public final TextView tvLiveCyveNixTitle;

  public DialogLiveCyveNixBinding(@NonNull FrameLayout rootView, @NonNull Button btnGetgifts,
      @NonNull ConstraintLayout contentRoot, @NonNull Button getAllWithSameName,
      @NonNull ImageView ivClose, @NonNull View lineLiveCyveNixBottom,
      @NonNull View lineLiveCyveNixTop, @NonNull RecyclerView recycler,
      @NonNull TextView tvLiveCyveNixDesc, @NonNull TextView tvLiveCyveNixTitle) {
    this.rootView = rootView;
    this.btnGetgifts = btnGetgifts;
    this.contentRoot = contentRoot;
    this.getAllWithSameName = getAllWithSameName;
    this.ivClose = ivClose;
    this.lineLiveCyveNixBottom = lineLiveCyveNixBottom;
    this.lineLiveCyveNixTop = lineLiveCyveNixTop;
    this.recycler = recycler;
    this.tvLiveCyveNixDesc = tvLiveCyveNixDesc;
    this.tvLiveCyveNixTitle = tvLiveCyveNixTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCyveNixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCyveNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root, not the parent; parent
    // still supplies layout params. Passing attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.dialog_live_gift_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCyveNixBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      // Nine lookups run in this order and the first null ends the block. If recycler and both
      // text views were missing, only recycler's name would reach the message.
      id = R.id.btn_getgifts;
      Button btnGetgifts = ViewBindings.findChildViewById(rootView, id);
      if (btnGetgifts == null) {
        break missingId;
      }

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.get_all_with_same_name;
      Button getAllWithSameName = ViewBindings.findChildViewById(rootView, id);
      if (getAllWithSameName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_live_gift_package_bottom;
      View lineLiveCyveNixBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineLiveCyveNixBottom == null) {
        break missingId;
      }

      id = R.id.line_live_gift_package_top;
      View lineLiveCyveNixTop = ViewBindings.findChildViewById(rootView, id);
      if (lineLiveCyveNixTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_live_gift_package_desc;
      TextView tvLiveCyveNixDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCyveNixDesc == null) {
        break missingId;
      }

      id = R.id.tv_live_gift_package_title;
      TextView tvLiveCyveNixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCyveNixTitle == null) {
        break missingId;
      }

      // Runs only after all nine lookups pass. The FrameLayout cast throws ClassCastException if
      // the root is any other type.
      return new DialogLiveCyveNixBinding((FrameLayout) rootView, btnGetgifts, contentRoot,
          getAllWithSameName, ivClose, lineLiveCyveNixBottom, lineLiveCyveNixTop, recycler,
          tvLiveCyveNixDesc, tvLiveCyveNixTitle);
    }
    // The id value at the break is the one named. A missing iv_close, for example, gives a message
    // ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
