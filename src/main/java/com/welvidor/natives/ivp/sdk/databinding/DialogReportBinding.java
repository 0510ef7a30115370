/*
 * Binds the fifteen required children of the dialog_report layout to final fields on one object.
 * Among them are five option radio buttons, a RadioGridGroup, and cancel and submit buttons.
 * inflate builds the tree and calls bind, which looks up each id in turn. It builds the binding
 * only once all are found; otherwise it throws, naming the first missing id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.ivp.core.widget.RadioGridGroup;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final MaterialButton cancel;

  /**
   * Unlike avatar and bg, which are carbon ImageViews, this is the platform ImageView. It is
   * spelled out in full because the imported short name ImageView refers to the carbon class in
   * this file.
   */
  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final TextView content;

  /**
   * A carbon ScrollView, from the same library as the carbon ImageView, not the platform
   * ScrollView.
   */
  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final TextView nickname;

  /**
   * option1 to option5 map to ids option_1 to option_5. The binding keeps them as five separate
   * fields and does not collect them into an array or list.
   */
  @NonNull
  public final AppCompatRadioButton option1;

  @NonNull
  public final AppCompatRadioButton option2;

  @NonNull
  public final AppCompatRadioButton option3;

  @NonNull
  public final AppCompatRadioButton option4;

  @NonNull
  public final AppCompatRadioButton option5;

  @NonNull
  public final RadioGridGroup reportGroup;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final MaterialButton submit;

  public DialogReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView bg, @NonNull MaterialButton cancel, @NonNull android.widget.ImageView close,
      @NonNull TextView content, @NonNull ScrollView contentLayout, @NonNull TextView nickname,
      @NonNull AppCompatRadioButton option1, @NonNull AppCompatRadioButton option2,
      @NonNull AppCompatRadioButton option3, @NonNull AppCompatRadioButton option4,
      @NonNull AppCompatRadioButton option5, @NonNull RadioGridGroup reportGroup,
      @NonNull TextView reportTitle, @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.cancel = cancel;
    this.close = close;
    this.content = content;
    this.contentLayout = contentLayout;
    this.nickname = nickname;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.reportGroup = reportGroup;
    this.reportTitle = reportTitle;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is inflated detached and gets no parent-specific layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it instead. A true attachToParent with
    // a null parent therefore fails on that call with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // The labeled block lets any miss jump straight to the error code. The successful path leaves
    // through the return inside it, so the lines after the block run only on failure.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // assigned to the declared type. A view with this id but a different class would fail with
      // ClassCastException at this assignment.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      android.widget.ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // Example: if option_1 to option_3 are found but option_4 is absent, id is left as option_4.
      // The message names it, and option_5 is never looked up.
      id = R.id.option_1;
      AppCompatRadioButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_2;
      AppCompatRadioButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option_3;
      AppCompatRadioButton option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option_4;
      AppCompatRadioButton option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option_5;
      AppCompatRadioButton option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.report_group;
      RadioGridGroup reportGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportGroup == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout. A different root type fails here, after all
      // fifteen lookups have passed.
      return new DialogReportBinding((ConstraintLayout) rootView, avatar, bg, cancel, close,
          content, contentLayout, nickname, option1, option2, option3, option4, option5,
          reportGroup, reportTitle, submit);
    }
    // getResourceName gives the full package:type/entry name for id, so the message names the
    // missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
