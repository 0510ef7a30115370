/*
 * Binds the activity_garage_guide layout to seventeen typed final fields plus its ConstraintLayout
 * root: a CheckBox, a nested ConstraintLayout, an ImageView, a RecyclerView, a Toolbar and twelve
 * TextViews. inflate creates the tree and delegates to bind. bind searches for each child by
 * resource id in a fixed order and calls the constructor only when all seventeen exist; the first
 * absent id ends the search and is reported in a NullPointerException. The constructor's
 * parameters keep the id-based names with cb, cl, iv and tv prefixes while the fields drop them,
 * so field names differ from the ids they come from.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ActivityGarageGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the view found under cb_garage_guide. Unlike the other bindings here, the field name
   * does not follow the id, so searching for the id will not find this field.
   */
  @NonNull
  public final CheckBox garageGuideCheckBox;

  /**
   * A nested ConstraintLayout found under cl_garage_guide_guard, separate from root. It is the
   * second of the constructor's two ConstraintLayout parameters.
   */
  @NonNull
  public final ConstraintLayout garageGuideGuardLayout;

  @NonNull
  public final ImageView garageGuideGuardImage;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The twelve TextView fields from here on are filled in constructor-parameter order, each from
   * the matching tv_garage_guide id.
   */
  @NonNull
  public final TextView garageGuideDesc;

  @NonNull
  public final TextView garageGuideHow;

  @NonNull
  public final TextView garageGuideNav;

  @NonNull
  public final TextView garageGuideNote;

  @NonNull
  public final TextView garageGuideShow;

  @NonNull
  public final TextView garageGuideType1;

  @NonNull
  public final TextView garageGuideType2;

  @NonNull
  public final TextView garageGuideType3;

  @NonNull
  public final TextView garageGuideType4;

  @NonNull
  public final TextView garageGuideWay1;

  @NonNull
  public final TextView garageGuideWay2;

  @NonNull
  public final TextView garageGuideWay3;

  /**
   * Twelve consecutive TextView parameters share one type, so the compiler cannot catch a swapped
   * argument. bind passes them in the same order the ids are looked up, desc through way3.
   */
  public ActivityGarageGuideBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox cbGarageGuide, @NonNull ConstraintLayout clGarageGuideGuard,
      @NonNull ImageView ivGarageGuideGuard, @NonNull RecyclerView tagList,
      @NonNull Toolbar toolbar, @NonNull TextView tvGarageGuideDesc,
      @NonNull TextView tvGarageGuideHow, @NonNull TextView tvGarageGuideNav,
      @NonNull TextView tvGarageGuideNote, @NonNull TextView tvGarageGuideShow,
      @NonNull TextView tvGarageGuideType1, @NonNull TextView tvGarageGuideType2,
      @NonNull TextView tvGarageGuideType3, @NonNull TextView tvGarageGuideType4,
      @NonNull TextView tvGarageGuideWay1, @NonNull TextView tvGarageGuideWay2,
      @NonNull TextView tvGarageGuideWay3) {
    this.root = root;
    // Parameter-to-field renaming happens here: cb, cl, iv and tv prefixed names map to
    // garageGuide-prefixed fields, with the widget kind either dropped or moved to the end.
    this.garageGuideCheckBox = cbGarageGuide;
    this.garageGuideGuardLayout = clGarageGuideGuard;
    this.garageGuideGuardImage = ivGarageGuideGuard;
    this.tagList = tagList;
    this.toolbar = toolbar;
    this.garageGuideDesc = tvGarageGuideDesc;
    this.garageGuideHow = tvGarageGuideHow;
    this.garageGuideNav = tvGarageGuideNav;
    this.garageGuideNote = tvGarageGuideNote;
    this.garageGuideShow = tvGarageGuideShow;
    this.garageGuideType1 = tvGarageGuideType1;
    this.garageGuideType2 = tvGarageGuideType2;
    this.garageGuideType3 = tvGarageGuideType3;
    this.garageGuideType4 = tvGarageGuideType4;
    this.garageGuideWay1 = tvGarageGuideWay1;
    this.garageGuideWay2 = tvGarageGuideWay2;
    this.garageGuideWay3 = tvGarageGuideWay3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGarageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build layout params. When attachToParent is
    // true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_garage_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarageGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Checking starts with the CheckBox, so a layout missing both cb_garage_guide and
      // tv_garage_guide_way3 reports only cb_garage_guide.
      id = R.id.cb_garage_guide;
      CheckBox cbGarageGuide = ViewBindings.findChildViewById(rootView, id);
      if (cbGarageGuide == null) {
        break missingId;
      }

      id = R.id.cl_garage_guide_guard;
      ConstraintLayout clGarageGuideGuard = ViewBindings.findChildViewById(rootView, id);
      if (clGarageGuideGuard == null) {
        break missingId;
      }

      id = R.id.iv_garage_guide_guard;
      ImageView ivGarageGuideGuard = ViewBindings.findChildViewById(rootView, id);
      if (ivGarageGuideGuard == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_garage_guide_desc;
      TextView tvGarageGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageGuideDesc == null) {
        break missingId;
      }

      id = R.id.tv_garage_guide_how;
      TextView tvGarageGuideHow = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageGuideHow == null) {
        break missingId;
      }

      id = R.id.tv_garage_guide_nav;
      TextView tvGarageGuideNav = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageGuideNav == null) {
        break missingId;
      }

      id = R.id.tv_garage_guide_note;
      TextView tvGarageGuideNote = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageGuideNote == null) {
        break missingId;
      }

      id = R.id.tv_garage_guide_show;
      TextView tvGarageGuideShow = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageGuideShow == null) {
        break missingId;
      }

      // The four type ids and then the three way ids are checked in ascending order. If type2 is
      // absent, type3, type4 and the way ids are never searched.
      id = R.id.tv_garage_guide_type1;
      TextView tvGarageGuideType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageGuideType1 == null) {
        break missingId;
      }

      id = R.id.tv_garage_guide_type2;
      TextView tvGarageGuideType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageGuideType2 == null) {
        break missingId;
      }

      id = R.id.tv_garage_guide_type3;
      TextView tvGarageGuideType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageGuideType3 == null) {
        break missingId;
      }

      id = R.id.tv_garage_guide_type4;
      TextView tvGarageGuideType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageGuideType4 == null) {
        break missingId;
      }

      id = R.id.tv_garage_guide_way1;
      TextView tvGarageGuideWay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageGuideWay1 == null) {
        break missingId;
      }

      id = R.id.tv_garage_guide_way2;
      TextView tvGarageGuideWay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageGuideWay2 == null) {
        break missingId;
      }

      id = R.id.tv_garage_guide_way3;
      TextView tvGarageGuideWay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageGuideWay3 == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast; otherwise ClassCastException
      // results, after all seventeen lookups have succeeded.
      return new ActivityGarageGuideBinding((ConstraintLayout) rootView, cbGarageGuide,
          clGarageGuideGuard, ivGarageGuideGuard, tagList, toolbar, tvGarageGuideDesc,
          tvGarageGuideHow, tvGarageGuideNav, tvGarageGuideNote, tvGarageGuideShow,
          tvGarageGuideType1, tvGarageGuideType2, tvGarageGuideType3, tvGarageGuideType4,
          tvGarageGuideWay1, tvGarageGuideWay2, tvGarageGuideWay3);
    }
    // id holds whichever lookup failed, because it is assigned before each search. getResourceName
    // turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
