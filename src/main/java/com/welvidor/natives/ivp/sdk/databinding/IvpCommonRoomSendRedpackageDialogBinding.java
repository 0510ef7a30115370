/*
 * Holds typed references into the send-red-package dialog layout: a RelativeLayout root with three
 * text views used as buttons, a message EditText, a close ImageButton and two LinearLayout groups.
 * inflate creates the tree, adds it to a parent if asked, then calls bind, which checks the seven
 * children one after another in a fixed order. The binding is created only when every lookup
 * succeeds, so none of its fields is null afterward. The first missing id stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonRoomSendRedpackageDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field is declared as TextView, so a layout that uses a Button or another TextView
   * subclass for this id still binds.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnTypeCommand;

  @NonNull
  public final TextView btnTypeNormal;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageButton imgbtnClose;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llCommand;

  /**
   * Stores the references without checking them; bind is what makes sure they are non-null and
   * come from one tree.
   */
  public IvpCommonRoomSendRedpackageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSend, @NonNull TextView btnTypeCommand, @NonNull TextView btnTypeNormal,
      @NonNull EditText etMsg, @NonNull ImageButton imgbtnClose, @NonNull LinearLayout llChoose,
      @NonNull LinearLayout llCommand) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnTypeCommand = btnTypeCommand;
    this.btnTypeNormal = btnTypeNormal;
    this.etMsg = etMsg;
    this.imgbtnClose = imgbtnClose;
    this.llChoose = llChoose;
    this.llCommand = llCommand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonRoomSendRedpackageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonRoomSendRedpackageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first so layout params still come from parent; the view is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ivp_common_room_send_redpackage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonRoomSendRedpackageDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order. For example, if both et_msg and ll_command were absent, only
    // et_msg would be named, because the block exits at the first failure.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_type_command;
      TextView btnTypeCommand = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeCommand == null) {
        break missingId;
      }

      id = R.id.btn_type_normal;
      TextView btnTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeNormal == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.imgbtn_close;
      ImageButton imgbtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnClose == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.ll_command;
      LinearLayout llCommand = ViewBindings.findChildViewById(rootView, id);
      if (llCommand == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new IvpCommonRoomSendRedpackageDialogBinding((RelativeLayout) rootView, btnSend,
          btnTypeCommand, btnTypeNormal, etMsg, imgbtnClose, llChoose, llCommand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
