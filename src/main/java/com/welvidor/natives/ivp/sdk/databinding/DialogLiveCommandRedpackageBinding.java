/*
 * Binds the dialog_live_command_redpackage layout, exposing its RelativeLayout root, a close
 * ImageButton and two TextViews. inflate creates the view tree and defers to bind, which looks up
 * three required ids in order and throws for the first one absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogLiveCommandRedpackageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound as a TextView, so a Button or other TextView subclass under btn_get passes, while any
   * other view type fails the cast in bind.
   */
  @NonNull
  public final TextView btnGet;

  @NonNull
  public final ImageButton imgbtnClose;

  @NonNull
  public final TextView tvCommand;

  public DialogLiveCommandRedpackageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGet, @NonNull ImageButton imgbtnClose, @NonNull TextView tvCommand) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.imgbtnClose = imgbtnClose;
    this.tvCommand = tvCommand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCommandRedpackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCommandRedpackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because inflating with attach true would return the parent
    // instead of the layout root that bind needs. The view is added by hand below instead.
    View root = inflater.inflate(R.layout.dialog_live_command_redpackage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCommandRedpackageBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      // Checked first, so its absence is reported even when later ids are also missing.
      id = R.id.btn_get;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.imgbtn_close;
      ImageButton imgbtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnClose == null) {
        break missingId;
      }

      id = R.id.tv_command;
      TextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast can still throw
      // ClassCastException if the layout root is not a RelativeLayout.
      return new DialogLiveCommandRedpackageBinding((RelativeLayout) rootView, btnGet, imgbtnClose,
          tvCommand);
    }
    // Converts the id held when the block was left into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
