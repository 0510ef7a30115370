/*
 * Binds the room report layout to typed fields. These are a top spacer, cancel, OK and close
 * controls, an avatar image, a bottom line, a button row, four radio options with their group, and
 * nickname and title texts, all under a RelativeLayout root. inflate builds the tree and calls
 * bind. bind looks up all fourteen children in the same order as the constructor's parameters and
 * returns an immutable binding. Every child is required: the first lookup that finds nothing stops
 * the sequence, and its id is named in a NullPointerException.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonRoomReportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bg_report_top is a Space, so this field takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space reportTopBackground;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView avatarImage;

  /**
   * line_report_bottom is bound as a plain View, so only View methods are available on bottomLine
   * without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * The four options are bound one by one, apart from reportGroup, so code can reach each button
   * directly without walking the group's children.
   */
  @NonNull
  public final RadioButton reportOption1;

  @NonNull
  public final RadioButton reportOption2;

  @NonNull
  public final RadioButton reportOption3;

  @NonNull
  public final RadioButton reportOption4;

  @NonNull
  public final RadioGroup reportGroup;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView titleText;

  /**
   * Several parameters share a type, such as the two Buttons, the two ImageViews and the four
   * RadioButtons. Swapping same-typed arguments would still compile but would bind the wrong
   * views, so the call in bind must keep this order.
   */
  public IvpCommonRoomReportBinding(@NonNull RelativeLayout rootView,
      @NonNull Space bgReportTop, @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull ImageView ivReportClose, @NonNull ImageView ivUserinfoAvatar,
      @NonNull View lineReportBottom, @NonNull LinearLayout llReportButtons,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
      @NonNull RadioGroup radioGroupReport, @NonNull TextView tvNick,
      @NonNull TextView tvReportTitle) {
    this.rootView = rootView;
    this.reportTopBackground = bgReportTop;
    this.cancelButton = btnCancel;
    this.okButton = btnOk;
    this.closeButton = ivReportClose;
    this.avatarImage = ivUserinfoAvatar;
    this.bottomLine = lineReportBottom;
    this.buttonLayout = llReportButtons;
    this.reportOption1 = radioButton1;
    this.reportOption2 = radioButton2;
    this.reportOption3 = radioButton3;
    this.reportOption4 = radioButton4;
    this.reportGroup = radioGroupReport;
    this.nickText = tvNick;
    this.titleText = tvReportTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonRoomReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonRoomReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ivp_common_room_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonRoomReportBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    // Lookups follow field order. For example, if radioButton_3 is absent, id holds
    // R.id.radioButton_3 when the block is left, the message names that id, and radioButton_4 and
    // the later ids are never searched.
    missingId: {
      id = R.id.bg_report_top;
      Space bgReportTop = ViewBindings.findChildViewById(rootView, id);
      if (bgReportTop == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_report_close;
      ImageView ivReportClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReportClose == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_avatar;
      ImageView ivUserinfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoAvatar == null) {
        break missingId;
      }

      id = R.id.line_report_bottom;
      View lineReportBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineReportBottom == null) {
        break missingId;
      }

      id = R.id.ll_report_buttons;
      LinearLayout llReportButtons = ViewBindings.findChildViewById(rootView, id);
      if (llReportButtons == null) {
        break missingId;
      }

      id = R.id.radioButton_1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton_2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton_3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton_4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radioGroup_report;
      RadioGroup radioGroupReport = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupReport == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new IvpCommonRoomReportBinding((RelativeLayout) rootView, bgReportTop, btnCancel,
          btnOk, ivReportClose, ivUserinfoAvatar, lineReportBottom, llReportButtons, radioButton1,
          radioButton2, radioButton3, radioButton4, radioGroupReport, tvNick, tvReportTitle);
    }
    // id still holds the failed lookup here, so the resource name in the exception message
    // identifies exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
