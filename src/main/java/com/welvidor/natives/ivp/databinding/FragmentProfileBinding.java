/*
 * Wraps the fragment_profile view tree, whose root is a NestedScrollView, in an object that
 * exposes 43 of its descendants as final, typed fields. inflate builds the tree and passes it to
 * bind. bind resolves every id in alphabetical order of id name and stops at the first missing one
 * with an exception naming it; otherwise it passes the root and all 43 views positionally into the
 * constructor. Every field is final, so one instance keeps pointing at the same views for its
 * whole life, and a new tree needs a fresh inflate or bind.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.welvidor.natives.ivp.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The layout's root; bind gets it by casting its argument rather than by an id lookup, so it has
   * no matching R.id check.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Every view field is required: bind refuses to build the object if any of the 43 ids is absent.
   * Dropping a view from the layout therefore means dropping its field, lookup, constructor
   * parameter and argument together.
   */
  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final TextView badgeTitle;

  @NonNull
  public final ConstraintLayout borderLayout;

  @NonNull
  public final RecyclerView borderList;

  @NonNull
  public final TextView borderTitle;

  @NonNull
  public final ConstraintLayout carLayout;

  @NonNull
  public final RecyclerView carList;

  @NonNull
  public final TextView carTitle;

  @NonNull
  public final TextView emptyBadge;

  @NonNull
  public final TextView emptyCar;

  @NonNull
  public final TextView emptyFamily;

  @NonNull
  public final TextView emptyGift;

  @NonNull
  public final TextView emptyImpression;

  /**
   * The only field ending in Layout that is a LinearLayout; the other eight are ConstraintLayout,
   * and bind looks each one up with its own field's type.
   */
  @NonNull
  public final LinearLayout familyLayout;

  @NonNull
  public final RecyclerView familyList;

  @NonNull
  public final TextView familyTitle;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final TextView giftTitle;

  /**
   * Declared with its full package name because the simple name TextView already means
   * android.widget.TextView through the imports; loveDesc is declared the same way for the same
   * reason.
   */
  @NonNull
  public final carbon.widget.TextView guardDesc;

  @NonNull
  public final TextView guardEmpty;

  @NonNull
  public final ImageView guardEntry;

  @NonNull
  public final RecyclerView guardList;

  @NonNull
  public final TextView guardTitleAndNum;

  @NonNull
  public final ConstraintLayout hostGuardLayout;

  @NonNull
  public final ConstraintLayout hostInfoLayout;

  @NonNull
  public final ConstraintLayout hostLoveLayout;

  @NonNull
  public final ConstraintLayout impressionLayout;

  @NonNull
  public final RecyclerView impressionList;

  @NonNull
  public final TextView impressionTitle;

  /**
   * The one Material components view in this binding, bound from info_chip_group.
   */
  @NonNull
  public final ChipGroup infoChipGroup;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final carbon.widget.TextView loveDesc;

  @NonNull
  public final TextView loveEmpty;

  @NonNull
  public final ImageView loveEntry;

  @NonNull
  public final RecyclerView loveList;

  @NonNull
  public final TextView loveTitleAndNum;

  @NonNull
  public final ImageView navBorder;

  @NonNull
  public final ImageView navCar;

  @NonNull
  public final ImageView navGift;

  @NonNull
  public final ImageView navImpression;

  @NonNull
  public final ConstraintLayout receiveGiftLayout;

  /**
   * Takes the root plus 43 views in exactly the order bind passes them. Neighbouring parameters
   * often share a type, such as runs of TextView or ConstraintLayout, so a swapped argument would
   * still compile and silently bind the wrong view. The constructor only assigns fields and checks
   * nothing itself, so non-null, correctly matched views are the caller's responsibility; bind
   * supplies them that way.
   */
  public FragmentProfileBinding(@NonNull NestedScrollView rootView, @NonNull TextView badgeCount,
      @NonNull ConstraintLayout badgeLayout, @NonNull RecyclerView badgeList,
      @NonNull TextView badgeTitle, @NonNull ConstraintLayout borderLayout,
      @NonNull RecyclerView borderList, @NonNull TextView borderTitle,
      @NonNull ConstraintLayout carLayout, @NonNull RecyclerView carList,
      @NonNull TextView carTitle, @NonNull TextView emptyBadge, @NonNull TextView emptyCar,
      @NonNull TextView emptyFamily, @NonNull TextView emptyGift, @NonNull TextView emptyImpression,
      @NonNull LinearLayout familyLayout, @NonNull RecyclerView familyList,
      @NonNull TextView familyTitle, @NonNull RecyclerView giftList, @NonNull TextView giftTitle,
      @NonNull carbon.widget.TextView guardDesc, @NonNull TextView guardEmpty,
      @NonNull ImageView guardEntry,
      @NonNull RecyclerView guardList, @NonNull TextView guardTitleAndNum,
      @NonNull ConstraintLayout hostGuardLayout, @NonNull ConstraintLayout hostInfoLayout,
      @NonNull ConstraintLayout hostLoveLayout, @NonNull ConstraintLayout impressionLayout,
      @NonNull RecyclerView impressionList, @NonNull TextView impressionTitle,
      @NonNull ChipGroup infoChipGroup, @NonNull TextView infoTitle,
      @NonNull carbon.widget.TextView loveDesc,
      @NonNull TextView loveEmpty, @NonNull ImageView loveEntry, @NonNull RecyclerView loveList,
      @NonNull TextView loveTitleAndNum, @NonNull ImageView navBorder, @NonNull ImageView navCar,
      @NonNull ImageView navGift, @NonNull ImageView navImpression,
      @NonNull ConstraintLayout receiveGiftLayout) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.badgeLayout = badgeLayout;
    this.badgeList = badgeList;
    this.badgeTitle = badgeTitle;
    this.borderLayout = borderLayout;
    this.borderList = borderList;
    this.borderTitle = borderTitle;
    this.carLayout = carLayout;
    this.carList = carList;
    this.carTitle = carTitle;
    this.emptyBadge = emptyBadge;
    this.emptyCar = emptyCar;
    this.emptyFamily = emptyFamily;
    this.emptyGift = emptyGift;
    this.emptyImpression = emptyImpression;
    this.familyLayout = familyLayout;
    this.familyList = familyList;
    this.familyTitle = familyTitle;
    this.giftList = giftList;
    this.giftTitle = giftTitle;
    this.guardDesc = guardDesc;
    this.guardEmpty = guardEmpty;
    this.guardEntry = guardEntry;
    this.guardList = guardList;
    this.guardTitleAndNum = guardTitleAndNum;
    this.hostGuardLayout = hostGuardLayout;
    this.hostInfoLayout = hostInfoLayout;
    this.hostLoveLayout = hostLoveLayout;
    this.impressionLayout = impressionLayout;
    this.impressionList = impressionList;
    this.impressionTitle = impressionTitle;
    this.infoChipGroup = infoChipGroup;
    this.infoTitle = infoTitle;
    this.loveDesc = loveDesc;
    this.loveEmpty = loveEmpty;
    this.loveEntry = loveEntry;
    this.loveList = loveList;
    this.loveTitleAndNum = loveTitleAndNum;
    this.navBorder = navBorder;
    this.navCar = navCar;
    this.navGift = navGift;
    this.navImpression = navImpression;
    this.receiveGiftLayout = receiveGiftLayout;
  }

  /**
   * Returns the same NestedScrollView the constructor stored, as ViewBinding requires.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is attached nowhere and gets no layout params generated
   * from a parent.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can create matching layout params, but attachment is kept
    // false so the call returns the new root itself. When attachToParent is true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single place ids are resolved, so both inflate overloads and callers binding an
    // existing tree fail the same way when a view is missing.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Any break jumps past the return straight to the error path, and the return inside the block
    // is the only successful exit. Because lookups stop at the first null, only one id is ever
    // reported. For example, if a layout lacked both car_list (the ninth lookup) and love_list
    // (the thirty-seventh), the walk ends at car_list and love_list is never checked.
    missingId: {
      id = R.id.badge_count;
      // findChildViewById infers its return type from the variable. A view that exists under this
      // id but has an unrelated class therefore fails here with ClassCastException, not with the
      // missing-view exception below.
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badge_list;
      RecyclerView badgeList = ViewBindings.findChildViewById(rootView, id);
      if (badgeList == null) {
        break missingId;
      }

      id = R.id.badge_title;
      TextView badgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitle == null) {
        break missingId;
      }

      id = R.id.border_layout;
      ConstraintLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderLayout == null) {
        break missingId;
      }

      id = R.id.border_list;
      RecyclerView borderList = ViewBindings.findChildViewById(rootView, id);
      if (borderList == null) {
        break missingId;
      }

      id = R.id.border_title;
      TextView borderTitle = ViewBindings.findChildViewById(rootView, id);
      if (borderTitle == null) {
        break missingId;
      }

      id = R.id.car_layout;
      ConstraintLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.car_list;
      RecyclerView carList = ViewBindings.findChildViewById(rootView, id);
      if (carList == null) {
        break missingId;
      }

      id = R.id.car_title;
      TextView carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }

      // Lookups stay in alphabetical id order, so the five empty_ ids are checked as a block here
      // rather than beside the badge, car, family, gift and impression lookups.
      id = R.id.empty_badge;
      TextView emptyBadge = ViewBindings.findChildViewById(rootView, id);
      if (emptyBadge == null) {
        break missingId;
      }

      id = R.id.empty_car;
      TextView emptyCar = ViewBindings.findChildViewById(rootView, id);
      if (emptyCar == null) {
        break missingId;
      }

      id = R.id.empty_family;
      TextView emptyFamily = ViewBindings.findChildViewById(rootView, id);
      if (emptyFamily == null) {
        break missingId;
      }

      id = R.id.empty_gift;
      TextView emptyGift = ViewBindings.findChildViewById(rootView, id);
      if (emptyGift == null) {
        break missingId;
      }

      id = R.id.empty_impression;
      TextView emptyImpression = ViewBindings.findChildViewById(rootView, id);
      if (emptyImpression == null) {
        break missingId;
      }

      id = R.id.family_layout;
      LinearLayout familyLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyLayout == null) {
        break missingId;
      }

      id = R.id.family_list;
      RecyclerView familyList = ViewBindings.findChildViewById(rootView, id);
      if (familyList == null) {
        break missingId;
      }

      id = R.id.family_title;
      TextView familyTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTitle == null) {
        break missingId;
      }

      id = R.id.gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.guard_desc;
      // Here the inferred type is carbon.widget.TextView, so a plain android.widget.TextView under
      // guard_desc would fail the cast.
      carbon.widget.TextView guardDesc = ViewBindings.findChildViewById(rootView, id);
      if (guardDesc == null) {
        break missingId;
      }

      id = R.id.guard_empty;
      TextView guardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (guardEmpty == null) {
        break missingId;
      }

      id = R.id.guard_entry;
      ImageView guardEntry = ViewBindings.findChildViewById(rootView, id);
      if (guardEntry == null) {
        break missingId;
      }

      id = R.id.guard_list;
      RecyclerView guardList = ViewBindings.findChildViewById(rootView, id);
      if (guardList == null) {
        break missingId;
      }

      id = R.id.guard_title_and_num;
      TextView guardTitleAndNum = ViewBindings.findChildViewById(rootView, id);
      if (guardTitleAndNum == null) {
        break missingId;
      }

      id = R.id.host_guard_layout;
      ConstraintLayout hostGuardLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostGuardLayout == null) {
        break missingId;
      }

      id = R.id.host_info_layout;
      ConstraintLayout hostInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostInfoLayout == null) {
        break missingId;
      }

      id = R.id.host_love_layout;
      ConstraintLayout hostLoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostLoveLayout == null) {
        break missingId;
      }

      id = R.id.impression_layout;
      ConstraintLayout impressionLayout = ViewBindings.findChildViewById(rootView, id);
      if (impressionLayout == null) {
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

      id = R.id.info_chip_group;
      ChipGroup infoChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoChipGroup == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.love_desc;
      carbon.widget.TextView loveDesc = ViewBindings.findChildViewById(rootView, id);
      if (loveDesc == null) {
        break missingId;
      }

      id = R.id.love_empty;
      TextView loveEmpty = ViewBindings.findChildViewById(rootView, id);
      if (loveEmpty == null) {
        break missingId;
      }

      id = R.id.love_entry;
      ImageView loveEntry = ViewBindings.findChildViewById(rootView, id);
      if (loveEntry == null) {
        break missingId;
      }

      id = R.id.love_list;
      RecyclerView loveList = ViewBindings.findChildViewById(rootView, id);
      if (loveList == null) {
        break missingId;
      }

      id = R.id.love_title_and_num;
      TextView loveTitleAndNum = ViewBindings.findChildViewById(rootView, id);
      if (loveTitleAndNum == null) {
        break missingId;
      }

      id = R.id.nav_border;
      ImageView navBorder = ViewBindings.findChildViewById(rootView, id);
      if (navBorder == null) {
        break missingId;
      }

      id = R.id.nav_car;
      ImageView navCar = ViewBindings.findChildViewById(rootView, id);
      if (navCar == null) {
        break missingId;
      }

      id = R.id.nav_gift;
      ImageView navGift = ViewBindings.findChildViewById(rootView, id);
      if (navGift == null) {
        break missingId;
      }

      id = R.id.nav_impression;
      ImageView navImpression = ViewBindings.findChildViewById(rootView, id);
      if (navImpression == null) {
        break missingId;
      }

      // Last of the 43 lookups; getting past this check means every required view was found.
      id = R.id.receive_gift_layout;
      ConstraintLayout receiveGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftLayout == null) {
        break missingId;
      }

      // The root cast is checked only at run time, so a root that is not a NestedScrollView throws
      // ClassCastException here even though every child was found. The arguments must follow the
      // constructor's parameter order exactly.
      return new FragmentProfileBinding((NestedScrollView) rootView, badgeCount, badgeLayout,
          badgeList, badgeTitle, borderLayout, borderList, borderTitle, carLayout, carList,
          carTitle, emptyBadge, emptyCar, emptyFamily, emptyGift, emptyImpression, familyLayout,
          familyList, familyTitle, giftList, giftTitle, guardDesc, guardEmpty, guardEntry,
          guardList, guardTitleAndNum, hostGuardLayout, hostInfoLayout, hostLoveLayout,
          impressionLayout, impressionList, impressionTitle, infoChipGroup, infoTitle, loveDesc,
          loveEmpty, loveEntry, loveList, loveTitleAndNum, navBorder, navCar, navGift, navImpression,
          receiveGiftLayout);
    }
    // Reached only through a break, with id still holding the value whose lookup returned null.
    // getResourceName turns that id into its full package:type/entry name, so the message ends
    // with the id's name, for example one ending in id/car_list.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partially filled binding: callers get either all 43
    // views or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
