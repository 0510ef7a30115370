/*
 * Binds one inflated family rank row: the root LinearLayout plus five child views, held as final
 * fields. Both inflate overloads load the row's layout resource and pass the root to bind. bind
 * looks up every child by id under that root, so a finished binding holds only non-null views that
 * share one root. If any child is absent, bind throws instead of returning a partial binding, and
 * the message names the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonItemFamilyRankItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView familyImgView;

  @NonNull
  public final ImageView levelTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rankIndex;

  @NonNull
  public final TextView scoreTv;

  public IvpCommonItemFamilyRankItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView familyImgView, @NonNull ImageView levelTv, @NonNull TextView nameTv,
      @NonNull ImageView rankIndex, @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.familyImgView = familyImgView;
    this.levelTv = levelTv;
    this.nameTv = nameTv;
    this.rankIndex = rankIndex;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonItemFamilyRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonItemFamilyRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attach is always
    // false here. attachToParent alone decides the add that follows. Passing true with a null
    // parent fails at parent.addView.
    View root = inflater.inflate(R.layout.ivp_common_item_family_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonItemFamilyRankItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming exactly the view that
    // was absent. Lookups run in the order written and stop at the first miss.
    missingId: {
      id = R.id.family_img_view;
      ImageView familyImgView = ViewBindings.findChildViewById(rootView, id);
      if (familyImgView == null) {
        break missingId;
      }

      id = R.id.level_tv;
      ImageView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rank_index;
      ImageView rankIndex = ViewBindings.findChildViewById(rootView, id);
      if (rankIndex == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new IvpCommonItemFamilyRankItemBinding((LinearLayout) rootView, familyImgView,
          levelTv, nameTv, rankIndex, scoreTv);
    }
    // getResourceName turns the numeric id into a name of the form package:id/level_tv, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
