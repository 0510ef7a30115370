/*
 * Binds views from the fragment's layout into fields on the target fragment. It also routes clicks
 * on the charge image and the detail text to the fragment's onClick through debouncing listeners.
 * unbind nulls those fields, detaches both listeners and throws if it is called a second time.
 */
package com.welvidor.natives.ivp.mission;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FestivalMissionFragment_ViewBinding implements Unbinder {
  public FestivalMissionFragment target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  public View chargeIvView;

  public View detailTvView;

  @UiThread
  public FestivalMissionFragment_ViewBinding(final FestivalMissionFragment target,
      View source) {
    this.target = target;

    // Butterknife throws an IllegalStateException naming this field if the view is missing or has
    // the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivp_mission_festival_iv_charge, "field 'chargeIv' and method 'onClick'");
    target.chargeIv = Utils.castView(view, R.id.ivp_mission_festival_iv_charge, "field 'chargeIv'", ImageView.class);
    chargeIvView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.ivp_mission_festival_bottom, "field 'bottomView'", RelativeLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.ivp_mission_festival_tv_time, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivp_mission_festival_tv_detail, "field 'detailTv' and method 'onClick'");
    target.detailTv = Utils.castView(view, R.id.ivp_mission_festival_tv_detail, "field 'detailTv'", TextView.class);
    detailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ivp_mission_festival_rl_empty, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FestivalMissionFragment target = this.target;
    // A second unbind fails fast instead of silently clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.chargeIv = null;
    target.bottomView = null;
    target.timeTv = null;
    target.detailTv = null;
    target.emptyView = null;

    // Removing the listeners breaks their hold on the fragment, which each anonymous listener
    // captures.
    chargeIvView.setOnClickListener(null);
    chargeIvView = null;
    detailTvView.setOnClickListener(null);
    detailTvView = null;
  }
}
