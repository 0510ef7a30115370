/*
 * Gives typed access to the fragment_host_mission layout: a ConstraintLayout root with a framed
 * image, a PelnoRexTabLayout, a ViewPager with its PagerIndicator, a count button and a title.
 * inflate builds the tree and hands its root to bind. bind checks the six child ids in order and
 * throws a NullPointerException naming the first one not found. The binding is created only after
 * all six are found, so no field is null.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import carbon.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.chatroom.pelnorex.PelnoRexTabLayout;
import com.welvidor.natives.ivp.common.widget.PagerIndicator;
import com.welvidor.natives.ivp.sdk.R;

public final class FragmentPelnoRexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * carbon.widget.ImageView, per the import, not the android one.
   */
  @NonNull
  public final ImageView frame;

  @NonNull
  public final PelnoRexTabLayout missionTabLayout;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerIndicator pagerIndicator;

  /**
   * A MaterialButton bound from tv_host_mission_count.
   */
  @NonNull
  public final MaterialButton missionCount;

  @NonNull
  public final TextView title;

  public FragmentPelnoRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView framePelnoRex,
      @NonNull PelnoRexTabLayout missionTabLayoutPelnoRex,
      @NonNull ViewPager pagerPelnoRex, @NonNull PagerIndicator pagerIndicatorMission,
      @NonNull MaterialButton tvPelnoRexCount, @NonNull TextView tvPelnoRexTitle) {
    this.rootView = rootView;
    this.frame = framePelnoRex;
    this.missionTabLayout = missionTabLayoutPelnoRex;
    this.pager = pagerPelnoRex;
    this.pagerIndicator = pagerIndicatorMission;
    this.missionCount = tvPelnoRexCount;
    this.title = tvPelnoRexTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelnoRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPelnoRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class binds fragment_host_mission; parent supplies layout params but is not attached to
    // here, so the returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_host_mission, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelnoRexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frame_host_mission;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.missionTabLayout_host_mission;
      PelnoRexTabLayout missionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionTabLayout == null) {
        break missingId;
      }

      id = R.id.pager_host_mission;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_indicator_mission;
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_host_mission_count;
      MaterialButton missionCount = ViewBindings.findChildViewById(rootView, id);
      if (missionCount == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means all six ids resolved.
      id = R.id.tv_host_mission_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an androidx ConstraintLayout.
      return new FragmentPelnoRexBinding((ConstraintLayout) rootView, frame, missionTabLayout,
          pager, pagerIndicator, missionCount, title);
    }
    // id holds the failed lookup and is turned into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
