/*
 * Gives typed access to the pager_emotion layout: a FrameLayout root holding one GridView. inflate
 * creates the tree, and bind looks up the grid by id, throwing with its resource name if the grid
 * is absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class PagerEmotionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This field is found under the id qv_fView_emo_window, whose mixed case carries over into the
   * field name.
   */
  @NonNull
  public final GridView qvFViewEmoWindow;

  public PagerEmotionBinding(@NonNull FrameLayout rootView, @NonNull GridView qvFViewEmoWindow) {
    this.rootView = rootView;
    this.qvFViewEmoWindow = qvFViewEmoWindow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerEmotionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.qv_fView_emo_window;
      GridView qvFViewEmoWindow = ViewBindings.findChildViewById(rootView, id);
      if (qvFViewEmoWindow == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even when the grid was
      // found.
      return new PagerEmotionBinding((FrameLayout) rootView, qvFViewEmoWindow);
    }
    // There is only one lookup, so this line runs only when qv_fView_emo_window is missing, and
    // the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
