/*
 * Binds the fragment_achieve_rank layout to a FrameLayout root plus six required children: a
 * LinearLayout, a RecyclerView and four TextViews. bind resolves the achieve_rank ids one by one
 * and throws NullPointerException naming the first absent one. inflate only builds the tree and
 * calls bind. The layout and id names differ from the class and field names, so it is the ids in
 * bind, not the field names, that must match the layout.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class FragmentDalneRaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView dalneRaRecycler;

  @NonNull
  public final TextView dalneRaNum;

  @NonNull
  public final TextView dalneRaNumDesc;

  @NonNull
  public final TextView dalneRaRank;

  @NonNull
  public final TextView dalneRaRankDesc;

  /**
   * Declared last but passed second to the constructor; field order is free, but the constructor's
   * argument order is not.
   */
  @NonNull
  public final LinearLayout dalneRaTab;

  /**
   * The four TextView parameters share a type, so swapping two of them in the call from bind would
   * compile and put text in the wrong view.
   */
  public FragmentDalneRaBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dalneRaTab, @NonNull RecyclerView dalneRaRecycler,
      @NonNull TextView dalneRaNum, @NonNull TextView dalneRaNumDesc,
      @NonNull TextView dalneRaRank, @NonNull TextView dalneRaRankDesc) {
    this.rootView = rootView;
    this.dalneRaRecycler = dalneRaRecycler;
    this.dalneRaNum = dalneRaNum;
    this.dalneRaNumDesc = dalneRaNumDesc;
    this.dalneRaRank = dalneRaRank;
    this.dalneRaRankDesc = dalneRaRankDesc;
    this.dalneRaTab = dalneRaTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalneRaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDalneRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the FrameLayout root that bind casts,
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_achieve_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDalneRaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets which id an error reports. With ll_achieve_rank_tab present and
      // recycler_achieve_rank absent, the message names recycler_achieve_rank.
      id = R.id.ll_achieve_rank_tab;
      LinearLayout llDalneRaTab = ViewBindings.findChildViewById(rootView, id);
      if (llDalneRaTab == null) {
        break missingId;
      }

      id = R.id.recycler_achieve_rank;
      RecyclerView recyclerDalneRa = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDalneRa == null) {
        break missingId;
      }

      id = R.id.tv_achieve_rank_num;
      TextView tvDalneRaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDalneRaNum == null) {
        break missingId;
      }

      id = R.id.tv_achieve_rank_num_desc;
      TextView tvDalneRaNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDalneRaNumDesc == null) {
        break missingId;
      }

      id = R.id.tv_achieve_rank_rank;
      TextView tvDalneRaRank = ViewBindings.findChildViewById(rootView, id);
      if (tvDalneRaRank == null) {
        break missingId;
      }

      id = R.id.tv_achieve_rank_rank_desc;
      TextView tvDalneRaRankDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDalneRaRankDesc == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a FrameLayout.
      return new FragmentDalneRaBinding((FrameLayout) rootView, llDalneRaTab,
          recyclerDalneRa, tvDalneRaNum, tvDalneRaNumDesc, tvDalneRaRank,
          tvDalneRaRankDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
