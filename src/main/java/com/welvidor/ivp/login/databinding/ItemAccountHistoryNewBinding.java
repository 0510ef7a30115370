/*
 * Binds the account-history item layout to three typed views: an avatar image, a clear image and
 * the account text. inflate creates the view tree and hands its root to bind. bind finds each
 * child by id and throws, naming the missing id, if any is absent.
 */
package com.welvidor.ivp.login.databinding;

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

import com.welvidor.ivp.login.R;

/**
 * All three child fields are final and refer into the one tree passed to bind; the root is an
 * androidx ConstraintLayout.
 */
public final class ItemAccountHistoryNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final TextView accountText;

  public ItemAccountHistoryNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView clearImage,
      @NonNull TextView accountText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.clearImage = clearImage;
    this.accountText = accountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root that parent's layout params while
    // leaving it detached for the caller to add.
    View root = inflater.inflate(R.layout.item_account_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountHistoryNewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id for the error.
    int id;
    // Example: if iv_item_account_avatar is found but iv_item_account_clear is not, the break
    // leaves id at R.id.iv_item_account_clear. That name appears in the error, and the text lookup
    // never runs.
    missingId: {
      id = R.id.iv_item_account_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_item_account_clear;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.tv_item_account;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed; the cast needs the item root to be an
      // androidx ConstraintLayout.
      return new ItemAccountHistoryNewBinding((ConstraintLayout) rootView, avatarImage, clearImage,
          accountText);
    }
    // getResourceName converts the id left by the failed step into its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
