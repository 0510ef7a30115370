/*
 * Binds the emotion panel layout, a LinearLayout root with a divider, a ViewPager2 and a
 * TabLayout; bind finds all three by id and throws if any is missing.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.sdk.R;

public final class ViewEmotionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as plain View, so divider may be any view class in the layout and no cast can fail for
   * it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 emotionPager;

  @NonNull
  public final TabLayout tabs;

  public ViewEmotionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ViewPager2 emotionPager, @NonNull TabLayout tabs) {
    this.root = rootView;
    this.divider = divider;
    this.emotionPager = emotionPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind runs after any addView, so the lookups see the same tree whether or not the view was
    // attached.
    View root = inflater.inflate(R.layout.view_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emotion_pager;
      // bind only finds emotionPager and tabs; it sets no adapter on the pager and does not link
      // the two.
      ViewPager2 emotionPager = ViewBindings.findChildViewById(rootView, id);
      if (emotionPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ViewEmotionBinding((LinearLayout) rootView, divider, emotionPager, tabs);
    }
    // Runs only after a break, when id holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
