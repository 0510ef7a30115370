/*
 * Gives typed access to the views of the family detail layout. Callers either inflate the layout
 * through one of the inflate methods or pass an already inflated root to bind, and both paths end
 * in bind. bind looks up every required child by id in a fixed order and builds the object in one
 * constructor call. Two children, the grid empty view and the master group, are wrapped in
 * IvpCommonItemVipItemBinding rather than kept as raw views. If any required id is absent, no
 * instance is made and a NullPointerException naming that id is thrown.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonActivityFamilyDetailInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to LinearLayout only after every lookup
   * succeeds, so a root of another type shows up as ClassCastException, not as the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout assistantsGroup;

  @NonNull
  public final TextView familyBadgeMembersTitleTv;

  @NonNull
  public final TextView familyDescriptionTv;

  @NonNull
  public final RelativeLayout familyHeaderLayout;

  @NonNull
  public final ImageView familyHomeLevel;

  @NonNull
  public final TextView familyHomeName;

  @NonNull
  public final ImageView familyIcon;

  @NonNull
  public final ProgressBar familyLevelProgress;

  /**
   * Holds the included item layout as its own binding, so the views inside it are reached through
   * this field rather than directly from this object.
   */
  @NonNull
  public final IvpCommonItemVipItemBinding gridEmptyView;

  @NonNull
  public final IvpCommonItemVipItemBinding masterVg;

  @NonNull
  public final GridView membersGridView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the given views without any check. bind is the path that guarantees each one was found,
   * so code that calls this constructor directly must supply non-null views itself.
   */
  public IvpCommonActivityFamilyDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assistantsGroup, @NonNull TextView familyBadgeMembersTitleTv,
      @NonNull TextView familyDescriptionTv, @NonNull RelativeLayout familyHeaderLayout,
      @NonNull ImageView familyHomeLevel, @NonNull TextView familyHomeName,
      @NonNull ImageView familyIcon, @NonNull ProgressBar familyLevelProgress,
      @NonNull IvpCommonItemVipItemBinding gridEmptyView,
      @NonNull IvpCommonItemVipItemBinding masterVg, @NonNull GridView membersGridView,
      @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.assistantsGroup = assistantsGroup;
    this.familyBadgeMembersTitleTv = familyBadgeMembersTitleTv;
    this.familyDescriptionTv = familyDescriptionTv;
    this.familyHeaderLayout = familyHeaderLayout;
    this.familyHomeLevel = familyHomeLevel;
    this.familyHomeName = familyHomeName;
    this.familyIcon = familyIcon;
    this.familyLevelProgress = familyLevelProgress;
    this.gridEmptyView = gridEmptyView;
    this.masterVg = masterVg;
    this.membersGridView = membersGridView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so root layout attributes that need a container are not turned into
   * layout params; the caller attaches the root later.
   */
  @NonNull
  public static IvpCommonActivityFamilyDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivityFamilyDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false and adds the view by hand. Passing parent still lets the
    // inflater build layout params for the root, and the call returns the layout root rather than
    // the parent, which is what bind needs.
    View view = inflater.inflate(R.layout.ivp_common_activity_family_detail_info, parent, false);
    // With attachToParent true, a non-null parent is required because addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IvpCommonActivityFamilyDetailInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the missing view.
    // For example, if family_icon is absent, the first six lookups pass, id holds
    // R.id.family_icon, and the later views are never searched.
    missingId: {
      id = R.id.assistants_group;
      // findChildViewById searches the views below rootView. Assigning the result to the declared
      // type is a cast, so a view with this id but of another class fails with ClassCastException.
      LinearLayout assistantsGroup = ViewBindings.findChildViewById(rootView, id);
      if (assistantsGroup == null) {
        break missingId;
      }

      id = R.id.family_badge_members_title_tv;
      TextView familyBadgeMembersTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (familyBadgeMembersTitleTv == null) {
        break missingId;
      }

      id = R.id.family_description_tv;
      TextView familyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (familyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.family_header_layout;
      RelativeLayout familyHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyHeaderLayout == null) {
        break missingId;
      }

      id = R.id.family_home_level;
      ImageView familyHomeLevel = ViewBindings.findChildViewById(rootView, id);
      if (familyHomeLevel == null) {
        break missingId;
      }

      id = R.id.family_home_name;
      TextView familyHomeName = ViewBindings.findChildViewById(rootView, id);
      if (familyHomeName == null) {
        break missingId;
      }

      id = R.id.family_icon;
      ImageView familyIcon = ViewBindings.findChildViewById(rootView, id);
      if (familyIcon == null) {
        break missingId;
      }

      id = R.id.family_level_progress;
      ProgressBar familyLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (familyLevelProgress == null) {
        break missingId;
      }

      id = R.id.grid_empty_view;
      View gridEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (gridEmptyView == null) {
        break missingId;
      }
      // Wraps the found view with the included layout's own bind, using it as that binding's root.
      // This runs only after the null check, so it never receives null.
      IvpCommonItemVipItemBinding binding_gridEmptyView = IvpCommonItemVipItemBinding.bind(gridEmptyView);

      id = R.id.master_vg;
      View masterVg = ViewBindings.findChildViewById(rootView, id);
      if (masterVg == null) {
        break missingId;
      }
      // Same wrapping for the master group: the two included views share one binding class but get
      // separate instances over separate views.
      IvpCommonItemVipItemBinding binding_masterVg = IvpCommonItemVipItemBinding.bind(masterVg);

      id = R.id.members_gridView;
      GridView membersGridView = ViewBindings.findChildViewById(rootView, id);
      if (membersGridView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have found their view.
      return new IvpCommonActivityFamilyDetailInfoBinding((LinearLayout) rootView, assistantsGroup,
          familyBadgeMembersTitleTv, familyDescriptionTv, familyHeaderLayout, familyHomeLevel,
          familyHomeName, familyIcon, familyLevelProgress, binding_gridEmptyView, binding_masterVg,
          membersGridView, toolbar);
    }
    // getResourceName gives the full id name with package and type, so the message points at the
    // exact entry. The exception is unchecked and propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
