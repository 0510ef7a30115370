/*
 * Binds a GiftBannerView's child views into its fields and sends clicks on the link text to
 * onClickView. The one-argument constructor uses the banner view itself as the search root, so
 * every id must be inside its own hierarchy. linkView keeps the clicked view so unbind can remove
 * its listener. unbind nulls every bound field and throws if called twice.
 */
package com.welvidor.natives.ivp.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GiftBannerView_ViewBinding implements Unbinder {
  public GiftBannerView target;

  public View linkView;

  @UiThread
  public GiftBannerView_ViewBinding(GiftBannerView target) {
    this(target, target);
  }

  @UiThread
  public GiftBannerView_ViewBinding(final GiftBannerView target, View source) {
    this.target = target;

    target.mIvWeekCardBanner = Utils.findRequiredViewAsType(source, R.id.iv_week_card_banner, "field 'mIvWeekCardBanner'", ImageView.class);
    target.mClGiftBanner = Utils.findRequiredViewAsType(source, R.id.cl_gift_banner, "field 'mClGiftBanner'", ConstraintLayout.class);
    target.mIvBannerGiftIcon = Utils.findRequiredViewAsType(source, R.id.iv_gift_banner_icon, "field 'mIvBannerGiftIcon'", ImageView.class);
    target.mTvBannerGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_banner_name, "field 'mTvBannerGiftName'", TextView.class);
    target.mTvBannerGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_gift_banner_desc, "field 'mTvBannerGiftDesc'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler: castView checks that the found view
    // is a TextView before storing it, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'mTvBannerLink' and method 'onClickView'");
    target.mTvBannerLink = Utils.castView(view, R.id.tv_link, "field 'mTvBannerLink'", TextView.class);
    linkView = view;
    // The debounce ignores a repeat tap that arrives before the main thread next drains its queue,
    // so onClickView is not run twice for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWeekCardBanner = null;
    target.mClGiftBanner = null;
    target.mIvBannerGiftIcon = null;
    target.mTvBannerGiftName = null;
    target.mTvBannerGiftDesc = null;
    target.mTvBannerLink = null;

    linkView.setOnClickListener(null);
    linkView = null;
  }
}
