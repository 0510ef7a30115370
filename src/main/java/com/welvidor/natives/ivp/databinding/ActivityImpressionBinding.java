/*
 * Binds the activity_impression layout to fourteen typed final fields plus its ConstraintLayout
 * root. Among them are three MaterialButtons, a ChipGroup, a constraint Group helper, a
 * RecyclerView, an EditText and a carbon ImageView. inflate creates the tree from the layout and
 * hands the root to bind. bind looks up each child by id in declaration order and builds the
 * object only when none is missing; otherwise it throws a NullPointerException naming the first
 * absent id. Callers that already have an inflated view can call bind directly.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.welvidor.natives.ivp.R;

public final class ActivityImpressionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton addImpression;

  /**
   * A constraint Group, which refers to other views by id. bind requires the Group to exist but
   * does not check which views it references.
   */
  @NonNull
  public final Group chooseImpressionGroup;

  @NonNull
  public final ChipGroup chooseImpressionList;

  @NonNull
  public final TextView chooseImpressionTitle;

  /**
   * Typed as a plain View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final EditText editor;

  /**
   * This is carbon's ImageView, not Android's; the import makes the simple name refer to the
   * carbon class throughout this file.
   */
  @NonNull
  public final ImageView editorBg;

  @NonNull
  public final RecyclerView impressionList;

  @NonNull
  public final TextView impressionTitle;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView manageImpression;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Three MaterialButton and three TextView parameters are spread through the list, so same-typed
   * arguments can be swapped without a compile error. bind supplies them in lookup order.
   */
  public ActivityImpressionBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton addImpression, @NonNull Group chooseImpressionGroup,
      @NonNull ChipGroup chooseImpressionList, @NonNull TextView chooseImpressionTitle,
      @NonNull View divider, @NonNull MaterialButton done, @NonNull EditText editor,
      @NonNull ImageView editorBg, @NonNull RecyclerView impressionList,
      @NonNull TextView impressionTitle, @NonNull ConstraintLayout inputLayout,
      @NonNull TextView manageImpression, @NonNull MaterialButton save, @NonNull Toolbar toolbar) {
    this.root = root;
    this.addImpression = addImpression;
    this.chooseImpressionGroup = chooseImpressionGroup;
    this.chooseImpressionList = chooseImpressionList;
    this.chooseImpressionTitle = chooseImpressionTitle;
    this.divider = divider;
    this.done = done;
    this.editor = editor;
    this.editorBg = editorBg;
    this.impressionList = impressionList;
    this.impressionTitle = impressionTitle;
    this.inputLayout = inputLayout;
    this.manageImpression = manageImpression;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true requires a non-null parent. Inflating detached and then adding
    // lets the inflater derive layout params from parent first.
    View root = inflater.inflate(R.layout.activity_impression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImpressionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.add_impression;
      // findChildViewById returns its result as the target type without checking it. A view with
      // the right id but another class therefore fails with ClassCastException at this assignment,
      // not with the missing-view exception.
      MaterialButton addImpression = ViewBindings.findChildViewById(rootView, id);
      if (addImpression == null) {
        break missingId;
      }

      id = R.id.choose_impression_group;
      Group chooseImpressionGroup = ViewBindings.findChildViewById(rootView, id);
      if (chooseImpressionGroup == null) {
        break missingId;
      }

      id = R.id.choose_impression_list;
      ChipGroup chooseImpressionList = ViewBindings.findChildViewById(rootView, id);
      if (chooseImpressionList == null) {
        break missingId;
      }

      id = R.id.choose_impression_title;
      TextView chooseImpressionTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseImpressionTitle == null) {
        break missingId;
      }

      // Lookup continues in alphabetical id order. When divider is missing, done, editor and every
      // later id are skipped, and divider alone is named.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.editor;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.editor_bg;
      ImageView editorBg = ViewBindings.findChildViewById(rootView, id);
      if (editorBg == null) {
        break missingId;
      }

      id = R.id.impression_list;
      RecyclerView impressionList = ViewBindings.findChildViewById(rootView, id);
      if (impressionList == null) {
        break missingId;
      }

      id = R.id.impression_title;
      TextView impressionTitle = ViewBindings.findChildViewById(rootView, id);
      if (impressionTitle == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.manage_impression;
      TextView manageImpression = ViewBindings.findChildViewById(rootView, id);
      if (manageImpression == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after all fourteen lookups have passed.
      return new ActivityImpressionBinding((ConstraintLayout) rootView, addImpression,
          chooseImpressionGroup, chooseImpressionList, chooseImpressionTitle, divider, done, editor,
          editorBg, impressionList, impressionTitle, inputLayout, manageImpression, save, toolbar);
    }
    // id is the last value assigned before the break, which is the failing lookup. With editor and
    // save both absent, the message names editor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
