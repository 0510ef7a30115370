/*
 * Binds the views of the gift panel banner layout into one object whose public fields give direct,
 * typed access to them. The layout is inflated straight into a parent the caller supplies, so that
 * parent becomes the binding's root and the banner's views are found among its children. bind does
 * the lookups in a fixed order. It either returns a complete binding or throws, naming the first
 * ID it could not find; there is no partial result.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ViewGiftPanelBannerBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind. When the binding is created through inflate, this is
     * the caller's parent, which may hold other children besides the banner.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout clGiftBanner;

    @NonNull
    public final FrameLayout flGiftBanner;

    @NonNull
    public final ImageView ivGiftBannerIcon;

    @NonNull
    public final ImageView ivWeekCardBanner;

    @NonNull
    public final TextView tvGiftBannerDesc;

    @NonNull
    public final TextView tvGiftBannerName;

    @NonNull
    public final TextView tvLink;

    public ViewGiftPanelBannerBinding(@NonNull View rootView, @NonNull ConstraintLayout clGiftBanner,
            @NonNull FrameLayout flGiftBanner, @NonNull ImageView ivGiftBannerIcon,
            @NonNull ImageView ivWeekCardBanner, @NonNull TextView tvGiftBannerDesc,
            @NonNull TextView tvGiftBannerName, @NonNull TextView tvLink) {
        this.rootView = rootView;
        this.clGiftBanner = clGiftBanner;
        this.flGiftBanner = flGiftBanner;
        this.ivGiftBannerIcon = ivGiftBannerIcon;
        this.ivWeekCardBanner = ivWeekCardBanner;
        this.tvGiftBannerDesc = tvGiftBannerDesc;
        this.tvGiftBannerName = tvGiftBannerName;
        this.tvLink = tvLink;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a non-null parent because the layout has no root of its own to return. The inflated
     * views are added to the parent, and the parent is then searched.
     */
    @NonNull
    public static ViewGiftPanelBannerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent. That is why the return value is ignored and parent is passed to bind.
        inflater.inflate(R.layout.view_gift_panel_banner, parent);
        return bind(parent);
    }

    /**
     * Works on any view whose descendants include all seven IDs. ViewBindings.findChildViewById
     * looks only below rootView, so rootView's own ID is never matched.
     */
    @NonNull
    public static ViewGiftPanelBannerBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this block with id still set to the ID that failed. For
        // example, if the icon is absent, id holds R.id.iv_gift_banner_icon and the later lookups
        // are skipped.
        missingId: {
            id = R.id.cl_gift_banner;
            ConstraintLayout clGiftBanner = ViewBindings.findChildViewById(rootView, id);
            if (clGiftBanner == null) {
                break missingId;
            }

            id = R.id.fl_gift_banner;
            FrameLayout flGiftBanner = ViewBindings.findChildViewById(rootView, id);
            if (flGiftBanner == null) {
                break missingId;
            }

            id = R.id.iv_gift_banner_icon;
            ImageView ivGiftBannerIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftBannerIcon == null) {
                break missingId;
            }

            id = R.id.iv_week_card_banner;
            ImageView ivWeekCardBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivWeekCardBanner == null) {
                break missingId;
            }

            id = R.id.tv_gift_banner_desc;
            TextView tvGiftBannerDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftBannerDesc == null) {
                break missingId;
            }

            id = R.id.tv_gift_banner_name;
            TextView tvGiftBannerName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftBannerName == null) {
                break missingId;
            }

            id = R.id.tv_link;
            TextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            return new ViewGiftPanelBannerBinding(rootView, clGiftBanner, flGiftBanner,
                    ivGiftBannerIcon, ivWeekCardBanner, tvGiftBannerDesc, tvGiftBannerName, tvLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
