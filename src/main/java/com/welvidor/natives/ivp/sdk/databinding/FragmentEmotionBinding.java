/*
 * Binds fragment_emotion, whose ConstraintLayout root holds two RecyclerViews, emotion_list and
 * history_emotion_list. inflate produces the tree, and bind resolves both lists in that order
 * before building the binding, so a returned instance always holds both lists.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class FragmentEmotionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView emotionList;

  @NonNull
  public final RecyclerView historyEmotionList;

  /**
   * Both list parameters have the type RecyclerView, so a swapped pair still compiles; bind passes
   * emotion_list first and history_emotion_list second.
   */
  public FragmentEmotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView emotionList, @NonNull RecyclerView historyEmotionList) {
    this.root = rootView;
    this.emotionList = emotionList;
    this.historyEmotionList = historyEmotionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when parent is given; parent only supplies layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmotionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If emotion_list is missing, history_emotion_list is never looked up, and only emotion_list
    // appears in the message.
    missingId: {
      id = R.id.emotion_list;
      RecyclerView emotionList = ViewBindings.findChildViewById(rootView, id);
      if (emotionList == null) {
        break missingId;
      }

      id = R.id.history_emotion_list;
      RecyclerView historyEmotionList = ViewBindings.findChildViewById(rootView, id);
      if (historyEmotionList == null) {
        break missingId;
      }

      return new FragmentEmotionBinding((ConstraintLayout) rootView, emotionList,
          historyEmotionList);
    }
    // The message is the fixed prefix followed by the resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
