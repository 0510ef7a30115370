/*
 * Binds the pager_emotion_new layout: a FrameLayout root holding one RecyclerView. inflate creates
 * the tree, and bind finds the list by id or throws with the resource name of the missing id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class PagerEmotionNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This RecyclerView takes the place of the GridView bound for pager_emotion; it is looked up
   * under emotion_list.
   */
  @NonNull
  public final RecyclerView emotionList;

  public PagerEmotionNewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView emotionList) {
    this.rootView = rootView;
    this.emotionList = emotionList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerEmotionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerEmotionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_emotion_new, parent, false);
    // parent must be non-null whenever attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerEmotionNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.emotion_list;
      RecyclerView emotionList = ViewBindings.findChildViewById(rootView, id);
      if (emotionList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even when emotion_list
      // was found.
      return new PagerEmotionNewBinding((FrameLayout) rootView, emotionList);
    }
    // There is only one lookup, so reaching this line means emotion_list was not found, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
