/*
 * Wraps the report-post screen: a form with a description editor, a phone number editor, a grid of
 * report-type radio buttons, a submit button and a toolbar, each exposed as a typed final field.
 * inflate builds the activity_report_post tree and passes it to bind. bind resolves eighteen child
 * views one at a time in a fixed order and stops at the first id it cannot find. Only when every
 * lookup succeeds does it cast the root and build the binding, so an instance always carries the
 * full set of views.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.welvidor.ivp.core.widget.RadioGridGroup;
import com.welvidor.natives.ivp.R;

public final class ActivityReportPostBinding implements ViewBinding {
  /**
   * The inflated root itself, not a child found by id; bind casts it to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText descEditor;

  /**
   * This is the carbon FrameLayout imported above, not android.widget.FrameLayout; the same holds
   * for phoneNumEditorLayout.
   */
  @NonNull
  public final FrameLayout descEditorLayout;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final EditText phoneNumEditor;

  @NonNull
  public final FrameLayout phoneNumEditorLayout;

  @NonNull
  public final TextView phoneNumTitle;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton typeAbuse;

  @NonNull
  public final RadioButton typeAd;

  @NonNull
  public final RadioButton typeCopyright;

  @NonNull
  public final RadioButton typeIllegal;

  @NonNull
  public final RadioButton typeOther;

  @NonNull
  public final RadioButton typePorn;

  /**
   * Looked up by id on its own, like each radio button, so bind does not check that the type
   * buttons actually sit inside this group.
   */
  @NonNull
  public final RadioGridGroup typeRadioGroup;

  @NonNull
  public final RadioButton typeRecharge;

  @NonNull
  public final TextView typeTitle;

  public ActivityReportPostBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText descEditor,
      @NonNull FrameLayout descEditorLayout, @NonNull TextView descTitle,
      @NonNull EditText phoneNumEditor, @NonNull FrameLayout phoneNumEditorLayout,
      @NonNull TextView phoneNumTitle, @NonNull MaterialButton submit, @NonNull Toolbar toolbar,
      @NonNull RadioButton typeAbuse, @NonNull RadioButton typeAd,
      @NonNull RadioButton typeCopyright, @NonNull RadioButton typeIllegal,
      @NonNull RadioButton typeOther, @NonNull RadioButton typePorn,
      @NonNull RadioGridGroup typeRadioGroup, @NonNull RadioButton typeRecharge,
      @NonNull TextView typeTitle) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.descEditor = descEditor;
    this.descEditorLayout = descEditorLayout;
    this.descTitle = descTitle;
    this.phoneNumEditor = phoneNumEditor;
    this.phoneNumEditorLayout = phoneNumEditorLayout;
    this.phoneNumTitle = phoneNumTitle;
    this.submit = submit;
    this.toolbar = toolbar;
    this.typeAbuse = typeAbuse;
    this.typeAd = typeAd;
    this.typeCopyright = typeCopyright;
    this.typeIllegal = typeIllegal;
    this.typeOther = typeOther;
    this.typePorn = typePorn;
    this.typeRadioGroup = typeRadioGroup;
    this.typeRecharge = typeRecharge;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReportPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means a true attachToParent
    // needs a non-null parent, or addView fails on null.
    View root = inflater.inflate(R.layout.activity_report_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportPostBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the id it is about to try, so a break leaves id pointing at the view
    // that was missing; later lookups are skipped.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view with the right id but the wrong class throws ClassCastException here rather than
      // reporting a missing id.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc_editor;
      EditText descEditor = ViewBindings.findChildViewById(rootView, id);
      if (descEditor == null) {
        break missingId;
      }

      id = R.id.desc_editor_layout;
      FrameLayout descEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (descEditorLayout == null) {
        break missingId;
      }

      id = R.id.desc_title;
      TextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.phone_num_editor;
      EditText phoneNumEditor = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEditor == null) {
        break missingId;
      }

      id = R.id.phone_num_editor_layout;
      FrameLayout phoneNumEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEditorLayout == null) {
        break missingId;
      }

      id = R.id.phone_num_title;
      TextView phoneNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared; if both toolbar and type_ad were
      // missing, only toolbar would be named, since it is checked first.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_abuse;
      RadioButton typeAbuse = ViewBindings.findChildViewById(rootView, id);
      if (typeAbuse == null) {
        break missingId;
      }

      id = R.id.type_ad;
      RadioButton typeAd = ViewBindings.findChildViewById(rootView, id);
      if (typeAd == null) {
        break missingId;
      }

      id = R.id.type_copyright;
      RadioButton typeCopyright = ViewBindings.findChildViewById(rootView, id);
      if (typeCopyright == null) {
        break missingId;
      }

      id = R.id.type_illegal;
      RadioButton typeIllegal = ViewBindings.findChildViewById(rootView, id);
      if (typeIllegal == null) {
        break missingId;
      }

      id = R.id.type_other;
      RadioButton typeOther = ViewBindings.findChildViewById(rootView, id);
      if (typeOther == null) {
        break missingId;
      }

      id = R.id.type_porn;
      RadioButton typePorn = ViewBindings.findChildViewById(rootView, id);
      if (typePorn == null) {
        break missingId;
      }

      id = R.id.type_radio_group;
      RadioGridGroup typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      id = R.id.type_recharge;
      RadioButton typeRecharge = ViewBindings.findChildViewById(rootView, id);
      if (typeRecharge == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups pass, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new ActivityReportPostBinding((ConstraintLayout) rootView, contentLayout,
          descEditor, descEditorLayout, descTitle, phoneNumEditor, phoneNumEditorLayout,
          phoneNumTitle, submit, toolbar, typeAbuse, typeAd, typeCopyright, typeIllegal,
          typeOther, typePorn, typeRadioGroup, typeRecharge, typeTitle);
    }
    // Reached only by a break, so id here is always the first id that resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
