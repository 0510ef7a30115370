/*
 * Binds the views of layout dialog_lucky_spot to typed final fields. inflate builds the view tree
 * and hands its root to bind. bind finds each required id under that root, casts each view to its
 * field's type, and either builds the binding or throws an error naming the first id it could not
 * find. The binding keeps only these references and no other state.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Every field is final and set once in the constructor, and none is null after bind returns, so
 * callers can read the views without checks.
 */
public final class DialogBrataBexBinding implements ViewBinding {
  /**
   * bind casts the passed view to androidx ConstraintLayout, so a layout whose root is any other
   * class fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ConstraintLayout clBrataBexTop;

  /**
   * LinearLayout here is carbon.widget.LinearLayout from the import, not the platform class.
   * nextNumLayout and spaceBrataBex are also carbon types, while banner, rule and rlBrataBexTab
   * are platform types. The layout must use the matching class under each id.
   */
  @NonNull
  public final LinearLayout llBrataBexCurrent;

  @NonNull
  public final carbon.widget.ConstraintLayout nextNumLayout;

  @NonNull
  public final RecyclerView recyclerBrataBex;

  @NonNull
  public final RelativeLayout rlBrataBexTab;

  @NonNull
  public final ImageView rule;

  @NonNull
  public final carbon.widget.ImageView spaceBrataBex;

  @NonNull
  public final TextView tvBrataBexCondition;

  @NonNull
  public final TextView tvBrataBexCurrentDetail;

  @NonNull
  public final TextView tvBrataBexNextHint;

  @NonNull
  public final TextView tvBrataBexNextNum;

  /**
   * Stores the references as given and checks none of them; bind is the path that guarantees each
   * is non-null, so a caller using this constructor directly takes on that duty.
   */
  public DialogBrataBexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull ConstraintLayout clBrataBexTop, @NonNull LinearLayout llBrataBexCurrent,
      @NonNull carbon.widget.ConstraintLayout nextNumLayout, @NonNull RecyclerView recyclerBrataBex,
      @NonNull RelativeLayout rlBrataBexTab, @NonNull ImageView rule,
      @NonNull carbon.widget.ImageView spaceBrataBex, @NonNull TextView tvBrataBexCondition,
      @NonNull TextView tvBrataBexCurrentDetail, @NonNull TextView tvBrataBexNextHint,
      @NonNull TextView tvBrataBexNextNum) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBrataBexTop = clBrataBexTop;
    this.llBrataBexCurrent = llBrataBexCurrent;
    this.nextNumLayout = nextNumLayout;
    this.recyclerBrataBex = recyclerBrataBex;
    this.rlBrataBexTab = rlBrataBexTab;
    this.rule = rule;
    this.spaceBrataBex = spaceBrataBex;
    this.tvBrataBexCondition = tvBrataBexCondition;
    this.tvBrataBexCurrentDetail = tvBrataBexCurrentDetail;
    this.tvBrataBexNextHint = tvBrataBexNextHint;
    this.tvBrataBexNextNum = tvBrataBexNextNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without parent layout params and is not attached
   * to anything.
   */
  @NonNull
  public static DialogBrataBexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrataBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root that bind needs
    // rather than the parent; a given parent only supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_lucky_spot, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws even though the root may
    // already sit in parent.
    return bind(root);
  }

  @NonNull
  public static DialogBrataBexBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id leaves the block and is reported.
    int id;
    // The labeled block gives every failure one exit: each step sets id before its lookup, so
    // after a break id still holds the id that was not found.
    missingId: {
      // R.id.banner is also looked up by DialogBrataBexRuleBinding. The search covers only
      // rootView and its descendants, so each binding finds its own banner when bound to its own
      // root.
      id = R.id.banner;
      // findChildViewById returns the match typed as the local's class; a view of another class
      // under this id fails with ClassCastException instead of the missing-id error.
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_lucky_spot_top;
      ConstraintLayout clBrataBexTop = ViewBindings.findChildViewById(rootView, id);
      if (clBrataBexTop == null) {
        break missingId;
      }

      id = R.id.ll_lucky_spot_current;
      LinearLayout llBrataBexCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llBrataBexCurrent == null) {
        break missingId;
      }

      id = R.id.next_num_layout;
      carbon.widget.ConstraintLayout nextNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextNumLayout == null) {
        break missingId;
      }

      id = R.id.recycler_lucky_spot;
      RecyclerView recyclerBrataBex = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBrataBex == null) {
        break missingId;
      }

      id = R.id.rl_lucky_spot_tab;
      RelativeLayout rlBrataBexTab = ViewBindings.findChildViewById(rootView, id);
      if (rlBrataBexTab == null) {
        break missingId;
      }

      id = R.id.rule;
      ImageView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.space_lucky_spot;
      carbon.widget.ImageView spaceBrataBex = ViewBindings.findChildViewById(rootView, id);
      if (spaceBrataBex == null) {
        break missingId;
      }

      id = R.id.tv_lucky_spot_condition;
      TextView tvBrataBexCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvBrataBexCondition == null) {
        break missingId;
      }

      id = R.id.tv_lucky_spot_current_detail;
      TextView tvBrataBexCurrentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBrataBexCurrentDetail == null) {
        break missingId;
      }

      id = R.id.tv_lucky_spot_next_hint;
      TextView tvBrataBexNextHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBrataBexNextHint == null) {
        break missingId;
      }

      id = R.id.tv_lucky_spot_next_num;
      TextView tvBrataBexNextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrataBexNextNum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded.
      return new DialogBrataBexBinding((ConstraintLayout) rootView, banner, clBrataBexTop,
          llBrataBexCurrent, nextNumLayout, recyclerBrataBex, rlBrataBexTab, rule,
          spaceBrataBex, tvBrataBexCondition, tvBrataBexCurrentDetail, tvBrataBexNextHint,
          tvBrataBexNextNum);
    }
    // For example, if banner is found but cl_lucky_spot_top is not, id is still
    // R.id.cl_lucky_spot_top here, getResourceName gives its full package:id/cl_lucky_spot_top
    // name for the message, and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
