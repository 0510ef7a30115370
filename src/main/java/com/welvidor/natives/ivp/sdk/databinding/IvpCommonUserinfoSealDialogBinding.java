/*
 * Binds the ivp_common_userinfo_seal_dialog layout, whose RelativeLayout root holds eleven child
 * views. These are a background image, a close image, two dot images and their row, a title row,
 * four text views and a ViewPager. The two inflate overloads end in bind, which resolves the
 * children one id at a time. It builds the binding only when every lookup succeeds, and otherwise
 * throws with the name of the first missing id. The dot ids and ll_dots have the same names as in
 * the user-info dialog layout, but lookups are limited to the given root, so each binding gets its
 * own views.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonUserinfoSealDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSealBg;

  @NonNull
  public final ImageView ivUserinfoDot1;

  @NonNull
  public final ImageView ivUserinfoDot2;

  @NonNull
  public final ImageView ivUserinfoSealClose;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final LinearLayout llSealTitle;

  @NonNull
  public final TextView tvUserinfoSealBean;

  @NonNull
  public final TextView tvUserinfoSealCommon;

  @NonNull
  public final TextView tvUserinfoSealGreat;

  @NonNull
  public final TextView tvUserinfoSealTo;

  @NonNull
  public final ViewPager vpUserinfoSeal;

  /**
   * Takes views that are already resolved and checks none of them; unlike bind, nothing here
   * confirms the views came from one layout.
   */
  public IvpCommonUserinfoSealDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSealBg, @NonNull ImageView ivUserinfoDot1,
      @NonNull ImageView ivUserinfoDot2, @NonNull ImageView ivUserinfoSealClose,
      @NonNull LinearLayout llDots, @NonNull LinearLayout llSealTitle,
      @NonNull TextView tvUserinfoSealBean, @NonNull TextView tvUserinfoSealCommon,
      @NonNull TextView tvUserinfoSealGreat, @NonNull TextView tvUserinfoSealTo,
      @NonNull ViewPager vpUserinfoSeal) {
    this.rootView = rootView;
    this.ivSealBg = ivSealBg;
    this.ivUserinfoDot1 = ivUserinfoDot1;
    this.ivUserinfoDot2 = ivUserinfoDot2;
    this.ivUserinfoSealClose = ivUserinfoSealClose;
    this.llDots = llDots;
    this.llSealTitle = llSealTitle;
    this.tvUserinfoSealBean = tvUserinfoSealBean;
    this.tvUserinfoSealCommon = tvUserinfoSealCommon;
    this.tvUserinfoSealGreat = tvUserinfoSealGreat;
    this.tvUserinfoSealTo = tvUserinfoSealTo;
    this.vpUserinfoSeal = vpUserinfoSeal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonUserinfoSealDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_width and layout_height have no container to
    // resolve against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonUserinfoSealDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand so that the inflated root, not the parent, reaches bind.
    // When the flag is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ivp_common_userinfo_seal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonUserinfoSealDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Eleven lookups run in a fixed order and stop at the first null. For example, with ll_dots
      // and vp_userinfo_seal both absent, the error names ll_dots.
      id = R.id.iv_seal_bg;
      ImageView ivSealBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSealBg == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_dot1;
      ImageView ivUserinfoDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoDot1 == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_dot2;
      ImageView ivUserinfoDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoDot2 == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_seal_close;
      ImageView ivUserinfoSealClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoSealClose == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.ll_seal_title;
      LinearLayout llSealTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSealTitle == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_seal_bean;
      TextView tvUserinfoSealBean = ViewBindings.findChildViewById(rootView, id);
      if (tvUserinfoSealBean == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_seal_common;
      TextView tvUserinfoSealCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvUserinfoSealCommon == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_seal_great;
      TextView tvUserinfoSealGreat = ViewBindings.findChildViewById(rootView, id);
      if (tvUserinfoSealGreat == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_seal_to;
      TextView tvUserinfoSealTo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserinfoSealTo == null) {
        break missingId;
      }

      id = R.id.vp_userinfo_seal;
      ViewPager vpUserinfoSeal = ViewBindings.findChildViewById(rootView, id);
      if (vpUserinfoSeal == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned non-null. The RelativeLayout
      // cast throws ClassCastException if bind is given a root of another class.
      return new IvpCommonUserinfoSealDialogBinding((RelativeLayout) rootView, ivSealBg,
          ivUserinfoDot1, ivUserinfoDot2, ivUserinfoSealClose, llDots, llSealTitle,
          tvUserinfoSealBean, tvUserinfoSealCommon, tvUserinfoSealGreat, tvUserinfoSealTo,
          vpUserinfoSeal);
    }
    // This runs only after a break, with id holding the id of the failed lookup. getResourceName
    // itself throws Resources.NotFoundException if that id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as a NullPointerException, and the message carries the
    // resource name, which is the clue for finding the layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
